/*
 * Holds typed references to the views of the rv_item_report_large_image layout: a ConstraintLayout
 * root with a background view, a button text, an icon and a title. Both inflate overloads lead
 * into bind, and bind can also be called on a root that was inflated elsewhere. bind resolves the
 * four children by id and throws if any of them is absent. The fields are final, so one binding
 * object stays tied to one inflated row for as long as it lives.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;

public final class RvItemReportLargeImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View bg;

    @NonNull
    public final AppCompatTextView functionBtn;

    @NonNull
    public final AppCompatImageView functionIcon;

    @NonNull
    public final AppCompatTextView functionTitle;

    public RvItemReportLargeImageBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
            @NonNull AppCompatTextView functionBtn, @NonNull AppCompatImageView functionIcon,
            @NonNull AppCompatTextView functionTitle) {
        this.rootView = rootView;
        this.bg = bg;
        this.functionBtn = functionBtn;
        this.functionIcon = functionIcon;
        this.functionTitle = functionTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemReportLargeImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemReportLargeImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater resolve the root's layout_* attributes against it,
        // while false keeps the root detached. Attaching is left to the next step, so a true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.rv_item_report_large_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemReportLargeImageBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump past the constructor. Because id keeps the
        // last id tried, a layout missing only function_icon produces a message naming
        // function_icon, even though bg and function_btn were already found.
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

            id = R.id.function_icon;
            AppCompatImageView functionIcon = ViewBindings.findChildViewById(rootView, id);
            if (functionIcon == null) {
                break missingId;
            }

            id = R.id.function_title;
            AppCompatTextView functionTitle = ViewBindings.findChildViewById(rootView, id);
            if (functionTitle == null) {
                break missingId;
            }

            // The cast runs only after all four views are found, and it throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new RvItemReportLargeImageBinding((ConstraintLayout) rootView, bg, functionBtn,
                    functionIcon, functionTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
