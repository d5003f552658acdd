/*
 * Keeps one process-wide map from an ad position key to a platform instance. The first put for a
 * key wins, and get returns null until a put for that key has run.
 */
package com.telsavio.telsavio.ad.platform;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PlatformRegistry<T>
{
    public static PlatformRegistry instance;
    public Map<String, T> map;

    /**
     * Synchronized so concurrent first calls create only one registry.
     */
    public static synchronized PlatformRegistry getInstance()
    {
        if (instance == null)
        {
            instance = new PlatformRegistry();
        }
        return instance;
    }

    /**
     * Null when nothing has been put yet or the key has no entry.
     */
    public T get(Context context, String adPosKey)
    {
        if (map != null && map.containsKey(adPosKey))
        {
            return map.get(adPosKey);
        }
        return null;
    }

    public void put(String adPosKey, T adPlatformInstance)
    {
        if (map == null)
        {
            map = new HashMap<>();
        }

        // A key that is already present keeps its first instance; later puts for it are ignored.
        if (map.containsKey(adPosKey))
        {
            return;
        }
        map.put(adPosKey, adPlatformInstance);
    }
}
