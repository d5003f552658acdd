package com.bribeza.cleaner.ui.fragment.main

/** The permission list adapter under the name the permission manager screen uses. */
typealias ZincLatin = PerAdapter
