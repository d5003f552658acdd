/*
 * Shows each question string as a title row that expands to reveal its answer text when tapped.
 * The answer is found by matching the title against localized strings. Expansion state lives in
 * selectedItems: bind reads it so recycled rows show the right state, and the click handlers
 * change it in place.
 */
package com.bribeza.cleaner.ui.fragment.function.junkclean

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.video.cleaner.R
import com.bribeza.adapter.RequestProcess
import com.bribeza.cleaner.databinding.RvItemCleanCacheDscExpandBinding

class CacheExpandAdapter :
    RequestProcess<String, CacheExpandAdapter.ViewHolder>() {

    /**
     * Holds the titles that are currently expanded, keyed by their text, so two equal titles share
     * one state. An entry is removed only by tapping its title again.
     */
    val selectedItems = mutableListOf<String>()

    override fun DirectionAzerbaijani(holder: ViewHolder, item: String) {
        val binding = holder.binding
        val ctx = holder.itemView.context

        // The tint is applied to the wrapped, mutated copy, which is the drawable shown
        val arrowDrawable = androidx.core.content.ContextCompat.getDrawable(ctx, R.drawable.clean_rotate_arrow_selector)?.let { drawable ->
            val wrapped = androidx.core.graphics.drawable.DrawableCompat.wrap(drawable.constantState?.newDrawable()?.mutate() ?: drawable)
            // A color state list tint lets the arrow color follow the view's states, such as the
            // isSelected flag set below.
            androidx.core.graphics.drawable.DrawableCompat.setTintList(wrapped, androidx.core.content.ContextCompat.getColorStateList(ctx, R.color.clean_arrow_tint_color))
            wrapped
        }

        binding.titleView.text = item
        binding.titleView.setCompoundDrawablesWithIntrinsicBounds(
            androidx.core.content.ContextCompat.getDrawable(ctx, R.mipmap.xclean_ic_clean_explain),
            null,
            arrowDrawable,
            null
        )

        // Matching works only when the item equals one of these strings in the current locale, as
        // CacheCategoryAdapter builds them. Any other text gives an empty answer, which bind keeps
        // hidden.
        val content = when (item) {
            ctx.getString(R.string.what_is_app_cache) -> ctx.getString(R.string.what_is_app_cache_expand)
            ctx.getString(R.string.is_it_safe_to_delete_cache_files) -> ctx.getString(R.string.is_it_safe_to_delete_cache_files_expand)
            ctx.getString(R.string.how_does_cleaner_work) -> ctx.getString(R.string.how_does_cleaner_work_expand)
            ctx.getString(R.string.what_is_uninstalled_residual) -> ctx.getString(R.string.what_is_uninstalled_residual_expand)
            ctx.getString(R.string.is_it_safe_to_delete_uninstalled_residual) -> ctx.getString(R.string.is_it_safe_to_delete_uninstalled_residual_expand)
            ctx.getString(R.string.what_is_ad_junk) -> ctx.getString(R.string.what_is_ad_junk_expand)
            ctx.getString(R.string.is_it_safe_to_delete_ad_junk) -> ctx.getString(R.string.is_it_safe_to_delete_ad_junk_expand)
            else -> ""
        }
        binding.contentView.text = content

        // Keep selection state when recycled
        binding.titleView.isSelected = selectedItems.contains(item)
        binding.contentView.visibility = if (!TextUtils.isEmpty(content) && selectedItems.contains(item)) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.titleView.setOnClickListener {
            // Toggles membership in selectedItems and updates the views directly, without
            // notifying the adapter; the contains check keeps the list free of duplicates.
            val isNowSelected = !selectedItems.contains(item)

            if (isNowSelected) {
                if (!selectedItems.contains(item)) {
                    selectedItems.add(item)
                }
            } else {
                selectedItems.remove(item)
            }

            binding.titleView.isSelected = isNowSelected
            binding.contentView.visibility = if (isNowSelected) View.VISIBLE else View.GONE
        }
    }

    /**
     * Inflates the expandable row without attaching it, leaving that to the RecyclerView.
     */
    override fun ExactProlog(context: Context, parent: ViewGroup): ViewHolder {
        val binding = RvItemCleanCacheDscExpandBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: RvItemCleanCacheDscExpandBinding) : RecyclerView.ViewHolder(binding.root)
}
