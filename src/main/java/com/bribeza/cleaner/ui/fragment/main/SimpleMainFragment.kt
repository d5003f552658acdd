/*
 * Fills a two-column grid of function entries and keeps a label list whose positions match the
 * adapter's, so a label can be mapped to the row to redraw. showSuggestions is the single refresh
 * path: the junk clean label updates the size text and animation on top, and every other label is
 * re-judged by needsRun and marked in the activity's shared stringList. It is called on creation,
 * on each return to the page, and whenever the temperature flow emits. Both view models are
 * activity-scoped, so marks and scan results are shared with the rest of the activity.
 */
package com.bribeza.cleaner.ui.fragment.main

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.video.cleaner.R
import com.bribeza.adapter.ItemAdapter
import com.bribeza.cleaner.base.BaseFragment
import com.bribeza.cleaner.databinding.FragmentSimpleMainBinding
import com.bribeza.cleaner.model.IconText
import com.bribeza.cleaner.model.formatCapacity
import com.bribeza.cleaner.model.phoneBoostItems
import com.bribeza.cleaner.repository.data.cache.EntersPromise
import com.bribeza.cleaner.repository.data.cache.FieldTennis
import com.bribeza.cleaner.util.NavigateUtils
import com.bribeza.cleaner.util.isFastClick
import com.bribeza.cleaner.util.scanner.CleanCache
import com.bribeza.cleaner.viewmodel.activity.MainViewModel
import com.bribeza.cleaner.viewmodel.activity.TempCpuViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The booster page of MainActivity: junk clean on top (fragment_simple_main), the phone boost,
 * CPU, battery and large-files entries below (DegreesSmaller) and the privacy agreement line.
 * A red dot marks the entries worth running now.
 */
class SimpleMainFragment : BaseFragment(R.layout.fragment_simple_main) {

    companion object {
        fun newInstance(): SimpleMainFragment {
            // An empty Bundle; the page reads no arguments.
            return SimpleMainFragment().apply { arguments = Bundle() }
        }
    }

    /**
     * Bound to the view BaseFragment inflates, so it can be used only while that view exists;
     * initExecutorsResume and showSuggestions return early otherwise.
     */
    private val binding: FragmentSimpleMainBinding by viewBinding(CreateMethod.BIND)
    val mainViewModel: MainViewModel by activityViewModels()
    val tempCpuViewModel: TempCpuViewModel by activityViewModels()

    private val adapter = ItemAdapter()
    /**
     * Filled from the same items list handed to the adapter, so index i here is adapter position
     * i.
     */
    private val functionLabels = mutableListOf<String>()

    override fun initViews(savedInstanceState: Bundle?) {
        val context = requireContext()
        binding.functionList.layoutManager = GridLayoutManager(context, 2)
        // Registered before items are set so each IconText already has a binder when the list
        // draws.
        adapter.register(IconText::class.java, DegreesSmaller(mainViewModel))
        binding.functionList.adapter = adapter
        val items = phoneBoostItems(context)
        functionLabels.addAll(items.map { it.key })
        adapter.setNewItems(items)
        binding.lottieClean.setOnClickListener { openJunkClean(it) }
        binding.junkCleanContent.setOnClickListener { openJunkClean(it) }
        updatePrivacyAgreement()
        // Spreads every entry label and adds the junk clean label, so all red dots and the junk
        // size are computed once at start.
        showSuggestions(*functionLabels.toTypedArray(), getString(R.string.function_junk_clean))
        collectFlows()
    }

    override fun setupListeners() {
    }

