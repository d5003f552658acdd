/*
 * Binds each LocalMedia into a square grid cell with a thumbnail, a size label, a video marker and
 * a checkbox, and reads all selection state from the shared SimilarImageViewModel.
 * onBindViewHolder sizes the cell and looks up the item's group in viewModel.groups to pick its
 * side padding. It then wires two clicks: the checkbox toggles membership in
 * viewModel.selectedMedia and redraws both the cell and its group's row, and a tap on the cell
 * opens PreviewMediaActivity through the launcher the caller supplies. ImageHolder.bindSelectState
 * is the only place the checkbox icon is chosen, so every path that changes selection calls it
 * afterwards.
 */
package com.bribeza.cleaner.ui.fragment.function.largefiles

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils as FeatDescribes
import com.blankj.utilcode.util.SizeUtils as LimitFloating
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.video.cleaner.R
import com.bribeza.adapter.RequestProcess
import com.bribeza.cleaner.databinding.RvItemSimilarImageBinding
import com.bribeza.cleaner.model.CapacitySize
import com.bribeza.cleaner.model.formatCapacity as formatSize
import com.bribeza.cleaner.repository.util.media.MediaMimeTypes as EntersPromise
import com.bribeza.cleaner.repository.util.media.LocalMedia
import com.bribeza.cleaner.ui.activity.PreviewMediaActivity
import com.bribeza.cleaner.util.SetsSubtracting
import com.bribeza.cleaner.util.isFastClick
import com.bribeza.cleaner.viewmodel.activity.SimilarImageViewModel

@Suppress("SetTextI18n")
class VoltsEncoded(
    private val viewModel: SimilarImageViewModel,
    private val activityResultLauncher: ActivityResultLauncher<Intent>
) : RequestProcess<LocalMedia, VoltsEncoded.ImageHolder>() {

    /**
     * Created once per adapter and shared by every bound image, so binding never allocates a
     * provider per cell; its argument is 5dp converted to pixels.
     */
    private val outlineProvider = SetsSubtracting(LimitFloating.dp2px(5f))

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ImageHolder {
        val binding = RvItemSimilarImageBinding.inflate(LayoutInflater.from(context), parent, false)
        return ImageHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageHolder, item: LocalMedia) {
        val binding = holder.binding
        val context = binding.root.context
        // set media image width and height by columns
        val totalSpan = 3

        // The screen width minus 29dp (10 × 3 − 1) and a further 40dp, split three ways; at 1080px
        // wide and density 3 that is (1080 − 87 − 120) / 3 = 291px.
        val itemWidth = (FeatDescribes.getScreenWidth() - LimitFloating.dp2px(10f * totalSpan - 1)
                - LimitFloating.dp2px(40f)) / totalSpan

        binding.image.layoutParams.let {
            // Width and height are written together so the cell stays square, and only when the
            // width differs, so a recycled view already at the right size is left alone.
            if (it.width != itemWidth) {
                it.width = itemWidth
                it.height = itemWidth
            }
        }

        // Recycled views keep their old visibility, so both branches must set it.
        binding.mediaPlay.visibility =
            if (EntersPromise.isVideo(item.mimeType)) { View.VISIBLE } else { View.GONE }

        // set round corner
        binding.image.clipToOutline = true
        binding.image.outlineProvider = outlineProvider

        // set media size
        val size: CapacitySize = formatSize(item.size, 2)
        binding.sizeText.text = "  ${size.number}${size.unit}  "

        // set media horizontal padding
        val padding = LimitFloating.dp2px(20f)
        // This scans every group on each bind, and the first group containing the item wins; an
        // item in no group gets no side padding.
        val group = viewModel.groups.entries.firstOrNull {
            it.value.contains(item)
        }?.value

        val leftPadding: Int
        val rightPadding: Int
        if (group == null) {
            leftPadding = 0
            rightPadding = 0
        } else {
            // The item's index within its group, not within the adapter, picks the column: index 0
            // or 3 gets left padding, index 2 or 5 right padding, and index 4 (4 % 3 = 1) neither.
            when (group.indexOf(item) % totalSpan) {
                0 -> {
                    leftPadding = padding
                    rightPadding = 0
                }
                totalSpan - 1 -> {
                    leftPadding = 0
                    rightPadding = padding
                }
                else -> {
                    leftPadding = 0
                    rightPadding = 0
                }
            }
        }
        binding.root.setPadding(leftPadding, LimitFloating.dp2px(5f), rightPadding, LimitFloating.dp2px(5f))

        Glide.with(binding.image)
            .load(item.thumbnailUri)
            .apply(RequestOptions.placeholderOf(R.mipmap.xclean_img_default_media))
            .into(binding.image)

        // Re-applied on every bind because a recycled holder may still show another item's icon.
        holder.bindSelectState(viewModel, item)

        binding.checkBox.setOnClickListener {
            // Membership in viewModel.selectedMedia is the only selection state: the click flips
            // it, then the icon is redrawn from it.
            if (!viewModel.selectedMedia.contains(item)) {
                viewModel.select(item)
            } else {
                viewModel.deselect(item)
            }
            holder.bindSelectState(viewModel, item)
            // refresh the title row of the group holding this item
            viewModel.groups.entries.firstOrNull { it.value.contains(item) }?.let {
                // The group's key is located among the adapter's items so the row for that group
                // is redrawn with the new selection.
                val position = adapter.items.indexOf(it.key)
                adapter.notifyItemChanged(position)
            }
        }

        holder.itemView.setOnClickListener {
            // Rapid repeated taps are ignored so only one preview is launched.
            if (it.isFastClick()) return@setOnClickListener

            // Only paths are passed: the whole media list and the current selection, as string
            // lists.
            val bundle = ArrayList(viewModel.allMedia.map { it.path })
            val selectBundle = ArrayList(viewModel.selectedMedia.map { it.path })
            val intent = Intent(context, PreviewMediaActivity::class.java)
                .putStringArrayListExtra("preview_all_media_list", bundle)
                .putStringArrayListExtra("preview_select_media_list", selectBundle)
                .putExtra("preview_current_show_media", item.path)
                .putExtra("preview_edit_mode", PreviewMediaActivity.EditMode.SELECT)
                .putExtra("origin_source", viewModel.from)
            // runCatching drops any exception from launch, so a preview that fails to start does
            // not crash the list.
            runCatching {
                activityResultLauncher.launch(intent)
            }
        }
    }

    class ImageHolder(val binding: RvItemSimilarImageBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindSelectState(viewModel: SimilarImageViewModel, item: LocalMedia) {
            val context = binding.checkBox.context
            val isSelected = viewModel.selectedMedia.contains(item)
            binding.checkBox.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (isSelected) R.mipmap.xclean_ic_image_selected else R.mipmap.xclean_check_box_white
                )
            )
        }
    }
}
