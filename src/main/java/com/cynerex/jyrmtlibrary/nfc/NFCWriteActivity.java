/*
 * Tops up a card over NFC. When an intent reaches onNewIntent it reads the card, then asks
 * JYSMKReader to recharge it with the amount, order id and token taken from the launching intent.
 * onCreate finishes early when NFC is off, money is 0 or orderId is empty. Recharge success and
 * failure both finish with RESULT_OK and the library's reply string under "data", so the caller
 * has to read that string to tell them apart. A failed card read only shows a toast and waits for
 * another tap. hasNfc is also used by NFCReadActivity.
 */
package com.cynerex.jyrmtlibrary.nfc;

import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.cynerex.jyrmtlibrary.R;
import com.cynerex.jyrmtlibrary.base.BaseInitActivity;
import com.cynerex.jyrmtlibrary.nfc.bean.NFCReadBean;
import com.cynerex.jyrmtlibrary.utils.T;
import com.nfc.jysmk.reader.httputils.bean.OnCardRechargeListener;
import com.nfc.jysmk.reader.httputils.bean.OnEnableListener;
import com.nfc.jysmk.reader.httputils.bean.OnReadCardListener;
import com.nfc.jysmk.reader.nfcread.JYSMKReader;

/**
 * 写入nfc
 * 数据通过setResult返回，key=data
 */
public class NFCWriteActivity extends BaseInitActivity {
    ImageView iv_back;
    int money;
    String orderId;
    String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the read screen's layout; only iv_back is looked up from it.
        setContentView(R.layout.activity_nfc_read);
        if (!hasNfc(_act)) {
            T.show(_act, "请先开启NFC功能");
            finish();
            return;
        }
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener((view) -> goback());
        // A missing extra defaults to 0, which the check below rejects.
        money = getIntent().getIntExtra("money", 0);
        orderId = getIntent().getStringExtra("orderId");
        token = getIntent().getStringExtra("token");
        if (money == 0) {
            T.show(_act, "请输入充值金额");
            finish();
            return;
        }
        if (TextUtils.isEmpty(orderId)) {
            T.show(_act, "请输入订单号");
            finish();
            return;
        }
        // Init failures arrive as JSON; when parsing fails, no message is shown.
        JYSMKReader.readInit(this, new OnEnableListener() {
            @Override
            public void onFailure(String s) {
                try {
                    Gson gson = new Gson();
                    NFCReadBean nfcReadBean = gson.fromJson(s, NFCReadBean.class);
                    Toast.makeText(getApplicationContext(), nfcReadBean.getMessage(), Toast.LENGTH_LONG).show();
                } catch (Exception e) {

                }
            }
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
                });
            }

            @Override
            public void onSuccess(String s) {
                // The read result s is not inspected; any successful read goes straight to the
                // recharge with the values fixed in onCreate.
                JYSMKReader.cardRecharge(money, orderId, token, new OnCardRechargeListener() {
                    @Override
                    public void onFailure(String s) {
                        runOnUiThread(() -> {
                            intent.putExtra("data", s);
                            setResult(RESULT_OK, intent);
                            NFCWriteActivity.this.finish();
                        });
                    }

                    @Override
                    public void onSuccess(String s) {
                        runOnUiThread(() -> {
                            intent.putExtra("data", s);
                            setResult(RESULT_OK, intent);
                            NFCWriteActivity.this.finish();
                        });

                    }
                });

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with disableReadCard in onPause, so reading is on only while this activity is
        // resumed.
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

    /**
     * False for a null context, a device without an NFC adapter, or an adapter that is switched
     * off.
     */
    public static boolean hasNfc(Context context) {
        if (context == null) {
            return false;
        }
        NfcAdapter nfcAdapter = ((NfcManager) context.getSystemService(Context.NFC_SERVICE)).getDefaultAdapter();
        if (nfcAdapter == null || !nfcAdapter.isEnabled()) {
            return false;
        }
        return true;
    }
}
