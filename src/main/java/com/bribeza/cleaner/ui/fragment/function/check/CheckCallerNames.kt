/*
 * Maps the names the check, battery mode and deep boost screens call onto members of view models,
 * view bindings, models, fragments and utilities declared elsewhere. Most entries are one-line
 * extensions that forward to a single member, so the behaviour lives with that member and these
 * names hold no state of their own. Extensions resolve statically by receiver type, so one name
 * such as EntersPromise or FieldTennis reaches a different field on each check binding. Many
 * members have two or more names here, so a change to a member reaches the callers of every one of
 * its aliases.
 */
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
/**
 * post and DeleteHockey hand the same EventWrapper to send exactly as postEvent does, so the three
 * are interchangeable.
 */
internal fun EventIntentLiveData.Companion.post(event: EventWrapper<Intent>) = send(event)
internal fun EventIntentLiveData.Companion.DeleteHockey(event: EventWrapper<Intent>) = send(event)

/** Appends text carrying the given spans (vararg form of appendWithSpans). */
internal fun SpannableStringBuilder.DeleteHockey(text: CharSequence, vararg spans: Any?, flags: Int) =
    appendWithSpans(text, arrayOf(*spans), flags)

/**
 * A stateless object, so callers can reach the span append as AmharicMapping.DeleteHockey instead
 * of as an extension on the builder.
 */
internal object AmharicMapping {
    // The spread copies the out-projected spans into a new Array<Any?> for appendWithSpans; text
    // and flags pass through unchanged.
    fun DeleteHockey(builder: SpannableStringBuilder, text: CharSequence, spans: Array<out Any?>, flags: Int) =
        builder.appendWithSpans(text, arrayOf(*spans), flags)
}

/**
 * Calls getMemoryUsage, the same member that usageRatio below calls.
 */
internal fun BadStrings.TrimmingTurkish() = getMemoryUsage()

internal fun AppManViewModel.DemoHybrid() = getWhiteList()
/**
 * GenreAdverb, SetsSubtracting and SharpnessLobe reach the same members as startAnimation,
 * iconFlow and flashFlow further down.
 */
internal fun AppManViewModel.GenreAdverb() = getAppsIcon()
internal fun AppManViewModel.SetsSubtracting() = appIcon
internal fun AppManViewModel.SharpnessLobe() = isWhiteListLoading
internal fun AppManViewModel.PredictedUnused() = isExceptGameKilling
internal fun AppManViewModel.SeekWindows(funName: String) = killAppsExceptGame(funName)

/**
 * On the phone and virus check bindings the same names pick the same fields: EntersPromise is
 * tvTips, BadStrings is tvCpuUsed, FieldTennis is tvCheck.
 */
internal val FragmentPhoneCheckBinding.EntersPromise get() = tvTips
internal val FragmentPhoneCheckBinding.BadStrings get() = tvCpuUsed
internal val FragmentPhoneCheckBinding.TrimmingTurkish_3 get() = lottieOk
internal val FragmentPhoneCheckBinding.RequestProcess get() = lottieStar
internal val FragmentPhoneCheckBinding.FieldTennis get() = tvCheck
/**
 * DiphthongHelper and lottieView below both return lottieBig.
 */
internal val FragmentPhoneCheckBinding.DiphthongHelper get() = lottieBig

internal val FragmentVirusCheckBinding.SonSubgroups get() = imgIcon
/**
 * DiphthongHelper and animationView both return lottieCheck, and FieldTennis and title both return
 * tvCheck, so either name drives the same view.
 */
internal val FragmentVirusCheckBinding.DiphthongHelper get() = lottieCheck
internal val FragmentVirusCheckBinding.FieldTennis get() = tvCheck
internal val FragmentVirusCheckBinding.BadStrings get() = tvCpuUsed
internal val FragmentVirusCheckBinding.EntersPromise get() = tvTips
internal val FragmentVirusCheckBinding.TrimmingTurkish_3 get() = lottieOk
internal val FragmentVirusCheckBinding.RequestProcess get() = lottieStar
internal val FragmentVirusCheckBinding.animationView get() = lottieCheck
internal val FragmentVirusCheckBinding.title get() = tvCheck

/**
 * ivCircle, ivCheckDesIcon and topRightDs return the cooler layout's lottie views, so callers get
 * whatever type the binding declares for lottieBig, lottieOk and lottieStar.
 */
