/*
 * Shows one registered browser tab in a WebView created in code. onCreate looks up the tab by the
 * tag in its launch intent and adds a WebView carrying that tag to the layout. It then builds the
 * progress controller, subscribes to the tab's title and progress values, and either loads the
 * tab's URL or completes its pending window message. The order matters: observeTab uses
 * progressController from initProgress, and loadContent needs both the tab and the WebView from
 * attachWebView. On destroy the WebView is destroyed and the tab is removed from the manager.
 */
package com.telsavio.telsavio.ad.ui.browser;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.telsavio.telsavio.ad.ui.browser.bean.DeleteHockey;

/**
 * Activity used to render an HTTP URL in a WebView.
 */
public class CommonBrowserActivity extends AppCompatActivity {
    
    public static final String EXTRA_KEY_BROWSER_TAB_TAG = "extra_key_browser_tab_tag";
    
    public DeleteHockey tab;
    public WebView webView;
    public ProgressController progressController;


    /**
     * With no extras or an empty tag, tab and webView stay null and later steps skip their work. A
     * tag with no registered tab still gets a WebView, but tab is null.
     */
    public final void attachWebView() {
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }
        final String tag = getIntent().getExtras().getString(EXTRA_KEY_BROWSER_TAB_TAG, null);
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        tab = BrowserManager.getInstance(this).getTab(tag);
        webView = new WebView(this);
        // The shared chrome client reads this tag to map callbacks from this WebView back to the
        // tab.
        webView.setTag(tag);
        RequestProcess.DeleteHockey(this, webView);
        final FrameLayout container = (FrameLayout) findViewById(com.telsavio.telsavio.SonSubgroups.EntersPromise.web_view_wrapper);
        container.addView(webView);
    }

    public final void observeTab() {
        if (tab == null) {
            return;
        }

        tab.FieldTennis().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable final String text) {
                if (TextUtils.isEmpty(text)) {
                    return;
                }

                setTitle(text);
            }
        });

        tab.RequestProcess().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer value) {
                if (value == null) {
                    return;
                }
                // Each progress value shows the bar again before setting the percent.
                progressController.showProgressBar();
                progressController.setPercent(value);
            }
        });

        tab.BadStrings().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String url) {
                if (TextUtils.isEmpty(url) || tab.DiphthongHelper() == null) return;
                TextUtils.isEmpty(tab.DiphthongHelper().SonSubgroups());
            }
        });
    }

    /**
     * After the tab is removed, another launch with the same tag would find no tab.
     */
    public final void cleanup() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }

        if (tab != null) {
            BrowserManager.getInstance(this).removeTab(tab.TrimmingTurkish());
        }
    }

    /**
     * A non-empty URL wins. Otherwise the tab came from a popup request: setting this WebView on
     * the message's WebViewTransport and sending the message hands the new window's content to
     * this view.
     */
    public final void loadContent() {
        if (tab == null || webView == null) {
            return;
        }

        final String url = tab.SonSubgroups();
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else {
            final Message resultMsg = tab.DeleteHockey();
            if (resultMsg != null) {
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(webView);
                resultMsg.sendToTarget();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null) {
            finish();
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.telsavio.telsavio.SonSubgroups.ExactProlog.common_browser_activity);

        attachWebView();
        initProgress();
        observeTab();
        loadContent();
    }

    @Override
    public void onDestroy() {
        cleanup();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        if (webView != null) {
            webView.onResume();
        }
        super.onResume();
    }

    public final void initProgress() {
        final ProgressBar progressBar = (ProgressBar) findViewById(com.telsavio.telsavio.SonSubgroups.EntersPromise.browser_progress_bar);
        progressController = new ProgressController(progressBar);
    }
}
