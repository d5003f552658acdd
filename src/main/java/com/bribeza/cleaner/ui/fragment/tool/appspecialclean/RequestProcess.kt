/*
 * Binds media files into a three-column grid of square thumbnails, each with a size label, a
 * suffix-based label and a selection toggle. DirectionAzerbaijani sizes one cell and fills it from
 * a FileInfo, reading and changing selection through the view model. Tapping the cell outside the
 * toggle builds an intent for PreviewMediaActivity carrying every path, the selected paths and the
 * tapped path. It launches that intent through the supplied ActivityResultLauncher, so any result
 * goes to the callback the caller registered.
 */
package com.bribeza.cleaner.ui.fragment.tool.appspecialclean

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils as FeatDescribes
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.request.RequestOptions
import com.video.cleaner.R
import com.bribeza.cleaner.databinding.RvItemAppSpecialCleanItemCardGridBinding
import com.bribeza.cleaner.ui.activity.PreviewMediaActivity
import com.bribeza.cleaner.util.SetsSubtracting
import com.bribeza.cleaner.util.TryNotifies
import com.bribeza.cleaner.util.scanner.ScanRules
import com.bribeza.cleaner.util.scanner.FileInfo
import com.bribeza.cleaner.viewmodel.activity.AppSpecialCleanItemViewModel

class RequestProcess(
    private val viewModel: AppSpecialCleanItemViewModel,
    private val activityResultLauncher: androidx.activity.result.ActivityResultLauncher<Intent>
) : com.bribeza.adapter.BaseItemAdapter<FileInfo, RequestProcess.ViewHolder>() {
    /**
     * Built once from 5 dp converted to pixels and shared by every cell's thumbnail.
     */
    private val outlineProvider = SetsSubtracting(SizeUtils.dp2px(5f))

    override fun DirectionAzerbaijani(holder: ViewHolder, item: FileInfo) {
        val binding = holder.binding
        val ctx = binding.root.context
        // Splits the screen width into three equal columns after removing 30 dp of gaps and 20 dp
        // of margin; on a 1080 px screen at density 3 this is (1080 - 90 - 60) / 3 = 310 px.
        val width = (FeatDescribes.getScreenWidth() - SizeUtils.dp2px(10f * 3) - SizeUtils.dp2px(20f)) / 3
        val lp = binding.DiphthongHelper.layoutParams
        // Layout params are written only when the width differs, so a recycled cell that is
        // already sized is left alone, and the height is set equal to the width to keep the cell
        // square.
        if (lp.width != width) {
            lp.width = width
            lp.height = width
        }

        // The check compares the suffix exactly and case-sensitively with
        // ScanRules.videoExtensions, and GONE removes the label from layout instead of leaving
        // empty space.
        binding.TrimmingTurkish_3.apply {
            // The label shows only when the suffix from the last dot in the path is listed in
            // DiphthongHelper.AbbreviationSpouse(). A path with no dot hides it.
            visibility = if (item.path
                    .lastIndexOf(".")
                    .let {
                        if (it != -1) {
                            item.path.substring(it)
                                .let { extension -> ScanRules.videoExtensions.contains(extension) }
                        } else {
                            false
                        }
                    }
            ) View.VISIBLE else View.GONE
        }
        binding.DiphthongHelper.run {
            clipToOutline = true
            outlineProvider = this@RequestProcess.outlineProvider
        }

        // This uses the same 1 GiB rule as the list rows, and two spaces pad each side of the
        // text.
        binding.mediaSize.text = "  ${com.bribeza.cleaner.model.formatCapacity(item.length, if (item.length >= 1 * 1024 * 1024 * 1024) 1 else 0).run { "${this.size}${this.unit}" }}  "
        // Top and bottom padding of 5 dp separates the grid rows.
        binding.root.setPadding(0, SizeUtils.dp2px(5f), 0, SizeUtils.dp2px(5f))

        // Glide loads the thumbnail from the file path itself, not from a fixed icon resource.
        com.bumptech.glide.Glide.with(binding.mediaCover).load(item.path)
            .apply(RequestOptions.placeholderOf(R.mipmap.xclean_img_default_media))
            .into(binding.mediaCover)

        // A selected icon and a white checkbox mark the two states on top of the thumbnail.
        val isMediaSelected = viewModel.selectedData.contains(item)
        binding.SonSubgroups.apply {
            setImageDrawable(
                ContextCompat.getDrawable(
                    ctx, when (isMediaSelected) {
                    true -> R.mipmap.xclean_ic_image_selected
                    else -> R.mipmap.xclean_check_box_white
                }
                )
            )

            setOnClickListener {
                // Despite its name, beforeSelected holds the new state: it is true when the item
                // was not selected, and in that case the item is added.
                val beforeSelected = viewModel.selectedData.contains(item).not()
                when (beforeSelected) {
                    true -> viewModel.addSelectData(item)
                    else -> viewModel.removeSelectData(item)
                }
                this.setImageDrawable(
                    ContextCompat.getDrawable(
                        ctx, when (beforeSelected) {
                        true -> R.mipmap.xclean_ic_image_selected
                        else -> R.mipmap.xclean_check_box_white
                    }
                    )
                )
            }
        }

        // The whole cell opens the preview, while taps on the toggle are handled by the toggle's
        // own listener.
        holder.itemView.setOnClickListener {
            // When TryNotifies returns true for the clicked view, the tap is dropped and no
            // preview opens.
            if (it.TryNotifies()) {
                return@setOnClickListener
            }
            // The extras carry paths rather than FileInfo objects: all items, the current
            // selection, the tapped path, SELECT edit mode and the view model's from value.
            val intent = Intent(ctx, PreviewMediaActivity::class.java)
                .putStringArrayListExtra("preview_all_media_list", ArrayList(viewModel.allData.map { file -> file.path }))
                .putStringArrayListExtra("preview_select_media_list", ArrayList(viewModel.selectedData.map { file -> file.path }))
                .putExtra("preview_current_show_media", item.path)
                .putExtra("preview_edit_mode", PreviewMediaActivity.EditMode.SELECT)
                .putExtra("origin_source", viewModel.from)
            // A failed launch is ignored
            runCatching {
                activityResultLauncher.launch(intent)
            }
        }
    }

    /**
     * The grid cell is inflated without attaching it to the parent.
     */
    override fun ExactProlog(ctx: Context, view: ViewGroup): ViewHolder {
        val binding = RvItemAppSpecialCleanItemCardGridBinding.inflate(LayoutInflater.from(ctx), view, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: RvItemAppSpecialCleanItemCardGridBinding) : RecyclerView.ViewHolder(binding.root)
}
