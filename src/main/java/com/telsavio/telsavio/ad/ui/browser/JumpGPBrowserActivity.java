/*
 * Shows a registered browser tab in a WebView under a toolbar, and also watches the tab's URL
 * value, handing Play Store links to another component before closing. onCreate sets the status
 * bar color and content view, then runs setupToolbar, attachWebView, initProgress, observeTab and
 * loadContent in that order. The observers use progressController, and loading needs the tab and
 * the WebView. onDestroy destroys the WebView and removes the tab from BrowserManager's map.
 */
package com.telsavio.telsavio.ad.ui.browser;

import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import com.telsavio.telsavio.ad.ui.browser.bean.DeleteHockey;

/**
 * Activity used to render an HTTP URL in a WebView.
 */
public class JumpGPBrowserActivity extends AppCompatActivity {

    public static final String TAG = "JumpGPBrowserActivity";

    /**
     * BrowserManager.openTab writes the extra with this constant whichever activity it launches.
     */
    public static final String EXTRA_KEY_BROWSER_TAB_TAG = "extra_key_browser_tab_tag";

    public DeleteHockey tab;
    public WebView webView;
    public ProgressController progressController;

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
        Window window = getWindow();
        // The color comes from the resource id returned by
        // com.telsavio.telsavio.init.DeleteHockey.DeleteHockey(). The content view is set next so
        // the toolbar view exists for setupToolbar.
        window.setStatusBarColor(getResources().getColor(com.telsavio.telsavio.init.DeleteHockey.DeleteHockey()));
        setContentView(com.telsavio.telsavio.SonSubgroups.ExactProlog.common_browser_activity);

        setupToolbar();
        attachWebView();
        initProgress();
        observeTab();
        loadContent();
    }

    @Override
    public void onDestroy() {
        destroyWebView();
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

    public final void setupToolbar() {
        final Toolbar toolbar = (Toolbar) findViewById(com.telsavio.telsavio.SonSubgroups.EntersPromise.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar just passed to setSupportActionBar. The
        // navigation click finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public final void attachWebView() {
        // An empty tag leaves tab and webView null, so observeTab and loadContent do nothing.
        final String tag = getIntent().getExtras().getString(EXTRA_KEY_BROWSER_TAB_TAG, null);
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        tab = BrowserManager.getInstance(JumpGPBrowserActivity.this).getTab(tag);
        webView = new WebView(JumpGPBrowserActivity.this);
        // The shared chrome client reads this tag to find the tab for progress and title updates.
        webView.setTag(tag);
        RequestProcess.DeleteHockey(JumpGPBrowserActivity.this, webView);
        final FrameLayout container = (FrameLayout) findViewById(com.telsavio.telsavio.SonSubgroups.EntersPromise.web_view_wrapper);
        container.addView(webView);
    }

    public final void initProgress() {
        final ProgressBar progressBar = (ProgressBar) findViewById(com.telsavio.telsavio.SonSubgroups.EntersPromise.browser_progress_bar);
        progressController = new ProgressController(progressBar);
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
                progressController.showProgressBar();
                progressController.setPercent(value);
            }
        });

        tab.BadStrings().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String url) {
                Uri u = Uri.parse(url);
                if(u != null && u.getScheme() != null && u.getHost() != null){
                    // Play Store links are handed off and this browser closes
                    if(u.getScheme().equals("market") || u.getHost().startsWith("play.google.com")){
                        com.telsavio.telsavio.util.TrimmingTurkish.BadStrings(JumpGPBrowserActivity.this,url);
                        JumpGPBrowserActivity.this.finish();
                        return;
                    }
                    new StringBuilder("WebViewActivity loading url: ").append(url);
                }else {
                    new StringBuilder("url = ").append(url).append(", uri = ").append(u);
                }
            }
        });
    }

    /**
     * A non-empty URL loads directly. Otherwise the tab's popup message gets this WebView through
     * its WebViewTransport and is sent, completing the window request that ChromeClientHelper
     * accepted.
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

    /**
     * Called from onDestroy. After the tab is removed, a later launch with the same tag gets a
     * null tab.
     */
    public final void destroyWebView() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }

        if (tab != null) {
            BrowserManager.getInstance(JumpGPBrowserActivity.this).removeTab(tab.TrimmingTurkish());
        }
    }
}
