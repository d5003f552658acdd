/*
 * A dialog-style activity shown after the hot splash that states the current connection state and
 * offers a single button. setupDialog picks the message and the button text from
 * ConnectState.DiphthongHelper() and fills the app name into the message format. The button calls
 * DiphthongHelper.MailPrivacy and then finishes the activity. The back key does nothing, so the
 * code closes this screen only through the button.
 */
package com.telsavio.handler.hotsplash;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telsavio.handler.ConnectState;
import com.telsavio.handler.FieldTennis;
import com.telsavio.handler.RequestProcess;
import com.telsavio.handler.handler.DiphthongHelper;

public class VpnRunningHintDialogActivity extends Activity {

    /**
     * Started from the Application context, which is why FLAG_ACTIVITY_NEW_TASK is set. Any
     * failure to start is printed and ignored.
     */
    public static void start(Application application) {
        try {
            Intent intent = new Intent(application.getApplicationContext(),
                    VpnRunningHintDialogActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // A positive layout id from FieldTennis replaces the built-in dialog layout. That layout
        // must still contain both view ids that setupDialog looks up.
        if (FieldTennis.DiphthongHelper > 0) {
            setContentView(FieldTennis.DiphthongHelper);
        } else {
            setContentView(RequestProcess.ExactProlog.dialog_vpn_running_hint);
        }
        setupDialog();
    }
    public final void setupDialog() {
        TextView msgView = findViewById(RequestProcess.EntersPromise.dialog_vpn_running_status_start_msg);
        TextView startBtn = findViewById(RequestProcess.EntersPromise.dialog_vpn_running_status_start_btn);
        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DiphthongHelper.MailPrivacy(VpnRunningHintDialogActivity.this,
                        "",
                        "",
                        null);
                VpnRunningHintDialogActivity.this.finish();
            }
        });
        // True selects the connected strings and false selects the stopped ones. Each message
        // format is filled with the app name.
        if (ConnectState.DiphthongHelper()) {
            String msg = String.format(getResources().getString(RequestProcess.ExpansionVersion.dialog_switch_msg_connected),
                    getResources().getString(RequestProcess.ExpansionVersion.app_name_str)
            );
            msgView.setText(msg);
            startBtn.setText(RequestProcess.ExpansionVersion.dialog_switch_btn_connected);
        } else {
            String msg = String.format(getResources().getString(RequestProcess.ExpansionVersion.dialog_switch_msg_stopped),
                    getResources().getString(RequestProcess.ExpansionVersion.app_name_str)
            );
            msgView.setText(msg);
            startBtn.setText(RequestProcess.ExpansionVersion.dialog_switch_btn_stopped);
        }
    }

    @Override
    public void onBackPressed() {
        // 禁止返回键关闭弹窗
    }
}
