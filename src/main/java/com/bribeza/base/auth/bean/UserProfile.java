/*
 * Serializable profile record whose fields Gson fills from the JSON keys given in each
 * SerializedName annotation, many of them shorter than or different from the field names. Because
 * the class has an implicit no-argument constructor, keys missing from the payload keep their
 * field initializers. A freshly built profile therefore counts as a visitor, has no password,
 * holds an empty plat list, and has empty strings for most text fields. Every accessor is a plain
 * read or write with no validation or conversion.
 */
package com.bribeza.base.auth.bean;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserProfile implements Serializable {

    @SerializedName("nickname")
    private String nickname = "";

    @SerializedName("avatar")
    private String avatar = "";

    @SerializedName("invite_code")
    private String code = "";

    @SerializedName("phone")
    private String phone = "";

    @SerializedName("plat")
    private List<String> plat = new ArrayList<>();

    @SerializedName("has_pwd")
    private boolean hasPwd;

    /**
     * Defaults to true, so a profile parsed without this key is treated as a visitor.
     */
    @SerializedName("is_visitor")
    private boolean isVisitor = true;

    /**
     * mChannel and mEmail have no initializer, so they stay null when their keys are absent,
     * unlike the empty-string defaults of the other text fields.
     */
    @SerializedName("cnl")
    private String mChannel;

    @SerializedName("mail")
    private String mEmail;

    // 是否显示邀请注册信息
    @SerializedName("visible_reward_invite")
    private boolean mVisibleRewardInvite = false;

    /**
     * Kept as the raw string from the ct key; nothing here parses it into a date.
     */
    @SerializedName("ct")
    private String mRegisterDate = "";

    @SerializedName("cat_name")
    private String mCatName = "";

    @Nullable
    public String getAvatar() {
        return avatar;
    }

    @Nullable
    public String getCatName() {
        return mCatName;
    }

    @Nullable
    public String getChannel() {
        return mChannel;
    }

    @Nullable
    public String getCode() {
        return code;
    }

    public String getEmail() {
        return mEmail;
    }

    @Nullable
    public String getNickname() {
        return nickname;
    }

    @Nullable
    public String getPhone() {
        return phone;
    }

    /**
     * The list is non-null by default and only becomes null once a null is stored into the field.
     */
    @Nullable
    public List<String> getPlat() {
        return plat;
    }

    /**
     * Returns the stored string as is; the empty default means the ct key was absent.
     */
    @NonNull
    public String getRegisterDate() {

        return mRegisterDate;
    }

    public boolean hasPwd() {
        return hasPwd;
    }

    public boolean isVisibleRewardInvite() {
        return mVisibleRewardInvite;
    }

    public boolean isVisitor() {
        return isVisitor;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCatName(String mCatName) {
        this.mCatName = mCatName;
    }

    public void setChannel(String mChannel) {
        this.mChannel = mChannel;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public void setHasPwd(boolean hasPwd) {
        this.hasPwd = hasPwd;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getPlat.
     */
    public void setPlat(List<String> plat) {
        this.plat = plat;
    }

    public void setRegisterDate(String mRegisterDate) {
        this.mRegisterDate = mRegisterDate;
    }

    public void setVisibleRewardInvite(boolean mVisibleRewardInvite) {
        this.mVisibleRewardInvite = mVisibleRewardInvite;
    }

    public void setVisitor(boolean visitor) {
        isVisitor = visitor;
    }
}
