/*
 * Gives the sensitive-permission screens short names for their binders, the PerInfoBean,
 * PerTitleBean, PerAppBean and ByAppBean fields, SensitivePerViewModel calls and the fragment, row
 * and dialog bindings. The binder functions build a new adapter on each call, while the other
 * entries forward to one member. Selection reaches the view model as a list index, and the app
 * whose dialog is open goes in through setCurrentApp and comes back out through getCurrentApp as
 * groupInfo.
 */
package com.bribeza.cleaner.ui.fragment.function.per

import androidx.recyclerview.widget.RecyclerView
import com.bribeza.cleaner.databinding.DialogFragmentByAppBinding
import com.bribeza.cleaner.databinding.DialogFragmentByPerBinding
import com.bribeza.cleaner.databinding.FragmentSensitivePermissionBinding
import com.bribeza.cleaner.databinding.RvItemPerAppViewBinding
import com.bribeza.cleaner.databinding.RvItemPerTitleBinding
import com.bribeza.cleaner.databinding.RvItemSensitiveContentViewBinding
import com.bribeza.cleaner.model.ByAppBean
import com.bribeza.cleaner.model.PerAppBean
import com.bribeza.cleaner.model.PerInfoBean
import com.bribeza.cleaner.model.PerTitleBean
import com.bribeza.cleaner.viewmodel.activity.SensitivePerViewModel
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter

// The names the sensitive-permission screens use for members declared elsewhere under their own names.

/** Section header binder. */
internal fun ExactProlog() = PerTitleAdapter()
/**
 * HeaderBinder and ExactProlog each return a new PerTitleAdapter, so two calls give two separate
 * binder instances.
 */
internal fun HeaderBinder() = PerTitleAdapter()

/** App row binder of the by-app list. */
internal fun EntersPromise(viewModel: SensitivePerViewModel) = PerAppAdapter(viewModel)

/** Permission row binder of one app's dialog. */
internal fun PermissionItemBinder(packageName: String) = TrimmingTurkish(packageName)

/**
 * Returns the MultiTypeAdapter the delegate is attached to.
 */
internal fun <T, VH : RecyclerView.ViewHolder> ItemViewDelegate<T, VH>.DeleteHockey() = adapter
internal fun MultiTypeAdapter.BadStrings() = items

internal fun PerInfoBean.TryNotifies() = perTitle
internal fun PerInfoBean.DirectionAzerbaijani() = perInfo
internal fun PerInfoBean.EntersPromise() = appNum
internal fun PerInfoBean.BadStrings() = appList

internal fun PerTitleBean.EntersPromise() = title
/**
 * BadStrings reads isRisk, the flag a title row is drawn from.
 */
internal fun PerTitleBean.BadStrings() = isRisk

internal fun PerAppBean.FieldTennis() = appDrawableIcon
internal fun PerAppBean.BadStrings() = appName
internal fun PerAppBean.EntersPromise() = packageName

/**
 * ExactProlog and icon both read appIcon, and LowercaseRename and title both read appName.
 */
internal fun ByAppBean.ExactProlog() = appIcon
internal fun ByAppBean.LowercaseRename() = appName
internal fun ByAppBean.BackIteration() = perNum
internal val ByAppBean.icon get() = appIcon
internal val ByAppBean.title get() = appName
internal val ByAppBean.key get() = packageName
/**
 * sensitivePermissions and normalPermissions are the two separate permission name lists of one
 * app.
 */
internal val ByAppBean.sensitivePermissions get() = sensitivePerNameList
internal val ByAppBean.normalPermissions get() = normalPerNameList

/**
 * AmharicMapping and BackIteration pass a list index to selectOnePer and selectOneApp; the index
 * is not checked here.
 */
internal fun SensitivePerViewModel.AmharicMapping(index: Int) = selectOnePer(index)
internal fun SensitivePerViewModel.BackIteration(index: Int) = selectOneApp(index)
internal fun SensitivePerViewModel.AbbreviationSpouse() = perSelection
internal fun SensitivePerViewModel.LowercaseRename() = appSelection
internal fun SensitivePerViewModel.EntersPromise() = permissionItems
internal fun SensitivePerViewModel.BadStrings() = appList
/**
 * ZincLatin stores the apps with setPerApps, and SetsSubtracting reads them through getPerApps.
 */
internal fun SensitivePerViewModel.ZincLatin(apps: List<PerAppBean>) = setPerApps(apps)
internal fun SensitivePerViewModel.SerializedGames(app: ByAppBean) = setCurrentApp(app)
internal fun SensitivePerViewModel.SetsSubtracting() = getPerApps()
/**
 * groupInfo calls getCurrentApp, while SerializedGames passes an app to setCurrentApp.
 */
internal val SensitivePerViewModel.groupInfo get() = getCurrentApp()

/**
 * On this fragment SonSubgroups is appRecyclerView, while on the by-permission dialog the same
 * name is btnClose.
 */
internal val FragmentSensitivePermissionBinding.RequestProcess get() = sensitiveRecyclerView
internal val FragmentSensitivePermissionBinding.SonSubgroups get() = appRecyclerView
internal val FragmentSensitivePermissionBinding.TryNotifies get() = tvSelectPer
internal val FragmentSensitivePermissionBinding.DirectionAzerbaijani get() = tvSelectApp
internal val FragmentSensitivePermissionBinding.DiphthongHelper get() = imgSelectPerLeft
internal val FragmentSensitivePermissionBinding.TrimmingTurkish_3 get() = imgSelectPerRight

internal val RvItemSensitiveContentViewBinding.DiphthongHelper get() = tvContent
internal val RvItemSensitiveContentViewBinding.TrimmingTurkish_3 get() = tvInfo
internal val RvItemPerTitleBinding.DiphthongHelper get() = title
internal val RvItemPerAppViewBinding.TrimmingTurkish_3 get() = tvContent

/**
 * The by-app dialog uses readable names; the by-permission dialog reaches perTitle, btnClose and
 * rvApp as DiphthongHelper, SonSubgroups and TrimmingTurkish_3.
 */
internal val DialogFragmentByAppBinding.recycler get() = rvPer
internal val DialogFragmentByAppBinding.closeView get() = btnClose
internal val DialogFragmentByAppBinding.icon get() = imgIcon
internal val DialogFragmentByAppBinding.title get() = appName
internal val DialogFragmentByPerBinding.DiphthongHelper get() = perTitle
internal val DialogFragmentByPerBinding.SonSubgroups get() = btnClose
internal val DialogFragmentByPerBinding.TrimmingTurkish_3 get() = rvApp
