package com.telsavio.handler.listener;

/**
 * AdLoadListener under the name the interstitial handlers write.
 */
public interface DeleteHockey extends AdLoadListener {
}
