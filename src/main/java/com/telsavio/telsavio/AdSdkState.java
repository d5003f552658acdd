package com.telsavio.telsavio;

/**
 * The SDK's switch under the name the reward manager writes: isEnabled is DiphthongHelper's
 * BadStrings (the SDK's state).
 */
public final class AdSdkState {

    private AdSdkState() {
    }

    public static boolean isEnabled() {
        return DiphthongHelper.BadStrings();
    }
}
