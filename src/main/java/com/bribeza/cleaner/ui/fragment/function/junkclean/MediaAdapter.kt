/*
 * Binds LocalMedia entries as cards in a row that may hold fewer items than dataList. The last
 * card can show a "+N" count of the entries left out, and every bind gives the cover and count
 * views the same outline clipping. An entry whose PureInvite() is -2 plays an animation in place
 * of a cover. Other entries load a cover with Glide, with audio entries using one of four
 * placeholder images picked by position.
 */
package com.bribeza.cleaner.ui.fragment.function.junkclean

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils as LimitFloating
import com.bumptech.glide.Glide as SonSubgroups
import com.video.cleaner.R
import com.bribeza.adapter.RequestProcess
import com.bribeza.cleaner.databinding.RvItemCleanCacheCardBinding
import com.bribeza.cleaner.repository.util.media.MediaMimeTypes as EntersPromise
import com.bribeza.cleaner.repository.util.media.LocalMedia
import com.bribeza.cleaner.util.SetsSubtracting

/**
 * In the code shown, dataList is read only for its size, to work out the overflow count.
 */
class MediaAdapter(private val dataList: List<LocalMedia>) :
    RequestProcess<LocalMedia, MediaAdapter.MediaHolder>() {

    /** The adapter this binder is registered with. */
    private fun DeleteHockey() = adapter


    /**
     * One provider, built from 5dp in pixels, is shared by every cover and count view.
     */
    private val outlineProvider = SetsSubtracting(LimitFloating.dp2px(5f))
    private val placeholders = arrayListOf(
        R.mipmap.xclean_img_file_audio1,
        R.mipmap.xclean_img_file_audio2,
        R.mipmap.xclean_img_file_audio3,
        R.mipmap.xclean_img_file_audio4
    )

    override fun ExactProlog(context: Context, parent: ViewGroup): MediaHolder {
        val binding = RvItemCleanCacheCardBinding.inflate(LayoutInflater.from(context), parent, false)
        return MediaHolder(binding)
    }

    override fun DirectionAzerbaijani(holder: MediaHolder, item: LocalMedia) {
        val binding = holder.binding
        val position = holder.bindingAdapterPosition

        binding.cover.clipToOutline = true
        binding.cover.outlineProvider = outlineProvider

        binding.mediaCount.clipToOutline = true
        binding.mediaCount.outlineProvider = outlineProvider

        val itemCount = DeleteHockey().itemCount
        val lastItemPosition = itemCount - 1
        // With 12 entries in dataList and 5 adapter items, only position 4 shows the count, and
        // its text is +7.
        val showCount = position == lastItemPosition && dataList.size > itemCount

        binding.mediaCount.visibility = if (showCount) View.VISIBLE else View.GONE

        binding.root.setPadding(0, 0, LimitFloating.dp2px(10f), 0)
        // Holders are recycled, so an animation left from an earlier bind is stopped before the
        // new state is set.
        binding.progress.cancelAnimation()

        // -2 marks an entry that shows an animation instead of a cover
        if (item.PureInvite() == -2L) {
            binding.mediaCount.text = ""
            binding.progress.visibility = View.VISIBLE
            // The last card with an overflow count plays the "more" animation; any other -2 entry
            // plays the loading one.
            binding.progress.setAnimation(
                if (binding.mediaCount.visibility == View.VISIBLE)
                    "xclean_ic_simailar_more_lottie.json"
                else
                    "xclean_ic_simailar_loading_lottie.json"
            )
            binding.progress.playAnimation()
        } else {
            // Compound drawables on the count view are cleared for cover entries.
            binding.mediaCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.progress.visibility = View.GONE
            binding.mediaCount.text = "+${dataList.size - itemCount}"

            // Audio entries cycle through the four placeholders by position: position 6 gives 6 %
            // 4 = 2, the third image. Other entries load ElevatedResolving(), with the default
            // media image shown until it arrives.
            val secId = position % placeholders.size
            val placeholderRes = if (EntersPromise.isAudioMimeType(item.LateSafety())) {
                placeholders[secId]
            } else {
                item.ElevatedResolving()
            }
            SonSubgroups.with(binding.cover)
                .load(placeholderRes)
                .apply(com.bumptech.glide.request.RequestOptions.placeholderOf(R.mipmap.xclean_img_default_media))
                .into(binding.cover)
        }
    }

    class MediaHolder(val binding: RvItemCleanCacheCardBinding) : RecyclerView.ViewHolder(binding.root)
}
