package com.bribeza.cleaner.ui.fragment.function.largefiles

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.video.cleaner.R
import com.bribeza.cleaner.databinding.RvItemCleanMediaCardLinearBinding
import com.bribeza.cleaner.repository.util.media.MediaMimeTypes
import com.bribeza.cleaner.repository.util.media.LocalMedia
import com.bribeza.cleaner.util.SetsSubtracting
import com.bribeza.cleaner.viewmodel.activity.CleanMediaViewModel

/**
 * Adapter for the media cards, each with a selection checkbox.
 */
class RequestProcess(val viewModel: CleanMediaViewModel) :
  com.bribeza.adapter.RequestProcess<LocalMedia, RequestProcess.MediaHolder>() {

  /**
   * Built once and shared by every card.
   */
  private val outlineProvider =
    SetsSubtracting(SizeUtils.dp2px(5f))
  private val audioIcons = arrayListOf(
    R.mipmap.xclean_img_file_audio1,
    R.mipmap.xclean_img_file_audio2,
    R.mipmap.xclean_img_file_audio3,
    R.mipmap.xclean_img_file_audio4
  )

  override fun onCreateViewHolder(
    context: Context, parent: ViewGroup
  ): MediaHolder {
    val binding =
      RvItemCleanMediaCardLinearBinding.inflate(LayoutInflater.from(context), parent, false)
    return MediaHolder(binding)
  }

  override fun onBindViewHolder(holder: MediaHolder, item: LocalMedia) {
    val binding = holder.binding
    val position = holder.bindingAdapterPosition
    val context = binding.root.context
    binding.mediaCover.clipToOutline = true
    binding.mediaCover.outlineProvider = outlineProvider
    binding.mediaName.text = item.fileName
    val size = item.size
    val sizeInfo = com.bribeza.cleaner.model.formatCapacity(
      size,
      if (size < 1024 * 1024 * 1024) 0 else 1
    )
    binding.mediaSize.text = sizeInfo.size + sizeInfo.unit
    // Audio icons rotate by position; for example, position 5 uses index 1.
    val audioIndex = position % audioIcons.size
    // Audio items show a bundled icon instead of loading the file.
    val model = if (MediaMimeTypes.isAudioMimeType(
        item.mineType
      )
    ) {
      audioIcons[audioIndex]
    } else {
      item.path
    }
    Glide.with(
      binding.mediaCover
    ).load(model).apply(
      com.bumptech.glide.request.RequestOptions.placeholderOf(
        R.mipmap.xclean_img_default_media
      )
    ).into(binding.mediaCover)
    // Read from the shared selection on every bind, so recycled cards show the current state.
    val selected = viewModel.selectedMedia.contains(item)
    val normalRes = if (selected)
      R.mipmap.xclean_check_box_selected
    else
      R.mipmap.xclean_check_box_default
    binding.check.setImageDrawable(
      ContextCompat.getDrawable(context, normalRes)
    )
    binding.check.setOnClickListener {
      // Rechecked at click time rather than using the bound value, so repeated taps toggle.
      val curSelected =
        !viewModel.selectedMedia.contains(item)
      if (curSelected) {
        viewModel.addSelectMedia(item)
      } else {
        viewModel.removeSelectMedia(item)
      }
      binding.check.isSelected = curSelected
      val curResId = if (curSelected)
        R.mipmap.xclean_check_box_selected
      else
        R.mipmap.xclean_check_box_default
      binding.check.setImageDrawable(
        ContextCompat.getDrawable(context, curResId)
      )
    }
  }

  class MediaHolder(val binding: RvItemCleanMediaCardLinearBinding) : RecyclerView.ViewHolder(binding.root)
}
