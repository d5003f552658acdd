/*
 * Lists installed apps from AppManViewModel, rebuilding the list on each thirdAppList emission
 * with the selection cleared, and keeping the uninstall button's state and count in step through
 * selectUpdate. The "all" button and the uninstall button both work on the shared selectList. An
 * uninstall sets a flag, and the next onResume reloads the app list once, so apps the user removed
 * drop out of it.
 */
package com.bribeza.cleaner.ui.fragment.tool

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.video.cleaner.R
import com.bribeza.adapter.ItemAdapter
import com.bribeza.cleaner.base.BaseFragment
import com.bribeza.cleaner.databinding.FragmentAppManBinding
import com.bribeza.cleaner.model.AppManBean
import com.bribeza.cleaner.util.isFastClick
import com.bribeza.cleaner.viewmodel.activity.AppManViewModel
import kotlinx.coroutines.launch

/**
 * App manager page of AppManageActivity: the installed third-party apps with their sizes
 * (AppManAdapter), "all" to select every app, and uninstall for the selected ones. The activity
 * starts the scan and shows the loading header; the list comes from the shared view model.
 */
class AppManagerFragment : BaseFragment(R.layout.fragment_app_man) {

    companion object {
        fun newInstance(): AppManagerFragment {
            // An empty Bundle; the page reads no arguments.
            return AppManagerFragment().apply { arguments = Bundle() }
        }
    }

    private val binding: FragmentAppManBinding by viewBinding(CreateMethod.BIND)
    private val viewModel: AppManViewModel by activityViewModels()
    private val adapter = ItemAdapter()

    /** Set when the system uninstall screens were opened, so the list is read again on return. */
    private var uninstallStarted = false

    override fun initViews(savedInstanceState: Bundle?) {
        // Registered before any items arrive so each AppManBean has a binder.
        adapter.register(AppManBean::class.java, AppManAdapter(viewModel))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        updateUninstall()

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.thirdAppList.collect { apps ->
                    viewModel.selectList.clear()
                    // Largest apps first, for example sizes 30, 120 and 5 are shown as 120, 30, 5;
                    // a new list always starts with nothing selected.
                    adapter.setNewItems(apps.sortedByDescending { it.appSize }.toMutableList<Any>())
                    updateUninstall()
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.selectUpdate.collect { updateUninstall() }
            }
        }
        // Requested after both collectors are launched.
        viewModel.getThirdApps()
    }

    override fun setupListeners() {
        binding.all.setOnClickListener {
            if (it.isFastClick()) return@setOnClickListener
            val apps = adapter.items.filterIsInstance<AppManBean>()
            // "All" turns into "none" once every app is selected.
            val select = apps.any { app -> !app.isSelect }
            for (app in apps) {
                // Only apps whose state changes go to updateSelectItem, for example with 3 apps
                // and 1 selected, select is true and 2 apps are updated.
                if (app.isSelect != select) {
                    app.isSelect = select
                    viewModel.updateSelectItem(app)
                }
            }
            adapter.notifyItemRangeChanged(0, apps.size)
        }
        binding.tvUninstall.setOnClickListener {
            if (it.isFastClick()) return@setOnClickListener
            // A copy, so the loop below does not depend on selectList changing while it runs.
            val selected = viewModel.selectList.toList()
            if (selected.isEmpty()) return@setOnClickListener
            uninstallStarted = true
            for (app in selected) {
                // One system uninstall screen per selected package; with three selected, three
                // requests start in turn.
                startActivity(Intent(Intent.ACTION_DELETE, Uri.parse("package:" + app.packageName)))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (uninstallStarted) {
            // Cleared before reloading so a single uninstall round triggers only one reload.
            uninstallStarted = false
            viewModel.getThirdApps()
        }
    }

    private fun updateUninstall() {
        val count = viewModel.selectList.size
        binding.tvUninstall.isEnabled = count > 0
        // For example 2 selected gives the uninstall text followed by " (2)"; with none the button
        // is disabled and shows the bare text.
        binding.tvUninstall.text = if (count > 0) {
            "${getString(R.string.uninstall)} ($count)"
        } else {
            getString(R.string.uninstall)
        }
    }
}
