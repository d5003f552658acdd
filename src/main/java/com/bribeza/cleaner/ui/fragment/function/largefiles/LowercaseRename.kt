/*
 * Binds one row per media type in a list: 0 shows images, 1 video and 2 audio, each with its own
 * title and icon. Each row shows the summed size of that type's media from the view model, a
 * highlighted saved amount, and a nested list previewing the first three or four items. Tapping
 * the row or the nested list calls startCleanActivity, which opens CleanMediaActivity for that
 * type. The nested list's touch listener is kept in its view tag so each rebind can replace it,
 * and one summaryBuilder is shared by every bind.
 */
package com.bribeza.cleaner.ui.fragment.function.largefiles

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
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
import com.bribeza.cleaner.util.setSpansOnMatch
import com.video.cleaner.R
import com.bribeza.cleaner.databinding.RvItemMediaCleanBinding
import com.bribeza.cleaner.repository.util.media.LocalMedia
import com.bribeza.cleaner.repository.util.report.AmharicMapping
import com.bribeza.cleaner.ui.activity.CleanMediaActivity
import com.bribeza.cleaner.util.isFastClick as TryNotifies
import com.bribeza.cleaner.viewmodel.activity.LargeFilesViewModel
import com.bribeza.cleaner.ui.fragment.function.SetsSubtracting

/**
 * Items are typed Any, but each bound item must be a Number holding the media type, because
 * DirectionAzerbaijani casts it.
 */
