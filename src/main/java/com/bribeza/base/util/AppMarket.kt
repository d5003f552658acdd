/*
 * Builds a store intent for packageName and starts it, falling back from the market scheme to the
 * store's web page; if neither resolves, the failure is only printed and nothing opens.
 */
package com.bribeza.base.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens an app's store page: the market app when one answers, else the store's web page.
 */
object AppMarket {

    fun open(context: Context?, packageName: String) {
        context ?: return
        // NEW_TASK lets a context that is not an Activity, such as the application, start the
        // screen.
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(market)
        } catch (e: ActivityNotFoundException) {
            try {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }
}
