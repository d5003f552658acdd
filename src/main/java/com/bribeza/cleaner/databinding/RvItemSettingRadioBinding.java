/*
 * Binds the rv_item_setting_radio layout: a ConstraintLayout root holding a LinearLayout content
 * container and a divider view. Either inflate overload hands the new root to bind. bind finds the
 * two children by id and fails with a NullPointerException naming the first one missing. The
 * binding adds nothing to llContent, so whatever the container shows is up to the caller.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;

public final class RvItemSettingRadioBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A plain container; the binding exposes it so callers can add or read child views at run
     * time.
     */
    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final View viewDivide;

    public RvItemSettingRadioBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llContent, @NonNull View viewDivide) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.viewDivide = viewDivide;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemSettingRadioBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root comes back detached and without LayoutParams from its layout_*
        // attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemSettingRadioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with false resolves sizing only. Attachment happens through
        // addView when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.rv_item_setting_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemSettingRadioBinding bind(@NonNull View rootView) {
        int id;
        // ll_content is checked before view_divide. If both are absent, the message names
        // ll_content, because the first failed lookup ends the block.
        missingId: {
            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.view_divide;
            View viewDivide = ViewBindings.findChildViewById(rootView, id);
            if (viewDivide == null) {
                break missingId;
            }

            // The root cast happens only after both lookups succeed, and it throws
            // ClassCastException for a root that is not a ConstraintLayout.
            return new RvItemSettingRadioBinding((ConstraintLayout) rootView, llContent, viewDivide);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
