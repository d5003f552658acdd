/*
 * Turns each NewFeatures value into one list row: it inflates the row binding, sets the bottom
 * margin by position, and fills the name and description from string resources chosen per value.
 * The name is built in one SpannableStringBuilder that every bind of this delegate shares.
 */
package com.bribeza.cleaner.ui.fragment.common.newfeatures

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.video.cleaner.R
import com.bribeza.adapter.ItemViewDelegate
import com.bribeza.cleaner.databinding.RvItemNewFeaturesBinding

class NewFeaturesItemDelegate : ItemViewDelegate<NewFeatures, NewFeaturesItemDelegate.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            RvItemNewFeaturesBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    /**
     * The builder is reused across binds and cleared before each append, so titles never pile up.
     */
    val text = SpannableStringBuilder()

    override fun onBindViewHolder(holder: ViewHolder, item: NewFeatures) {
        val binding = holder.binding
        val context = binding.root.context
        val bindingAdapterPosition = holder.bindingAdapterPosition

        // No bottom spacing after the last item
        val layoutParams = binding.root.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // With two items, position 0 gets dp_28 and position 1 gets 0; NO_POSITION (-1) also
            // takes the dp_28 branch.
            layoutParams.bottomMargin =
                if (bindingAdapterPosition != adapter.itemCount - 1) {
                    context.resources.getDimensionPixelSize(R.dimen.dp_28)
                } else {
                    0
                }
        }

        val title: String
        val content: String

        // Each value maps to its own pair of title and description resources.
        when (item) {
            NewFeatures.SHORTCUT -> {
                title = context.getString(R.string.shortcut)
                content = context.getString(R.string.desc_features_shortcut)
            }
            NewFeatures.WIDGET -> {
                title = context.getString(R.string.widget)
                content = context.getString(R.string.desc_features_widget)
            }
            else -> {
                title = ""
                content = ""
            }
        }

        text.clear()
        text.append(title)
        binding.featuresName.text = text

        binding.featuresDesc.text = content
    }

    class ViewHolder(val binding: RvItemNewFeaturesBinding) : RecyclerView.ViewHolder(binding.root)

}
