/*
 * Sorts the ad sessions from DeleteHockey into valid and invalid ids by walking up each ad view's
 * parent chain, and records a reason for each invalid one. prepare fills the maps and sets.
 * takePendingId, removeEntry and the getters then read them, and reset clears them all. Views on
 * passing chains are reported as parents by getViewRole. windowFocusCache tracks views seen
 * without window focus.
 */
package com.iab.omid.library.fyber.walking;

import android.view.View;
import android.view.ViewParent;

import com.iab.omid.library.fyber.adsession.EntersPromise;
import com.iab.omid.library.fyber.b.DeleteHockey;
import com.iab.omid.library.fyber.b.DiphthongHelper;
import com.iab.omid.library.fyber.d.FieldTennis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Tracks views and walks the view hierarchy to determine the state of each adView
 * (valid, invalid or obstructed).
 */
public class ViewTracker {

    /**
     * Maps each valid session's ad view to its id; takePendingId removes an entry when it reads
     * it.
     */
    public final HashMap<View, String> pendingViewIds = new HashMap<>();
    /**
     * Keyed by the view each valid session's helper refers to; sessions sharing a view add their
     * ids to one entry.
     */
    public final HashMap<View, ViewEntry> entriesByView = new HashMap<>();
    /**
     * Filled only for invalid sessions that have an ad view.
     */
    public final HashMap<String, View> viewsById = new HashMap<>();
    /**
     * Every view on the parent chain of an ad view with no blocking reason, the ad view itself
     * included.
     */
    public final HashSet<View> ancestorViews = new HashSet<>();
    public final HashSet<String> validIds = new HashSet<>();
    public final HashSet<String> invalidIds = new HashSet<>();
    public final HashMap<String, String> reasonsById = new HashMap<>();
    /**
     * Weak keys let views be collected. true marks a focus loss confirmed by shouldDeferFocus;
     * false marks a view seen unfocused but not yet confirmed.
     */
    public final Map<View, Boolean> windowFocusCache = new WeakHashMap<>();

    /**
     * Chooses OBSTRUCTION_VIEW over UNDERLYING_VIEW for views that are not parents; reset sets it
     * back to false.
     */
    public boolean obstructionEnabled;

    public void enableObstruction() {
        this.obstructionEnabled = true;
    }

    public static class ViewEntry {

        public final DiphthongHelper helper;
        public final ArrayList<String> ids = new ArrayList<>();

        public ViewEntry(DiphthongHelper helper, String id) {
            this.helper = helper;
            addId(id);
        }

        public DiphthongHelper getHelper() {
            return helper;
        }

        public ArrayList<String> getIds() {
            return ids;
        }

        public void addId(String id) {
            ids.add(id);
        }

    }

    public ViewEntry removeEntry(View view) {

        ViewEntry result = entriesByView.get(view);

        if (result != null) {
            entriesByView.remove(view);
        }

        return result;
    }

    public String takePendingId(View view) {
        // An empty map gives null, the same result as a view with no entry.
        if (pendingViewIds.size() == 0) {
            return null;
        }

        String id = pendingViewIds.get(view);

        // After removal, a second call for the same view returns null.
        if (id != null) {
            pendingViewIds.remove(view);
        }

        return id;
    }

    public HashSet<String> getValidIds() {
        return validIds;
    }

    public c getViewRole(View view) {
        // A view on any passing chain is PARENT_VIEW whatever the obstruction flag says.
        return ancestorViews.contains(view) ? c.PARENT_VIEW : (obstructionEnabled ? c.OBSTRUCTION_VIEW : c.UNDERLYING_VIEW);
    }

    public HashSet<String> getInvalidIds() {
        return invalidIds;
    }

