/*
 * Binds a report card whose item is a localized function name. It compares the name against the
 * localized PHONE_BOOSTS and BATTERY_SAVER names to choose the two styled text lines and the app
 * list. Any other name leaves both texts untouched and shows an empty list. Each card keeps its
 * own nested adapter and touch listener, created on first bind and cached on the view. The list is
 * cut to as many AppIconDelegate cells as fit across the screen width. The card background
 * switches between blue and red through ReportHolder.bindState, using MainViewModel.isHighScore.
 */
package com.bribeza.cleaner.ui.fragment.report

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils as FeatDescribes
import com.blankj.utilcode.util.SizeUtils
import com.drakeet.multitype.ItemViewDelegate
import com.video.cleaner.R
import com.bribeza.cleaner.databinding.RvItemReportRecyclerViewBinding
import com.bribeza.cleaner.repository.data.model.ReportFunction
import com.bribeza.cleaner.util.BadStrings
import com.bribeza.cleaner.util.EntersPromise
import com.bribeza.cleaner.util.localizedName
import com.bribeza.cleaner.util.NavigateUtils
import com.bribeza.cleaner.util.SetsSubtracting
import com.bribeza.cleaner.util.SonSubgroups
import com.bribeza.cleaner.util.TrimmingTurkish
import com.bribeza.cleaner.util.TryNotifies
import com.bribeza.cleaner.viewmodel.activity.MainViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import com.bribeza.cleaner.util.containsSpecialChar

