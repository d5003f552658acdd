package com.telsavio.handler.hotsplash;

import android.app.Activity;
import android.app.Application;

/**
 * AppLifecycleHelper under the names the app writes: RequestProcess registers, and the callback
 * SonSubgroups hears the app come to the foreground (DeleteHockey) and go to the background
 * (SonSubgroups).
 */
public final class DeleteHockey {

    private DeleteHockey() {
    }

    public interface SonSubgroups extends AppLifecycleHelper.Callback {
        void DeleteHockey(Activity topActivity);

        void SonSubgroups();

        @Override
        default void onAppForeground(Activity topActivity) {
            DeleteHockey(topActivity);
        }

        @Override
        default void onAppBackground() {
            SonSubgroups();
        }
    }

    public static void RequestProcess(Application application, SonSubgroups callback) {
        AppLifecycleHelper.register(application, callback);
    }
}
