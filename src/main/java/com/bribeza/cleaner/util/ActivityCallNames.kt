package com.bribeza.cleaner.util

import android.view.View

// The fast-click check in the form the deep clean screen calls it.
fun isFastClick(view: View) = view.isFastClick()
