package com.bribeza.cleaner.repository.util

/** The name ReportUtils gives the bundle helpers. */
typealias BundleUtils = DeleteHockey
