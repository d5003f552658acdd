/*
 * Binds the rv_item_setting_title layout, whose ConstraintLayout root holds a single YoloTextView.
 * Both inflate overloads pass the new root to bind. bind fetches the title and throws a
 * NullPointerException naming its id when the title is absent.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;
import com.bribeza.cleaner.ui.view.YoloTextView;

public final class RvItemSettingTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final YoloTextView title;

    public RvItemSettingTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull YoloTextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemSettingTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned detached and without parent-derived
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemSettingTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only resolves layout attributes here; attaching is done by the addView below
        // and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(com.video.cleaner.R.layout.rv_item_setting_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemSettingTitleBinding bind(@NonNull View rootView) {
        // With only one required view, a single check does the work of the labeled block used by
        // the multi-view bindings, and the error message can only name title.
        int id = R.id.title;
        YoloTextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast to ConstraintLayout comes after the title is found, so a root of another type
        // fails here with ClassCastException.
        return new RvItemSettingTitleBinding((ConstraintLayout) rootView, title);
    }
}