internal val FragmentCoolerCheckBinding.ivCircle get() = lottieBig
internal val FragmentCoolerCheckBinding.ivCheckDesIcon get() = lottieOk
internal val FragmentCoolerCheckBinding.topRightDs get() = lottieStar
internal val FragmentCoolerCheckBinding.tvCheckDesTitle get() = tvCheck
internal val FragmentCoolerCheckBinding.tvSubTitle get() = tvTips
/**
 * tvTitle reads the tvNum view, while tvSubTitle above reads tvTips.
 */
internal val FragmentCoolerCheckBinding.tvTitle get() = tvNum

internal fun BadStrings.usageRatio() = getMemoryUsage()
/**
 * sizeScale reads getMemTotalGb, a different member from the usage figure that usageRatio gives.
 */
internal fun BadStrings.sizeScale() = getMemTotalGb()

/**
 * flashFlow and iconFlow are properties over isWhiteListLoading and appIcon, read again on each
 * access.
 */
internal val AppManViewModel.flashFlow get() = isWhiteListLoading
internal val AppManViewModel.iconFlow get() = appIcon
internal fun AppManViewModel.startAnimation() = getAppsIcon()

/**
 * lottieView repeats DiphthongHelper (lottieBig); imageView reaches imgIcon, which the other phone
 * check names leave out.
 */
internal val FragmentPhoneCheckBinding.lottieView get() = lottieBig
internal val FragmentPhoneCheckBinding.imageView get() = imgIcon

/** The memory usage percentage read when the check started. */
internal val PhoneCheckFragment.totalMem get() = progressPercent

/** Header text: the value and unit in highlight colour, then the message. */
internal fun PhoneCheckFragment.showResult(value: String = "", unit: String = "", message: String) =
    setHeaderText(v2 = value, v3 = unit, v4 = message)

/**
 * Passes visible straight to updateViews; the fragment decides what it shows or hides.
 */
internal fun PhoneCheckFragment.setResultVisible(visible: Boolean) = updateViews(visible)

/** Whether the result comes from a check already finished in the last five minutes. */
internal fun PhoneCheckFragment.resultTitle() = isCompleted

/** Once the kill has been asked for, the cancel dialog reports it. */
internal var PhoneCheckFragment.isBackVisible: Boolean
    get() = isCanceled
    set(value) {
        // Writing isBackVisible sets isCanceled itself, so the getter of isScanning below then
        // reads the opposite of the value written here.
        isCanceled = value
    }

/** Leaving the scan step switches the animation to optimizing. */
internal var PhoneCheckFragment.isScanning: Boolean
    get() = !isCanceled
    set(value) = updateAnimation(value)

/**
 * Reads and writes lastKillTime directly; the extension keeps no copy of its own.
 */
internal var PhoneCheckFragment.killTime: Long
    get() = lastKillTime
    set(value) {
        lastKillTime = value
    }

/**
 * title and SetsSubtracting both read name, and background and LowercaseRename both read imgL.
 */
internal val com.bribeza.cleaner.model.BadStrings.title get() = name
internal val com.bribeza.cleaner.model.BadStrings.background get() = imgL
internal fun com.bribeza.cleaner.model.BadStrings.SetsSubtracting() = name
internal fun com.bribeza.cleaner.model.BadStrings.LowercaseRename() = imgL
internal fun com.bribeza.cleaner.model.BadStrings.AbbreviationSpouse() = sub
internal fun com.bribeza.cleaner.model.BadStrings.ExactProlog() = funname

/**
 * navigate and TrimmingTurkish below pass the same three arguments to navigateCleanFunction in the
 * same order.
 */
internal fun com.bribeza.cleaner.util.NavigateUtils.navigate(context: android.content.Context, label: String, from: String) =
    navigateCleanFunction(context, label, from)
internal fun com.bribeza.cleaner.util.NavigateUtils.TrimmingTurkish(context: android.content.Context, label: String, from: String) =
    navigateCleanFunction(context, label, from)

/**
 * The AppManBean names give two routes to each field: ExactProlog and summary read appName,
 * EstonianTone and duration read useTime, and AbbreviationSpouse, VoltsEncoded and isSelected read
 * or write isSelect.
 */
