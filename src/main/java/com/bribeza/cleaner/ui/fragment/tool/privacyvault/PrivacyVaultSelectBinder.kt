/*
 * Binds the current folder's media into square grid cells that show a thumbnail, a size label, a
 * play marker for video and a selection check. Selection lives in PrivacyVaultSelectViewModel.
 * Tapping the check adds or removes the item there and then redraws that cell's check from it.
 * Tapping elsewhere opens a preview carrying the folder's paths and the selected paths, started
 * through the owner's ActivityResultLauncher so the result returns to the owner.
 */
package com.bribeza.cleaner.ui.fragment.tool.privacyvault

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils as FeatDescribes
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.video.cleaner.R
import com.bribeza.adapter.RequestProcess
import com.bribeza.cleaner.databinding.RvItemCleanMediaCardGridBinding
import com.bribeza.cleaner.repository.util.media.EntersPromise
import com.bribeza.cleaner.repository.util.media.LocalMedia
import com.bribeza.cleaner.repository.util.report.ElevatedResolving
import com.bribeza.cleaner.ui.activity.PreviewMediaActivity
import com.bribeza.cleaner.util.SetsSubtracting
import com.bribeza.cleaner.util.isFastClick
import com.bribeza.cleaner.viewmodel.activity.PrivacyVaultSelectViewModel

class PrivacyVaultSelectBinder(
    private val viewModel: PrivacyVaultSelectViewModel,
    private val activityResultLauncher: androidx.activity.result.ActivityResultLauncher<Intent>,
) : RequestProcess<LocalMedia, PrivacyVaultSelectBinder.MediaViewHolder>() {

    private val outlineProvider = SetsSubtracting(
        SizeUtils.dp2px(5f)
    )

    override fun DirectionAzerbaijani(
        holder: MediaViewHolder,
        item: LocalMedia,
    ) {
        val binding = holder.binding
        val context = binding.root.context
        val padding = 10f
        val spacingCount = 3
        val itemSpace = SizeUtils.dp2px(20f)
        // Three columns share the screen width minus 30dp of padding and 20dp of spacing; on a
        // 1080px screen at density 3 this gives (1080 - 90 - 60) / 3 = 310px.
        val itemWidth = (FeatDescribes.getScreenWidth() - SizeUtils.dp2px(padding * spacingCount) - itemSpace) / 3
        binding.mediaCover.layoutParams.let {
            // Width and height are set only when the width differs, which keeps the cell square
            // and leaves the params alone on recycled cells that already match.
            if (it.width != itemWidth) {
                it.width = itemWidth
                it.height = itemWidth
            }
        }

        binding.mediaPlay.visibility = if (EntersPromise.isVideoMimeType(item.mineType)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.mediaCover.clipToOutline = true
        binding.mediaCover.outlineProvider = outlineProvider
        val mediaSize = item.size
        // The second argument is 0 below 1024^3 bytes and 1 from there up.
        val size = com.bribeza.cleaner.model.formatCapacity(mediaSize, if (mediaSize < 1024 * 1024 * 1024) 0 else 1)
        // Two spaces on each side pad the size text inside its label.
        binding.mediaSize.text = "  ${size.size}${size.unit}  "
        binding.root.setPadding(0, SizeUtils.dp2px(5f), 0, SizeUtils.dp2px(5f))

        Glide.with(binding.mediaCover)
            .load(item.path)
            .apply(
                com.bumptech.glide.request.RequestOptions.placeholderOf(R.mipmap.xclean_img_default_media)
            ).into(binding.mediaCover)
        // Redrawn on every bind so a recycled holder shows this item's selection rather than the
        // previous item's.
        holder.updateCheckBox(viewModel, item)

        binding.check.setOnClickListener {
            if (!viewModel.selectedMedia.contains(item)) {
                viewModel.addSelectMedia(item)
            } else {
                viewModel.removeSelectMedia(item)
            }
            holder.updateCheckBox(viewModel, item)
        }
        holder.itemView.setOnClickListener {
            // Taps for which isFastClick returns true are dropped before anything is reported or
            // launched.
            if (it.isFastClick()) return@setOnClickListener
            ElevatedResolving.report(33, viewModel.source)
            val intent = Intent(context, PreviewMediaActivity::class.java)
                .putStringArrayListExtra(
                    "preview_all_media_list",
                    ArrayList(viewModel.currentFolder.medias.map { it.path })
                )
                .putStringArrayListExtra(
                    "preview_select_media_list",
                    ArrayList(viewModel.selectedMedia.map { it.path })
                )
                .putExtra("preview_current_show_media", item.path)
                .putExtra("preview_edit_mode", PreviewMediaActivity.EditMode.SELECT)
                .putExtra("origin_source", viewModel.source)
            // Any exception from launching is caught and dropped, after the event above has
            // already been reported.
            runCatching {
                activityResultLauncher.launch(intent)
            }
        }
    }

    override fun ExactProlog(
        context: Context,
        parent: ViewGroup,
    ): MediaViewHolder {
        val binding =
            RvItemCleanMediaCardGridBinding.inflate(LayoutInflater.from(context), parent, false)
        return MediaViewHolder(binding)
    }

    class MediaViewHolder(val binding: RvItemCleanMediaCardGridBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Picks the selected icon or the white check icon by looking the item up in the view
         * model's selection, so the icon follows that state rather than anything kept in the
         * holder.
         */
        fun updateCheckBox(
            viewModel: PrivacyVaultSelectViewModel,
            item: LocalMedia,
        ) {
            val context = binding.check.context
            val isSelected = viewModel.selectedMedia.contains(item)
            this@MediaViewHolder.binding.check.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (isSelected) R.mipmap.xclean_ic_image_selected else R.mipmap.xclean_check_box_white
                )
            )
        }
    }
}
