package com.telsavio.telsavio.ad.report;

import android.content.Context;

import com.telsavio.telsavio.server.request.DeleteHockey;

/**
 * Each method builds one DeleteHockey event for a single ad action. None of them reads the context
 * parameter.
 */
public class AdReportRequests {

    /**
     * The type goes into DiphthongHelper and adid into SonSubgroups. The five report methods
     * differ only in the action string.
     */
    public static void reportClick(Context context, String type, String adid, String subgroups, String country) {
        DeleteHockey event = new DeleteHockey();
        event.DiphthongHelper = type;
        event.SonSubgroups = adid;
        com.telsavio.telsavio.ad.report.TrimmingTurkish = subgroups;
        com.telsavio.telsavio.init.RequestProcess = country;
        com.telsavio.telsavio.ad.ui.DeleteHockey = "click";
    }

    public static void reportReward(Context context, String type, String adid, String subgroups, String country) {
        DeleteHockey event = new DeleteHockey();
        event.DiphthongHelper = type;
        event.SonSubgroups = adid;
        com.telsavio.telsavio.ad.report.TrimmingTurkish = subgroups;
        com.telsavio.telsavio.init.RequestProcess = country;
        com.telsavio.telsavio.ad.ui.DeleteHockey = "reward";
    }

    public static void reportPlay(Context context, String type, String adid, String subgroups, String country) {
        DeleteHockey event = new DeleteHockey();
        event.DiphthongHelper = type;
        event.SonSubgroups = adid;
        com.telsavio.telsavio.ad.report.TrimmingTurkish = subgroups;
        com.telsavio.telsavio.init.RequestProcess = country;
        com.telsavio.telsavio.ad.ui.DeleteHockey = "play";
    }

    public static void reportDismiss(Context context, String type, String adid, String subgroups, String country) {
        DeleteHockey event = new DeleteHockey();
        event.DiphthongHelper = type;
        event.SonSubgroups = adid;
        com.telsavio.telsavio.ad.report.TrimmingTurkish = subgroups;
        com.telsavio.telsavio.init.RequestProcess = country;
        com.telsavio.telsavio.ad.ui.DeleteHockey = "dismiss";
    }

    public static void reportShow(Context context, String type, String adid, String subgroups, String country) {
        DeleteHockey event = new DeleteHockey();
        event.DiphthongHelper = type;
        event.SonSubgroups = adid;
        com.telsavio.telsavio.ad.report.TrimmingTurkish = subgroups;
        com.telsavio.telsavio.init.RequestProcess = country;
        com.telsavio.telsavio.ad.ui.DeleteHockey = "show";
    }
}
