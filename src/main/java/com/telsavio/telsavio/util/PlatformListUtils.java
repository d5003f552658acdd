package com.telsavio.telsavio.util;

import com.telsavio.telsavio.ad.platform.AdBasePlatform;

import java.util.List;

/**
 * SonSubgroups (the platform copier) under the name the reward manager writes.
 */
public final class PlatformListUtils {

    private PlatformListUtils() {
    }

    public static List<AdBasePlatform> copyPlatforms(List<AdBasePlatform> sources) {
        return SonSubgroups.SonSubgroups(sources);
    }
}
