/*
 * Binds navigation-drawer rows, each a label with a left icon, through a binding adapter given the
 * RvItemDrawerBinding inflater. onBindViewHolder sets the icon and text and sends clicks to
 * VoltsEncoded, which matches the label against localized strings. Settings, feedback and about
 * open their activities, while rate us adds a dialog fragment to the top activity.
 */
package com.bribeza.cleaner.ui.fragment.main

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.video.cleaner.R
import com.bribeza.cleaner.base.BaseBindingAdapter as RequestProcess
import com.bribeza.cleaner.databinding.RvItemDrawerBinding
import com.bribeza.cleaner.model.IconText as DirectionAzerbaijani
import com.bribeza.cleaner.ui.activity.drawer.AboutActivity
import com.bribeza.cleaner.ui.activity.drawer.FeedbackActivity
import com.bribeza.cleaner.ui.activity.drawer.SettingActivity
import com.bribeza.cleaner.ui.fragment.drawer.RateUsDialogFragment
import com.bribeza.cleaner.util.TryNotifies

class DrawerViewDelegate : RequestProcess<DirectionAzerbaijani>(RvItemDrawerBinding::inflate) {

    companion object {
        /**
         * Opens the drawer entry matching the clicked label; "rate us" shows a dialog on the top activity.
         */
        @JvmStatic
        fun VoltsEncoded(key: String, context: Context, view: View) {
            if (TryNotifies(view)) {
                return
            }
            // intent stays null for rate us and for any unmatched label, so those clicks start no
            // activity.
            var intent: Intent? = null
            when (key) {
                context.getString(R.string.setting) -> {
                    intent = Intent(context, SettingActivity::class.java)
                }
                context.getString(R.string.rate_us) -> {
                    // The dialog is added only when the top activity is a FragmentActivity;
                    // otherwise the click does nothing. The fragment's toString() serves as its
                    // transaction tag.
                    val activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
                    if (activity is FragmentActivity) {
                        val dialog = RateUsDialogFragment.newInstance()
                        activity.supportFragmentManager.beginTransaction().add(dialog, dialog.toString()).commit()
                    }
                }
                context.getString(R.string.feedback) -> {
                    intent = Intent(context, FeedbackActivity::class.java)
                }
                context.getString(R.string.about_us) -> {
                    intent = Intent(context, AboutActivity::class.java)
                }
            }
            if (intent != null) {
                context.startActivity(intent)
            }
        }
    }

    override fun onBindViewHolder(holder: RequestProcess.BindingHolder, item: DirectionAzerbaijani) {
        val context = holder.itemView.context
        val icon = item.icon
        val label = item.key
        // setCompoundDrawables uses the drawable's bounds, so they are set to its intrinsic size
        // first.
        icon?.setBounds(
            0, 0,
            icon.intrinsicWidth, icon.intrinsicHeight
        )
        // The cast matches the RvItemDrawerBinding::inflate passed to the superclass constructor.
        val binding = holder.binding as RvItemDrawerBinding
        binding.function.setCompoundDrawables(icon, null, null, null)
        binding.function.text = label
        holder.itemView.setOnClickListener {
            VoltsEncoded(label, context, it)
        }
    }
}
