/*
 * Hosts the junk-clean screen as a toolbar container showing JunkCleanFragment, with a toolbar
 * description button that opens CleanCacheDscActivity. On setup it passes the launch origin to
 * JunkCleanViewModel, puts FileScannerViewModel in the default scan mode and sets cleaning off.
 * Back presses depend on the scanner state: outside a scan the screen closes at once, and during a
 * scan a cancel dialog must be confirmed first.
 */
package com.bribeza.cleaner.ui.activity.clean

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.video.cleaner.R
import com.bribeza.cleaner.base.SimpleToolbarContainerActivity
import com.bribeza.cleaner.repository.util.report.corefunction.CoreFunctionReporter
import com.bribeza.cleaner.ui.activity.CleanCacheDscActivity
import com.bribeza.cleaner.ui.fragment.common.CancelDialogFragment
import com.bribeza.cleaner.ui.fragment.function.JunkCleanFragment
import com.bribeza.cleaner.util.isFastClick
import com.bribeza.cleaner.util.scanner.ScanMode
import com.bribeza.cleaner.viewmodel.activity.FileScannerViewModel
import com.bribeza.cleaner.viewmodel.activity.JunkCleanViewModel
import com.bribeza.cleaner.viewmodel.activity.uiState

class JunkCleanActivity : SimpleToolbarContainerActivity() {
    /**
     * Both view models come from viewModels(), so they are scoped to this activity and survive
     * configuration changes.
     */
    private val subgroupsViewModel by viewModels<JunkCleanViewModel>()
    private val scannerViewModel by viewModels<FileScannerViewModel>()

    /**
     * Launch origin, passed to load and to both back reports; it falls back to an empty string
     * when the extra is absent.
     */
    private val originSource: String by lazy { intent.getStringExtra("origin_source") ?: "" }

    override fun getToolbarTitle(): CharSequence = ""

    override fun createFragment(): Fragment {
        return JunkCleanFragment.newInstance()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        toolbarBinding.desc.isVisible = true

        // Taps for which isFastClick returns true are dropped before CleanCacheDscActivity is
        // started.
        toolbarBinding.desc.setOnClickListener { view ->
            if (view.isFastClick()) {
                return@setOnClickListener
            }
            val clean = Intent(view.context, CleanCacheDscActivity::class.java)
            startActivity(clean)
        }

        binding.bg.setImageDrawable(
            ContextCompat.getDrawable(this, R.mipmap.xclean_bg_header)
        )

        subgroupsViewModel.load(originSource)
        scannerViewModel.setScanMode(ScanMode.defaultMode())
        scannerViewModel.uiState().setCleaning(false)
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // When not scanning, the state is marked as cleaning and the back action is reported with
        // the same code and origin as the confirmed-cancel path. The default back handling then
        // closes the screen.
        if (!scannerViewModel.isScanning()) {
            scannerViewModel.uiState().setCleaning(true)
            CoreFunctionReporter.reportBack(
                32,
                origin = originSource
            )
            super.onBackPressed()
            return
        }

        //弹出取消对话框
        val fragment = CancelDialogFragment.newInstance("")
        // During a scan the dialog is added with its toString as the tag, and the activity stays
        // open until the dialog's answer is known.
        supportFragmentManager.beginTransaction()
            .add(fragment, fragment.toString())
            .commit()
        // The callback waits for the first CancelDialogFragment to be destroyed, then unregisters
        // itself so it fires once. Passing false means fragments in child managers are not
        // observed.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                    super.onFragmentDestroyed(fm, f)
                    if (f is CancelDialogFragment) {
                        supportFragmentManager.unregisterFragmentLifecycleCallbacks(this)
                        // The answer is read from the dialog's arguments; missing arguments or a
                        // missing key count as not confirmed, so nothing happens and the screen
                        // stays open.
                        val ok = f.arguments?.getBoolean("user_confirm")
                            ?: false
                        if (ok) {
                            scannerViewModel.uiState().setCleaning(true)
                            CoreFunctionReporter.reportBack(
                                32,
                                origin = originSource
                            )
                            // The back press was handled without calling super, so the screen is
                            // closed directly.
                            finish()
                        }
                    }
                }
            },
            false
        )
    }
}
