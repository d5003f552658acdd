/*
 * A full-screen splash shown when the app returns from the background. It cycles loading messages
 * in a TextSwitcher every 1.5 s and closes itself after 4 s. On closing, it either opens
 * VpnRunningHintDialogActivity or calls DiphthongHelper.MailPrivacy with the hot-splash scene. The
 * choice depends on the boolean extra that start puts under SHOW_RUNNING_DIALOG_KEY. Every timer
 * runs on one Handler that onDestroy clears, and back presses are ignored, so only the timer
 * closes the page.
 */
package com.telsavio.handler.hotsplash;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.telsavio.handler.FieldTennis;
import com.telsavio.handler.RequestProcess;
import com.telsavio.handler.handler.DiphthongHelper;

public class HotSplashPageActivity extends AppCompatActivity {

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the Application
     * context rather than from an Activity. Any failure to start is printed and then swallowed.
     */
    public static void start(Application application, boolean isShowConnectedDialog) {
        try {
            Intent intent = new Intent(application.getApplicationContext(),
                    HotSplashPageActivity.class);
            intent.putExtra(HotSplashManager.SHOW_RUNNING_DIALOG_KEY, isShowConnectedDialog);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final long FINISH_DELAY_MS = 4000;

    public TextSwitcher loadingSwitcher;
    public String[] loadingMessages;
    /**
     * Holds the index of the message on screen. It only ever grows, and showCurrentMessage reads
     * loadingMessages at this index.
     */
    public int messageIndex = 0;
    /**
     * new Handler() binds to the looper of the thread that constructs the activity, which is the
     * main thread, so posted runnables can touch the views.
     */
    private final Handler delayHandler = new Handler();
    /**
     * Shows the message at messageIndex and schedules the next one. The catch block absorbs errors
     * from a missing message array or an index that is out of range.
     */
    public final void showCurrentMessage() {
        try {
            if (loadingSwitcher == null) {
                return;
            }
            loadingSwitcher.setText(loadingMessages[messageIndex]);
            scheduleNextMessage();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
    /**
     * Each run advances messageIndex and ends the chain once it passes the end. With two messages,
     * the first shows at 0 s, the second at 1.5 s, and the run at 3 s stops.
     */
    public final void scheduleNextMessage() {
        try {
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    messageIndex++;
                    if (loadingMessages == null || messageIndex >= loadingMessages.length) {
                        return;
                    }
                    showCurrentMessage();
                }
            }, 1500);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
    /**
     * The 4 s close is posted before the first message, so the page closes even when no switcher
     * was found.
     */
    public final void finishAfterDelay(final boolean showRunningDialog) {
        // 固定显示一段时间后关闭
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                // 不要设置任何退出动画
                overridePendingTransition(0, 0);
                if (showRunningDialog) {
                    VpnRunningHintDialogActivity.start(getApplication());
                } else {
                    DiphthongHelper.MailPrivacy(
                            HotSplashPageActivity.this,
                            "ad_scenes_hot_splash", "", null);
                }
            }
        }, 4000);
        showCurrentMessage();
    }
    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A positive layout id from FieldTennis overrides the built-in layout. The same
        // positive-value rule picks the text size and text color below.
        if (FieldTennis.DeleteHockey > 0) {
            setContentView(FieldTennis.DeleteHockey);
        } else {
            setContentView(RequestProcess.ExactProlog.activity_splash);
        }
        loadingSwitcher = findViewById(RequestProcess.EntersPromise.tv_sw_loading_info);
        if (loadingSwitcher != null) {
            // Uses two built-in messages when no list, or an empty list, is supplied.
            if (FieldTennis.SonSubgroups_3 == null || FieldTennis.SonSubgroups_3.length == 0) {
                loadingMessages = new String[]{"Detecting server signal", "Detecting server speed"};
            } else {
                loadingMessages = FieldTennis.SonSubgroups_3;
            }
            // The factory must be set before setText is called, because the TextSwitcher builds
            // its two child views from it.
            loadingSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
                @Override
                public View makeView() {
                    TextView textView = new TextView(getApplicationContext());
                    if (FieldTennis.RequestProcess > 0) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FieldTennis.RequestProcess);
                    } else {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                    }
                    if (FieldTennis.FieldTennis > 0) {
                        textView.setTextColor(getResources().getColor(FieldTennis.FieldTennis));
                    }
                    textView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                    return textView;
                }
            });
        }
        finishAfterDelay(getIntent().getBooleanExtra(HotSplashManager.SHOW_RUNNING_DIALOG_KEY, false));
    }

    @Override
    protected void onDestroy() {
        // Removes both the close runnable and the message runnables, so none of them fires on a
        // destroyed activity.
        delayHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
    }
}