class LowercaseRename(val viewModel: LargeFilesViewModel) :
  com.bribeza.adapter.RequestProcess<Any, RecyclerView.ViewHolder>() {

  /**
   * Shared by all rows and cleared at the start of each bind, so it holds only the text of the row
   * being bound.
   */
  private val summaryBuilder = SpannableStringBuilder()

  override fun ExactProlog(
    context: Context, parent: ViewGroup
  ): MediaHolder {
    val binding = RvItemMediaCleanBinding.inflate(LayoutInflater.from(context), parent, false)
    return MediaHolder(binding)
  }

  @SuppressLint("ClickableViewAccessibility")
  private fun bindItem(holder: MediaHolder, mediaType: Int) {
    val binding = holder.binding
    val context = binding.root.context
    val position = holder.bindingAdapterPosition
    // Any media type other than 0, 1 or 2 leaves the title blank and the icon cleared.
    var drawable: Drawable? = null
    var name = ""
    when (mediaType) {
      0 -> {
        name = context.getString(R.string.images)
        drawable = TrimmingTurkish.getDrawable(context, R.mipmap.xclean_ic_image)
      }
      1 -> {
        name = context.getString(R.string.video)
        drawable = TrimmingTurkish.getDrawable(context, R.mipmap.xclean_ic_video)
      }
      2 -> {
        name = context.getString(R.string.audio)
        drawable = TrimmingTurkish.getDrawable(context, R.mipmap.xclean_ic_audio)
      }
    }
    binding.FieldTennis.text = name
    binding.TrimmingTurkish_3.setImageDrawable(drawable)
    // The divider view is hidden only on the row at the last adapter position.
    binding.DiphthongHelper.visibility =
      if (position == DeleteHockey().itemCount - 1) View.GONE else View.VISIBLE
    val mediaFolder = viewModel.ExpansionVersion(
      mediaType
    )
    var size = 0L
    // Sums CheckInterleaving over every item of the type's folder, so an empty folder gives a
    // total of 0.
    mediaFolder.AbbreviationSpouse().forEach { size += it.CheckInterleaving() }
    // The second argument is 1 when the total is at least 1073741824 (1024*1024*1024) and 0
    // otherwise; a total of 2147483648 passes 1.
    val sizeInfo = com.bribeza.cleaner.model.RequestProcess.DeleteHockey(
      size, if (size >= 1073741824L) 1 else 0
    )
    summaryBuilder.clear()
    // The same saved string is put into the format text and then matched by setSpansOnMatch, so
    // only that part is coloured.
    val saved = (sizeInfo.BadStrings() + " " + sizeInfo.DirectionAzerbaijani())
    val text = context.getString(R.string.format_clean_after_saved).format(saved)
    summaryBuilder.append(text)
    summaryBuilder.setSpansOnMatch(
      saved, arrayOf<Any?>(ForegroundColorSpan(
        TrimmingTurkish.getColor(context, R.color.color_FF4289)
      )), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    binding.BadStrings.text = summaryBuilder
    binding.RequestProcess.isNestedScrollingEnabled = false
    // The touch listener is kept in the tag so taps on the nested list also open the cleaner
    var rvTouch = binding.RequestProcess.tag
    // Rebuilt on every bind so taps follow the media type currently shown; the old one is removed.
    if (rvTouch is RecyclerView.OnItemTouchListener) {
      binding.RequestProcess.removeOnItemTouchListener(rvTouch)
    }
    run {
      rvTouch = GestureTouchListener(
        context, this, mediaType
      )
      binding.RequestProcess.tag = rvTouch
    }
    // Always true here because the listener was just assigned; removing it before adding it
    // guarantees it is registered only once.
    if (rvTouch is RecyclerView.OnItemTouchListener) {
      binding.RequestProcess.removeOnItemTouchListener(
        rvTouch
      )
      binding.RequestProcess.addOnItemTouchListener(rvTouch)
    }
    var adapter = binding.RequestProcess.adapter
    val data = mediaFolder.AbbreviationSpouse()
    // The nested adapter is created only on the first bind of this view, with a DeleteHockey built
    // from that bind's data; later binds reuse it and only replace its items.
    if (adapter == null) {
      adapter = com.bribeza.adapter.TrimmingTurkish().also {
        it.ExpansionVersion(
          LocalMedia::class.java,
          com.bribeza.cleaner.ui.fragment.function.junkclean.DeleteHockey(data)
        )
        binding.RequestProcess.adapter = it
      }
    }
    if (adapter is com.bribeza.adapter.TrimmingTurkish) {
      // Show four previews on wide screens, three otherwise
      val space = LimitFloating.dp2px(30f)
      val itemVSpace = LimitFloating.dp2px(40f)
      val itemWidth = LimitFloating.dp2px(280f)
      val contentWidth = FeatDescribes.getScreenWidth()
      var size3 = if (contentWidth >= itemWidth + space + itemVSpace) {
        4
      } else {
        3
      }
      // Clamped to the list size so subList stays in range; an empty folder gives an empty preview
      // list.
      if (size3 > data.size) {
        size3 = data.size
      }
      adapter.also {
        it.SonSubgroups(data.subList(0, size3))
      }
    }
    holder.itemView.setOnClickListener {
      // Clicks that isFastClick reports as too quick are ignored.
      if (it.TryNotifies()) return@setOnClickListener
      startCleanActivity(context, mediaType)
    }
  }

  /**
   * Called by both the row click and TapListener. AmharicMapping.SonSubgroups gets a code for the
   * type; an unknown type skips that call but still starts the activity.
   */
  private fun startCleanActivity(context: Context, mediaType: Int) {
    val intent = Intent(
      context, CleanMediaActivity::class.java
    ).putExtra("clean_media_type", mediaType).putExtra("origin_source", viewModel.SetsSubtracting())
    when (mediaType) {
      0 -> {
        AmharicMapping.SonSubgroups(
          31, viewModel.SetsSubtracting()
        )
      }
      1 -> {
        AmharicMapping.SonSubgroups(
          33, viewModel.SetsSubtracting()
        )
      }
      2 -> {
        AmharicMapping.SonSubgroups(
          32, viewModel.SetsSubtracting()
        )
      }
    }
    context.startActivity(
      intent
    )
  }

  override fun DirectionAzerbaijani(holder: RecyclerView.ViewHolder, o: Any) {
    // Base-class bind hook; the item is read as a Number and truncated to Int.
    bindItem(holder as MediaHolder, (o as Number).toInt())
  }

  class MediaHolder(val binding: RvItemMediaCleanBinding) :
    RecyclerView.ViewHolder(binding.root)

  /**
   * Feeds every intercepted touch on the nested list to a gesture detector and intercepts only
   * when the detector reports the event as handled.
   */
  class GestureTouchListener(
    context: Context, rename: LowercaseRename, mediaType: Int
  ) : RecyclerView.SimpleOnItemTouchListener() {

    private val detector = DirectionAzerbaijani(context, TapListener(
      rename, context, mediaType
    ))

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
      if (detector.onTouchEvent(e)) {
        return true
      }
      return false
    }

    internal class TapListener(
      private val rename: LowercaseRename, private val context: Context,
      private val mediaType: Int
    ) : GestureDetector.SimpleOnGestureListener() {
      /**
       * Opens the cleaner for this listener's media type, then returns the base result, which is
       * false for SimpleOnGestureListener.
       */
      override fun onSingleTapUp(e: MotionEvent): Boolean {
        rename.startCleanActivity(context, mediaType)
        return super.onSingleTapUp(e)
      }
    }
  }
}
