package com.bribeza.cleaner.util.notify

// The names callers give the notification helper and the tap-intent builder.
typealias NotifyHelper = DiphthongHelper
typealias SonSubgroups = NotifyJump
typealias NotifyIntents = NotifyJump
typealias NotifyIntentFactory = NotifyJump
typealias NotificationIntents = NotifyJump
