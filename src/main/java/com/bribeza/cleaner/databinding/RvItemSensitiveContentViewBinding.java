/*
 * Binds the rv_item_sensitive_content_view layout: a ConstraintLayout root holding an image view
 * and two YoloTextView texts. Either inflate overload returns the result of bind. bind resolves
 * the three children by id and stops at the first one it cannot find. Unlike the report rows in
 * this package, there is no background view to look up here.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;
import com.bribeza.cleaner.ui.view.YoloTextView;

public final class RvItemSensitiveContentViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivNext;

    /**
     * The field type is YoloTextView, so bind's assignment requires the view with id tvContent to
     * be that class or a subclass of it; any other type fails with ClassCastException.
     */
    @NonNull
    public final YoloTextView tvContent;

    @NonNull
    public final YoloTextView tvInfo;

    public RvItemSensitiveContentViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivNext, @NonNull YoloTextView tvContent,
            @NonNull YoloTextView tvInfo) {
        this.rootView = rootView;
        this.ivNext = ivNext;
        this.tvContent = tvContent;
        this.tvInfo = tvInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemSensitiveContentViewBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is returned detached and without parent-derived LayoutParams, because no parent
        // is given to the inflater.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemSensitiveContentViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to resolve the root's layout_* attributes; attaching, when
        // requested, happens through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.rv_item_sensitive_content_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemSensitiveContentViewBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run iv_next, tvContent, tvInfo. The id of the one that returns null stays in
        // id, so a missing tvInfo is reported by name after the first two succeed.
        missingId: {
            id = R.id.iv_next;
            AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.tvContent;
            YoloTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            YoloTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            // The cast to ConstraintLayout is reached only when all three children exist, and it
            // throws ClassCastException for any other root type.
            return new RvItemSensitiveContentViewBinding((ConstraintLayout) rootView, ivNext,
                    tvContent, tvInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
