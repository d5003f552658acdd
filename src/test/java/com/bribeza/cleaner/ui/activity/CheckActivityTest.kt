/*
 * Checks the phone-boost check page on a tall xxhdpi screen. It first starts the app from its
 * launcher, then opens the check page by intent and polls until the native ad in its container has
 * a headline. It also checks that the body and call-to-action are filled and the container is
 * visible.
 */
package com.bribeza.cleaner.ui.activity

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Phone boost's check page on a tall screen (first boost): the native ad of its scene shows in its container. */
@RunWith(AppRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CheckActivityTest {
    @Test
    fun showsTheNativeAdOfItsScene() {
        val app = RuntimeEnvironment.getApplication()
        TestHost.launch(TestHost.launcher(), 6)
        val check = TestHost.launch(Intent(app, CheckActivity::class.java)
            .putExtra("clean_function", app.getString(R.string.function_phone_boost))) as CheckActivity
        val ad = check.findViewById<ViewGroup>(R.id.fl_ad_native_container)
        // An absent view reads as an empty string rather than a crash, so the poll keeps waiting
        // until the ad's layout is in place.
        fun text(id: Int) = ad.findViewById<TextView>(id)?.text?.toString().orEmpty()
        assertTrue(TestHost.waitFor { text(R.id.ad_headline).isNotEmpty() })
        assertTrue(text(R.id.ad_body).isNotEmpty())
        assertTrue(text(R.id.ad_call_to_action).isNotEmpty())
        assertEquals(android.view.View.VISIBLE, ad.visibility)
    }
}
