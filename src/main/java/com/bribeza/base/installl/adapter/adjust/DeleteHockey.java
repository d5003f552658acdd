package com.bribeza.base.installl.adapter.adjust;

/**
 * Adjust's attribution as the adapters read it. Adjust writes a partner's campaign, ad group and
 * creative as "name (id)"; the ids and names are split apart here once, by DiphthongHelper.FieldTennis.
 */
public class DeleteHockey {

    public String network = "";
    public String campaign = "";
    public String campaignId = "";
    public String campaignName = "";
    public String adGroup = "";
    public String adGroupId = "";
    public String adGroupName = "";
    public String creative = "";
    public String creativeId = "";
    public String creativeName = "";
    public String adid = "";
    /**
     * The attribution's own text, kept for the adjust referrer.
     */
    public String attribution = "";
}
