/*
 * Holds AdMob application and ad unit ids, choosing either the test-mode value or the configured
 * value by testMode. Every id is computed once, when its object is first initialized. testMode
 * must therefore be set before AdConfig or any nested UnitSet object is first accessed, and later
 * changes do not affect ids already computed.
 */
package com.lorvono.common.ad

import com.lorvono.common.R
import com.bribeza.base.app.BaseApplication

object AdConfig{
    var testMode = false

    /**
     * With testMode false, this reads a string resource through BaseApplication.appContext during
     * AdConfig initialization, so that context must already be available.
     */
    val appId =
        if (testMode) "ca-app-pub-3940256099942544~12345" else
            BaseApplication.appContext.getString(R.string.app_admob_pub_id)

    object UnitSetOne{

        val idA = if(testMode) "ca-app-pub-3940256099942544/6300978111" else "YOUR_AD_UNIT_ID_1"
        val idB = if(testMode) "ca-app-pub-3940256099942544/6300978111" else "YOUR_AD_UNIT_ID_2"
        val idC = if(testMode) "ca-app-pub-3940256099942544/6300978111" else "YOUR_AD_UNIT_ID_3"

    }
    object UnitSetTwo{

        val idA = if(testMode) "ca-app-pub-3940256099942544/1033173712" else "YOUR_AD_UNIT_ID_4"
        val idB = if(testMode) "ca-app-pub-3940256099942544/1033173712" else "YOUR_AD_UNIT_ID_5"
        val idC = if(testMode) "ca-app-pub-3940256099942544/1033173712" else "YOUR_AD_UNIT_ID_6"

    }
    object UnitSetThree{

        val idA = if(testMode) "ca-app-pub-3940256099942544/2247696110" else "YOUR_AD_UNIT_ID_7"
        val idB = if(testMode) "ca-app-pub-3940256099942544/2247696110" else "YOUR_AD_UNIT_ID_8"
        val idC = if(testMode) "ca-app-pub-3940256099942544/2247696110" else "YOUR_AD_UNIT_ID_9"

    }
    object UnitSetFour{ //----草稿单元id，未配置完成--------

        val idA = if(testMode) "ca-app-pub-3940256099942544/5224354917" else ""
        val idB = if(testMode) "ca-app-pub-3940256099942544/5224354917" else ""
        val idC = if(testMode) "ca-app-pub-3940256099942544/5224354917" else ""

    }

    /**
     * Unlike the other sets, these ids are var, so they can be reassigned after initialization.
     */
    object UnitSetFive{

        var idA = if(testMode) "ca-app-pub-3940256099942544/3419835294" else "YOUR_AD_UNIT_ID_10"
        var idB = if(testMode) "ca-app-pub-3940256099942544/3419835294" else "YOUR_AD_UNIT_ID_11"
        var idC = if(testMode) "ca-app-pub-3940256099942544/3419835294" else "YOUR_AD_UNIT_ID_12"

    }

}
