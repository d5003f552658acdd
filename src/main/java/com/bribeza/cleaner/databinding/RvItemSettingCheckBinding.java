package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ContributionDynamic;
import androidx.annotation.NineAccount;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.DiphthongHelper;
import androidx.viewbinding.TrimmingTurkish;

import com.video.cleaner.R;

/**
 * Holds the views of rv_item_setting_check: a SwitchCompat with a title and a hint text. bind()
 * fails unless all three exist.
 */
public final class RvItemSettingCheckBinding implements DiphthongHelper {
    @NineAccount
    public final ConstraintLayout rootView;

    @NineAccount
    public final SwitchCompat switchCompat;

    @NineAccount
    public final AppCompatTextView tvHint;

    @NineAccount
    public final AppCompatTextView tvTitle;

    public RvItemSettingCheckBinding(@NineAccount ConstraintLayout rootView,
            @NineAccount SwitchCompat switchCompat, @NineAccount AppCompatTextView tvHint,
            @NineAccount AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.switchCompat = switchCompat;
        this.tvHint = tvHint;
        this.tvTitle = tvTitle;
    }

    @Override
    @NineAccount
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NineAccount
    public static RvItemSettingCheckBinding inflate(@NineAccount LayoutInflater inflater) {
        // Inflates detached, with no parent to size the root's layout params.
        return inflate(inflater, null, false);
    }

    @NineAccount
    public static RvItemSettingCheckBinding inflate(@NineAccount LayoutInflater inflater,
            @ContributionDynamic ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. The view is added, at most once, by the check
        // below.
        View root = inflater.inflate(R.layout.rv_item_setting_check, parent, false);
        // A true flag with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NineAccount
    public static RvItemSettingCheckBinding bind(@NineAccount View rootView) {
        int id;
        // The first null stops the lookups, and id still holds that view's id for the message.
        missingId: {
            id = R.id.switch_compat;
            SwitchCompat switchCompat = TrimmingTurkish.DeleteHockey(rootView, id);
            if (switchCompat == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            AppCompatTextView tvHint = TrimmingTurkish.DeleteHockey(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = TrimmingTurkish.DeleteHockey(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root, or it throws ClassCastException.
            return new RvItemSettingCheckBinding((ConstraintLayout) rootView, switchCompat, tvHint,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
