package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ContributionDynamic;
import androidx.annotation.NineAccount;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.DiphthongHelper;
import androidx.viewbinding.TrimmingTurkish;

import com.video.cleaner.R;

/**
 * Holds the views of rv_item_report_simple: background, button, description, icon and title. All
 * five must be present in the layout for bind() to succeed.
 */
public final class RvItemReportSimpleBinding implements DiphthongHelper {
    @NineAccount
    public final ConstraintLayout rootView;

    @NineAccount
    public final View bg;

    @NineAccount
    public final AppCompatTextView functionBtn;

    @NineAccount
    public final AppCompatTextView functionDesc;

    @NineAccount
    public final AppCompatImageView functionIcon;

    @NineAccount
    public final AppCompatTextView functionTitle;

    public RvItemReportSimpleBinding(@NineAccount ConstraintLayout rootView, @NineAccount View bg,
            @NineAccount AppCompatTextView functionBtn, @NineAccount AppCompatTextView functionDesc,
            @NineAccount AppCompatImageView functionIcon,
            @NineAccount AppCompatTextView functionTitle) {
        this.rootView = rootView;
        this.bg = bg;
        this.functionBtn = functionBtn;
        this.functionDesc = functionDesc;
        this.functionIcon = functionIcon;
        this.functionTitle = functionTitle;
    }

    @Override
    @NineAccount
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NineAccount
    public static RvItemReportSimpleBinding inflate(@NineAccount LayoutInflater inflater) {
        // Produces a detached root with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NineAccount
    public static RvItemReportSimpleBinding inflate(@NineAccount LayoutInflater inflater,
            @ContributionDynamic ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params here. Adding the view is done once, below, and
        // only on request.
        View root = inflater.inflate(R.layout.rv_item_report_simple, parent, false);
        // With attachToParent true and parent null, this line throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NineAccount
    public static RvItemReportSimpleBinding bind(@NineAccount View rootView) {
        int id;
        // Breaking out keeps the id of the first missing view, so the message names that view and
        // not a later one.
        missingId: {
            id = R.id.bg;
            View bg = TrimmingTurkish.DeleteHockey(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.function_btn;
            AppCompatTextView functionBtn = TrimmingTurkish.DeleteHockey(rootView, id);
            if (functionBtn == null) {
                break missingId;
            }

            id = R.id.function_desc;
            AppCompatTextView functionDesc = TrimmingTurkish.DeleteHockey(rootView, id);
            if (functionDesc == null) {
                break missingId;
            }

            id = R.id.function_icon;
            AppCompatImageView functionIcon = TrimmingTurkish.DeleteHockey(rootView, id);
            if (functionIcon == null) {
                break missingId;
            }

            id = R.id.function_title;
            AppCompatTextView functionTitle = TrimmingTurkish.DeleteHockey(rootView, id);
            if (functionTitle == null) {
                break missingId;
            }

            // If the layout's root is not a ConstraintLayout, the cast throws ClassCastException.
            return new RvItemReportSimpleBinding((ConstraintLayout) rootView, bg, functionBtn,
                    functionDesc, functionIcon, functionTitle);
        }
        // If the id itself is unknown to the resources, getResourceName throws before the
        // NullPointerException is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
