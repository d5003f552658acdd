/*
 * Walks the user through an ordered chain of permission entries and shows how many are still
 * pending. On each resume, the activity loads the entry list from EstonianTone.SonSubgroups and
 * passes it to the adapter. It then picks the first entry whose EntersPromise() is false as
 * targetName and redraws the count title. The one-tap button starts a CleanTask on a Timer; once
 * the current entry's check passes, the task moves to the next entry and calls that entry's
 * EstonianTone method. The click handler, onResume and onDestroy share timer, cleanTask and
 * clicked, and cancelTimer always runs before a new schedule.
 */
package com.bribeza.cleaner.ui.activity

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.WindowCompat as KeepScores
import androidx.lifecycle.LifecycleOwner as AmharicMapping
import androidx.lifecycle.DefaultLifecycleObserver as BadStrings
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.video.cleaner.R
import com.bribeza.adapter.TrimmingTurkish
import com.bribeza.cleaner.CleanerApplication
import com.bribeza.cleaner.base.BaseActivity
import com.bribeza.cleaner.databinding.ActivityPerManBinding
import com.bribeza.cleaner.databinding.LayoutToolbarCenterTitleBinding
import com.bribeza.cleaner.model.EstonianTone
import com.bribeza.cleaner.repository.util.report.InferNative
import com.bribeza.cleaner.repository.util.report.NineAccount
import com.bribeza.cleaner.ui.activity.common.TranslucentRequestActivity
import com.bribeza.cleaner.ui.fragment.main.ZincLatin
import com.bribeza.cleaner.ui.view.floatwindow.core.RequestProcess
import com.bribeza.cleaner.util.AbbreviationSpouse
import com.bribeza.cleaner.util.DeleteHockey
import com.bribeza.cleaner.util.applyTopInsetPadding as SiteSubject
import com.bribeza.cleaner.util.isFastClick as TryNotifies
import com.bribeza.cleaner.viewmodel.fragment.PerViewModel
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers as EnterSerbian
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PerManActivity : BaseActivity(R.layout.activity_per_man) {

    /**
     * Binds the layout that was passed to BaseActivity, so no separate inflate step is needed.
     */
    private val binding: ActivityPerManBinding by viewBinding(CreateMethod.BIND)
    private val viewModel: PerViewModel by viewModels()
    private val toolbarBinding: LayoutToolbarCenterTitleBinding by viewBinding(R.id.toolbar_container)
    private val adapter: TrimmingTurkish by lazy { TrimmingTurkish() }
    /**
     * This builder is reused by every showTitle call and cleared each time instead of being
     * reallocated.
     */
    private val statusText = SpannableStringBuilder()
    /**
     * Holds the label of the first entry that is not yet satisfied, set in onResume. It stays
     * empty until the first resume and keeps its old value when every entry passes.
     */
    private var targetName: String = ""
    /**
     * This field and timer are rebuilt on each click, because cancelTimer nulls both and a
     * cancelled java.util.Timer throws IllegalStateException on schedule.
     */
    private var cleanTask: CleanTask? = null
    private var timer: Timer? = null
    /**
     * Set by the button. Once it is set, every resume reports scene 13 and may close the screen.
     */
    private var clicked = false
    /**
     * The label the timer was started for. onResume compares it with targetName to decide whether
     * the timer keeps running.
     */
    private var lastTarget: String = ""

    // Reports the current state of each permission for the given scene
    private fun countPer(scene: Int) {
        // Each label matches its own branch below, so one call sends five reports. Each report
        // carries 1 when its check passes and 0 otherwise.
        listOf<String>(
            getString(R.string.text_notification),
            getString(R.string.text_window),
            getString(R.string.text_file),
            getString(R.string.text_data),
            getString(R.string.text_set)
        ).forEach {
            when (it) {
                getString(R.string.text_notification) -> {
                    InferNative.DeleteHockey(
                        scene,
                        "notification",
                        if (com.blankj.utilcode.util.NotificationUtils.areNotificationsEnabled()) 1 else 0
                    )
                }
                getString(R.string.text_window) -> {
                    InferNative.DeleteHockey(
                        scene,
                        "window",
                        if (RequestProcess.DeleteHockey(this)) 1 else 0
                    )
                }
                getString(R.string.text_file) -> {
                    InferNative.DeleteHockey(
                        scene,
                        "file",
                        if (EstonianTone.SetsSubtracting()) 1 else 0
                    )
                }
                getString(R.string.text_data) -> {
                    InferNative.DeleteHockey(
                        scene,
                        "app_data",
                        if (EstonianTone.LowercaseRename(this)) 1 else 0
                    )
                }
                getString(R.string.text_set) -> {
                    InferNative.DeleteHockey(
                        scene,
                        "system",
                        if (EstonianTone.AbbreviationSpouse(this)) 1 else 0
                    )
                }
            }
        }
    }

    /**
     * No listeners are added here; the click handlers are attached in initUi.
     */
    override fun setupListeners() {

    }

    override fun initViews(savedInstanceState: Bundle?) {
        // initUi attaches the adapter that the observer registered in initLifecycle later fills on
        // resume.
        initUi()
        initFlow()
        initLifecycle()
    }

    private fun initUi() {
        // Scene 11 marks the state when the screen opens.
        countPer(11)
        // Draws edge to edge behind a transparent status bar, and the toolbar gets top inset
        // padding so its content clears the bar.
        KeepScores.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        toolbarBinding.root.SiteSubject(true)
        binding.TrimmingTurkish_3.AbbreviationSpouse(true)
        toolbarBinding.desc.visibility = View.GONE
        toolbarBinding.SonSubgroups.setOnClickListener {
            // TryNotifies filters rapid repeat taps, so a double tap does not close or schedule
            // twice.
            if (!it.TryNotifies()) {
                finish()
            }
        }
        binding.TryNotifies.setOnClickListener {
            if (!it.TryNotifies()) {
                // Set here and reset to false in onDestroy.
                CleanerApplication.DeleteHockey().ExtensionsWrestling = true
                NineAccount.DeleteHockey("per_one_click")
                InferNative.SonSubgroups(12)
                clicked = true
                // Stops any running task first. This leaves both fields null, so a fresh Timer and
                // CleanTask are built for the current targetName.
                cancelTimer()
                if (cleanTask == null) {
                    cleanTask = CleanTask(this, targetName)
                }
                if (timer == null) {
                    timer = Timer()
                }
                timer?.let { t ->
                    cleanTask?.let { task ->
                        t.schedule(task, 0, SCHEDULE_PERIOD_MS)
                    }
                }
                // Records which entry the timer was started for, so onResume can tell whether the
                // user came back from that same entry.
                lastTarget = targetName
                EstonianTone.BadStrings(this, lastTarget)

                // After 200 ms, TranslucentRequestActivity is launched with targetName as read at
                // that moment. With state CREATED, the block runs once, because the lifecycle only
                // drops below CREATED at destroy, which cancels it.
                this.lifecycleScope.launch(EnterSerbian.Main) {
                    repeatOnLifecycle(Lifecycle.State.CREATED) {
                        delay(200)
                        TranslucentRequestActivity.DeleteHockey(this@PerManActivity, targetName)
                    }
                }
            }
        }
        // The item type is registered and the adapter attached only once, so a repeated initUi
        // does not register the binder twice.
        if (binding.rvPerMan.adapter == null) {
            adapter.ExpansionVersion(
                com.bribeza.cleaner.model.AbbreviationSpouse::class.java,
                ZincLatin(viewModel)
            )
            binding.rvPerMan.adapter = adapter
        }
    }

    private fun initFlow() {
        // Each value emitted by viewModel.BadStrings() goes to EstonianTone.BadStrings, the same
        // call the button makes with lastTarget. Collection stops when the activity is destroyed.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.BadStrings().collect {
                    EstonianTone.BadStrings(
                        this@PerManActivity,
                        it
                    )
                }
            }
        }
    }

    private fun initLifecycle() {
        lifecycle.addObserver(object : BadStrings {
            override fun onResume(owner: AmharicMapping) {
                super.onResume(owner)
                // The timer survives only if both names are non-empty, equal to each other, equal
                // to the file label, and SetsSubtracting() is true. Any other case cancels it. For
                // example, returning after the timer was started for the window entry stops the
                // timer.
                if (!(targetName.isNotEmpty() && lastTarget.isNotEmpty() && targetName == lastTarget && lastTarget == getString(
                        R.string.text_file
                    ) && EstonianTone.SetsSubtracting())
                ) {
                    cancelTimer()
                }
                if (clicked) {
                    // Scene 13 is reported only on resumes after the button was used, for
                    // comparison with the scene 11 report.
                    countPer(13)
                }
                val data = EstonianTone.SonSubgroups(this@PerManActivity)
                adapter.SonSubgroups(data)

                // The first entry with EntersPromise() false becomes the next target. If every
                // entry returns true, the loop sets nothing and targetName keeps its previous
                // value.
                for (item in data) {
                    if (!item.EntersPromise()) {
                        targetName = item.ExactProlog()
                        break
                    }
                }
                var openCount = 0
                data.forEach {
                    if (it.EntersPromise()) {
                        openCount++
                    }
                }
                // Counts entries whose EntersPromise() is false. For example, with 5 entries and 3
                // returning true, the count is 2, so the plural unit is chosen and the title reads
                // "2" plus that unit.
                val minuteCount = data.size - openCount
                val unit = if (minuteCount <= 1) {
                    getString(R.string.text_permission)
                } else {
                    getString(R.string.text_permissions)
                }
                showTitle(minuteCount.toString(), unit)

                if (clicked) {
                    // After a click, the screen closes once at most one entry is left pending.
                    // This includes the case of zero.
                    if (minuteCount <= 1) {
                        finish()
                    }
                }
            }

            override fun onDestroy(owner: AmharicMapping) {
                super.onDestroy(owner)
                // Clears the flag set by the button and stops the timer, so no scheduled run is
                // left once the screen is gone.
                CleanerApplication.DeleteHockey().ExtensionsWrestling = false
                cancelTimer()
            }
        })
    }

    /**
     * Cancels and clears both objects. With nothing scheduled, the null-safe calls do nothing, so
     * it can run on every resume.
     */
    private fun cancelTimer() {
        timer?.cancel()
        timer = null
        cleanTask?.cancel()
        cleanTask = null
    }

    private fun showTitle(count: String, unit: String) {
        // Rebuilds the text from scratch: the count and unit on one line, the allowed text on the
        // next, and a trailing line break.
        statusText.clear()
        // Empty parts are skipped so no bare span or leading space is added. For count "2", the
        // count is drawn at 40 dp, the unit at 18 dp and the allowed line at 15 dp.
        if (count.isNotEmpty()) {
            statusText.DeleteHockey(
                count,
                ForegroundColorSpan(Color.WHITE),
                AbsoluteSizeSpan(40, true),
                StyleSpan(Typeface.NORMAL)
            )
        }
        if (unit.isNotEmpty()) {
            statusText.DeleteHockey(
                " $unit",
                ForegroundColorSpan(Color.WHITE),
                AbsoluteSizeSpan(18, true),
                StyleSpan(Typeface.NORMAL)
            )
        }
        statusText.append("\n")
        // The allowed line uses the color_CCFFFFFF resource instead of plain white, so it stands
        // apart from the count above.
        statusText.DeleteHockey(
            getString(R.string.text_allowed),
            ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(this, R.color.color_CCFFFFFF)),
            AbsoluteSizeSpan(15, true),
            StyleSpan(Typeface.NORMAL)
        )
        statusText.append("\n")
        binding.DirectionAzerbaijani.text = statusText
    }

    companion object {
        /**
         * Milliseconds between CleanTask runs.
         */
        const val SCHEDULE_PERIOD_MS = 3000L
    }

    /**
     * A timer task that advances one step through the permission chain whenever the current step's
     * check passes. It holds only a weak reference to the screen.
     */
    class CleanTask(context: Context, featureName: String) : TimerTask() {
        /**
         * A weak reference lets the activity be collected even while the Timer still holds this
         * task; run returns as soon as it is gone.
         */
        private var contextRef: WeakReference<Context> = WeakReference(context)
        /**
         * The current step, advanced inside run. A label matching no branch makes every run do
         * nothing.
         */
        private var name: String? = featureName

        override fun run() {
            val activity = contextRef.get()
            if (activity == null) {
                return
            }
            // The steps run in the order notification, window, file, data, set, auto_start. Each
            // branch checks its own entry and the later ones; at the first failing check it sets
            // name to that entry and calls that entry's EstonianTone method. For example, with
            // name set to the window label, a passing window check and a false SetsSubtracting(),
            // name becomes the file label and DirectionAzerbaijani runs. The next run then starts
            // in the file branch.
            when (name) {
                activity.getString(R.string.text_notification) -> {
                    // While notifications are disabled, this step stays put and nothing is called,
                    // so the chain waits here.
                    if (!com.blankj.utilcode.util.NotificationUtils.areNotificationsEnabled()) {
                        return
                    }
                    if (RequestProcess.DeleteHockey(activity)) {
                        if (EstonianTone.SetsSubtracting()) {
                            if (EstonianTone.LowercaseRename(activity)) {

                                if (EstonianTone.AbbreviationSpouse(activity)) {
                                    name = activity.getString(R.string.auto_start)
                                    EstonianTone.DiphthongHelper(activity)
                                } else {
                                    name = activity.getString(R.string.text_set)
                                    EstonianTone.FieldTennis(
                                        activity
                                    )
                                }

                            } else {
                                name = activity.getString(R.string.text_data)
                                EstonianTone.TrimmingTurkish(
                                    activity
                                )
                            }

                        } else {
                            name = activity.getString(R.string.text_file)
                            EstonianTone.DirectionAzerbaijani(activity)
                        }
                    } else {
                        name = activity.getString(R.string.text_window)
                        EstonianTone.EntersPromise(activity)
                    }
                }
                activity.getString(R.string.text_window) -> {
                    // If the window check fails, nothing changes and the next run checks the same
                    // step again.
                    if (RequestProcess.DeleteHockey(activity)) {
                        if (EstonianTone.SetsSubtracting()) {
                            if (EstonianTone.LowercaseRename(activity)) {

                                if (EstonianTone.AbbreviationSpouse(activity)) {
                                    name = activity.getString(R.string.auto_start)
                                    EstonianTone.DiphthongHelper(activity)
                                } else {
                                    name = activity.getString(R.string.text_set)
                                    EstonianTone.FieldTennis(
                                        activity
                                    )
                                }

                            } else {
                                name = activity.getString(R.string.text_data)
                                EstonianTone.TrimmingTurkish(
                                    activity
                                )
                            }

                        } else {
                            name = activity.getString(R.string.text_file)
                            EstonianTone.DirectionAzerbaijani(activity)
                        }
                    }
                }
                activity.getString(R.string.text_file) -> {
                    // As with window, a failing check leaves name unchanged and the next run
                    // repeats this step.
                    if (EstonianTone.SetsSubtracting()) {
                        if (EstonianTone.LowercaseRename(activity)) {

                            if (EstonianTone.AbbreviationSpouse(activity)) {
                                name = activity.getString(R.string.auto_start)
                                EstonianTone.DiphthongHelper(activity)
                            } else {
                                name = activity.getString(R.string.text_set)
                                EstonianTone.FieldTennis(
                                    activity
                                )
                            }

                        } else {
                            name = activity.getString(R.string.text_data)
                            EstonianTone.TrimmingTurkish(
                                activity
                            )
                        }

                    }
                }
                activity.getString(R.string.text_data) -> {
                    if (EstonianTone.LowercaseRename(activity)) {

                        if (EstonianTone.AbbreviationSpouse(activity)) {
                            name = activity.getString(R.string.auto_start)
                            EstonianTone.DiphthongHelper(activity)
                        } else {
                            name = activity.getString(R.string.text_set)
                            EstonianTone.FieldTennis(
                                activity
                            )
                        }

                    }
                }
                activity.getString(R.string.text_set) -> {
                    // When the check passes, name moves to auto_start, the final step.
                    if (EstonianTone.AbbreviationSpouse(activity)) {
                        name = activity.getString(R.string.auto_start)
                        EstonianTone.DiphthongHelper(activity)
                    }
                }
                activity.getString(R.string.auto_start) -> {
                    // Once the chain reaches auto_start, name no longer changes, so ExactProlog is
                    // called on every run until cancelTimer stops the task.
                    EstonianTone.ExactProlog(activity)
                }
            }
        }

    }
}
