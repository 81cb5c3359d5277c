/*
 * QR scan screen. baseInit colors the toolbar, puts a CaptureFragment with a custom layout and
 * decode callback into the container, passes the activity to EsscSDK under "scan", and starts
 * listening to the light sensor. Either decode outcome is returned with RESULT_OK as a
 * ScanCodeReultBean under the extra "scanresult", and the screen then finishes. Light below 80 lux
 * reveals a torch toggle, and each tap flips the torch through CodeUtils.isLightEnable.
 */
package hc.mhis.paic.com.essclibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import essclib.pingan.ai.request.biap.bean.ScanCodeReultBean;
import essclib.pingan.ai.request.biap.net.LogUtils;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.R;
import hc.mhis.paic.com.essclibrary.scancode.activity.CaptureFragment;
import hc.mhis.paic.com.essclibrary.scancode.activity.CodeUtils;

/**
 * 类用途：扫描页面
 */

public class ESSCScanCodeActivity extends ESSCBaseActivity
        implements View.OnClickListener {

    private CaptureFragment captureFragment;
    private ImageView mScIvBack;
    private RelativeLayout mScToolbar;
    private TextView mScTvTitle;
    private SensorManager mSensorManager;//传感器管理者
    /**
     * Torch toggle inside the fragment's layout. It stays null until onStart finds it, which is
     * why the sensor callback checks it.
     */
    private TextView mTvLight;
    /**
     * Local torch state, flipped on each tap; it starts false, so the first tap turns the torch
     * on.
     */
    private boolean isOpen = false;

    @Override
    protected int getLayoutId() {
        return R.layout.essc_activity_scancode;
    }

    @Override
    protected void baseInit(Bundle savedInstanceState) {
        // The color fields are already set by the base onCreate, so initView can apply them at
        // once.
        initView();
        initScanCode();
        EsscSDK.addDestoryActivity(this, "scan");
        initSensorManager();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (captureFragment != null) {
            // Looked up after super.onStart, which runs the fragment transaction committed in
            // baseInit, so the fragment view exists by then; this repeats each time the screen
            // returns to the foreground.
            mTvLight = (TextView) captureFragment.getView().findViewById(R.id.tv_light);
            mTvLight.setOnClickListener(this);
        }
    }

    private void initView() {
        mScIvBack = (ImageView) findViewById(R.id.sc_iv_back);
        mScIvBack.setOnClickListener(this);
        mScToolbar = (RelativeLayout) findViewById(R.id.sc_toolbar);
        mScTvTitle = (TextView) findViewById(R.id.tv_sctitle);
        initTitleTextColor();
    }

    private void initTitleTextColor() {
        // Each color is applied only when non-empty, because Color.parseColor would throw on an
        // empty string.
        if (!TextUtils.isEmpty(mTitleColor)) {
            setTitleandStateColor(mScToolbar);
        }
        if (!TextUtils.isEmpty(mTextColor)) {
            setTextsColor(mScTvTitle);
        }
        if (!TextUtils.isEmpty(mBackIconColor)) {
            setBackIconColor(mScIvBack, R.mipmap.essc_iv_back);
        }
    }

    @Override
    public void onClick(View v) {
        // An if-chain is used because R ids in a library module are not compile-time constants, so
        // a switch on them would not compile.
        int i = v.getId();
        if (i == R.id.sc_iv_back) {
            finish();
        } else if (i == R.id.tv_light) {
            if (!isOpen) {
                CodeUtils.isLightEnable(true);
                isOpen = true;
            } else {
                CodeUtils.isLightEnable(false);
                isOpen = false;
            }
        }
    }

    public static void toScanActivity(Activity context) {
        Intent intent = new Intent(context, ESSCScanCodeActivity.class);
        // Request code 1; the caller reads the "scanresult" extra in its onActivityResult.
        context.startActivityForResult(intent, 1);
    }

    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            LogUtils.e("scan", "成功" + result);
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            // Code "001" marks success and carries the decoded text.
            bundle.putSerializable("scanresult", new ScanCodeReultBean("001", result));
            resultIntent.putExtras(bundle);
            ESSCScanCodeActivity.this.setResult(RESULT_OK, resultIntent);
            ESSCScanCodeActivity.this.finish();
        }

        @Override
        public void onAnalyzeFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            // Failure also reports RESULT_OK, so callers must use the bean's code "002" and empty
            // text, not the result code, to tell it apart.
            bundle.putSerializable("scanresult", new ScanCodeReultBean("002", ""));
            resultIntent.putExtras(bundle);
            ESSCScanCodeActivity.this.setResult(RESULT_OK, resultIntent);
            ESSCScanCodeActivity.this.finish();
            LogUtils.e("scan", "失败");
        }
    };

    private void initScanCode() {
        captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.essc_camera);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // commit() is asynchronous, so the fragment's view is not ready until the transaction
        // runs.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    private SensorEventListener listener = new SensorEventListener() {
        //当传感器检测到的数值发生改变时就会被调用
        @Override
        public void onSensorChanged(SensorEvent event) {
            float luxValue = event.values[0];//存储了光照强度

            if (mTvLight != null) {
                // For example, 50 lux shows the toggle and 120 lux hides it; hiding it does not
                // switch off a torch that is on.
                if (luxValue < 80) {
                    mTvLight.setVisibility(View.VISIBLE);
                } else {
                    mTvLight.setVisibility(View.GONE);
                }
            }
        }

        //当传感器的精度发生变化时就会回被调用
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    private void initSensorManager() {
        //获取传感器的管理者
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        //获取指定的传感器
        Sensor lightSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        //注册传感器,参1.指定监听事件的监听器，参2.要监听的传感器，参3.默认延迟
        //传感器的监听事件是通过监听器对象回调处理的
        mSensorManager.registerListener(listener, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onDestroy() {
        if (mSensorManager != null) {
            // Unregisters the listener in case onPause did not already do it on the finishing
            // path.
            mSensorManager.unregisterListener(listener);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only when finishing is the torch forced off and the sensor released. A plain pause, such
        // as another screen covering this one, keeps both, so the toggle still reacts afterwards.
        if (isFinishing()) {
            LogUtils.e("scanDestory");
            CodeUtils.isLightEnable(false);
            if (mSensorManager != null) {
                mSensorManager.unregisterListener(listener);
            }
        } else {
            LogUtils.e("scanPause");
        }
    }
}
