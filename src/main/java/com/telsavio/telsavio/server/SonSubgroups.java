/*
 * Gson target holding the push creatives parsed from a response's creatives array.
 */
package com.telsavio.telsavio.server;

import com.google.gson.annotations.SerializedName;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;

import java.util.List;

public class SonSubgroups {
    @SerializedName("creatives")
    public List<TelsaVioPushBean> DeleteHockey;
}
