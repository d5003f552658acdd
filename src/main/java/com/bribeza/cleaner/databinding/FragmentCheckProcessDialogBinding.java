package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ContributionDynamic;
import androidx.annotation.NineAccount;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.DiphthongHelper;
import androidx.viewbinding.TrimmingTurkish;

import com.video.cleaner.R;

/**
 * Looks up the same IDs with the same types as FragmentCheckDialogBinding, but in
 * fragment_check_process_dialog. Each layout must carry all six IDs on its own.
 */
public final class FragmentCheckProcessDialogBinding implements DiphthongHelper {
    @NineAccount
    public final AppCompatImageView bg;
    @NineAccount
    public final FrameLayout checkFilesCompleteContainer;
    @NineAccount
    public final FrameLayout flAdNativeContainer;
    @NineAccount
    public final LayoutFunctionLoadingBinding functionLoading;
    @NineAccount
    public final AppCompatTextView optimize;
    @NineAccount
    public final ConstraintLayout rootView;
    @NineAccount
    public final LayoutToolbarCenterTitleBinding toolbarContainer;

    public FragmentCheckProcessDialogBinding(@NineAccount ConstraintLayout rootView, @NineAccount AppCompatImageView bg, @NineAccount FrameLayout checkFilesCompleteContainer, @NineAccount FrameLayout flAdNativeContainer, @NineAccount LayoutFunctionLoadingBinding functionLoading, @NineAccount AppCompatTextView optimize, @NineAccount LayoutToolbarCenterTitleBinding toolbarContainer) {
        this.rootView = rootView;
        this.bg = bg;
        this.checkFilesCompleteContainer = checkFilesCompleteContainer;
        this.flAdNativeContainer = flAdNativeContainer;
        this.functionLoading = functionLoading;
        this.optimize = optimize;
        this.toolbarContainer = toolbarContainer;
    }

    @Override
    @NineAccount
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NineAccount
    public static FragmentCheckProcessDialogBinding inflate(@NineAccount LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NineAccount
    public static FragmentCheckProcessDialogBinding inflate(@NineAccount LayoutInflater inflater, @ContributionDynamic ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view, while parent still supplies
        // LayoutParams. A true attachToParent with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.fragment_check_process_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in this fixed order. id tracks the current one, so the error below reports the
     * first missing view and none after it.
     */
    @NineAccount
    public static FragmentCheckProcessDialogBinding bind(@NineAccount View rootView) {
        int id = R.id.bg;
        AppCompatImageView bg = (AppCompatImageView) TrimmingTurkish.DeleteHockey(rootView, R.id.bg);
        if (bg != null) {
            id = R.id.check_files_complete_container;
            FrameLayout checkFilesCompleteContainer = (FrameLayout) TrimmingTurkish.DeleteHockey(rootView, R.id.check_files_complete_container);
            if (checkFilesCompleteContainer != null) {
                id = R.id.fl_ad_native_container;
                FrameLayout flAdNativeContainer = (FrameLayout) TrimmingTurkish.DeleteHockey(rootView, R.id.fl_ad_native_container);
                if (flAdNativeContainer != null) {
                    id = R.id.function_loading;
                    View functionLoading = TrimmingTurkish.DeleteHockey(rootView, R.id.function_loading);
                    if (functionLoading != null) {
                        // The nested binding is created before optimize is looked up, so a failure
                        // raised inside it comes before any check of the remaining views.
                        LayoutFunctionLoadingBinding binFunctionLoading = LayoutFunctionLoadingBinding.bind(functionLoading);
                        id = R.id.optimize;
                        AppCompatTextView optimize = (AppCompatTextView) TrimmingTurkish.DeleteHockey(rootView, R.id.optimize);
                        if (optimize != null) {
                            id = R.id.toolbar_container;
                            // This stays a plain View until the constructor call below wraps it in
                            // its own binding.
                            View toolbarContainer = TrimmingTurkish.DeleteHockey(rootView, R.id.toolbar_container);
                            if (toolbarContainer != null) {
                                // This cast throws ClassCastException if the layout's root is not
                                // a ConstraintLayout.
                                return new FragmentCheckProcessDialogBinding((ConstraintLayout) rootView, bg, checkFilesCompleteContainer, flAdNativeContainer, binFunctionLoading, optimize, LayoutToolbarCenterTitleBinding.bind(toolbarContainer));
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
