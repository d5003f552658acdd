/*
 * Makes a text span open the privacy policy page in BrowserToolbarActivity when tapped, and draws
 * it in a fixed color. The fragment supplies only the title string.
 */
package com.bribeza.cleaner.ui.fragment.main

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.video.cleaner.R
import com.bribeza.cleaner.repository.constants.SonSubgroups
import com.bribeza.cleaner.repository.data.cache.FieldTennis
import com.bribeza.cleaner.ui.activity.drawer.BrowserToolbarActivity

/**
 * ClickableSpan subclass holding a reference to the owning
 * [SimpleMainFragment] for navigation / context access.
 */
class PrivacyPolicySpan(
    private val context: Context,
    private val fragment: SimpleMainFragment,
) : ClickableSpan() {

    override fun onClick(view: View) {
        FieldTennis.GenreAdverb()
        // The third argument is read from SonSubgroups.DeleteHockey.SonSubgroups() at each click.
        BrowserToolbarActivity.start(
            context,
            fragment.getString(R.string.privacy_policy),
            SonSubgroups.DeleteHockey.SonSubgroups()
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        // Because super is not called, the span does not get ClickableSpan's default underline;
        // only the text color changes.
        ds.color = ContextCompat.getColor(context, R.color.color_2667F9)
    }
}
