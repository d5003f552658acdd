package com.bribeza.base.base

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The web view the app's browser screen shows its pages in; the screen sets its clients.
 */
open class BaseWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : WebView(context, attrs)
