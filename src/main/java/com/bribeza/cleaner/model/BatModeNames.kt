package com.bribeza.cleaner.model

// The battery mode dialog's names: its rows are title/value items (ExactProlog), and it reads the
// mode's settings under these names.


val BatModeBean.screenTimeout get() = screentimeout

val BatModeBean.touchVibration get() = touchvibration

val BatModeBean.touchSound get() = touchsound

val BatModeBean.mobileData get() = mobiledata