    private fun collectFlows() {
        lifecycleScope.launch { updateScanFileList(mainViewModel.currentScanner()) }
        lifecycleScope.launch { initFlowOnResume() }
        lifecycleScope.launch {
            // Collection restarts whenever the lifecycle reaches CREATED again and is cancelled
            // when it drops below it.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                cleanViewModel(this@SimpleMainFragment).cleanFlow().collect(CleanSink(this@SimpleMainFragment))
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // The emitted temperature itself is unused; each emission just re-judges the phone
                // boost and CPU cooler entries.
                boostViewModel(this@SimpleMainFragment).boostFlow().collect {
                    showSuggestions(getString(R.string.function_phone_boost), getString(R.string.function_cpu_cooler))
                }
            }
        }
        tempCpuViewModel.getTempFromCpuOrBat()
    }

    /**
     * Work for each return to the page (initFlowOnResume): the agreement line and every entry.
     */
    fun initExecutorsResume() {
        if (view == null) return
        updatePrivacyAgreement()
        showSuggestions(*functionLabels.toTypedArray(), getString(R.string.function_junk_clean))
    }

    /**
     * Recomputes the red dot of the entries with the given labels and redraws them; the junk clean
     * label refreshes the junk size on top.
     */
    fun showSuggestions(vararg labels: String) {
        val context = context ?: return
        for (label in labels) {
            // The junk clean label has no red dot; it only refreshes the size and animation on
            // top.
            if (label == context.getString(R.string.function_junk_clean)) {
                updateJunkCleanContent()
                continue
            }
            val index = functionLabels.indexOf(label)
            // Labels that are not entries on this page are skipped.
            if (index == -1) continue
            val marked = mainViewModel.stringList
            // The label is removed first and added back only if needsRun holds, so an entry that
            // no longer needs running loses its mark.
            marked.remove(label)
            if (needsRun(context, label)) marked.add(label)
            adapter.notifyItemChanged(index)
        }
    }

    private fun needsRun(context: Context, label: String): Boolean {
        return when (label) {
            context.getString(R.string.function_phone_boost) -> {
                val info = ActivityManager.MemoryInfo()
                (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
                // Used memory as a whole percent, in Long arithmetic, for example total 4000 and
                // available 1000 give 3000 * 100 / 4000 = 75, which is marked; the totalMem guard
                // avoids dividing by zero.
                info.totalMem > 0 && (info.totalMem - info.availMem) * 100 / info.totalMem >= 70
            }
            // readTemperature answers in the unit the user chose.
            context.getString(R.string.function_cpu_cooler) -> {
                val temperature = tempCpuViewModel.readTemperature()
                // A reading of 0 or less counts as none; otherwise 36 is the threshold, or 96 when
                // the unit symbol is the Fahrenheit one, so 38 in Celsius is marked.
                temperature > 0 && temperature >= if (EntersPromise.temperatureUnitSymbol() == "\u00baF") 96 else 36
            }
            context.getString(R.string.function_battery_saver) -> {
                val level = mainViewModel.batteryStatus.level
                // Levels 0 to 20 are marked, for example 15; a negative level such as -1 is not.
                level in 0..20
            }
            else -> false
        }
    }

    private fun updateJunkCleanContent() {
        var totalSize = 0L
        // Sums the lengths of every file cached for every CleanCache kind; with nothing cached the
        // total stays 0 and the plain junk clean label shows.
        for (cache in CleanCache.values()) {
            for (file in mainViewModel.cacheFor(cache)) {
                totalSize += file.length
            }
        }
        binding.junkCleanContent.text = if (totalSize > 0) {
            // The second argument is 1 above 1,048,576 bytes and 0 otherwise; size and unit are
            // joined with no space between them.
            formatCapacity(totalSize, if (totalSize > 1024 * 1024) 1 else 0).let { "${it.size}${it.unit}" }
        } else {
            getString(R.string.function_junk_clean)
        }
        val animation = if (mainViewModel.isScanning) "xclean_home_junk_scanning.json" else "xclean_home_junk.json"
        // The tag holds the animation now loaded, so the Lottie view is reloaded and restarted
        // only when the scanning state flips, not on every refresh.
        if (binding.lottieClean.tag != animation) {
            binding.lottieClean.tag = animation
            binding.lottieClean.setAnimation(animation)
            binding.lottieClean.playAnimation()
        }
    }

    private fun openJunkClean(view: View) {
        if (view.isFastClick()) return
        NavigateUtils.navigateCleanFunction(view.context, getString(R.string.function_junk_clean), "start_top")
    }

    private fun updatePrivacyAgreement() {
        if (!FieldTennis.isPrivacyAgreement()) {
            binding.tvPrivacyAgreement.visibility = View.GONE
            return
        }
        val context = context ?: return
        val privacy = context.getString(R.string.privacy_agreement)
        val statement = context.getString(R.string.privacy_agreement_statement)
        // When the statement does not contain the privacy text, the line shows without a link.
        val start = statement.indexOf(privacy)
        val label = SpannableString(statement)
        if (start != -1) {
            // The span covers start until start plus the privacy text's length, and
            // EXCLUSIVE_EXCLUSIVE keeps text typed at its edges from joining it.
            label.setSpan(PrivacyPolicySpan(context, this), start, start + privacy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.tvPrivacyAgreement.visibility = View.VISIBLE
        binding.tvPrivacyAgreement.text = label
        // Without LinkMovementMethod the clickable span would receive no taps.
        binding.tvPrivacyAgreement.movementMethod = LinkMovementMethod.getInstance()
    }
}

/** The view model whose temperature readings refresh the boost and CPU entries. */
internal fun boostViewModel(fragment: SimpleMainFragment): TempCpuViewModel = fragment.tempCpuViewModel

/**
 * Each temperature value re-judges the phone boost and CPU cooler entries.
 */
internal fun TempCpuViewModel.boostFlow(): Flow<Int> = temperatureFlow

/** The view model whose scan state refreshes the junk size. */
internal fun cleanViewModel(fragment: SimpleMainFragment): MainViewModel = fragment.mainViewModel

/**
 * Scan state changes go to CleanSink, the alias below.
 */
internal fun MainViewModel.cleanFlow(): Flow<Boolean> = scanningFlow

internal typealias CleanSink = InitFlowCollector
