/*
 * Hosts a three-tab screen whose tabs are fragments swapped inside R.id.main_content_frame.
 * onCreate resolves the two tab colours and builds the list of ChangeBean entries in
 * initPagerViewer. It then opens the first tab, or the second tab with a category loaded when the
 * launching Intent carries a "categoryId" extra. Clicks on the three bottom buttons and one
 * specific activity result all go through setPagerCurrent. That method hides every other tab's
 * fragment, shows or adds the chosen one by its tag, and switches each entry's selected styling.
 */
package com.cynerex.zjy.mainapp.newbianmin;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.cynerex.jyrmtlibrary.utils.ScoreUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.widget.viewpager.ChangeBean;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.newbianmin.category.NewBianminCategorysFragment;
import com.cynerex.zjy.mainapp.newbianmin.main.NewBianminMainFragment;
import com.cynerex.zjy.mainapp.newbianmin.mine.NewBianminMineFragment;

import java.util.ArrayList;

public class NewBianMinActivity extends BaseActivity {

    /**
     * Tab entries in display order; a position in this list is the index setPagerCurrent takes, so
     * 0, 1 and 2 map to the main, category and mine entries.
     */
    private ArrayList<ChangeBean> list;
    /**
     * Static, so all instances share them and each onCreate overwrites them; they must be assigned
     * before initPagerViewer, which passes their current values into the entries.
     */
    private static int selectedColor, unselectedColor;
    private long lockLoginTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.acitivity_bianmin_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        selectedColor = getColorRes(R.color.bianmincolorPrimary);
        unselectedColor = getColorRes(R.color.color_c9c9c9_ysh);
        initPagerViewer();
        setIndex(true);
        ScoreUtils.postBehavior(ScoreUtils.BIANMIN_LOGIN,"");
    }

    /**
     * Kept so showData can be called on the category fragment; after the tag lookup below it is
     * replaced by the instance the FragmentManager actually holds, which can differ from the one
     * built here when fragments were restored.
     */
    NewBianminCategorysFragment bianminCategorysFragment;

    private void initPagerViewer() {
        bianminCategorysFragment = new NewBianminCategorysFragment();
        list = new ArrayList<>();
        list.add(ChangeBean.instance(_act, new NewBianminMainFragment())
                .setTag("BianMinMainFragment").addView(R.id.main_img1, R.mipmap.icon_bianmin_home1, R.mipmap.icon_bianmin_home2)
                .addView(R.id.main_text1, selectedColor, unselectedColor));
        list.add(ChangeBean.instance(_act, bianminCategorysFragment)
                .setTag("BianminCategorysFragment").addView(R.id.main_img2, R.mipmap.icon_bianmin_category1, R.mipmap.icon_bianmin_category2)
                .addView(R.id.main_text2, selectedColor, unselectedColor));
        list.add(ChangeBean.instance(_act, new NewBianminMineFragment())
                .setTag("BianminMineFragment").addView(R.id.main_img5, R.mipmap.icon_bianmin_mine1, R.mipmap.icon_bianmin_mine2)
                .addView(R.id.main_text5, selectedColor, unselectedColor));
        String categoryId = getIntent().getStringExtra("categoryId");
        // Any non-null extra, including an empty one, selects the category tab.
        if (null != categoryId) {
            setPagerCurrent(1);
            // setPagerCurrent only commits, which does not run the transaction at once; executing
            // pending transactions here lets the tag lookup below find the freshly added fragment.
            getSupportFragmentManager().executePendingTransactions();
            Fragment shownCategorys = getSupportFragmentManager().findFragmentByTag("BianminCategorysFragment");
            if (shownCategorys instanceof NewBianminCategorysFragment) {
                bianminCategorysFragment = (NewBianminCategorysFragment) shownCategorys;
            }
            bianminCategorysFragment.showData(categoryId);
        } else {
            setPagerCurrent(0);
        }
    }

    @OnClick({R.id.main_btn1, R.id.main_btn2, R.id.main_btn3})
    public void mainBtnEvent(View view) {
        switch (view.getId()) {
            case R.id.main_btn1:
                setPagerCurrent(0);
                break;
            case R.id.main_btn2:
                setPagerCurrent(1);
                break;
            case R.id.main_btn3:
                setPagerCurrent(2);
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
     * Worked case with index 2: entries 0 and 1 are styled unselected and their fragments hidden
     * if added, then entry 2 is styled selected and either shown, when the manager already holds
     * it under its tag, or added to main_content_frame under that tag. An index outside 0..2
     * throws from list.get after the loop has already unstyled the other entries; the catch logs
     * it and nothing is committed.
     */
    public void setPagerCurrent(int index) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction supportFragmentTransaction = fragmentManager.beginTransaction();
            for (int i = 0; i < list.size(); i++) {
                if (index != i) {
                    ChangeBean change = list.get(i);
                    change.setColorView(false);
                    Fragment changeFragment = fragmentManager.findFragmentByTag(change.getTag());
                    if (null != changeFragment && changeFragment.isAdded()) {
                        supportFragmentTransaction.hide(changeFragment);
                    }
                }
            }
            ChangeBean change = list.get(index);
            change.setColorView(true);
            Fragment changeFragment = fragmentManager.findFragmentByTag(change.getTag());
            if (null != changeFragment && changeFragment.isAdded()) {
                // commitAllowingStateLoss lets the switch go through even after the activity state
                // has been saved, at the cost of the change being lost if the activity is then
                // recreated.
                supportFragmentTransaction.show(changeFragment).commitAllowingStateLoss();
            }
            if (null == changeFragment) {
                supportFragmentTransaction.add(R.id.main_content_frame, change.getFragment()
                        , change.getTag()).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 with RESULT_OK returns the user to the first tab; other results
        // stop at the base class.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            setPagerCurrent(0);
            T.show(_act, "请选择您所需要的服务");
        }
    }
}
