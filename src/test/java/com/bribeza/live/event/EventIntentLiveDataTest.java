/*
 * Checks that EventIntentLiveData delivers a sent event to an observer that is already active and
 * does not replay it to one that subscribes afterwards.
 */
package com.bribeza.live.event;

import static org.junit.Assert.assertEquals;
import android.app.Application;
import org.robolectric.annotation.Config;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventIntentLiveDataTest {

    @Test
    public void eventReachesActiveObserverAndIsNotReplayed() {
        // A hand-built owner held at RESUMED from construction makes each observer active at once,
        // with no activity needed.
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            {
                registry.setCurrentState(Lifecycle.State.RESUMED);
            }

            @NonNull
            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        List<String> first = new ArrayList<>();
        List<String> late = new ArrayList<>();
        EventIntentLiveData.INSTANCE.getLiveEvent().observe(owner, w -> first.add(w.getEvent()));

        EventIntentLiveData.send(new EventWrapper<Intent>("event_change_float_window", null));
        // Idling the main looper runs any delivery that send posted before the late observer
        // subscribes.
        shadowOf(Looper.getMainLooper()).idle();
        EventIntentLiveData.INSTANCE.getLiveEvent().observe(owner, w -> late.add(w.getEvent()));
        // This second idle gives the late observer its chance to receive a replay, which must not
        // come, so late stays empty.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("event_change_float_window"), first);
        assertEquals(List.of(), late);
    }
}
