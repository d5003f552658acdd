package com.bribeza.cleaner.ui.activity;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import java.util.Collections;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowShortcutManager;

/**
 * Robolectric's shortcut manager with the system's pushDynamicShortcut (API 30+), which Robolectric leaves to
 * the missing shortcut service: the shortcut joins the app's dynamic shortcuts, replacing one of its id.
 */
@Implements(ShortcutManager.class)
public class ShadowPushShortcutManager extends ShadowShortcutManager {

    @Implementation(minSdk = 30)
    protected void pushDynamicShortcut(ShortcutInfo shortcut) {
        addDynamicShortcuts(Collections.singletonList(shortcut));
    }
}
