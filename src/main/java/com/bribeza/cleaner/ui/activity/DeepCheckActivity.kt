/*
 * Shows a deep-acceleration screen. It has a header with the used-memory percentage, a rounded
 * list with a header row followed by checkable app rows, a select-all toggle, an accelerate
 * button, and a kill view that switches between scan and result states. initViews starts six flow
 * collectors, wires the buttons and builds the list, while setupListeners reads memory use and
 * starts collectInitData; those collector functions drive the screen through the public setters
 * and small accessor methods here. The selection lives in viewModel.selectedItems and must stay in
 * step with each AppItem's checked flag. While isCleaning is true, both back paths do nothing.
 */
package com.bribeza.cleaner.ui.activity

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.SizeUtils
import com.video.cleaner.R
import com.bribeza.adapter.MultiTypeAdapter
import com.bribeza.cleaner.base.BaseActivity
import com.bribeza.cleaner.databinding.ActivityDeepCheckBinding
import com.bribeza.cleaner.databinding.FragmentCoolerCheckBinding
import com.bribeza.cleaner.databinding.LayoutToolbarCenterTitleBinding
import com.bribeza.cleaner.model.AppItem
import com.bribeza.cleaner.model.HeaderItem
import com.bribeza.cleaner.repository.util.report.ReportHelper
import com.bribeza.cleaner.ui.fragment.function.check.AppItemBinder
import com.bribeza.cleaner.ui.fragment.function.check.HeaderItemBinder
import com.bribeza.cleaner.util.CornerOutlineProvider
import com.bribeza.cleaner.util.MemoryUtils
import com.bribeza.cleaner.util.appendSpans
import com.bribeza.cleaner.util.applyNavBarPadding
import com.bribeza.cleaner.util.applyStatusBarPadding
import com.bribeza.cleaner.util.isFastClick
import com.bribeza.cleaner.viewmodel.activity.AppManViewModel
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator as VoltsEncoded
import kotlinx.coroutines.launch

class DeepCheckActivity : BaseActivity(R.layout.activity_deep_check) {

    internal val binding by viewBinding(ActivityDeepCheckBinding::class.java)
    /**
     * Bound to the included layout with id toolbar_container rather than the activity root, so
     * only that subtree's views are reachable here.
     */
    private val toolbarBinding by viewBinding(LayoutToolbarCenterTitleBinding::class.java, R.id.toolbar_container)
    /**
     * Bound to the included kill_view layout; showContent, setSelectedCount and setMemoryText
     * write into it, and SuggestedEffect hands it to the collectors.
     */
    private val killBinding by viewBinding(FragmentCoolerCheckBinding::class.java, R.id.kill_view)

    internal val viewModel: AppManViewModel by viewModels()

    /**
     * Number of adapter rows that are not AppItems, kept in sync through processedCount;
     * select-all subtracts it from the item count to get the number of selectable apps.
     */
    private var headerCount = 0
    private var totalBytes = 0L
    /**
     * Whole percent of memory in use, set once in setupListeners and read back through
     * ListKibibits.
     */
    private var usedPercent = 0
    /**
     * Locks both back paths while true; set only through DirectoriesCoder, which inverts its
     * argument, so DirectoriesCoder(false) locks the screen.
     */
    private var isCleaning = false

    companion object{
        const val ZERO_PERCENT = "0.00"

        // Accessors for the visibility collector (DeepCheckCollector).
        fun ProviderChecker(activity: DeepCheckActivity) = activity.viewModel
        fun NotifyLicense(activity: DeepCheckActivity) = activity.binding
    }

    // State and steps under the names the collectors use.

    /** When the app list started loading, for the scan duration reports. */
    var startTime = 0L

    /** When the kill started, for the 4 s minimum of the kill animation. */
    private var killStartTime = 0L

    /** The title rows counted by the item collector; select-all leaves them out. */
    var processedCount: Int
        get() = headerCount
        set(value) {
            headerCount = value
        }

    fun updateSummary() = updateButton()

    fun setActionEnabled(allChecked: Boolean) = updateCheckBox(allChecked)

    fun FlushBecame(time: Long) {
        killStartTime = time
    }

    /**
     * Returns the time stored by FlushBecame, so a caller can measure how long the kill animation
     * has already run.
     */
    fun RowingHanging() = killStartTime

    /**
     * Exposes the percentage computed in setupListeners; it is 0 if read before that runs.
     */
    fun ListKibibits() = usedPercent

