/*
 * Shows a phone report screen: a score header whose colours and images switch between a blue and a
 * red set, and a list of report entries backed by a multi-type adapter. After the view is set up,
 * two view-lifecycle collectors on the activity-scoped MainViewModel drive the screen: scoreFlow
 * repaints the header through showPoints, and reportListFlow feeds updateList. A lifecycle
 * observer holds list updates back between pause and resume, then reloads the report on every
 * resume after the first. Scrolling fades the title, then fades in a compact top bar with a score
 * badge, and reports which String rows have come into view.
 */
package com.bribeza.cleaner.ui.fragment.report

import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.SizeUtils
import com.drakeet.multitype.KotlinClassLinker
import com.video.cleaner.R
import com.bribeza.adapter.TrimmingTurkish
import com.bribeza.cleaner.base.BaseFragment
import com.bribeza.cleaner.databinding.FragmentPhoneReportBinding
import com.bribeza.cleaner.repository.data.model.ReportFunction
import com.bribeza.cleaner.util.appendWithSpans
import com.bribeza.cleaner.util.DeleteHockey
import com.bribeza.cleaner.util.DegreesSmaller
import com.bribeza.cleaner.util.SiteSubject
import com.bribeza.cleaner.util.SonSubgroups
import com.bribeza.cleaner.util.TrimmingTurkish
import com.bribeza.cleaner.viewmodel.activity.MainViewModel
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.core.content.ContextCompat
import jp.wasabeef.recyclerview.animators.BaseItemAnimator as SlideInAnimator
import com.bribeza.cleaner.ui.fragment.report.LargeImageBinder as DirectionAzerbaijani
import com.bribeza.cleaner.ui.fragment.report.ProcessBinder as BadStrings
import com.bribeza.cleaner.ui.fragment.report.ReportRecyclerViewDelegate as ExactProlog
import com.bribeza.cleaner.util.localizedName
import com.bribeza.cleaner.util.setSpansOnMatch

@Suppress("SpellCheckingInspection", "UNUSED_PARAMETER")
class PhoneReportFragment : BaseFragment(R.layout.fragment_phone_report) {

    private val binding: FragmentPhoneReportBinding by viewBinding(CreateMethod.BIND)
    private val mainViewModel: MainViewModel by activityViewModels()
    private val adapter by lazy {
        TrimmingTurkish()
    }
    private var isForeground = false
    /**
     * Created once by refreshList and then reused; it is removed and re-added as a scroll listener
     * on each list emission, so it is never registered twice.
     */
    private var exposureTracker: com.bribeza.cleaner.util.ExactProlog? = null
    /**
     * Rows already logged; it makes each String row log its show event at most once for the life
     * of this fragment instance, even across list refreshes.
     */
    private val seenItems = mutableListOf<Any>()
    /**
     * One builder is shared by both score texts in showPoints, which clears it before building
     * each one.
     */
    private val spannableText = SpannableStringBuilder()
    /**
     * Keeps the badge animation from replaying on every scroll frame; it resets only once the
     * scroll falls back below the second-phase start.
     */
    private var isTopPointShown = false
    private var useBlueTheme = true

    /**
     * Makes the top bar spacer as tall as the status bar inset in portrait and zero in landscape,
     * and returns the insets unchanged.
     */
    private fun setInsetsListener(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val isLandScape = resources.configuration.orientation ==
                Configuration.ORIENTATION_LANDSCAPE
        val windowInsetsCompat = insets.getInsets(
            WindowInsetsCompat.Type.statusBars()
        )
        val top = if (isLandScape) {
            0
        } else {
            windowInsetsCompat.top
        }
        view.layoutParams.height = top
        return insets
    }

