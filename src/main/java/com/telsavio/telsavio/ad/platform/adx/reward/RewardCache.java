/*
 * Holds one RewardCacheEntry per ad unit id in a static map that the first replaceEntry call
 * creates; until then every getter answers as if the unit were absent. AdxRewardPlatform replaces
 * an entry before each load and sets its loading flag on and off around the request.
 */
package com.telsavio.telsavio.ad.platform.adx.reward;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class RewardCache {
    public static Map<String, RewardCacheEntry> entries;

    public static RewardCacheEntry newEntry(){
        return new RewardCacheEntry();
    }

    public static RewardCacheEntry getEntry(String adUnitId) {
        if (entries==null) {
            return null;
        }
        return entries.get(adUnitId);
    }

    /**
     * Drops any earlier entry, even one holding a loaded ad, and maps a new empty one; context is
     * not used.
     */
    public static RewardCacheEntry replaceEntry(Context context, String adUnitId){
        if(entries==null){
            entries = new HashMap<>();
        }else{
            entries.remove(adUnitId);
        }
        RewardCacheEntry entry = newEntry();
        entries.put(adUnitId,entry);
        return entry;
    }

    public static void removeIfMatches(String adUnitId,String creativeId){
        if(entries==null){
            return;
        }
        if(!entries.containsKey(adUnitId)){
            return;
        }
        RewardCacheEntry entry = entries.get(adUnitId);
        // A null stored id matches any creativeId, so an entry whose load has not succeeded is
        // removed too; otherwise the ids must be equal, e.g. a stored id "a" with "b" keeps the
        // entry.
        if(entry.getRequestId() == null || entry.getRequestId().equals(creativeId)){
            entries.remove(adUnitId);
        }
    }

    public static void setLoading(String adUnitId,boolean isLoading,long loadingStartTime){
        RewardCacheEntry entry = getEntry(adUnitId);
        if(entry==null){
            return ;
        }
        entry.setLoading(isLoading,loadingStartTime);
        entries.put(adUnitId,entry);
    }
    public static boolean isLoading(String adUnitId){
        RewardCacheEntry entry = getEntry(adUnitId);
        if(entry==null){
            return false;
        }
        return entry.isLoading();
    }

    public static boolean isLoaded(String adUnitId){
        RewardCacheEntry entry = getEntry(adUnitId);
        if(entry==null){
            return false;
        }
        return entry.isLoaded();
    }

}
