/*
 * An activity that shows the test layout given by getLayoutId. After super.onCreate has run, it
 * sets the title bar text and back action through the inherited title helper.
 */
package com.cynerex.zjy.mainapp.view.test;

import android.os.Bundle;

import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;

public class TestActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setTitle("测试").setBack();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }
}
