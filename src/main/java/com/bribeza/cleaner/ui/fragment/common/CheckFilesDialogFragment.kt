/*
 * Runs a file clean inside a full-screen dialog and then hands off to a completion screen. Built
 * with newInstance, it deletes every listed path on an IO coroutine and saves the paths that
 * failed to delete. It then updates a stored running total, counts the displayed size down to zero
 * over at least half a second, sends a success report, and shows FunctionCompleteFragment, which
 * starts CompleteActivity. Built through show with a callback, it skips the clean and shows the
 * completion fragment at once. startTime and capacity are set in initView and setupViews and are
 * later read by the cleaning coroutine and the animation.
 */
package com.bribeza.cleaner.ui.fragment.common

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.FileUtils
import com.bribeza.cleaner.base.BaseDialogFragment
import com.bribeza.cleaner.databinding.FragmentCheckDialogBinding
import com.bribeza.cleaner.databinding.LayoutFunctionLoadingBinding
import com.bribeza.cleaner.databinding.LayoutToolbarCenterTitleBinding
import com.bribeza.cleaner.model.CapacitySize
import com.bribeza.cleaner.model.RequestProcess
import com.bribeza.cleaner.repository.data.cache.DiphthongHelper as CleanCache
import com.bribeza.cleaner.repository.util.media.LocalMediaLoader
import com.bribeza.cleaner.repository.util.report.AmharicMapping
import com.bribeza.cleaner.repository.util.report.GrandnieceIssuer
import com.bribeza.cleaner.repository.util.report.LowercaseRename
import com.bribeza.cleaner.repository.util.report.ZincLatin
import com.bribeza.cleaner.ui.activity.CompleteActivity
import com.bribeza.cleaner.ui.activity.LargeFilesActivity
import com.bribeza.cleaner.util.appendWithSpans
import com.bribeza.cleaner.util.ExpansionVersion
import com.bribeza.cleaner.util.applyBottomInsetPadding
import com.bribeza.cleaner.util.applyTopInsetPadding
import com.video.cleaner.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.math.BigDecimal
import java.math.RoundingMode

class CheckFilesDialogFragment : BaseDialogFragment(R.layout.fragment_check_dialog) {

