/*
 * Reads a card over NFC with the JYSMKReader library and returns the card data to the caller.
 * onCreate quits when NFC is off and otherwise initialises the reader. onResume and onPause switch
 * card reading on and off, and each intent delivered to onNewIntent is read with readCardInfo.
 * Replies are parsed as NFCReadBean JSON on the UI thread. Code "1" returns the card info under
 * "data"; failures are counted, and after too many a failure text is returned instead, also with
 * RESULT_OK.
 */
package com.cynerex.jyrmtlibrary.nfc;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.cynerex.jyrmtlibrary.R;
import com.cynerex.jyrmtlibrary.base.BaseInitActivity;
import com.cynerex.jyrmtlibrary.nfc.bean.NFCReadBean;
import com.cynerex.jyrmtlibrary.utils.T;
import com.nfc.jysmk.reader.httputils.bean.OnReadCardListener;
import com.nfc.jysmk.reader.nfcread.JYSMKReader;

/**
 * 读取nfc
 * 数据通过setResult返回，key=data
 */
public class NFCReadActivity extends BaseInitActivity {
    ImageView iv_back;
    /**
     * Static, so the count survives across instances of this activity; it resets to 0 only on a
     * successful read or when the limit is reached.
     */
    static int fail_num;//失败次数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nfc_read);
        if (!NFCWriteActivity.hasNfc(_act)) {
            T.show(_act, "请先开启NFC功能");
            finish();
            return;
        }
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener((view) -> goback());
        JYSMKReader.readInit(this, (message) -> {
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
        });
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        JYSMKReader.readCardInfo(intent, new OnReadCardListener() {
            @Override
            public void onFailure(String s) {
                runOnUiThread(() -> {
                    try {
                        Gson gson = new Gson();
                        NFCReadBean nfcReadBean = gson.fromJson(s, NFCReadBean.class);
                        Toast.makeText(getApplicationContext(), nfcReadBean.getMessage(), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {

                    }
                    // Counted outside the try, so a failure whose message cannot be parsed still
                    // counts.
                    fail_num += 1;
                    checkFailNum(intent);
                });
            }

            @Override
            public void onSuccess(String s) {
                runOnUiThread(() -> {
                    try {
                        Gson gson = new Gson();
                        NFCReadBean nfcReadBean = gson.fromJson(s, NFCReadBean.class);
                        if (!TextUtils.isEmpty(nfcReadBean.getCode()) && nfcReadBean.getCode().equals("1")) {
                            // The intent passed to onNewIntent carries the result back, so the
                            // caller receives it with this extra added.
                            intent.putExtra("data",nfcReadBean.getNfcCardInfoItem());
                            setResult(RESULT_OK,intent);
                            fail_num = 0;
                            finish();
                        } else {
                            Toast.makeText(_act, "读卡失败，请重试", Toast.LENGTH_LONG).show();
                            fail_num += 1;
                            checkFailNum(intent);
                        }
                    } catch (Exception e) {
                        // A parse error here shows the toast but, unlike the branch above, adds
                        // nothing to fail_num.
                        Toast.makeText(_act, "读卡失败，请重试", Toast.LENGTH_LONG).show();
                    }

                });
            }
        });
    }

    /**
     * 检查失败次数，超过5次后返回失败结果
     *
     * @param intent 用于返回结果的intent
     */
    private void checkFailNum(Intent intent) {
        // Strictly greater: fail_num reaches 6 on the sixth counted failure, and only then does
        // the activity finish with the failure text.
        if (fail_num > 5) {
            fail_num = 0;
            intent.putExtra("data", "读卡失败");
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        JYSMKReader.enableReadCard((message) -> {
            Toast.makeText(_act, message, Toast.LENGTH_LONG).show();
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        JYSMKReader.disableReadCard();
    }

    @Override
    public void onBackPressed() {
        goback();
    }

    private void goback() {
        finish();
    }
}
