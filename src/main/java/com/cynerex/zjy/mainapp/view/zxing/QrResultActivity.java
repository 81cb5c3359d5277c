/*
 * Shows a scan result. onCreate reads the string extra "key_zxing_result" from the launching
 * intent and puts it into the single bound text view, under an empty title with a back button.
 */
package com.cynerex.zjy.mainapp.view.zxing;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;

public class QrResultActivity extends BaseActivity {

    @BindView(R.id.qr_result_tv)
    TextView tv_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setTitle("").setBack();
        tv_content.setText(getIntent().getStringExtra("key_zxing_result"));
        tUtils.setBack();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_result;
    }
}
