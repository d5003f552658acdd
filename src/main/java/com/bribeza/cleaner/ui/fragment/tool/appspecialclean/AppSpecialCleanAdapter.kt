/*
 * Binds one row per file category, showing its icon, title, total size and a short horizontal
 * strip of sample cards. Each bind pulls the category's files from the view model and sums their
 * lengths for the size labels. It then fills a nested MultiTypeAdapter whose cards are drawn by
 * CacheCardBinder from the view model's file map. The nested adapter and touch listener are
 * created once per view and re-pointed at the current category on each bind. Tapping the row or
 * its card strip opens AppSpecialCleanItemActivity with that category's files as JSON, and the
 * junk row also offers a quick-clean button.
 */
package com.bribeza.cleaner.ui.fragment.tool.appspecialclean

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.drakeet.multitype.ItemViewBinder
import com.video.cleaner.R
import com.bribeza.adapter.MultiTypeAdapter
import com.bribeza.cleaner.databinding.RvItemAppSpecialCleanItemBinding
import com.bribeza.cleaner.model.formatCapacity
import com.bribeza.cleaner.ui.activity.clean.AppSpecialCleanItemActivity
import com.bribeza.cleaner.util.isFastClick
import com.bribeza.cleaner.util.scanner.AppSpecialCleanCache
import com.bribeza.cleaner.util.scanner.FileInfo
import com.bribeza.cleaner.viewmodel.activity.AppSpecialCleanViewModel
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper
import com.drakeet.multitype.ItemViewDelegate