internal fun com.bribeza.cleaner.model.AppManBean.TryNotifies() = icon
internal fun com.bribeza.cleaner.model.AppManBean.ExactProlog() = appName
internal fun com.bribeza.cleaner.model.AppManBean.AbbreviationSpouse() = isSelect
internal fun com.bribeza.cleaner.model.AppManBean.EstonianTone() = useTime
internal fun com.bribeza.cleaner.model.AppManBean.VoltsEncoded(select: Boolean) {
    isSelect = select
}
internal val com.bribeza.cleaner.model.AppManBean.summary get() = appName
internal val com.bribeza.cleaner.model.AppManBean.duration get() = useTime
internal var com.bribeza.cleaner.model.AppManBean.isSelected: Boolean
    get() = isSelect
    set(value) {
        // Writing isSelected and calling VoltsEncoded both set isSelect, so AbbreviationSpouse
        // reads back whichever one wrote last.
        isSelect = value
    }

/**
 * ControlHolding and changeSelect call two different view model methods, updateSelectAceRankItem
 * and updateSelectAceItem; they are not aliases of one another.
 */
internal fun AppManViewModel.ControlHolding(bean: com.bribeza.cleaner.model.AppManBean) = updateSelectAceRankItem(bean)
internal fun AppManViewModel.changeSelect(bean: com.bribeza.cleaner.model.AppManBean) = updateSelectAceItem(bean)

/**
 * TrimmingTurkish_3 and checkBox both return imgSelect on the deep check row.
 */
internal val com.bribeza.cleaner.databinding.RvItemDeepCheckBinding.TrimmingTurkish_3 get() = imgSelect
internal val com.bribeza.cleaner.databinding.RvItemDeepCheckBinding.icon get() = appIcon
internal val com.bribeza.cleaner.databinding.RvItemDeepCheckBinding.nameText get() = tvName
internal val com.bribeza.cleaner.databinding.RvItemDeepCheckBinding.checkBox get() = imgSelect
internal val com.bribeza.cleaner.databinding.RvItemBatRankBinding.icon get() = appIcon
internal val com.bribeza.cleaner.databinding.RvItemBatRankBinding.title get() = tvName
internal val com.bribeza.cleaner.databinding.RvItemBatRankBinding.time get() = tvTime
/**
 * Here DiphthongHelper and SonSubgroups return title and progress, but on RvItemToolBTitleBinding
 * SonSubgroups is textView, since each receiver type resolves its own extension.
 */
internal val com.bribeza.cleaner.databinding.RvItemDeepTitleBinding.DiphthongHelper get() = title
internal val com.bribeza.cleaner.databinding.RvItemDeepTitleBinding.SonSubgroups get() = progress
internal val com.bribeza.cleaner.databinding.RvItemToolBTitleBinding.SonSubgroups get() = textView
internal val com.bribeza.cleaner.databinding.RvItemBatModeBinding.tvTitle get() = tvName
internal val com.bribeza.cleaner.databinding.RvItemBatModeBinding.ivCheck get() = imgSelect
internal val com.bribeza.cleaner.databinding.RvItemBatModeBinding.tvContent get() = content
/**
 * On the bat info row DiphthongHelper is the tvName view and TrimmingTurkish_3 the tvValue view.
 */
internal val com.bribeza.cleaner.databinding.RvItemBatInfooBinding.DiphthongHelper get() = tvName
internal val com.bribeza.cleaner.databinding.RvItemBatInfooBinding.TrimmingTurkish_3 get() = tvValue

/**
 * EntersPromise and title both read name; FieldTennis reads isSelected.
 */
internal fun com.bribeza.cleaner.model.SonSubgroups.EntersPromise() = name
internal fun com.bribeza.cleaner.model.SonSubgroups.FieldTennis() = isSelected
internal val com.bribeza.cleaner.model.SonSubgroups.title get() = name
/**
 * ExactProlog here is the model type in com.bribeza.cleaner.model, not an extension name;
 * RequestProcess and FieldTennis read its title and value.
 */
internal fun com.bribeza.cleaner.model.ExactProlog.RequestProcess() = title
internal fun com.bribeza.cleaner.model.ExactProlog.FieldTennis() = value

