/*
 * Draws one preview card in a category strip, for a real FileInfo or a junk placeholder. Each bind
 * finds the item's category by searching the shared file map, then shows either a tinted stock
 * icon (audio, documents, junk) or a Glide thumbnail of the file path. The last card gets a "+N"
 * badge when the category holds more files than the strip shows. Since views are recycled, each
 * bind resets progress, badge drawables, padding and tint first.
 */
package com.bribeza.cleaner.ui.fragment.tool.appspecialclean

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.drakeet.multitype.ItemViewBinder
import com.video.cleaner.R
import com.bribeza.cleaner.databinding.RvItemCleanCacheCardBinding
import com.bribeza.cleaner.util.RoundOutlineProvider
import com.bribeza.cleaner.util.scanner.AppSpecialCleanCache
import com.bribeza.cleaner.util.scanner.FileInfo
import com.drakeet.multitype.ItemViewDelegate

class CacheCardBinder(val fileMap: Map<String, List<FileInfo>>) :
   ItemViewDelegate<FileInfo, CacheCardBinder.ViewHolder>() {

    /**
     * One provider shared by all cards gives the cover and badge 5 dp rounded corners once
     * clipping is on.
     */
    private val outlineProvider = RoundOutlineProvider(SizeUtils.dp2px(5f))

    private val audioIcons = arrayListOf(
        R.mipmap.xclean_img_file_audio1,
        R.mipmap.xclean_img_file_audio2,
        R.mipmap.xclean_img_file_audio3,
        R.mipmap.xclean_img_file_audio4
    )

    private val docIcons = arrayListOf(
        R.mipmap.xclean_ic_doc_green,
        R.mipmap.xclean_ic_doc_pink,
        R.mipmap.xclean_ic_doc_blue,
        R.mipmap.xclean_ic_doc_yellow
    )

    private val junkIcons = arrayListOf(
        R.mipmap.xclean_ic_junk_green,
        R.mipmap.xclean_ic_junk_pink,
        R.mipmap.xclean_ic_junk_blue,
        R.mipmap.xclean_ic_junk_yellow
    )

    /**
     * Parallel to the icon lists: one index picks both an icon and its background tint.
     */
    private val colorRes = arrayListOf(
        R.color.color_D5F1DC,
        R.color.color_FCE0EA,
        R.color.color_BAE6F8,
        R.color.color_FFF4AF
    )

    override fun onBindViewHolder(holder: ViewHolder, item: FileInfo) {
        val binding = holder.binding
        val index = holder.bindingAdapterPosition
        val context = binding.root.context

        var relateList: List<FileInfo> = ArrayList()
        var relateCache: AppSpecialCleanCache? = null
        // Every category is checked and a later match overwrites an earlier one; placeholders
        // leave relateList empty, and an item found nowhere leaves relateCache null, which falls
        // to the thumbnail branch.
        for (cache in AppSpecialCleanCache.values()) {
            val cacheList = fileMap[cache.name]
            when {
                // Size -2 marks a junk files placeholder
                item.length == (-2).toLong() -> {
                    relateCache = AppSpecialCleanCache.JUNK_FILES
                }
                cacheList != null && cacheList.contains(item) -> {
                    relateCache = cache
                    relateList = cacheList
                }
            }
        }

        binding.mediaCover.clipToOutline = true
        binding.mediaCover.outlineProvider = outlineProvider
        binding.mediaCount.clipToOutline = true
        binding.mediaCount.outlineProvider = outlineProvider
        // For example, 10 images in 4 cards show "+6" on the fourth card; placeholders have an
        // empty list, so junk cards never show the badge.
        binding.mediaCount.isVisible = index == adapter.itemCount - 1 && relateList.size > adapter.itemCount
        binding.root.setPadding(0, 0, SizeUtils.dp2px(10f), 0)

        var model: Any? = null
        var tintList: ColorStateList? = null
        var padding = 0
        // Clears state a recycled card may carry from an earlier bind.
        binding.progress.cancelAnimation()
        binding.mediaCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        binding.progress.isVisible = false
        binding.mediaCount.text = "+${relateList.size - adapter.itemCount}"
        // Cycles four slots by position: index 4 reuses slot 0; all three icon lists and colorRes
        // have four entries.
        val iconIndex = index % audioIcons.size
        // The model is a drawable resource id or, for other categories, the file path string;
        // Glide loads either.
        model = when (relateCache) {
            AppSpecialCleanCache.AUDIO -> {
                tintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes[iconIndex]))
                audioIcons[iconIndex]
            }
            AppSpecialCleanCache.JUNK_FILES -> {
                tintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes[iconIndex]))
                padding = SizeUtils.dp2px(19f)
                junkIcons[iconIndex]
            }
            AppSpecialCleanCache.DOCUMENT -> {
                padding = SizeUtils.dp2px(19f)
                tintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes[iconIndex]))
                docIcons[iconIndex]
            }
            else -> {
                item.path
            }
        }
        // Zero padding and a null tint are applied too, so icon styling never stays on a thumbnail
        // card.
        binding.mediaCover.setPadding(padding, padding, padding, padding)
        binding.mediaCover.backgroundTintList = tintList
        Glide.with(binding.mediaCover).load(model).apply(RequestOptions.placeholderOf(R.mipmap.xclean_img_default_media)).into(binding.mediaCover)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup) =
        ViewHolder(RvItemCleanCacheCardBinding.inflate(LayoutInflater.from(context), parent, false))

    class ViewHolder(item: RvItemCleanCacheCardBinding) : RecyclerView.ViewHolder(item.root) {
        val binding = item
    }
}
