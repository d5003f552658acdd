package com.telsavio.telsavio.listener;

/**
 * A load listener of video ads, told when the request starts.
 */
public interface IAdVideoLoadListener extends IAdLoadListener {

    void onStartLoad();
}
