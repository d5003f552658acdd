package com.bribeza.cleaner.viewmodel.activity

// The clean screens' selection view model under the names the junk and deep clean screens use.
typealias JunkCleanViewModel = CleanSelectionViewModel
typealias DeepCleanViewModel = CleanSelectionViewModel

// The battery screen's activity view model under the name the battery pages use.
typealias DeleteHockey = BatteryViewModel

// The name the clean screens set the scan mode by (the property's setter).
fun FileScannerViewModel.setScanMode(scanMode: com.bribeza.cleaner.util.scanner.ScanMode) {
    this.scanMode = scanMode
}