    // 处理滚动，第一阶段：标题随滚动渐隐
    private fun onScrolled(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Phase one: the title fades out over the first 45dp of scroll. At a density of 2, 45dp is
        // 90px, so scrollY 45 gives title alpha 0.5 and any scrollY of 90 or more gives 0.
        var percentage = scrollY.toFloat() / SizeUtils.dp2px(45f)
        if (percentage > 1) {
            percentage = 1f
        }
        val percentageReverse = 1 - percentage
        binding.title.alpha = percentageReverse
        // 第二阶段：第一阶段完成后 TopBar 和 TopPoint 才开始有动画效果
        val h = SizeUtils.dp2px(60f)
        // Phase two starts only after 60dp of scroll. At a density of 2, h is 120px: the bar alpha
        // is below zero under 120px, 0.5 at 180px, and reaches 1 at 240px.
        percentage = (scrollY - h).toFloat() / h
        if (percentage > 1) {
            // The badge appears and plays its animation only once the bar is fully opaque. It
            // stays visible while the ratio falls back into the 0 to 1 range and hides only below
            // zero.
            if (!isTopPointShown) {
                binding.topPointLottie.playAnimation()
                binding.topPoint.visibility = View.VISIBLE
                isTopPointShown = true
            }
            percentage = 1f
        } else if (percentage < 0) {
            isTopPointShown = false
            binding.topPointLottie.progress = 0f
            binding.topPoint.visibility = View.GONE
        }
        binding.topBarContainer.alpha = percentage
        // Scrolling can bring rows into view, so exposure is checked again here as well.
        exposureTracker?.updateVisibility()
    }

    private fun refreshList() {
        var exposureTracker = exposureTracker
        if (exposureTracker != null) {
            binding.content.removeOnScrollListener(
                exposureTracker
            )
        } else {
            // Called with an adapter position; only String rows are logged, and seenItems stops
            // repeats.
            val onExposed: (Int) -> Unit = {
                val item = adapter.items[it]
                if (item !in seenItems) {
                    if (item is String) {
                        ReportLogger.logShowEvent(item)
                        seenItems.add(item)
                    }
                }
            }
            exposureTracker = com.bribeza.cleaner.util.ExactProlog(
                binding.content,
                onExposed
            ).apply {
                // The tracker starts disabled and not ready; nothing in this class turns those
                // flags on.
                visibilityThreshold = 50
                enabled = false
                isReady = false
            }
            this@PhoneReportFragment.exposureTracker = exposureTracker
        }
        binding.content.addOnScrollListener(
            exposureTracker
        )
    }

