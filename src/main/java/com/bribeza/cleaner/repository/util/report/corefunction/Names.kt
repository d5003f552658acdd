package com.bribeza.cleaner.repository.util.report.corefunction

/** The names the callers give the core-function reports. */
typealias DeleteHockey = CleanReport

typealias SonSubgroups = DeepCleanReport

typealias CoreFunctionReport = CleanReport

typealias CoreFunctionReporter = CleanReport

typealias JunkCleanReporter = CleanReport

typealias DeepCleanReporter = DeepCleanReport

typealias JunkCleanReport = CleanReport
