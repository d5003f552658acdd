/*
 * Wraps report objects in small caller-facing objects whose methods pass their arguments straight
 * through, renaming a parameter where the target names it differently. No wrapper keeps state or
 * needs its calls in any order. Several wrappers share one target: EventLogger, EventTracker,
 * ClickReport and FeatureReport all reach CallbackReport.report. A change to a target's signature
 * therefore touches every wrapper listed for it. Defaults declared here fill in what callers may
 * omit before the target sees the call.
 */
package com.bribeza.cleaner.repository.util.report

import android.content.Context
import android.os.Bundle

/*
 * The names the screens give the reports: each forwards to the report that sends its event.
 */

/** "cleaner_*" callback events (CallbackReport). */
object EventLogger {
    /**
     * Both methods send the same string to the same report and differ only in name.
     */
    fun logEvent(action: String) = CallbackReport.report(action)
    fun log(action: String) = CallbackReport.report(action)
}

object EventTracker {
    fun track(action: String) = CallbackReport.report(action)
}

object ClickReport {
    fun logClick(action: String) = CallbackReport.report(action)
}

object FeatureReport {
    fun logFeature(action: String) = CallbackReport.report(action)
}

/** e_action events with an entrance (LowercaseRename). */
object ActionReporter {
    fun report(action: String, entrance: String) = LowercaseRename.report(action, entrance)
}

object SuccessReporter {
    /**
     * When category is omitted it is the empty string, and the target still receives all three
     * arguments.
     */
    fun report(action: String, entrance: String, category: String = "") =
        LowercaseRename.report(action, entrance, category)
}

object Analytics {
    fun logEvent(action: String, entrance: String, category: String = "", label: String = "") =
        LowercaseRename.report(action, entrance, category, label)
}

/** The UAC events, logged as given (ReportUtils). */
object UacReporter {
    /**
     * Both methods hand context, event name and bundle to ReportUtils.logEvent unchanged.
     */
    fun report(context: Context, event: String, params: Bundle) = ReportUtils.logEvent(context, event, params)
    fun logEvent(context: Context, event: String, params: Bundle) = ReportUtils.logEvent(context, event, params)
}

/**
 * This object and BatterySaverReporter reach RequestProcess.report with the same four positions.
 * Only the parameter names differ: type and origin here, sub and cid there.
 */
object ProcessReporter {
    fun report(action: Int, type: String = "", duration: Long = 0, origin: String) =
        RequestProcess.report(action, type, duration, origin)
}

object BatterySaverReporter {
    fun report(action: Int, sub: String = "", duration: Long = 0, cid: String) =
        RequestProcess.report(action, sub, duration, cid)
}

object LargeFilesReporter {
    fun report(action: Int, from: String) = FileManagerReport.report(action, from)
}

object FileReporter {
    fun report(action: Int, from: String, mediaType: String = "") = FileManagerReport.report(action, from, mediaType)
}

object ReportManager {
    fun report(action: Int, from: String, mediaType: String = "", totalAmount: Long = 0L) =
        FileManagerReport.report(action, from, mediaType, totalAmount)

    /**
     * Temperature, ram and retl go by position to VividCriteria.report, not to FileManagerReport.
     */
    fun reportCpuTemp(temperature: Int, ram: Int, retl: Int) = VividCriteria.report(temperature, ram, retl)
}

object EventReporter {
    /**
     * size is sent as totalAmount and duration is sent by name, and mediaType is left to the
     * target's default. For example, report(3, size = 2048) sends action 3, from "", totalAmount
     * 2048 and duration 0.
     */
    fun report(action: Int, from: String = "", size: Long = 0L, duration: Long = 0L) =
        FileManagerReport.report(action, from, totalAmount = size, duration = duration)

    /**
     * This overload is chosen by its String first parameter, so report("x", 5L) resolves here,
     * while an Int first argument selects the overload above.
     */
    fun report(type: String, duration: Long) = TempBoostReport.report(type, duration)
}

object TimeReporter {
    fun report(type: String, duration: Long) = TempBoostReport.report(type, duration)
}

