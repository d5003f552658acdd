/*
 * Each static method builds a new DeleteHockey request object from the same four String arguments
 * and stores one action word in its DeleteHockey field: click, reward, play, dismiss or show.
 * Callers must pass type, adid, subgroups and country in that order; swapping two of them still
 * compiles but fills the wrong fields.
 */
package com.telsavio.telsavio.ad.report;

import android.content.Context;

import com.telsavio.telsavio.server.request.DeleteHockey;

public class AdReportRequests {

    public static void reportClick(Context context, String type, String adid, String subgroups, String country) {
        // type goes to DiphthongHelper, adid to SonSubgroups, subgroups to TrimmingTurkish and
        // country to RequestProcess, and every method below uses this same mapping.
        DeleteHockey event = new DeleteHockey();
        event.DiphthongHelper = type;
        event.SonSubgroups = adid;
        event.TrimmingTurkish = subgroups;
        event.RequestProcess = country;
        // The action word is the only value that differs between the five methods, so each method
        // must keep its own distinct word.
        event.DeleteHockey = "click";
    }

    public static void reportReward(Context context, String type, String adid, String subgroups, String country) {
        DeleteHockey event = new DeleteHockey();
        event.DiphthongHelper = type;
        event.SonSubgroups = adid;
        event.TrimmingTurkish = subgroups;
        event.RequestProcess = country;
        event.DeleteHockey = "reward";
    }

    public static void reportPlay(Context context, String type, String adid, String subgroups, String country) {
        DeleteHockey event = new DeleteHockey();
        event.DiphthongHelper = type;
        event.SonSubgroups = adid;
        event.TrimmingTurkish = subgroups;
        event.RequestProcess = country;
        event.DeleteHockey = "play";
    }

    public static void reportDismiss(Context context, String type, String adid, String subgroups, String country) {
        DeleteHockey event = new DeleteHockey();
        event.DiphthongHelper = type;
        event.SonSubgroups = adid;
        event.TrimmingTurkish = subgroups;
        event.RequestProcess = country;
        event.DeleteHockey = "dismiss";
    }

    public static void reportShow(Context context, String type, String adid, String subgroups, String country) {
        DeleteHockey event = new DeleteHockey();
        event.DiphthongHelper = type;
        event.SonSubgroups = adid;
        event.TrimmingTurkish = subgroups;
        event.RequestProcess = country;
        event.DeleteHockey = "show";
    }
}
