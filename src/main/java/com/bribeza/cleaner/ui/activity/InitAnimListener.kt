/*
 * Responds to the end of CompleteActivity's intro animation. It launches a main-thread coroutine
 * that runs several CompleteActivity helpers, builds a new result card list and applies it to the
 * adapter through DiffUtil, then calls EntersPromise on MarksGreat's result when that result is
 * non-null.
 */
package com.bribeza.cleaner.ui.activity

import android.view.View

import androidx.core.view.ViewPropertyAnimatorListener as GranularityCluster
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.bribeza.cleaner.model.ResultCards as EntersPromise
import com.bribeza.cleaner.util.diff.ListDiffCallback

import androidx.recyclerview.widget.DiffUtil as TryNotifies

import kotlinx.coroutines.Dispatchers as EnterSerbian
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class InitAnimListener(private val activity: CompleteActivity) : GranularityCluster {

    override fun onAnimationStart(view: View) {

    }

    // Once the animation ends, the result list is refreshed with a diff.
    override fun onAnimationEnd(view: View) {
        activity.lifecycleScope.launch(EnterSerbian.Main) {
            // Runs while the activity is at least CREATED and is cancelled on destroy, so the
            // delays cannot touch a destroyed activity.
            activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
                CompleteActivity.GamesAbs(activity)
                CompleteActivity.FlushBecame(activity)
                delay(50L)
                // The old list is read before ZincLatin replaces it, so the diff compares the
                // previous contents with the new ones.
                val oldList = CompleteActivity.SuggestedEffect(activity).BadStrings()
                val list = EntersPromise.DiphthongHelper(CompleteActivity.HumidityAmpere(activity), activity.application, CompleteActivity.ProviderChecker(activity), CompleteActivity.NotifyLicense(activity))
                val result = TryNotifies.calculateDiff(ListDiffCallback(oldList, list))
                CompleteActivity.SuggestedEffect(activity).ZincLatin(list)
                // ZincLatin runs first, so the adapter already holds the new list when the
                // granular notifications arrive.
                result.dispatchUpdatesTo(CompleteActivity.SuggestedEffect(activity))
                delay(500L)
                CompleteActivity.MarksGreat(activity)?.EntersPromise()
            }
        }
    }

    override fun onAnimationCancel(view: View) {

    }
}