/** The mode picked in the list; applyMode then emits it. */
internal fun com.bribeza.cleaner.viewmodel.fragment.BatViewModel.selectMode(mode: String) {
    // selectMode and GenreAdverb both assign modeName, which EstonianTone reads back.
    modeName = mode
}
/**
 * applyMode passes the mode string to selectBatMode, a separate call from storing modeName.
 */
internal fun com.bribeza.cleaner.viewmodel.fragment.BatViewModel.applyMode(mode: String) = selectBatMode(mode)

internal val com.bribeza.cleaner.databinding.FragmentBatModeBinding.recyclerView get() = rvBatMode

/** The power-mode list binder under the name BatModeFragment registers it with. */
internal fun TrimmingTurkish(viewModel: com.bribeza.cleaner.viewmodel.fragment.BatViewModel, from: String) =
    BatModeAdapter(viewModel, from)

/**
 * DirectionAzerbaijani writes isSelected, the field FieldTennis reads.
 */
internal fun com.bribeza.cleaner.model.SonSubgroups.DirectionAzerbaijani(selected: Boolean) {
    isSelected = selected
}
/**
 * Reads isChecked, not the isSelected that DirectionAzerbaijani writes.
 */
internal fun com.bribeza.cleaner.model.SonSubgroups.BadStrings() = isChecked

internal fun com.bribeza.cleaner.viewmodel.fragment.BatViewModel.GenreAdverb(mode: String) {
    modeName = mode
}
internal fun com.bribeza.cleaner.viewmodel.fragment.BatViewModel.EstonianTone() = modeName
/**
 * AbbreviationSpouse hands back modeFlow itself, so callers collect the view model's own flow.
 */
internal fun com.bribeza.cleaner.viewmodel.fragment.BatViewModel.AbbreviationSpouse() = modeFlow
/**
 * Takes a whole BatModeBean rather than a mode name and passes it to assignBatMode.
 */
internal fun com.bribeza.cleaner.viewmodel.fragment.BatViewModel.AmharicMapping(mode: com.bribeza.cleaner.model.BatModeBean) =
    assignBatMode(mode)

// The binders under the names CompleteActivity, DeepCheckActivity and BatModeDialogFragment register them with.
typealias FunctionBinder = BackIteration
/**
 * A typealias is the same type as its target, not a subtype, so a binder registered under either
 * name behaves identically, and renaming a target class means changing its alias here too.
 */
typealias NewStyleFunctionBinder = EstonianTone
typealias AppItemBinder = DeepCheckAdapter
typealias CheckItemBinder = DeleteHockey

// The system settings the battery modes read and write (util.AbbreviationSpouse).
internal fun com.bribeza.cleaner.util.AbbreviationSpouse.TrimmingTurkish() = getScreenBrightness()
/**
 * TrimmingTurkish and FieldTennis read the current brightness and screen-off timeout;
 * EntersPromise and TryNotifies below write them.
 */
internal fun com.bribeza.cleaner.util.AbbreviationSpouse.FieldTennis() = getScreenOffTimeout()
/** The framework's maximum brightness setting; 255 where the framework has none. */
internal fun com.bribeza.cleaner.util.AbbreviationSpouse.SonSubgroups() =
    getMaximumBrightnessResourceId().let { if (it == 0) 255 else com.bribeza.base.app.BaseApplication.get().resources.getInteger(it) }
/** The framework's minimum brightness setting; 1 where the framework has none. */
internal fun com.bribeza.cleaner.util.AbbreviationSpouse.DiphthongHelper() =
    getMinimumBrightnessResourceId().let { if (it == 0) 1 else com.bribeza.base.app.BaseApplication.get().resources.getInteger(it) }
/**
 * TryNotifies, DirectionAzerbaijani and EntersPromise write the timeout, brightness mode and
 * brightness as given; no clamp to the SonSubgroups and DiphthongHelper bounds happens here.
 */
internal fun com.bribeza.cleaner.util.AbbreviationSpouse.TryNotifies(timeout: Int) = setScreenOffTimeout(timeout)
internal fun com.bribeza.cleaner.util.AbbreviationSpouse.DirectionAzerbaijani(mode: Int) = setScreenBrightnessMode(mode)
internal fun com.bribeza.cleaner.util.AbbreviationSpouse.EntersPromise(brightness: Int) = setScreenBrightness(brightness)
