package com.lorvono.common.ad

import com.lorvono.common.R
import com.bribeza.base.app.BaseApplication

object DiphthongHelper{
    var testMode = false

    /**
     * Evaluated once when AdConfig is first initialized; later changes to testMode do not update
     * it.
     */
    val appId =
        if (testMode) "ca-app-pub-3940256099942544~12345" else
            BaseApplication.appContext.getString(R.string.app_admob_pub_id)

    /**
     * Ids read testMode once, when this object is first accessed, and never again afterwards.
     */
    object SonSubgroups{
        @JvmField val DeleteHockey = this

        @get:JvmName("DeleteHockey") val idA = if(testMode) "ca-app-pub-3940256099942544/6300978111" else "YOUR_AD_UNIT_ID_1"
        @get:JvmName("DiphthongHelper") val idB = if(testMode) "ca-app-pub-3940256099942544/6300978111" else "YOUR_AD_UNIT_ID_2"
        @get:JvmName("SonSubgroups") val idC = if(testMode) "ca-app-pub-3940256099942544/6300978111" else "YOUR_AD_UNIT_ID_3"

    }
    object DiphthongHelper_2{
        @JvmField val DeleteHockey = this

        @get:JvmName("DeleteHockey") val idA = if(testMode) "ca-app-pub-3940256099942544/1033173712" else "YOUR_AD_UNIT_ID_4"
        @get:JvmName("DiphthongHelper") val idB = if(testMode) "ca-app-pub-3940256099942544/1033173712" else "YOUR_AD_UNIT_ID_5"
        @get:JvmName("SonSubgroups") val idC = if(testMode) "ca-app-pub-3940256099942544/1033173712" else "YOUR_AD_UNIT_ID_6"

    }
    object TrimmingTurkish{
        @JvmField val DeleteHockey = this

        @get:JvmName("DeleteHockey") val idA = if(testMode) "ca-app-pub-3940256099942544/2247696110" else "YOUR_AD_UNIT_ID_7"
        @get:JvmName("DiphthongHelper") val idB = if(testMode) "ca-app-pub-3940256099942544/2247696110" else "YOUR_AD_UNIT_ID_8"
        @get:JvmName("SonSubgroups") val idC = if(testMode) "ca-app-pub-3940256099942544/2247696110" else "YOUR_AD_UNIT_ID_9"

    }
    object UnitSetFour{ //----草稿单元id，未配置完成--------

        val idA = if(testMode) "ca-app-pub-3940256099942544/5224354917" else ""
        val idB = if(testMode) "ca-app-pub-3940256099942544/5224354917" else ""
        val idC = if(testMode) "ca-app-pub-3940256099942544/5224354917" else ""

    }

    /**
     * Unlike the other sets, these ids are var and can be replaced at runtime.
     */
    object DeleteHockey{
        @JvmField val DeleteHockey = this

        @get:JvmName("DeleteHockey") var idA = if(testMode) "ca-app-pub-3940256099942544/3419835294" else "YOUR_AD_UNIT_ID_10"
        @get:JvmName("DiphthongHelper") var idB = if(testMode) "ca-app-pub-3940256099942544/3419835294" else "YOUR_AD_UNIT_ID_11"
        @get:JvmName("SonSubgroups") var idC = if(testMode) "ca-app-pub-3940256099942544/3419835294" else "YOUR_AD_UNIT_ID_12"

    }

}
