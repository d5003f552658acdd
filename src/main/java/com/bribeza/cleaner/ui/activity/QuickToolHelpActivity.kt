/*
 * Shows the add-widget help screen: two numbered steps drawn as styled spannable text, and a
 * one-time good or nope feedback choice kept in FeedbackCache. initViews binds the layout, then
 * builds each step's text with a digit badge made by countDrawable and viewToBitmap. It then reads
 * FeedbackCache.feedbackState to show or hide the feedback views, and paints them through
 * updateFeedbackState. The click handlers act only while the state is 0. They write 1 or 2,
 * repaint and show a thanks toast, so a choice cannot be changed once made.
 */
package com.bribeza.cleaner.ui.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ImageUtils
import com.video.cleaner.R
import com.bribeza.cleaner.base.SimpleToolbarSingleActivity
import com.bribeza.cleaner.databinding.ActivityQuickToolHelpBinding
import com.bribeza.cleaner.repository.data.cache.FeedbackCache
import com.bribeza.cleaner.repository.util.report.EventReporter
import com.bribeza.cleaner.ui.view.DiphthongHelper as FeedbackDialog
import com.bribeza.cleaner.util.appendSpans
import com.bribeza.cleaner.util.isFastClick

class QuickToolHelpActivity : SimpleToolbarSingleActivity(R.layout.activity_quick_tool_help) {
    /**
     * Assigned in initViews, and updateFeedbackState and both click handlers read it, so none of
     * them may run before initViews or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityQuickToolHelpBinding

    override fun getToolbarTitle(): CharSequence {
        return getString(R.string.text_add_widget)
    }

    override fun setupContainerToolbar() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        // Binds to the container's first child, which must be the root of
        // activity_quick_tool_help; nothing new is inflated here.
        binding = ActivityQuickToolHelpBinding.bind(mainBinding.container.getChildAt(0))

        EventReporter.report(60)
        run {
            val builder = SpannableStringBuilder()
            // The placeholder word "bitmap" is covered by the ImageSpan, so the badge showing 1 is
            // drawn in its place, centred against the title line.
            builder.appendSpans(
                "bitmap",
                arrayOf(ImageSpan(countDrawable("1"), DynamicDrawableSpan.ALIGN_CENTER))
            )
            builder.append(" ")
            // The second argument true makes AbsoluteSizeSpan read 18 as dip rather than pixels,
            // so the title keeps its size across screen densities.
            builder.appendSpans(
                getString(R.string.long_press_the_home_screen),
                arrayOf(
                    ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_273141)),
                    AbsoluteSizeSpan(18, true)
                )
            )
            // The newline puts the smaller 13dp description on its own line below the title.
            builder.append("\n")
            builder.appendSpans(
                getString(R.string.long_press_the_home_screen_content),
                arrayOf(
                    ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_80273141)),
                    AbsoluteSizeSpan(13, true)
                )
            )
            binding.longPressText.text = builder
        }


        // Step two is built exactly like step one, with badge 2 and the drag texts.
        run {
            val builder = SpannableStringBuilder()
            builder.appendSpans(
                "bitmap",
                arrayOf(ImageSpan(countDrawable("2"), DynamicDrawableSpan.ALIGN_CENTER))
            )
            builder.append(" ")
            builder.appendSpans(
                getString(R.string.drag_to_the_home_screen),
                arrayOf(
                    ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_273141)),
                    AbsoluteSizeSpan(18, true)
                )
            )
            builder.append("\n")
            builder.appendSpans(
                getString(R.string.drag_to_the_home_screen_content),
                arrayOf(
                    ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_80273141)),
                    AbsoluteSizeSpan(13, true)
                )
            )
            binding.dragText.text = builder
        }

        // Hide the feedback block once the user has already rated
        val showFeedback =
            when (FeedbackCache.feedbackState) {
                1 -> false
                2 -> false
                else -> true
            }
        // The panel and both choices share one flag, so they appear or vanish together; for
        // example, feedbackState 2 hides all three.
        binding.bgHelpComment.visibility = if (showFeedback) View.VISIBLE else View.GONE
        binding.goodRecommend.visibility = if (showFeedback) View.VISIBLE else View.GONE
        binding.nopeRecommend.visibility = if (showFeedback) View.VISIBLE else View.GONE
        // Paints icons and selection even when the views are hidden, so they always match the
        // cached state.
        updateFeedbackState()
        binding.goodRecommend.setOnClickListener {
            onGoodClick(it)
        }
        binding.nopeRecommend.setOnClickListener {
            onNopeClick(it)
        }
    }

    fun onGoodClick(v: View) {
        if (v.isFastClick()) return
        // Only state 0 accepts a vote; after a nope (state 2), for example, this returns at once.
        if (FeedbackCache.feedbackState != 0) return
        EventReporter.report(70)
        // Stored before repainting, because updateFeedbackState reads the cache and takes no
        // parameter.
        FeedbackCache.feedbackState = 1
        updateFeedbackState()
        FeedbackDialog.show(true, getString(R.string.thanks_for_your_feedback))
    }

    fun onNopeClick(v: View) {
        if (v.isFastClick()) return
        if (FeedbackCache.feedbackState != 0) return
        EventReporter.report(71)
        FeedbackCache.feedbackState = 2
        updateFeedbackState()
        FeedbackDialog.show(true, getString(R.string.thanks_for_your_feedback))
    }

    /**
     * Maps the cached state to icons, selection and alpha: 1 highlights good, 2 highlights nope,
     * and any other value, 0 included, dims both buttons to 0.5.
     */
    fun updateFeedbackState() {
        when (FeedbackCache.feedbackState) {
            1 -> {
                binding.goodIcon.setImageResource(R.mipmap.xclean_img_comments_good)
                binding.nopeIcon.setImageResource(R.mipmap.xclean_img_comments_nope_normal)
                binding.goodButton.isSelected = true
                binding.nopeButton.isSelected = false
                binding.goodButton.alpha = 1F
                binding.nopeButton.alpha = 0.5F
            }
            2 -> {
                binding.goodIcon.setImageResource(R.mipmap.xclean_img_comments_good_normal)
                binding.nopeIcon.setImageResource(R.mipmap.xclean_img_comments_nope)
                binding.goodButton.isSelected = false
                binding.nopeButton.isSelected = true
                binding.goodButton.alpha = 0.5F
                binding.nopeButton.alpha = 1F
            }
            else -> {
                binding.goodIcon.setImageResource(R.mipmap.xclean_img_comments_good_normal)
                binding.nopeIcon.setImageResource(R.mipmap.xclean_img_comments_nope_normal)
                binding.goodButton.isSelected = false
                binding.nopeButton.isSelected = false
                binding.goodButton.alpha = 0.5F
                binding.nopeButton.alpha = 0.5F
            }
        }
    }

