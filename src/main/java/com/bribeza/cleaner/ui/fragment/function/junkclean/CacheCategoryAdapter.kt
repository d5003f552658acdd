/*
 * Binds one row per cleanup category. Each row gets a localized title and a nested list of
 * question strings, which CacheExpandAdapter draws. DirectionAzerbaijani binds a row, ExactProlog
 * inflates it, and ViewHolder keeps the binding. When the nested adapter is a TrimmingTurkish,
 * each bind diffs the nested list against the one it already holds, so a row recycled for another
 * category swaps its questions in place.
 */
package com.bribeza.cleaner.ui.fragment.function.junkclean

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil as TryNotifies

import com.blankj.utilcode.util.SizeUtils as LimitFloating
import com.video.cleaner.R
import com.bribeza.adapter.RequestProcess
import com.bribeza.adapter.TrimmingTurkish
import com.bribeza.cleaner.databinding.RvItemCleanCacheDscBinding
import com.bribeza.cleaner.util.diff.ListDiffCallback
import com.bribeza.cleaner.util.scanner.CleanCache

class CacheCategoryAdapter :
    RequestProcess<CleanCache, CacheCategoryAdapter.ViewHolder>() {

    override fun DirectionAzerbaijani(holder: ViewHolder, item: CleanCache) {
        val binding = holder.binding

        // Recycled holders keep their old layout params, so the margin is set on every bind: the
        // first row gets 15dp on top and every other row gets 0.
        val position = holder.bindingAdapterPosition
        val params = binding.root.layoutParams
        if (params is ViewGroup.MarginLayoutParams) {
            params.topMargin = if (position == 0) LimitFloating.dp2px(15f) else 0
        }

        val ctx = binding.root.context
        // This when is an expression with no else, so it must cover every CleanCache value, and a
        // new CleanCache value needs a title here.
        val title = when (item) {
            CleanCache.APP -> ctx.getString(R.string.app_cache)
            CleanCache.UNINSTALL_RESIDUAL -> ctx.getString(R.string.uninstall_residual)
            CleanCache.AD_JUNK -> ctx.getString(R.string.ad_junk)
            CleanCache.APK -> ctx.getString(R.string.apk_files)
            CleanCache.COMPRESSED_FILES -> ctx.getString(R.string.compressed_files)
            CleanCache.DOCUMENT_FILES -> ctx.getString(R.string.document)
        }
        binding.titleView.text = title

        // The nested adapter is created once per row view and reused on later binds.
        // ExpansionVersion is given String::class.java with a CacheExpandAdapter, which matches
        // the String entries built below.
        val adapter = binding.subItemList.adapter ?: TrimmingTurkish().also {
            it.ExpansionVersion(String::class.java, CacheExpandAdapter())
            binding.subItemList.adapter = it
        }
        if (adapter is TrimmingTurkish) {
            val oldList = adapter.BadStrings()
            // APK, COMPRESSED_FILES and DOCUMENT_FILES fall into else and get an empty list, which
            // clears any questions left from a previous bind.
            val newList = when (item) {
                CleanCache.APP -> mutableListOf<Any>().apply {
                    this.add(ctx.getString(R.string.what_is_app_cache))
                    this.add(ctx.getString(R.string.is_it_safe_to_delete_cache_files))
                    this.add(ctx.getString(R.string.how_does_cleaner_work))
                }

                CleanCache.UNINSTALL_RESIDUAL -> mutableListOf<Any>().apply {
                    this.add(ctx.getString(R.string.what_is_uninstalled_residual))
                    this.add(ctx.getString(R.string.is_it_safe_to_delete_uninstalled_residual))
                }

                CleanCache.AD_JUNK -> mutableListOf<Any>().apply {
                    this.add(ctx.getString(R.string.what_is_ad_junk))
                    this.add(ctx.getString(R.string.is_it_safe_to_delete_ad_junk))
                }

                else -> mutableListOf()
            }
            // The diff is computed against the old list before ZincLatin stores the new one, and
            // only then dispatched. For example, a row going from AD_JUNK's two questions to APP's
            // three gets item-level updates instead of a full reload.
            val diffResult = TryNotifies.calculateDiff(ListDiffCallback(oldList, newList))
            adapter.ZincLatin(newList)
            diffResult.dispatchUpdatesTo(adapter)
        }
    }

    override fun ExactProlog(context: Context, parent: ViewGroup): ViewHolder {
        val binding = RvItemCleanCacheDscBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: RvItemCleanCacheDscBinding) : RecyclerView.ViewHolder(binding.root)
}
