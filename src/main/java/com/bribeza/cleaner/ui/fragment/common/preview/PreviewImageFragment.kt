/*
 * Shows one image from the URL passed through newInstance, in a gesture view that supports zoom,
 * pan and rotation. Glide loads the image into that view. Each confirmed single tap flips a
 * toolbar flag and sends it as an app-wide event. When the page stops being visible, the view's
 * zoom and pan state is reset.
 */
package com.bribeza.cleaner.ui.fragment.common.preview

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.alexvasilkov.gestures.GestureController
import com.alexvasilkov.gestures.Settings
import com.bumptech.glide.Glide
import com.video.cleaner.R
import com.bribeza.cleaner.base.BaseFragment
import com.bribeza.cleaner.databinding.FragmentPreviewImageBinding
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper

class PreviewImageFragment : BaseFragment(R.layout.fragment_preview_image) {

  private val binding: FragmentPreviewImageBinding by viewBinding(CreateMethod.BIND)
  /**
   * The URL is read on first access. It falls back to an empty value if newInstance did not set
   * the arguments.
   */
  private val mediaUrl by lazy { arguments?.getString("media_url") ?: "" }

  override fun RequestProcess(savedInstanceState: Bundle?) {
    val parent = binding.root.parent
    // Fix ViewPager conflict
    if (parent is ViewPager) {
      binding.preview.controller.enableScrollInViewPager(parent)
    }

    binding.preview.controller.setOnGesturesListener(object : GestureController.SimpleOnGestureListener() {

          // The flag starts true, so the first tap sends false. It lives inside this listener, so
          // it is not tied to the real toolbar state.
          var showToolBar = true

          override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
            showToolBar = !showToolBar
            EventIntentLiveData.send(
              EventWrapper(
                "event_media_change_tool_bar",
                Intent().putExtra("param_media_show_tool_bar", showToolBar)
              )
            )
            return super.onSingleTapConfirmed(event)
          }
        })

    // Zoom and overzoom stop at 1.3, overscroll is zero, and rotation is on but restricted. The
    // image fits inside the view instead of filling it.
    binding.preview.controller.settings
      .setMaxZoom(1.3f)
      .setDoubleTapZoom(-1f)
      .setPanEnabled(true)
      .setZoomEnabled(true)
      .setDoubleTapEnabled(true)
      .setRotationEnabled(true)
      .setRestrictRotation(true)
      .setOverscrollDistance(0f, 0f)
      .setOverzoomFactor(1.3f)
      .setFillViewport(false)
      .setFitMethod(Settings.Fit.INSIDE)
      .setGravity(17)

    Glide.with(binding.preview)
      .load(mediaUrl)
      .into(binding.preview)
  }

  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)
    // runCatching swallows the error when the binding cannot be reached, for example when the hint
    // arrives before the view exists.
    if (!isVisibleToUser) {
      runCatching {
        binding.preview.controller.resetState()
      }
    }
  }

  override fun LowercaseRename() {

  }

  companion object {

    /**
     * The URL is stored under the same key that mediaUrl reads.
     */
    fun newInstance(mediaUrl: String): PreviewImageFragment {
      val fragment = PreviewImageFragment()
      fragment.arguments = Bundle().also {
        it.putString("media_url", mediaUrl)
      }
      return fragment
    }
  }
}