    /**
     * True only for an unfocused view whose cache value shouldDeferFocus set to true. A focused
     * view leaves the cache and gives false. An unfocused view not yet cached is added as false
     * and also gives false, so the first sighting never blocks.
     */
    public final Boolean checkWindowFocus(View view) {
        if (view.hasWindowFocus()) {
            windowFocusCache.remove(view);
            return false;
        }

        if (windowFocusCache.containsKey(view)) {
            return windowFocusCache.get(view);
        } else {
            windowFocusCache.put(view, false);
            return false;
        }


    }

    public void reset() {
        pendingViewIds.clear();
        entriesByView.clear();
        viewsById.clear();
        ancestorViews.clear();
        validIds.clear();
        invalidIds.clear();
        reasonsById.clear();
        obstructionEnabled = false;
    }

    public View getViewById(String id) {
        return viewsById.get(id);
    }

    /**
     * Returns true for an uncached view. A cached view is marked true and the method returns
     * false, so the next findBlockingReason gives noWindowFocus if the view is still unfocused.
     */
    public boolean shouldDeferFocus(final View view) {
        if (windowFocusCache.containsKey(view)) {
            windowFocusCache.put(view, true);
        } else {
            //we do not need to discover this value, if we do not have this view in the cache.
            return true;
        }
        return false;
    }

    public final void registerHelper(DiphthongHelper helper, EntersPromise process) {
        View view = helper.DeleteHockey().get();
        // Helpers whose reference has been cleared are skipped.
        if (view != null) {
            ViewEntry entry = entriesByView.get(view);

            if (entry != null) {
                entry.addId(process.RequestProcess());
            } else {
                entriesByView.put(view, new ViewEntry(helper, process.RequestProcess()));
            }

        }
    }

    /**
     * Checks attachment, then confirmed focus loss, then each view from the ad view up to the root
     * through FieldTennis.RequestProcess, returning the first non-null result. For example, with
     * ad view A inside P inside R: if P gives a reason, ancestorViews gains nothing; if all three
     * give null, it gains A, P and R.
     */
    public final String findBlockingReason(View view) {

        if (!view.isAttachedToWindow()) {
            return "notAttached";
        }

        //have we seen that focus does not belong to our view?
        if (checkWindowFocus(view)) {
            return "noWindowFocus";
        }

        HashSet<View> viewList = new HashSet<>();
        String result = null;

        while (view != null) {
            result = FieldTennis.RequestProcess(view);
            if (result != null) {
                return result;
            }

            viewList.add(view);

            ViewParent rootView = view.getParent();

            // The walk stops at the first parent that is not a View.
            if (rootView instanceof View) {
                view = (View) rootView;
            } else {
                view = null;
            }

        }

        ancestorViews.addAll(viewList);

        return result;
    }

    public String getReason(String id) {
        return reasonsById.get(id);
    }

    public final void registerHelpers(EntersPromise process) {
        for (DiphthongHelper diphthongHelper : process.SetsSubtracting()) {
            registerHelper(diphthongHelper, process);
        }
    }

    public void prepare() {
        final DeleteHockey deleteHockey = DeleteHockey.DeleteHockey();

        if (deleteHockey != null) {
            for (final EntersPromise process : deleteHockey.RequestProcess()) {
                View adView = process.ForeverKurdish();

                // Sessions failing LevelUnderage() join neither set and get no reason.
                if (!process.LevelUnderage()) {
                    continue;
                }

                String adSessionId = process.RequestProcess();
                // With no ad view, the session is invalid with reason noAdView, and nothing is
                // stored in viewsById.
                if (adView == null) {
                    invalidIds.add(adSessionId);
                    reasonsById.put(adSessionId, "noAdView");
                    continue;
                }

                final String reason = findBlockingReason(adView);

                if (reason == null) {
                    validIds.add(adSessionId);
                    // Only valid sessions get a pending id and register their helpers.
                    pendingViewIds.put(adView, adSessionId);
                    registerHelpers(process);
                } else {
                    if (reason != "noWindowFocus") {
                        invalidIds.add(adSessionId);
                        viewsById.put(adSessionId, adView);
                        reasonsById.put(adSessionId, reason);
                    }
                }
            }
        }
    }

}
