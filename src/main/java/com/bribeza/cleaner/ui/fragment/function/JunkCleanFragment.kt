/*
 * Shows the junk-clean scan for the host activity and lets the user pick and clean the results.
 * The fragment binds to CpuUseService and gets a remote scan interface. It starts a scan only if
 * none is running, then registers a callback whose methods push sizes, paths and state into the
 * activity-scoped scanner view model. Flows from that view model drive the animated percentage,
 * the capacity text, the select-all icon and the clean button. When progress reaches 100,
 * onScanFinished prunes empty categories and refreshes the rows. When the junk counts as recently
 * cleaned, a delayed completion dialog leads to CompleteActivity and the host activity is
 * finished.
 */
package com.bribeza.cleaner.ui.fragment.function

import android.animation.ValueAnimator
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Rect
import android.os.Bundle
import android.os.IBinder
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.lorvono.common.ad.AdItemBinder
import com.lorvono.common.ad.model.AdItem
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.reflect.TypeToken
import com.video.cleaner.R
import com.bribeza.adapter.TypedAdapter
import com.bribeza.cleaner.TrimmingTurkish as IScanCallback
import com.bribeza.cleaner.RequestProcess as IScanService
import com.bribeza.cleaner.base.BaseFragment
import com.bribeza.cleaner.component.service.CpuUseService
import com.bribeza.cleaner.databinding.FragmentJunkCleanBinding
import com.bribeza.cleaner.model.formatCapacity
import com.bribeza.cleaner.repository.data.cache.JunkSizeCache
import com.bribeza.cleaner.repository.util.report.corefunction.DeepCleanReport
import com.bribeza.cleaner.repository.util.report.corefunction.JunkCleanReport
import com.bribeza.cleaner.ui.activity.CleanCacheDscActivity
import com.bribeza.cleaner.ui.fragment.common.CheckFilesDialogFragment
import com.bribeza.cleaner.ui.fragment.function.junkclean.CleanCacheAdapter as CleanCacheBinder
import com.bribeza.cleaner.ui.fragment.function.junkclean.FileItemAdapter as FileInfoBinder
import com.bribeza.cleaner.util.RoundedOutlineProvider as CornerOutlineProvider
import com.bribeza.cleaner.util.RoundOutlineProvider
import com.bribeza.cleaner.util.decoration.DeleteHockey as ItemTouchDecoration
import com.bribeza.cleaner.util.diff.ListDiffCallback as ListDiffUtilCallback
import com.bribeza.cleaner.util.isFastClick
import com.bribeza.cleaner.util.scanner.CleanCache
import com.bribeza.cleaner.util.scanner.CleanCacheCount
import com.bribeza.cleaner.util.scanner.CleanCacheJson
import com.bribeza.cleaner.util.scanner.FileInfo
import com.bribeza.cleaner.util.scanner.ScanResultStore
import com.bribeza.cleaner.util.scanner.ScanType
import com.bribeza.cleaner.util.scanner.isAppCacheExcluded
import com.bribeza.cleaner.viewmodel.activity.FileScannerViewModel
import com.bribeza.cleaner.viewmodel.activity.JunkCleanViewModel
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.text.style.ClickableSpan
import com.bribeza.cleaner.RequestProcess
import com.bribeza.cleaner.repository.util.report.LowercaseRename
import com.bribeza.cleaner.repository.util.report.ZincLatin
import com.bribeza.cleaner.repository.util.report.corefunction.SonSubgroups
import com.bribeza.cleaner.ui.activity.CompleteActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class JunkCleanFragment : BaseFragment(R.layout.fragment_junk_clean) {
    /**
     * Scoped to the host activity, so the scan state, selection and expanded set outlive this
     * fragment's view and are shared with other fragments of that activity.
     */
    private val scannerViewModel: FileScannerViewModel by activityViewModels()
    /**
     * Another name for the same instance as scannerViewModel.
     */
    private val scanViewModel get() = scannerViewModel
    private val viewModel: JunkCleanViewModel by activityViewModels()
    private val binding: FragmentJunkCleanBinding by viewBinding(CreateMethod.BIND)
    /**
     * Reused across calls; updateCapacity clears it first, so text is replaced rather than
     * appended.
     */
    private val capacityBuilder = SpannableStringBuilder()
    /**
     * Created lazily; initList registers its binders only while the RecyclerView has no adapter.
     */
    private val adapter by lazy { TypedAdapter() }

    /**
     * Set on connect and cleared on disconnect and on destroy; every use goes through ?., so calls
     * made while it is null do nothing.
     */
    private var remoteService: IScanService? = null
    /**
     * -1 means no progress value has been handled yet; updatePercent uses this to skip the
     * animation when the first value it sees is already 100.
     */
    private var lastProgress = -1
    /**
     * Built once on the first animated update and reused; later updates cancel it and restart it
     * from its current value.
     */
    private var progressAnimator: ValueAnimator? = null
    /**
     * Starts as null, so the first state the callback reports always counts as a change.
     */
    private var lastScanState: Boolean? = null
    /**
     * Created once, when the list first has items, and detached and re-attached on later calls so
     * it is never added twice.
     */
    private var itemDecoration: ItemTouchDecoration? = null

    override fun initViews(savedInstanceState: Bundle?) {
        if (viewModel.deepClean) {
            DeepCleanReport.report(20, viewModel.from)
        } else {
            JunkCleanReport.report(20, viewModel.from)
        }
        // setupViews runs first so the adapter and its binders exist before the service connection
        // and the flows start reading adapter.items.
        setupViews()
        initFlow()
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            remoteService = IScanService.Stub.asInterface(service)
            val remote = remoteService
            // A scan that is already running, for example after the view was recreated, is not
            // started again; only the callback is re-registered below.
            val isStarted = scannerViewModel.scanner.state.isStarted
            val scanMode = scannerViewModel.scanMode.name
            if (!isStarted) {
                runCatching {
                    binding.progressContent.visibility = View.VISIBLE
                    // The scan type is recorded as user-triggered before the remote scan starts.
                    scannerViewModel.scanner.updateScanType(ScanType.USER_TRIGGER.key)
                    remote?.startScan(scanMode)
                }.onFailure {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    it.printStackTrace()
                }
            }
            // Registration happens whether or not this connection started the scan, so the results
            // of a scan already in progress still reach this fragment.
            runCatching {
                remote?.registerCallback(scanMode, iRemoteServiceCallback)
            }.onFailure {
                FirebaseCrashlytics.getInstance().recordException(it)
                it.printStackTrace()
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // After a disconnect, the stop and unregister calls in the listeners and the
            // completion action have no service to reach.
            remoteService = null
        }
    }

    /**
     * Binder callback from the scan service. Its methods run outside the main thread, so each view
     * change is posted with runOnUiThread. Each method returns early once the host activity is
     * finishing.
     */
    private val iRemoteServiceCallback = object : IScanCallback.Stub() {
        // Keeps the generic type List<CleanCacheCount> at runtime so Gson can build typed elements
        // despite erasure.
        val listType = object : TypeToken<List<CleanCacheCount>>() {}

        override fun ZincLatin(state: Boolean) {
            if (activity?.isFinishing == true) {
                return
            }
            activity?.runOnUiThread {
                // Repeated reports of the same state are ignored; only a change from the previous
                // value is acted on.
                if (lastScanState != state) {
                    lastScanState = state
                    if (lastScanState == true) {
                        updateLoading(true)
                        for (cache in viewModel.caches) {
                            // A cache pruned from the list gives -1 and is skipped.
                            val index = adapter.items.indexOf(cache)
                            if (index != -1) {
                                // Only rows attached to the RecyclerView have a holder; rows off
                                // screen are left alone and take the current state when they are
                                // bound later.
                                val holder = binding.recyclerView.findViewHolderForAdapterPosition(index)
                                if (holder is CleanCacheBinder.CacheHolder) {
                                    holder.binding.progress.visibility = View.VISIBLE
                                    holder.binding.check.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                                }
                            }
                        }
                        // Runs in lifecycleScope, so it is dropped if the fragment is destroyed,
                        // or if onStop cancels the scope, before it runs.
                        lifecycleScope.launch {
                            checkNavigateCompete()
                        }
                    }
                }
            }
        }

        override fun SerializedGames() {
            if (activity?.isFinishing == true) {
                return
            }
            val scanMode = scannerViewModel.scanMode
            // The results come from ScanResultStore for the current mode; when it holds no caches,
            // nothing is applied.
            val caches: List<CleanCacheJson> = ScanResultStore.get(scanMode).caches ?: return
            scannerViewModel.applyScanResult(caches, viewModel.deepClean)
        }

        override fun AbbreviationSpouse(jsonData: String) {
            if (activity?.isFinishing == true) {
                return
            }
            // Malformed JSON yields null and the update is silently skipped.
            val counts = runCatching {
                GsonUtils.fromJson<List<CleanCacheCount>>(jsonData, listType.type)
            }.getOrNull() ?: return
            activity?.runOnUiThread {
                for (count in counts) {
                    // A normal clean shows the size minus its excluded part, while deep clean
                    // shows the full size; for example size 5000 and excludedSize 1200 give 3800
                    // in normal mode.
                    scannerViewModel.updateCacheSize(
                        count.key,
                        if (viewModel.deepClean) count.size else count.size - count.excludedSize
                    )
                    // This inner loop runs once per count, so each visible cache row is rebound
                    // once for every entry in the payload.
                    for (item in viewModel.caches) {
                        updateCacheItem(item)
                    }
                }
            }
        }

        override fun EstonianTone(filePath: String) {
            if (activity?.isFinishing == true) {
                return
            }
            // The path is stored on the binder thread; only the label update is posted to the UI
            // thread.
            scannerViewModel.onScanningFile(filePath)
            activity?.runOnUiThread { updateScanningPath() }
        }
    }

    override fun setupListeners() {
    }

    private fun checkNavigateCompete() {
        // With no context or no connected service, the method returns and no completion dialog is
        // scheduled.
        val ctx = context ?: return
        val remote = remoteService ?: return
        // When the junk is treated as already cleaned, the ignored files are reset and the completed
        // dialog leads to CompleteActivity; its action stops the scan and closes the hosting activity.
        if (isRecentlyCleaned()) {
            // An empty list is stored as the ignored files before the completion flow starts.
            scannerViewModel.scanner.updateIgnoredFiles(ArrayList())
            checkNavigateCompete(ctx, remote)
        }
    }

    private fun updateLoading(loading: Boolean) {
        context ?: return
        // The early exit applies only when clearing the loading state: before any scan has
        // started, buttons keep their layout text.
        if (!scannerViewModel.scanner.state.isStarted && !loading) {
            return
        }
        binding.btnClean.text = if (loading) getString(R.string.loading) else getString(R.string.clean)
        // The button stays disabled while loading, and afterwards it is enabled only when at least
        // one file is selected.
        binding.btnClean.isEnabled = !loading && scannerViewModel.selectedFiles.size > 0
        binding.all.visibility = if (loading) View.GONE else View.VISIBLE
    }

    private fun addItemDecoration() {
        if (adapter.items.isEmpty()) {
            return
        }

        if (itemDecoration == null) {
            itemDecoration = ItemTouchDecoration(
                adapter.getItemViewType(0),
            ) { itemView, position, event ->
                if (position >= 0 && position < adapter.itemCount) {
                    val item = adapter.items[position]
                    if (item is CleanCache) {
                        // 遍历下各个响应区域
                        for (regionID in listOf(R.id.check, R.id.expanded_click_container)) {
                            val holderRegion = itemView.findViewById<View>(regionID)
                            // The bottom edge adds itemView.top to the region's own top and
                            // height, while the left, top and width use the region's own
                            // coordinates.
                            val touchRegion = Rect(
                                holderRegion.left, holderRegion.top,
                                holderRegion.left + holderRegion.measuredWidth,
                                holderRegion.top + itemView.top + holderRegion.measuredHeight
                            )

                            if (touchRegion.contains(event.x.toInt(), event.y.toInt())) {
                                if (regionID == R.id.check) {
                                    scannerViewModel.toggleSelect(item)
                                    adapter.notifyItemChanged(position)
                                    // For an expanded cache, the rows of its files also change, so
                                    // the range runs from this cache up to the next cache row.
                                    if (scannerViewModel.expandedCaches.contains(item)) {
                                        val caches = adapter.items.filterIsInstance<CleanCache>()
                                        val next = caches[(caches.indexOf(item) + 1) % caches.size]
                                        // When this is the only cache, or the next one wrapped
                                        // round to an earlier position, the range runs to the end
                                        // of the list. Example: caches at positions 0 and 5,
                                        // tapping the expanded cache at 0 gives end 5 and
                                        // refreshes rows 0 to 4.
                                        val end = if (next === item || caches.indexOf(next) < caches.indexOf(item)) adapter.itemCount else adapter.items.indexOf(next)
                                        adapter.notifyItemRangeChanged(position, end - position)
                                    }
                                } else if (regionID == R.id.expanded_click_container) {
                                    val expand = !scannerViewModel.expandedCaches.contains(item)
                                    if (expand) {
                                        if (!scannerViewModel.expandedCaches.contains(item)) {
                                            scannerViewModel.expandedCaches.add(item)
                                        }
                                    } else {
                                        scannerViewModel.expandedCaches.remove(item)
                                    }
                                    val oldItems = adapter.items
                                    // A copy, so oldItems stays unchanged for the diff below.
                                    val newItems = CollectionUtils.newArrayList(*oldItems.toTypedArray())
                                    // This cache's file rows are removed first, so expanding can
                                    // never insert them twice.
                                    newItems.removeAll(scannerViewModel.filesOf(item).toSet())
                                    val itemIndex = newItems.indexOf(item)
                                    if (expand) {
                                        // The file rows go directly after their cache row, at the
                                        // cache's index in the list without its files.
                                        newItems.addAll(itemIndex + 1, scannerViewModel.filesOf(item))
                                    }
                                    val diffResult = DiffUtil.calculateDiff(ListDiffUtilCallback(oldItems, newItems))
                                    adapter.items = newItems
                                    diffResult.dispatchUpdatesTo(adapter)
                                }
                                // Only the first region that contains the touch is handled.
                                break
                            }
                        }
                    }
                }
            }
        } else {
            // An existing decoration is detached so that the add below leaves exactly one instance
            // attached.
            binding.recyclerView.removeItemDecoration(itemDecoration!!)
        }

        itemDecoration?.let {
            binding.recyclerView.addItemDecoration(it)
        }
    }

    private fun updateProgressText(progress: Int) {
        binding.progressContent.text = HtmlCompat.fromHtml(
            String.format(getString(R.string.format_progress_scanning), "$progress%"),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
    }

    private fun initList() {
        val ctx = context ?: return
        binding.recyclerView.itemAnimator = SlideInUpAnimator().also {
            // Change animations are off, so notifyItemChanged rebinds a row in place without a
            // crossfade.
            it.supportsChangeAnimations = false
            it.addDuration = 300
        }
        if (binding.recyclerView.adapter == null) {
            adapter.register(CleanCache::class.java, CleanCacheBinder(scannerViewModel))
            adapter.register(FileInfo::class.java, FileInfoBinder(scannerViewModel))
            val dividerHeight = SizeUtils.dp2px(1f)
            adapter.register(
                AdItem::class.java,
                AdItemBinder(
                    ContextCompat.getColor(ctx, R.color.color_F5F7FA),
                    Rect(0, 0, 0, dividerHeight)
                )
            )
            binding.recyclerView.adapter = adapter
        }
        val oldItems = adapter.items
        // The list starts as the view model's caches only; file rows are inserted later when a
        // cache is expanded.
        val newItems = viewModel.caches.toList()
        val diffResult = DiffUtil.calculateDiff(ListDiffUtilCallback(oldItems, newItems))
        adapter.items = newItems
        diffResult.dispatchUpdatesTo(adapter)
    }

    internal fun updatePercent() {
        val progress = scannerViewModel.progress
        val last = lastProgress
        if (last == progress) return
        // A scan that is already complete the first time this runs skips the animation and goes
        // straight to onScanFinished.
        if (last == -1 && progress == 100) {
            onScanFinished()
            return
        }
        lastProgress = progress
        binding.progressContent.visibility = View.VISIBLE
        val animator = progressAnimator
        if (animator == null) {
            // The animator animates between ints, and each frame redraws the progress text with
            // the current value.
            progressAnimator = ValueAnimator().also {
                it.addUpdateListener { animation ->
                    val value = runCatching { animation.animatedValue as Int }.getOrNull() ?: -1
                    if (value != -1) {
                        updateProgressText(value)
                    }
                }
            }
        } else {
            animator.cancel()
        }
        val complete = progress == 100
        // The new run continues from where the previous one was cancelled, or from 0 on the first
        // run. Example: cancelled at 40 with new progress 70, it animates from 40 to 70 over 1000
        // ms.
        val curProgress = runCatching { progressAnimator?.animatedValue as Int }.getOrNull() ?: 0
        progressAnimator?.setIntValues(curProgress, progress)
        val duration = if (complete) 200L else 1000L
        // Completion waits 100 ms longer than the final animation, so onScanFinished runs after
        // the text reaches 100%; that is 300 ms for the 200 ms run.
        val completeDelay = 100L + duration
        progressAnimator?.duration = duration
        progressAnimator?.interpolator = AccelerateDecelerateInterpolator()
        progressAnimator?.start()
        if (complete) {
            lifecycleScope.launch {
                // The delayed finish is cancelled if the fragment is destroyed first.
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    delay(completeDelay)
                    onScanFinished()
                }
            }
        }
    }

    private fun updateSelectAll() {
        binding.all.setCompoundDrawablesWithIntrinsicBounds(
            0,
            if (scannerViewModel.isAllSelected(viewModel.caches)) {
                R.mipmap.xclean_check_box_selected
            } else if (scannerViewModel.selectedFiles.size > 0) {
                R.mipmap.xclean_check_box_not_all
            } else {
                R.mipmap.xclean_check_box_default
            },
            0,
            0
        )
        val selectedSize = scannerViewModel.selectedSize
        // Sizes of at least 1048576 (1024 × 1024) are formatted with one decimal place; smaller
        // sizes are formatted with none.
        val capacity = formatCapacity(selectedSize, if (selectedSize >= 1048576L) 1 else 0)
        binding.btnClean.isEnabled = scannerViewModel.selectedFiles.size > 0
        binding.btnClean.text = if (scannerViewModel.selectedFiles.size > 0) {
            String.format(getString(R.string.format_clean_cache), capacity.number + capacity.unit)
        } else {
            getString(R.string.clean)
        }
    }

    private fun updateCapacity() {
        context ?: return
        val isScanning = scannerViewModel.isScanning
        capacityBuilder.clear()
        binding.cleanCapacity.let {
            // The total is shown only once scanning has stopped and the junk does not count as
            // recently cleaned; otherwise the scanning label is shown.
            if (!isScanning && !isRecentlyCleaned()) {
                val totalSize = scannerViewModel.totalSize(viewModel.caches)
                val capacity = formatCapacity(totalSize, if (totalSize >= 1048576L) 1 else 0)
                capacityBuilder.appendWithSpans(
                    capacity.number, AbsoluteSizeSpan(40, true), flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                capacityBuilder.append(" ")
                capacityBuilder.append(capacity.unit)
            } else {
                capacityBuilder.appendWithSpans(
                    getString(R.string.scanning), AbsoluteSizeSpan(30, true), flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                capacityBuilder.append(" …")
            }
            it.text = capacityBuilder
        }
    }

    private fun updateScanningPath() {
        context ?: return
        val recentlyCleaned = isRecentlyCleaned()
        // After a recent clean the path is blanked, so the text below falls through to the tip or
        // to empty text.
        val scanningPath: CharSequence = if (recentlyCleaned) "" else scannerViewModel.scanningPath
        // An empty path or the bare root "/" is not shown as a scanning file.
        binding.scanningFile.text = if (scanningPath.isNotEmpty() && scanningPath != "/") {
            String.format(getString(R.string.format_scanning_file), scanningPath)
        } else if (!viewModel.deepClean) {
            getString(R.string.tips_junk_clean_complete)
        } else {
            ""
        }
        // The capacity is filled here only when its text is still blank; later updates come from
        // the selection flow and onScanFinished.
        if (binding.cleanCapacity.text.isEmpty()) {
            updateCapacity()
        }
    }

    private fun updateCacheItem(cache: CleanCache) {
        context ?: return
        val index = adapter.items.indexOf(cache)
        // Only a row that is currently attached has a holder to rebind; other rows pick up the
        // change on their next bind.
        val holder = binding.recyclerView.findViewHolderForAdapterPosition(index)
        if (holder is CleanCacheBinder.CacheHolder) {
            holder.bind(scannerViewModel, cache)
        }
    }

    // Treats the junk as already cleaned when little remains shortly after the last clean
    private fun isRecentlyCleaned(): Boolean {
        val state = scannerViewModel.scanner.state
        val lastCleanTime = state.lastCleanTime
        // A cancelled scan never counts as recently cleaned.
        if (!state.isCancelled) {
            // The junk that counts leaves out the excluded system cache, matching what the clean
            // button stores in lastJunkSize.
            val junkSize = scannerViewModel.totalSize(viewModel.caches) - excludedSize()
            if (junkSize == 0L && lastCleanTime != 0L) {
                return true
            }
            if (lastCleanTime != 0L) {
                val elapsed = System.currentTimeMillis() - lastCleanTime
                val lastJunkSize = JunkSizeCache.lastJunkSize
                if (lastJunkSize != -1L) {
                    val sizeLimit = 102400L
                    // Both sizes must be at most 102400 (100 × 1024), the clean at most 600000 ms
                    // (ten minutes) old, and no forced scan requested. Example: lastJunkSize
                    // 50000, current 80000, cleaned five minutes ago gives true; after eleven
                    // minutes, false.
                    if (lastJunkSize <= sizeLimit && junkSize <= sizeLimit && elapsed <= 600000L &&
                        !scannerViewModel.scanner.isForceScan()
                    ) {
                        return true
                    }
                }
            }
        }
        return false
    }

    private fun updateScanResultList() {
        context ?: return
        // Nothing changes while a scan is still running.
        if (!scannerViewModel.isScanning) {
            addItemDecoration()
            if (!viewModel.deepClean) {
                // A normal clean selects every cache when results arrive; deep clean leaves the
                // selection as it is and only rebinds all rows.
                scannerViewModel.select(*viewModel.caches)
            } else {
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            }

            // 更新 list 数据
            val oldItems = adapter.items
            val newItems = oldItems.toMutableList()
            for (clean in viewModel.caches) {
                // Caches with no files are removed from the list.
                if (scannerViewModel.filesOf(clean).size == 0) {
                    newItems.remove(clean)
                }
            }
            // The animation stops looping and rests on its last frame.
            binding.lottie.repeatCount = 0
            binding.lottie.progress = 1f
            val diffResult = DiffUtil.calculateDiff(ListDiffUtilCallback(oldItems, newItems))
            adapter.items = newItems
            diffResult.dispatchUpdatesTo(adapter)
        }
    }

    private fun excludedSize(): Long {
        // The system cache size is subtracted only when app caches are excluded; otherwise nothing
        // is subtracted.
        return if (isAppCacheExcluded()) scannerViewModel.systemCacheSize else 0L
    }

    private fun initFlow() {
        val ctx = context ?: return
        // BIND_AUTO_CREATE creates the service if needed; the connection callback then starts or
        // joins the scan.
        ctx.bindService(Intent(ctx, CpuUseService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
        // The observer is on the fragment's lifecycle, not the view's, so unbinding happens only
        // when the fragment itself is destroyed.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // The binding is released whether or not a connection is currently held.
                runCatching {
                    ctx.unbindService(serviceConnection)
                }.onFailure {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    it.printStackTrace()
                }
                remoteService = null
                progressAnimator?.cancel()
            }

            override fun onStop(owner: LifecycleOwner) {
                // The scan is torn down only when the activity is finishing, not on an ordinary
                // stop such as going to the background.
                if (activity?.isFinishing == true) {
                    // Cancelling the scope also drops any pending delayed finish or completion
                    // dialog coroutine.
                    lifecycleScope.cancel()
                    val scanMode = scannerViewModel.scanMode.name
                    runCatching {
                        remoteService?.unregisterCallback(scanMode, iRemoteServiceCallback)
                    }.onFailure {
                        FirebaseCrashlytics.getInstance().recordException(it)
                        it.printStackTrace()
                    }
                    runCatching {
                        if (scannerViewModel.isScanning) {
                            remoteService?.stopScan(scanMode)
                        }
                    }.onFailure {
                        FirebaseCrashlytics.getInstance().recordException(it)
                        it.printStackTrace()
                    }
                }
            }
        })
        lifecycleScope.launch {
            // Collection is tied to the view lifecycle inside the fragment's scope, so it ends
            // when the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                scannerViewModel.scanProgress.collect {
                    updatePercent()
                }
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                scannerViewModel.selectedChanged.collect {
                    updateSelectAll()
                    updateCapacity()
                }
            }
        }
    }

    private fun onScanFinished() {
        // The order matters: updateScanResultList applies the default selection before
        // updateLoading and updateSelectAll read it to set up the button and the icon.
        binding.progressContent.visibility = View.GONE
        updateScanningPath()
        updateCapacity()
        updateScanResultList()
        for (item in viewModel.caches) {
            updateCacheItem(item)
        }
        updateLoading(false)
        updateSelectAll()
    }

    private fun setupViews() {
        initList()
        val tips = getString(R.string.which_items_to_clean)
        val builder = SpannableStringBuilder()
        builder.appendWithSpans(tips, WhichItemsSpan())
        binding.whichItems.text = builder
        binding.whichItems.setOnClickListener {
            if (it.isFastClick()) {
                return@setOnClickListener
            }
            val ctx = it.context
            ctx.startActivity(Intent(ctx, CleanCacheDscActivity::class.java))
        }
        binding.content.let {
            it.clipToOutline = true
            it.outlineProvider = CornerOutlineProvider(SizeUtils.dp2px(30f))
        }
        binding.btnClean.let {
            it.clipToOutline = true
            it.outlineProvider = RoundOutlineProvider(SizeUtils.dp2px(25f))
        }
        binding.btnClean.setOnClickListener {
            if (it.isFastClick()) {
                return@setOnClickListener
            }
            val scanMode = scannerViewModel.scanMode.name
            var totalSize = 0L
            // One pass collects the selected paths and adds their sizes into totalSize.
            val paths = scannerViewModel.selectedFiles.map { info ->
                totalSize += info.size
                info.path
            }
            // files that stay after cleaning
            val ignoredFiles = scannerViewModel.allFiles.filter { info -> !paths.contains(info.path) }.toList()
            // These are the files that remain after cleaning, i.e. every scanned file whose path
            // was not selected.
            scannerViewModel.scanner.updateIgnoredFiles(ignoredFiles)
            val title = if (viewModel.deepClean) {
                getString(R.string.tool_deep_clean)
            } else {
                getString(R.string.function_junk_clean)
            }
            val dialog = CheckFilesDialogFragment.newInstance(title, viewModel.from, paths, totalSize)
            if (viewModel.deepClean) {
                // The size is reported in units of 1024 using integer division, e.g. 5000 gives 4.
                DeepCleanReport.report(31, viewModel.from, totalSize / 1024)
            } else {
                JunkCleanReport.report(31, viewModel.from, totalSize / 1024)
            }
            // Stored before cleaning; isRecentlyCleaned later compares this value with the 102400
            // limit.
            JunkSizeCache.lastJunkSize = scannerViewModel.totalSize(viewModel.caches) - excludedSize()
            scannerViewModel.scanner.setForceScan(false)
            // The dialog is added without a container, using its own toString as the tag.
            childFragmentManager.beginTransaction().add(dialog, dialog.toString()).commit()
            runCatching {
                // The scan is stopped after the dialog has been queued; a failure is only
                // recorded.
                remoteService?.stopScan(scanMode)
            }.onFailure { e ->
                FirebaseCrashlytics.getInstance().recordException(e)
                e.printStackTrace()
            }
        }
        binding.all.setOnClickListener {
            // Passes every cache to the view model; the icon and the button then follow from the
            // selectedChanged flow.
            scannerViewModel.select(*viewModel.caches)
        }
    }

    private fun updateScanProgress() {
        // Rebinds every row, not just the rows that changed.
        adapter.notifyDataSetChanged()
    }

    private fun refreshCleanInfo() {
        updateCapacity()
    }

    private fun repeatSendScanState() {
        // Each pass rebinds every row and then waits 100 ms, until TsLoader() returns false.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Poll the scan progress for as long as the scan is running
                while (scanViewModel.TsLoader()) {
                    updateScanProgress()
                    delay(100)
                }
            }
        }
    }

    /**
     * Tapping text carrying this span does nothing.
     */
    class NoOpClickableSpan: ClickableSpan() {
        override fun onClick(widget: View) {

        }

    }

    /**
     * Captures the same generic type as listType, as a named class.
     */
    class CleanCacheListToken: TypeToken<List<CleanCacheCount>>() {

    }

    private class InitFlowCollector(private val fragment: JunkCleanFragment): FlowCollector<List<FileInfo>> {
        /**
         * Each emission switches to the main thread, rebinds every row and refreshes the capacity;
         * the emitted list itself is not read.
         */
        override suspend fun emit(value: List<FileInfo>) {
            withContext(Dispatchers.Main) {
                fragment.adapter.notifyDataSetChanged()
                fragment.refreshCleanInfo()
            }
        }

    }

    private class CheckNavigateCompleteAction(private val context: Context, private val function: String, private val fragment: JunkCleanFragment, private val criteria: CoroutineScope, private val binder: RequestProcess):
        () -> Unit {
        override fun invoke() {
            // CompleteActivity gets the function title, empty media-type and content extras, a
            // single-function flag, and an origin taken from TryNotifies().
            fragment.startActivity(Intent(context, CompleteActivity::class.java)
                .putExtra("clean_function", function).putExtra("firebase_complete_media_type", "").putExtra(
                    "complete_function_content", "")
                .putExtra("complete_single", true)
                .putExtra("origin_source", fragment.viewModel.TryNotifies()))
            // The success reports sent depend on DirectionAzerbaijani(); each branch sends events
            // 33 and 50, with zero cost time on the second.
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
            try {
                // A failure of this remote call is recorded and does not stop the code below.
                binder.AmharicMapping(functionName)
            } catch (e: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(e)
                e.printStackTrace()
            }
            // The host activity is finished even when the remote call above failed.
            fragment.activity?.finish()
        }

    }

    private fun checkNavigateCompete(context: Context, binder: RequestProcess) {
        lifecycleScope.launch {
            // The block restarts on every resume, and a pause cancels the pending delay, so the
            // dialog is offered again each time the fragment comes back to the front.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                val function = if (viewModel.DirectionAzerbaijani()) {
                    getString(R.string.tool_deep_clean)
                } else {
                    getString(R.string.function_junk_clean)
                }
                // Shown one second after the fragment is resumed.
                delay(1000)
                CheckFilesDialogFragment.DiphthongHelper(childFragmentManager, function,
                    viewModel.TryNotifies(),
                    CheckNavigateCompleteAction(context, function, this@JunkCleanFragment, this, binder)
                )
            }
        }
    }

    private class WhichItemsSpan : UnderlineSpan()

    companion object {
        fun newInstance(): JunkCleanFragment {
            // Arguments are set to an empty bundle; the fragment reads its settings from the
            // shared view models instead.
            val bundle = Bundle()
            val fragment = JunkCleanFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
