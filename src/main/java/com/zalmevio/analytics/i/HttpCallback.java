package com.zalmevio.analytics.i;

/**
 * Result of an HttpTask: onSuccess for 200/204, onFailure once every attempt has failed.
 */
public interface HttpCallback {
    void onSuccess(HttpResult result);

    void onFailure(HttpResult result);
}
