package com.bribeza.cleaner.datatower

// The interstitial report under the names the screens show ads through.
typealias DataTower = InterstitialReport
typealias DeleteHockey = InterstitialReport
