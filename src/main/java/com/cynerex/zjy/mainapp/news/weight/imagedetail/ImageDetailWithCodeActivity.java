package com.cynerex.zjy.mainapp.news.weight.imagedetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cynerex.zjy.R;

/**
 * The picture viewer with a caption under the pictures, for a community post's pictures. Extras
 * as in ImageDetailActivity, plus "name", the caption (the poster's "@nickname").
 */
public class ImageDetailWithCodeActivity extends ImageDetailActivity {

    TextView tv_code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_detail_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_code = findViewById(R.id.tv_image_detail_code);
        String name = getIntent().getStringExtra("name");
        if (TextUtils.isEmpty(name)) {
            tv_code.setVisibility(View.GONE);
        } else {
            tv_code.setVisibility(View.VISIBLE);
            tv_code.setText(name);
        }
    }
}
