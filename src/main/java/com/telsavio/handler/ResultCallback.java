/*
 * Callback receiving one boolean outcome and two long values, retainTime and passTime.
 */
package com.telsavio.handler;

public interface ResultCallback {

    void onResult(boolean hit, long retainTime, long passTime);
}
