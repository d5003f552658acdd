package com.bribeza.cleaner.ui.fragment.function.check

import android.content.Intent
import android.text.SpannableStringBuilder
import com.bribeza.cleaner.databinding.FragmentCoolerCheckBinding
import com.bribeza.cleaner.databinding.FragmentPhoneCheckBinding
import com.bribeza.cleaner.databinding.FragmentVirusCheckBinding
import com.bribeza.cleaner.util.BadStrings
import com.bribeza.cleaner.util.appendWithSpans
import com.bribeza.cleaner.viewmodel.activity.AppManViewModel
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper

// The names the check screens use for members declared elsewhere under their own names.

internal fun EventIntentLiveData.Companion.postEvent(event: EventWrapper<Intent>) = send(event)
internal fun EventIntentLiveData.Companion.post(event: EventWrapper<Intent>) = send(event)
internal fun EventIntentLiveData.Companion.DeleteHockey(event: EventWrapper<Intent>) = send(event)

/** Appends text carrying the given spans (vararg form of appendWithSpans). */
internal fun SpannableStringBuilder.DeleteHockey(text: CharSequence, vararg spans: Any?, flags: Int) =
    appendWithSpans(text, arrayOf(*spans), flags)

internal object AmharicMapping {
    fun DeleteHockey(builder: SpannableStringBuilder, text: CharSequence, spans: Array<out Any?>, flags: Int) =
        builder.appendWithSpans(text, arrayOf(*spans), flags)
}

internal fun BadStrings.TrimmingTurkish() = getMemoryUsage()

internal fun AppManViewModel.DemoHybrid() = getWhiteList()
internal fun AppManViewModel.GenreAdverb() = getAppsIcon()
internal fun AppManViewModel.SetsSubtracting() = appIcon
internal fun AppManViewModel.SharpnessLobe() = isWhiteListLoading
internal fun AppManViewModel.PredictedUnused() = isExceptGameKilling
internal fun AppManViewModel.SeekWindows(funName: String) = killAppsExceptGame(funName)

internal val FragmentPhoneCheckBinding.EntersPromise get() = tvTips
internal val FragmentPhoneCheckBinding.BadStrings get() = tvCpuUsed
internal val FragmentPhoneCheckBinding.TrimmingTurkish_3 get() = lottieOk
internal val FragmentPhoneCheckBinding.RequestProcess get() = lottieStar
internal val FragmentPhoneCheckBinding.FieldTennis get() = tvCheck
internal val FragmentPhoneCheckBinding.DiphthongHelper get() = lottieBig

internal val FragmentVirusCheckBinding.SonSubgroups get() = imgIcon
internal val FragmentVirusCheckBinding.DiphthongHelper get() = lottieCheck
internal val FragmentVirusCheckBinding.FieldTennis get() = tvCheck
internal val FragmentVirusCheckBinding.BadStrings get() = tvCpuUsed
internal val FragmentVirusCheckBinding.EntersPromise get() = tvTips
internal val FragmentVirusCheckBinding.TrimmingTurkish_3 get() = lottieOk
internal val FragmentVirusCheckBinding.RequestProcess get() = lottieStar
internal val FragmentVirusCheckBinding.animationView get() = lottieCheck
internal val FragmentVirusCheckBinding.title get() = tvCheck

internal val FragmentCoolerCheckBinding.ivCircle get() = lottieBig
internal val FragmentCoolerCheckBinding.ivCheckDesIcon get() = lottieOk
internal val FragmentCoolerCheckBinding.topRightDs get() = lottieStar
internal val FragmentCoolerCheckBinding.tvCheckDesTitle get() = tvCheck
internal val FragmentCoolerCheckBinding.tvSubTitle get() = tvTips
internal val FragmentCoolerCheckBinding.tvTitle get() = tvNum

internal fun BadStrings.usageRatio() = getMemoryUsage()
internal fun BadStrings.sizeScale() = getMemTotalGb()

internal val AppManViewModel.flashFlow get() = isWhiteListLoading
internal val AppManViewModel.iconFlow get() = appIcon
internal fun AppManViewModel.startAnimation() = getAppsIcon()

internal val FragmentPhoneCheckBinding.lottieView get() = lottieBig
internal val FragmentPhoneCheckBinding.imageView get() = imgIcon

/** The memory usage percentage read when the check started. */
internal val PhoneCheckFragment.totalMem get() = progressPercent

/** Header text: the value and unit in highlight colour, then the message. */
internal fun PhoneCheckFragment.showResult(value: String = "", unit: String = "", message: String) =
    setHeaderText(v2 = value, v3 = unit, v4 = message)

internal fun PhoneCheckFragment.setResultVisible(visible: Boolean) = updateViews(visible)

/** Whether the result comes from a check already finished in the last five minutes. */
internal fun PhoneCheckFragment.resultTitle() = isCompleted

/** Once the kill has been asked for, the cancel dialog reports it. */
internal var PhoneCheckFragment.isBackVisible: Boolean
    get() = isCanceled
    set(value) {
        isCanceled = value
    }

/** Leaving the scan step switches the animation to optimizing. */
internal var PhoneCheckFragment.isScanning: Boolean
    get() = !isCanceled
    set(value) = updateAnimation(value)

internal var PhoneCheckFragment.killTime: Long
    get() = lastKillTime
    set(value) {
        lastKillTime = value
    }
