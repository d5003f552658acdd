/*
 * Keeps a process-wide map of browser tabs keyed by string tags and starts the activity that shows
 * each one. openUrl, openUrlWith and openWindow build a DeleteHockey under a fresh tag from
 * nextTag, then openTab stores it and launches an activity with that tag as an intent extra. The
 * activity looks the tab up with getTab and drops it with removeTab when it is destroyed. The
 * WebViewClient and WebChromeClient come from helpers that hold this manager, so their callbacks
 * find tabs the same way.
 */
package com.telsavio.telsavio.ad.ui.browser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.telsavio.telsavio.ad.ui.browser.bean.DeleteHockey;

import java.util.HashMap;
import java.util.Map;

/**
 * Manager helps to open some browser tabs in activity/webview window.
 */
public class BrowserManager {
    
    public static BrowserManager instance;

    public Context context = null;
    public TrimmingTurkish webViewClientProvider = null;
    public ChromeClientHelper chromeClientHelper = null;
    
    public long tabIdCounter = 0L;

    public Map<String, DeleteHockey> tabs = new HashMap<>();

    public BrowserManager(Context context) {
        // Only the application context is kept, so the long-lived singleton holds no activity.
        // Starting activities from a non-activity context is why both launches add
        // FLAG_ACTIVITY_NEW_TASK.
        this.context = context.getApplicationContext();
        webViewClientProvider = new TrimmingTurkish(this);
        chromeClientHelper = new ChromeClientHelper(this);
    }

    public static synchronized BrowserManager getInstance(final Context context) {
        if (instance == null) {
            instance = new BrowserManager(context);
        }
        return instance;
    }
    
    /**
     * Post-increment returns the old value, so the first call gives TAG_0 and the next gives
     * TAG_1.
     */
    public final String nextTag() {
        return "TAG_" + (tabIdCounter++);
    }

    /**
     * The tab is stored before the launch so the new activity can find it by tag. If startActivity
     * throws, the exception is only printed and the tab stays in the map and is still returned. A
     * null class falls back to CommonBrowserActivity.
     */
    public final DeleteHockey openTab(final DeleteHockey tab,final Class jumpActivityClass) {
        if (tab == null) return null;
        tabs.put(tab.TrimmingTurkish(), tab);
        try {
            Intent jumpIntent = new Intent(context,jumpActivityClass != null? jumpActivityClass :CommonBrowserActivity.class);
            jumpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // CommonBrowserActivity's key constant holds the same string, so either target reads
            // this extra.
            jumpIntent.putExtra(JumpGPBrowserActivity.EXTRA_KEY_BROWSER_TAB_TAG, tab.TrimmingTurkish());
            context.startActivity(jumpIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tab;
    }

    public DeleteHockey openUrl(final String url) {
        return openUrlWith(url, null,null);
    }

    /**
     * A null or empty url returns null before any tag is used.
     */
    public DeleteHockey openUrlWith(final String url, final com.telsavio.telsavio.ad.ui.browser.bean.SonSubgroups options,Class<JumpGPBrowserActivity> clazz) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        final String tag = nextTag();
        final DeleteHockey tab = new DeleteHockey();
        tab.ExactProlog(tag);
        tab.DirectionAzerbaijani(url);
        tab.TryNotifies(options);
        return openTab(tab,clazz);
    }

    /**
     * Popup tabs always open in the default CommonBrowserActivity.
     */
    public DeleteHockey openWindow(final Message resultMsg) {
        if (resultMsg == null) {
            return null;
        }
        final String tag = nextTag();
        final DeleteHockey tab = new DeleteHockey();
        tab.ExactProlog(tag);
        tab.EntersPromise(resultMsg);
        return openTab(tab,null);
    }

    public DeleteHockey getTab(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        if (tabs.containsKey(tag)) {
            return tabs.get(tag);
        }
        return null;
    }

    public void removeTab(String tag) {
        if (tabs.containsKey(tag)) {
            tabs.remove(tag);
        }
    }

    public WebViewClient getWebViewClient() {
        return webViewClientProvider.getClient();
    }

    public WebChromeClient getChromeClient() {
        return chromeClientHelper.getChromeClient();
    }

    /**
     * Returns false instead of throwing when starting the activity fails, for example when no app
     * handles the URI.
     */
    public boolean openExternal(final String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
