/*
 * Binds the fragment_clean_cache_dsc layout, whose only required child is a RecyclerView under a
 * ConstraintLayout root; inflate builds the tree and bind looks the list up, throwing if it is
 * absent.
 */
package com.bribeza.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.cleaner.R;

public final class FragmentCleanCacheDscBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootView;

    public FragmentCleanCacheDscBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentCleanCacheDscBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCleanCacheDscBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so LayoutInflater can build matching layout params; attachToParent
        // true needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.fragment_clean_cache_dsc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCleanCacheDscBinding bind(@NonNull View rootView) {
        // With a single lookup, no id variable is needed, and the ID is turned into its name only
        // on the failure path.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.recycler_view)));
        }
        // The root is cast only after the lookup succeeds, so a root that is not a
        // ConstraintLayout fails here with ClassCastException.
        return new FragmentCleanCacheDscBinding((ConstraintLayout) rootView, recyclerView);
    }
}
