/*
 * Gives members of BatViewModel, ToolViewModel and SettingViewModel the names the fragments call,
 * forwarding each one without logic of its own.
 */
package com.bribeza.cleaner.viewmodel.fragment

import com.bribeza.cleaner.repository.data.request.SonSubgroups as FeedbackParams

// The view models' members under the names the fragments write.

fun BatViewModel.DirectionAzerbaijani() = currentCapacity()
fun BatViewModel.batteryPercent() = currentCapacity()
/**
 * Integer division truncates to whole hours: 150 remaining minutes gives 2, while estimatedHours
 * divides by 60f and gives 2.5.
 */
fun BatViewModel.SetsSubtracting() = remainingMinutes() / 60
fun BatViewModel.estimatedHours() = remainingMinutes() / 60f
val BatViewModel.criticalCapacityFlow get() = batteryCapacityFlow

fun ToolViewModel.onCleanClick() = showComingUi()
fun ToolViewModel.BadStrings() = comingUiFlow

/**
 * The setters write straight into the view model's fields.
 */
var SettingViewModel.problemDetail: String
    get() = feedbackContent
    set(value) {
        feedbackContent = value
    }
var SettingViewModel.problemType: String
    get() = feedbackContact
    set(value) {
        feedbackContact = value
    }
fun SettingViewModel.submitFeedback(params: FeedbackParams) = postFeedBackToService(params)
fun SettingViewModel.TryNotifies(params: FeedbackParams) = postFeedBackToService(params)

val BatViewModel.modeBean get() = batMode
