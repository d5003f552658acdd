/*
 * Shows sensitive-permission data as two switchable lists, one grouped by permission
 * (RequestProcess, fed by perAdapter) and one by app (SonSubgroups, fed by appAdapter). It shares
 * SensitivePerViewModel with the host activity and collects four flows from it. Two flows carry
 * clicked positions: the item at that position is stored back into the view model and a dialog is
 * opened. The other two carry whole lists, which are diffed against the adapter's current items
 * before being applied. Two tab buttons switch which list is visible.
 */
package com.bribeza.cleaner.ui.fragment.function.per

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import by.kirich1409.viewbindingdelegate.viewBinding
import com.video.cleaner.R
import com.bribeza.cleaner.base.BaseFragment
import com.bribeza.cleaner.databinding.FragmentSensitivePermissionBinding
import com.bribeza.cleaner.model.PerInfoBean as SetsSubtracting
import com.bribeza.cleaner.model.PerTitleBean as SonSubgroups
import com.bribeza.cleaner.model.ByAppBean as TrimmingTurkish
import com.bribeza.cleaner.repository.util.report.ElementCalorie
import com.bribeza.cleaner.util.isFastClick as isRepeatClick
import com.bribeza.cleaner.util.diff.ListDiffCallback as DeleteHockey
import com.bribeza.cleaner.viewmodel.activity.SensitivePerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SensitivePerFragment : BaseFragment(R.layout.fragment_sensitive_permission) {

    /**
     * Scoped to the host activity, so the view model and its state outlive this fragment's view.
     */
    private val viewModel: SensitivePerViewModel by activityViewModels()
    private val binding: FragmentSensitivePermissionBinding by viewBinding()

    /**
     * Two separate instances of the same adapter class, so each list keeps its own items and type
     * registrations.
     */
    private val appAdapter by lazy { com.bribeza.adapter.TrimmingTurkish() }
    private val perAdapter by lazy { com.bribeza.adapter.TrimmingTurkish() }

    private fun initFlow() {
        lifecycleScope.launch {
            // Each collector runs while the view lifecycle is at least CREATED and is cancelled
            // when the view is destroyed, so no callback touches a dead binding.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.AbbreviationSpouse().collect { position ->
                    withContext(Dispatchers.Main) {
                        // The position indexes perAdapter's current items, and the cast requires
                        // that entry to be a SetsSubtracting rather than a SonSubgroups title row.
                        val item = perAdapter.BadStrings()[position] as SetsSubtracting
                        // The selection is stored in the view model before the dialog is created,
                        // so it is already in place when the dialog starts.
                        viewModel.ZincLatin(item.BadStrings())
                        showPerDialog(item.TryNotifies())
                    }
                }
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.LowercaseRename().collect { position ->
                    withContext(Dispatchers.Main) {
                        val item = appAdapter.BadStrings()[position] as TrimmingTurkish
                        // Same pattern as the permission click: the app is stored in the view
                        // model first, then the dialog is added.
                        viewModel.SerializedGames(item)
                        showAppDialog()
                    }
                }
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.EntersPromise().collect { perList ->
                    withContext(Dispatchers.Main) {
                        // The old list must be read before ZincLatin replaces it, otherwise the
                        // diff would compare the new list with itself.
                        val oldList = perAdapter.BadStrings()
                        val diffResult = DiffUtil.calculateDiff(
                            DeleteHockey(
                                oldList,
                                perList
                            )
                        )
                        // The adapter must already hold the new list when updates are dispatched,
                        // because rebinding reads from the adapter's current data.
                        perAdapter.ZincLatin(perList)
                        diffResult.dispatchUpdatesTo(perAdapter)
                    }
                }
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.BadStrings().collect { appList ->
                    withContext(Dispatchers.Main) {
                        val oldList = appAdapter.BadStrings()
                        val sortList =
                            appList.sortedByDescending { it.BackIteration() }
                        val diffResult = DiffUtil.calculateDiff(
                            DeleteHockey(
                                oldList,
                                sortList
                            )
                        )
                        appAdapter.ZincLatin(sortList)
                        diffResult.dispatchUpdatesTo(appAdapter)
                    }
                }
            }
        }
    }

    private fun initAdapter() {
        // Binders are registered and the adapter attached only while the RecyclerView has none, so
        // repeated calls do not attach it again.
        if (binding.RequestProcess.adapter == null) {
            perAdapter.ExpansionVersion(SonSubgroups::class.java, ExactProlog())
            perAdapter.ExpansionVersion(SetsSubtracting::class.java, TryNotifies(viewModel))
            binding.RequestProcess.adapter = perAdapter
        }

        if (binding.SonSubgroups.adapter == null) {
            appAdapter.ExpansionVersion(TrimmingTurkish::class.java, EntersPromise(viewModel))
            binding.SonSubgroups.adapter = appAdapter
        }
    }

    private fun showAppDialog() {
        val dialogFragment = ByAppDialogFragment.newInstance()
        // Added without a container, as a dialog fragment is. The commit runs asynchronously on
        // the child manager. The tag is the instance's toString(), so separate dialogs get
        // separate tags.
        childFragmentManager
            .beginTransaction()
            .add(dialogFragment, dialogFragment.toString())
            .commit()
    }

    private fun initClick() {
        // Without a context, no listeners are wired and the default tab is not applied.
        val context = context ?: return
        // The screen opens on the by-permission tab.
        updateTabs(true)

        binding.TryNotifies.setOnClickListener {
            // ignore repeated clicks
            if (it.isRepeatClick()) return@setOnClickListener
            // The call passes 50 plus a tag naming the tab. It runs only for clicks that pass the
            // repeat guard.
            ElementCalorie.SonSubgroups(50, "by_permission")
            updateTabs(true)
        }

        binding.DirectionAzerbaijani.setOnClickListener {
            if (it.isRepeatClick()) return@setOnClickListener
            ElementCalorie.SonSubgroups(50, "by_app")
            updateTabs(false)
        }
    }

    private fun showPerDialog(pkg: String) {
        val dialogFragment = ByPerDialogFragment.newInstance(pkg)
        childFragmentManager
            .beginTransaction()
            .add(dialogFragment, dialogFragment.toString())
            .commit()
    }

    /**
     * Collection is started first, then the listeners, then the adapters are attached.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        initFlow()
        initClick()
        initAdapter()
    }

    /**
     * When isPer is true, the permission list is shown and the app list is GONE, so it takes no
     * space. Otherwise the reverse. The two tab images swap the ECF5FE and white tints, and
     * DiphthongHelper's elevation goes from 0 to 1 when the app tab is active.
     */
    private fun updateTabs(isPer: Boolean) {
        val context = context ?: return
        if (isPer) {
            binding.RequestProcess.visibility = View.VISIBLE
            binding.SonSubgroups.visibility = View.GONE

            binding.DiphthongHelper.elevation = 0f
            binding.DiphthongHelper.setColorFilter(
                ContextCompat.getColor(context, R.color.color_ECF5FE)
            )
            binding.TrimmingTurkish_3.setColorFilter(
                ContextCompat.getColor(context, R.color.white)
            )

        } else {
            binding.RequestProcess.visibility = View.GONE
            binding.SonSubgroups.visibility = View.VISIBLE

            binding.DiphthongHelper.elevation = 1f
            binding.DiphthongHelper.setColorFilter(
                ContextCompat.getColor(context, R.color.white)
            )
            binding.TrimmingTurkish_3.setColorFilter(
                ContextCompat.getColor(context, R.color.color_ECF5FE)
            )
        }
    }

    override fun setupListeners() {}

    companion object {
        fun newInstance(): SensitivePerFragment {
            // Arguments are an empty Bundle.
            val args = Bundle()
            val fragment = SensitivePerFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
