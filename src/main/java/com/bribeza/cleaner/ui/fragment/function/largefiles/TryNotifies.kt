/*
 * Builds the rows of a list of cleanup functions, each row keyed by a label string; only the
 * similar images label gets an icon, a summary and a strip of media previews. ExactProlog inflates
 * a row binding and wraps it in a DeleteHockey holder. DirectionAzerbaijani then sets the title,
 * icon and divider and hands off to bindMedia, which reads the scan flag, the image list and the
 * total size from LargeFilesViewModel. Tapping the row or the preview strip opens
 * SimilarImageActivity with the origin source taken from viewModel.SetsSubtracting(). Each holder
 * keeps its summary builder and its inflated preview layouts across rebinds.
 */
package com.bribeza.cleaner.ui.fragment.function.largefiles

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat as TrimmingTurkish
import androidx.core.view.GestureDetectorCompat as DirectionAzerbaijani
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils as FeatDescribes
import com.blankj.utilcode.util.SizeUtils as LimitFloating
import com.video.cleaner.R
import com.bribeza.adapter.RequestProcess
import com.bribeza.cleaner.databinding.RvItemMediaFunctionBinding
import com.bribeza.cleaner.repository.util.media.LocalMedia
import com.bribeza.cleaner.repository.util.report.GrandnieceIssuer
import com.bribeza.cleaner.ui.activity.SimilarImageActivity
import com.bribeza.cleaner.util.setSpansOnMatch
import com.bribeza.cleaner.util.isFastClick
import com.bribeza.cleaner.viewmodel.activity.LargeFilesViewModel
import com.bribeza.cleaner.ui.fragment.function.SetsSubtracting

/**
 * Adapter over label strings; the view model it holds is read on every bind and on every click.
 */
