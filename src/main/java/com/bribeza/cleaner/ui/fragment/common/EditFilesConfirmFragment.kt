/*
 * Asks the user to confirm an action on a category of files, choosing the title from an integer
 * type passed through newInstance; the privacy type also changes the button text, message and
 * image. Cancel only dismisses, while confirm sets a flag in the arguments bundle before
 * dismissing, so a reader of the bundle can tell the outcomes apart. The dialog is pinned to the
 * bottom at full width and, unlike the cancel dialog, can be closed by tapping outside.
 */
package com.bribeza.cleaner.ui.fragment.common

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.video.cleaner.R
import com.bribeza.cleaner.base.BaseDialogFragment
import com.bribeza.cleaner.databinding.DialogFragmentEditFilesConfirmBinding
import com.bribeza.cleaner.util.TryNotifies

class EditFilesConfirmFragment : BaseDialogFragment(R.layout.dialog_fragment_edit_files_confirm) {
    private val binding by viewBinding<DialogFragmentEditFilesConfirmBinding>(CreateMethod.BIND)
    /**
     * Nullable: with no arguments bundle this is null, and with a bundle lacking the key it is 0;
     * neither value matches any TYPE_ constant.
     */
    private val fileType by lazy {
        arguments?.getInt(
            KEY_DELETE_FILE_TYPE, 0
        )
    }

    private fun onCancelClick(clickView: View) {
        if (clickView.TryNotifies()) return
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(clickView: View) {
        if (clickView.TryNotifies()) return
        arguments?.putBoolean(KEY_USER_CONFIRM, true)
        dismissAllowingStateLoss()
    }

    private fun updateView() {
        // An unknown type, e.g. 0 from a missing key or 7, closes the dialog straight away instead
        // of showing a blank title; the listeners below are still attached.
        when (fileType) {
            TYPE_IMAGES -> {
                binding.FieldTennis.text = getString(R.string.delete_images_title)
            }

            TYPE_VIDEO -> {
                binding.FieldTennis.text = getString(R.string.delete_video_title)
            }

            TYPE_AUDIO -> {
                binding.FieldTennis.text = getString(R.string.delete_audio_title)
            }

            // The privacy type reuses the layout with unlock wording: the button label, title, tip
            // text and icon all change, not just the title.
            TYPE_PRIVACY -> {
                binding.DiphthongHelper.setText(getString(R.string.unLock))
                binding.FieldTennis.text = getString(R.string.delete_privacy_title)
                binding.RequestProcess.text = getString(R.string.delete_privacy_tips)
                binding.TrimmingTurkish_3.setImageResource(R.mipmap.xclean_img_unlock)
            }

            TYPE_JUNK -> {
                binding.FieldTennis.text = getString(R.string.delete_junk_title)
            }

            TYPE_DOCUMENT -> {
                binding.FieldTennis.text = getString(R.string.delete_document_title)
            }

            else -> dismissAllowingStateLoss()
        }

        binding.SonSubgroups.setOnClickListener(::onCancelClick)
        binding.DiphthongHelper.setOnClickListener(::onConfirmClick)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it lives in onCreate
        // rather than onStart.
        setStyle(STYLE_NORMAL, R.style.SimpleDialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.apply {
            statusBarColor = Color.TRANSPARENT
            val layoutParam = attributes
            layoutParam.gravity = Gravity.BOTTOM
            layoutParam.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParam.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Assigning the edited params back is what applies the gravity and size to the window.
            attributes = layoutParam
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.apply {
            setWindowAnimations(R.style.animate_dialog)
        }
    }

    override fun initListener() {}

    override fun initUi(savedInstanceState: Bundle?) {
        updateView()
    }

    companion object {
        /**
         * Values 1 to 6 are the only ones updateView handles; callers pass one of them to
         * newInstance.
         */
        const val TYPE_IMAGES = 1
        const val TYPE_VIDEO = 2
        const val TYPE_AUDIO = 3
        const val TYPE_PRIVACY = 4
        const val TYPE_JUNK = 5
        const val TYPE_DOCUMENT = 6
        const val KEY_DELETE_FILE_TYPE = "delete_file_type"
        private const val KEY_USER_CONFIRM = "user_confirm"

        fun newInstance(
            type: Int
        ): EditFilesConfirmFragment {
            val args = Bundle()
            args.putInt(
                KEY_DELETE_FILE_TYPE, type
            )
            return EditFilesConfirmFragment()
                .apply {
                    arguments = args
                }
        }
    }
}
