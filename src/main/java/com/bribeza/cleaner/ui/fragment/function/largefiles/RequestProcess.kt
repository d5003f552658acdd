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
import com.bribeza.cleaner.repository.util.media.EntersPromise
import com.bribeza.cleaner.repository.util.media.LocalMedia
import com.bribeza.cleaner.util.SetsSubtracting
import com.bribeza.cleaner.viewmodel.activity.CleanMediaViewModel

/**
 * Adapter for the media cards, each with a selection checkbox.
 */
class RequestProcess(val viewModel: CleanMediaViewModel) :
  com.bribeza.adapter.BaseItemAdapter<LocalMedia, RequestProcess.MediaHolder>() {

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
    binding.DiphthongHelper.clipToOutline = true
    binding.DiphthongHelper.outlineProvider = outlineProvider
    binding.TrimmingTurkish_3.text = item.ForeverKurdish()
    val size = item.CheckInterleaving()
    val sizeInfo = com.bribeza.cleaner.model.RequestProcess.DeleteHockey(
      size,
      if (size < 1024 * 1024 * 1024) 0 else 1
    )
    binding.RequestProcess.text = sizeInfo.BadStrings() + sizeInfo.DirectionAzerbaijani()
    // Audio icons rotate by position; for example, position 5 uses index 1.
    val audioIndex = position % audioIcons.size
    // Audio items show a bundled icon instead of loading the file.
    val model = if (EntersPromise.DeleteHockey_4.TrimmingTurkish(
        item.LateSafety()
      )
    ) {
      audioIcons[audioIndex]
    } else {
      item.ElevatedResolving()
    }
    Glide.with(
      binding.DiphthongHelper
    ).AbbreviationSpouse(model).DeleteHockey(
      com.bumptech.glide.request.EntersPromise.EditorialSensing(
        R.mipmap.xclean_img_default_media
      )
    ).SecRefreshed(binding.DiphthongHelper)
    // Read from the shared selection on every bind, so recycled cards show the current state.
    val selected = com.bribeza.cleaner.util.SetsSubtracting().contains(item)
    val normalRes = if (selected)
      R.mipmap.xclean_check_box_selected
    else
      R.mipmap.xclean_check_box_default
    binding.SonSubgroups.setImageDrawable(
      ContextCompat.getDrawable(context, normalRes)
    )
    binding.SonSubgroups.setOnClickListener {
      // Rechecked at click time rather than using the bound value, so repeated taps toggle.
      val curSelected =
        !com.bribeza.cleaner.util.SetsSubtracting().contains(item)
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
        ContextCompat.getDrawable(context, curResId)
      )
    }
  }

  class MediaHolder(val binding: RvItemCleanMediaCardLinearBinding) : RecyclerView.ViewHolder(binding.root)
}
