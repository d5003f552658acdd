package com.telsavio.telsavio.server.request;

/**
 * One ad action event as AdReportRequests fills it: the ad's type and id, its subgroup, the
 * country and the action ("click", "reward", "play", "dismiss" or "show").
 */
public class DeleteHockey {
    public String DiphthongHelper;
    public String SonSubgroups;
    public String TrimmingTurkish;
    public String RequestProcess;
    public String DeleteHockey;
}
