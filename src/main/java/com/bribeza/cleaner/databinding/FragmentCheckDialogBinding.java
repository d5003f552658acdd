/*
 * Binds the fragment_check_dialog layout: six required children under a ConstraintLayout root, two
 * of which are included layouts held through their own binding classes. inflate builds the tree
 * and calls bind. bind searches each ID in turn and throws a NullPointerException naming the first
 * one it cannot find; otherwise every reference goes to the constructor.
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

public final class FragmentCheckDialogBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView bg;
    @NonNull
    public final FrameLayout checkFilesCompleteContainer;
    @NonNull
    public final FrameLayout flAdNativeContainer;
    /**
     * Holds a nested binding rather than a view; bind finds the function_loading view and passes
     * it to LayoutFunctionLoadingBinding.bind.
     */
    @NonNull
    public final LayoutFunctionLoadingBinding functionLoading;
    @NonNull
    public final AppCompatTextView optimize;
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Also a nested binding, built from the toolbar_container view only after every other lookup
     * has succeeded.
     */
    @NonNull
    public final LayoutToolbarCenterTitleBinding toolbarContainer;

    public FragmentCheckDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView bg, @NonNull FrameLayout checkFilesCompleteContainer, @NonNull FrameLayout flAdNativeContainer, @NonNull LayoutFunctionLoadingBinding functionLoading, @NonNull AppCompatTextView optimize, @NonNull LayoutToolbarCenterTitleBinding toolbarContainer) {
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
    public static FragmentCheckDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCheckDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, and addView does it afterwards; attachToParent true
        // with a null parent throws on addView.
        View root = inflater.inflate(R.layout.fragment_check_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCheckDialogBinding bind(@NonNull View rootView) {
        // id is set before each search so the final exception names the first ID whose lookup
        // returned null. For example, a missing optimize view reports optimize after bg through
        // function_loading were found and function_loading was already bound.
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
                        // The nested binding is built as soon as its view is found, before
                        // optimize and toolbar_container are searched, so it is created even if a
                        // later lookup then fails.
                        LayoutFunctionLoadingBinding binFunctionLoading = LayoutFunctionLoadingBinding.bind(functionLoading);
                        id = R.id.optimize;
                        AppCompatTextView optimize = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.optimize);
                        if (optimize != null) {
                            id = R.id.toolbar_container;
                            View toolbarContainer = ViewBindings.findChildViewById(rootView, R.id.toolbar_container);
                            if (toolbarContainer != null) {
                                // toolbar_container is wrapped in LayoutToolbarCenterTitleBinding
                                // only here, inside the constructor call, and the root is cast to
                                // ConstraintLayout at the same point.
                                return new FragmentCheckDialogBinding((ConstraintLayout) rootView, bg, checkFilesCompleteContainer, flAdNativeContainer, binFunctionLoading, optimize, LayoutToolbarCenterTitleBinding.bind(toolbarContainer));
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored id into
        // its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
