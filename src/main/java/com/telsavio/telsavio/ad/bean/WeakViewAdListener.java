package com.telsavio.telsavio.ad.bean;

import android.view.View;

import com.google.android.gms.ads.AdListener;

import java.lang.ref.WeakReference;

/**
 * AdListener that holds its view through a weak reference.
 */
public class WeakViewAdListener extends AdListener {

    /**
     * Weak so this listener never keeps the view alive; getView returns null once the view is
     * collected.
     */
    public final WeakReference<View> viewRef;

    public WeakViewAdListener(final View view) {
        viewRef = new WeakReference<>(view);
    }

    public View getView() {
        return this.viewRef.get();
    }
}
