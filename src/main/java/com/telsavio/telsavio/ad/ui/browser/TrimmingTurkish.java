/*
 * Supplies a WebViewClient that takes over every navigation in its WebView. Both overloads return
 * true, so the WebView does not load the URL itself; instead the URL is posted to the URL stream
 * of the tab that BrowserManager returns for the view's tag.
 */
package com.telsavio.telsavio.ad.ui.browser;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class TrimmingTurkish {
  public BrowserManager manager;

  public WebViewClient client;

  public TrimmingTurkish(BrowserManager manager){
    this.manager = manager;
    client = new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url){
        handleUrl(view,url);
        return true;
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        handleUrl(view,url);
        return true;
      }

    };
  }

  public final void handleUrl(WebView view,String url){
    // The view's tag must be a String, or the cast throws; a tag with no matching tab drops the
    // URL.
    com.telsavio.telsavio.ad.ui.browser.bean.DeleteHockey subject = manager.getTab((String) view.getTag());
    if (subject!=null) {
      // postValue delivers on the main thread, and if several URLs are posted before delivery,
      // observers see only the last one.
      subject.BadStrings().postValue( url);
    }
  }

  public WebViewClient getClient() {
    return client;
  }
}
