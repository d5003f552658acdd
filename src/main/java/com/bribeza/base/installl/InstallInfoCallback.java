/*
 * Callback contract for delivering an install attribution bean with its organic flag, plus a
 * completion signal.
 */
package com.bribeza.base.installl;

import com.bribeza.base.installl.bean.InstallInfoBean;

public interface InstallInfoCallback {

    void onInstallInfo(boolean organic, InstallInfoBean installInfo);

    void onComplete();
}
