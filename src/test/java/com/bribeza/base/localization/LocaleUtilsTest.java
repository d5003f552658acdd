/*
 * Checks that LocaleUtils.restartWithLanguage saves the chosen language and starts the given
 * intent. It also checks that a LocalizationActivity created from that intent runs in the new
 * locale, while the first activity starts in en.
 */
package com.bribeza.base.localization;

import static org.junit.Assert.assertEquals;
import android.app.Application;
import org.robolectric.annotation.Config;

import android.content.Intent;

import com.bribeza.base.base.LocalizationActivity;
import com.bribeza.cache.storage.StorageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocaleUtilsTest {

    @Test
    public void switchedLanguageIsTheLocaleOfTheNextActivity() {
        StorageManager.init(RuntimeEnvironment.getApplication());
        LocalizationActivity first = Robolectric.buildActivity(LocalizationActivity.class).setup().get();
        assertEquals("en", first.getResources().getConfiguration().getLocales().get(0).getLanguage());

        Intent restart = new Intent(first, LocalizationActivity.class);
        LocaleUtils.restartWithLanguage(first, "fr", restart);

        assertEquals("fr", StorageManager.getString("sp_key_setting_save_language", ""));
        assertEquals(restart, Shadows.shadowOf(first).getNextStartedActivity());
        // Robolectric records the started intent without launching it, so the next activity is
        // built by hand from that intent. The new language then shows both in its configuration
        // and in its localeLanguage field.
        LocalizationActivity next = Robolectric.buildActivity(LocalizationActivity.class, restart).setup().get();
        assertEquals("fr", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("fr", next.localeLanguage);
    }
}
