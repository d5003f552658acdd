/*
 * Builds one WebChromeClient, shared through BrowserManager, and routes its callbacks to the tab
 * whose tag is stored on the calling WebView. Progress and title updates are posted to that tab's
 * observable values, and popup window requests become new tabs through BrowserManager.openWindow.
 */
package com.telsavio.telsavio.ad.ui.browser;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.telsavio.telsavio.ad.ui.browser.bean.DeleteHockey;

public class ChromeClientHelper {

    public BrowserManager manager = null;
    public WebChromeClient chromeClient = null;

    public ChromeClientHelper(BrowserManager manager) {
        this.manager = manager;
        chromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The WebView's tag is the tab key set by the activity. An unknown or missing tag
                // makes getTab return null, and the update is dropped.
                final DeleteHockey tab = ChromeClientHelper.this.manager.getTab((String)view.getTag());
                if (tab == null) return;
                tab.RequestProcess().postValue(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                final DeleteHockey tab = ChromeClientHelper.this.manager.getTab((String)view.getTag());
                if (tab == null) return;
                tab.FieldTennis().postValue(title);
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // Returning true tells WebView a window will be supplied. The message is completed
                // only later, when the launched activity sets its WebView on the transport and
                // sends it.
                ChromeClientHelper.this.manager.openWindow(resultMsg);
                return true;
            }
        };
    }


    public WebChromeClient getChromeClient() {
        return chromeClient;
    }
}