    companion object {
        /**
         * These keys name the arguments; CLEAN_FUNCTION_KEY, ORIGIN_FROM_KEY and MEDIA_TYPE_KEY
         * are also used as extra names on the Intent sent to CompleteActivity.
         */
        private const val CLEAN_FUNCTION_KEY = "clean_function"
        const val CLEAN_FUNCTION_SIZE_KEY = "file_path_size"
        private const val ORIGIN_FROM_KEY = "origin_source"
        private const val MEDIA_TYPE_KEY = "firebase_complete_media_type"

        /**
         * The path list goes into a field through toList rather than into the arguments, so the
         * fragment holds its own copy. An empty mediaType falls into the else branches wherever it
         * is matched.
         */
        fun newInstance(
            cleanFunction: String, originFrom: String, fileList: List<String>,
            fileSize: Long, mediaType: String = ""
        ): CheckFilesDialogFragment {
            val bundle = Bundle()
            bundle.putString(CLEAN_FUNCTION_KEY, cleanFunction)
            bundle.putLong(CLEAN_FUNCTION_SIZE_KEY, fileSize)
            bundle.putString(ORIGIN_FROM_KEY, originFrom)
            bundle.putString(MEDIA_TYPE_KEY, mediaType)
            val fragment = CheckFilesDialogFragment()
            fragment.fileList = fileList.toList()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Shows the dialog directly in its completed state and invokes [block] when it is done.
         */
        fun show(fm: FragmentManager, cleanFunction: String, originFrom: String, block: () -> Unit) {
            // Passing an empty list and size 0, then setting completeCallback before the
            // transaction, makes initView and initData take the completed path.
            // commitAllowingStateLoss lets this run even after the host's state has been saved.
            val fragment = newInstance(cleanFunction, originFrom, ArrayList(), 0L)
            fragment.completeCallback = block
            fm.beginTransaction().add(fragment, fragment.toString()).commitAllowingStateLoss()
        }
    }

    private val binding: FragmentCheckDialogBinding by viewBinding<FragmentCheckDialogBinding>(CreateMethod.BIND)

    private val toolbarBinding by viewBinding<LayoutToolbarCenterTitleBinding>(
        R.id.toolbar_container
    )

    private val functionLoadingBinding by viewBinding<LayoutFunctionLoadingBinding>(
        R.id.function_loading
    )

    /**
     * Each argument is read once on first use; missing arguments give an empty string, or 0 for
     * the size, which matches no function branch.
     */
    private val cleanFunction by lazy { arguments?.getString(CLEAN_FUNCTION_KEY) ?: "" }
    private val fileSize by lazy { arguments?.getLong(CLEAN_FUNCTION_SIZE_KEY) ?: 0L }
    private val originFrom by lazy { arguments?.getString(ORIGIN_FROM_KEY) ?: "" }
    private val mediaType by lazy { arguments?.getString(MEDIA_TYPE_KEY) ?: "" }

    /**
     * Zero means no start is pending; initView sets it, and initData resets it after reporting so
     * success is reported at most once per start.
     */
    private var startTime = 0L
    private var completeCallback: (() -> Unit)? = null
    private var fileList: List<String> = ArrayList()
    /**
     * Shared by updateSizeText and showCompleteText; each clears it before writing, so only one
     * message is ever held.
     */
    private val sizeText = SpannableStringBuilder()

    /**
     * Starts as a zero-size placeholder and is replaced in setupViews with the value formatted
     * from fileSize; the animation and the completion text both read it.
     */
    private var capacity: CapacitySize = RequestProcess.DeleteHockey(0L)

    /**
     * Builds the loading text as an optional heading line for the function, then the number at
     * 60dp and the unit at 30dp, both bold white. An unknown function gets no heading. Large files
     * and similar images share one heading.
     */
    private fun updateSizeText(size: CapacitySize) {
        sizeText.clear()
        when (cleanFunction) {
            getString(R.string.function_junk_clean) -> {
                sizeText.append(getString(R.string.junk_cleaning)).append("\n")
            }

            getString(R.string.function_large_files) -> {
                sizeText.append(getString(R.string.file_cleaning)).append("\n")
            }

            getString(R.string.function_similar_images) -> {
                sizeText.append(getString(R.string.file_cleaning)).append("\n")
            }

            getString(R.string.tool_deep_clean) -> {
                sizeText.append(getString(R.string.deep_cleaning)).append("\n")
            }

            getString(R.string.tool_youtube_clean) -> {
                sizeText.append(getString(R.string.youtube_cleaning)).append("\n")
            }
        }

        sizeText.appendWithSpans(
            size.size,
            ForegroundColorSpan(Color.WHITE),
            AbsoluteSizeSpan(60, true),
            StyleSpan(Typeface.BOLD),
            flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        sizeText.appendWithSpans(
            size.unit,
            ForegroundColorSpan(Color.WHITE),
            AbsoluteSizeSpan(30, true),
            StyleSpan(Typeface.BOLD),
            flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        functionLoadingBinding.TrimmingTurkish_3.text = sizeText
    }

    /**
     * Returns early when detached or in completed mode, so files are deleted only when the
     * fragment was built without a callback.
     */
    override fun initData() {
        val context = context ?: return
        if (completeCallback != null) return
        // cleaning task
        lifecycleScope.launch(Dispatchers.IO) {
            // The block runs while the lifecycle is at least CREATED and is cancelled when the
            // fragment is destroyed, which also stops the waits below.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                val currentTime = System.currentTimeMillis()

                // Starts from the previously saved failure list, so failed paths build up across
                // runs instead of replacing each other.
                val realClean =
                    CleanCache.getDeleteFailList().toMutableList()
                // Large files and similar images go through LocalMediaLoader.TrimmingTurkish with
                // the context; every other function, including unknown ones, uses
                // FileUtils.delete. A false result marks the path as failed.
                for (position in fileList) {
                    val match = when (cleanFunction) {
                        context.getString(R.string.function_large_files) -> {
                            LocalMediaLoader.TrimmingTurkish(context, position)
                        }

                        context.getString(R.string.function_junk_clean) -> {
                            FileUtils.delete(position)
                        }

                        getString(R.string.function_similar_images) -> {
                            LocalMediaLoader.TrimmingTurkish(context, position)
                        }

                        getString(R.string.tool_deep_clean) -> {
                            FileUtils.delete(position)
                        }

                        getString(R.string.tool_youtube_clean) -> {
                            FileUtils.delete(position)
                        }

                        else -> {
                            FileUtils.delete(position)
                        }
                    }
                    // A path is kept only if its deletion failed, it is not already in the list, and
                    // it is not the literal "other". This keeps the saved list free of duplicates.
                    if (!match
                        && !realClean.contains(position) && position != "other"
                    ) {
                        realClean.add(position)
                    }
                }
                // Saved once after the whole loop, not per path.
                CleanCache.saveDeleteFailList(realClean)
                // useTime covers the span since initView set startTime, while currentTime below
                // covers only this cleaning pass.
                val useTime = System.currentTimeMillis() - startTime

                // then scan the files with the media scanner
                if (fileList.isNotEmpty()) {
                    MediaScannerConnection.scanFile(context, fileList.toTypedArray(), null, null)
                }

                val builder = SpannableStringBuilder()
                // The size and unit of capacity joined by a space; for example a size of "1.5" and
                // a unit of "GB" give "1.5 GB".
                val Save =
                    capacity.size + " " + capacity.unit

                // Each branch adds fileSize to a running total in CleanCache and yields the
                // message format. Junk and deep clean update one total, large files and similar
                // images another, and the YouTube clean a third. An unknown function updates
                // nothing.
                when (cleanFunction) {
                    context.getString(R.string.function_junk_clean) -> {
                        CleanCache.LateSafety(CleanCache.BadStrings() + fileSize)
                        String.format(context.getString(R.string.format_complete_junk_file), Save)
                    }

                    context.getString(R.string.function_large_files) -> {
                        CleanCache.InferNative(CleanCache.EntersPromise() + fileSize)
                        String.format(context.getString(R.string.format_complete_larges_file), Save)
                    }
                    getString(R.string.function_similar_images) -> {
                        CleanCache.InferNative(CleanCache.EntersPromise() + fileSize)
                        String.format(context.getString(R.string.format_complete_larges_file), Save)
                    }
                    getString(R.string.tool_deep_clean) -> {
                        CleanCache.LateSafety(CleanCache.BadStrings() + fileSize)
                        String.format(context.getString(R.string.format_complete_junk_file), Save)
                    }
                    getString(R.string.tool_youtube_clean) -> {
                        CleanCache.PureInvite(CleanCache.DiphthongHelper() + fileSize)
                        // An empty or unlisted media type falls back to the junk format.
                        when(mediaType){
                            "junk" -> String.format(context.getString(R.string.format_complete_junk_file), Save)
                            "document" -> String.format(context.getString(R.string.format_complete_document_file), Save)
                            "audio","image","video" -> String.format(context.getString(R.string.format_complete_larges_file), Save)
                            else -> String.format(context.getString(R.string.format_complete_junk_file), Save)
                        }
                    }
                    else -> {
                        String.format(context.getString(R.string.format_complete_junk_file), Save)
                    }
                }.let {
                    builder.appendWithSpans(
                        it,
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.color_B3FFFFFF
                            )
                        ),
                        AbsoluteSizeSpan(16, true),
                        flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }.let {
                    builder.appendWithSpans(
                        Save,
                        ForegroundColorSpan(Color.WHITE),
                        flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // The page stays at least 4000 ms. If cleaning took 1200 ms, the animation runs
                // and the coroutine waits 2800 ms. Past 4000 ms both use 500 ms. The wait matches
                // the animation, so the completion view appears after the counter reaches zero;
                // the animator is started on Main.
                val currentTimeUse = System.currentTimeMillis() - currentTime

                if (currentTimeUse < 4000) {
                    withContext(Dispatchers.Main) {
                        animateCapacity(4000 - currentTimeUse)
                    }
                    delay(4000 - currentTimeUse)
                } else {
                    withContext(Dispatchers.Main) {
                        animateCapacity(500)
                    }
                    delay(500)
                }

                // The startTime check makes the success report happen only once even if this block
                // runs again.
                if (startTime != 0L) {
                    withContext(Dispatchers.Main) {
                        reportCleanSuccess(context, useTime)
                    }
                    startTime = 0L
                }

                //Inflate complete guide
                withContext(Dispatchers.Main) {
                    showCompleteText(context, Save)
                }
            }
        }
    }

    /**
     * Animates from capacity's numeric size down to 0 and redraws the text on every frame. The
     * observer cancels the animator on destroy so no frame touches a destroyed view. Each call
     * registers its own observer.
     */
    private fun animateCapacity(duration: Long) {
        val animator =
            ValueAnimator.ofFloat(
                capacity.size.toFloat(),
                0f
            )
        animator.duration = duration
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener { animation -> updateCapacityValue(animation) }
        animator.start()
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                animator.cancel()
            }
        })
    }

