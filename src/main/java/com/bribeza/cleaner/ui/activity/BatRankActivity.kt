/*
 * Shows the device's battery percentage above a list of apps and lets the user pick some or all of
 * them for optimizing, then opens CompleteActivity. Data reaches the list through collectors
 * started in initFlow and setupListeners, each running under repeatOnLifecycle(CREATED), so each
 * is cancelled only when the activity is destroyed. Those collectors work through the public
 * aliases and step methods near the top, which forward to the private bindings, counters and view
 * helpers. Selection lives in viewModel.TsLoader(), and the select-all box and optimize button are
 * both derived from its size compared with the adapter's item count minus excludedCount.
 */
package com.bribeza.cleaner.ui.activity

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.BatteryManager
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.activity.viewModels
import androidx.core.view.WindowCompat as KeepScores
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import by.kirich1409.viewbindingdelegate.viewBinding

import com.blankj.utilcode.util.SizeUtils as LimitFloating
import com.video.cleaner.R
import com.bribeza.adapter.TrimmingTurkish
import com.bribeza.cleaner.base.BaseActivity
import com.bribeza.cleaner.databinding.ActivityBatteryRankBinding
import com.bribeza.cleaner.databinding.FragmentCoolerCheckBinding
import com.bribeza.cleaner.databinding.LayoutToolbarCenterTitleBinding
import com.bribeza.cleaner.model.DeleteHockey
import com.bribeza.cleaner.model.SonSubgroups
import com.bribeza.cleaner.repository.util.report.BadStrings
import com.bribeza.cleaner.repository.util.report.LowercaseRename
import com.bribeza.cleaner.ui.fragment.function.check.FieldTennis
import com.bribeza.cleaner.ui.fragment.function.check.GenreAdverb
import com.bribeza.cleaner.util.AbbreviationSpouse
import com.bribeza.cleaner.util.DeleteHockey
import com.bribeza.cleaner.util.SetsSubtracting
import com.bribeza.cleaner.util.applyTopInsetPadding as SiteSubject
import com.bribeza.cleaner.util.isFastClick as TryNotifies
import com.bribeza.cleaner.viewmodel.activity.AppManViewModel

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator as VoltsEncoded

import kotlinx.coroutines.Dispatchers as EnterSerbian
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.math.abs

class BatRankActivity : BaseActivity(R.layout.activity_battery_rank) {

    /**
     * Read lazily from the launching intent and falls back to an empty string when the extra is
     * absent.
     */
    private val cleanFunction by lazy {
        intent.getStringExtra("clean_function") ?: ""
    }
    /**
     * Falls back to "start_top" when absent; it is reported on start and passed on unchanged to
     * CompleteActivity.
     */
    private val from by lazy {
        intent.getStringExtra("origin_source") ?: "start_top"
    }

    /**
     * Obtained through viewModels(), so it outlives configuration changes; its TsLoader() list is
     * the selection that select-all fills and optimize acts on.
     */
    internal val viewModel: AppManViewModel by viewModels()
    private val toolbarBinding: LayoutToolbarCenterTitleBinding by viewBinding(R.id.toolbar_container)
    internal val binding: ActivityBatteryRankBinding by viewBinding()
    /**
     * Bound to the kill_view include, so it and the aliases scanBinding and headerBinding all
     * point at the same views.
     */
    private val killBinding: FragmentCoolerCheckBinding by viewBinding(R.id.kill_view)
    private var lastElapsed: Long = 0L
    /**
     * Set only by saveLastScan and cleared by nothing in this class, so once a kill starts both
     * the toolbar back arrow and the system back key are ignored.
     */
    private var blockBack: Boolean = false
    /**
     * Number of adapter rows that are not apps; every app count in this class is the adapter size
     * minus this value.
     */
    private var excludedCount: Int = 0

    internal val adapter: TrimmingTurkish by lazy {
        TrimmingTurkish()
    }

    /**
     * Reused buffer that setBatteryText clears before each rebuild, so old spans never pile up.
     */
    private val titleText = SpannableStringBuilder()

    // State and steps under the names the collectors use.

    /** The title rows counted by the list collector; select-all leaves them out. */
    var doneCount: Int
        get() = excludedCount
        set(value) {
            excludedCount = value
        }
    /**
     * Read-only view of the same counter that doneCount writes.
     */
    val headerCount get() = excludedCount
    val mViewModel get() = viewModel
    val scanBinding get() = killBinding
    val contentBinding get() = binding
    val headerBinding get() = killBinding
    var lastRefreshTime = 0L
    val lastScanTime get() = lastElapsed

