/*
 * Shows one image screen with a back action in its title bar. Tapping the image opens a fixed
 * download address, built from a host constant plus a path, in whatever app handles ACTION_VIEW
 * for that URI.
 */
package com.cynerex.zjy.mainapp.bianmin.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;

public class DownloadBianminAppActivity extends BaseActivity {
    @BindView(R.id.sdv_download_apk)
    SimpleDraweeView sdv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setTitle("成为商家").setBack();
        initData();
    }

    private void initData() {
        // The address is built once and captured by the listener, so every tap opens the same URI.
        final String url = Constants.Host.bianmin_apk_url + "download/apk";
        sdv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                // NEW_TASK lets the viewing app start in its own task. SINGLE_TOP reuses that
                // app's screen if it is already on top instead of stacking a copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                _act.startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download_bianminapp;
    }
}
