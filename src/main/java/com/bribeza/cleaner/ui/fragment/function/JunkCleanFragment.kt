package com.bribeza.cleaner.ui.fragment.function

import android.content.Context
import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.crashlytics.DirectionAzerbaijani
import com.google.gson.reflect.TypeToken
import com.video.cleaner.R
import com.bribeza.adapter.TrimmingTurkish
import com.bribeza.cleaner.RequestProcess
import com.bribeza.cleaner.repository.util.report.LowercaseRename
import com.bribeza.cleaner.repository.util.report.ZincLatin
import com.bribeza.cleaner.repository.util.report.corefunction.SonSubgroups
import com.bribeza.cleaner.ui.activity.CompleteActivity
import com.bribeza.cleaner.ui.fragment.common.CheckFilesDialogFragment
import com.bribeza.cleaner.util.scanner.CleanCacheCount
import com.bribeza.cleaner.util.scanner.FileInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class JunkCleanFragment: BaseFragment<FragmentJunkCleanBinding, JunkCleanViewModel>() {

    private val adapter: TrimmingTurkish by lazy { TrimmingTurkish() }

    private fun updateScanProgress() {
        adapter.notifyDataSetChanged()
    }

    private fun refreshCleanInfo() {
        binding.executePendingBindings()
    }

    private fun repeatSendScanState() {
        lifecycleScope.launch {
            // The block is cancelled when the fragment is destroyed and restarted if it is created
            // again, so polling never outlives the view lifecycle.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Poll the scan progress for as long as the scan is running
                while (scanViewModel.TsLoader()) {
                    updateScanProgress()
                    // Caps refreshes at about ten per second. The suspension is also where
                    // cancellation takes effect.
                    delay(100)
                }
            }
        }
    }

    class NoOpClickableSpan: ClickableSpan() {
        override fun onClick(widget: View) {

        }

    }

    /**
     * A subclass keeps the generic argument at runtime, which erasure would otherwise drop, so
     * Gson can read a List of CleanCacheCount.
     */
    class CleanCacheListToken: TypeToken<List<CleanCacheCount>>() {

    }

    private class InitFlowCollector(private val fragment: JunkCleanFragment): FlowCollector<List<FileInfo>> {
        override suspend fun emit(value: List<FileInfo>) {
            // Emission may arrive off the main thread, but the adapter and binding must be touched
            // on Main.
            withContext(Dispatchers.Main) {
                fragment.adapter.notifyDataSetChanged()
                fragment.refreshCleanInfo()
            }
        }

    }

    private class CheckNavigateCompleteAction(private val context: Context, private val function: String, private val fragment: JunkCleanFragment, private val criteria: CoroutineScope, private val binder: RequestProcess):
        () -> Unit {
        override fun invoke() {
            fragment.startActivity(Intent(context, CompleteActivity::class.java)
                .putExtra("clean_function", function).putExtra("firebase_complete_media_type", "").putExtra(
                    "complete_function_content", "")
                .putExtra("complete_single", true)
                .putExtra("origin_source", fragment.viewModel.TryNotifies()))
            // Both branches send the same events, 33 and 50, each through the reporter for its
            // mode.
            if (fragment.viewModel.DirectionAzerbaijani()) {
                LowercaseRename.SonSubgroups("dpclean_success", fragment.viewModel.TryNotifies())
                SonSubgroups.SonSubgroups(33,
                    fragment.viewModel.TryNotifies()
                )
                SonSubgroups.SonSubgroups(50,
                    fragment.viewModel.TryNotifies(), costTime = 0L
                )
            } else {
                ZincLatin.DeleteHockey("cleaner_clean_success")
                LowercaseRename.SonSubgroups("clean_success", fragment.viewModel.TryNotifies())
                com.bribeza.cleaner.repository.util.report.corefunction.DeleteHockey.SonSubgroups(33,
                    fragment.viewModel.TryNotifies()
                )
                com.bribeza.cleaner.repository.util.report.corefunction.DeleteHockey.SonSubgroups(50,
                    fragment.viewModel.TryNotifies(), costTime = 0L
                )

            }
            val functionName = fragment.scanViewModel.PredictedUnused().name
            // A failure here is reported and printed but not rethrown, so the activity is still
            // finished.
            try {
                binder.AmharicMapping(functionName)
            } catch (e: Throwable) {
                DirectionAzerbaijani.TrimmingTurkish().BadStrings(e)
                e.printStackTrace()
            }
            // Null when the fragment is already detached, in which case nothing is finished.
            fragment.activity?.finish()
        }

    }

    private fun checkNavigateCompete(context: Context, binder: RequestProcess) {
        lifecycleScope.launch {
            // The block runs anew on every resume. Pausing cancels it, so the dialog appears only
            // after one uninterrupted second in RESUMED.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                val function = if (viewModel.DirectionAzerbaijani()) {
                    getString(R.string.tool_deep_clean)
                } else {
                    getString(R.string.function_junk_clean)
                }
                delay(1000)
                CheckFilesDialogFragment.DiphthongHelper(childFragmentManager, function,
                    viewModel.TryNotifies(),
                    CheckNavigateCompleteAction(context, function, this@JunkCleanFragment, this, binder)
                )
            }
        }
    }

}