    /** Records when the kill started; back is blocked until the result opens. */
    fun saveLastScan(time: Long) {
        lastElapsed = time
        blockBack = true
    }

    /**
     * True shows the progress views; false switches to the optimizing animation and tips.
     */
    fun setScanning(scanning: Boolean) = setLoadingState(scanning)

    fun setResultVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden container takes no layout space.
        binding.flKill.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun updateScanInfo(tips: String) {
        killBinding.tvTips.text = tips
    }

    /**
     * Starts CompleteActivity and finishes this one, so the blocked back key no longer matters.
     */
    fun showResult() = openCleanComplete()

    fun updateSelection(allChecked: Boolean) = updateCheckbox(allChecked)

    /**
     * The button's state comes from the size of viewModel.TsLoader(), so the enabled argument does
     * not change the outcome.
     */
    fun updateOptimizeButton(enabled: Boolean) = updateOptimizeButton()

    /** "N apps are draining the battery" under the battery figure. */
    fun refreshSummary() = setTipText(
        disabled = getString(R.string.battery_consuming_app, "${adapter.BadStrings().size - excludedCount}")
    )

    /**
     * Order matters little: the button reads the selection and the summary reads the adapter size,
     * and both reflect current state.
     */
    fun refreshTitle() {
        updateOptimizeButton()
        refreshSummary()
    }
    /**
     * Separate buffer for the line under the battery figure, rebuilt by setTipText.
     */
    private val subtitleText = SpannableStringBuilder()

    override fun initViews(savedInstanceState: Bundle?) {
        // Reports the start together with the origin source before any views are set up.
        LowercaseRename.SonSubgroups("bat_rank_start", from)
        BadStrings.DeleteHockey(25)
        // Collectors are launched before the toolbar and list are configured; repeatOnLifecycle
        // suspends until the lifecycle reaches CREATED.
        initFlow()
        setupToolbar()
        setupRecycler()
    }

    private fun setupToolbar() {
        // Lets content draw behind the status bar, which is made transparent on the next line.
        KeepScores.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        toolbarBinding.root.SiteSubject(true)
        binding.RequestProcess.AbbreviationSpouse(true)
        toolbarBinding.RequestProcess.visibility = View.GONE

        // Same exit path as onBackPressed: rapid repeat clicks and a running kill are ignored,
        // otherwise it reports and finishes.
        toolbarBinding.back.setOnClickListener {
            if (it.TryNotifies()) return@setOnClickListener
            if (blockBack) return@setOnClickListener
            BadStrings.DeleteHockey(28)
            finish()
        }

        // Only reachable with at least one selected app, because updateOptimizeButton disables the
        // button when the selection is empty.
        binding.AbbreviationSpouse.setOnClickListener {
            if (it.TryNotifies()) return@setOnClickListener
            BadStrings.DeleteHockey(26)
            viewModel.TsLoader().forEach {
                it.isSelect = true
            }
            viewModel.AuthorizationExpanding("battery_rank")
        }
        binding.all.setOnClickListener {
            if (it.TryNotifies()) return@setOnClickListener

            // Selects all unless every app is already selected. Example: 6 adapter rows,
            // excludedCount 1, so 5 apps; 3 selected gives 3 != 5, so select all; with 5 selected
            // it deselects all.
            val isCheckAll = viewModel.TsLoader().size != adapter.BadStrings().size - excludedCount
            for (i in 0 until adapter.BadStrings().size) {
                if (adapter.BadStrings()[i] is DeleteHockey) {
                    (adapter.BadStrings()[i] as DeleteHockey).VoltsEncoded(isCheckAll)
                }
            }
            // Every row's check state may have changed, so the whole list is redrawn rather than
            // single items.
            adapter.notifyDataSetChanged()
            updateCheckbox(isCheckAll)
            // The selection is rebuilt from scratch, so afterwards it holds either every
            // DeleteHockey row or nothing, never duplicates.
            viewModel.TsLoader().clear()
            if (isCheckAll) {
                adapter.BadStrings().forEach {
                    if (it is DeleteHockey) {
                        viewModel.TsLoader().add(it)
                    }
                }
            }
            updateOptimizeButton()
        }
    }

