/*
 * Keeps one process-wide install-info bean. getInstance lazily creates the singleton under the
 * class lock. getInstallInfo fills the bean from stored JSON read through TryNotifies and falls
 * back to an empty bean, so it never returns null.
 */
package com.telsavio.telsavio.server;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.bribeza.cache.storage.TryNotifies;

public class InstallInfoManager {
    public static final String INSTALL_INFO_KEY = "file_key_install_info_for_telsavio";

    public AdReportInstallInfoBean installInfo;
    public static InstallInfoManager instance;

    @NonNull
    public static synchronized InstallInfoManager getInstance() {
        if (instance == null) {
            instance = new InstallInfoManager();
        }
        return instance;
    }

    public @NonNull AdReportInstallInfoBean getInstallInfo() {
        // A bean whose utm source is empty counts as unloaded, so each call rereads the stored
        // JSON until a value appears.
        if (installInfo == null || TextUtils.isEmpty(installInfo.getUtmSource())) {
            String infoJson = TryNotifies.TryNotifies("file_key_install_info_for_telsavio", "");
            if (!TextUtils.isEmpty(infoJson)) {
                installInfo = new Gson().fromJson(infoJson, AdReportInstallInfoBean.class);
            }
        }
        if (installInfo == null) {
            installInfo = new AdReportInstallInfoBean();
        }
        return installInfo;
    }
}
