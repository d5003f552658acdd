/*
 * Single no-argument completion callback, with no result or error passed back.
 */
package com.bribeza.base.auth;

public interface AuthCallback {

    void onComplete();
}
