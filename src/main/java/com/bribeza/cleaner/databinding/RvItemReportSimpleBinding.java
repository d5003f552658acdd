/*
 * Gives typed access to the rv_item_report_simple layout: a background view, a button, a
 * description text, an icon and a title inside a ConstraintLayout root. Inflation through either
 * overload routes into bind. bind locates the five children in a set order and builds the binding
 * only when all of them are present. Otherwise it throws a NullPointerException naming the first
 * absent id. The fields are public and final, so callers read and update the views directly
 * through them.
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

public final class RvItemReportSimpleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View bg;

    @NonNull
    public final AppCompatTextView functionBtn;

    /**
     * The description text is what sets this row apart from the large-image variant, which has a
     * title, an icon and a button but no description.
     */
    @NonNull
    public final AppCompatTextView functionDesc;

    @NonNull
    public final AppCompatImageView functionIcon;

    @NonNull
    public final AppCompatTextView functionTitle;

    public RvItemReportSimpleBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
            @NonNull AppCompatTextView functionBtn, @NonNull AppCompatTextView functionDesc,
            @NonNull AppCompatImageView functionIcon,
            @NonNull AppCompatTextView functionTitle) {
        this.rootView = rootView;
        this.bg = bg;
        this.functionBtn = functionBtn;
        this.functionDesc = functionDesc;
        this.functionIcon = functionIcon;
        this.functionTitle = functionTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemReportSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_* attributes are not turned into LayoutParams at
        // inflation time, and the returned root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemReportSimpleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but false resolves sizing without attaching. Attaching is then
        // done by hand, so passing true with a null parent throws at parent.addView.
        View root = inflater.inflate(R.layout.rv_item_report_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemReportSimpleBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks to the shared error path below with id holding the id just
        // tried. For example, a layout with bg, function_btn and function_desc but no
        // function_icon reports function_icon, and function_title is never looked up.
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

            id = R.id.function_desc;
            AppCompatTextView functionDesc = ViewBindings.findChildViewById(rootView, id);
            if (functionDesc == null) {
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

            // The root is cast to ConstraintLayout only after every child is found, so a root of
            // another type fails here with ClassCastException.
            return new RvItemReportSimpleBinding((ConstraintLayout) rootView, bg, functionBtn,
                    functionDesc, functionIcon, functionTitle);
        }
        // The numeric id is mapped back to its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
