/*
 * Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android, 4.x API), which the registry here
 * does not serve: an attribution service is not rebuilt. It keeps what the app hands it (config,
 * lifecycle calls, events) so that the app runs and tests can read it; it sends nothing.
 */
package com.adjust.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdjustEvent {

    public final String eventToken;
    public final Map<String, String> callbackParameters = new LinkedHashMap<>();
    public Double revenue;
    public String currency;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void addCallbackParameter(String key, String value) {
        callbackParameters.put(key, value);
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }
}
