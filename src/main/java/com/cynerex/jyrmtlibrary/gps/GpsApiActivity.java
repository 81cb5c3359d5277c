/*
 * A full-screen activity that GpsApiUtil.openGps starts when GPS is off. It shows a confirm
 * dialog. Choosing to open sends the user to location settings and comes back through
 * onActivityResult; cancelling goes straight to exitActivity. exitActivity checks the GPS state
 * again, reports to the static listener and finishes. The listener travels through a static field
 * because an Intent cannot carry it.
 */
package com.cynerex.jyrmtlibrary.gps;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.cynerex.jyrmtlibrary.R;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtlibrary.utils.L;

public class GpsApiActivity extends AppCompatActivity {
    /**
     * GpsApiUtil.openGps sets this before launching; exitActivity clears it, so each listener is
     * notified once.
     */
    public static GpsApiUtil.GpsOpenListener gpsOpenListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or Android throws when the window feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//取消标题栏
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_permission_api);

        // Reuses the permission screen layout but hides its progress bar.
        findViewById(R.id.progressBar).setVisibility(View.GONE);

        DigUtils.createDefaultOkNo(this, "提示", "您的GPS未打开,是否前往打开GPS.", "取消", "去打开", new DigUtils.OnDialogListener() {
            @Override
            public void onSuccess(int position, String item) {
                // Only position 2 opens the settings; any other position leads to exitActivity.
                if (position == 2) {
                    openGPS();
                } else {
                    exitActivity();
                }
            }
        }, false);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        L.i("GPS回调:"+requestCode+"   "+resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored because the user may come back without turning GPS on;
        // exitActivity checks the real provider state instead.
        exitActivity();
    }

    private void exitActivity() {
        // The field is read and cleared before the callback, so a callback that calls openGps
        // again can set a new listener without it being wiped.
        GpsApiUtil.GpsOpenListener listener = GpsApiActivity.gpsOpenListener;
        GpsApiActivity.gpsOpenListener = null;
        if (listener != null) {

            if (GpsApiUtil.isOpen(this)) {
                listener.onSuccess();
            } else {
                listener.onFailure();
            }
        }
        finish();
    }

    private void openGPS() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // onActivityResult does not check request code 887.
        startActivityForResult(intent,887);
    }
}
