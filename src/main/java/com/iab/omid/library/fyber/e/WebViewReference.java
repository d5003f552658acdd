/*
 * Weak reference to a WebView, so holding it does not keep the WebView from being collected.
 */
package com.iab.omid.library.fyber.e;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebViewReference extends WeakReference<WebView>
{
    public WebViewReference(WebView webView) {
        super(webView);
    }
}
