/*
 * Binds the fragment_check_process_dialog layout: an image view, two frame containers, a text view
 * and two included layouts, each required under a ConstraintLayout root. Both inflate overloads
 * lead into bind, which checks the IDs one after another and either builds the binding or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;

public final class FragmentCheckProcessDialogBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView bg;
    @NonNull
    public final FrameLayout checkFilesCompleteContainer;
    @NonNull
    public final FrameLayout flAdNativeContainer;
    /**
     * A binding of the function_loading include rather than the view itself, created in bind from
     * the found view.
     */
    @NonNull
    public final LayoutFunctionLoadingBinding functionLoading;
    @NonNull
    public final AppCompatTextView optimize;
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * A binding of the toolbar_container include, created last, inside the constructor call in
     * bind.
     */
    @NonNull
    public final LayoutToolbarCenterTitleBinding toolbarContainer;

    public FragmentCheckProcessDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView bg, @NonNull FrameLayout checkFilesCompleteContainer, @NonNull FrameLayout flAdNativeContainer, @NonNull LayoutFunctionLoadingBinding functionLoading, @NonNull AppCompatTextView optimize, @NonNull LayoutToolbarCenterTitleBinding toolbarContainer) {
        this.rootView = rootView;
        this.bg = bg;
        this.checkFilesCompleteContainer = checkFilesCompleteContainer;
        this.flAdNativeContainer = flAdNativeContainer;
        this.functionLoading = functionLoading;
        this.optimize = optimize;
        this.toolbarContainer = toolbarContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentCheckProcessDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCheckProcessDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach forced off here, parent only shapes the root's layout params; the addView
        // below does the attach, and it needs parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_check_process_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCheckProcessDialogBinding bind(@NonNull View rootView) {
        // Lookup order is bg, check_files_complete_container, fl_ad_native_container,
        // function_loading, optimize, toolbar_container, and id tracks which one is current; a
        // root with none of them reports bg.
        int id = R.id.bg;
        AppCompatImageView bg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.bg);
        if (bg != null) {
            id = R.id.check_files_complete_container;
            FrameLayout checkFilesCompleteContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.check_files_complete_container);
            if (checkFilesCompleteContainer != null) {
                id = R.id.fl_ad_native_container;
                FrameLayout flAdNativeContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_ad_native_container);
                if (flAdNativeContainer != null) {
                    id = R.id.function_loading;
                    View functionLoading = ViewBindings.findChildViewById(rootView, R.id.function_loading);
                    if (functionLoading != null) {
                        // Bound right after its view is found, so this nested binding already
                        // exists when optimize or toolbar_container turns out to be missing and
                        // the method throws.
                        LayoutFunctionLoadingBinding binFunctionLoading = LayoutFunctionLoadingBinding.bind(functionLoading);
                        id = R.id.optimize;
                        AppCompatTextView optimize = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.optimize);
                        if (optimize != null) {
                            id = R.id.toolbar_container;
                            View toolbarContainer = ViewBindings.findChildViewById(rootView, R.id.toolbar_container);
                            if (toolbarContainer != null) {
                                // Runs only when all six lookups succeed; a root that is not a
                                // ConstraintLayout fails its cast here with ClassCastException.
                                return new FragmentCheckProcessDialogBinding((ConstraintLayout) rootView, bg, checkFilesCompleteContainer, flAdNativeContainer, binFunctionLoading, optimize, LayoutToolbarCenterTitleBinding.bind(toolbarContainer));
                            }
                        }
                    }
                }
            }
        }
        // Each enclosing if falls through to this point when its lookup is null, leaving id at the
        // failed ID, which is resolved to its name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
