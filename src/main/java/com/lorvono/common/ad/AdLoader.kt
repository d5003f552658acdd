/*
 * Requests an ad for an AdView only when AdIdUtil accepts its unit id; otherwise the call does
 * nothing.
 */
package com.lorvono.common.ad

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.telsavio.telsavio.util.AdIdUtil

object AdLoader{

    fun loadAd(
        adView: AdView
    ){
        if(AdIdUtil.isValidAdUnitId(adView.adUnitId)){
            val request = AdRequest.Builder().build()
            adView.loadAd(request)
        }
    }
}
