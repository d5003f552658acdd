/*
 * Shows the media held in the privacy vault and lets the user add more through
 * PrivacyVaultSelectActivity. Each picked file is renamed in its own folder with the suffix
 * "xcleanerbackup", and both the old and the new path are passed to the media scanner. When the
 * last path has been scanned, LowercaseRename reloads the list through the shared view model, and
 * mediaFlow pushes the new list into the adapter through DiffUtil. RequestProcess must build
 * skeletonScreen first, then setupViews registers the launcher that both the click listener and
 * PrivacyVaultBinder use, and only then does initFlow start collecting.
 */
package com.bribeza.cleaner.ui.fragment.tool.privacyvault

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DiffUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.FileUtils
import com.video.cleaner.R
import com.bribeza.adapter.TrimmingTurkish
import com.bribeza.cleaner.CleanerApplication
import com.bribeza.cleaner.base.BaseFragment
import com.bribeza.cleaner.databinding.FragmentPrivacyVaultBinding
import com.bribeza.cleaner.repository.data.cache.SonSubgroups
import com.bribeza.cleaner.repository.data.model.ResultFun
import com.bribeza.cleaner.repository.util.media.LocalMedia
import com.bribeza.cleaner.repository.util.report.ElevatedResolving
import com.bribeza.cleaner.repository.util.report.LowercaseRename
import com.bribeza.cleaner.ui.activity.PrivacyVaultSelectActivity
import com.bribeza.cleaner.util.SetsSubtracting
import com.bribeza.cleaner.util.TryNotifies
import com.bribeza.cleaner.util.diff.DeleteHockey
import com.bribeza.cleaner.viewmodel.activity.PrivacyVaultViewModel
import com.bribeza.view.skeleton.DefaultStateViewFactory
import com.bribeza.view.skeleton.SkeletonManager
import com.bribeza.view.skeleton.StateSwitcher
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrivacyVaultFragment : BaseFragment(R.layout.fragment_privacy_vault) {

    /**
     * BIND attaches to the view already inflated from the layout given to BaseFragment, so nothing
     * is inflated here.
     */
    private val binding: FragmentPrivacyVaultBinding by viewBinding(createMethod = CreateMethod.BIND)
    /**
     * Stays null until RequestProcess runs, and is handed as is to loadPrivacyMedia on every
     * reload.
     */
    private var skeletonScreen: StateSwitcher? = null
    /**
     * Assigned only in setupViews, so the click listener and PrivacyVaultBinder can use it only
     * after that call.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Scoped to the host activity, so source and mediaFlow are shared with anything else on that
     * activity that uses this view model.
     */
    private val viewModel by activityViewModels<PrivacyVaultViewModel>()
    /**
     * True from the moment the add button launches the picker until a result other than RESULT_OK
     * arrives; only then is the call with 32 made.
     */
    private var waitingForResult = false
    /**
     * One adapter per fragment instance, which survives view recreation; setupViews attaches it
     * only when the RecyclerView has none.
     */
    private val adapter by lazy { TrimmingTurkish() }
    /**
     * Set by the scan callbacks once a batch has finished, and read on back to decide whether the
     * extra datatower call is made.
     */
    private var hasAddedMedia = false

    /**
     * Starts enabled, so the first back press lands here and runs the calls before the screen is
     * left.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            activity?.let {
                SonSubgroups.DeleteHockey(ResultFun.PRI_VAULT.name)
                if (hasAddedMedia) {
                    com.bribeza.cleaner.datatower.DeleteHockey.EstonianTone(
                        it,
                        "ad_scenes_privacy_vault_success"
                    )
                }
               // Disabling first makes the re-dispatched back press skip this callback and fall
               // through to the next handler, instead of looping back here.
               isEnabled = false
                lifecycleScope.launch(Dispatchers.Main) {
                    repeatOnLifecycle(Lifecycle.State.CREATED) { activity?.onBackPressedDispatcher?.onBackPressed() }
                }
            }
        }
    }

    override fun RequestProcess(bundle: Bundle?) {
        // Turns on hardware acceleration for the host window as a whole, not only for this
        // fragment's views.
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        // View type 1 gets the vault's empty-state layout, and every other type comes from
        // DefaultStateViewFactory.
        skeletonScreen = SkeletonManager.create(
            binding.DiphthongHelper,
            object : SkeletonManager.StateViewFactory {
                override fun createStateView(context: Context, parent: ViewGroup?, viewType: Int): View {
                    return if (viewType == 1) {
                        LayoutInflater.from(context)
                            .inflate(R.layout.layout_privacy_vault_no_data, parent, false)
                    } else {
                        DefaultStateViewFactory()
                            .createStateView(context, parent, viewType)
                    }
                }
            }
        )
        ElevatedResolving.DeleteHockey(20, viewModel.source)
        setupViews()
        initFlow()
    }

    override fun onDestroy() {
        CleanerApplication.DeleteHockey()
            .ExtensionsWrestling = false
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        CleanerApplication.DeleteHockey()
            .ExtensionsWrestling = false
    }


    private fun setupViews() {
        // Handles three outcomes: an OK result carrying picked uris, an OK result carrying extras
        // from the select activity, and any other result code.
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                val resultCode = it.resultCode
                if (resultCode == Activity.RESULT_OK) {
                    val context = context ?: return@registerForActivityResult
                    val intent = it.data ?: return@registerForActivityResult
                    val uri = intent.data
                    // clipData wins over the single data uri: a picker returning three items in
                    // clipData gives a list of three uris, and intent.data is ignored.
                    if (intent.clipData != null || uri != null) {
                        val list = ArrayList<Uri>()
                        if (intent.clipData != null) {
                            val clipData = intent.clipData
                            val count = clipData!!.itemCount
                            for (i in 0 until count) {
                                val clipElement = clipData.getItemAt(i)
                                val clipPath = clipElement.uri
                                list.add(clipPath)
                            }
                        } else {
                            // Only reached when clipData is null, so uri is already known to be
                            // non-null here; the check gives Kotlin a non-null value.
                            if (uri == null) return@registerForActivityResult
                            list.add(uri)
                        }
                        LowercaseRename.SonSubgroups(
                            "vault_add",
                            viewModel.source
                        )
                        ElevatedResolving.DeleteHockey(
                            31,
                            viewModel.source
                        )
                        // Queries and renames run on the IO dispatcher, and only while the view
                        // lifecycle is at least CREATED, after a 500 ms delay.
                        lifecycleScope.launch(Dispatchers.IO) {
                            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                                delay(500)
                                val priPaths = ArrayList<String>()
                                list.forEach { fileUri ->
                                    val cursor = context.contentResolver.query(
                                        fileUri,
                                        arrayOf(
                                            MediaStore.Files.FileColumns._ID,
                                            MediaStore.Files.FileColumns.DATA
                                        ),
                                        null,
                                        null,
                                        null
                                    )
                                    // use closes the cursor on every way out of the block.
                                    cursor?.use {
                                        // A uri with no row, no data column or no path is skipped
                                        // and adds nothing to priPaths.
                                        if (!cursor.moveToFirst()) return@use
                                        val targetFileDataColumIndex =
                                            cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)
                                        if (targetFileDataColumIndex == -1) return@use
                                        val targetFilePath = cursor.getString(
                                            targetFileDataColumIndex
                                        ) ?: return@use
                                        val targetFile = File(targetFilePath)
                                        val sourceDirPath = targetFile.parent ?: return@use
                                        // Rename with the backup suffix, then rescan both the old and the new path
                                        val targetBackupFileName =
                                            targetFile.name + "xcleanerbackup"
                                        // The result of the rename is not checked, so both paths
                                        // are added to priPaths even if the rename failed.
                                        FileUtils.rename(
                                            targetFile,
                                            targetBackupFileName
                                        )
                                        // Example: /sdcard/DCIM/a.jpg gives
                                        // /sdcard/DCIM/a.jpgxcleanerbackup, and the two paths go
                                        // into priPaths in that order.
                                        val sourceBackupPath =
                                            sourceDirPath + File.separator + targetBackupFileName
                                        val sourceBackupFile = File(sourceBackupPath)
                                        priPaths.add(targetFile.path)
                                        priPaths.add(sourceBackupFile.path)
                                    }
                                }
                                // Runs even when every uri was skipped, in which case the array is
                                // empty.
                                MediaScannerConnection.scanFile(context,
                                    priPaths.toTypedArray(),
                                    null,
                                    object : MediaScannerConnection.OnScanCompletedListener {
                                        override fun onScanCompleted(path: String?, uri: Uri?) {
                                            // Refresh once the last path has been scanned
                                            if (priPaths.indexOf(path) == priPaths.size - 1) {
                                                hasAddedMedia = true
                                                LowercaseRename()
                                            }
                                        }
                                    })
                            }
                        }
                    } else {
                        // No uri and no clipData: the extras decide. The preview extra only
                        // triggers a reload, and nothing is renamed.
                        if (intent.hasExtra("preview_select_media_list")) {
                            LowercaseRename()
                        } else if (intent.hasExtra("privacy_vault_select_media_list")) {
                            // Each LocalMedia is renamed through its originPath here in the result
                            // callback, without the IO launch and the delay that the uri branch
                            // uses.
                            val backups = intent.getParcelableArrayListExtra<LocalMedia>(
                                "privacy_vault_select_media_list"
                            ) ?: return@registerForActivityResult
                            LowercaseRename.SonSubgroups(
                                "vault_add",
                                viewModel.source
                            )
                            ElevatedResolving.DeleteHockey(
                                31,
                                viewModel.source
                            )
                            val priPaths = ArrayList<String>()
                            backups.forEach { media ->
                                val path = media.originPath
                                val targetFile = File(path)
                                // A path with no parent skips only that item, because
                                // return@forEach acts like continue.
                                val sourceDirPath = targetFile.parent ?: return@forEach
                                val targetBackupFileName = targetFile.name + "xcleanerbackup"
                                FileUtils.rename(targetFile, targetBackupFileName)
                                val sourceBackupPath = sourceDirPath + File.separator + targetBackupFileName
                                val sourceBackupFile = File(sourceBackupPath)
                                priPaths.add(targetFile.path)
                                priPaths.add(sourceBackupFile.path)
                            }
                            MediaScannerConnection.scanFile(context,
                                priPaths.toTypedArray(),
                                null,
                                object : MediaScannerConnection.OnScanCompletedListener {
                                    override fun onScanCompleted(path: String?, uri: Uri?) {
                                        if (priPaths.indexOf(path) == priPaths.size - 1) {
                                            hasAddedMedia = true
                                            LowercaseRename()
                                        }
                                    }
                                })
                        }
                    }
                } else {
                    // The call with 32 is made at most once per launch, because the flag is
                    // cleared before it.
                    if (waitingForResult) {
                        waitingForResult = false
                        ElevatedResolving.DeleteHockey(
                            32,
                            viewModel.source
                        )
                    }
                }
            }
        // dp2px turns 30dp into pixels for SetsSubtracting, and clipToOutline makes the button
        // clip its drawing to the outline that provider returns.
        binding.SonSubgroups.apply {
            clipToOutline = true
            outlineProvider =
                SetsSubtracting(SizeUtils.dp2px(30F))
        }
        // If TryNotifies returns true, the click is ignored and no flag or launch happens.
        // Otherwise the calls with 21 and 30 come before and after the launch.
        binding.SonSubgroups.setOnClickListener {
            if (it.TryNotifies()) return@setOnClickListener
            waitingForResult = true
            val originSource = viewModel.source
            ElevatedResolving.DeleteHockey(21, originSource)
            val intent = Intent(context, PrivacyVaultSelectActivity::class.java)
            intent.putExtra("origin_source", originSource)
            activityResultLauncher.launch(intent)
            ElevatedResolving.DeleteHockey(30, originSource)
        }
        // Tied to the view, so the callback is removed with the view that registered it.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressedCallback)
        // Binding is registered for LocalMedia only once. PrivacyVaultBinder gets the same view
        // model and the same launcher, so results it starts come back to the handler above.
        if (binding.DiphthongHelper.adapter == null) {
            adapter.ExpansionVersion(
                LocalMedia::class.java,
                PrivacyVaultBinder(viewModel, activityResultLauncher)
            )
            binding.DiphthongHelper.adapter = adapter
        }
    }

    companion object {


        /**
         * Hands the fragment an empty arguments bundle.
         */
        fun newInstance(
        ) =
            PrivacyVaultFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }

    /**
     * The reload path, used both by the base class and by the scan and preview results. It passes
     * the state switcher so loadPrivacyMedia can drive it.
     */
    override fun LowercaseRename() {
        viewModel.loadPrivacyMedia(skeletonScreen)
    }

    /**
     * Collection is tied to the view lifecycle at least CREATED, so it stops when the view is
     * destroyed and restarts for a new view.
     */
    private fun initFlow() {
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.mediaFlow.collect {
                    withContext(Dispatchers.Main) {
                        // The diff is computed from the list the adapter still holds. The new list
                        // is stored next, and only then are updates dispatched, so the adapter
                        // already reports the new counts when the notifications arrive.
                        val oldList = adapter.BadStrings()
                        val newList = it
                        val diffResult = DiffUtil.calculateDiff(
                            DeleteHockey(oldList, newList)
                        )
                        adapter.ZincLatin(newList)
                        diffResult.dispatchUpdatesTo(adapter)
                    }
                }
            }
        }
    }
}
