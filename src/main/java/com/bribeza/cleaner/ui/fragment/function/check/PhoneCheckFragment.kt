/*
 * Runs a phone-check screen that either plays a scan-and-kill sequence or, if the last run was
 * under five minutes ago, goes straight to a finished state. initViews calls checkLastRun to set
 * isCompleted, then updateViews picks the view group, and initFlow starts collectors.
 * setupListeners registers a broadcast receiver for the life of the view, then either shows the
 * finished check or starts the progress animation and sends a start broadcast. Every coroutine is
 * wrapped in repeatOnLifecycle(CREATED), so its work stops when the lifecycle it waits on is
 * destroyed. isCompleted, progressPercent, lastKillTime and isCanceled are internal, so other code
 * in the module can read or change them.
 */
package com.bribeza.cleaner.ui.fragment.function.check

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.video.cleaner.R
import com.bribeza.cleaner.base.BaseFragment
import com.bribeza.cleaner.databinding.FragmentPhoneCheckBinding
import com.bribeza.cleaner.model.CancelBeanInfo
import com.bribeza.cleaner.repository.data.cache.SonSubgroups
import com.bribeza.cleaner.util.BadStrings
import com.bribeza.cleaner.util.appendWithSpans
import com.bribeza.cleaner.viewmodel.activity.AppManViewModel
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper

import kotlinx.coroutines.launch

class PhoneCheckFragment : BaseFragment(R.layout.fragment_phone_check) {