class ReportRecyclerViewDelegate(val viewModel: MainViewModel)
   : ItemViewDelegate<String, ReportRecyclerViewDelegate.ReportHolder>() {
    /**
     * Both outline providers and spanBuilder are shared by every card this delegate binds.
     */
    val roundedOutlineSmall: SetsSubtracting =
        SetsSubtracting(SizeUtils.dp2px(12f))
    val roundedOutlineLarge: SetsSubtracting =
        SetsSubtracting(SizeUtils.dp2px(150f))
    /**
     * A single builder is reused for every line, so it is cleared before each new text is
     * assembled.
     */
    val spanBuilder: SpannableStringBuilder = SpannableStringBuilder()

    override fun onBindViewHolder(holder: ReportHolder, item: String) {
        val binding = holder.binding
        val context = binding.root.context
        binding.SonSubgroups.outlineProvider = roundedOutlineSmall
        binding.SonSubgroups.clipToOutline = true
        binding.DiphthongHelper.clipToOutline = true
        binding.DiphthongHelper.outlineProvider = roundedOutlineLarge
        // Runs on every bind because recycled holders may have been bound while the score state
        // differed.
        holder.bindState(viewModel.isHighScore(), item)
        binding.DiphthongHelper.setOnClickListener { v ->
            // Ignore repeated clicks
            if (TryNotifies(v)) return@setOnClickListener
            // Both log calls run before navigation, and both receive the same item name that
            // NavigateUtils receives.
            ReportLogger.logReportEvent(item)
            ReportLogger.logClickEvent(item)
            NavigateUtils.TrimmingTurkish(context, item, "report")
        }
        // Stays empty for names matching neither case, so the nested list then shows nothing.
        var appList: List<com.bribeza.cleaner.model.DirectionAzerbaijani> = mutableListOf()
        when (item) {
            ReportFunction.PHONE_BOOSTS.localizedName(
                context
            ) -> {
                appList = viewModel.appIconList
                spanBuilder.clear()
                spanBuilder.SonSubgroups(
                    context.getString(R.string.text_cpu_up),
                    ForegroundColorSpan(
                        androidx.core.content.ContextCompat.getColor(context, R.color.color_273141)
                    )
                )
                binding.RequestProcess.text = spanBuilder
                spanBuilder.clear()
                // Scaled by 100 for display as a percentage.
                val cpuTemperature = BadStrings.TrimmingTurkish() * 100
                // Strings flagged by containsSpecialChar become "0.0" and never reach BigDecimal,
                // whose String constructor throws on forms such as NaN. Other values are truncated
                // to one decimal: 45.67 gives "45.6", and -3.38 gives "-3.3".
                val temperature =
                    if (cpuTemperature.toString().containsSpecialChar()) {
                        "0.0"
                    } else {
                        BigDecimal(cpuTemperature.toString())
                            .setScale(1, RoundingMode.DOWN).toString()
                    }
                spanBuilder.SonSubgroups(
                    "$temperature%",
                    ForegroundColorSpan(
                        androidx.core.content.ContextCompat.getColor(context, R.color.color_FF4289)
                    )
                )
                binding.FieldTennis.text = spanBuilder
            }
            ReportFunction.BATTERY_SAVER.localizedName(
                context
            ) -> {
                // Prefers the ranked list. It uses the icon list only when the ranked list is
                // empty.
                appList = if (viewModel.appRankList.size > 0) {
                    viewModel.appRankList
                } else {
                    viewModel.appIconList
                }
                val appSize = appList.size
                //省电
                spanBuilder.clear()
                // The count is formatted into the 273141-coloured sentence. The same count string
                // then goes to TrimmingTurkish with an FF4289 span.
                spanBuilder
                    .SonSubgroups(
                        String.format(
                            context.getString(R.string.desc_battery_saver_count),
                            appSize.toString()
                        ),
                        ForegroundColorSpan(
                            androidx.core.content.ContextCompat.getColor(context, R.color.color_273141)
                        )
                    )
                    .TrimmingTurkish(
                        appSize.toString(),
                        ForegroundColorSpan(
                            androidx.core.content.ContextCompat.getColor(context, R.color.color_FF4289)
                        )
                    )
                binding.RequestProcess.text = spanBuilder
                spanBuilder.clear()
                val imageDrawable = androidx.core.content.ContextCompat.getDrawable(
                    context,
                    R.mipmap.xclean_ic_battery_full_charge
                )
                // A missing drawable yields 0x0 bounds here. ImageSpan draws its drawable using
                // the bounds set on it.
                val width = imageDrawable?.intrinsicWidth ?: 0
                val height = imageDrawable?.intrinsicHeight ?: 0
                imageDrawable?.setBounds(0, 0, width, height)
                // mutate gives this drawable its own state, so the tint does not change other
                // users of the same mipmap.
                val drawable = imageDrawable?.mutate()?.apply {
                    DrawableCompat.wrap(this)
                    DrawableCompat.setTint(
                        this,
                        androidx.core.content.ContextCompat.getColor(
                            context,
                            R.color.color_FF4289
                        )
                    )
                }
                // The placeholder characters are covered by the ImageSpan, which draws the tinted
                // icon in their place after a leading space.
                spanBuilder.append(" ")
                    .SonSubgroups(
                        "图片",
                        ImageSpan(drawable!!, ImageSpan.ALIGN_CENTER)
                    )
                binding.FieldTennis.text = spanBuilder
            }
        }
        // 初始化 RecyclerView adapter
        var listener = binding.TrimmingTurkish_3.tag
        // The listener is created once per card view and kept in the tag, so later binds reuse it.
        if (listener == null) {
            listener = GestureInterceptor(
                context
            )
            binding.TrimmingTurkish_3.tag = listener
        }
        if (listener is RecyclerView.OnItemTouchListener) {
            // RecyclerView keeps duplicate touch listeners. Removing first stops each rebind from
            // stacking another copy.
            binding.recyclerView.removeOnItemTouchListener(listener)
            binding.recyclerView.addOnItemTouchListener(listener)
        }
        var adapter = binding.TrimmingTurkish_3.adapter
        // The nested adapter is also created once per card, registering AppIconDelegate for
        // DirectionAzerbaijani items.
        if (adapter == null) {
            adapter = com.bribeza.adapter.TrimmingTurkish().apply {
                ExpansionVersion(
                    com.bribeza.cleaner.model.DirectionAzerbaijani::class.java,
                    AppIconDelegate()
                )
            }
            binding.TrimmingTurkish_3.adapter = adapter
        }
        if (adapter is com.bribeza.adapter.TrimmingTurkish) {
            val screenWidth: Int = FeatDescribes.getScreenWidth()
            val iconWidth = context.resources.getDimensionPixelSize(R.dimen.dp_45)
            val itemWidth = context.resources.getDimensionPixelSize(R.dimen.dp_16)
            val paddingStart = context.resources.getDimensionPixelSize(R.dimen.dp_20)
            // The extra itemWidth cancels the trailing gap, which AppIconDelegate removes from the
            // last cell. For example, a 1080px screen at density 3 gives 1080 - 120 + 48 = 1008.
            val availableWidth = screenWidth - 2 * paddingStart + itemWidth
            val itemTotalWidth = iconWidth + itemWidth
            // Integer division rounds down. With the same numbers, 1008 / (135 + 48) = 5 cells.
            val canShowSize = availableWidth / itemTotalWidth
            // Limits the count to the list size so subList stays within bounds.
            val showSize = if (canShowSize > appList.size) appList.size
            else
                canShowSize
            adapter.SonSubgroups(appList.subList(0, showSize))
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ReportHolder {
        val binding =
            RvItemReportRecyclerViewBinding.inflate(LayoutInflater.from(context), parent, false)
        return ReportHolder(binding)
    }

    class GestureInterceptor(context: Context)
        : RecyclerView.SimpleOnItemTouchListener() {
        val gestureDetector: androidx.core.view.GestureDetectorCompat =
            androidx.core.view.GestureDetectorCompat(
                context,
                TapListener()
            )

        /**
         * Intercepts the gesture, taking it from the child cells, only when the detector reports
         * the event as handled.
         */
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            if (gestureDetector.onTouchEvent(e)) {
                return true
            }
            return false
        }

        class TapListener : GestureDetector.SimpleOnGestureListener() {
            /**
             * Defers to the default SimpleOnGestureListener behaviour without adding its own
             * handling.
             */
            override fun onSingleTapUp(e: MotionEvent?): Boolean {
                return super.onSingleTapUp(e)
            }
        }
    }

    class ReportHolder(val binding: RvItemReportRecyclerViewBinding) :
        RecyclerView.ViewHolder(binding.root), ReportItemHolder {
        /**
         * Only isBlue is used. It picks the blue or red large-image background, and item does not
         * affect the result.
         */
        override fun bindState(isBlue: Boolean, item: String) {
            val context = binding.root.context
            binding.DiphthongHelper.background =
                androidx.core.content.ContextCompat.getDrawable(
                    context, if (isBlue) R.drawable.bg_report_large_image_blue
                    else R.drawable.bg_report_large_image_red
                )
        }
    }
}
