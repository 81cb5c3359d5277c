/*
 * Shows a success screen with two buttons. Back simply closes the screen, and see passes the
 * jumpUrl intent extra to Router.codeJump and then closes it.
 */
package com.cynerex.zjy.mainapp.score;

import android.os.Bundle;

import butterknife.OnClick;

import com.cynerex.event.ScoreDuihuanSuccessEvent;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.utils.Router;

import org.greenrobot.eventbus.EventBus;

public class SuccessDuihuanActivity extends BaseActivity {

    @OnClick(R.id.bt_score_duihuan_success_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.bt_score_duihuan_success_see)
    public void toSee() {
        // If the intent has no jumpUrl extra, getStringExtra yields null and that null is what
        // codeJump receives.
        Router.codeJump(getIntent().getStringExtra("jumpUrl"), _act);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setBack().setTitle("兑换成功");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_duihuan_success;
    }

    @Override
    public void onDestroy() {
        // This is posted on every destroy, whichever button closed the screen. Because it is
        // sticky, a subscriber that registers later still receives it.
        EventBus.getDefault().postSticky(new ScoreDuihuanSuccessEvent());
        super.onDestroy();
    }


}
