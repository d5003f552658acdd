/*
 * Base activity for the SDK's screens. It tracks at most one progress dialog at a time, colors the
 * status bar on creation and forwards pause and resume to a single static listener shared by every
 * activity.
 */
package com.telsavio.telsavio.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.telsavio.telsavio.init.DeleteHockey;
import com.telsavio.telsavio.init.SonSubgroups;

public class BaseActivity extends AppCompatActivity {

    /**
     * Static, so one listener serves all activities; it is fetched once when the class loads and
     * may be null, which is why each use checks it.
     */
    public static LifecycleListener lifecycleListener = SonSubgroups.DeleteHockey();
    public ProgressDialog progressDialog = null;

    public boolean isProgressShowing() {
        if (progressDialog == null) {
            return false;
        }

        return progressDialog.isShowing();
    }

    /**
     * The field is cleared even when the dialog was not showing or cancel threw, so the next
     * showProgress starts clean.
     */
    public void dismissProgress() {
        if (progressDialog == null) {
            return;
        }

        if (progressDialog.isShowing()) {
            try {
                progressDialog.cancel();
            } catch (Exception e) {
                // ignore
            }
        }

        progressDialog = null;
    }

    /**
     * Returns null without showing anything while the activity is finishing.
     */
    public ProgressDialog showProgress(String message, boolean cancelable) {
        if (isFinishing()) {
            return null;
        }

        // Cancels any earlier dialog first so that only the newest one is tracked.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }

        // Shown as indeterminate; cancelable decides whether the user can dismiss it.
        progressDialog = ProgressDialog.show(this, null, message, true, cancelable);
        return progressDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // DeleteHockey.DeleteHockey() supplies the color resource id used for the status bar.
        getWindow().setStatusBarColor(getResources().getColor(DeleteHockey.DeleteHockey()));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The listener runs after the framework's onPause, whereas in onResume it runs before
        // super.onResume.
        if (lifecycleListener != null) {
            lifecycleListener.onPause();
        }
    }

    @Override
    public void onResume() {
        if (lifecycleListener != null) {
            lifecycleListener.onResume();
        }
        super.onResume();
    }

    public interface LifecycleListener {
        void onPause();

        void onResume();
    }
}
