/*
 * Runs the battery-saver screen. A scan animation covers the content fragment for about four
 * seconds, then an interstitial ad is requested and the overlay gives way to the
 * BatterySaverFragment content. Three flags link the ad listener, the lifecycle observer and back
 * handling: adShown and adDismissed decide whether a return report fires on resume, and
 * infoPageShown decides whether back opens a cancel dialog or leaves. Every report goes through
 * RequestProcess with the origin extra, which is "start_top" when the intent lacks it.
 */
package com.bribeza.cleaner.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.video.cleaner.R
import com.telsavio.handler.handler.DiphthongHelper
import com.bribeza.cleaner.base.SimpleToolbarContainerBottomAdActivity
import com.bribeza.cleaner.databinding.LayoutCheckViewBinding
import com.bribeza.cleaner.datatower.InterstitialReport as DeleteHockey
import com.bribeza.cleaner.repository.util.report.RequestProcess
import com.bribeza.cleaner.repository.util.report.TryNotifies
import com.bribeza.cleaner.ui.fragment.common.CancelDialogFragment
import com.bribeza.cleaner.ui.fragment.function.check.BatterySaverFragment
import com.bribeza.cleaner.util.isFastClick as isRapidClick
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BatterySaverActivity : SimpleToolbarContainerBottomAdActivity() {
    private val origin by lazy {
        intent.getStringExtra("origin_source") ?: "start_top"
    }
    /**
     * Set when the activity object is constructed, so elapsed times reported from the exit dialog
     * count from construction, not from onCreate.
     */
    private val startTime = System.currentTimeMillis()
    /**
     * Cleared after the first return report, so action 20 is sent at most once per activity
     * instance.
     */
    private var shouldReportBack = true

    private var adShown = false
    private var adDismissed = false
    private var infoPageShown = false

    /**
     * Built on first use by the showAd call; its callbacks only set the two flags that onResume
     * reads.
     */
    private val adListener by lazy {
        object : DeleteHockey.ReportListener() {
            override fun onDismiss(adType: String?, adId: String?, scene: String?) {
                super.onDismiss(adType, adId, scene)
                adDismissed = true
            }

            override fun onShow(adType: String?, adId: String?, scene: String?) {
                super.onShow(adType, adId, scene)
                adShown = true
            }

            override fun onShowFailed(
                adType: String?,
                adId: String?,
                scene: String?,
                error_code: Int,
                msg: String?
            ) {
                super.onShowFailed(adType, adId, scene, error_code, msg)
                // A failed show clears both flags, so a later resume does not send the return
                // report.
                adShown = false
                adDismissed = false
            }
        }
    }

    /**
     * Drops taps that isRapidClick flags, and otherwise routes through onBackPressed so the close
     * button makes the same dialog-or-leave choice as system back.
     */
    private fun onCloseClicked(view: View) {
        if (isRapidClick(view)) {
            return
        }
        onBackPressed()
    }

    private fun dismissCancelDialogs() {
        // Dismisses any CancelDialogFragment still attached, allowing state loss, so an exit
        // dialog opened during the scan does not stay over the revealed content.
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is CancelDialogFragment) {
                fragment.dismissAllowingStateLoss()
            }
        }
    }

    private fun showExitDialog() {
        // Registered non-recursively before the dialog is added so the dialog's creation is seen;
        // the callback unregisters itself once a CancelDialogFragment is destroyed.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object :
            FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(
                fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?
            ) {
                super.onFragmentCreated(fm, f, savedInstanceState)
                // Runs for each fragment created while registered and reports milliseconds since
                // construction, e.g. a dialog opened 2500 ms after construction reports 2500.
                val timeElapsed = System.currentTimeMillis() - startTime
                TryNotifies.report("bat", false, timeElapsed)
            }

            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                super.onFragmentDestroyed(fm, f)
                if (f is CancelDialogFragment) {
                    // Missing arguments or a missing key count as not confirmed and leave the
                    // activity open.
                    val userConfirm = f.arguments?.getBoolean("user_confirm", false) ?: false
                    if (userConfirm) {
                        finish()
                    }
                    supportFragmentManager.unregisterFragmentLifecycleCallbacks(this)
                }
            }
        }, false)
        val cancelDialogFragment =
            CancelDialogFragment.newInstance(getString(R.string.function_battery_saver))
        // Tagged with the fragment's toString and committed allowing state loss, so the dialog can
        // still be added after state is saved.
        supportFragmentManager.beginTransaction().add(cancelDialogFragment, "$cancelDialogFragment")
            .commitAllowingStateLoss()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        // Read before the overlay is added, so the index is the close bar's position among the
        // original children.
        val closeBarKeyIndex = binding.root.indexOfChild(binding.closeBar.root)

        binding.background.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.background.setImageDrawable(
            ContextCompat.getDrawable(
                this, R.drawable.bg_battery_saver
            )
        )
        binding.closeBar.closeButton.setOnClickListener {
            onCloseClicked(it)
        }

        val checkScanViewBinding = LayoutCheckViewBinding.inflate(LayoutInflater.from(this), null, false)
        checkScanViewBinding.animationView.setAnimation("xclean_scan_battery.json")
        checkScanViewBinding.animationView.playAnimation()
        checkScanViewBinding.title.text = getString(R.string.check_cool)
        checkScanViewBinding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )

        // onResume sends the return report after an ad was shown and closed; onStop cancels the
        // scan animation while the screen is hidden.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                // Report once when returning after the ad was shown and closed
                if (shouldReportBack && adShown && adDismissed) {
                    shouldReportBack = false
                    RequestProcess.report(20, from = origin)
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                checkScanViewBinding.animationView.cancelAnimation()
            }
        })

        // Scan overlay sits right above the close bar
        binding.root.addView(checkScanViewBinding.root, closeBarKeyIndex + 1)


        // The block starts once the lifecycle reaches CREATED and is cancelled on destroy, which
        // cuts off the pending delays and ad request if the activity closes mid-scan.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                checkScanViewBinding.root.visibility = View.VISIBLE
                binding.container.visibility = View.INVISIBLE

                RequestProcess.report(14, from = origin)

                // The scan runs for 4000 ms; action 15 follows only when
                // DiphthongHelper.BackIteration returns false.
                delay(4000)
                if (!DiphthongHelper.BackIteration("")) {
                    RequestProcess.report(15, from = origin)
                }

                DeleteHockey.showAd(
                    this@BatterySaverActivity, "ad_scenes_battery_enter_info_page",
                    listener = adListener
                )

                // About 200 ms after the ad request, the animation is paused, open cancel dialogs
                // are dismissed and the content replaces the overlay.
                delay(200)
                checkScanViewBinding.animationView.pauseAnimation()
                dismissCancelDialogs()
                checkScanViewBinding.root.visibility = View.GONE
                binding.container.visibility = View.VISIBLE

                // From here on, back leaves with report 23 instead of opening the exit dialog.
                infoPageShown = true
            }
        }
    }

    override fun onBackPressed() {
        // Before the scan finishes, back only opens the exit dialog; the activity finishes when
        // the dialog is destroyed with user_confirm set.
        if (!infoPageShown) {
            showExitDialog()
        } else {
            RequestProcess.report(23, from = origin)
            super.onBackPressed()
        }
    }

    override fun provideTitle(): CharSequence {
        return getString(R.string.function_battery_saver)
    }

    override fun createContentFragment(): Fragment = BatterySaverFragment.newInstance(origin)
}

// The shared layouts' views under the names this screen gives them.
private val com.bribeza.cleaner.databinding.ActivitySimpleToolbarBottomAdBinding.background get() = bg
/**
 * initViews also uses closeBar to find the child index where the scan overlay is inserted.
 */
private val com.bribeza.cleaner.databinding.ActivitySimpleToolbarBottomAdBinding.closeBar get() = toolbarContainer
private val com.bribeza.cleaner.databinding.LayoutToolbarCenterTitleBinding.closeButton get() = back
private val LayoutCheckViewBinding.animationView get() = lottieBig
private val LayoutCheckViewBinding.title get() = tvCheck

/** The battery-saver report with the entrance under the name this screen passes it as. */
private fun RequestProcess.report(action: Int, from: String) = report(action, enter = from)
