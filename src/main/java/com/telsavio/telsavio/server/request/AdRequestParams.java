/*
 * Gson-mapped description of one ad event. Every field is a string, serialized under the
 * snake_case key named in its annotation, such as ad_unit_id.
 */
package com.telsavio.telsavio.server.request;

import com.google.gson.annotations.SerializedName;

public class AdRequestParams {
    @SerializedName(value = "ad_unit_id")
    public String adUnitId;
    @SerializedName(value = "ad_type")
    public String adType;
    @SerializedName(value = "ad_scenes")
    public String adScenes;
    @SerializedName(value = "ad_cache_id")
    public String adCacheId;
    @SerializedName(value = "ad_cache_time")
    public String adCacheTime;
    @SerializedName(value = "ad_show_time")
    public String adShowTime;
    @SerializedName(value = "ad_action")
    public String adAction;

}
