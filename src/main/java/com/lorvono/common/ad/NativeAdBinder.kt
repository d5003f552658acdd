/*
 * Renders native ad items inside a multitype RecyclerView list. onCreateViewHolder inflates the
 * root layout; onBindViewHolder applies the background and padding, shows a shimmer placeholder
 * and asks AdLoader.RoiInuit to fill adContainer using the most recent live FragmentActivity. The
 * onShow callback then swaps the shimmer for the ad and rounds its icon and call-to-action button.
 * The adShown map, shared by every holder of this binder, keeps an id from loading twice while its
 * view stays attached, and onViewDetachedFromWindow clears the mark so the next bind loads again.
 */
package com.lorvono.common.ad

import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils as LimitFloating
import com.blankj.utilcode.util.ActivityUtils
import com.lorvono.common.SonSubgroups as R
import com.lorvono.common.ad.model.DeleteHockey as NativeAdItem
import com.lorvono.common.databinding.RvItemNativeRootBinding
import com.drakeet.multitype.ItemViewDelegate as MultiTypeAdaptor
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telsavio.handler.handler.DeleteHockey as AdLoader
import com.telsavio.handler.handler.DirectionAzerbaijani as AdHandler

class NativeAdBinder(
    val bgColor: Int,
    val padding: Rect = Rect(0, 0, 0, 0)
) : MultiTypeAdaptor<NativeAdItem, NativeAdBinder.ViewHolder>() {

    /**
     * Corner radius for the ad icon; RoundOutlineProvider caps it at half the view's shorter side.
     */
    private val cornerOutline = RoundOutlineProvider(LimitFloating.dp2px(8f))
    /**
     * Large radius meant to be capped: for a 300 x 48 px button, min/2 = 24 is below it, so the
     * ends become full semicircles.
     */
    private val pillOutline = RoundOutlineProvider(LimitFloating.dp2px(150f))

    // Ad ids whose load has already been started for a bound item
    private var adShown = mutableMapOf<String, Boolean>()

    class ViewHolder(val binding: RvItemNativeRootBinding) : RecyclerView.ViewHolder(binding.root) {
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val index = holder.bindingAdapterPosition
        // NO_POSITION (-1) means the holder is no longer tied to an item, so there is no id to
        // reset.
        if (index == -1) return
        // Clearing the mark lets the ad load again the next time this item is bound; the type
        // check skips list items of other types.
        adapterItems[index].let { if(it is NativeAdItem) adShown[it.TrimmingTurkish()] = false }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: NativeAdItem
    ) {
        val binding: RvItemNativeRootBinding = holder.binding
        // Walk the activity stack from the most recent one
        ActivityUtils.getActivityList().reversed().forEach { activity ->
                if (activity is FragmentActivity && !activity.isFinishing) {
                    binding.root.setBackgroundColor(bgColor)
                    binding.adContainer.setPadding(
                        padding.left,
                        padding.top,
                        padding.right,
                        padding.bottom
                    )
                    // The same padding on shimmer and container keeps the placeholder and the
                    // loaded ad in the same place.
                    binding.shimmerLayout.setPadding(
                        padding.left,
                        padding.top,
                        padding.right,
                        padding.bottom
                    )
                    // If ZincLatin returns false, the whole bind ends here, before any mark is set
                    // or the shimmer started.
                    if (!AdHandler.ZincLatin(
                            ""))return
                    val adId = item.TrimmingTurkish()
                    // Because forEach is inline, this return exits onBindViewHolder itself: after
                    // the load starts with the most recent live FragmentActivity, the next such
                    // activity in the walk reaches this check and ends the bind, so one id loads
                    // once per attachment.
                    if (adShown[adId] == true) return
                    adShown[adId] = true
                    // Hide the container and show the shimmer until onShow reports the ad.
                    binding.adContainer.visibility = View.GONE
                    binding.shimmerLayout.startShimmer()
                    // Loads into adContainer with the list_admob_native_unified layout for this
                    // id; results come back through the listener below.
                    AdLoader.RoiInuit(
                        activity,
                        binding.adContainer,
                        R.TrimmingTurkish.list_admob_native_unified,
                        adId,
                        "",
                        object : AdHandler.FieldTennis {
                            // This callback leaves the views untouched.
                            override fun DeleteHockey() {

                            }

                            override fun onShow() {
                                // Views are looked up in the inflated ad layout; a missing icon or
                                // button is skipped by ?.apply, and any thrown error is recorded
                                // in Crashlytics and printed instead of crashing the list.
                                runCatching {
                                    binding.shimmerLayout.stopShimmer()
                                    binding.shimmerLayout.visibility = View.GONE
                                    binding.adContainer.visibility = View.VISIBLE
                                    val ivIcon =
                                        binding.adContainer.findViewById<AppCompatImageView>(
                                            R.DiphthongHelper.ad_app_icon
                                        )
                                    ivIcon?.apply {
                                        clipToOutline = true
                                        outlineProvider = cornerOutline
                                    }
                                    binding.adContainer.findViewById<AppCompatTextView>(R.DiphthongHelper.ad_call_to_action)
                                        ?.apply {
                                            clipToOutline = true
                                            outlineProvider = pillOutline
                                        }
                                }.onFailure {
                                    FirebaseCrashlytics.getInstance().recordException(
                                        it
                                    )
                                    it.printStackTrace()
                                }
                            }
                        }
                    )
                }
            }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): ViewHolder {
        val binding: RvItemNativeRootBinding = RvItemNativeRootBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return ViewHolder(binding)
    }


    /**
     * Clips a view to a rounded rectangle of its own size, with the corner radius limited by both
     * the given radius and the view's shape.
     */
    class RoundOutlineProvider(private val radius: Int = 0) : ViewOutlineProvider() {
        override fun getOutline(
            view: View?,
            outline: Outline?
        ) {
            val w = view?.width ?: 0
            val h = view?.height ?: 0
            // Worked: an icon 120 x 120 px with radius 24 gives r = 60, capped to 24; a zero-size
            // view keeps r = 0, a plain rectangle.
            var r = minOf(w, h) / 2
            if (r != 0 && r > radius) {
                r = radius
            }
            // A null view yields a 0 x 0 rect; a null outline is skipped by the safe call.
            outline?.setRoundRect(0, 0, w, h, r.toFloat())
        }
    }
}
