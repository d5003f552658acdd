/*
 * Serializable account record holding the uid, the token, two profile objects and two more string
 * fields, which start as empty strings or null. Both profile getters avoid returning null but in
 * different ways: getProfile creates a ProfileDO and stores it on first use, while getUserProfile
 * hands back a new UserProfile without storing it whenever the field is null.
 */
package com.bribeza.base.auth.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class User implements Serializable {

    private String uid = "";
    private String token = "";

    private ProfileDO profile = null;

    private String mSipPwd = "";
    private String mLoginWith = "";

    private UserProfile mUserProfile = null;

    @NonNull
    public ProfileDO getProfile() {

        if (profile == null) {
            profile = new ProfileDO();
        }

        return profile;
    }

    @NonNull
    public UserProfile getUserProfile() {
        // Changes made to the returned default object are lost unless it is passed to
        // setUserProfile, and each call yields a separate instance.
        return mUserProfile == null ? new UserProfile() : mUserProfile;
    }

    public String getLoginWith() {
        return mLoginWith;
    }

    public String getSipPwd() {
        return mSipPwd;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public void setLoginWith(String mLoginWith) {
        this.mLoginWith = mLoginWith;
    }

    public void setProfile(ProfileDO profile) {
        this.profile = profile;
    }

    public void setSipPwd(String mSipPwd) {
        this.mSipPwd = mSipPwd;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserProfile(UserProfile mUserProfile) {
        this.mUserProfile = mUserProfile;
    }
}
