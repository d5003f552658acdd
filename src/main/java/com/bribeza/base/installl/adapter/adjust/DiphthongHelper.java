package com.bribeza.base.installl.adapter.adjust;

import android.text.TextUtils;

import com.adjust.sdk.AdjustAttribution;
import com.bribeza.base.installl.bean.InstallInfoBean;

/**
 * Reads an Adjust attribution into DeleteHockey, and the fallback adapter that maps any network's
 * attribution onto an install bean.
 */
public class DiphthongHelper {

    public static final String INFO_SOURCE = "adjust";

    public static DeleteHockey FieldTennis(AdjustAttribution attribution) {
        DeleteHockey bean = new DeleteHockey();
        if (attribution == null) {
            return bean;
        }
        bean.network = TextUtils.isEmpty(attribution.network) ? "" : attribution.network;
        bean.campaign = TextUtils.isEmpty(attribution.campaign) ? "" : attribution.campaign;
        bean.campaignId = DiphthongHelper(bean.campaign);
        bean.campaignName = SonSubgroups(bean.campaign, bean.campaignId);
        bean.adGroup = TextUtils.isEmpty(attribution.adgroup) ? "" : attribution.adgroup;
        bean.adGroupId = DiphthongHelper(bean.adGroup);
        bean.adGroupName = SonSubgroups(bean.adGroup, bean.adGroupId);
        bean.creative = TextUtils.isEmpty(attribution.creative) ? "" : attribution.creative;
        bean.creativeId = DiphthongHelper(bean.creative);
        bean.creativeName = SonSubgroups(bean.creative, bean.creativeId);
        bean.adid = TextUtils.isEmpty(attribution.adid) ? "" : attribution.adid;
        bean.attribution = attribution.toString();
        return bean;
    }

    /**
     * The id of a "name (id)" value, e.g. "Summer sale (2384)" gives "2384". A value without a
     * trailing parenthesis is its own id.
     */
    public static String DiphthongHelper(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        String text = value.trim();
        int open = text.lastIndexOf(" (");
        if (text.endsWith(")") && open >= 0) {
            return text.substring(open + 2, text.length() - 1);
        }
        return text;
    }

    /**
     * The name of a "name (id)" value given its id, e.g. "Summer sale"; the whole value when it
     * carries no id.
     */
    public static String SonSubgroups(String value, String id) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        String text = value.trim();
        String suffix = " (" + id + ")";
        if (!TextUtils.isEmpty(id) && text.endsWith(suffix)) {
            return text.substring(0, text.length() - suffix.length());
        }
        return text;
    }

    /**
     * Any network: the network is the source and channel, the campaign, ad group and creative
     * become campaign, medium and creative.
     */
    public static InstallInfoBean RequestProcess(DeleteHockey bean) {
        InstallInfoBean info = new InstallInfoBean();
        info.setCnl(bean.network);
        info.setPCnl(bean.network);
        info.setUtmSource(bean.network);
        info.setUtmMediaSource(bean.network);
        info.setUtmCampaign(bean.campaignId);
        info.setUtmCampaignName(bean.campaignName);
        info.setUtmMedium(bean.adGroupId);
        info.setUtmMediumName(bean.adGroupName);
        info.setUtmContent(bean.creativeId);
        info.setUtmCreativeId(bean.creativeId);
        info.setUtmCreativeName(bean.creativeName);
        info.setInfoSource(INFO_SOURCE);
        info.setAdjustReferrer(referrer(bean));
        return info;
    }

    /**
     * The attribution as an "a=b&..." referrer, in the keys the Play referrer uses.
     */
    public static String referrer(DeleteHockey bean) {
        return "cnl=" + bean.network
                + "&utm_source=" + bean.network
                + "&utm_campaign=" + bean.campaignId
                + "&utm_campaign_name=" + bean.campaignName
                + "&utm_medium=" + bean.adGroup
                + "&utm_creative_id=" + bean.creativeId
                + "&adid=" + bean.adid
                + "&info_source=" + INFO_SOURCE
                + "&utm_content=" + bean.creativeId
                + "&attribution=" + bean.attribution;
    }
}