    /**
     * Renders the badge layout off-screen with the given text and wraps it as a Drawable.
     * ImageSpan draws using the drawable's bounds, so they are set to the intrinsic size; with
     * zero bounds nothing would show.
     */
    fun countDrawable(count: String): Drawable {
        // Inflated with no parent, so nothing lays it out and viewToBitmap has to measure it by
        // hand.
        val v = LayoutInflater.from(this).inflate(R.layout.layout_count_title_view, null, false)
        v.findViewById<AppCompatTextView>(R.id.title).text = count
        val drawable = ImageUtils.bitmap2Drawable(viewToBitmap(v))
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        return drawable
    }

    fun viewToBitmap(v: View): Bitmap {
        // UNSPECIFIED specs let the detached view take its natural size for the given count text.
        v.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // The view needs a layout at its measured size before the drawing cache can capture
        // anything.
        v.layout(0, 0, v.measuredWidth, v.measuredHeight)
        v.buildDrawingCache()
        return v.drawingCache
    }
}

// The help page's views under the names this screen gives them: the two steps' texts and the two
// feedback choices.
private val ActivityQuickToolHelpBinding.longPressText get() = title1
private val ActivityQuickToolHelpBinding.dragText get() = title2
private val ActivityQuickToolHelpBinding.goodButton get() = goodRecommend
private val ActivityQuickToolHelpBinding.nopeButton get() = nopeRecommend

/** The feedback toast (ui.view's toast helper) under the name this screen calls it by. */
private fun FeedbackDialog.show(toastBadToken: Boolean, content: String) = showToast(toastBadToken, content)
