/*
 * Maps the names the fragments call onto members of the activity view models, one extension per
 * name, with no logic of their own. Each extension reads or calls its member at the moment of the
 * call. The val extensions have no backing field, so every read reaches the view model's current
 * value. Several names lead to the same member, so they give the same result.
 */
package com.bribeza.cleaner.viewmodel.activity

import com.bribeza.cleaner.model.AppManBean
import com.bribeza.cleaner.repository.util.media.LocalMedia
import com.bribeza.cleaner.util.scanner.AppSpecialCleanCache
import com.bribeza.cleaner.util.scanner.CleanCache
import com.bribeza.cleaner.util.scanner.FileInfo
import com.bribeza.cleaner.util.BatteryInfo

// The view models' members under the names the fragments write.

fun MainViewModel.ElevatedResolving() = stringList
fun MainViewModel.VoltsEncoded() = stringMap
/**
 * Hands the category and its file list to putCache as they are; this wrapper passes the caller's
 * own list object, not a copy.
 */
fun MainViewModel.SharpnessLobe(cleanCache: CleanCache, dataList: MutableList<FileInfo>) = putCache(cleanCache, dataList)
fun MainViewModel.VividCriteria(scanning: Boolean) = updateScanning(scanning)
fun MainViewModel.SiteSubject() = isScanning
fun MainViewModel.LateSafety() = currentPage
fun MainViewModel.ElementCalorie(pageKey: String) = selectPage(pageKey)
fun MainViewModel.AbbreviationSpouse() = currentScanner()
fun MainViewModel.PredictedUnused() = scanMode
fun MainViewModel.ZincLatin() = refreshFilteredFiles()
fun MainViewModel.GenreAdverb(category: CleanCache) = cacheFor(category)
fun MainViewModel.PureInvite() = scanningFlow
fun MainViewModel.DemoHybrid(status: BatteryInfo) = updateBatteryStatus(status)
fun MainViewModel.EnclosingSeparators() = loadReport()
fun MainViewModel.ContributionDynamic() = isHighScore()
fun MainViewModel.LevelUnderage() = reportListFlow
fun MainViewModel.DegreesSmaller() = scoreFlow
fun MainViewModel.EstonianTone() = appIconList
fun MainViewModel.BackIteration() = appRankList
fun MainViewModel.AmharicMapping() = batteryStatus
fun MainViewModel.ExpansionVersion() = installedApps
fun MainViewModel.TsLoader() = useFunctions
fun MainViewModel.ForeverKurdish() = unresolvedCount

/**
 * TryNotifies also exists on PrivacyVaultViewModel. Kotlin picks the one that matches the receiver
 * type, so the same name gives getTempFromCpuOrBat here and mediaFlow there.
 */
fun TempCpuViewModel.TryNotifies() = getTempFromCpuOrBat()
/**
 * ExactProlog and temperature both call readTemperature and give the same reading. ExactProlog on
 * PrivacyVaultSelectViewModel returns currentFolder instead.
 */
fun TempCpuViewModel.ExactProlog() = readTemperature()
fun TempCpuViewModel.temperature() = readTemperature()
fun TempCpuViewModel.DirectionAzerbaijani() = temperatureFlow

fun AppManViewModel.updateSelection(item: AppManBean) = updateSelectItem(item)

/**
 * fileGroups and filesByCache are two names for fileInfoMap, and scene and originSource are two
 * names for from.
 */
val AppSpecialCleanViewModel.fileGroups get() = fileInfoMap
val AppSpecialCleanViewModel.filesByCache get() = fileInfoMap
val AppSpecialCleanViewModel.scene get() = from
val AppSpecialCleanViewModel.originSource get() = from
fun AppSpecialCleanViewModel.refresh() = scan()
fun AppSpecialCleanViewModel.filesFor(cache: AppSpecialCleanCache) = getFiles(cache)

/**
 * files and allFiles read allData, and selected and selectedFiles read selectedData. select and
 * deselect change the selection through addSelectData and removeSelectData.
 */
val AppSpecialCleanItemViewModel.files get() = allData
val AppSpecialCleanItemViewModel.allFiles get() = allData
val AppSpecialCleanItemViewModel.selected get() = selectedData
val AppSpecialCleanItemViewModel.selectedFiles get() = selectedData
val AppSpecialCleanItemViewModel.cacheType get() = cache
val AppSpecialCleanItemViewModel.sourceId get() = from
val AppSpecialCleanItemViewModel.filesFlow get() = dataFlow
fun AppSpecialCleanItemViewModel.selectAll() = selectAllData()
fun AppSpecialCleanItemViewModel.select(item: FileInfo) = addSelectData(item)
fun AppSpecialCleanItemViewModel.deselect(item: FileInfo) = removeSelectData(item)

fun PrivacyVaultViewModel.allMedias() = mediaList
val PrivacyVaultViewModel.from get() = source
fun PrivacyVaultViewModel.TryNotifies() = mediaFlow

val PrivacyVaultSelectViewModel.selectedMedias get() = selectedMedia
val PrivacyVaultSelectViewModel.from get() = source
fun PrivacyVaultSelectViewModel.select(item: LocalMedia) = addSelectMedia(item)
fun PrivacyVaultSelectViewModel.unselect(item: LocalMedia) = removeSelectMedia(item)
fun PrivacyVaultSelectViewModel.currentAlbum() = currentFolder
fun PrivacyVaultSelectViewModel.ExactProlog() = currentFolder
fun PrivacyVaultSelectViewModel.LowercaseRename() = folderFlow
fun PrivacyVaultSelectViewModel.AbbreviationSpouse() = selectedMediaFlow
fun PrivacyVaultSelectViewModel.AmharicMapping() = selectAllMedia()
/**
 * The mediaTypes are spread back into loadMedia's vararg, so each type arrives as its own element.
 * A call with no types passes an empty array.
 */
fun PrivacyVaultSelectViewModel.ExpansionVersion(vararg mediaTypes: Int) = loadMedia(*mediaTypes)

/**
 * currentMedia and currentPath both return currentShowMedia, so they always give the same value.
 */
val PreviewMediaViewModel.currentMedia get() = currentShowMedia
val PreviewMediaViewModel.currentPath get() = currentShowMedia
val PreviewMediaViewModel.selectedMedia get() = selectMediaList
val PreviewMediaViewModel.currentPathFlow get() = currentShowFlow
val PreviewMediaViewModel.selectMediaListFlow get() = selectListFlow
fun PreviewMediaViewModel.removeCurrentItem() = removeCurrentMedia()

fun BatteryOptimizeViewModel.selectionFlow() = getSelectedFlow()
fun BatteryOptimizeViewModel.appsFlow() = getAppsFlow()
fun BatteryOptimizeViewModel.selectedApps() = selectedList
fun BatteryOptimizeViewModel.isSelectedAll() = isAllSelected
fun BatteryOptimizeViewModel.origin() = from
fun BatteryOptimizeViewModel.select(item: AppManBean) = addSelectItem(item)
fun BatteryOptimizeViewModel.deselect(item: AppManBean) = removeSelectItem(item)


