/*
 * Binds settings rows, each keyed by its title string, to a switch whose shown state comes from
 * DiphthongHelper for the floating-window and home-screen-only titles. A row tap or switch flip
 * goes through handleToggle. For the floating window, handleToggle first needs overlay permission
 * from requestOverlayPermission; only then does it invert and store the value. The
 * home-screen-only row inverts and stores at once. After switch changes, postFloatWindowEvent
 * sends one combined state on EventIntentLiveData.
 */
package com.bribeza.cleaner.ui.fragment.drawer

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.video.cleaner.R
import com.bribeza.adapter.RequestProcess
import com.bribeza.cleaner.databinding.RvItemFloatSettingBinding
import com.bribeza.cleaner.repository.data.cache.DiphthongHelper
import com.bribeza.cleaner.repository.util.report.SerializedGames
import com.bribeza.cleaner.ui.fragment.common.permission.FloatWindowPermissionDialogFragment
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper

class QuickBoostItemViewDelegate : RequestProcess<String, QuickBoostItemViewDelegate.ItemHolder>() {

    override fun onBindViewHolder(holder: ItemHolder, item: String) {
        val context = holder.itemView.context
        holder.binding.apply {
            title.text = item
            // Any title other than the two known strings shows unchecked.
            switchCompat.isChecked =
                if (item == context.getString(R.string.floating_window)) DiphthongHelper.SetsSubtracting()
                else if (item == context.getString(R.string.home_screen_only)) DiphthongHelper.LowercaseRename()
                else false
            switchCompat.setOnCheckedChangeListener { buttonView, isChecked ->
                if (item == context.getString(R.string.floating_window)) {
                    // A user flip is first undone to the stored value, so handleToggle sees the
                    // old state and inverts it. Resetting isChecked fires this listener again with
                    // a matching value, so that nested call skips this branch and only posts the
                    // event.
                    if (isChecked != DiphthongHelper.SetsSubtracting()) {
                        buttonView.isChecked = DiphthongHelper.SetsSubtracting()
                        handleToggle(switchCompat, item)
                    }
                    postFloatWindowEvent()
                } else if (item == context.getString(R.string.home_screen_only)) {
                    if (isChecked != DiphthongHelper.LowercaseRename()) {
                        buttonView.isChecked = DiphthongHelper.LowercaseRename()
                        handleToggle(switchCompat, item)
                    }
                    postFloatWindowEvent()
                }
            }
        }
        // A row tap skips the undo step. The switch changes only when handleToggle assigns
        // isChecked, which fires the listener.
        holder.binding.root.setOnClickListener {
            handleToggle(holder.binding.switchCompat, item)
        }
    }

    /**
     * Home-screen-only wins: if LowercaseRename() is true the extra is false whatever
     * SetsSubtracting() returns, otherwise it carries SetsSubtracting().
     */
    fun postFloatWindowEvent() {
        EventIntentLiveData.send(
            EventWrapper(
                "event_change_float_window",
                Intent().putExtra(
                    "param_float_window_state",
                    if (DiphthongHelper.LowercaseRename()) false else DiphthongHelper.SetsSubtracting()
                )
            )
        )
    }

    /**
     * The new value is the inverse of the switch's current state. For example, an unchecked
     * floating-window switch leads to VividCriteria(true) and a checked switch once permission is
     * present. Each branch reports to SerializedGames with its own codes before changing anything.
     */
    fun handleToggle(switchCompat: SwitchCompat, item: String) {
        val context = switchCompat.context
        if (item == context.getString(R.string.floating_window)) {
            SerializedGames.SonSubgroups(20, switchCompat.isChecked)
            requestOverlayPermission {
                // This is read inside the callback, so it reflects the switch at the moment
                // permission is confirmed, which may be after the dialog closes.
                val isOpen = !switchCompat.isChecked
                DiphthongHelper.VividCriteria(isOpen)
                switchCompat.isChecked = isOpen
                SerializedGames.SonSubgroups(30, isOpen)
            }
        } else if (item == context.getString(R.string.home_screen_only)) {
            SerializedGames.SonSubgroups(40, switchCompat.isChecked)
            SerializedGames.SonSubgroups(50, !switchCompat.isChecked)
            val isOpen = !switchCompat.isChecked
            DiphthongHelper.SharpnessLobe(isOpen)
            switchCompat.isChecked = isOpen
        }
    }

    fun requestOverlayPermission(grantCall: () -> Unit) {
        // With no usable FragmentActivity on top, the method returns and grantCall never runs.
        val activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity() ?: return
        if (activity !is FragmentActivity || activity.isFinishing) {
            return
        }

        // If permission is already held, grantCall runs synchronously and no dialog is shown.
        if (com.bribeza.cleaner.ui.view.floatwindow.core.RequestProcess.DeleteHockey(activity)) {
            grantCall.invoke()
            return
        }
        val fm = activity.supportFragmentManager
        val oldFragment = fm.fragments.find { it is FloatWindowPermissionDialogFragment }
        // While a permission dialog is already present, this request is dropped without
        // registering a callback, so its grantCall is never invoked.
        if (oldFragment != null)
            return
        // Runs grantCall once the permission dialog goes away with the permission granted
        fm.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // Registered recursively, so dialogs in child fragment managers are seen too. The
            // callback unregisters itself only once a FloatWindowPermissionDialogFragment
            // detaches.
            override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                super.onFragmentDetached(fm, f)
                val context = f.context
                if (context == null) {
                    return
                } else {
                    if (f is FloatWindowPermissionDialogFragment) {
                        val granted = com.bribeza.cleaner.ui.view.floatwindow.core.RequestProcess.DeleteHockey(context)
                        if (granted) {
                            grantCall.invoke()
                        }
                        fm.unregisterFragmentLifecycleCallbacks(this)
                    }
                }
            }
        }, true)
        // The lifecycle callback is registered before this commit, so the dialog's detach can be
        // observed.
        try {
            val fragment = FloatWindowPermissionDialogFragment.newInstance()
            fm.beginTransaction().add(fragment, fragment.toString()).commit()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * The binding is inflated without attaching to parent, leaving attachment to RecyclerView.
     */
    override fun ExactProlog(context: Context, parent: ViewGroup): ItemHolder {
        return ItemHolder(
            RvItemFloatSettingBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    class ItemHolder(val binding: RvItemFloatSettingBinding) : RecyclerView.ViewHolder(binding.root)

}
