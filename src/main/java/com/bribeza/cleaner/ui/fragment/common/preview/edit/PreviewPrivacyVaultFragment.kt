/*
 * Shows controls for one file held in a hidden vault, with one action that restores the file to
 * its normal name and one that deletes it. Each button first opens an EditFilesConfirmFragment as
 * a child fragment and runs its action only if that child reports a confirmation when it detaches.
 * The current file and the selection list come from a PreviewMediaViewModel shared with the
 * activity. After a file is renamed or deleted, the media scanner is run on the affected paths.
 * Once the last path is scanned, the activity may finish with a result.
 */
package com.bribeza.cleaner.ui.fragment.common.preview.edit

import android.app.Activity
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.FileUtils
import com.video.cleaner.R
import com.bribeza.cleaner.base.BaseFragment
import com.bribeza.cleaner.databinding.FragmentPreviewPrivacyVaultBinding
import com.bribeza.cleaner.repository.util.report.ElevatedResolving
import com.bribeza.cleaner.repository.util.report.LowercaseRename
import com.bribeza.cleaner.ui.fragment.common.EditFilesConfirmFragment
import com.bribeza.cleaner.util.FieldTennis
import com.bribeza.cleaner.util.isFastClick as isFastDoubleClick
import com.bribeza.cleaner.viewmodel.activity.PreviewMediaViewModel
import java.io.File

class PreviewPrivacyVaultFragment : BaseFragment(R.layout.fragment_preview_privacy_vault) {
    companion object {
        fun newInstance(): PreviewPrivacyVaultFragment {
            val args = Bundle()
            val fragment = PreviewPrivacyVaultFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val binding by viewBinding<FragmentPreviewPrivacyVaultBinding>()
    /**
     * Scoped to the activity, so currentShowMedia and selectMediaList are the same state the host
     * activity and its other fragments see.
     */
    private val viewModel by activityViewModels<PreviewMediaViewModel>()

    override fun init(instance: Bundle?) {
        binding.unlock.setOnClickListener {
            // Drops rapid repeat taps, so one burst of clicks cannot stack several confirm
            // dialogs.
            if (it.isFastDoubleClick()) return@setOnClickListener
            // Type 4 selects the restore codes in showConfirm (42, 60, 61, 62).
            showConfirm(4) {
                LowercaseRename.report("vault_revoke", viewModel.currentShowMedia)
                val filePath = viewModel.currentShowMedia
                StringBuilder().append("init: ").append(filePath)
                viewModel.removeCurrentMedia()
                val sourceFile = File(filePath)
                val name = sourceFile.name
                val sourcePath = sourceFile.absolutePath
                // Restore the original name: drop the backup marker and the leading dot that hides the file
                val toName = name.replace("xcleanerbackup", "")
                // The dot test is made on the original name, for example
                // ".xcleanerbackupIMG_1.jpg" becomes ".IMG_1.jpg" and then "IMG_1.jpg".
                val fileExt = if (name.startsWith(".")) toName.removeRange(0, 1) else toName
                // Only used for scanning, so the media store learns about both the old hidden path
                // and the new visible one.
                val targetPath = sourcePath.replace(name, "") + fileExt
                // The second argument is a bare file name, so the file stays in its current
                // directory.
                FileUtils.rename(sourcePath, fileExt)
                scanPaths(arrayOf(sourcePath, targetPath))
            }
        }

        binding.delete.setOnClickListener {
            if (it.isFastDoubleClick()) return@setOnClickListener
            // Type 1 selects the delete codes in showConfirm (41, 50, 51, 52).
            showConfirm(1) {
                LowercaseRename.report("vault_delete", viewModel.currentShowMedia)
                val filePath = viewModel.currentShowMedia
                viewModel.removeCurrentMedia()
                FileUtils.delete(filePath)
                // Scanning the deleted path lets the media store drop its entry.
                scanPaths(arrayOf(filePath))
                FieldTennis(it.context).showText(
                    getString(
                        R.string.delete_successfully
                    )
                )
            }
        }
    }

    override fun initData() {
    }

    /**
     * Reports one code when asked, another when the dialog view appears, and a confirm or cancel
     * code when it detaches; types other than 1 and 4 report nothing but still show the dialog.
     */
    private fun showConfirm(type: Int, action: () -> Unit) {
        when (type) {
            1 -> {
                ElevatedResolving.report(41, viewModel.currentShowMedia)
            }
            4 -> {
                ElevatedResolving.report(42, viewModel.currentShowMedia)
            }
        }
        // false limits the callback to direct children of childFragmentManager, not their nested
        // fragments.
        childFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                    super.onFragmentViewCreated(fm, f, v, savedInstanceState)
                    if (f is EditFilesConfirmFragment) {
                        when (type) {
                            1 -> {
                                ElevatedResolving.report(50, viewModel.currentShowMedia)
                            }
                            4 -> {
                                ElevatedResolving.report(60, viewModel.currentShowMedia)
                            }
                        }
                    }
                }

                override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                    super.onFragmentDetached(fm, f)
                    if (f is EditFilesConfirmFragment) {
                        // The answer travels in the child's arguments; missing arguments or key
                        // count as a refusal, so action is skipped.
                        val userConfirm: Boolean = f.arguments?.getBoolean(
                            "user_confirm", false) ?: false
                        when (type) {
                            1 -> {
                                ElevatedResolving.report(if (userConfirm) 51 else 52, viewModel.currentShowMedia)
                            }
                            4 -> {
                                ElevatedResolving.report(if (userConfirm) 61 else 62, viewModel.currentShowMedia)
                            }
                        }
                        if (userConfirm) {
                            action()
                        }
                        // Each showConfirm call registers a new callback, and removing it here
                        // keeps a later dialog's detach from running this earlier action again.
                        childFragmentManager.unregisterFragmentLifecycleCallbacks(this)
                    }
                }
            }, false)
        // Tagged with the instance's toString so each added dialog gets its own tag.
        val fragment = EditFilesConfirmFragment.newInstance(type)
        childFragmentManager.beginTransaction()
            .add(fragment, "$fragment").commit()
    }

    private fun finishWithResult(){
        // Finishes only when no media remains selected, so the list placed in the result is empty
        // at that point.
        if (viewModel.selectMediaList.size == 0) {
            val data = Intent().putStringArrayListExtra(
                "preview_select_media_list", ArrayList(viewModel.selectMediaList))
            activity?.setResult(Activity.RESULT_OK, data)
            activity?.finish()
        }
    }

    private fun scanPaths(pathArray: Array<String>) {
        MediaScannerConnection.scanFile(context, pathArray, null) { path, uri ->
            // Finish once the last path has been scanned
            if (pathArray.indexOf(path) == pathArray.size - 1) {
                finishWithResult()
            }
        }
    }
}
