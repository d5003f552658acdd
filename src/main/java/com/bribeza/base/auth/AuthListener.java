/*
 * Completion listener with the same single no-argument method shape as AuthCallback.
 */
package com.bribeza.base.auth;

public interface AuthListener {

    void onComplete();
}
