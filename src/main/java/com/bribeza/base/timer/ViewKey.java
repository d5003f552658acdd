/*
 * Holds a view through a weak reference and derives the integer key that CountDownManager uses for
 * it.
 */
package com.bribeza.base.timer;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/*
一个view对应一个计时任务
 */
public class ViewKey {
    public static final String TAG = "ViewAware";

    public Reference<View> viewRef;

    public ViewKey(View view) {
        if (view == null) throw new IllegalArgumentException("view must not be null");
        this.viewRef = new WeakReference<>(view);
    }

    public int getId() {
        View view = viewRef.get();
        // Uses the view's id; once the view is collected, it falls back to this wrapper's identity
        // hash.
        return view == null ? super.hashCode() : view.getId();

    }


    public boolean isCleared() {
        return viewRef.get() == null;
    }

    public View getView() {
        return viewRef.get();
    }

}
