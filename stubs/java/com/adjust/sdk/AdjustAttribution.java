/*
 * Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android, 4.x API), which the registry here
 * does not serve: an attribution service is not rebuilt. It keeps what the app hands it (config,
 * lifecycle calls, events) so that the app runs and tests can read it; it sends nothing.
 */
package com.adjust.sdk;

public class AdjustAttribution {

    public String network;
    public String campaign;
    public String adgroup;
    public String creative;
    public String adid;

    @Override
    public String toString() {
        return "tn:" + network + " cn:" + campaign + " adg:" + adgroup + " cr:" + creative + " adid:" + adid;
    }
}
