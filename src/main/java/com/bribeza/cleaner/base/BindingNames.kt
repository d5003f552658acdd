package com.bribeza.cleaner.base

import com.bribeza.cleaner.databinding.ActivitySimpleToolbarBinding

/** The toolbar container's header image (bg) under the names the screens built on it use. */
val ActivitySimpleToolbarBinding.headerImage get() = bg

val ActivitySimpleToolbarBinding.SonSubgroups get() = bg
