/*
 * Weak reference to a View, so holding it does not keep the view from being collected.
 */
package com.iab.omid.library.fyber.e;

import android.view.View;

import java.lang.ref.WeakReference;

public class ViewReference extends WeakReference<View>
{
    public ViewReference(View view) {
        super(view);
    }
}
