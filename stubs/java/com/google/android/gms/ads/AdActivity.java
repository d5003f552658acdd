/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which the registry here
 * does not serve. Plain stand-in: it sends nothing anywhere; ads "load" locally and show as a page.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The page a full-screen ad shows on: the word "Ad" and a close button. */
public class AdActivity extends Activity {

    private FullScreenAd ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.WHITE);
        TextView label = new TextView(this);
        label.setText("Ad");
        label.setTextColor(Color.BLACK);
        label.setTextSize(32);
        label.setGravity(Gravity.CENTER);
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        root.addView(label);
        root.addView(close);
        setContentView(root);
        ad = FullScreenAd.pending;
        FullScreenAd.pending = null;
        if (ad != null) {
            label.setOnClickListener(v -> ad.onClicked());
            ad.onShown();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ad != null) {
            FullScreenAd closed = ad;
            ad = null;
            closed.onClosed();
        }
    }
}