    fun SuggestedEffect() = killBinding

    /** Back and the buttons are locked while the selected apps are stopped. */
    fun DirectoriesCoder(canClick: Boolean) {
        isCleaning = !canClick
    }


    /**
     * One builder per text, cleared and refilled on each call and then assigned as that view's
     * text, so no stale spans from an earlier call remain.
     */
    private val titleBuilder = SpannableStringBuilder()

    private val countBuilder = SpannableStringBuilder()

    private val memoryBuilder = SpannableStringBuilder()

    /**
     * Falls back to "start_top" when the launching intent has no origin_source extra; the value is
     * forwarded unchanged to the complete page.
     */
    private val originSource: String by lazy { intent.getStringExtra("origin_source") ?: "start_top" }

    internal val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The collectors are started before the listeners and the recycler are set up, so any flow
        // value that arrives refers to views that the same call configures right after.
        observeFlows()
        initListeners()
        initRecycler()
    }

    override fun setupListeners() {
        // The ratio is scaled and truncated, not rounded: a ratio of 0.734 gives 73, and 0.999
        // gives 99.
        usedPercent = (MemoryUtils.usedRatio() * 100).toInt()
        setHeaderText("$usedPercent", "%",  getString(R.string.used_memory))
        // With the CREATED state this block runs from creation until destroy and is cancelled
        // then, so the initial load is tied to the activity's life.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                collectInitData(this@DeepCheckActivity)
            }
        }
    }

    private fun observeFlows() {
        // Each collector gets its own coroutine, so one that suspends for a long time does not
        // hold up the others; putting them in one block would run them one after another.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                collectFlow1(this@DeepCheckActivity)
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                collectFlow2(this@DeepCheckActivity)
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                collectFlow3(this@DeepCheckActivity)
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                collectFlow4(this@DeepCheckActivity)
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                collectFlow5(this@DeepCheckActivity)
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                collectFlow6(this@DeepCheckActivity)
            }
        }

        // Only onDestroy adds behaviour: it stops the Lottie animation so it does not keep running
        // once the activity is gone. The other overrides just call super.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) { super.onCreate(owner) }
            override fun onStart(owner: LifecycleOwner) { super.onStart(owner) }
            override fun onResume(owner: LifecycleOwner) { super.onResume(owner) }
            override fun onPause(owner: LifecycleOwner) { super.onPause(owner) }
            override fun onStop(owner: LifecycleOwner) { super.onStop(owner) }
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                binding.lottieView.cancelAnimation()
            }
        })
    }

    private fun initListeners() {
        // Lets content draw behind the system bars; the padding helpers below then push the
        // toolbar below the status bar and the bottom space above the navigation bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        toolbarBinding.root.applyStatusBarPadding(true)
        binding.bottomSpace.applyNavBarPadding(true)
        toolbarBinding.toolbarDivider.visibility = View.GONE
        toolbarBinding.backButton.setOnClickListener{
            if (it.isFastClick()) return@setOnClickListener
            // Leaving is ignored while apps are being stopped, matching onBackPressed.
            if (isCleaning) return@setOnClickListener

            ReportHelper.report(42, column = "tool")
            finish()
        }

        binding.cleanButton.setOnClickListener{
            if (it.isFastClick()) return@setOnClickListener
            // Sums size() of every selected item times 1024 for the report value; for two items
            // with sizes 3 and 5 it reports 3072 + 5120 = 8192. The actual work starts from the
            // "deep_boost" action sent to the view model.
            var memory = 0
            viewModel.selectedItems.forEach {
                memory = (memory + it.size() * 1024).toInt()
            }
            ReportHelper.report(41, column = "tool", value = memory.toLong())
            viewModel.setAction("deep_boost")
        }

        binding.selectAllView.setOnClickListener{
            if (it.isFastClick()) return@setOnClickListener

            // Select everything unless all app items are already selected
            val currentSelectSize = viewModel.selectedItems.size
            // Example: 1 header and 5 apps with 3 selected gives 3 != 5, so everything becomes
            // checked; with all 5 selected the states match, so everything is unchecked and the
            // selection ends up empty.
            val checkedSize = adapter.items.size - headerCount
            val newState = currentSelectSize != checkedSize
            for (i in adapter.items.indices) {
                val item = adapter.items[i]
                if (item is AppItem) {
                    item.setChecked(newState)
                }
            }
            // The rows' checked flags change in place, so the whole list is redrawn; change
            // animations are turned off in initRecycler, so this does not flash.
            adapter.notifyDataSetChanged()

            updateCheckBox(newState)
            // The selection is rebuilt from the adapter rather than edited, so it holds exactly
            // the AppItems just checked and no duplicates.
            viewModel.selectedItems.clear()
            if (newState) {
                for (item in adapter.items) {
                    if (item is AppItem) {
                        viewModel.selectedItems.add(item)
                    }
                }
            }
            updateButton()
        }
    }

    fun setHeaderText(
        number: String,
        unit: String,
        description: String
    ) {
        // The text is built as number, space and unit on the first line, then the description,
        // each ending in a newline that is always appended. For example ("73", "%", text) gives
        // "73 %" at 40 and 18 dp, then the text at 15 dp; the true flag makes the sizes dp.
        titleBuilder.clear()
        if (number.isNotEmpty()) {
            appendSpans(
                titleBuilder, number,
                arrayOf<Any>(
                    ForegroundColorSpan(Color.WHITE),
                    AbsoluteSizeSpan(40, true),
                    StyleSpan(Typeface.NORMAL)
                ),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (unit.isNotEmpty()) {
            appendSpans(
                titleBuilder, " $unit",
                arrayOf<Any>(
                    ForegroundColorSpan(Color.WHITE),
                    AbsoluteSizeSpan(18, true),
                    StyleSpan(Typeface.NORMAL)
                ),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        titleBuilder.append("\n")
        if(description.isNotEmpty()) {
            appendSpans(
                titleBuilder, description,
                arrayOf<Any>(
                    ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_CCFFFFFF)),
                    AbsoluteSizeSpan(15, true),
                    StyleSpan(Typeface.NORMAL)
                ),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        titleBuilder.append("\n")
        binding.titleView.text = titleBuilder
    }

    fun openCompletePage(description: String) {
        val intent = Intent(this, CompleteActivity::class.java)
        intent.putExtra("clean_function", getString(R.string.deep_acceleration))
        intent.putExtra("complete_function_content", description)
        intent.putExtra("origin_source",originSource)
        startActivity(intent)
        finish()
    }

    fun showContent(boolean: Boolean) {
        // True shows the scanning state (animation, icon and memory line) and hides the result
        // state (icon, count and footer); false does the reverse, so exactly one group is visible.
        if (boolean) {
            killBinding.let {
                it?.scanLottie?.visibility = View.VISIBLE
                it?.scanIcon?.visibility = View.VISIBLE
                it?.memoryText?.visibility = View.VISIBLE
                it?.resultIcon?.visibility = View.GONE
                it?.countText?.visibility = View.GONE
                it?.resultFooter?.visibility = View.GONE
            }
        } else {
            killBinding.let {
                it?.scanLottie?.visibility = View.GONE
                it?.scanIcon?.visibility = View.GONE
                it?.memoryText?.visibility = View.GONE
                it?.resultIcon?.visibility = View.VISIBLE
                it?.countText?.visibility = View.VISIBLE
                it?.resultFooter?.visibility = View.VISIBLE
            }
        }
    }

    fun setSelectedCount(count: Int) {
        countBuilder.clear()
        if (count.toString().isNotEmpty()) {
            appendSpans(
                countBuilder, "$count",
                arrayOf<Any>(
                    ForegroundColorSpan(Color.WHITE),
                    AbsoluteSizeSpan(50, true),
                    StyleSpan(Typeface.NORMAL)
                ),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        countBuilder.append(" ")
        // Only counts above 1 take the plural string, so 0 and 1 both use lower_app; for example 3
        // renders as a 50 dp "3", a space and lower_apps at 35 dp.
        if (count > 1) {
            val text =  getString(R.string.lower_apps)
            appendSpans(
                countBuilder, text,
                arrayOf<Any>(
                    ForegroundColorSpan(Color.WHITE),
                    AbsoluteSizeSpan(35, true),
                    StyleSpan(Typeface.NORMAL)
                ),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            val text = getString(R.string.lower_app)
            appendSpans(
                countBuilder, text,
                arrayOf<Any>(
                    ForegroundColorSpan(Color.WHITE),
                    AbsoluteSizeSpan(35, true),
                    StyleSpan(Typeface.NORMAL)
                ),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        killBinding.countText.text = countBuilder
    }

    fun buildItems(context: Context, isScanning: Boolean): List<Any> {
        // The starting list is a single header row with no apps; the scanning flag is passed
        // through to the header binder.
        return listOf(
            HeaderItem(
                title = context.getString(R.string.free_mem),
                isScanning = isScanning
            )
        )
    }

    /**
     * Every part is 16 dp; prefix and suffix use the white resource, while amount and unit share
     * color_FFD92A. A space follows the prefix and the unit only when they are present, so
     * ("Freed", "120", "MB", "x") becomes "Freed 120 MB x", and with every part empty the text is
     * blank.
     */
    fun setMemoryText(prefix: String = "", amount: String = "", unit: String = "", suffix: String) {
        memoryBuilder.clear()
        if (prefix.isNotEmpty()) {
            appendSpans(
                memoryBuilder, prefix,
                arrayOf<Any>(
                    ForegroundColorSpan(ContextCompat.getColor(this, R.color.white)),
                    AbsoluteSizeSpan(16, true),
                    StyleSpan(Typeface.NORMAL)
                ),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            memoryBuilder.append(" ")
        }
        if (amount.isNotEmpty()) {
            appendSpans(
                memoryBuilder, amount,
                arrayOf<Any>(
                    ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FFD92A)),
                    AbsoluteSizeSpan(16, true),
                    StyleSpan(Typeface.NORMAL)
                ),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (unit.isNotEmpty()) {
            appendSpans(memoryBuilder, " $unit",
                arrayOf<Any>(
                    ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FFD92A)),
                    AbsoluteSizeSpan(16, true),
                    StyleSpan(Typeface.NORMAL)
                ),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            memoryBuilder.append(" ")
        }
        if (suffix.isNotEmpty()) {
            appendSpans(memoryBuilder, suffix,
                arrayOf<Any>(
                    ForegroundColorSpan(ContextCompat.getColor(this, R.color.white)),
                    AbsoluteSizeSpan(16, true),
                    StyleSpan(Typeface.NORMAL)
                ),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        killBinding.memoryText.text = memoryBuilder
    }

    private fun initRecycler() {
        binding.recyclerView.clipToOutline = true
        // Clipping to a rounded outline with a 30 dp radius rounds the list's corners, and its
        // rows are clipped with it.
        binding.recyclerView.outlineProvider = CornerOutlineProvider(SizeUtils.dp2px(30f))
        // The adapter is set up only once, so calling this again keeps the current items and does
        // not register the binders twice. AppItemBinder gets the view model so that row clicks can
        // update the shared selection.
        if (binding.recyclerView.adapter == null) {
            adapter.items = buildItems(this,true)
            adapter.register(HeaderItem::class.java, HeaderItemBinder())
            adapter.register(AppItem::class.java, AppItemBinder(viewModel))
            binding.recyclerView.adapter = adapter
        }
        val animator = VoltsEncoded()
        // Change animations are off so in-place updates such as select-all redraw without a
        // cross-fade; only additions slide in, taking 300 ms, through VoltsEncoded, the alias of
        // SlideInUpAnimator.
        animator.supportsChangeAnimations = false
        animator.addDuration = 300L
        binding.recyclerView.itemAnimator = animator
    }

    private fun updateButton() {
        // With a selection the button shows the count through accelerate_app_num and takes the
        // stronger tint; with none it is disabled and uses the plain label with the lighter tint.
        if (viewModel.selectedItems.size > 0) {
            binding.cleanButton.text =
                String.format(getString(R.string.accelerate_app_num), viewModel.selectedItems.size)
            binding.cleanButton.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_367AF6))
            binding.cleanButton.isEnabled = true
        } else {
            binding.cleanButton.text = getString(R.string.accelerate)
            binding.cleanButton.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_87AFF7))
            binding.cleanButton.isEnabled = false
        }
    }

    fun updateCheckBox(isChecked: Boolean) {
        val resId = if (isChecked) R.mipmap.xclean_check_box_selected else R.mipmap.xclean_check_box_default
        val drawable = ContextCompat.getDrawable(this, resId)
        drawable?.setBounds(0, 0, SizeUtils.dp2px(22f), SizeUtils.dp2px(22f))
        // The drawable goes in the top slot, so the check box image appears above the select-all
        // label.
        binding.selectAllView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
    }

    override fun onBackPressed() {
        // The system back is swallowed while apps are being stopped. Otherwise it reports the same
        // event as the toolbar back button and closes the screen.
        if (isCleaning) {
            return
        } else {
            ReportHelper.report(42, column = "tool")
            finish()
        }
    }
}
