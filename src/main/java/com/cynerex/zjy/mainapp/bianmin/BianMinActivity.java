/*
 * Hosts a two-tab screen in which a main fragment and a mine fragment share one container and are
 * switched by hiding and showing rather than replacing. initPagerViewer builds the ChangeBean list
 * that pairs each fragment with a tag and its tab icon and text views, then picks the first tab
 * from the launch intent. The bottom buttons and setPagerCurrent keep the tab highlighting and the
 * visible fragment in step. The activity flags itself as index so a MainJumpEvent does not finish
 * it.
 */
package com.cynerex.zjy.mainapp.bianmin;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.cynerex.jyrmtlibrary.utils.ScoreUtils;
import com.cynerex.jyrmtlibrary.widget.viewpager.ChangeBean;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.bianmin.main.BianMinMainFragment;
import com.cynerex.zjy.mainapp.bianmin.mine.BianminMineFragment;

import java.util.ArrayList;

public class BianMinActivity extends BaseActivity {
    /**
     * Static and overwritten on every onCreate; read when the ChangeBean list is built.
     */
    private static int primaryColor;
    private static int textColor;

    private ArrayList<ChangeBean> list;

    @Override
    protected int getLayoutId() {
        return R.layout.acitivity_bianmin;
    }

    private long lockLoginTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Colours are read before initPagerViewer because the beans capture them.
        primaryColor = getColorRes(R.color.colorPrimary);
        textColor = getColorRes(R.color.app_txt_3);
        initPagerViewer();
        setIndex(true);
        ScoreUtils.postBehavior(ScoreUtils.BIANMIN_LOGIN, "");
    }

    /**
     * 页面列表初始化配置
     */
    private void initPagerViewer() {
        list = new ArrayList<>();
        list.add(ChangeBean.instance(_act, new BianMinMainFragment()).setTag("BianMinMainFragment")
                .addView(R.id.main_img1, R.mipmap.icon_bianmin11, R.mipmap.icon_bianmin12)
                .addView(R.id.main_text1, primaryColor, textColor)
        );
        // Index 1 registers icon view main_img3 and a null text view id, so only colours are given
        // for its text.
        list.add(ChangeBean.instance(_act, new BianminMineFragment()).setTag("BianminMineFragment")
                .addView(R.id.main_img3, R.mipmap.icon_bianmin31, R.mipmap.icon_bianmin32)
                .addView(null, primaryColor, textColor)
        );
        // Any categoryId extra, even an empty string, opens the second tab; without it the first
        // tab shows.
        if (getIntent().getStringExtra("categoryId") != null) {
            setPagerCurrent(1);
        } else {
            setPagerCurrent(0);
        }
    }

    //底部按钮事件
    @OnClick({R.id.main_btn1, R.id.main_btn2, R.id.main_btn3,})
    public void mainBtnEvent(View v) {
        // Both main_btn2 and main_btn3 select index 1, since the list holds only two tabs.
        switch (v.getId()) {
            case R.id.main_btn1://首页
                setPagerCurrent(0);
                break;
            case R.id.main_btn2:
                setPagerCurrent(1);
                break;
            case R.id.main_btn3:
                setPagerCurrent(1);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 配置底部按钮的状态，当前显示的页面
     */
    public void setPagerCurrent(int position) {
        try {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // Every other tab is un-highlighted, and its fragment is hidden if already added.
            for (int index = 0; index < list.size(); index++) {
                if (position != index) {
                    ChangeBean bean = list.get(index);
                    bean.setColorView(false);
                    // Lookup by tag finds fragments the FragmentManager already holds, including
                    // ones restored after recreation, so they are reused rather than added twice.
                    Fragment chatWorkFragment = manager.findFragmentByTag(bean.getTag());
                    if (chatWorkFragment != null && chatWorkFragment.isAdded())
                        transaction.hide(chatWorkFragment);
                }
            }
            ChangeBean curBean = list.get(position);
            curBean.setColorView(true);
            Fragment chatWorkFragment = manager.findFragmentByTag(curBean.getTag());
            if (chatWorkFragment != null && chatWorkFragment.isAdded()) {
                // commitAllowingStateLoss lets a switch go through even after the activity state
                // has been saved.
                transaction.show(chatWorkFragment).commitAllowingStateLoss();
            }
            // First visit adds the bean's fragment under its tag; for example the first click on
            // main_btn2 adds BianminMineFragment tagged "BianminMineFragment".
            if (chatWorkFragment == null) {
                transaction.add(R.id.main_content_frame, curBean.getFragment(), curBean.getTag()).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            // For example position 2 throws at list.get after the other tabs were already
            // un-highlighted, and no transaction is committed.
            e.printStackTrace();
        }
    }

}
