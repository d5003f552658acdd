/*
 * Gson-mapped body of referrer and attribution strings; each public field is read and written
 * under the JSON key in its annotation, so renaming a Java field keeps the wire name.
 */
package com.bribeza.repository.data.request;

import com.google.gson.annotations.SerializedName;

public class DeleteHockey {

    @SerializedName("af_referrer")
    public String afReferrer;

    @SerializedName("fb_install_referrer")
    public String fbInstallReferrer;

    @SerializedName("referrer")
    public String referrer;

    @SerializedName("gp_referrer")
    public String gpReferrer;

    @SerializedName("cpi_cost")
    public String cpiCost;

    @SerializedName("ad_referrer")
    public String adReferrer;

    @SerializedName("info_source")
    public String infoSource;
}
