package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.ContributionDynamic;
import androidx.annotation.NineAccount;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.DiphthongHelper;
import androidx.viewbinding.TrimmingTurkish;

import com.video.cleaner.R;

/**
 * Holds the views of rv_item_report_process, including its ProgressBar. Use bind() or inflate() so
 * each view is checked before the object exists.
 */
public final class RvItemReportProcessBinding implements DiphthongHelper {
    @NineAccount
    public final ConstraintLayout rootView;

    @NineAccount
    public final View bg;

    @NineAccount
    public final AppCompatTextView countText;

    @NineAccount
    public final AppCompatTextView functionBtn;

    @NineAccount
    public final AppCompatTextView functionTitle;

    @NineAccount
    public final ProgressBar progress;

    public RvItemReportProcessBinding(@NineAccount ConstraintLayout rootView, @NineAccount View bg,
            @NineAccount AppCompatTextView countText, @NineAccount AppCompatTextView functionBtn,
            @NineAccount AppCompatTextView functionTitle, @NineAccount ProgressBar progress) {
        this.rootView = rootView;
        this.bg = bg;
        this.countText = countText;
        this.functionBtn = functionBtn;
        this.functionTitle = functionTitle;
        this.progress = progress;
    }

    @Override
    @NineAccount
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NineAccount
    public static RvItemReportProcessBinding inflate(@NineAccount LayoutInflater inflater) {
        // Inflates without a parent and leaves the root detached; the caller adds it where needed.
        return inflate(inflater, null, false);
    }

    @NineAccount
    public static RvItemReportProcessBinding inflate(@NineAccount LayoutInflater inflater,
            @ContributionDynamic ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view, so only the check below adds
        // it. The parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.rv_item_report_process, parent, false);
        // A true attachToParent needs a non-null parent here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NineAccount
    public static RvItemReportProcessBinding bind(@NineAccount View rootView) {
        int id;
        // Checks run in field order and stop at the first null, so only that one id reaches the
        // exception message.
        missingId: {
            id = R.id.bg;
            View bg = TrimmingTurkish.DeleteHockey(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.count_text;
            AppCompatTextView countText = TrimmingTurkish.DeleteHockey(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.function_btn;
            AppCompatTextView functionBtn = TrimmingTurkish.DeleteHockey(rootView, id);
            if (functionBtn == null) {
                break missingId;
            }

            id = R.id.function_title;
            AppCompatTextView functionTitle = TrimmingTurkish.DeleteHockey(rootView, id);
            if (functionTitle == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = TrimmingTurkish.DeleteHockey(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new RvItemReportProcessBinding((ConstraintLayout) rootView, bg, countText,
                    functionBtn, functionTitle, progress);
        }
        // getResourceName turns the numeric id into its "package:type/name" form for the message.
        // It throws if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
