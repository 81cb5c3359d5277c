/*
 * A WebViewActivity for payment pages in which both onBackPressed and the back key close the
 * screen immediately. A static listener, if set, is told finish() when the activity is destroyed.
 */
package com.cynerex.jyrmtwebview;

import android.os.Bundle;
import android.view.KeyEvent;

import com.cynerex.jyrmtwebview.listener.PayListener;

public class WebviewForPayActivity extends WebViewActivity {

    /**
     * Static, so it is shared by every instance and stays set after destroy until replaced. It
     * must be set before launch to receive the call.
     */
    static PayListener listener;

    public static void setPayListener(PayListener payListener) {
        listener = payListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setBack(0, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base class teardown, for every destroy, including one caused by the back
        // handling below.
        if (listener != null) listener.finish();
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and ends the activity; any other key goes to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
