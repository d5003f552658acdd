/*
 * Builds one "ud_similar_img_info" event per call. The action code and the entrance string always
 * go into a Bundle, and an amount or a duration is added only for the action codes that use it.
 * The bundle is then handed to ExactProlog.DeleteHockey_4.SonSubgroups.
 */
package com.bribeza.cleaner.repository.util.report

import android.os.Bundle
import com.bribeza.base.app.BaseApplication

object GrandnieceIssuer {
    fun report(action: Int, from:String, duration:Long = 0L, totalAmount:Long = 0L) {
        val bundle = Bundle()

        bundle.putInt("simg_action", action)
        // Only action 41 carries the amount. For example, report(41, "x", totalAmount = 5) stores
        // 5 under "simg_total_amount".
        if(action == 41) {
            bundle.putLong("simg_total_amount", totalAmount)
        }
        // Actions 30, 33 and 60 carry the duration instead. For any other code both optional
        // arguments are dropped.
        if (action == 30 || action == 33 || action == 60) {
            bundle.putLong("simg_duration", duration)
        }
        bundle.putString("entrance", from)
        ExactProlog.DeleteHockey_4.SonSubgroups(BaseApplication.DirectoriesCoder.DeleteHockey(), "ud_similar_img_info", bundle)
    }

    object Action {
        const val ACTION_10 = 10
        const val ACTION_20 = 20
        const val ACTION_30 = 30
        const val ACTION_31 = 31
        const val ACTION_32 = 32
        const val ACTION_33 = 33
        const val ACTION_40 = 40
        const val ACTION_41 = 41
        const val ACTION_42 = 42
        const val ACTION_50 = 50
        const val ACTION_60 = 60
    }

    // The names the callers use
    fun DeleteHockey(action: Int, from:String, duration:Long = 0L, totalAmount:Long = 0L) = report(action, from, duration, totalAmount)
    /**
     * This alias has the same defaults as report and forwards all four arguments unchanged.
     */
    fun SonSubgroups(action: Int, from:String, duration:Long = 0L, totalAmount:Long = 0L) = report(action, from, duration, totalAmount)
}
