/*
 * Builds the life screen: a ViewPager with two child fragments (LifeServiceFragment and
 * LifeCityFragment) tied to an ImgTabLayout, plus an avatar button that opens FaxianMineActivity.
 * The avatar is hidden on the first page and shown on the second. Its image follows the login
 * state, both at setup and whenever a LoginStateEvent arrives on the main thread. The static
 * JumpUtils.isPYQ flag is read in onResume or showPage2; it switches the pager to the second page
 * once and is then cleared.
 */
package com.cynerex.zjy.mainapp.view.life;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.UserInfo;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.event.LoginStateEvent;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;
import com.cynerex.zjy.mainapp.utils.JumpUtils;
import com.cynerex.zjy.mainapp.view.life.city.FaxianMineActivity;
import com.cynerex.zjy.mainapp.view.life.city.LifeCityFragment;
import com.cynerex.zjy.mainapp.view.life.service.LifeServiceFragment;
import com.zgq.imgtablibrary.ImgTabFragmentPagerAdapter;
import com.zgq.imgtablibrary.ImgTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LifeFragment extends BaseFragment {

    @BindView(R.id.view_news_top)
    View view_top;
    @BindView(R.id.vp_life)
    ViewPager vp;

    @BindView(R.id.tabLayout)
    ImgTabLayout tab;
    @BindView(R.id.sdv_life_avar)
    SimpleDraweeView sdv_avar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_life;
    }

    ImgTabFragmentPagerAdapter tabAdapter;

    @Override
    public void createView() {
        setEventBus(true);
        // Sizes the top spacer view to the status bar height so the header content starts below
        // the status bar; the width matches the parent.
        view_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, VideoUtils.getStatusBarHeight(_act)));
        ViewUtils.setAndroidNativeLightStatusBar(_act, true);
        initData();
    }

    private void initData() {
        List<String> list = new ArrayList<>();
        list.add("生活服务");
        list.add("澄市圈");
        // The child fragment manager makes this fragment, not the activity, the owner of the
        // pager's fragments.
        tabAdapter = new ImgTabFragmentPagerAdapter(getChildFragmentManager());
        List<Fragment> fragmentList = new ArrayList<>();

        LifeServiceFragment serviceFragment = new LifeServiceFragment();
        LifeCityFragment cityFragment = new LifeCityFragment();

        fragmentList.add(serviceFragment);
        fragmentList.add(cityFragment);

        // The order of addFrag calls sets the page indices: 0 is the service page and 1 is the
        // city page. The avatar visibility logic and the jump to item 1 depend on this order.
        tabAdapter.addFrag(serviceFragment, list.get(0));
        tabAdapter.addFrag(cityFragment, list.get(1));
        tab.setTextGravity(Gravity.CENTER);
        vp.setAdapter(tabAdapter);
        tab.setViewPager(vp);
        if (LoginManager.checkLoginState()) {
            UserInfo loginuser = LoginManager.getUserInfo();
            // If the user is logged in but no user info is cached, the avatar keeps its layout
            // default.
            if (loginuser != null)
                //设置用户头像
                sdv_avar.setImageURI(loginuser.getHeadimg());
        }
        sdv_avar.setOnClickListener(v -> {
            toAct(FaxianMineActivity.class);
        });
        // The avatar starts hidden because the pager opens on page 0, where it is not shown.
        sdv_avar.setVisibility(View.INVISIBLE);
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 hides the avatar but keeps its space (INVISIBLE, not GONE); every other
                // page shows it.
                if (position == 0) {
                    sdv_avar.setVisibility(View.INVISIBLE);
                } else {
                    sdv_avar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Does the same one-shot jump as onResume, for callers that need it while the fragment is
     * already resumed. The flag is cleared before switching, so repeated calls do nothing until
     * the flag is set again.
     */
    public void showPage2() {
        if (JumpUtils.isPYQ) {
            JumpUtils.isPYQ = false;
            // vp is null before binding and after unbind. In that case the flag is still consumed,
            // but the page does not change.
            if (vp != null) {
                vp.setCurrentItem(1);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (JumpUtils.isPYQ) {
            JumpUtils.isPYQ = false;
            if (vp != null) {
                vp.setCurrentItem(1);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateShowFragment(LoginStateEvent event) {

        if (LoginManager.checkLoginState()) {
            UserInfo loginuser = LoginManager.getUserInfo();
            if (loginuser != null)
                //设置用户头像
                sdv_avar.setImageURI(loginuser.getHeadimg());
        } else {
            sdv_avar.setImageURI("res:///" + R.mipmap.icon_user_avar);
        }
    }
}
