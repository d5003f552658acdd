package com.bribeza.base.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.bribeza.base.localization.LocaleUtils;

/**
 * Base activity that pops fragment back-stack entries before leaving and routes its base context
 * and locale value through LocaleUtils.
 */
public class LocalizationActivity extends AppCompatActivity {

    public String localeLanguage;

    public LocalizationActivity() {
        super();
    }

    public LocalizationActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Returns true only when the back stack has entries, after popping one. On
     * false, fm is left untouched and the caller goes on to leave the activity.
     */
    public final boolean popFragmentIfPresent(FragmentManager fm) {
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
            return true;
        }
        return false;
    }

    @Override
    public boolean onSupportNavigateUp() {
        if (popFragmentIfPresent(getSupportFragmentManager())) return true;
        // finish() is called before the super call, so the activity closes whatever that call
        // returns.
        this.finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        if (popFragmentIfPresent(getSupportFragmentManager())) return;
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When isEnabled() is false, localeLanguage stays null, and onResume passes that null on.
        if (LocaleUtils.isEnabled()) {
            loadLocale();
            LocaleUtils.syncLayoutDirection(this);
        }
    }

    @Override
    public void onResume() {
        // An exception from super.onResume() is only printed, so the recreateIfChanged call
        // below still runs.
        try {
            super.onResume();
        } catch (Throwable th) {
            th.printStackTrace();
        }
        LocaleUtils.recreateIfChanged(this, localeLanguage);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleUtils.wrapContext(newBase));
    }

    public final void loadLocale() {
        localeLanguage = LocaleUtils.getSavedLanguage();
    }
}
