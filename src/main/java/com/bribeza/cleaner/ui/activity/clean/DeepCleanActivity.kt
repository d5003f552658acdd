/*
 * Runs the deep-clean scan screen with JunkCleanFragment as its content and a toolbar description
 * link that opens CleanCacheDscActivity. On start, the deep-clean view model is loaded with the
 * origin source, and the scanner view model is switched to full mode with its cancel flag cleared.
 * During a scan, back press asks for confirmation through CancelDialogFragment. Once the user
 * confirms, it raises the cancel flag, reports event 32 and closes the page. Outside a scan, it
 * raises the flag and leaves at once.
 */
package com.bribeza.cleaner.ui.activity.clean

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.video.cleaner.R
import com.bribeza.cleaner.base.SimpleToolbarContainerActivity
import com.bribeza.cleaner.base.headerImage
import com.bribeza.cleaner.ui.activity.CleanCacheDscActivity
import com.bribeza.cleaner.ui.fragment.common.CancelDialogFragment
import com.bribeza.cleaner.ui.fragment.function.JunkCleanFragment
import com.bribeza.cleaner.util.isFastClick
import com.bribeza.cleaner.util.scanner.ScanMode
import com.bribeza.cleaner.viewmodel.activity.FileScannerViewModel
import com.bribeza.cleaner.viewmodel.activity.DeepCleanViewModel
import com.bribeza.cleaner.viewmodel.activity.cancelFlag

class DeepCleanActivity : SimpleToolbarContainerActivity() {

    private val deepCleanViewModel: DeepCleanViewModel by viewModels()
    private val fileScannerViewModel: FileScannerViewModel by viewModels()

    private val fromSource by lazy {
        // Unlike the special-clean screen, there is no default here, so a missing source becomes
        // an empty string.
        intent.getStringExtra("origin_source").orEmpty()
    }

    override fun getToolbarTitle(): CharSequence {
        // The title stays empty; the toolbar shows the description link set up in initViews
        // instead.
        return ""
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        toolbarBinding.desc.visibility = View.VISIBLE

        toolbarBinding.desc.setOnClickListener(::onDescClick)
        containerBinding.headerImage.setImageDrawable(
            ContextCompat.getDrawable(
                this, R.mipmap.xclean_bg_header
            )
        )
        deepCleanViewModel.load(fromSource, true)
        fileScannerViewModel.setScanMode(ScanMode.FULL)
        // Cleared here so that a cancel raised earlier does not stop the new scan.
        fileScannerViewModel.cancelFlag().value = false
    }

    override fun createContentFragment(): Fragment {
        return JunkCleanFragment.newInstance()
    }

    override fun onBackPressed() {
        if (fileScannerViewModel.isScanning()) {
            // The dialog's own toString serves as its tag, so each instance gets its own tag.
            val dialog = CancelDialogFragment.newInstance("")
            supportFragmentManager.beginTransaction().add(dialog, dialog.toString()).commit()
            // Leaves the page once the cancel dialog reports that the user confirmed
            supportFragmentManager.registerFragmentLifecycleCallbacks(object :
                FragmentManager.FragmentLifecycleCallbacks() {
                // Registered with recursive set to false, so only fragments held directly by
                // supportFragmentManager, not their children, reach this method.
                override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                    super.onFragmentDestroyed(fm, f)
                    if (f is CancelDialogFragment) {
                        // Unregisters on the first CancelDialogFragment destroyed, whether or not
                        // the user confirmed. A declined dialog leaves the page open, and the next
                        // back press registers a fresh callback.
                        supportFragmentManager.unregisterFragmentLifecycleCallbacks(this)
                        val arg = f.arguments
                        // A dialog with no arguments or no user_confirm entry counts as declined.
                        if (arg != null && arg.getBoolean("user_confirm")) {
                            fileScannerViewModel.cancelFlag().value = true
                            com.bribeza.cleaner.repository.util.report.corefunction.CoreFunctionReport.report(
                                32,
                                fromSource
                            )
                            finish()
                        }
                    }
                }
            }, false)
        } else {
            // Not scanning: the flag is still raised before leaving, so any scan work that checks
            // it stops along with the page.
            fileScannerViewModel.cancelFlag().value = true
            super.onBackPressed()
        }
    }

    private fun onDescClick(view: View) {
        // Ignores a tap that isFastClick reports as coming too soon after the last one.
        if (isFastClick(view)) {
            return
        }

        startActivity(Intent(view.context, CleanCacheDscActivity::class.java))
    }

}
