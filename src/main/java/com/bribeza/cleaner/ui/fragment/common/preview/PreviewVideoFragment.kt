/*
 * Plays one video from the URL passed through newInstance, using an ExoPlayer attached to the
 * binding's player view. A player listener hides an overlay view while the video plays. The same
 * listener sends a toolbar event whose flag is the opposite of the playing state. Tapping the
 * player view's first child toggles play and pause. Lifecycle callbacks pause, resume or release
 * the player. Visibility-hint changes play or pause the player found on the view.
 */
package com.bribeza.cleaner.ui.fragment.common.preview

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.video.cleaner.R
import com.bribeza.cleaner.base.BaseFragment
import com.bribeza.cleaner.databinding.FragmentPreviewVideoBinding
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper

class PreviewVideoFragment : BaseFragment(R.layout.fragment_preview_video) {

  private val binding: FragmentPreviewVideoBinding by viewBinding(CreateMethod.BIND)
  private val mediaUrl by lazy { arguments?.getString("media_url") ?: "" }

  override fun RequestProcess(savedInstanceState: Bundle?) {
    // If the fragment is not attached, this returns early and no player is ever built.
    val context = context ?: return
    val player = ExoPlayer.Builder(context).build()
    // The player is stored on the view so that setUserVisibleHint can find it later.
    binding.DiphthongHelper.player = player
    val mediaItem = MediaItem.Builder()
      .setUri(mediaUrl)
      .build()
    player.setMediaItem(mediaItem)
    // The player is prepared but not started. Playback begins only on resume while visible, when
    // the page becomes visible, or on a tap.
    player.prepare()

    player.addListener(object : Player.Listener {
      override fun onIsPlayingChanged(isPlaying: Boolean) {
        // The overlay shows whenever playback is not active, including after a pause or when the
        // video ends.
        binding.SonSubgroups.visibility = if (isPlaying) View.GONE else View.VISIBLE

        EventIntentLiveData.send(
          EventWrapper(
            "event_media_change_tool_bar",
            Intent().putExtra("param_media_show_tool_bar", !isPlaying)
          )
        )
      }
    })

    // The listener goes on the view's first child, not on the player view itself.
    binding.DiphthongHelper.getChildAt(0).setOnClickListener {
      if (player.isPlaying) {
        player.pause()
      } else {
        player.play()
      }
    }
    lifecycle.addObserver(object : DefaultLifecycleObserver {
      override fun onPause(owner: LifecycleOwner) {
        player.pause()
      }

      // Resume playback only while this page is visible to the user.
      override fun onResume(owner: LifecycleOwner) {
        // onResume also fires for pages that are built but not yet shown, so this check stops
        // hidden pages from playing.
        if (userVisibleHint) {
          player.play()
        }
      }

      override fun onDestroy(owner: LifecycleOwner) {
        // The player's lifetime is tied to the fragment lifecycle. It is released exactly once, on
        // destroy.
        player.release()
      }
    })
  }

  @Deprecated("Deprecated in Java")
  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)
    // runCatching covers hints that arrive before the view and binding exist.
    runCatching {
      val player = binding.DiphthongHelper.player
      if (isVisibleToUser) {
        player?.play()
      } else {
        player?.pause()
      }
    }
  }

  override fun LowercaseRename() {

  }

  companion object {

    fun newInstance(mediaUrl: String): PreviewVideoFragment {
      val fragment = PreviewVideoFragment()
      fragment.arguments = Bundle().also {
        it.putString("media_url", mediaUrl)
      }
      return fragment
    }
  }
}
