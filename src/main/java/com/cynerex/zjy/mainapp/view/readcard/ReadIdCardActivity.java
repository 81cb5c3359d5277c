/*
 * Opens an ID-card OCR scan and passes the recognized fields to other parts of the app through an
 * EventBus event. onCreate starts the scan only when storage permissions are already held;
 * otherwise it asks for them and closes. onActivityResult parses the JSON result into a
 * UserCardIdBean, posts it as a ReadCardInfoEvent, posts the event with null on the other outcomes
 * handled there, and then finishes.
 */
package com.cynerex.zjy.mainapp.view.readcard;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtwebview.command.readcardinfo.ReadCardInfoEvent;
import com.cynerex.jyrmtwebview.command.readcardinfo.UserCardIdBean;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.msd.ocr.idcard.LibraryInitOCR;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ReadIdCardActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_read_idcard;
    }

    /**
     * Holds the scan options handed to the OCR library.
     */
    Bundle bundle = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When permissions are missing, the request dialog is shown but this screen closes without
        // waiting for the answer, so the user must open it again after granting.
        if(requestPermission()){
            LibraryInitOCR.initOCR(ReadIdCardActivity.this);
            tUtils.setBack().setTitle("市民卡NFC充值");
            bundle = new Bundle();
            bundle.putBoolean("saveImage",true);
            // This value matches the 123 checked in onActivityResult; changing one without the
            // other sends every scan down the null-result path.
            bundle.putInt("requestCode",123);
            bundle.putInt("type", 0);
            LibraryInitOCR.startScan(ReadIdCardActivity.this, bundle);
        } else {
            ActivityCompat.requestPermissions(ReadIdCardActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            T.show(ReadIdCardActivity.this,"请先开启摄像和读写内存权限");
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and unexpected request codes both post a null result so subscribers are
        // still notified.
        if(resultCode==RESULT_OK){
            if (requestCode==123) {
                String strResult = data.getStringExtra("OCRResult");
                UserCardIdBean userCardIdBean = new UserCardIdBean();
                try {
                    // optString gives an empty string for a missing key, so absent fields become
                    // blanks; only text that is not valid JSON reaches the catch and posts null.
                    JSONObject jsonObject = new JSONObject(strResult);
                    userCardIdBean.setAddress(jsonObject.optString("addr"));
                    userCardIdBean.setName(jsonObject.optString("name"));
                    userCardIdBean.setGender(jsonObject.optString("sex"));
                    userCardIdBean.setNation(jsonObject.optString("folk"));
                    userCardIdBean.setNum(jsonObject.optString("num"));
                    EventBus.getDefault().post(new ReadCardInfoEvent(userCardIdBean));
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new ReadCardInfoEvent(null));
                }
            }else{
                EventBus.getDefault().post(new ReadCardInfoEvent(null));
            }
        }else{
            EventBus.getDefault().post(new ReadCardInfoEvent(null));
        }
        // The screen closes after every result it handles, whatever the outcome.
        finish();
    }

    /**
     * 判断是否已获得读写内存权限
     *
     */
    private boolean requestPermission() {
        // Before Android 6.0 permissions are granted at install time, so the check falls through
        // to true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }
}
