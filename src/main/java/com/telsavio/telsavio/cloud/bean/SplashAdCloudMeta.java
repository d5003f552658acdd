/*
 * Splash variant of AdCloudMeta that adds skip and countdown values, read from the skiptime and
 * countdowntime keys.
 */
package com.telsavio.telsavio.cloud.bean;

import com.google.gson.annotations.SerializedName;

public class SplashAdCloudMeta extends AdCloudMeta {
    @SerializedName("skiptime")
    private int skipTime = 0;
    @SerializedName("countdowntime")
    private int countDownTime = 0;

    /**
     * The milli argument is stored through setShowDelayMinute, and load delay and cache type keep
     * the parent defaults. Declaring this constructor removes the implicit no-arg one.
     */
    public SplashAdCloudMeta(String n, int i, int w, String u, double milli, int ct, int st) {
        setName(n);
        setId(i);
        setWeight(w);
        setUnit(u);
        setShowDelayMinute(milli);
        setCountDownTime(ct);
        setSkipTime(st);
    }

    public int getSkipTime() {
        return skipTime;
    }

    public void setSkipTime(int skipTime) {
        this.skipTime = skipTime;
    }

    public int getCountDownTime() {
        return countDownTime;
    }

    public void setCountDownTime(int countDownTime) {
        this.countDownTime = countDownTime;
    }
}
