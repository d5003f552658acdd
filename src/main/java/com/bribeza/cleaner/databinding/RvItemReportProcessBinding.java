/*
 * Wraps the rv_item_report_process layout and gives direct access to its background, count text,
 * button, title and ProgressBar under a ConstraintLayout root. Both inflate overloads end in bind.
 * bind looks up the five children in a fixed order and throws a NullPointerException that names
 * the first id it cannot find. Once built, the object only hands out these views and keeps no
 * other state.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;

public final class RvItemReportProcessBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View bg;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final AppCompatTextView functionBtn;

    @NonNull
    public final AppCompatTextView functionTitle;

    /**
     * The assignment in bind casts the found view to ProgressBar, so the view with this id must be
     * a ProgressBar or a subclass of it, or bind fails with ClassCastException.
     */
    @NonNull
    public final ProgressBar progress;

    public RvItemReportProcessBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
            @NonNull AppCompatTextView countText, @NonNull AppCompatTextView functionBtn,
            @NonNull AppCompatTextView functionTitle, @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.bg = bg;
        this.countText = countText;
        this.functionBtn = functionBtn;
        this.functionTitle = functionTitle;
        this.progress = progress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemReportProcessBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater gives the root no LayoutParams from its layout_*
        // attributes; the three-argument overload with a real parent supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemReportProcessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated against parent but not attached to it here; attaching happens only
        // through addView below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.rv_item_report_process, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemReportProcessBinding bind(@NonNull View rootView) {
        int id;
        // The checks run in the order bg, count_text, function_btn, function_title, progress. The
        // first null breaks out with id still holding that entry, so a layout lacking only
        // progress is reported as missing progress after the other four lookups succeed.
        missingId: {
            id = R.id.bg;
            View bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.count_text;
            AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.function_btn;
            AppCompatTextView functionBtn = ViewBindings.findChildViewById(rootView, id);
            if (functionBtn == null) {
                break missingId;
            }

            id = R.id.function_title;
            AppCompatTextView functionTitle = ViewBindings.findChildViewById(rootView, id);
            if (functionTitle == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            return new RvItemReportProcessBinding((ConstraintLayout) rootView, bg, countText,
                    functionBtn, functionTitle, progress);
        }
        // getResourceName turns the numeric id back into its package:type/name form, so the
        // exception text names the view rather than showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
