/*
 * Frame that inflates banner_container_layout into itself and keeps at most one child added
 * through the one-argument addView.
 */
package com.lorvono.common.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvono.common.R;

public class BannerContainerLayout extends FrameLayout {
    public BannerContainerLayout(@NonNull Context context) {
        super(context);
        initUI(context);
    }

    public BannerContainerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
    }

    public BannerContainerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context);
    }

    public BannerContainerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initUI(context);
    }

    private void initUI(Context context) {
        LayoutInflater.from(context)
                .inflate(R.layout.banner_container_layout, this);
    }

    /**
     * Replaces rather than appends: this overload first removes every child, the inflated layout
     * included, while the other addView overloads are not overridden and still append.
     */
    @Override
    public void addView(View child) {
        removeAllViews();
        super.addView(child);
    }
}
