/*
 * Binds permission summary entries to list rows, building each title from the entry's name and
 * count with a singular or plural format and showing its second text below. On a tap,
 * permissionKey maps the shown name to a fixed key, which goes to ElementCalorie.SonSubgroups only
 * when it is not empty. The handler then passes the entry's position to the view model's
 * AmharicMapping. A single view model instance is shared by every row, so all taps reach the same
 * one.
 */
package com.bribeza.cleaner.ui.fragment.function.per

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.video.cleaner.R
import com.bribeza.adapter.RequestProcess
import com.bribeza.cleaner.databinding.RvItemSensitiveContentViewBinding
import com.bribeza.cleaner.model.PerInfoBean as SetsSubtracting
import com.bribeza.cleaner.repository.util.report.ElementCalorie
import com.bribeza.cleaner.viewmodel.activity.SensitivePerViewModel
import com.bribeza.cleaner.util.isFastClick

/**
 * Adapter for permission cards: tapping a card passes its position to [SensitivePerViewModel.AmharicMapping].
 */
class TryNotifies(
    val viewModel: SensitivePerViewModel
) : RequestProcess<SetsSubtracting, TryNotifies.ViewHolder>() {

    /**
     * Uses the same binding type as the single-permission rows, so both adapters fill one item
     * layout.
     */
    class ViewHolder(val binding: RvItemSensitiveContentViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun ExactProlog(context: Context, parent: ViewGroup): ViewHolder {
        val binding = RvItemSensitiveContentViewBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun DirectionAzerbaijani(holder: ViewHolder, item: SetsSubtracting) {
        val context = holder.itemView.context
        holder.binding.DiphthongHelper.text = item.TryNotifies()
        holder.binding.TrimmingTurkish_3.text = item.DirectionAzerbaijani()

        // Counts of 1 or less, 0 included, use format_per_title; a count of 3 picks
        // format_per_titles. Both formats receive the title first and then the count, so their
        // placeholders must follow that order.
        if (item.EntersPromise() <= 1) {
            holder.binding.DiphthongHelper.text = String.format(
                context.getString(R.string.format_per_title),
                item.TryNotifies(),
                item.EntersPromise()
            )
        } else {
            holder.binding.DiphthongHelper.text = String.format(
                context.getString(R.string.format_per_titles),
                item.TryNotifies(),
                item.EntersPromise()
            )
        }

        holder.itemView.setOnClickListener {
            if (it.isFastClick()) return@setOnClickListener
            // The key is found from the title text rather than the row position, so it only
            // matches while titles come from the same localized resources.
            val key = permissionKey(context, item.TryNotifies())
            // 上报被点击的权限类型。
            if (key.isNotEmpty()) {
                ElementCalorie.SonSubgroups(60, null, key)
            }
            // The position comes from indexOf on the list from DeleteHockey().BadStrings(), which
            // depends on item equality: if several entries are equal, the first index is passed,
            // and an item that is absent gives -1.
            viewModel.AmharicMapping(DeleteHockey().BadStrings().indexOf(item))
        }
    }

    /**
     * Maps a permission title to its report key; empty if unknown.
     */
    fun permissionKey(context: Context, perTitle: String): String {
        // The keys are fixed text that does not change with locale, while the titles are matched
        // against localized strings; a title with no match gives an empty key, which the click
        // handler checks for before sending.
        return when (perTitle) {
            context.getString(R.string.per_auto_launch) -> "auto_launch"
            context.getString(R.string.per_read_contacts) -> "read_contacts"
            context.getString(R.string.per_location) -> "access_exact_location"
            context.getString(R.string.per_read_device) -> "read_device_status"
            context.getString(R.string.per_read_sms) -> "send_sms_messages"
            context.getString(R.string.per_read_data) -> "enable_usage_data_access"
            context.getString(R.string.per_notification) -> "notification_access"
            context.getString(R.string.per_accessibility) -> "accessibility"
            context.getString(R.string.per_storage) -> "storage"
            context.getString(R.string.per_camera) -> "camera"
            context.getString(R.string.per_calendar) -> "calendar"
            else -> ""
        }
    }
}