object PrivacyReporter {
    fun report(action: Int, from: String) = VaultReport.report(action, from)
}

object OperateReport {
    fun statsOperate(action: Int, from: String) = VaultReport.report(action, from)
}

object BackReporter {
    fun report(action: Int, from: String) = GrandnieceIssuer.report(action, from)
}

/**
 * The origin or from value is passed by name as enter, and the target report's remaining
 * parameters keep their defaults.
 */
object AppManageReporter {
    fun report(action: Int, origin: String) = AppManagerReport.report(action, enter = origin)
}

object AccelerationReporter {
    fun report(action: Int, origin: String) = DeepBoostReport.report(action, enter = origin)
}

object DeepBoostReporter {
    fun report(action: Int, from: String) = DeepBoostReport.report(action, enter = from)
}

object Report {
    /**
     * tag has no default while duration defaults to 0. reportCount adds totalAmount as a fourth
     * argument.
     */
    fun report(action: Int, duration: Long = 0L, tag: String) = DeepBoostReport.report(action, duration, tag)
    fun reportCount(action: Int, duration: Long, tag: String, totalAmount: Long) =
        DeepBoostReport.report(action, duration, tag, totalAmount)
}

object YoutubeCleanReporter {
    fun report(action: Int, origin: String, pkg: String) = DirectCleanReport.report(action, origin, pkg)
}

object ToolCleanReporter {
    fun report(action: Int, entrance: String, appName: String, fileType: String = "") =
        DirectCleanReport.report(action, entrance, appName, fileType)
}

object EventReport {
    fun report(action: Int, entrance: String, appName: String, fileType: String = "") =
        DirectCleanReport.report(action, entrance, appName, fileType)
}

object BatteryUsageReporter {
    fun report(action: Int) = BatteryReport.report(action)
}

object FunctionCodeReporter {
    fun report(action: Int) = BatteryReport.report(action)
}

object BatteryModeReporter {
    fun report(action: Int) = BatteryModeReport.report(action)
}

object ClickReporter {
    fun report(action: Int) = BatteryModeReport.report(action)
}

object SensitiveReporter {
    /**
     * Calls reportSensitive, not report, and names origin as entrance.
     */
    fun report(action: Int, origin: String) = PermissionReport.reportSensitive(action, entrance = origin)
}

object BoostResultReporter {
    fun report(optimized: Float, available: Float) = BoostEfficiencyReport.report(optimized, available)
}

object PageReporter {
    /**
     * Forwards its five arguments in order, and funType defaults to the empty string.
     */
    fun report(action: Int, type: String, isSpecial: Boolean, funType: String = "", cid: String) =
        TsLoader.report(action, type, isSpecial, funType, cid)

    /** A page event under its own name, with the page's parameters. */
    fun report(event: String, params: android.os.Bundle) =
        ReportUtils.logEvent(com.bribeza.base.app.BaseApplication.getContext(), event, params)
}

object WidgetReport {
    /**
     * from may be null and is passed on as enter; type and size default to empty strings.
     */
    fun report(action: Int, type: String = "", size: String = "", from: String? = null) =
        PriorRhythm.report(action, type, size, enter = from)
}

object QuickToolReport {
    fun report(action: Int) = SerializedGames.report(action)
}

/** Notification, deep-boost and direct-clean events, and failed kills. */
object ReportHelper {
    /**
     * The three overloads are told apart by their parameter lists. (Int, String, Boolean) reaches
     * LateSafety.DeleteHockey, (Int, String) reaches DeepBoostReport with column as enter, and
     * (Int, String, String, String) reaches DirectCleanReport, where fileType has no default here.
     */
    fun report(action: Int, name: String, permanent: Boolean) = LateSafety.DeleteHockey(action, name, permanent)
    fun report(action: Int, column: String) = DeepBoostReport.report(action, enter = column)
    fun report(action: Int, entrance: String, appName: String, fileType: String) =
        DirectCleanReport.report(action, entrance, appName, fileType)

    /**
     * app, process and functionName go in that order to KillProcessReport.report.
     */
    fun reportKillFail(app: String, process: String, functionName: String) =
        KillProcessReport.report(app, process, functionName)
}
