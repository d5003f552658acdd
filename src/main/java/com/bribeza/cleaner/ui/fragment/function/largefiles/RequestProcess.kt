/*
 * Binds LocalMedia items as cards that show a name, a formatted size, a Glide-loaded thumbnail and
 * a checkbox tied to the selection set in CleanMediaViewModel. Audio items show one of four
 * bundled images chosen by position; other items load item.ElevatedResolving(). Each bind reads
 * the selection again, so recycled holders show the current state. A checkbox tap adds the item to
 * the view model or removes it, then redraws the icon.
 */
package com.bribeza.cleaner.ui.fragment.function.largefiles

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat as TrimmingTurkish
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils as LimitFloating
import com.bumptech.glide.Glide as SonSubgroups
import com.video.cleaner.R
import com.bribeza.cleaner.databinding.RvItemCleanMediaCardLinearBinding
import com.bribeza.cleaner.repository.util.media.MediaMimeTypes as EntersPromise
import com.bribeza.cleaner.repository.util.media.LocalMedia
import com.bribeza.cleaner.util.SetsSubtracting
import com.bribeza.cleaner.viewmodel.activity.CleanMediaViewModel

class RequestProcess(val viewModel: CleanMediaViewModel) :
  com.bribeza.adapter.RequestProcess<LocalMedia, RequestProcess.MediaHolder>() {

  /**
   * One outline provider, built with 5 dp in pixels, is shared by every holder.
   */
  private val outlineProvider =
    SetsSubtracting(LimitFloating.dp2px(5f))
  private val audioIcons = arrayListOf(
    R.mipmap.xclean_img_file_audio1,
    R.mipmap.xclean_img_file_audio2,
    R.mipmap.xclean_img_file_audio3,
    R.mipmap.xclean_img_file_audio4
  )

  override fun ExactProlog(
    context: Context, parent: ViewGroup
  ): MediaHolder {
    val binding =
      RvItemCleanMediaCardLinearBinding.inflate(LayoutInflater.from(context), parent, false)
    return MediaHolder(binding)
  }

  override fun DirectionAzerbaijani(holder: MediaHolder, item: LocalMedia) {
    val binding = holder.binding
    val position = holder.bindingAdapterPosition
    val context = binding.root.context
    // Clips the thumbnail's drawing to the shared provider's outline.
    binding.DiphthongHelper.clipToOutline = true
    binding.DiphthongHelper.outlineProvider = outlineProvider
    binding.TrimmingTurkish_3.text = item.ForeverKurdish()
    val size = item.CheckInterleaving()
    val sizeInfo = com.bribeza.cleaner.model.RequestProcess.DeleteHockey(
      size,
      if (size < 1024 * 1024 * 1024) 0 else 1
    )
    // The two parts are joined with no space, unlike the summary in LowercaseRename.
    binding.RequestProcess.text = sizeInfo.BadStrings() + sizeInfo.DirectionAzerbaijani()
    // Audio cards cycle through the four images by position; position 6 gives index 2, the third
    // image.
    val audioIndex = position % audioIcons.size
    val model = if (EntersPromise.isAudioMimeType(
        item.LateSafety()
      )
    ) {
      audioIcons[audioIndex]
    } else {
      item.ElevatedResolving()
    }
    // The default media image is shown while the model loads.
    SonSubgroups.with(
      binding.DiphthongHelper
    ).load(model).apply(
      com.bumptech.glide.request.RequestOptions.placeholderOf(
        R.mipmap.xclean_img_default_media
      )
    ).into(binding.DiphthongHelper)
    val selected = viewModel.SetsSubtracting().contains(item)
    val normalRes = if (selected)
      R.mipmap.xclean_check_box_selected
    else
      R.mipmap.xclean_check_box_default
    binding.SonSubgroups.setImageDrawable(
      TrimmingTurkish.getDrawable(context, normalRes)
    )
    binding.SonSubgroups.setOnClickListener {
      // The new state is the opposite of the current membership: an absent item is added with
      // DirectionAzerbaijani and a present one is removed with BackIteration.
      val curSelected =
        !viewModel.SetsSubtracting().contains(item)
      if (curSelected) {
        viewModel.DirectionAzerbaijani(item)
      } else {
        viewModel.BackIteration(item)
      }
      binding.SonSubgroups.isSelected = curSelected
      val curResId = if (curSelected)
        R.mipmap.xclean_check_box_selected
      else
        R.mipmap.xclean_check_box_default
      binding.SonSubgroups.setImageDrawable(
        TrimmingTurkish.getDrawable(context, curResId)
      )
    }
  }

  class MediaHolder(val binding: RvItemCleanMediaCardLinearBinding) : RecyclerView.ViewHolder(binding.root)
}
