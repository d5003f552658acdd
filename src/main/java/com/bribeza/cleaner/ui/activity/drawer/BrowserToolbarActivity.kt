/*
 * Shows a web page in a WebView under a toolbar, with the title and URL passed in as Intent extras
 * by the companion's start function. initViews configures the WebView, attaching a chrome client
 * that drives a progress bar, and then loads the URL. The chrome client is detached again when the
 * lifecycle reaches onDestroy. Back presses are handled by the base class first, and only when the
 * title matches a given string resource do they also run report calls and an ad call.
 */
package com.bribeza.cleaner.ui.activity.drawer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.video.cleaner.R
import com.bribeza.cleaner.base.SimpleToolbarSingleActivity
import com.bribeza.cleaner.databinding.ActivityBrowserBinding
import com.bribeza.cleaner.datatower.InterstitialReport as DataTower
import com.bribeza.cleaner.repository.data.cache.SonSubgroups
import com.bribeza.cleaner.repository.data.model.ResultFun
import com.bribeza.cleaner.repository.util.report.LowercaseRename
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BrowserToolbarActivity :
    SimpleToolbarSingleActivity(R.layout.activity_browser) {

    companion object Launcher {
        const val URL_KEY = "browser_url"
        const val TITLE_KEY = "browser_title"

        /**
         * Builds the intent with title and URL extras and adds origin_source only when from is
         * non-empty. Any exception from building or starting the intent is caught and its stack
         * trace printed, so callers never see a launch failure.
         */
        fun start(
            context: Context, title: String, url: String, from: String = ""
        ) {
            runCatching {
                Intent(context, BrowserToolbarActivity::class.java).also {
                    it.putExtra(TITLE_KEY, title)
                    it.putExtra(URL_KEY, url)
                    if (!TextUtils.isEmpty(from)) {
                        it.putExtra("origin_source", from)
                    }
                }.let {
                    context.startActivity(it)
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    inner class WebChromeClientImpl : WebChromeClient() {

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // The work runs on the main dispatcher because it touches views, and the block runs
            // while the activity is at least CREATED.
            lifecycleScope.launch(Dispatchers.Main) {
                this@BrowserToolbarActivity.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    // At 100 the bar is hidden; any other value, such as 40, becomes the bar's
                    // progress.
                    if (newProgress == 100) {
                        binding.progressBar.visibility = View.GONE
                    } else {
                        binding.progressBar.progress = newProgress
                    }
                }
            }
        }
    }

    private val binding: ActivityBrowserBinding by viewBinding(
        createMethod = CreateMethod.BIND
    )

    /**
     * Missing extras fall back to an empty string, so the title, URL and origin source are never
     * null.
     */
    private val pageTitle by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra(TITLE_KEY)?:""
    }

    private val pageUrl by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra(URL_KEY)?:""
    }

    private val originSource by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra("origin_source") ?: ""
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // setupWebView must run before loadPage so the chrome client is already attached when
        // loading starts reporting progress.
        setupWebView()
        loadPage()
    }

    // Intentionally does nothing.
    override fun setupListeners() { }

    override fun provideTitle(): CharSequence = pageTitle

    private fun loadPage() {
        // With an empty URL nothing is loaded and the WebView stays blank.
        if (TextUtils.isEmpty(pageUrl)) {
            return
        }
        with(binding) {
            webView.loadUrl(pageUrl)
        }
    }

    // Configures the WebView and its WebChromeClient
    private fun setupWebView() {
        setTitle(pageTitle)

        with(binding.webView) {
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            isVerticalScrollBarEnabled = true
            isHorizontalScrollBarEnabled = false
            webChromeClient = WebChromeClientImpl()
        }
        // Clearing the chrome client on destroy stops it from calling back into this activity once
        // the activity is gone.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                binding.webView.webChromeClient = null
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Only for the title matching the tool_app_wifi string do the calls below run; super has
        // already handled the back press either way.
        if (pageTitle != getString(R.string.tool_app_wifi)) {
            return
        }
        SonSubgroups.DeleteHockey(ResultFun.NET_SPEED.name)
        //data tracker
        LowercaseRename.SonSubgroups("st_end", originSource)
        //data tower
        DataTower.showAd(this, "ad_scenes_network_speed_quit_page")
    }
}
