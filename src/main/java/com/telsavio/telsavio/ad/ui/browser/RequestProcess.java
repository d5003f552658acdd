package com.telsavio.telsavio.ad.ui.browser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Sets up the WebView of a browser activity: JavaScript, storage, pages fitted to the screen,
 * multiple windows, and the shared clients of BrowserManager that report title, progress, links
 * and new windows to the view's tab.
 */
public class RequestProcess {

    @SuppressLint("SetJavaScriptEnabled")
    public static void DeleteHockey(Activity activity, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        BrowserManager manager = BrowserManager.getInstance(activity);
        webView.setWebViewClient(manager.getWebViewClient());
        webView.setWebChromeClient(manager.getChromeClient());
    }
}
