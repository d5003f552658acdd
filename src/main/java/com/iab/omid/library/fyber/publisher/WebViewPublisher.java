/*
 * Takes a WebView from the caller, turns JavaScript on if it is off, and passes the WebView to the
 * inherited DiphthongHelper; a null WebView skips the settings check.
 */
package com.iab.omid.library.fyber.publisher;

import android.annotation.SuppressLint;
import android.webkit.WebView;

public class WebViewPublisher extends AdSessionStatePublisher {
   @SuppressLint({"SetJavaScriptEnabled"})
   public WebViewPublisher(WebView webView) {
      if (webView != null && !webView.getSettings().getJavaScriptEnabled()) {
         webView.getSettings().setJavaScriptEnabled(true);
      }

      DiphthongHelper(webView);
   }
}
