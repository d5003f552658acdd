package com.bribeza.cleaner.ui.activity

import com.bribeza.adapter.ItemAdapter
import com.bribeza.cleaner.databinding.ActivityBatteryRankBinding
import com.bribeza.cleaner.databinding.FragmentCoolerCheckBinding
import com.bribeza.cleaner.databinding.LayoutToolbarCenterTitleBinding
import com.bribeza.cleaner.model.AppManBean
import com.bribeza.cleaner.viewmodel.activity.AppManViewModel

// The names BatRankActivity and its collectors use for its views, rows and view model.

internal val ActivityBatteryRankBinding.RequestProcess get() = bottomSpace
internal val ActivityBatteryRankBinding.AbbreviationSpouse get() = tvOptimize
internal val ActivityBatteryRankBinding.DirectionAzerbaijani get() = recyclerView
internal val ActivityBatteryRankBinding.EntersPromise get() = noData
internal val ActivityBatteryRankBinding.SonSubgroups get() = all
/** The kill overlay shown while the selected apps are stopped. */
internal val ActivityBatteryRankBinding.optimizedLayout get() = flKill

/** The toolbar's right icon, hidden on this screen. */
internal val LayoutToolbarCenterTitleBinding.RequestProcess get() = desc

/** The kill overlay: a loading group and an optimizing group. */
internal val FragmentCoolerCheckBinding.TrimmingTurkish_3 get() = lottieOk
internal val FragmentCoolerCheckBinding.DiphthongHelper get() = lottieStar
internal val FragmentCoolerCheckBinding.SonSubgroups get() = lottieBig
internal val FragmentCoolerCheckBinding.tvStatus get() = tvCheck

/** An app row: checked state, name and foreground time. */
internal fun AppManBean.VoltsEncoded(checked: Boolean) {
    isSelect = checked
}
internal fun AppManBean.LowercaseRename() {
    isSelect = true
}
internal fun AppManBean.ExactProlog() = appName
internal fun AppManBean.EstonianTone() = useTime

internal val ItemAdapter.data get() = items

/** The battery rank selection, loads and kill flows. */
internal fun AppManViewModel.TsLoader() = rankKillList
internal val AppManViewModel.items get() = rankKillList
internal fun AppManViewModel.AuthorizationExpanding(funName: String) = killRankAceApp(funName)
internal fun AppManViewModel.AmharicMapping() = rankAppList
internal fun AppManViewModel.SharpnessLobe() = isWhiteListLoading
internal fun AppManViewModel.EstonianTone() = getAppListForRank()
internal fun AppManViewModel.ElementCalorie() = initUsageStatsManager()
internal fun AppManViewModel.ElevatedResolving() = getRankApp()
internal fun AppManViewModel.DemoHybrid() = getWhiteList()
internal fun AppManViewModel.stateFlow() = aceRankSelectUpdate
internal fun AppManViewModel.batteryFlow() = isRankKilling

/** The screen's four collectors, one coroutine each, and its list load and release. */
internal suspend fun BatRankActivity.loadFlowOne() = collectList()
internal suspend fun BatRankActivity.loadFlowTwo() = collectOptimize()
internal suspend fun BatRankActivity.loadFlowThree() = collectStateFlow()
internal suspend fun BatRankActivity.loadFlowFour() = collectBatteryFlow()
internal suspend fun BatRankActivity.loadBatteryData() = delayedRefresh()
internal fun BatRankActivity.releaseBatteryData() = cancelAnimation()
