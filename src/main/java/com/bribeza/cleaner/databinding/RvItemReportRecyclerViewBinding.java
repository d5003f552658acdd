/*
 * Binds the rv_item_report_recycler_view layout: a ConstraintLayout root holding a background
 * view, a button text, a RecyclerView and two header texts for the top left and top right. A
 * caller inflates the layout or passes an existing root to bind. bind fetches the five children by
 * id in declaration order and refuses to build the object if any one is missing. Nothing here
 * configures the RecyclerView, so the caller has to give it a layout manager and an adapter before
 * it can show items.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;

public final class RvItemReportRecyclerViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View bg;

    @NonNull
    public final AppCompatTextView functionBtn;

    /**
     * The nested list inside the row; this binding only exposes it and sets no adapter, layout
     * manager or decoration.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView topLeftText;

    @NonNull
    public final AppCompatTextView topRightText;

    public RvItemReportRecyclerViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull View bg, @NonNull AppCompatTextView functionBtn,
            @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView topLeftText,
            @NonNull AppCompatTextView topRightText) {
        this.rootView = rootView;
        this.bg = bg;
        this.functionBtn = functionBtn;
        this.recyclerView = recyclerView;
        this.topLeftText = topLeftText;
        this.topRightText = topRightText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemReportRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload skips the parent, so the root comes back detached and has no
        // parent-derived LayoutParams until something adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemReportRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false here stops the inflater from attaching the root itself. The explicit addView below
        // does the attaching, which requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.rv_item_report_recycler_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemReportRecyclerViewBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup so that a break leaves it naming the failed entry. For
        // example, if recycler_view is absent, the message reports recycler_view and the two text
        // lookups after it never run.
        missingId: {
            id = R.id.bg;
            View bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.function_btn;
            AppCompatTextView functionBtn = ViewBindings.findChildViewById(rootView, id);
            if (functionBtn == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.top_left_text;
            AppCompatTextView topLeftText = ViewBindings.findChildViewById(rootView, id);
            if (topLeftText == null) {
                break missingId;
            }

            id = R.id.top_right_text;
            AppCompatTextView topRightText = ViewBindings.findChildViewById(rootView, id);
            if (topRightText == null) {
                break missingId;
            }

            // The root cast happens only on the success path, after all five lookups. A
            // non-ConstraintLayout root therefore raises ClassCastException here rather than the
            // missing-view error.
            return new RvItemReportRecyclerViewBinding((ConstraintLayout) rootView, bg, functionBtn,
                    recyclerView, topLeftText, topRightText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
