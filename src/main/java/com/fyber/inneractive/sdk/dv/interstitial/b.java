/*
 * Loads a Google Mobile Ads interstitial and shows it, linking Google's load and full-screen
 * callbacks to the surrounding flow. a(AdRequest, d) stores the listener in g and starts
 * InterstitialAd.load with callback k. On success k stores the ad in i, calls f() and then the
 * listener's d(). On failure it calls the listener's f() and reports the error message with the
 * spot id through handler.c.a. a(a_2, Activity) shows the ad only when i is set, after attaching
 * l_2, which forwards dismissal and display to j.
 */
package com.fyber.inneractive.sdk.dv.interstitial;

import android.app.Activity;

import androidx.annotation.NineAccount;

import com.fyber.inneractive.sdk.config.global.s;
import com.fyber.inneractive.sdk.config.z;
import com.fyber.inneractive.sdk.dv.d;
import com.fyber.inneractive.sdk.dv.f;
import com.fyber.inneractive.sdk.flow.j;
import com.fyber.inneractive.sdk.util.l;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class b extends com.fyber.inneractive.sdk.a_2<InterstitialAd> {

    public b(z spot, s unitConfig, f baseAdAdapterListener) {
        super(spot, unitConfig, baseAdAdapterListener);
    }

    @Override
    public boolean d() {
        return true;
    }

    @Override
    public void a(AdRequest req, d listener) {
        g = listener;
        // Loading is asynchronous and the result arrives in k, which reads g, so g is assigned
        // before the load starts.
        InterstitialAd.load(l.a, "FyberInterstitial", req, k);
    }

    @Override
    public void a(a_2 handler, Activity context) {
        j = handler;
        if (i != null) {
            ((InterstitialAd) i).setFullScreenContentCallback(l_2);

            ((InterstitialAd) i).show(context);
        }
    }


    @Override
    public boolean e() {
        return i!= null;
    }

    public final FullScreenContentCallback l_2 = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {

            if (j != null) {
                j.i();
            }
        }

        @Override
        public void onAdShowedFullScreenContent() {
            if (j != null) {
                j.v();
            }
        }
    };

    public final InterstitialAdLoadCallback k = new InterstitialAdLoadCallback() {
        @Override
        public void onAdFailedToLoad(@NineAccount LoadAdError error) {
            // Both load callbacks do nothing unless a(AdRequest, d) has stored a listener in g.
            if (g != null) {
                ((com.fyber.inneractive.sdk.dv.b) g).f();
                String spotId = null;

                if (a != null) {
                    spotId = a.getSpotId();
                }
                j flow = b.this;
                com.fyber.inneractive.sdk.dv.handler.c.a(spotId, com.fyber.inneractive.sdk.dv.enums.a_2.Load, flow.a, (f) flow.b_3, error.getMessage());
            }
        }

        @Override
        public void onAdLoaded(@NineAccount Object insAd) {
            if (g != null) {
                // Storing the ad first means e() already returns true when the listener's d()
                // runs.
                i = (InterstitialAd) insAd;
                f();
                ((com.fyber.inneractive.sdk.dv.b) g).d();
            }
        }
    };


}
