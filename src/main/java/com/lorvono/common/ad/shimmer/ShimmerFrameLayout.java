/*
 * Subclasses the library shimmer layout so that the class the bindings name resolves to it. It
 * adds no behaviour.
 */
package com.lorvono.common.ad.shimmer;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The shimmer placeholder layout the bindings name: the registry's com.facebook.shimmer one.
 */
public class ShimmerFrameLayout extends com.facebook.shimmer.ShimmerFrameLayout {

    public ShimmerFrameLayout(Context context) {
        super(context);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * All three standard view constructors pass through, so inflating from XML works with
     * attributes and with a default style.
     */
    public ShimmerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
