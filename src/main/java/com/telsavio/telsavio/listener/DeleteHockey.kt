/*
 * Lets ad code take an IAdVideoShowListener while events still reach a plain IAdShowListener. The
 * delegate is a public mutable field, so each callback uses whatever delegate is set when it
 * fires. All overrides are marked CallSuper, so subclasses must call super to keep forwarding.
 */
package com.telsavio.telsavio.listener

import android.content.Context

import androidx.annotation.CallSuper

/**
 * Forwards ad show callbacks to [delegate]; video-only callbacks are forwarded
 * only when the delegate is an [IAdVideoShowListener].
 */
open class DeleteHockey(context: Context, @JvmField var delegate: IAdShowListener?) : IAdVideoShowListener() {

    @CallSuper
    override fun onReward(adUnitType: String?, adSdkNamePlacementId: String?, pName: String?) {
        // A plain IAdShowListener has no reward callback, so the event is dropped unless the
        // delegate also implements the video type. A null delegate fails this check too.
        if (delegate is IAdVideoShowListener) {
            (delegate as IAdVideoShowListener).onReward(adUnitType, adSdkNamePlacementId, pName)
        }
    }

    @CallSuper
    override fun onStartPlay(adUnitType: String?, adSdkNamePlacementId: String?, pName: String?) {
        if (delegate is IAdVideoShowListener) {
            (delegate as IAdVideoShowListener).onStartPlay(adUnitType, adSdkNamePlacementId, pName)
        }
    }

    @CallSuper
    override fun onClick(adUnitType: String?, adSdkNamePlacementId: String?, pName: String?) {
        // Inside run the receiver is the delegate, so onClick goes to the delegate rather than
        // recursing into this wrapper. A null delegate skips the call.
        delegate?.run {
            onClick(adUnitType, adSdkNamePlacementId, pName)
        }
    }

    @CallSuper
    override fun onDismiss(adUnitType: String?, adSdkNamePlacementId: String?, pName: String?) {
        delegate?.run {
            onDismiss(adUnitType, adSdkNamePlacementId, pName)
        }
    }

    @CallSuper
    override fun onShow(adUnitType: String?, adSdkNamePlacementId: String?, pName: String?) {
        delegate?.run {
            onShow(adUnitType, adSdkNamePlacementId, pName)
        }
    }

    @CallSuper
    override fun onShowFailed(adUnitType: String?, adSdkNamePlacementId: String?, pName: String?, errorCode: Int, errorMsg: String?) {
        // The error code and message are passed through unchanged.
        delegate?.run {
            onShowFailed(adUnitType, adSdkNamePlacementId, pName, errorCode, errorMsg)
        }
    }

}