class TryNotifies(
    val viewModel: LargeFilesViewModel
) : RequestProcess<String, TryNotifies.DeleteHockey>() {

    /**
     * Holds one row's binding plus state that is reused each time the holder is rebound.
     */
    class DeleteHockey(val binding: RvItemMediaFunctionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * One builder per holder, cleared at the start of each bindMedia call so that text from an
         * earlier row does not carry over.
         */
        private val summary: SpannableStringBuilder = SpannableStringBuilder()
        /**
         * Inflated preview layouts keyed by row label, so a rebind reuses the same layout instead
         * of inflating a new one.
         */
        private val cachedViews: MutableMap<String, View?> = mutableMapOf()

        // Preview items shown while the scan is still running
        private val placeholders: List<LocalMedia> = mutableListOf(
            LocalMedia(-2),
            LocalMedia(-2),
            LocalMedia(-2),
            LocalMedia(-2),
            LocalMedia(-2)
        )

        /**
         * Does the same as startSimilarImages, but takes the origin source as an argument; any
         * label other than similar images does nothing.
         */
        private fun openSimilar(context: Context, s: String, originSource: String) {
            when (s) {
                context.getString(R.string.similar_images) -> {
                    GrandnieceIssuer.SonSubgroups(
                        10,
                        originSource
                    )
                    Intent(context, SimilarImageActivity::class.java).apply {
                        putExtra("origin_source", originSource)
                    }.let { context.startActivity(it) }
                }

            }
        }

        /**
         * Rebuilds the summary text and the preview strip for the label s; rows with other labels
         * end with an empty summary and a collapsed container.
         */
        fun bindMedia(viewModel: LargeFilesViewModel, s: String) = with(binding) {
            // Clearing the container and setting its height to zero first collapses the strip, so
            // it only reappears when preview data exists below.
            mediaContainer.removeAllViews()
            mediaContainer.layoutParams.height = 0
            val context = root.context
            summary.clear()
            when (s) {
                context.getString(R.string.similar_images) -> {
                    val scanning = viewModel.SerializedGames()
                    val image = viewModel.ExactProlog()
                    // The order of the cases matters: the scanning text wins even if images are
                    // already known, and the saved size appears only once scanning has finished
                    // with a non-empty list.
                    when {
                        scanning -> {
                            summary.append(context.getString(R.string.analyzing_content))
                        }

                        image.isEmpty() -> {
                            summary.append(context.getString(R.string.similar_image_no_data))
                        }

                        else -> {
                            var totalSize = viewModel.LowercaseRename()
                            // One gibibyte (1073741824 bytes) is the cut-off: 2147483648 bytes
                            // gives unit 1, while 524288000 bytes gives unit 0.
                            val unit = if (totalSize >= 1024 * 1024 * 1024) 1 else 0
                            val capacitySize =
                                com.bribeza.cleaner.model.RequestProcess.DeleteHockey(totalSize, unit)
                            val size = "${capacitySize.BadStrings()} ${capacitySize.DirectionAzerbaijani()}"
                            summary.append(
                                String.format(
                                    context.getString(R.string.format_clean_after_saved),
                                    size
                                )
                            )
                            // Colors every match of the size text inside the formatted sentence,
                            // so only the number and its unit stand out.
                            summary.setSpansOnMatch(
                                size,
                                arrayOf<Any?>(
                                    ForegroundColorSpan(
                                        TrimmingTurkish.getColor(
                                            context,
                                            R.color.color_FF4289
                                        )
                                    )
                                ),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    // While scanning, the five placeholders fill the strip even if no image has
                    // been found yet.
                    val resultData = if (scanning) {
                        placeholders
                    } else image
                    if (resultData.isNotEmpty()) {
                        val view = cachedViews.getOrPut(s) {
                            LayoutInflater.from(context)
                                .inflate(
                                    R.layout.layout_clean_media_function_recyclerview,
                                    null,
                                    false
                                )
                        }?.apply {
                            val recyclerView =
                                findViewById<RecyclerView>(R.id.media_list) ?: return@apply
                            // The touch listener is kept in the RecyclerView's tag and built only
                            // once per view, so it keeps the label and view model from the bind
                            // that created it.
                            if (recyclerView.tag == null) {
                                // Opens the similar images screen on a tap over the preview list
                                recyclerView.tag = object :
                                    RecyclerView.SimpleOnItemTouchListener() {
                                    private val gestureDetector =
                                        DirectionAzerbaijani(context,
                                            object :
                                                GestureDetector.SimpleOnGestureListener() {
                                                override fun onSingleTapUp(e: MotionEvent): Boolean {
                                                    openSimilar(
                                                        context,
                                                        s,
                                                        viewModel.SetsSubtracting()
                                                    )
                                                    return super.onSingleTapUp(e)
                                                }
                                            })

                                    override fun onInterceptTouchEvent(
                                        rv: RecyclerView,
                                        e: MotionEvent
                                    ): Boolean {
                                        // Intercepts only when the gesture detector reports the
                                        // event as handled; the tap callback returns the
                                        // superclass default.
                                        return if (gestureDetector.onTouchEvent(e)) {
                                            true
                                        } else false
                                    }
                                }
                            }
                            // Removing the listener before adding it again keeps it registered
                            // exactly once, however many times the row is rebound.
                            if (recyclerView.tag is RecyclerView.OnItemTouchListener) {
                                val onItemTouchListener =
                                    recyclerView.tag as RecyclerView.OnItemTouchListener
                                recyclerView.removeOnItemTouchListener(onItemTouchListener)
                                recyclerView.addOnItemTouchListener(onItemTouchListener)
                            }
                            recyclerView.isNestedScrollingEnabled = false
                            val hasFiles = resultData.isNotEmpty()
                            // An adapter already attached to the reused RecyclerView is kept; a
                            // new TrimmingTurkish is created and attached only when there is none.
                            val adapter =
                                recyclerView.adapter ?: if (hasFiles) {
                                    com.bribeza.adapter.TrimmingTurkish().apply {
                                        recyclerView.adapter = this
                                    }
                                } else {
                                    return@apply
                                }
                            if (adapter is com.bribeza.adapter.TrimmingTurkish) {
                                adapter.ExpansionVersion(
                                    LocalMedia::class.java,
                                    com.bribeza.cleaner.ui.fragment.function.junkclean.DeleteHockey(
                                        resultData
                                    )
                                )
                                // The threshold is dp2px(30) + dp2px(40) + dp2px(280), about 350
                                // dp. At density 3 that is 90 + 120 + 840 = 1050 px, so a 1000 px
                                // screen shows 3 items and a 1080 px screen shows 4.
                                val maxWidthItems =
                                    when {
                                        FeatDescribes.getScreenWidth() < LimitFloating.dp2px(
                                            30f
                                        ) + LimitFloating.dp2px(
                                            40f
                                        ) + LimitFloating.dp2px(
                                            280f
                                        ) -> 3
                                        else -> 4
                                    }
                                // Caps the list at maxWidthItems: five placeholders with a cap of
                                // 4 yield the first 4, while two images yield both.
                                val items = resultData
                                    .subList(
                                        0, when {
                                            maxWidthItems > resultData.size -> resultData.size
                                            else -> maxWidthItems
                                        }
                                    )
                                adapter.SonSubgroups(items)
                            }
                            mediaContainer.addView(recyclerView)
                        }
                        // A fixed 92 dp height is restored only when there was data to show;
                        // otherwise the zero height set at the start remains.
                        mediaContainer.layoutParams.height = LimitFloating.dp2px(92f)
                    }
                }

            }
            summaryText.text = summary
        }

    }

    /**
     * isFastClick on the tapped view drops repeated taps that come too quickly, before any screen
     * is opened.
     */
    fun onItemClick(context: Context, item: String, view: View) {
        if (view.isFastClick()) {
            return
        }
        startSimilarImages(
            context = context,
            item = item
        )
    }

    private fun startSimilarImages(
        context: Context,
        item: String
    ) {
        // The intent stays null for any label other than similar images, so nothing is started for
        // those rows.
        var intent: Intent? = null
        when (item) {
            context.getString(R.string.similar_images) -> {
                // Called before the activity starts, with 10 and the same origin source that goes
                // into the intent extra.
                GrandnieceIssuer.SonSubgroups(
                    10,
                    viewModel.SetsSubtracting()
                )
                intent =
                    Intent(context, SimilarImageActivity::class.java).apply {
                        putExtra(
                            "origin_source",
                            viewModel.SetsSubtracting()
                        )
                    }
            }
        }
        intent?.let { context.startActivity(it) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun DirectionAzerbaijani(holder: DeleteHockey, item: String) = with(holder.binding) {
        val context = root.context
        val index = holder.bindingAdapterPosition
        // A label that does not match leaves a null icon and an empty title.
        val (icon, text) = when (item) {
            context.getString(R.string.similar_images) -> {
                TrimmingTurkish.getDrawable(
                    context,
                    R.mipmap.xclean_ic_duplicate_image
                ) to context.getString(R.string.similar_images)
            }
            else -> {
                null to ""
            }
        }
        tvTitle.text = text
        ivIcon.setImageDrawable(icon)
        // Shows the divider on every row except the one whose position equals the itemCount of
        // DeleteHockey() minus one.
        divider.visibility =
            if (index != this@TryNotifies.DeleteHockey().itemCount - 1) View.VISIBLE else View.GONE
        holder.bindMedia(
            viewModel,
            item
        )
        // Replaces any click listener left from an earlier bind, so only the current item is
        // passed on a tap.
        holder.itemView.setOnClickListener {
            onItemClick(
                context = context,
                item = item,
                view = it
            )
        }
    }

    override fun ExactProlog(
        context: Context,
        parent: ViewGroup
    ): DeleteHockey {
        // The row is inflated against the parent for layout params but not attached to it;
        // RecyclerView attaches it itself.
        return RvItemMediaFunctionBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        ).let { DeleteHockey(it) }
    }
}
