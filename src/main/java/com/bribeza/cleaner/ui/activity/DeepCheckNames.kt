package com.bribeza.cleaner.ui.activity

import com.bribeza.cleaner.databinding.ActivityDeepCheckBinding
import com.bribeza.cleaner.databinding.FragmentCoolerCheckBinding
import com.bribeza.cleaner.databinding.LayoutToolbarCenterTitleBinding
import com.bribeza.cleaner.model.AppManBean
import com.bribeza.cleaner.util.BadStrings
import com.bribeza.cleaner.viewmodel.activity.AppManViewModel
import kotlinx.coroutines.coroutineScope

// The names DeepCheckActivity and its collectors use for its views, rows and view model.

internal val ActivityDeepCheckBinding.lottieView get() = scanLottie
internal val ActivityDeepCheckBinding.cleanButton get() = tvAccelerate
internal val ActivityDeepCheckBinding.selectAllView get() = all
internal val ActivityDeepCheckBinding.titleView get() = title
/** Shown when no app is left to boost. */
internal val ActivityDeepCheckBinding.resultLayout get() = noData
internal val ActivityDeepCheckBinding.scanLayout get() = recyclerView
internal val ActivityDeepCheckBinding.statusText get() = tvLeft
/** The kill overlay shown while the selected apps are stopped. */
internal val ActivityDeepCheckBinding.FieldTennis get() = flKill
internal val ActivityDeepCheckBinding.TryNotifies get() = scanLottie

internal val LayoutToolbarCenterTitleBinding.toolbarDivider get() = desc
internal val LayoutToolbarCenterTitleBinding.backButton get() = back

/** The kill overlay: scanning animation, star and memory line; then result icon, count and footer. */
internal val FragmentCoolerCheckBinding.scanLottie get() = lottieBig
internal val FragmentCoolerCheckBinding.scanIcon get() = lottieStar
internal val FragmentCoolerCheckBinding.memoryText get() = tvTips
internal val FragmentCoolerCheckBinding.resultIcon get() = lottieOk
internal val FragmentCoolerCheckBinding.countText get() = tvNum
internal val FragmentCoolerCheckBinding.resultFooter get() = tvCheck
internal val FragmentCoolerCheckBinding.RequestProcess get() = tvCheck

/** An app row: its size in MB and its check state. */
internal fun AppManBean.size() = appSize
internal fun AppManBean.setChecked(checked: Boolean) {
    isSelect = checked
}
internal val AppManBean.fileSize get() = appSize

/** The deep boost selection and its kill flows. */
internal val AppManViewModel.selectedItems get() = killList
internal fun AppManViewModel.setAction(funName: String) = killAceApp(funName)
internal val AppManViewModel.itemsFlow get() = deepAppList
internal val AppManViewModel.scanningFlow get() = isDeepCleaning
internal val AppManViewModel.tickFlow get() = aceSelectUpdate
internal fun AppManViewModel.CheckInterleaving() = killList
internal fun AppManViewModel.SiteSubject() = killDelay
internal fun AppManViewModel.DegreesSmaller() = isKillingAces
internal fun AppManViewModel.ExpansionVersion() = isDeepCleaning

/** The list has finished loading when the flow reports true; no scan is left to stop. */
internal fun AppManViewModel.cancelScan() = Unit

/** Memory figures for the freed-memory estimate. */
internal val BadStrings.DeleteHockey get() = this
internal fun BadStrings.TrimmingTurkish() = getMemoryUsage()
internal fun BadStrings.RequestProcess() = getMemTotalGb()

/** The accessors ScanResultCollector and ProgressCollector use. */
internal fun DeepCheckActivity.ProviderChecker() = viewModel
internal fun DeepCheckActivity.NotifyLicense() = binding
internal fun DeepCheckActivity.GamesAbs(count: Int) = setSelectedCount(count)
internal fun DeepCheckActivity.HumidityAmpere(scanning: Boolean) = showContent(scanning)
internal fun DeepCheckActivity.RadiiCaptures(inertSize: String = "", inertUnit: String = "", inertDes: String) =
    setMemoryText(amount = inertSize, unit = inertUnit, suffix = inertDes)
internal fun DeepCheckActivity.ResultingExpose(cleanSize: String) = openCompletePage(cleanSize)

/** Loads the apps to boost. */
internal fun collectInitData(activity: DeepCheckActivity) = activity.viewModel.getDeepBoostList()

/** The screen's six collectors, one coroutine each. */
internal suspend fun collectFlow1(activity: DeepCheckActivity) = activity.collectItems()
internal suspend fun collectFlow2(activity: DeepCheckActivity) = activity.collectScanning()
internal suspend fun collectFlow3(activity: DeepCheckActivity) = activity.collectProgressTicks()
internal suspend fun collectFlow4(activity: DeepCheckActivity) = coroutineScope { activity.collectProgress(this) }
internal suspend fun collectFlow5(activity: DeepCheckActivity) = activity.collectScanResult()
internal suspend fun collectFlow6(activity: DeepCheckActivity) = collectDeepCheck(activity)

/** The deep boost reports with the amounts the screen counts. */
internal fun com.bribeza.cleaner.repository.util.report.Report.reportCount(action: Int, duration: Long, tag: String, totalAmount: Int) =
    reportCount(action, duration, tag, totalAmount.toLong())

internal fun com.bribeza.cleaner.repository.util.report.ReportHelper.report(action: Int, column: String, value: Long) =
    com.bribeza.cleaner.repository.util.report.DeepBoostReport.report(action, enter = column, totalAmount = value)
