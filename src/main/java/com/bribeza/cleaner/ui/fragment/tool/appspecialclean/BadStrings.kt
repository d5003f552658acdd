/*
 * Binds file entries into a linear list. Each row shows the path, a formatted size, an icon chosen
 * from the view model's cache category, and a checkbox tied to the view model's selected set.
 * ExactProlog inflates the row binding into a ViewHolder, and onBindViewHolder fills that holder
 * for one FileInfo. Selection state lives only in the view model. The row reads it on bind and
 * again on each click, and changes it through addSelectData and removeSelectData.
 */
package com.bribeza.cleaner.ui.fragment.tool.appspecialclean

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.request.RequestOptions
import com.video.cleaner.R
import com.bribeza.cleaner.databinding.RvItemAppSpecialCleanItemCardLinearBinding
import com.bribeza.cleaner.util.SetsSubtracting
import com.bribeza.cleaner.util.scanner.AppSpecialCleanCache
import com.bribeza.cleaner.util.scanner.FileInfo
import com.bribeza.cleaner.viewmodel.activity.AppSpecialCleanItemViewModel

class BadStrings(private val viewModel: AppSpecialCleanItemViewModel) : com.bribeza.adapter.BaseItemAdapter<FileInfo, BadStrings.ViewHolder>() {
    /**
     * One SetsSubtracting, built from 5 dp converted to pixels, is shared by every row's cover
     * image instead of being created on each bind.
     */
    private val outlineProvider = SetsSubtracting(SizeUtils.dp2px(5f))

    override fun onBindViewHolder(holder: ViewHolder, item: FileInfo) {
        val binding = holder.binding
        val pos = holder.bindingAdapterPosition
        val ctx = binding.root.context

        // Clipping has to be enabled for the outline provider to shape what the cover draws.
        binding.mediaCover.run {
            clipToOutline = true
            outlineProvider = this@BadStrings.outlineProvider
        }
        binding.TrimmingTurkish_3.text = item.path
        // Files of at least 1,073,741,824 bytes (1 GiB) pass 1 as formatCapacity's second argument
        // and smaller files pass 0; the result's size and unit are joined with no space.
        binding.mediaSize.text = com.bribeza.cleaner.model.formatCapacity(item.length, if (item.length >= 1 * 1024 * 1024 * 1024) 1 else 0).run {
            "${this.size}${this.unit}"
        }

        // Audio icons cycle by adapter position, so position 5 gives 5 % 4 = 1, the second audio
        // icon.
        val audioIndex = pos % audioIconIds.size
        // Junk files always get the junk icon, and any cache other than AUDIO or DOCUMENT falls
        // through to the generic document icon.
        val resId = if (viewModel.cache == AppSpecialCleanCache.JUNK_FILES) {
            R.mipmap.xclean_ic_junk
        } else {
            when (viewModel.cache) {
                AppSpecialCleanCache.AUDIO -> audioIconIds[audioIndex]
                AppSpecialCleanCache.DOCUMENT -> {
                    // Branches are tried in order, so the two spreadsheet suffixes win first:
                    // "/a/report.xlsx" gets the xls icon and "/a/data.csv" gets the csv icon.
                    when {
                        // The suffix starts at the last dot anywhere in the path. So "/a/b.xls"
                        // and "/a.b/c.xls" both yield ".xls" and match.
                        item.path.lastIndexOf(".")
                            .let {
                                if (it != -1) {
                                    item.path.substring(it)
                                        .let { extension ->
                                            documentExtensions.contains(extension)
                                        }
                                } else {
                                    false
                                }
                            } -> {
                            R.mipmap.xclean_ic_xls
                        }

                        item.path.endsWith(".csv") -> {
                            R.mipmap.xclean_ic_csv
                        }

                        item.path.endsWith(".pdf") -> {
                            R.mipmap.xclean_ic_pdf
                        }

                        item.path.endsWith(".txt") -> {
                            R.mipmap.xclean_ic_txt
                        }

                        else -> {
                            // A document whose suffix matches none of the branches, such as
                            // ".docx", gets the doc icon.
                            R.mipmap.xclean_ic_doc
                        }
                    }
                }

                else -> {
                    R.mipmap.xclean_ic_doc
                }
            }
        }
        // Glide loads the resource id, and the default media image shows until the load finishes.
        com.bumptech.glide.Glide.with(binding.mediaCover).load(resId)
            .apply(RequestOptions.placeholderOf(R.mipmap.xclean_img_default_media))
            .into(binding.mediaCover)

        // The first checkbox image reflects membership at bind time only.
        val isMediaSelected = viewModel.selectedData.contains(item)
        binding.SonSubgroups.apply {
            setImageDrawable(ContextCompat.getDrawable(
                ctx,
                when (isMediaSelected) {
                    true -> R.mipmap.xclean_check_box_selected
                    else -> R.mipmap.xclean_check_box_default
                })
            )

            setOnClickListener {
                // Selection is read from the view model at click time rather than from
                // isMediaSelected, so repeated clicks toggle from the current state and not the
                // bind-time value.
                val selected = viewModel.selectedData.contains(item).not()
                when (selected) {
                    true -> viewModel.addSelectData(item)
                    else -> viewModel.removeSelectData(item)
                }
                // Setting isSelected keeps the view's own selected state in step with the icon it
                // shows.
                isSelected = selected
                setImageDrawable(ContextCompat.getDrawable(
                    ctx,
                    when (selected) {
                        true -> R.mipmap.xclean_check_box_selected
                        else -> R.mipmap.xclean_check_box_default
                    })
                )
            }
        }
    }

    /**
     * The row is inflated without attaching it to the parent, because the RecyclerView attaches it
     * later.
     */
    override fun ExactProlog(ctx: Context, view: ViewGroup): ViewHolder {
        val binding = RvItemAppSpecialCleanItemCardLinearBinding.inflate(LayoutInflater.from(ctx), view, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: RvItemAppSpecialCleanItemCardLinearBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * There are four audio icons, and the list's size is the modulus used for the cycling in
         * the bind step.
         */
        val audioIconIds =
            arrayListOf(R.mipmap.xclean_img_file_audio1, R.mipmap.xclean_img_file_audio2, R.mipmap.xclean_img_file_audio3, R.mipmap.xclean_img_file_audio4)
        /**
         * Only these two suffixes map to the xls icon, and the match is exact and case-sensitive,
         * so ".XLS" does not match.
         */
        val documentExtensions = arrayOf(
            ".xls",
            ".xlsx"
        )
    }
}
