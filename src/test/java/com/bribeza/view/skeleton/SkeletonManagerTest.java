/*
 * Checks that a SkeletonSwitcher made for a view inside a FrameLayout puts each state view at the
 * content's index and that hide puts the content back there. A sibling sits at index 0 so that the
 * content's own position, 1, is what is checked rather than the end of the child list.
 */
package com.bribeza.view.skeleton;

import static org.junit.Assert.assertEquals;
import android.app.Application;
import org.robolectric.annotation.Config;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SkeletonManagerTest {

    @Test
    public void stateViewsTakeTheContentPlaceAndGiveItBack() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);
        View content = new View(context);
        parent.addView(new View(context));
        parent.addView(content);
        // The app sets its own state views at start; this test checks the module's defaults.
        SkeletonManager.INSTANCE.setStateViewFactory(null);
        SkeletonSwitcher switcher = SkeletonManager.INSTANCE.create(content, null);

        switcher.show(ViewState.LOADING);
        // The loading view takes index 1, the place the content held.
        View loading = parent.getChildAt(1);
        assertNotSame(content, loading);
        switcher.show(ViewState.EMPTY);
        // The empty and error views are TextViews carrying the module's state_empty and
        // state_error strings.
        assertEquals(context.getString(R.string.state_empty), ((TextView) parent.getChildAt(1)).getText().toString());
        switcher.show(ViewState.ERROR);
        assertEquals(context.getString(R.string.state_error), ((TextView) parent.getChildAt(1)).getText().toString());
        assertEquals(ViewState.ERROR, switcher.getCurrentState());

        switcher.hide();
        assertSame(content, parent.getChildAt(1));
        // The count stays 2, so hide removed the state view instead of leaving it beside the
        // content.
        assertEquals(2, parent.getChildCount());
    }
}
