/*
 * Keeps a registry of RewardedAdEntry objects keyed by string; the loader uses its ad unit id as
 * the key. Before the first create, or for a missing key, reads return null or false. create
 * replaces any earlier entry for its key.
 */
package com.telsavio.telsavio.ad.platform.admob.reward.interstitial;

import java.util.HashMap;
import java.util.Map;

public class RewardedAdCache {

    /**
     * Built lazily by create; static, so every platform instance shares it.
     */
    public static Map<String,RewardedAdEntry> entries;

    /**
     * Does nothing when the key has no entry, so create must run first.
     */
    public static void setLoading(String adScene,boolean loading,long loadTime){
       RewardedAdEntry adEntry=get(adScene);
       if(adEntry==null){
           return;
       }
       adEntry.setLoading(loading,loadTime);
       entries.put(adScene,adEntry);
    }

    public static RewardedAdEntry newEntry(){
        return new RewardedAdEntry();
    }

    public static RewardedAdEntry create(String adScene){
        if(entries==null){
            entries=new HashMap<>();
        }else{
            entries.remove(adScene);
        }
        RewardedAdEntry adEntry=newEntry();
        entries.put(adScene,adEntry);
        return adEntry;
    }

    /**
     * Removes only when the stored cache id is null or equals cacheId; for example, a call with an
     * older uuid leaves a newer loaded entry in place.
     */
    public static void remove(String adScene,String cacheId){
        if(entries==null){
            return ;
        }
        if (!entries.containsKey(adScene)) {
            return;
        }
        RewardedAdEntry adEntry=entries.get(adScene);
        if(adEntry.getCacheId()==null||adEntry.getCacheId().equals(cacheId)){
            entries.remove(adScene);
        }
    }

    public static boolean isLoading(String adScene){
        RewardedAdEntry adEntry=get(adScene);
        if(adEntry==null){
            return false;
        }
        return adEntry.isLoading();
    }
    public static RewardedAdEntry get(String adScene){
        if(entries==null){
            return null;
        }
        return entries.get(adScene);
    }

    public static boolean isLoaded(String adScene){
        RewardedAdEntry adEntry=get(adScene);
        if(adEntry==null){
            return false;
        }
        return adEntry.isLoaded();
    }

}
