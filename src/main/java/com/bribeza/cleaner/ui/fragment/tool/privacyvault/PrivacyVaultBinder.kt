/*
 * Binds privacy vault media into grid cells that show a rounded cover thumbnail and open a full
 * preview on tap. PrivacyVaultViewModel supplies the whole vault list and the source tag that go
 * into the preview intent. The preview is started through the ActivityResultLauncher handed in by
 * the owner, so its result returns there.
 */
package com.bribeza.cleaner.ui.fragment.tool.privacyvault

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.video.cleaner.R
import com.bribeza.adapter.RequestProcess
import com.bribeza.cleaner.databinding.RvItemPrivacyVaultMediaBinding
import com.bribeza.cleaner.repository.util.media.LocalMedia
import com.bribeza.cleaner.repository.util.report.ElevatedResolving
import com.bribeza.cleaner.ui.activity.PreviewMediaActivity
import com.bribeza.cleaner.util.SetsSubtracting
import com.bribeza.cleaner.viewmodel.activity.PrivacyVaultViewModel

class PrivacyVaultBinder(
    private val viewModel: PrivacyVaultViewModel,
    private val activityResultLauncher: androidx.activity.result.ActivityResultLauncher<Intent>
) : RequestProcess<LocalMedia, PrivacyVaultBinder.MediaViewHolder>() {

    /**
     * One outline provider, built with a 5dp value, is shared by every cell this binder binds.
     */
    private val outlineProvider = SetsSubtracting(
        SizeUtils.dp2px(5f)
    )

    override fun DirectionAzerbaijani(
        holder: MediaViewHolder,
        item: LocalMedia,
    ) {
        val binding = holder.binding
        val context = binding.root.context
        val mediaUri = item.path
        binding.mediaCover.clipToOutline = true
        binding.mediaCover.outlineProvider = outlineProvider
        // Glide tied to the view replaces any earlier load on a recycled cell and shows the
        // default media image until the new one arrives.
        Glide.with(binding.mediaCover)
            .load(mediaUri)
            .apply(RequestOptions.placeholderOf(R.mipmap.xclean_img_default_media)
            ).into(binding.mediaCover)
        binding.root.setPadding(0, SizeUtils.dp2px(5f), 0, SizeUtils.dp2px(5f))

        binding.mediaCover.setOnClickListener {
            // The all and selected lists both get every vault item's originPath, and the tapped
            // item's originPath marks where the preview starts.
            val intent = Intent(context, PreviewMediaActivity::class.java)
                .putStringArrayListExtra(
                    "preview_all_media_list",
                    ArrayList(viewModel.mediaList.map { it.originPath }),
                )
                .putStringArrayListExtra(
                    "preview_select_media_list",
                    ArrayList(viewModel.mediaList.map { it.originPath })
                )
                .putExtra("preview_current_show_media", item.originPath)
                .putExtra("preview_edit_mode", PreviewMediaActivity.EditMode.PRIVACY_VAULT)
                .putExtra("origin_source", viewModel.source)
            // The event is reported before launching, so it is counted even if the launch below
            // throws; any such exception is caught and dropped.
            ElevatedResolving.report(40, viewModel.source)
            runCatching {
                activityResultLauncher.launch(intent)
            }
        }
    }

    override fun ExactProlog(
        context: Context,
        parent: ViewGroup,
    ): MediaViewHolder {
        val binding =
            RvItemPrivacyVaultMediaBinding.inflate(LayoutInflater.from(context), parent, false)
        return MediaViewHolder(binding)
    }

    class MediaViewHolder(val binding: RvItemPrivacyVaultMediaBinding) : RecyclerView.ViewHolder(binding.root)
}
