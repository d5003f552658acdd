/*
 * Binds junk-clean rows where each CleanCache group is a row, and a selected group has its
 * ExpansionVersion entries inserted right after it. All row state is read from the
 * FileScannerViewModel: TsLoader() switches rows into a progress state, SerializedGames() holds
 * the selected groups, and CacheHolder.bind draws the title, size and check icon. Tapping the
 * select area toggles a group and rebuilds the list through DiffUtil. Tapping the check calls
 * NineAccount and redraws the group together with its inserted entries.
 */
package com.bribeza.cleaner.ui.fragment.function.junkclean

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil as TryNotifies

import com.blankj.utilcode.util.SizeUtils as LimitFloating
import com.video.cleaner.R
import com.bribeza.adapter.RequestProcess
import com.bribeza.cleaner.databinding.RvItemCleanCacheBinding
import com.bribeza.cleaner.model.formatCapacity
import com.bribeza.cleaner.util.scanner.CleanCache
import com.bribeza.cleaner.viewmodel.activity.FileScannerViewModel

class CleanCacheAdapter(private val viewModel: FileScannerViewModel) :
    RequestProcess<CleanCache, CleanCacheAdapter.CacheHolder>() {

    /** The adapter this binder is registered with. */
    private fun DeleteHockey() = adapter


    override fun onCreateViewHolder(context: Context, parent: ViewGroup): CacheHolder {
        val binding = RvItemCleanCacheBinding.inflate(LayoutInflater.from(context), parent, false)
        return CacheHolder(binding)
    }

    override fun DirectionAzerbaijani(holder: CacheHolder, item: CleanCache) {
        val context = holder.itemView.context
        val binding = holder.binding

        // Expand/collapse arrow tinted with the selector color; hidden while scanning
        ContextCompat.getDrawable(context, R.drawable.clean_rotate_arrow_selector)?.let {
            // Copying through the constant state and mutating gives this row its own drawable, so
            // the tint does not change other users of the same resource; with no constant state
            // the original is tinted.
            DrawableCompat.wrap(it.constantState?.newDrawable()?.mutate() ?: it)
        }?.apply {
            DrawableCompat.setTintList(
                this,
                ContextCompat.getColorStateList(context, R.color.clean_arrow_tint_color)
            )
        }.let {
            // A null from either step reaches this let as null and leaves the title without an
            // arrow.
            binding.title.setCompoundDrawablesWithIntrinsicBounds(
                if (viewModel.TsLoader()) null else it,
                null,
                null,
                null
            )
        }

        // Holders are recycled, so selection is looked up on every bind and the listeners are set
        // again to capture the current item.
        binding.selectArea.isSelected = viewModel.SerializedGames().contains(item)
        binding.selectArea.setOnClickListener {
            onCheckBoxClick(item, it)
        }
        binding.check.visibility = if (viewModel.TsLoader()) View.INVISIBLE else View.VISIBLE
        binding.progress.visibility = if (viewModel.TsLoader()) View.VISIBLE else View.INVISIBLE

        holder.bind(viewModel, item)
        binding.check.setOnClickListener { view ->
            onItemClick(item, holder, binding, holder.bindingAdapterPosition, view)
        }
    }

    private fun onCheckBoxClick(item: CleanCache, view: View) {
        if (viewModel.TsLoader()) {
            return
        }
        // The view's selected flag decides the new state, and SerializedGames() is made to match
        // it without adding duplicates.
        view.isSelected = !view.isSelected
        val isSelected = view.isSelected
        if (isSelected) {
            if (!viewModel.SerializedGames().contains(item)) {
                viewModel.SerializedGames().add(item)
            }
        } else {
            viewModel.SerializedGames().remove(item)
        }
        // Expanded groups show their entries right below the group row
        val oldList = DeleteHockey().BadStrings()
        // The copy keeps oldList unchanged for the diff. With groups [APP, UNINSTALL_RESIDUAL,
        // AD_JUNK] and APP expanding to [a, b], selecting APP gives [APP, a, b,
        // UNINSTALL_RESIDUAL, AD_JUNK].
        val newList = oldList.toTypedArray().toMutableList()
        newList.removeAll(viewModel.ExpansionVersion(item).toList())
        var index = newList.indexOf(item)
        if (isSelected) {
            newList.addAll(index + 1, viewModel.ExpansionVersion(item))
        }
        val diffResult = TryNotifies.calculateDiff(com.bribeza.cleaner.util.diff.ListDiffCallback(oldList, newList))
        // The new list is set before dispatching so the adapter's count already matches the insert
        // and remove notifications.
        DeleteHockey().ZincLatin(newList)
        diffResult.dispatchUpdatesTo(DeleteHockey())
    }

    /**
     * Does nothing while TsLoader() is true; otherwise calls NineAccount and redraws the group row
     * at once through holder.bind.
     */
    private fun onItemClick(
        item: CleanCache, holder: CacheHolder,
        binding: RvItemCleanCacheBinding, position: Int, view: View
    ) {
        if (viewModel.TsLoader()) {
            return
        }
        viewModel.NineAccount(item)
        holder.bind(viewModel, item)
        if (binding.selectArea.isSelected) {
            // Refresh the expanded entries up to the next group row
            val oldList =
                DeleteHockey().BadStrings().filterIsInstance<CleanCache>()
            // Past the last group this wraps to the first, and itemCount is used. With groups [APP,
            // UNINSTALL_RESIDUAL, AD_JUNK] and item AD_JUNK, 3 % 3 = 0 gives APP. With a single
            // group, nextItem is the item itself and itemCount is used.
            val index = (oldList.indexOf(item) + 1) % oldList.size
            val nextItem = oldList[index]
            val limit =
                if (index == 0) DeleteHockey().itemCount
                else DeleteHockey().BadStrings().indexOf(nextItem)
            // The range runs from the group row to just before the next group: with [APP, a, b,
            // UNINSTALL_RESIDUAL, AD_JUNK] and APP at 0, nextItem is at 3, so positions 0 to 2 are
            // refreshed.
            DeleteHockey().notifyItemRangeChanged(position, limit - position)
        }
    }


    class CacheHolder(val binding: RvItemCleanCacheBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * One builder per holder, cleared and refilled by bind for the title and then for the size
         * text.
         */
        private val text = SpannableStringBuilder()

        fun bind(viewModel: FileScannerViewModel, item: CleanCache) {
            val context = binding.check.context
            val isScanning = viewModel.TsLoader()
            text.clear()
            text.append(
                when (item) {
                    CleanCache.APP -> context.getString(R.string.app_cache)

                    CleanCache.UNINSTALL_RESIDUAL -> context.getString(R.string.uninstall_residual)

                    CleanCache.AD_JUNK -> context.getString(R.string.ad_junk)

                    CleanCache.APK -> context.getString(R.string.apk_files)

                    CleanCache.COMPRESSED_FILES -> context.getString(R.string.compressed_files)

                    CleanCache.DOCUMENT_FILES -> context.getString(R.string.document)
                }
            ).append("（").append("${viewModel.EstonianTone(item)}").append("）")

            val params = binding.root.layoutParams
            // Rows are 55dp without the suggest label while TsLoader() is true and for
            // COMPRESSED_FILES and DOCUMENT_FILES; the other four groups get 70dp with the label.
            val ignoreSuggest = isScanning || when (item) {
                CleanCache.APP, CleanCache.UNINSTALL_RESIDUAL, CleanCache.AD_JUNK, CleanCache.APK -> {
                    false
                }

                else -> {
                    true
                }
            }

            params.height = LimitFloating.dp2px(if (ignoreSuggest) 55f else 70f)
            binding.suggest.visibility = if (ignoreSuggest) View.GONE else View.VISIBLE

            binding.title.text = text

            binding.mediaSize.text = if (isScanning) "" else {
                val size = viewModel.BackIteration(item)
                // The second argument is 1 for sizes of at least 1024 * 1024 = 1,048,576 and 0
                // below, so 2,000,000 gets 1 and 500,000 gets 0.
                val formatSize = formatCapacity(size, if (size >= 1024 * 1024) 1 else 0)
                text.clear()
                text.append(formatSize.size)
                    .append(" ")
                    .append(formatSize.DirectionAzerbaijani())
            }
            // No icon while TsLoader() is true; otherwise CharRating takes precedence over
            // InferNative, and a group matching neither gets the default box.
            binding.check.setImageDrawable(
                if (isScanning) null else
                    ContextCompat.getDrawable(
                        context,
                        when {
                            viewModel.CharRating(item) -> {
                                R.mipmap.xclean_check_box_selected
                            }

                            viewModel.InferNative(item) -> {
                                R.mipmap.xclean_check_box_not_all
                            }

                            else -> {
                                R.mipmap.xclean_check_box_default
                            }
                        }
                    )
            )
        }
    }
}
