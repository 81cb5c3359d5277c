/*
 * Hosts one camera scan for openQcCoedVal and reports it through HwSanUtils.listener. onCreate
 * requests the camera permission; on grant it launches the HMS scanner over this activity, and on
 * refusal it shows a notice and fails. onActivityResult passes a non-null showResult to onSuccess,
 * and every other outcome, such as a different request code or no data, goes to onFailure; either
 * way the activity finishes.
 */
package com.cynerex.jyrmtlibrary.hwsan;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.huawei.hms.ml.scan.HmsScan;
import com.cynerex.jyrmtlibrary.R;
import com.cynerex.jyrmtlibrary.permission.PermissionApi;
import com.cynerex.jyrmtlibrary.permission.PermissionUtils;
import com.cynerex.jyrmtlibrary.utils.T;

/**
 * 华为二维码扫描
 */
public class ScanCodeActivty extends AppCompatActivity {
    private static String PERMISSIONS_STORAGE[] = {Manifest.permission.CAMERA};//需要的权限数组
    /**
     * Equals HwSanUtils.HW_SCAN_REQUEST_CODE, the code openZxing uses, so onActivityResult can
     * recognise the scanner's reply.
     */
    private static int _requestCode = 0x99;
    private ScanCodeActivty _act;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_qc_code);
        _act = this;
        PermissionApi.doWithPermissionCheck(_act, PERMISSIONS_STORAGE, new PermissionUtils.PermissionListener() {
            @Override
            public void onSuccess() {
                HwSanUtils.openZxing(_act);
            }

            @Override
            public void onFailure() {
                T.show(_act, "此功能需要您授权，否则将不能正常使用");
                exitActivity();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without a scanned code, a cancelled scan included, ends in exitActivity below.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == _requestCode && data != null) {
            // 扫码结果
            HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
            if (obj != null && obj.showResult != null) {
                HwSanUtils.listener.onSuccess(obj.showResult);
                this.finish();
                // Returning here skips exitActivity, so a successful scan never also triggers
                // onFailure.
                return;
            }
        }
        exitActivity();
    }

    /**
     * 关闭当前扫码activity
     */
    private void exitActivity() {
        // The null check lets the activity close even when it was started without openQcCoedVal
        // setting a listener.
        if (HwSanUtils.listener != null)
            HwSanUtils.listener.onFailure();
        this.finish();
    }
}
