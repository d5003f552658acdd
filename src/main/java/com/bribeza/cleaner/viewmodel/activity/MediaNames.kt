package com.bribeza.cleaner.viewmodel.activity

import com.bribeza.cleaner.repository.util.media.LocalMedia
import com.bribeza.cleaner.repository.util.media.LocalMediaFolder

// The names the media view models give the folder's fields and copy.
fun LocalMediaFolder.LowercaseRename() = id
fun LocalMediaFolder.SetsSubtracting() = name
fun LocalMediaFolder.EstonianTone() = path
fun LocalMediaFolder.ExpansionVersion() = count
fun LocalMediaFolder.AbbreviationSpouse() = medias
fun LocalMediaFolder.AmharicMapping(name: String) { this.name = name }
fun LocalMediaFolder.BackIteration(id: Long) { this.id = id }
fun LocalMediaFolder.DirectionAzerbaijani(id: Long, name: String, path: String, count: Int, medias: MutableList<LocalMedia>) =
    copy(id, name, path, count, medias)

// The skeleton screen's calls as PrivacyVaultViewModel writes them.
fun com.bribeza.view.skeleton.StateSwitcher.SonSubgroups(viewState: Int) = show(viewState)
fun com.bribeza.view.skeleton.StateSwitcher.TrimmingTurkish() = isShowing
fun com.bribeza.view.skeleton.StateSwitcher.DeleteHockey() = hide()

// getApplication under the name the view models call it by.
fun <T : android.app.Application> androidx.lifecycle.AndroidViewModel.FieldTennis(): T = getApplication()
