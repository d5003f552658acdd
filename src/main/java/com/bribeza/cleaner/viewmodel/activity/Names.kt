package com.bribeza.cleaner.viewmodel.activity

// The clean screens' selection view model under the names the junk and deep clean screens use.
typealias JunkCleanViewModel = CleanSelectionViewModel
typealias DeepCleanViewModel = CleanSelectionViewModel

// The battery screen's activity view model under the name the battery pages use.
typealias DeleteHockey = BatteryViewModel
