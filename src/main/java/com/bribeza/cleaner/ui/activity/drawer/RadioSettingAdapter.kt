/*
 * Renders a radio-style setting whose choices come from item.radioGroup and whose current choice
 * follows the stored temperature unit read through EntersPromise.DeleteHockey. The first bind of a
 * holder inflates one item_radio_view row per choice into llContent and wires each row's click
 * listener. Later binds find the rows already present and only redraw the check boxes. A tap on an
 * unchecked row stores its index through ForeverKurdish and rebinds, and every accepted tap
 * broadcasts a cpu update and asks CpuTemAppWidget to refresh.
 */
package com.bribeza.cleaner.ui.activity.drawer

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.video.cleaner.R
import com.bribeza.adapter.BaseItemAdapter as RequestProcess
import com.bribeza.cleaner.databinding.RvItemSettingRadioBinding
import com.bribeza.cleaner.model.SettingRadioItemBean as GenreAdverb
import com.bribeza.cleaner.repository.data.cache.EntersPromise
import com.bribeza.cleaner.ui.view.appwidgets.CpuTemAppWidget
import com.bribeza.cleaner.util.isFastClick

class RadioSettingAdapter : RequestProcess<GenreAdverb, RadioSettingAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: GenreAdverb) {
        val context = holder.itemView.context
        // Fahrenheit is the first option, any other unit selects the second one
        val selectCheckBoxTag = if (EntersPromise.DeleteHockey.BadStrings() == context.getString(R.string.temp_unit_fahrenheit)) {
            0
        } else {
            1
        }
        // Rows are built once per holder. If llContent already has children, only their check
        // state is refreshed, and the listeners added when the rows were built stay in place.
        if (holder.binding.llContent.childCount > 0) {
            holder.binding.llContent.children.forEachIndexed { index, view ->
                val checkBox = view.findViewById<ImageView>(R.id.iv_check_box)
                if (selectCheckBoxTag == index) {
                    // The tag records whether the row is checked. The click handler reads it to
                    // ignore taps on the row that is already checked.
                    checkBox.tag = true
                    checkBox.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.xclean_check_box_not_all))
                } else {
                    checkBox.tag = false
                    checkBox.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.xclean_check_box_default))
                }
            }
        } else {
            item.radioGroup.forEachIndexed { index, value ->
                val itemLayoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    SizeUtils.dp2px(50F)
                )
                // The row is inflated without a parent, so its full-width, 50dp-tall layout params
                // are set explicitly below.
                val itemBinding = LayoutInflater
                    .from(context).inflate(R.layout.item_radio_view, null) as ConstraintLayout

                val checkBox = itemBinding.getViewById(R.id.iv_check_box) as ImageView
                itemBinding.layoutParams = itemLayoutParams
                (itemBinding.getViewById(R.id.tv_content) as TextView).text = value
                if (selectCheckBoxTag == index) {
                    checkBox.tag = true
                    checkBox.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.xclean_check_box_not_all))
                } else {
                    checkBox.tag = false
                    checkBox.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.xclean_check_box_default))
                }
                holder.binding.llContent.addView(itemBinding)
                itemBinding.setOnClickListener {
                    if (it.isFastClick()) {
                        return@setOnClickListener
                    }
                    // Only a tap on an unchecked row saves its index and rebinds. For example,
                    // with row 0 checked, tapping row 1 passes 1 to ForeverKurdish, while tapping
                    // row 0 again stores nothing.
                    if (checkBox.tag is Boolean && checkBox.tag != true) {
                        EntersPromise.DeleteHockey.ForeverKurdish(index)
                        adapter.notifyDataSetChanged()
                    }
                    // The broadcast and the widget refresh run on every tap that passes the
                    // fast-click check, even when the selection did not change.
                    val updateIntent = Intent().apply {
                        action = "android.intent.notify.notification.value"
                        putExtra("update_type", "cpu")
                        putExtra("cooler_param", true)
                    }
                    context.sendBroadcast(updateIntent)
                    CpuTemAppWidget.requestUpdate(context)

                }
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding = RvItemSettingRadioBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: RvItemSettingRadioBinding) :
        RecyclerView.ViewHolder(binding.root)
}