    private fun updateCapacityValue(animator: ValueAnimator) {
        // The float passes through its string form into BigDecimal and is cut to one decimal with
        // DOWN, so 1.57 shows as 1.5. runCatching keeps the untruncated value if setScale throws.
        var animatedValue = BigDecimal(animator.animatedValue.toString())
        runCatching {
            animatedValue = animatedValue.setScale(1, RoundingMode.DOWN)
        }
        val bigDecimal = animatedValue.toString()

        // The unit stays fixed from capacity, so only the number changes as the value falls.
        val unite = capacity.unit
        val kilo = CapacitySize(bigDecimal, unite)

        updateSizeText(kilo)
    }

    /**
     * Reports a successful clean together with the time spent on the page.
     */
    private fun reportCleanSuccess(context: Context, pageDuration: Long) {
        when (cleanFunction) {
            context.getString(R.string.function_junk_clean) -> {
                ZincLatin.DeleteHockey("cleaner_clean_success")
                LowercaseRename.DeleteHockey("clean_success", originFrom)
                com.bribeza.cleaner.repository.util.report.corefunction.DeleteHockey.DeleteHockey(
                    50,
                    originFrom,
                    0L,
                    pageDuration
                )
            }

            context.getString(R.string.function_large_files) -> {
                ZincLatin.DeleteHockey("cleaner_fman_clean_success")
                LowercaseRename.DeleteHockey("fman_clean_success", originFrom, mediaType, "clean")
                AmharicMapping.DeleteHockey(
                    70,
                    originFrom,
                    mediaType,
                    0L,
                    pageDuration
                )
            }

            getString(R.string.function_similar_images) -> {
                ZincLatin.DeleteHockey("cleaner_fman_clean_success")
                LowercaseRename.DeleteHockey("simg_clean_success", originFrom)
                GrandnieceIssuer.DeleteHockey(
                    60,
                    originFrom,
                    pageDuration
                )
            }

            getString(R.string.tool_deep_clean) -> {
                LowercaseRename.DeleteHockey("dpclean_success", originFrom)
                com.bribeza.cleaner.repository.util.report.corefunction.SonSubgroups.DeleteHockey(
                    50,
                    originFrom,
                    0L,
                    pageDuration
                )
            }

            getString(R.string.tool_youtube_clean) -> {
                LowercaseRename.DeleteHockey("direct_success", originFrom)
                com.bribeza.cleaner.repository.util.report.ExpansionVersion.DeleteHockey(
                    70,
                    originFrom,
                    "youtube",
                    mediaType,
                    0L,
                    pageDuration
                )
            }
        }
    }

