/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which the registry here
 * does not serve. Plain stand-in: it sends nothing anywhere; ads "load" locally and show as a page.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
