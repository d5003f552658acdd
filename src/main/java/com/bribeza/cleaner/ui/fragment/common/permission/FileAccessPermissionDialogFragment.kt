package com.bribeza.cleaner.ui.fragment.common.permission

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.blankj.utilcode.util.PermissionUtils
import com.video.cleaner.R
import com.bribeza.cleaner.base.BaseDialogFragment
import com.bribeza.cleaner.databinding.DialogFragmentFileAccessPermissionBinding
import com.bribeza.cleaner.util.isFastClick
import com.bribeza.cleaner.util.scanner.hasStorageAccess

/**
 * Bottom dialog that asks for file access before large files or the privacy vault open: all-files
 * access from Android 11, the storage permission below. It closes by itself once access is held.
 */
class FileAccessPermissionDialogFragment :
    BaseDialogFragment(R.layout.dialog_fragment_file_access_permission) {

    val binding: DialogFragmentFileAccessPermissionBinding by viewBinding(CreateMethod.BIND)

    companion object {
        fun newInstance(): FileAccessPermissionDialogFragment {
            val fragment = FileAccessPermissionDialogFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val context = context ?: return
        binding.title.text = context.getString(R.string.tips_file_permission_title)
        binding.tipsContent.text = context.getString(R.string.tips_file_permission_content)
        binding.grantButton.text = context.getString(R.string.grant)
        binding.grantButton.setOnClickListener {
            onGrantClick(it)
        }
    }

    override fun setupListeners() {
    }

    private fun onGrantClick(view: View) {
        if (view.isFastClick()) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                startActivity(
                    Intent(
                        Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + view.context.packageName)
                    )
                )
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        } else {
            PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        dismissAllowingStateLoss()
                    }

                    // The dialog stays open; onResume checks again.
                    override fun onDenied() {
                    }
                }).request()
        }
    }

    override fun onResume() {
        super.onResume()
        if (hasStorageAccess()) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SimpleDialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        val window = dialog?.window
        if (null != window) {
            window.statusBarColor = Color.TRANSPARENT
            val attributes = window.attributes
            attributes.gravity = Gravity.BOTTOM
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = attributes
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.animate_dialog)
    }
}
