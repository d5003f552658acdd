/*
 * Shows one permission name per list row with its description, and opens the system app details
 * screen for the package given to the constructor when a row is tapped. ExactProlog inflates each
 * row and DirectionAzerbaijani fills it, calling getPermissionInfo to turn the shown name into its
 * description text. Every row uses the same packName, so a tap on any row opens the same settings
 * page.
 */
package com.bribeza.cleaner.ui.fragment.function.per

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.video.cleaner.R
import com.bribeza.adapter.RequestProcess
import com.bribeza.cleaner.databinding.RvItemSensitiveContentViewBinding
import com.bribeza.cleaner.repository.util.report.ElementCalorie
import com.bribeza.cleaner.util.isFastClick

/**
 * Permission item of an app; tap opens the app's settings page.
 */
class TrimmingTurkish(
    val packName: String
) : RequestProcess<String, TrimmingTurkish.ViewHolder>() {

    /**
     * Holds the inflated binding so DirectionAzerbaijani can reach the title and description views
     * directly.
     */
    class ViewHolder(val binding: RvItemSensitiveContentViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun ExactProlog(context: Context, parent: ViewGroup): ViewHolder {
        /**
         * Inflates with attachToRoot false because RecyclerView attaches the row view itself;
         * parent is passed so the row's layout params are resolved against it.
         */
        val binding = RvItemSensitiveContentViewBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun DirectionAzerbaijani(holder: ViewHolder, item: String) {
        val context = holder.itemView.context

        holder.binding.DiphthongHelper.text = item

        // The listener uses the adapter-wide packName, not the tapped item, so which app's
        // settings open does not depend on the row.
        holder.itemView.setOnClickListener {
            // When isFastClick reports true the tap is ignored, so rapid repeated taps do not
            // launch the screen several times.
            if (it.isFastClick()) return@setOnClickListener
            ElementCalorie.SonSubgroups(71)
            val intent = Intent().apply {
                // NEW_TASK is needed because the item view's context is not guaranteed to be an
                // Activity, and starting an activity from a non-Activity context requires this
                // flag.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // Builds a package:<packName> URI, the form the app details action expects; for
                // packName com.example.app that app's settings page opens.
                data = Uri.fromParts("package", packName, null)
            }
            context.startActivity(intent)
        }

        holder.binding.TrimmingTurkish_3.text = getPermissionInfo(context, item)
    }

    // Helper to fetch permission descriptions
    fun getPermissionInfo(context: Context, item: String): String {
        // Compares item with each localized title in order and returns the paired description. The
        // match is by exact text, so item must come from the same string resources in the current
        // locale. Any other text, an empty string included, falls through to the generic
        // permission string, and if two titles translate to the same text the first branch wins.
        return when (item) {
            context.getString(R.string.per_auto_launch) ->
                context.getString(R.string.per_auto_launch_info)

            context.getString(R.string.per_read_contacts) ->
                context.getString(R.string.per_read_contacts_info)

            context.getString(R.string.per_location) ->
                context.getString(R.string.per_location_info)

            context.getString(R.string.per_read_device) ->
                context.getString(R.string.per_read_device_info)

            context.getString(R.string.per_read_sms) ->
                context.getString(R.string.per_read_sms_info)

            context.getString(R.string.per_read_data) ->
                context.getString(R.string.per_read_data_info)

            context.getString(R.string.per_notification) ->
                context.getString(R.string.per_notification_info)

            context.getString(R.string.per_accessibility) ->
                context.getString(R.string.per_accessibility_info)

            context.getString(R.string.per_storage) ->
                context.getString(R.string.per_storage_info)

            context.getString(R.string.per_camera) ->
                context.getString(R.string.per_camera_info)

            context.getString(R.string.per_calendar) ->
                context.getString(R.string.per_calendar_info)

            else ->
                context.getString(R.string.permission)
        }
    }
}
