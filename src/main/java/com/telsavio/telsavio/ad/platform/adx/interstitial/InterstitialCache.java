/*
 * Keeps one DeleteHockey entry per ad unit id in a static map that the first replaceEntry call
 * creates, so every lookup has to allow for a null map. Callers replace an entry, mark it loading
 * through setLoading, ask isLoading and isLoaded, and drop it with removeIfMatches.
 */
package com.telsavio.telsavio.ad.platform.adx.interstitial;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class InterstitialCache {
    public static Map<String, DeleteHockey> entries;

    public static DeleteHockey newEntry(@NonNull Context context, String adUnitId){
        return new DeleteHockey();
    }

    public static DeleteHockey getEntry(String adUnitId) {
        if (entries==null) {
            return null;
        }
        return entries.get(adUnitId);
    }

    /**
     * Discards any entry for the id and maps a fresh one, so earlier state is lost; the returned
     * entry is the one now stored.
     */
    @NonNull
    public static DeleteHockey replaceEntry(@NonNull Context context, String adUnitId){
        if(entries==null){
            entries = new HashMap<>();
        }else{
            entries.remove(adUnitId);
        }
        DeleteHockey entry = newEntry(context,adUnitId);
        entries.put(adUnitId,entry);
        return entry;
    }

    public static void removeIfMatches(String adUnitId,String requestID){
        if(entries==null){
            return;
        }
        if(!entries.containsKey(adUnitId)){
            return;
        }
        DeleteHockey entry = entries.get(adUnitId);
        // A stored request id of null matches any requestID, so such an entry is always removed.
        if(entry.getRequestId() == null || entry.getRequestId().equals(requestID)){
            entries.remove(adUnitId);
        }
    }

    public static void setLoading(String adUnitId,boolean isLoading,long loadingStartTime){
        DeleteHockey entry = getEntry(adUnitId);
        if(entry==null){
            return ;
        }
        entry.BadStrings(isLoading,loadingStartTime);
        // The map exists here because getEntry returned an entry, and re-putting the same object
        // leaves the mapping as it was.
        entries.put(adUnitId,entry);
    }
    public static boolean isLoading(String adUnitId){
        DeleteHockey entry = getEntry(adUnitId);
        if(entry==null){
            return false;
        }
        return entry.isLoading();
    }

    public static boolean isLoaded(String adUnitId){
        DeleteHockey entry = getEntry(adUnitId);
        if(entry==null){
            return false;
        }
        return entry.SonSubgroups();
    }

}
