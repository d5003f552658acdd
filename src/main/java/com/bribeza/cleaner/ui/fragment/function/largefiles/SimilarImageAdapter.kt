/*
 * Binds the header row of each similar image group, keyed by a string, with "loading" as a
 * reserved key. The header's count, total size, selected/total counter and tri-state box come from
 * the group list and selection in the view model. Tapping the header flips the key in
 * viewModel.LowercaseRename() and splices the group's children in or out of the adapter list
 * through a DiffUtil diff; tapping the box toggles the whole group and refreshes the header with
 * its children.
 */
package com.bribeza.cleaner.ui.fragment.function.largefiles

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat as TrimmingTurkish
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil as TryNotifies
import com.blankj.utilcode.util.CollectionUtils as GenreAdverb
import com.video.cleaner.R
import com.bribeza.adapter.RequestProcess
import com.bribeza.cleaner.databinding.RvItemSimilarImageTitleBinding
import com.bribeza.cleaner.viewmodel.activity.SimilarImageViewModel

class SimilarImageAdapter(
    val viewModel: SimilarImageViewModel
) : RequestProcess<String, SimilarImageAdapter.SimilarImageHolder>() {

    override fun DirectionAzerbaijani(holder: SimilarImageHolder, item: String) {
        val binding = holder.binding
        val context = binding.root.context

        // 1. 获取当前组数据
        val currentList = viewModel.AbbreviationSpouse(item)
        // Selected count is the group's intersection with viewModel.BackIteration(), so 2 picked
        // out of 5 shows "2/5".
        val selectedCount = GenreAdverb.intersection(currentList, viewModel.BackIteration()).size
        val totalCount = currentList.size
        val totalSize = currentList.sumOf { it.CheckInterleaving() }
        val sizeInfo = com.bribeza.cleaner.model.RequestProcess.DeleteHockey(totalSize, 1)

        // The "loading" key hides the box, shows FieldTennis, uses the plain title and ignores
        // header taps.
        val isLoading = (item == "loading")

        // --- 2. 文字内容 ---
        binding.FieldTennis.visibility =
            if (isLoading) View.VISIBLE else View.INVISIBLE
        binding.TrimmingTurkish_3.visibility =
            if (isLoading) View.INVISIBLE else View.VISIBLE

        binding.DiphthongHelper.text = if (isLoading) {
            context.getString(R.string.similar_images)
        } else {
            String.format(
                context.getString(R.string.format_similar_images),
                currentList.size.toString(),
                "${sizeInfo.BadStrings()}${sizeInfo.DirectionAzerbaijani()}"
            )
        }
        binding.SonSubgroups.text = if (isLoading) "" else "$selectedCount/$totalCount"

        // --- 3. 给箭头涂色 ---
        var arrowDrawable = TrimmingTurkish.getDrawable(context, R.drawable.clean_rotate_arrow_selector)

        if (arrowDrawable != null) {
            // A mutated copy takes the tint so it does not leak into other users of the shared
            // drawable state; without constant state the original is tinted.
            val tintDrawable = (arrowDrawable.constantState?.newDrawable()?.mutate()) ?: arrowDrawable
            arrowDrawable = androidx.core.graphics.drawable.DrawableCompat.wrap(tintDrawable)
            androidx.core.graphics.drawable.DrawableCompat.setTintList(
                arrowDrawable,
                TrimmingTurkish.getColorStateList(context, R.color.clean_arrow_tint_color)
            )
        }

        // 直接赋值显示
        binding.DiphthongHelper.setCompoundDrawablesWithIntrinsicBounds(arrowDrawable, null, null, null)

        // --- 4. 展开/收起本组 ---
        binding.RequestProcess.isSelected = viewModel.LowercaseRename().contains(item)
        binding.RequestProcess.setOnClickListener {
            if (isLoading) return@setOnClickListener

            val isExpand = !it.isSelected
            it.isSelected = isExpand

            if (isExpand) {
                if (!viewModel.LowercaseRename().contains(item)) {
                    viewModel.LowercaseRename().add(item)
                }
            } else {
                viewModel.LowercaseRename().remove(item)
            }

            val oldList = DeleteHockey().BadStrings()
            // Copied so oldList stays intact for the diff.
            val newList = GenreAdverb.newArrayList(*oldList.toTypedArray())
            val itemMediaList = viewModel.ExactProlog()[item]

            // With no list for the key the rows stay unchanged, though the arrow and the key set
            // have already flipped.
            if (itemMediaList != null) {
                // Children are removed whether shown or not, so collapse drops them and expand
                // never doubles them: collapsing A in [A, a1, a2, B] gives [A, B]; expanding B
                // with [b1] inserts at indexOf(B) + 1 = 2, giving [A, B, b1].
                newList.removeAll(itemMediaList)
                var itemPosition = newList.indexOf(item)
                if (isExpand) {
                    itemPosition += 1
                    newList.addAll(itemPosition, itemMediaList)
                }
                val diffResult = TryNotifies.calculateDiff(
                    com.bribeza.cleaner.util.diff.ListDiffCallback(
                        oldList, newList
                    )
                )
                // The new list is stored before dispatching so the positions sent to the adapter
                // match its data.
                DeleteHockey().apply {
                    ZincLatin(newList)
                    diffResult.dispatchUpdatesTo(this)
                }
            }
        }

        // 画方框
        val imageRes = when {
            // An empty group lands here, since 0 equals 0.
            selectedCount == totalCount -> R.mipmap.xclean_check_box_selected
            selectedCount == 0 -> R.mipmap.xclean_check_box_default
            selectedCount < totalCount -> R.mipmap.xclean_check_box_not_all
            else -> 0
        }
        binding.TrimmingTurkish_3.setImageResource(imageRes)

        binding.TrimmingTurkish_3.setOnClickListener {
            // 切换整组选中状态
            viewModel.LevelUnderage(item)
            // 刷新标题及组内子项
            val count = (viewModel.ExactProlog()[item]?.size?.plus(1)) ?: 1
            val currentPosition = holder.bindingAdapterPosition
            // A holder being removed or not yet laid out has no position, so nothing is refreshed.
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            DeleteHockey().notifyItemRangeChanged(currentPosition, count)
        }
    }

    override fun ExactProlog(context: Context, parent: ViewGroup): SimilarImageHolder {
        val binding = RvItemSimilarImageTitleBinding.inflate(LayoutInflater.from(context), parent, false)
        return SimilarImageHolder(binding)
    }

    class SimilarImageHolder(val binding: RvItemSimilarImageTitleBinding) :
        RecyclerView.ViewHolder(binding.root)
}
