/*
 * Wraps the rv_item_setting_check layout, exposing a SwitchCompat and two texts, a title and a
 * hint, under a ConstraintLayout root. Both inflate paths call bind. bind looks up the three
 * children in order and throws a NullPointerException naming the first id it cannot find. The
 * binding holds only view references: reading or changing the switch's checked state is done
 * directly on switchCompat.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;

public final class RvItemSettingCheckBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * An AppCompat switch, so a caller that listens for toggles attaches a listener to this view
     * itself; the binding adds none.
     */
    @NonNull
    public final SwitchCompat switchCompat;

    @NonNull
    public final AppCompatTextView tvHint;

    @NonNull
    public final AppCompatTextView tvTitle;

    public RvItemSettingCheckBinding(@NonNull ConstraintLayout rootView,
            @NonNull SwitchCompat switchCompat, @NonNull AppCompatTextView tvHint,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.switchCompat = switchCompat;
        this.tvHint = tvHint;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemSettingCheckBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without LayoutParams from its layout_*
        // attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemSettingCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the root, and the conditional addView below does
        // it instead. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.rv_item_setting_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemSettingCheckBinding bind(@NonNull View rootView) {
        int id;
        // The order is switch_compat, tv_hint, tv_title. For example, a layout missing tv_hint
        // breaks out with id set to tv_hint, so tv_title is never looked up and the message names
        // tv_hint.
        missingId: {
            id = R.id.switch_compat;
            SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
            if (switchCompat == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // This runs only after all three lookups succeed, and the root cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new RvItemSettingCheckBinding((ConstraintLayout) rootView, switchCompat, tvHint,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
