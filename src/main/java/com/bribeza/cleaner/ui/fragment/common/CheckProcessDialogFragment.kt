/*
 * Shows a full-screen, non-dismissable loading dialog that stops the background processes passed
 * in by the caller, then swaps in a completion page. The caller's package list travels through the
 * fragment arguments as JSON, and init decodes it into processList. initData then runs the work on
 * the IO dispatcher: it reads a whitelist from a raw resource, calls
 * ActivityManager.killBackgroundProcesses for each package not on it, and waits so the page stays
 * up long enough. On the main thread it shows FunctionCompleteFragment, whose callback opens
 * CompleteActivity and finishes the host activity. When an onComplete callback is set, both init
 * and initData skip this work and show the completion page at once.
 */
package com.bribeza.cleaner.ui.fragment.common

import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.reflect.TypeToken
import com.video.cleaner.R
import com.bribeza.cleaner.base.BaseDialogFragment
import com.bribeza.cleaner.base.weak.WeakDialog
import com.bribeza.cleaner.databinding.FragmentCheckProcessDialogBinding
import com.bribeza.cleaner.databinding.LayoutFunctionLoadingBinding
import com.bribeza.cleaner.databinding.LayoutToolbarCenterTitleBinding
import com.bribeza.cleaner.ui.activity.CompleteActivity
import com.bribeza.cleaner.util.setDarkStatusBar
import com.bribeza.cleaner.util.setFullscreen
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Full-screen dialog that stops the background processes which are not whitelisted
 * and then shows the completion page.
 */
class CheckProcessDialogFragment : BaseDialogFragment(R.layout.fragment_check_process_dialog) {

    private val binding by viewBinding(FragmentCheckProcessDialogBinding::class.java, CreateMethod.BIND)
    private val toolbarBinding by viewBinding(LayoutToolbarCenterTitleBinding::class.java, R.id.toolbar_container)
    private val functionLoadingBinding by viewBinding(LayoutFunctionLoadingBinding::class.java, R.id.function_loading)

    /**
     * Set when the check starts and reset to 0 once the wait is over; nothing else in this class
     * reads it.
     */
    private var startTime = 0L

    private val function by lazy { arguments?.getString("clean_function") ?: "" }
    private val from by lazy { arguments?.getString("origin_source") ?: "" }
    /**
     * JSON string written by newInstance; init decodes it into processList.
     */
    private val processListStr by lazy { arguments?.getString(PROCESS_LIST_KEY) ?: "" }
    /**
     * Only show() sets this, and it is a plain field rather than an argument, so a fragment
     * recreated by the system has it null and takes the process-stopping path.
     */
    private var onComplete: (() -> Unit)? = null
    private val processList = mutableListOf<String>()
    /**
     * Shared between the loading label and the completion page; it is cleared before each reuse.
     */
    private val statusText = SpannableStringBuilder()