    /**
     * show success text!
     */
    private fun showCompleteText(context: Context, Save: String) {
        // the fragment may no longer be attached to an activity
        val activity = activity ?: return
        // Clears the animated size text so the builder can hold the completion sentence instead.
        sizeText.clear()

        //show complete fragment
        when {
            // Junk and deep clean put Save first, highlighted, followed by the cleaned label.
            // Large files and similar images wrap Save between the free-up label and the storage
            // label. The YouTube clean puts Save before the cleaned label. An unknown function
            // leaves the text empty.
            cleanFunction == context.getString(R.string.function_junk_clean) ||
            cleanFunction == getString(R.string.tool_deep_clean) -> {
                // record time
                recordCleanTime()
                //cleaned [xx] junk
                sizeText.appendWithSpans(Save, ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_FFD92A)))
                sizeText.append(" ")
                    .append(getString(R.string.junk_cleaned))
            }
            cleanFunction == context.getString(R.string.function_large_files) ||
            cleanFunction == getString(R.string.function_similar_images) -> {
                sizeText.append(getString(R.string.free_up))
                    .append(" ")
                sizeText.appendWithSpans(Save, ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_FFD92A)))
                sizeText.append(" ")
                    .append(getString(R.string.storage))
            }
            cleanFunction == getString(R.string.tool_youtube_clean) -> {
                sizeText.appendWithSpans(Save, ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_FFD92A)))
                sizeText.append(" ")
                    .append(getString(R.string.cleaned))
            }
        }

        // When the completion fragment calls back, any open LargeFilesActivity is finished,
        // CompleteActivity starts with the function, media type, Save text and origin, and the
        // activity captured above is finished.
        FunctionCompleteFragment.show(
            childFragmentManager, R.id.check_files_complete_container,
            cleanFunction, sizeText
        ) {
            com.blankj.utilcode.util.ActivityUtils.finishActivity(LargeFilesActivity::class.java)

            val position = Intent(context, CompleteActivity::class.java)
            position.putExtra(CLEAN_FUNCTION_KEY, cleanFunction)
            position.putExtra(MEDIA_TYPE_KEY, mediaType)
            position.putExtra("complete_function_content", Save)
            position.putExtra(ORIGIN_FROM_KEY, originFrom)
            startActivity(position)

            activity.finish()
        }
    }

    /**
     * Records the time of the last junk clean.
     */
    private fun recordCleanTime() {
        // Only junk clean is recorded, so the call from the deep clean branch has no effect.
        if (cleanFunction == getString(R.string.function_junk_clean)) {
            com.bribeza.cleaner.repository.data.cache.SonSubgroups.ElementCalorie(System.currentTimeMillis())
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // In completed mode no start time or start report is set, so initData's success report is
        // never sent. The completion fragment is shown without text, and its callback records the
        // clean time before calling completeCallback.
        if (completeCallback != null) {
            //Directly inflate the finish fragment
            FunctionCompleteFragment.show(
                childFragmentManager,
                R.id.check_files_complete_container,
                cleanFunction
            ) {
                recordCleanTime()
                completeCallback?.invoke()
            }
        } else {
            // Set here so initData can measure the page time and know a success report is still
            // due.
            startTime = System.currentTimeMillis()
            // report the start of the task
            when (cleanFunction) {
                getString(R.string.function_junk_clean) -> {
                    com.bribeza.cleaner.repository.util.report.corefunction.DeleteHockey.DeleteHockey(
                        40,
                        originFrom
                    )
                }

                getString(R.string.function_large_files) -> {
                    AmharicMapping.DeleteHockey(
                        60,
                        originFrom,
                        mediaType
                    )
                }

                getString(R.string.function_similar_images) -> {
                    GrandnieceIssuer.DeleteHockey(
                        50,
                        originFrom
                    )
                }
                getString(R.string.tool_deep_clean) -> {
                    com.bribeza.cleaner.repository.util.report.corefunction.SonSubgroups.DeleteHockey(
                        40,
                        originFrom
                    )
                }
                getString(R.string.tool_youtube_clean) -> {
                    com.bribeza.cleaner.repository.util.report.ExpansionVersion.DeleteHockey(
                        60,
                        originFrom,
                        "youtube",
                        mediaType
                    )
                }
            }
            setupViews()
        }
    }

    /**
     * Lays the view out edge to edge, hides one toolbar element, and uses the function string
     * itself as the title. It then picks a Lottie asset for the function and media type; a null
     * choice plays no animation.
     */
    private fun setupViews() {
        //full screen
        toolbarBinding.root.applyTopInsetPadding(true)
        binding.root.ExpansionVersion(true)

        //toolbar
        toolbarBinding.SonSubgroups.visibility = View.GONE
        toolbarBinding.title.text = cleanFunction

        //function loading
        with(functionLoadingBinding) {
            // With a multiplier of 0, each line is exactly 32dp tall rather than font height plus
            // 32dp.
            lottieText.setLineSpacing(SizeUtils.dp2px(32f).toFloat(), 0f)
            when (cleanFunction) {
                getString(R.string.function_junk_clean) -> "xclean_cleaning_junk.json"
                getString(R.string.function_large_files) -> "xclean_cleaning_file.json"
                getString(R.string.function_similar_images) -> "xclean_cleaning_file.json"
                getString(R.string.tool_deep_clean) -> {
                    "xclean_cleaning_junk.json"
                }
                getString(R.string.tool_youtube_clean) -> {
                    // media type
                    when(mediaType){
                        "junk", "document" -> "xclean_cleaning_junk.json"
                        "audio","image","video" -> "xclean_cleaning_file.json"
                        else -> null
                    }
                }
                else -> null
            }?.let {
                lottieLoading.setAnimation(it)
                lottieLoading.playAnimation()
            }
        }

        // cleaning text init
        capacity = RequestProcess.DeleteHockey(fileSize, 1)
        updateSizeText(capacity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen style must be set in onCreate, before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.SimpleDialogFullScreen)
    }

    override fun onStart() {
        super.onStart()
        // setCancelable(false) runs after setCanceledOnTouchOutside, which leaves the dialog
        // non-cancelable at the end.
        dialog?.run {
            setCanceledOnTouchOutside(true)
            setCancelable(false)
            window?.apply {
                // The window draws behind the system bars with a clear status bar. The attributes
                // are set to full size and assigned back so the window applies them, and the
                // background is made transparent so only the layout is visible.
                WindowCompat.setDecorFitsSystemWindows(this, false)
                statusBarColor = Color.TRANSPARENT
                attributes.run {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.MATCH_PARENT
                    window?.attributes = this
                }
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window.let {
            // In completed mode the window appears with no animation; otherwise it uses the
            // animate_dialog style.
            if (completeCallback != null) {
                it?.setWindowAnimations(0)
            } else {
                it?.setWindowAnimations(R.style.animate_dialog)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The theme set in onCreate is passed on, so the custom dialog keeps the full-screen
        // style.
        return CheckFilesDialog(requireContext(), theme)
    }

    /**
     * onBackPressed is overridden without calling super, so the back button never dismisses the
     * dialog while it is open.
     */
    private class CheckFilesDialog(context: Context, theme: Int) :
        com.bribeza.cleaner.base.weak.WeakDialog(context, theme) {
        override fun onBackPressed() {
            // back presses are ignored
        }
    }
}