class AppSpecialCleanAdapter(val viewModel: AppSpecialCleanViewModel) :
   ItemViewDelegate<AppSpecialCleanCache, AppSpecialCleanAdapter.ViewHolder>() {

    /**
     * Reused by every bind for the size label and cleared before each use, so text from an earlier
     * row never carries over.
     */
    private val builder = SpannableStringBuilder()

    // Placeholder cards shown in the junk files row; size -2 marks them as junk items
    private val junkPlaceholders = arrayListOf(
        FileInfo("", -2, false), FileInfo("", -2, false),
        FileInfo("", -2, false), FileInfo("", -2, false)
    )

    /**
     * Every part of the row is set again, listeners and visibility included, because one holder is
     * reused for different categories; a category missing from the when leaves a null icon and an
     * empty title.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: AppSpecialCleanCache) {
        val binding = holder.binding
        val context = binding.root.context

        var title = ""
        var icon: Drawable? = null
        val index = holder.bindingAdapterPosition
        when (item) {
            AppSpecialCleanCache.JUNK_FILES -> {
                icon = ContextCompat.getDrawable(context, R.mipmap.xclean_ic_junkfiles)
                title = context.getString(R.string.junk_files)
            }
            AppSpecialCleanCache.IMAGE -> {
                icon = ContextCompat.getDrawable(context, R.mipmap.xclean_ic_image)
                title = context.getString(R.string.images)
            }
            AppSpecialCleanCache.AUDIO -> {
                icon = ContextCompat.getDrawable(context, R.mipmap.xclean_ic_audio)
                title = context.getString(R.string.audio)
            }
            AppSpecialCleanCache.VIDEO -> {
                icon = ContextCompat.getDrawable(context, R.mipmap.xclean_ic_video)
                title = context.getString(R.string.video)
            }
            AppSpecialCleanCache.DOCUMENT -> {
                icon = ContextCompat.getDrawable(context, R.mipmap.xclean_ic_document)
                title = context.getString(R.string.document)
            }
        }
        binding.cleanName.text = title
        binding.cleanIcon.setImageDrawable(icon)
        // Only the last row hides its divider: with five rows, the row at position 4 has none.
        binding.divider.isInvisible = index == adapter.itemCount - 1
        val fileList = viewModel.getFiles(item)
        // An empty list gives 0 bytes, which still produces a size label.
        var totalSize = 0L
        for (temp in fileList) {
            totalSize += temp.length
        }

        // The second argument is 1 from 1 GiB (1073741824 bytes) up and 0 below it, so formatting
        // precision changes at that threshold.
        val sizeFormat = formatCapacity(
            totalSize, if (totalSize >= 1024L * 1024 * 1024) 1 else 0
        )
        builder.clear()
        builder.append(sizeFormat.size).append(sizeFormat.unit)
        binding.cleanNow.text = builder

        builder.clear()
        // The same size text is inserted into the localized quick-clean label through its format
        // pattern.
        var cleanDesc = String.format(
            context.getString(R.string.format_clean_cache),
            sizeFormat.size + sizeFormat.unit
        )
        binding.quickClean.text = cleanDesc
        // Only the junk row offers quick clean; other rows clear the listener so a recycled view
        // never keeps the junk handler.
        binding.quickClean.isVisible = item == AppSpecialCleanCache.JUNK_FILES
        if (binding.quickClean.isVisible) {
            binding.quickClean.setOnClickListener {
                if (it.isFastClick()) {
                    return@setOnClickListener
                }
                // Nothing is cleaned here; the event only signals an observer of
                // EventIntentLiveData.
                EventIntentLiveData.post(EventWrapper("event_junk_clean"))
            }
        } else {
            binding.quickClean.setOnClickListener(null)
        }

        // The tag keeps one GestureInterceptor per nested list. It is built once and each bind
        // points it at the current item.
        binding.mediaList.isNestedScrollingEnabled = false
        var mapping = binding.mediaList.tag
        if (mapping == null) {
            mapping = GestureInterceptor(context, item)
            binding.mediaList.tag = mapping
        }
        if (mapping is GestureInterceptor) {
            // Without this, a recycled row would open the category its listener was first created
            // for.
            mapping.cache = item
        }
        if (mapping is RecyclerView.OnItemTouchListener) {
            // Re-register so the listener is attached exactly once
            binding.mediaList.removeOnItemTouchListener(mapping)
            binding.mediaList.addOnItemTouchListener(mapping)
        }

        // Created once per view and kept across binds; later binds only replace its items.
        var recyclerView = binding.mediaList.adapter
        if (recyclerView == null) {
            recyclerView = MultiTypeAdapter()
            recyclerView.register(FileInfo::class.java, CacheCardBinder(viewModel.fileInfoMap))
            binding.mediaList.adapter = recyclerView
        }
        if (recyclerView is MultiTypeAdapter) {
            // 280 + 30 + 40 = 350 dp: narrower screens get 3 cards, others 4, then capped at the
            // file count, so 2 files give 2 cards and none give an empty strip.
            var columnCount = if (ScreenUtils.getScreenWidth() < SizeUtils.dp2px(280f) + SizeUtils.dp2px(30f) + SizeUtils.dp2px(40f)
            ) {
                3
            } else {
                4
            }
            if (columnCount > fileList.size) {
                columnCount = fileList.size
            }

            // The junk row always shows the four placeholders whatever columnCount is; other rows
            // show the first columnCount files in list order.
            val list = if (item == AppSpecialCleanCache.JUNK_FILES) {
                junkPlaceholders
            } else {
                fileList.subList(0, columnCount)
            }

            recyclerView.items = list
        }

        // Taps outside the card strip open the same detail screen; repeated quick taps are
        // ignored.
        holder.itemView.setOnClickListener {
            if (it.isFastClick()) {
                return@setOnClickListener
            }
            openDetail(context, item)
        }
    }

    /**
     * Does nothing if the map has no entry under the category's name; otherwise the list is
     * serialized to JSON, so the detail screen gets a copy, together with the category and the
     * view model's origin value.
     */
    private fun openDetail(context: Context, cache: AppSpecialCleanCache) {
        val itemList = viewModel.fileInfoMap[cache.name]

        if (itemList != null) {
            val json = GsonUtils.toJson(itemList)
            val intent = Intent(context, AppSpecialCleanItemActivity::class.java)
            intent.putExtra(
                "app_special_clean_type", cache
            )
            intent.putExtra("app_special_clean_item_list_json", json)
            intent.putExtra("origin_source", viewModel.from)
            context.startActivity(intent)
        }
    }

    /**
     * Lets a single tap anywhere on the nested list open the row's current category. It intercepts
     * only when the detector reports the event handled; otherwise the default result leaves
     * touches and scrolling to the list.
     */
    private inner class GestureInterceptor(context: Context, var cache: AppSpecialCleanCache) : RecyclerView.SimpleOnItemTouchListener() {

        private val gestureDetector = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent?): Boolean {
                // Reads the mutable cache field, so the category is the one set by the latest
                // bind.
                openDetail(context, cache)
                return super.onSingleTapUp(e)
            }
        })

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            return if (gestureDetector.onTouchEvent(e)) {
                true
            } else super.onInterceptTouchEvent(rv, e)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup) =
        ViewHolder(RvItemAppSpecialCleanItemBinding.inflate(LayoutInflater.from(context), parent, false))

    class ViewHolder(item: RvItemAppSpecialCleanItemBinding) : RecyclerView.ViewHolder(item.root) {
        val binding = item
    }
}