    override fun init(savedInstanceState: Bundle?) {
        // Drops the callback when the fragment is destroyed so the caller's lambda is not held
        // past this fragment's lifetime.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                onComplete = null
            }
        })
        if (onComplete != null) {
            FunctionCompleteFragment.show(
                childFragmentManager,
                R.id.check_files_complete_container,
                function
            ) {
                onComplete?.invoke()
            }
            return
        }

        startTime = System.currentTimeMillis()

        // If the arguments are missing or the JSON does not parse, the exception is swallowed and
        // processList stays empty, so nothing gets stopped.
        kotlin.runCatching {
            val typeToken = object : TypeToken<List<String>>() {}
            processList.addAll(GsonUtils.fromJson(processListStr, typeToken.type))
        }

        setupViews()
    }

    private fun setupViews() {
        toolbarBinding.root.setDarkStatusBar(darkStatusBar = true)
        binding.root.setFullscreen(fullscreen = true)

        toolbarBinding.back.visibility = View.GONE

        toolbarBinding.title.text = function

        functionLoadingBinding.lottieText.setLineSpacing(SizeUtils.dp2px(32f).toFloat(), 0f)
        // Only the battery saver function gets its own animation and status line; every other
        // function keeps the layout's defaults.
        if (function == getString(R.string.function_battery_saver)) {
            functionLoadingBinding.lottieLoading.setAnimation("xclean_optimizing_battery.json")
            functionLoadingBinding.lottieLoading.playAnimation()

            statusText.clear()
            statusText.append(getString(R.string.cool_optimized)).append("\n")
            functionLoadingBinding.lottieText.text = statusText
        }
    }

    override fun initData() {
        val context = context ?: return
        if (onComplete != null) {
            return
        }

        // repeatOnLifecycle suspends until the lifecycle reaches CREATED, runs the block, and
        // cancels it when the fragment is destroyed, so the main-thread step never runs after
        // destruction.
        lifecycleScope.launch(Dispatchers.IO) {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                val startCheckTime = System.currentTimeMillis()
                val whiteList = mutableListOf<String>()
                // A missing or malformed whitelist is swallowed and leaves whiteList empty, which
                // means every listed package is stopped.
                kotlin.runCatching {
                    val inputStream = context.resources.openRawResource(R.raw.whitelist_app)
                    val jsonStr = BufferedReader(InputStreamReader(inputStream)).use { reader ->
                        val builder = StringBuilder()
                        while (true) {
                            // Lines are joined without separators, which is harmless for JSON
                            // because newlines are only whitespace there.
                            builder.append(reader.readLine() ?: break)
                        }
                        builder.toString()
                    }
                    val typeToken = object : TypeToken<List<String>>() {}
                    val whiteAppList: List<String> = GsonUtils.fromJson(jsonStr, typeToken.type)
                    whiteList.addAll(whiteAppList)
                }

                val finallyClosePackageList = mutableListOf<String>()
                processList.forEach {
                    if (!whiteList.contains(it)) {
                        finallyClosePackageList.add(it)
                    }
                }

                val activityManager =
                    context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // Each package gets its own try so that one failure, such as a SecurityException
                // when the kill permission is missing, is logged and the loop carries on with the
                // rest.
                finallyClosePackageList.forEach {
                    if (it.isNotEmpty()) {
                        try {
                            activityManager.killBackgroundProcesses(it)
                        } catch (e: Throwable) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                            e.printStackTrace()
                        }
                    }
                }
                // keep the loading page visible for at least 4 seconds
                val leastTime = 4 * 1000L
                val costTime = System.currentTimeMillis() - startCheckTime
                // Example: if the work took 1,200 ms the page waits another 2,800 ms; if it took
                // 5,000 ms it still waits 500 ms.
                val needContinueTime = if (costTime < leastTime) {
                    leastTime - costTime
                } else {
                    500L
                }
                delay(needContinueTime)

                if (startTime != 0L) {
                    startTime = 0L
                }

                withContext(Dispatchers.Main) {
                    // The host activity may be gone by now; in that case no completion page is
                    // shown.
                    val activity = activity ?: return@withContext
                    statusText.clear()

                    if (function == getString(R.string.function_battery_saver)) {
                    }

                    FunctionCompleteFragment.show(
                        childFragmentManager,
                        R.id.check_files_complete_container,
                        function,
                        statusText
                    ) {
                        // The callback runs after the user leaves the completion page. It passes
                        // the function and source on to CompleteActivity, then finishes the host
                        // so that going back does not land on this screen.
                        val intent = Intent(context, CompleteActivity::class.java)
                            .putExtra("clean_function", function)
                            .putExtra("complete_function_content", "")
                            .putExtra("complete_single", false)
                            .putExtra("origin_source", from)
                        startActivity(intent)
                        activity.finish()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SimpleDialogFullScreen)
    }

    override fun onStart() {
        super.onStart()
        // Order matters: setCanceledOnTouchOutside(true) also makes the dialog cancelable, and the
        // setCancelable(false) that follows turns that off again, so neither an outside touch nor
        // back dismisses it.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(false)
        dialog?.window?.also {
            // Drawing behind the system bars with a transparent status bar and background, and
            // sizing the window to MATCH_PARENT, lets the layout cover the whole screen.
            WindowCompat.setDecorFitsSystemWindows(it, false)
            it.statusBarColor = Color.TRANSPARENT
            it.attributes = it.attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting the animations to 0 makes the dialog appear and disappear without a window
        // transition.
        dialog?.window?.setWindowAnimations(0)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ProcessDialog(requireContext(), theme)
    }

    /**
     * Swallowing back presses keeps the user on the loading page until the work finishes.
     */
    private class ProcessDialog(context: Context, theme: Int) : WeakDialog(context, theme) {

        override fun onBackPressed() {
            // do nothing
        }

    }

    companion object {
        const val PROCESS_LIST_KEY = "process_list"

        fun newInstance(
            function: String,
            from: String,
            processList: List<String>
        ): CheckProcessDialogFragment {
            // The keys must match the ones read by the lazy properties, and the list is stored as
            // JSON because a Bundle has no plain List<String> entry.
            val args = Bundle()
            args.putString("clean_function", function)
            args.putString("origin_source", from)
            args.putString(PROCESS_LIST_KEY, GsonUtils.toJson(processList))

            return CheckProcessDialogFragment().apply {
                arguments = args
            }
        }

        fun show(
            fm: FragmentManager,
            function: String,
            from: String,
            processList: List<String>,
            onComplete: () -> Unit
        ) {
            // 1. create fragment and save arguments
            val fragment = newInstance(function, from, processList).apply {
                this.onComplete = onComplete
            }
            // 2.show dialog
            val tag = fragment.toString()
            // add
            fm.beginTransaction().add(fragment, tag).commit()
        }
    }
}
