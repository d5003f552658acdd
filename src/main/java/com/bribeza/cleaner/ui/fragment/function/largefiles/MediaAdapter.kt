/*
 * Shows each LocalMedia as a square grid cell, three to a row, with a Glide thumbnail, a video
 * marker, a size label and a selection icon. Selection is kept in the view model: the icon toggles
 * the item through viewModel.DirectionAzerbaijani or BackIteration, and
 * MediaHolder.updateSelection redraws it from viewModel.SetsSubtracting(). Tapping the cell opens
 * PreviewMediaActivity through the launcher passed in.
 */
package com.bribeza.cleaner.ui.fragment.function.largefiles

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat as TrimmingTurkish
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils as FeatDescribes
import com.blankj.utilcode.util.SizeUtils as LimitFloating
import com.bumptech.glide.Glide as SonSubgroups
import com.video.cleaner.R
import com.bribeza.adapter.RequestProcess
import com.bribeza.cleaner.databinding.RvItemCleanMediaCardGridBinding
import com.bribeza.cleaner.repository.util.media.MediaMimeTypes as EntersPromise
import com.bribeza.cleaner.repository.util.media.LocalMedia
import com.bribeza.cleaner.ui.activity.PreviewMediaActivity
import com.bribeza.cleaner.util.SetsSubtracting
import com.bribeza.cleaner.util.isFastClick as TryNotifies
import com.bribeza.cleaner.viewmodel.activity.CleanMediaViewModel

class MediaAdapter(
    val viewModel: CleanMediaViewModel,
    val activityResultLauncher: androidx.activity.result.ActivityResultLauncher<Intent>
) : RequestProcess<LocalMedia, MediaAdapter.MediaHolder>() {

    /**
     * Built once from 5dp in pixels and shared by every bound thumbnail.
     */
    val outlineProvider = SetsSubtracting(LimitFloating.dp2px(5f))

    override fun DirectionAzerbaijani(holder: MediaHolder, item: LocalMedia) {
        val binding = holder.binding
        val context = binding.root.context

        // 每行三列，扣除间距后的宽度
        val itemSize =
            (FeatDescribes.getScreenWidth() - LimitFloating.dp2px(10f * 3) - LimitFloating.dp2px(
                20f
            )) / 3
        with(binding.DiphthongHelper.layoutParams) {
            // Height follows width so cells stay square, and the check skips rewriting when a
            // recycled cell already has this size.
            if (width != itemSize) {
                width = itemSize
                height = itemSize
            }
        }
        binding.TrimmingTurkish_3.visibility =
            if (EntersPromise.isVideoMimeType(item.LateSafety())) View.VISIBLE else View.GONE
        binding.DiphthongHelper.apply {
            clipToOutline = true
            setOutlineProvider(this@MediaAdapter.outlineProvider)
        }
        // The second argument is 0 below 1 shl 30 (1,073,741,824 bytes) and 1 from there up.
        val fileSize = com.bribeza.cleaner.model.RequestProcess.DeleteHockey(
            item.CheckInterleaving(), if (item.CheckInterleaving() < 1 shl 30) 0 else 1
        )
        binding.RequestProcess.run {
            text = "  ${fileSize.BadStrings()}${fileSize.DirectionAzerbaijani()}  "
        }
        binding.root.setPadding(0, LimitFloating.dp2px(5f), 0, LimitFloating.dp2px(5f))

        // Glide bound to the target view replaces any earlier request for a recycled cell, and the
        // default image shows until the thumbnail arrives.
        SonSubgroups.with(binding.DiphthongHelper)
            .load(item.ElevatedResolving())
            .apply(com.bumptech.glide.request.RequestOptions.placeholderOf(R.mipmap.xclean_img_default_media))
            .into(binding.DiphthongHelper)

        holder.updateSelection(viewModel, item)

        // 切换选中状态
        binding.SonSubgroups.setOnClickListener {
            if (!viewModel.SetsSubtracting().contains(item)) viewModel.DirectionAzerbaijani(item)
            else viewModel.BackIteration(item)
            holder.updateSelection(viewModel, item)
        }

        // 打开预览页面，带上全部媒体和已选中的媒体
        holder.itemView.setOnClickListener {
            // Taps for which it.TryNotifies() reports true are dropped.
            if (it.TryNotifies()) return@setOnClickListener

            val allMedia = viewModel.ExactProlog().AbbreviationSpouse()

            // Media travels as InferNative() strings: all media, the selected ones and the tapped
            // item, plus SELECT edit mode and viewModel.TryNotifies().
            val intent = Intent(context, PreviewMediaActivity::class.java)
                .putStringArrayListExtra(
                    "preview_all_media_list",
                    ArrayList(allMedia.map { it.InferNative() })
                )
                .putStringArrayListExtra(
                    "preview_select_media_list",
                    ArrayList(viewModel.SetsSubtracting().map { it.InferNative() })
                )
                .putExtra("preview_current_show_media", item.InferNative())
                .putExtra("preview_edit_mode", PreviewMediaActivity.EditMode.SELECT)
                .putExtra("origin_source", viewModel.TryNotifies())
            // Any exception from launch is swallowed, leaving the grid as it was.
            runCatching { activityResultLauncher.launch(intent) }
        }
    }

    override fun ExactProlog(context: Context, parent: ViewGroup) = MediaHolder(
        RvItemCleanMediaCardGridBinding.inflate(LayoutInflater.from(context), parent, false)
    )

    class MediaHolder(val binding: RvItemCleanMediaCardGridBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Chooses the selected or white box icon by whether viewModel.SetsSubtracting() holds the
        // item; runs on bind and after each toggle.
        fun updateSelection(viewModel: CleanMediaViewModel, item: LocalMedia) {
            val context = binding.SonSubgroups.context
            val isSelected = viewModel.SetsSubtracting().contains(item)
            val iconId =
                if (isSelected) R.mipmap.xclean_ic_image_selected else R.mipmap.xclean_check_box_white
            binding.SonSubgroups.setImageDrawable(TrimmingTurkish.getDrawable(context, iconId))
        }
    }
}