    /**
     * Text is reset on every call; an empty selection gets the lighter tint and a disabled button,
     * one or more selected apps the stronger tint and an enabled one.
     */
    fun updateOptimizeButton() {
        binding.AbbreviationSpouse.text = getString(R.string.optimize)
        if (viewModel.TsLoader().size > 0) {
            binding.AbbreviationSpouse.backgroundTintList = ColorStateList.valueOf(
                androidx.core.content.ContextCompat.getColor(this, R.color.color_367AF6)
            )
            binding.AbbreviationSpouse.isEnabled = true
        } else {
            binding.AbbreviationSpouse.backgroundTintList = ColorStateList.valueOf(
                    androidx.core.content.ContextCompat.getColor(this, R.color.color_87AFF7)
                )
            binding.AbbreviationSpouse.isEnabled = false
        }
    }

    /**
     * Each collector runs in its own coroutine so a suspended collection cannot hold up the
     * others. With CREATED as the target state, each block starts once and is cancelled only on
     * destroy.
     */
    private fun initFlow() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                loadFlowOne()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                loadFlowTwo()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                loadFlowThree()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                loadFlowFour()
            }
        }
    }

    override fun onBackPressed() {
        // Mirrors the toolbar back arrow: silently ignored while a kill is running.
        if (blockBack) return
        BadStrings.DeleteHockey(28)
        finish()
    }

    private fun openCleanComplete() {
        // Passes the battery-usage label rather than the incoming cleanFunction, together with the
        // original source.
        startActivity(Intent(this@BatRankActivity, CompleteActivity::class.java).apply {
            putExtra(
                "clean_function",
                getString(R.string.function_battery_usage)
            )
            putExtra("origin_source", from)
        })
        // Finishing here means back from the result screen does not return to this list.
        finish()
    }

    private fun batteryLevel(): Int {
        val bm =
            getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // BATTERY_PROPERTY_CAPACITY is a percentage; abs keeps a negative reading from showing a
        // minus sign.
        return abs(bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY))
    }

    /**
     * Builds the value at 40dp and the unit at 18dp in white, then the title at 15dp in
     * translucent white. Example: level 80 with unit "%" gives "80 %", a line break, the title and
     * a trailing line break. Empty parts are skipped, and the break after the unit appears only
     * when a unit is given.
     */
    private fun setBatteryText(value: String, unit: String, title: String) {
        titleText.clear()
        if (value.isNotEmpty()) {
            titleText.DeleteHockey(
                value, arrayOf<Any>(ForegroundColorSpan(Color.WHITE),
                AbsoluteSizeSpan(40, true),
                StyleSpan(Typeface.NORMAL)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (unit.isNotEmpty()) {
            titleText.DeleteHockey(
                " $unit", arrayOf<Any>(ForegroundColorSpan(Color.WHITE),
                AbsoluteSizeSpan(18, true),
                StyleSpan(Typeface.NORMAL)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            titleText.append("\n")
        }
        if (title.isNotEmpty()) {
            titleText.DeleteHockey(title,
                arrayOf<Any>(ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(this, R.color.color_CCFFFFFF)),
                AbsoluteSizeSpan(15, true),
                StyleSpan(Typeface.NORMAL)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        titleText.append("\n")
        binding.title.text = titleText
    }

    private fun setupRecycler() {
        binding.DirectionAzerbaijani.clipToOutline = true
        // Clips the list to the outline SetsSubtracting builds from 30dp converted to pixels.
        binding.DirectionAzerbaijani.outlineProvider = SetsSubtracting(LimitFloating.dp2px(30f))
        // Items and binders are registered only while the list has no adapter, so a second call
        // does not reset the loaded rows.
        if(binding.DirectionAzerbaijani.adapter == null){
            // The list starts with a single checked SonSubgroups header; collectors add the app
            // rows later.
            adapter.SonSubgroups(createItems(this, true))
            adapter.ExpansionVersion(SonSubgroups::class.java, GenreAdverb())
            adapter.ExpansionVersion(DeleteHockey::class.java, FieldTennis(viewModel, com.bribeza.cleaner.repository.data.cache.SonSubgroups.SetsSubtracting()))
            // The loaded list's title row comes from the view model as AppTitleBean.
            adapter.ExpansionVersion(com.bribeza.cleaner.model.AppTitleBean::class.java, com.bribeza.cleaner.ui.fragment.function.check.HeaderItemBinder())
            binding.DirectionAzerbaijani.adapter = adapter
        }
        binding.DirectionAzerbaijani.itemAnimator = VoltsEncoded().apply {
            // Turning off change animations stops rows from cross-fading when select-all redraws
            // the whole list.
            supportsChangeAnimations = false
            addDuration = 300L
        }
    }

    private fun createItems(context: Context, checked: Boolean): List<Any> {
        return listOf(SonSubgroups(context.getString(R.string.bat_usage), checked))
    }

    override fun setupListeners() {
        // The percentage is read once here; it does not update while the screen is open.
        val level = batteryLevel()
        setBatteryText(level.toString(), "%", getString(R.string.power_left))
        StringBuilder().append("initData getIsHasUsagePer:")
            .append(com.bribeza.cleaner.repository.data.cache.SonSubgroups.SetsSubtracting())
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                loadBatteryData()
            }
        }
        // Suspends until lifecycleScope is cancelled on destroy; the finally block then calls
        // releaseBatteryData under NonCancellable so that its suspending work can run despite the
        // cancellation.
        lifecycleScope.launch(EnterSerbian.Main){
            try {
                awaitCancellation()
            } finally {
                withContext(NonCancellable) {
                    releaseBatteryData()
                }
            }
        }

    }

    /**
     * The two states are exact opposites. Each false call sets the animation asset again and
     * restarts playback.
     */
    private fun setLoadingState(loading: Boolean) {
        if (loading) {
            killBinding.TrimmingTurkish_3.visibility = View.VISIBLE
            killBinding.DiphthongHelper.visibility = View.VISIBLE
            killBinding.tvNum.visibility = View.VISIBLE
            killBinding.lottieBig.visibility = View.GONE
            killBinding.tvTips.visibility = View.GONE
            killBinding.RequestProcess.visibility = View.GONE
        } else {
            killBinding.TrimmingTurkish_3.visibility = View.GONE
            killBinding.DiphthongHelper.visibility = View.GONE
            killBinding.tvNum.visibility = View.GONE
            killBinding.lottieBig.visibility = View.VISIBLE
            killBinding.lottieBig.setAnimation("xclean_optimizing_battery.json")
            killBinding.lottieBig.playAnimation()
            killBinding.tvTips.visibility = View.VISIBLE
            killBinding.RequestProcess.visibility = View.VISIBLE
        }
    }

    private fun updateCheckbox(checked: Boolean) {
        // getDrawable can return null, which is why the following bounds call is null-safe.
        val icon = androidx.core.content.ContextCompat.getDrawable(
            this,
            if (checked) R.mipmap.xclean_check_box_selected else R.mipmap.xclean_check_box_default
        )
        icon?.setBounds(0, 0, LimitFloating.dp2px(22f), LimitFloating.dp2px(22f))

        // The icon goes in the top slot, above the button's text.
        binding.all.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null)
    }

    /**
     * Prefix and disabled text are white, enabled and suffix text yellow, all at 16dp; a space
     * follows prefix and suffix only when they are present. refreshSummary passes only disabled,
     * e.g. 6 rows with excludedCount 1 puts "5" into battery_consuming_app.
     */
    private fun setTipText(prefix: String = "", enabled: String = "", suffix: String = "", disabled: String) {
        subtitleText.clear()
        if (prefix.isNotEmpty()) {
            subtitleText.DeleteHockey(
                prefix, arrayOf<Any>(ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(this, R.color.white)),
                AbsoluteSizeSpan(16, true),
                StyleSpan(Typeface.NORMAL)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            subtitleText.append(" ")
        }
        if (enabled.isNotEmpty()) {
            subtitleText.DeleteHockey(
                enabled, arrayOf<Any>(ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(this, R.color.color_FFD92A)),
                AbsoluteSizeSpan(16, true),
                StyleSpan(Typeface.NORMAL)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (suffix.isNotEmpty()) {
            subtitleText.DeleteHockey(
                " $suffix", arrayOf<Any>(ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(this, R.color.color_FFD92A)),
                AbsoluteSizeSpan(16, true),
                StyleSpan(Typeface.NORMAL)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            subtitleText.append(" ")
        }
        if (disabled.isNotEmpty()) {
            subtitleText.DeleteHockey(
                disabled, arrayOf<Any>(ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(this, R.color.white)),
                AbsoluteSizeSpan(16, true),
                StyleSpan(Typeface.NORMAL)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvLeft.text = subtitleText
    }
}
