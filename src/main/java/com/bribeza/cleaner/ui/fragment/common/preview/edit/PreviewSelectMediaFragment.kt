/*
 * Shows a select toggle and a confirm button over a media preview, both working on a
 * PreviewMediaViewModel shared with the host activity. Tapping the toggle adds the currently shown
 * path to the view model's selection list or removes it. When the shown item or the selection
 * changes, the two flow collectors redraw the toggle's check box and its size label. The size
 * comes from the file or from the media store. Confirm hands the selection list back to the
 * activity's caller as a RESULT_OK result and closes the activity.
 */
package com.bribeza.cleaner.ui.fragment.common.preview.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.video.cleaner.R
import com.bribeza.cleaner.base.BaseFragment
import com.bribeza.cleaner.databinding.FragmentPreviewSelectMediaBinding
import com.bribeza.cleaner.model.formatCapacity
import com.bribeza.cleaner.repository.util.media.MediaMimeTypes
import com.bribeza.cleaner.util.isFastClick
import com.bribeza.cleaner.viewmodel.activity.PreviewMediaViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PreviewSelectMediaFragment :
    BaseFragment(R.layout.fragment_preview_select_media) {

    companion object {

        /**
         * The arguments start as an empty Bundle and nothing reads them. All state comes from the
         * activity-scoped view model.
         */
        fun newInstance(): PreviewSelectMediaFragment {
            val fragment = PreviewSelectMediaFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    private val binding by viewBinding<FragmentPreviewSelectMediaBinding>(CreateMethod.BIND)

    /**
     * activityViewModels scopes the view model to the host activity, so this fragment sees the
     * same current item and selection as the activity does.
     */
    private val viewModel by activityViewModels<PreviewMediaViewModel>()

    override fun onViewCreated(savedInstanceState: Bundle?) {
        initListeners()
        initFlow()
    }

    private fun initListeners() {
        binding.done.setOnClickListener(::onConfirmClick)
        binding.checkText.setOnClickListener(::onSelectClick)
        // Draws the toggle once at start, so the label is filled in without waiting for either
        // flow to emit.
        updateSelectionState()
    }

    private fun onConfirmClick(view: View) {
        // A click that isFastClick flags is dropped, so a double tap does not set the result and
        // finish twice.
        if (view.isFastClick()) {
            return
        }

        // The selection is copied into an ArrayList because this extra needs that type. The caller
        // reads the list back under this key.
        val intent = Intent().putStringArrayListExtra(
            "preview_select_media_list",
            ArrayList(viewModel.selectMediaList)
        )
        // When the fragment is detached, activity is null, so nothing is returned and nothing is
        // closed.
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    private fun onSelectClick(view: View) {
        val path = viewModel.currentShowMedia
        // Paths match by string equality, so one item reached under two different path strings
        // counts as two. This method does not redraw the label; the label changes only when
        // selectListFlow emits.
        if (!viewModel.selectMediaList.contains(path)) {
            viewModel.addSelectMedia(path)
        } else {
            viewModel.removeSelectMedia(path)
        }
    }

    override fun initData() {
    }

    private fun initFlow() {

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {

            // Collection runs from CREATED until the view is destroyed, so the label keeps
            // updating while stopped. Both flows trigger the same refresh.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {

                viewModel.currentShowFlow.collect {

                    updateSelectionState()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {

            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {

                viewModel.selectListFlow.collect {

                    updateSelectionState()
                }
            }
        }
    }

    private fun updateSelectionState() {
        // Returns without drawing when there is no context, for example on a call that arrives
        // after the fragment has detached.
        val context = context ?: return
        val path = viewModel.currentShowMedia
        // A missing or unreadable item measures 0, so the label then shows a zero size instead of
        // failing. The size is for the current item only, not the whole selection.
        val size = formatCapacity(sizeOf(context, path), 1)
        val isSelected = viewModel.selectMediaList.contains(path)
        binding.checkText.setCompoundDrawablesWithIntrinsicBounds(
            if (isSelected) {
                ContextCompat.getDrawable(context, R.mipmap.xclean_check_box_selected)
            } else {
                ContextCompat.getDrawable(context, R.mipmap.xclean_check_box_default)
            },
            null,
            null,
            null
        )
        // Unselected check box is tinted white; selected keeps its own colors
        TextViewCompat.setCompoundDrawableTintList(
            binding.checkText,
            if (isSelected) {
                null
            } else {
                ColorStateList.valueOf(Color.WHITE)
            }
        )
        // The size number and its unit are joined with no space between them, then put into the
        // format string.
        binding.checkText.text = String.format(
            getString(R.string.format_select_media_size),
            "${size.size}${size.unit}"
        )
    }

    /** The openers hand media as content:// URIs (a scoped-storage item's path): their size is the media store's. */
    private fun sizeOf(context: Context, path: String): Long = if (!MediaMimeTypes.isContentUri(path)) File(path).length()
        else context.contentResolver.query(Uri.parse(path), arrayOf(MediaStore.MediaColumns.SIZE), null, null, null)
            ?.use { if (it.moveToFirst()) it.getLong(0) else 0L } ?: 0L
}
