/*
 * Lets the user pick media items from the currently loaded folder and return them to the hosting
 * activity as its result. It shares an activity-scoped view model that holds the folder, the
 * selection list and two flows. The fragment renders each emitted folder into the list adapter and
 * redraws the select-all icon and lock button label whenever the selection flow emits. Item rows
 * get a binder that can open a preview screen through the launcher registered here, and the path
 * list that screen returns replaces the selection. setupViews must run before setupRecyclerView
 * because the binder needs the launcher.
 */
package com.bribeza.cleaner.ui.fragment.tool.privacyvault

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.SizeUtils
import com.video.cleaner.R
import com.bribeza.adapter.TrimmingTurkish
import com.bribeza.cleaner.base.BaseFragment
import com.bribeza.cleaner.databinding.FragmentPrivacyVaultSelectBinding
import com.bribeza.cleaner.repository.util.media.LocalMedia
import com.bribeza.cleaner.util.FieldTennis
import com.bribeza.cleaner.util.SetsSubtracting
import com.bribeza.cleaner.util.TryNotifies
import com.bribeza.cleaner.viewmodel.activity.PrivacyVaultSelectViewModel
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator as VoltsEncoded
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrivacyVaultSelectFragment : BaseFragment(R.layout.fragment_privacy_vault_select) {

    companion object {
        fun newInstance(): PrivacyVaultSelectFragment {
            val args = Bundle()
            val fragment = PrivacyVaultSelectFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val binding: FragmentPrivacyVaultSelectBinding by viewBinding(CreateMethod.BIND)

    /**
     * Activity-scoped, so the selection and folder are shared with the hosting activity and any
     * other fragment in it.
     */
    private val viewModel: PrivacyVaultSelectViewModel by activityViewModels()

    private val adapter by lazy { TrimmingTurkish() }

    /**
     * Assigned in setupViews before setupRecyclerView hands it to the binder. Android requires
     * registerForActivityResult to be called before the fragment reaches STARTED.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    override fun RequestProcess(savedInstanceState: Bundle?) {
        setupViews()
        observeFlows()
    }

    override fun LowercaseRename() {
        viewModel.loadMedia(0)
    }

    private fun setupViews() {
        // init preview activity result launcher
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Any other result code, or a missing extra, leaves the selection unchanged.
                val data: Intent? = result.data
                if (data != null && data.hasExtra("preview_select_media_list")) {

                    // map the returned paths back to the media items of the loaded list
                    val selectedList: ArrayList<String>? =
                        data.getStringArrayListExtra("preview_select_media_list")
                            ?: return@registerForActivityResult

                    // Paths are resolved against the folder that is loaded when the result
                    // arrives, not the one shown when the preview opened.
                    val adapterList: List<LocalMedia> =
                        viewModel.currentFolder.medias

                    // Each returned path is looked up among the items' paths; paths with no match
                    // give -1 and are dropped, and the order of the returned list is kept.
                    val indexList = selectedList?.map { media ->
                        adapterList.indexOfFirst { it.path == media }
                    }?.filter { index ->
                        index >= 0
                    } ?: listOf()

                    // Example: returned paths ["b", "x", "a"] against items [a, b, c] give indexes
                    // [1, -1, 0], filtered to [1, 0], so the selection becomes [b, a].
                    val reorderedList = indexList.map { index -> adapterList[index] }

                    // Clearing first makes the selection match the preview result exactly,
                    // including an empty result.
                    viewModel.selectedMedia.clear()
                    viewModel.selectedMedia.addAll(reorderedList)

                    // A full refresh is used because any row's checked state may have changed.
                    adapter.notifyDataSetChanged()
                    updateSelectionState()
                }
            }
        }

        binding.TrimmingTurkish_3.setClipToOutline(true)
        binding.TrimmingTurkish_3.setOutlineProvider(
            SetsSubtracting(SizeUtils.dp2px(25f))
        )

        // set click listeners
        binding.TrimmingTurkish_3.setOnClickListener { view ->
            if (view.TryNotifies()) return@setOnClickListener
            // An empty selection shows a message and keeps the screen open.
            if (viewModel.selectedMedia.size == 0) {
                FieldTennis(view.context).showText(getString(R.string.tips_choose_at_lease_one_image))
                return@setOnClickListener
            }

            val intent = Intent()
            val detailsList = viewModel.selectedMedia
            // The selection is copied into a new ArrayList, so later changes to the view model
            // list do not alter the extra.
            intent.putExtra("privacy_vault_select_media_list", ArrayList(detailsList))
            // Both calls are skipped if the fragment is no longer attached to an activity.
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }
        binding.SonSubgroups.setOnClickListener { view ->
            if (view.TryNotifies()) return@setOnClickListener
            viewModel.selectAllMedia()
            adapter.notifyDataSetChanged()
        }

        setupRecyclerView()
    }

    private fun observeFlows() {
        // load data if it already exists
        val datasetList: List<LocalMedia> = viewModel.currentFolder.medias
        // Shows an already loaded folder at once, so the list is filled before the flow emits.
        if (datasetList.size > 0) {
            adapter.RequestProcess(datasetList)
        }

        // observe the data source
        lifecycleScope.launch {
            // CREATED keeps the list updating while the view exists, even when the screen is
            // stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.folderFlow
                    .collect { folder ->
                        withContext(Dispatchers.Main) {
                            // set to adapter
                            adapter.setNewItems(folder.medias)

                            // set enable
                            binding.SonSubgroups.setEnabled(
                                folder.medias.size > 0
                            )
                        }
                    }
            }
        }

       // refresh the selection state on every emitted selection
        lifecycleScope.launch {
            // STARTED limits the label and icon updates to when the screen is visible. Collection
            // restarts each time it becomes visible again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.selectedMediaFlow
                    .collect { _ ->
                        withContext(Dispatchers.Main) {
                             updateSelectionState()
                        }
                    }
            }
        }
    }

    private fun setupRecyclerView() {
        // The guard ensures the binder and animator are registered only once for this view.
        if (binding.RequestProcess.adapter == null) {
            adapter.ExpansionVersion(
                LocalMedia::class.java,
                PrivacyVaultSelectBinder(viewModel, activityResultLauncher)
            )

            // Setup animator
            val animator = VoltsEncoded()
            // Turning off change animations stops rows from flashing on notifyDataSetChanged.
            animator.supportsChangeAnimations = false

            animator.addDuration = 200L

            binding.RequestProcess.setHasFixedSize(true)
            binding.RequestProcess.setItemAnimator(animator)
            binding.RequestProcess.setAdapter(adapter)
        }
    }

    private fun updateSelectionState() {
        // Returns without changes if the fragment is detached.
        val context = context ?: return
        val someSelected: Boolean = viewModel.selectedMedia.size > 0
        // Example: with a folder count of 10, selecting 10 shows the selected icon, 3 shows the
        // partial icon and 0 shows the default icon.
        val allSelected: Boolean = someSelected && viewModel.selectedMedia.size == viewModel.currentFolder.count

        binding.SonSubgroups.setCompoundDrawablesWithIntrinsicBounds(
            null,
            androidx.core.content.ContextCompat.getDrawable(context,
                when {
                    allSelected -> R.mipmap.xclean_check_box_selected
                    someSelected -> R.mipmap.xclean_check_box_not_all
                    else -> R.mipmap.xclean_check_box_default
                }),
            null,
            null
        )

        // With 0 selected the label is plain. Otherwise the count is inserted into the format
        // string, so 3 selected fills it with "3".
        binding.lock.text = viewModel.selectedMedia.size.let {
            if (it == 0) {
                getString(R.string.lock)
            } else {
                getString(R.string.format_lock).format(it.toString())
            }
        }
    }
}
