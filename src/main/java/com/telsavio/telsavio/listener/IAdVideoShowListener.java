package com.telsavio.telsavio.listener;

/**
 * The show listener of rewarded ads: adds the start of play and the earned reward.
 */
public abstract class IAdVideoShowListener extends IAdShowListener {

    public IAdVideoShowListener() {
    }

    public void onReward(String adType, String adId, String scene) {
    }

    public void onStartPlay(String adType, String adId, String scene) {
    }
}
