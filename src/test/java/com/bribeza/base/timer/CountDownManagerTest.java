/*
 * Checks that CountDownManager ticks a bound view down once a second on the main looper and then
 * finishes it. It also checks that stopTimer removes the timer stored under its key.
 */
package com.bribeza.base.timer;

import static org.junit.Assert.assertEquals;
import android.app.Application;
import org.robolectric.annotation.Config;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountDownManagerTest {

    @Test
    public void boundViewTicksDownToItsEnd() {
        View view = new View(RuntimeEnvironment.getApplication());
        List<Long> ticks = new ArrayList<>();
        List<View> finished = new ArrayList<>();
        // 3000 is the length in ms, and 1L is the key later given to stopTimer and get.
        CountDownManager.getInstance().bind(view, 3000, 1L, new SonSubgroups.DiphthongHelper() {
            @Override
            public void onTick(View v, long millisLeft) {
                ticks.add(millisLeft);
            }

            @Override
            public void onFinish(View v) {
                finished.add(v);
            }
        });

        // Four seconds of looper time cover ticks with 3000, 2000 and 1000 ms left and then the
        // finish. No tick with 0 left is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertEquals(List.of(3000L, 2000L, 1000L), ticks);
        assertEquals(List.of(view), finished);
        CountDownManager.getInstance().stopTimer(1L);
        assertTrue(CountDownManager.getInstance().get(1L) == null);
    }
}