    companion object {
        const val ZERO_TEXT = "0.00"

        /**
         * Sets an empty Bundle so that arguments is never null for a new instance.
         */
        fun newInstance() = PhoneCheckFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Binds the view inflated from the layout passed to BaseFragment; only use it between view
     * creation and view destruction.
     */
    internal val binding: FragmentPhoneCheckBinding by viewBinding(CreateMethod.BIND)
    /**
     * Scoped to the host activity, so any fragment of that activity gets the same instance.
     */
    internal val viewModel: AppManViewModel by activityViewModels()
    /**
     * Holds the registered receiver so that this same object can be unregistered; null means no
     * receiver is registered.
     */
    private var killReceiver: BroadcastReceiver? = null
    /**
     * Set in setupListeners from BadStrings.TrimmingTurkish() scaled by 100 and truncated.
     */
    internal var progressPercent = 0

    /**
     * Taken when the fragment object is built, not when its view is created, so the elapsed time
     * in the back event counts from construction.
     */
    private val startTime = System.currentTimeMillis()
    internal var isCanceled = false

    //记录最后执行的时间
    internal var lastKillTime: Long = 0
    private var animationFile: String = ""
    /**
     * Both builders are reused: each rebuild clears them first, so the text views get fresh
     * contents in the same object.
     */
    private val percentText = SpannableStringBuilder()
    private val headerText = SpannableStringBuilder()
    internal var isCompleted = false

    /**
     * Enabled from the start, so back presses never pop the fragment here; each press posts a
     * cancel-dialog event with "boost", isCanceled and the elapsed milliseconds, e.g. 3500 when
     * back is pressed 3.5 s after startTime.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            EventIntentLiveData.DeleteHockey(
                EventWrapper(
                    "event_cancel_dialog_show",
                    Intent().putExtra(
                        "param_cancel_dialog_show",
                        CancelBeanInfo(
                            "boost",
                            isCanceled,
                            System.currentTimeMillis() - startTime
                        )
                    )
                )
            )
        }
    }

    /**
     * Builds the header from up to four parts at 16dp: v1 and v4 in white, v2 and v3 in
     * color_FFD92A. Empty parts are skipped. For example, v1 "Freed", v2 "1.2", v3 "GB" and v4 ""
     * give "Freed 1.2 GB ".
     */
    internal fun setHeaderText(
        v1: String = "",
        v2: String = "",
        v3: String = "",
        v4: String,
    ) {
        // With no activity attached, the header is left untouched because the colors need a
        // context.
        activity?.let { activity ->
            headerText.clear()
            if (v1.isNotEmpty()) {
                headerText.DeleteHockey(
                    v1,
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            activity,
                            R.color.white
                        )
                    ),
                    AbsoluteSizeSpan(16, true),
                    StyleSpan(Typeface.NORMAL),
                    flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                headerText.append(" ")
            }
            if (v2.isNotEmpty()) {
                headerText.DeleteHockey(
                    v2,
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            activity,
                            R.color.color_FFD92A
                        )
                    ),
                    AbsoluteSizeSpan(16, true),
                    StyleSpan(Typeface.NORMAL),
                    flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (v3.isNotEmpty()) {
                // A leading space is added here because v2 gets no trailing space.
                headerText.DeleteHockey(
                    " $v3",
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            activity,
                            R.color.color_FFD92A
                        )
                    ),
                    AbsoluteSizeSpan(16, true),
                    StyleSpan(Typeface.NORMAL),
                    flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                headerText.append(" ")
            }
            if (v4.isNotEmpty()) {
                headerText.DeleteHockey(
                    v4,
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            activity,
                            R.color.white
                        )
                    ),
                    AbsoluteSizeSpan(16, true),
                    StyleSpan(Typeface.NORMAL),
                    flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.EntersPromise.text = headerText
        }
    }

    /**
     * The two states swap the same seven views. The finished state shows TrimmingTurkish_3,
     * RequestProcess and EntersPromise. The scanning state shows the percent, the label, the
     * animation and the icon, and restarts the scan animation.
     */
    internal fun updateViews(isCompleted: Boolean) {
        if (isCompleted) {
            binding.BadStrings.visibility = View.GONE
            binding.TrimmingTurkish_3.visibility = View.VISIBLE
            binding.RequestProcess.visibility = View.VISIBLE
            binding.EntersPromise.visibility = View.VISIBLE
            binding.FieldTennis.visibility = View.GONE
            binding.DiphthongHelper.visibility = View.GONE
            binding.imgIcon.visibility = View.GONE
        } else {
            binding.BadStrings.visibility = View.VISIBLE
            binding.TrimmingTurkish_3.visibility = View.GONE
            binding.RequestProcess.visibility = View.GONE
            binding.EntersPromise.visibility = View.GONE
            binding.FieldTennis.visibility = View.VISIBLE
            binding.DiphthongHelper.visibility = View.VISIBLE
            binding.imgIcon.visibility = View.VISIBLE
            updateAnimation(true)
        }
    }

    /**
     * Shows the number at 50dp, then a space and a 35dp percent sign, all in white. "42" becomes
     * "42 %", and empty text still gives " %".
     */
    internal fun setPercentText(text: String) {
        percentText.clear()
        if (text.isNotEmpty()) {
            percentText.DeleteHockey(
                text,
                ForegroundColorSpan(Color.WHITE),
                AbsoluteSizeSpan(50, true),
                StyleSpan(Typeface.NORMAL),
                flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        percentText.append(" ")
        percentText.DeleteHockey(
            "%",
            ForegroundColorSpan(
                Color.WHITE
            ),
            AbsoluteSizeSpan(35, true),
            StyleSpan(Typeface.NORMAL),
            flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.BadStrings.text = percentText
    }

    /**
     * Decides isCompleted from the values kept in SonSubgroups. Within 300000 ms (five minutes) of
     * AbbreviationSpouse(), the result is finished only if EstonianTone() is at least 1, and
     * otherwise isCompleted keeps its value. Past that window, NineAccount(0) and
     * EnclosingSeparators(now) are called and the result is not finished.
     */
    private fun checkLastRun() {
        val currentTimeMillis = System.currentTimeMillis()
        SonSubgroups.apply {
            val timeInterval = currentTimeMillis - AbbreviationSpouse()
            // within five minutes of the last run
            if (timeInterval <= 5 * 60 * 1000L) {
                if (EstonianTone() >= 1) {
                    isCompleted = true
                }
            } else {
                NineAccount(0)
                EnclosingSeparators(System.currentTimeMillis())
                isCompleted = false
            }
            // Called on both branches, after the window check has used the old
            // AbbreviationSpouse() value.
            KilohertzSharing(System.currentTimeMillis())
        }
    }

    /**
     * Starts two separate collectors so that a suspended collectIcon cannot hold back
     * collectFlash; both restart whenever the view lifecycle reaches CREATED again.
     */
    private fun initFlow() {
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                collectIcon()
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                collectFlash()
            }
        }
    }

    /**
     * Branches on isCompleted as it stands when this runs, so it must agree with checkLastRun's
     * result used by initViews.
     */
    override fun setupListeners() {
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                val filter = IntentFilter()
                filter.addAction("com.video.cleaner.android.intent.notify.main.process")
                // The null check keeps a second receiver from being registered while one is still
                // held.
                if (killReceiver == null) {
                    killReceiver = ProcessResultReceiver(this@PhoneCheckFragment)
                    context?.registerReceiver(killReceiver, filter)
                }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                if (killReceiver != null) {
                    context?.unregisterReceiver(killReceiver)
                    // Cleared so that the onCreate of the next view can register a new receiver.
                    killReceiver = null
                }
            }
        })
        // Observes the view lifecycle, so the three animations are cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                binding.DiphthongHelper.cancelAnimation()
                binding.TrimmingTurkish_3.cancelAnimation()
                binding.RequestProcess.cancelAnimation()
            }
        })
        // For example, 0.425 from TrimmingTurkish gives 42.5, which toInt truncates to 42.
        progressPercent = (BadStrings.TrimmingTurkish() * 100).toInt()
        if (isCompleted) {
            lifecycleScope.launch {
                // The receiver here is the fragment, not viewLifecycleOwner, so this loop follows
                // the fragment's own lifecycle.
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    showFinishedCheck()
                }
            }
        } else {
            // Counts from 1 to 100 over 8000 ms while the scan runs.
            memAnim(1, 100, 8000L)
            activity?.apply {
                val startIntent = Intent()
                startIntent.action = "com.video.cleanerandroid.intent.notify.sub.process"
                startIntent.putExtra("start_action", "start_white_list")
                sendBroadcast(startIntent)
                // Marks when the start broadcast was sent.
                lastKillTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * Sets the label and picks the JSON file for each mode: scanning shows the icon, optimizing
     * hides it. The chosen file is then loaded into DiphthongHelper and played from the start.
     */
    internal fun updateAnimation(isScan: Boolean) {
        if (isScan) {
            binding.imgIcon.visibility = View.VISIBLE
            binding.FieldTennis.text = getString(R.string.phone_scan)
            animationFile = "xclean_scan_large_file.json"
        } else {
            binding.imgIcon.visibility = View.GONE
            binding.FieldTennis.text = getString(R.string.text_optimizing)
            animationFile = "xclean_optimizing_boost.json"
        }
        if (!TextUtils.isEmpty(animationFile)) {
            binding.DiphthongHelper.setAnimation(animationFile)
            binding.DiphthongHelper.playAnimation()
        }
    }

    /**
     * Order matters: checkLastRun must set isCompleted before updateViews and the branch below
     * read it. Adding the back callback with viewLifecycleOwner removes it when the view is
     * destroyed.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backCallback)
        initFlow()
        checkLastRun()
        updateViews(isCompleted)
        if (isCompleted) {
            val tips = getString(R.string.complete_content_tips)
            setHeaderText(v4 = tips)
        } else {
            viewModel.DemoHybrid()
        }
    }

    /**
     * Runs requestKillProcess tied to the view lifecycle; it is restarted if that lifecycle
     * reaches CREATED again.
     */
    internal fun startKillProcess() {
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                requestKillProcess()
            }
        }
    }

    /**
     * Runs finishKillProcess with the same view-lifecycle binding as startKillProcess.
     */
    internal fun killProcessOk() {
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                finishKillProcess()
            }
        }
    }

    /**
     * Does nothing when start equals end or when duration is negative, so memAnim(5, 5, 1000)
     * starts no coroutine.
     */
    private fun memAnim(start: Int, end: Int, duration: Long) {
        if (start != end && duration >= 0L) {
            lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    animateMemory(start, end, duration)
                }
            }
        }
    }


}
