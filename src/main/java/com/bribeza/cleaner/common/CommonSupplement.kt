/*
 * Runs the app's start-up configuration. setup takes an activity's application, runs
 * initBaseConfig, then initializes ads; setupApp runs only initBaseConfig. initBaseConfig
 * configures the base and HTTP layers, calls into the auth manager, starts a background coroutine
 * for install and device work, then calls the FCM helper on the calling thread without waiting for
 * that coroutine.
 */
package com.bribeza.cleaner.common

import android.app.Activity
import android.app.Application

import com.lorvono.common.ad.AdInitializer as SetsSubtracting
import com.video.cleaner.R
import com.bribeza.base.app.BaseConfig
import com.bribeza.base.app.FieldTennis
import com.bribeza.base.auth.DiphthongHelper
import com.bribeza.base.auth.SetsSubtracting
import com.bribeza.repository.http.core.EntersPromise
import com.bribeza.base.auth.BaseAuthManager
import com.bribeza.cleaner.CleanerApplication
import com.bribeza.cleaner.component.service.fcm.FCMTokenHelper
import com.bribeza.cleaner.repository.constants.BadStrings
import com.bribeza.cleaner.repository.data.cache.DiphthongHelper
import com.bribeza.cleaner.repository.data.cache.SonSubgroups
import com.bribeza.repository.http.core.AuthConfig as FieldTennis

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object CommonSupplement {

    const val TEST_HOME_LAUNCH_ACTION = "test.intent.launch.home.action"
    const val HOME_ACTIVITY_LAUNCH_SRC = "home_activity_launch_src"
    const val HOME_REQUEST_CODE = 1001
    fun setup(activity: Activity) {
        val application = activity.application;
        initBaseConfig(application)
        SetsSubtracting.initAds(application)
    }

    fun initBaseConfig(application: Application) {
        // -Dcleaner.host=<base URL> points every app host at that server (the server replacement).
        val host = System.getProperty("cleaner.host")
        BaseConfig.FieldTennis(
            "gp", "V4GNQUH8k/QEx/Vlxf17oA==",
            R.raw.zzxy, false
        )
        FieldTennis.EntersPromise(
            "j2AboEBQEJIvxl",
            host ?: BadStrings.fetchCleanUrl(),
            "",
            R.raw.xcleaner,
            host ?: BadStrings.fetchApiUrl(),
            "YrK^WwSkZ*NfLUG",
            R.raw.xcleaner_common
        )
        BaseAuthManager.DiphthongHelper().SetsSubtracting()
        // The block runs on the IO dispatcher in the application scope, so initBaseConfig returns
        // before these calls finish and their order relative to the FCM call below is not fixed.
        CleanerApplication.appScope.launch(Dispatchers.IO)
        {
            com.bribeza.base.installl.DeleteHockey.DeleteHockey()
            com.bribeza.base.installl.DeleteHockey.SonSubgroups(application)

            com.bribeza.repository.http.util.DeviceInfo.requestAdvertisingId(
                application,
                null
            )

            DiphthongHelper.CheckInterleaving(ArrayList())
            SonSubgroups.PureInvite()
            SonSubgroups.LateSafety(0L)
            DiphthongHelper.SonSubgroups()
        }

        // Runs synchronously on the caller's thread, usually before the coroutine above has done
        // its work.
        FCMTokenHelper.SonSubgroups()
    }
    fun setupApp(application: Application) {
        initBaseConfig(application)
    }

}