    private fun setupViews() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.topBarSpace, ::setInsetsListener)
        // DegreesSmaller and SiteSubject are extension calls applied to the loading animation, the
        // bar spacer and the title.
        binding.lottieLoading.DegreesSmaller(true)
        binding.barSpace.SiteSubject(true)
        binding.title.SiteSubject(true)
        binding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                onScrolled(v, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        )
        // Guarding on an existing adapter keeps the delegates and the animator from being
        // registered a second time on the same RecyclerView.
        if (binding.content.adapter == null) {
            binding.content.let {
                adapter
                    .register(String::class.java)
                    .to(
                        BadStrings(mainViewModel),
                        ExactProlog(mainViewModel),
                        DirectionAzerbaijani(mainViewModel),
                        SetsSubtracting(mainViewModel)
                    )
                    .withKotlinClassLinker(object : KotlinClassLinker<String> {
                        // Chooses a delegate by comparing the row text with localized resource
                        // strings, so rows must hold localized names. The "empty" row added in
                        // updateList matches none of them and falls through to SetsSubtracting.
                        override fun index(
                            position: Int,
                            item: String
                        ): KClass<out com.drakeet.multitype.ItemViewDelegate<String, *>> {
                            return if (item == getString(R.string.junk_clean)) {
                                BadStrings::class
                            } else if (item == getString(R.string.function_phone_boost) ||
                                item == getString(R.string.function_battery_saver)
                            ) {
                                ExactProlog::class
                            } else if (item == getString(R.string.function_quick_boosts) ||
                                item == getString(R.string.function_permission_guide)
                            ) {
                                DirectionAzerbaijani::class
                            } else {
                                SetsSubtracting::class
                            }
                        }
                    })
                val animator = ReportItemAnimator()
                // Change animations are turned off, so items that stay put are not cross-faded
                // when a diff changes them. Only adds and removes animate, for 300ms each.
                animator.supportsChangeAnimations = false
                animator.addDuration = 300L
                animator.removeDuration = 300L
                binding.content.itemAnimator = animator
                it.adapter = adapter
            }
        }
        // Fills the footer format string with the result of
        // FieldTennis.DeleteHockey_4.RequestProcess().
        binding.bottomEnd.text = getString(R.string.format_report_bottom_end).format(
            com.bribeza.cleaner.repository.data.cache.FieldTennis.DeleteHockey_4.RequestProcess().toString()
        )
    }

    // 监听生命周期，显示 Top 分数和收集数据
    private fun initFlow() {
        lifecycle.addObserver(object : androidx.lifecycle.DefaultLifecycleObserver {
            // Skips a reload on the first resume; every later resume calls loadReport.
            var firstResume = true

            override fun onPause(owner: androidx.lifecycle.LifecycleOwner) {
                super.onPause(owner)
                // isForeground is true from onPause until the next onResume, and incoming lists
                // are buffered while it is set.
                isForeground = true
            }

            override fun onResume(owner: androidx.lifecycle.LifecycleOwner) {
                super.onResume(owner)
                isForeground = false
                // 如果当前有缓存列表，则更新之。
                if (pendingFunctions.size > 0) {
                    updateList(pendingFunctions)
                    pendingFunctions.clear()
                }
                if (firstResume) {
                    firstResume = false
                } else {
                    mainViewModel.loadReport()
                }
            }
        })
        lifecycleScope.launch {
            // Collects while the view lifecycle is at least CREATED; the collection stops when the
            // view is destroyed and starts again when a view is created.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                mainViewModel.reportListFlow
                    .collect { list ->
                        withContext(Dispatchers.Main) {
                            refreshList()
                            if (!isForeground) {
                                // Only the latest emission is kept: the buffer is replaced, not
                                // added to, so a paused screen shows just the newest list on
                                // resume.
                                pendingFunctions.clear()
                                updateList(list)
                            } else {
                                pendingFunctions.clear()
                                pendingFunctions.addAll(list)
                            }
                        }
                    }
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                mainViewModel.scoreFlow
                    .collect {
                        withContext(Dispatchers.Main) {
                            // Copies the high-score flag into useBlueTheme before showPoints
                            // repaints the header.
                            useBlueTheme = mainViewModel.isHighScore()
                            showPoints(it)
                        }
                    }
            }
        }
    }

    private fun showPoints(points: Int) {
        // Returns without drawing if the fragment is no longer attached.
        val context = context ?: return
        val useBlue = mainViewModel.isHighScore()
        // Spaces around the number let the exact substring be found and removed. Example: if the
        // formatted text were " 87 pts", unit would be "pts".
        val pointsText = " $points "
        val text = getString(R.string.format_points).format(
            pointsText
        )
        val unit = text.replace(pointsText, "")
        spannableText.clear()
        // The large score in the logo holds only the number, bold, with a two-colour DeleteHockey
        // span sized to the view's line height.
        spannableText.SonSubgroups(
            pointsText,
            com.bribeza.cleaner.util.span.DeleteHockey(
                ContextCompat.getColor(context, if (useBlue) R.color.color_9DF8FF else R.color.color_FFD0BB),
                ContextCompat.getColor(context, if (useBlue) R.color.color_3AE3FA else R.color.color_FF5208),
                binding.logoPoint.lineHeight
            ), StyleSpan(Typeface.BOLD)
        )
        binding.logoPoint.setShadowLayer(
            3f,
            0f,
            0f,
            ContextCompat.getColor(context, if (useBlue) R.color.color_54e9fc else R.color.color_FF6929)
        )
        binding.logoPoint.text = spannableText
        spannableText.clear()
        spannableText.append(text)
        // The compact badge holds the full text: the number in bold, and the unit in translucent
        // white at 12dp.
        spannableText.TrimmingTurkish(
            pointsText, StyleSpan(Typeface.BOLD)
        )
        spannableText.TrimmingTurkish(
            unit, ForegroundColorSpan(ContextCompat.getColor(
                context,
                R.color.color_80FFFFFF
            )),
            AbsoluteSizeSpan(12, true)
        )
        binding.topPoint.text = spannableText

        binding.topBg.setImageResource(
            if (useBlue) R.mipmap.xclean_bg_report_sky_blue else R.mipmap.xclean_bg_report_sky_red
        )
        binding.logoBg.setImageResource(
            if (useBlue) R.mipmap.xc_bg_report_ground_blue else R.mipmap.xc_bg_report_ground_red
        )
        binding.logoBgBottom.background = ContextCompat.getDrawable(
            context,
            if (useBlue) R.drawable.bg_report_blue else R.drawable.bg_report_red
        )
        binding.logo.setImageResource(
            if (useBlue) R.mipmap.xc_ip_report_blue else R.mipmap.xc_ip_report_red
        )
        binding.logoHead.setImageResource(
            if (useBlue) R.mipmap.xclean_ip_report_hands_blue else R.mipmap.xclean_ip_report_hands_red
        )
        binding.logoBottom.setImageResource(
            if (useBlue) R.mipmap.xclean_img_bottom_blue else R.mipmap.xclean_img_bottom_red
        )
        binding.topBarContainer.setBackgroundResource(
            if (useBlue) R.drawable.top_bar_blue else R.drawable.top_bar_red
        )
        binding.topPointLottie.setAnimation(
            if (useBlue) "xclean_ip_report_top_blue.json" else "xclean_ip_report_top_red.json"
        )
        // Sets the badge animation to its last frame. onScrolled rewinds it to 0 when scrolled
        // back and replays it on the next pass.
        binding.topPointLottie.progress = 1f
    }

    /**
     * Latest list received while paused; onResume applies it and clears it.
     */
    private var pendingFunctions: MutableList<ReportFunction> = mutableListOf()

    private fun updateList(list: List<ReportFunction>) {
        val context = context ?: return
        // Before diffing, visible rows are rebound with the current high-score flag so that rows
        // which survive the diff also switch theme.
        val currentList = adapter.BadStrings()
        for (index in currentList.indices) {
            val holder = binding.content.findViewHolderForAdapterPosition(index) as? ReportItemHolder
            val item = currentList[index]
            if (holder == null || item !is String) continue
            holder.bindState(
                mainViewModel.isHighScore(), item
            )
        }
        val newList = list.map {
            it.localizedName(context)
        }.toMutableList()
        // A fixed "empty" row is always appended at the end of the list.
        newList.add("empty")
        // DiffUtil compares the old and new name lists on the main thread. The new items are set
        // first, so that the dispatched changes match the adapter's contents.
        val result = DiffUtil
            .calculateDiff(com.bribeza.cleaner.util.diff.ListDiffCallback(currentList, newList))
        adapter.ZincLatin(newList)
        result.dispatchUpdatesTo(adapter)
    }

    // 列表 item 的进入与移除动画
    class ReportItemAnimator : SlideInAnimator() {
        /**
         * New rows start one item-height lower, transparent, at half size, and scaled from their
         * bottom edge.
         */
        override fun preAnimateAddImpl(holder: RecyclerView.ViewHolder) {
            holder.itemView.let {
                it.translationY = it.height.toFloat()
                it.alpha = 0f
                it.pivotY = it.height.toFloat()
                it.scaleX = 0.5f
                it.scaleY = 0.5f
            }
        }

        /**
         * Slides the row up into place while fading it in and scaling it to full size, using the
         * add duration and per-holder delay from the base class.
         */
        override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
            val animator = holder.itemView.animate()
            animator.translationY(0f).alpha(1f)
                .scaleX(1f).scaleY(1f)
                .setDuration(addDuration)
                .setInterpolator(animator.interpolator)
                .setListener(DefaultAddAnimatorListener(holder))
                .setStartDelay(getAddDelay(holder)).start()
        }

        /**
         * Slides a removed row one full width to the left while fading it out.
         */
        override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
            val animator = holder.itemView.animate()
            animator.translationX(-holder.itemView.width.toFloat())
                .alpha(0f)
                .setDuration(removeDuration)
                .setInterpolator(animator.interpolator)
                .setListener(DefaultRemoveAnimatorListener(holder))
                .setStartDelay(getRemoveDelay(holder))
                .start()
        }
    }


    /**
     * setupViews must run before initFlow, because the collectors update the adapter and binding
     * that it prepares.
     */
    override fun RequestProcess(savedInstanceState: Bundle?) {
        setupViews()
        initFlow()
    }

    override fun LowercaseRename() {
        // Asks the view model to load the report; results come back through reportListFlow and
        // scoreFlow.
        mainViewModel.loadReport()
    }

    companion object {
        /**
         * Returns a fragment with an empty arguments bundle.
         */
        fun newInstance(): PhoneReportFragment {
            return PhoneReportFragment().apply {
                arguments = Bundle().apply {
                }
            }
        }
    }
}
