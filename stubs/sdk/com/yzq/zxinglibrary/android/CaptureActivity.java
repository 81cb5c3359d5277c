/*
 * Stand-in for the camera scan screen of the com.yzq zxing library (not served). This build has
 * no camera scanner: the screen is plain - a line saying the camera is unavailable - and it
 * returns RESULT_CANCELED with no scan result, as when the user backs out of scanning.
 */
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText("无法打开相机扫码");
        setContentView(message);
        setResult(RESULT_CANCELED);
    }
}
