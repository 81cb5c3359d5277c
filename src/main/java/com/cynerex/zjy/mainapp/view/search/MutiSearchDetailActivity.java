/*
 * Shows results for a query in five tabbed fragments. onCreate sizes the status-bar spacer, builds
 * the tabs and fragments in matching order, reads the first query from the "data" intent extra
 * into the static search_content, and loads the selected tab. Pressing the keyboard's search
 * action with non-empty text stores the new query and reloads the selected tab. Choosing a tab
 * reloads that tab. showFragment keeps one fragment per tab in the FrameLayout, tagged with its
 * index, hides the others, resets the chosen one to page 1 and refreshes it.
 */
package com.cynerex.zjy.mainapp.view.search;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;
import com.cynerex.zjy.mainapp.view.search.bean.MutiSearchTabData;
import com.cynerex.zjy.mainapp.view.search.view.BaseMutiSearchFragment;

import java.util.ArrayList;
import java.util.List;

public class MutiSearchDetailActivity extends BaseActivity {
    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.ed_muti_search)
    EditText ed_search;
    /**
     * Static, so it holds the last query across instances and is readable from other classes.
     * onCreate overwrites it with the intent extra, which is null if the extra is absent.
     */
    public static String search_content = "";
    @BindView(R.id.tablayout_muti_search)
    TabLayout tb;
    @BindView(R.id.fl_muti_search)
    FrameLayout fl;
    /**
     * titles and fragments are parallel lists: index i in each is tab position i. Reordering one
     * without the other shows the wrong fragment under a tab title.
     */
    List<MutiSearchTabData> titles = new ArrayList<>();
    List<BaseMutiSearchFragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_muti_search_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                VideoUtils.getStatusBarHeight(this));
        // Makes the spacer as tall as the status bar, so content starts below it.
        view_top.setLayoutParams(params);
        getWindow().setStatusBarColor(Color.WHITE);
        ViewUtils.setAndroidNativeLightStatusBar(this, true);
        initData();
        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int keyCode, KeyEvent event) {
                // The second parameter carries the IME action ID despite its name. Only the search
                // action is handled.
                if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
                    String search_str = ed_search.getText().toString();
                    // toString never returns null here, so the empty-string test is the one that
                    // matters.
                    if(search_str == null || search_str.equals("")){
                        T.show(_act,"请输入搜索内容哦");
                    }else{
                        //隐藏键盘
                        hintKeyBoard();
                        search_content = search_str;
                        initSearch();
                    }
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }

        });
        // Adding the first tab selects it, but the listener is attached after the tabs are added,
        // so that selection does not fire. initSearch then loads tab 0 explicitly.
        search_content = getIntent().getStringExtra("data");
        ed_search.setText(search_content);
        initSearch();
    }
    private void initData(){
        findViewById(R.id.iv_muti_search_back).setOnClickListener((view)->{
            finish();
        });
        initTabData();
    }
    private void initTabData(){
        // The numbers 0 and 10 to 13 are stored in each MutiSearchTabData. Only getTitle is read
        // on this screen.
        titles.add(new MutiSearchTabData(0,"全部"));
        titles.add(new MutiSearchTabData(10,"服务专区"));
        titles.add(new MutiSearchTabData(11,"新闻专区"));
        titles.add(new MutiSearchTabData(12,"政务专区"));
        titles.add(new MutiSearchTabData(13,"澄市圈专区"));
        fragments = new ArrayList<>();
        fragments.add(new MuSearchAllFragment());
        fragments.add(new MuSearchFuwuFragment());
        fragments.add(new MuSearchNewsFragment());
        fragments.add(new MuSearchZwFragment());
        fragments.add(new MuSearchSqFragment());
        for(int i =0;i<titles.size();i++){
            TabLayout.Tab tab = tb.newTab();
            tab.setText(titles.get(i).getTitle());
            tb.addTab(tab);
        }
        // Reselecting the current tab does nothing, so tapping it again does not reload.
        tb.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    /**
     * tabPosition must be 0 to 4. getTabAt returns null outside that range, and select then
     * throws.
     */
    public void setSelect(int tabPosition){
        tb.getTabAt(tabPosition).select();
    }
    public void showFragment(int position) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int index= 0;index<fragments.size();index++){
                if (position != index){
                    // Fragments are found by their index tag, not taken from the list, so this
                    // finds the instances the manager actually holds.
                    Fragment hide = fragmentManager.findFragmentByTag(index+"");
                    if (hide != null) {
                        if (hide.isAdded())
                            transaction.hide(hide);
                    }
                }
            }
            Fragment show = fragmentManager.findFragmentByTag(position+"");
            if (show != null) {
                // Replaces the list entry with the instance the manager holds, so the page reset
                // and refresh below reach the fragment that is on screen.
                fragments.set(position, (BaseMutiSearchFragment) show);
                // If the tagged fragment exists but is not added, nothing is committed, and the
                // queued hides are dropped with the transaction.
                if (show.isAdded())
                    transaction.show(show).commitAllowingStateLoss();
            }
            if (show == null) {
                // The first visit adds the fragment with its index as tag, so later calls find it.
                // The queued hides commit in this same transaction.
                transaction.add(R.id.fl_muti_search, fragments.get(position),position+"").commitAllowingStateLoss();
            }
            // Every showing, new or repeated, restarts at page 1 and refreshes. Any exception in
            // this method, such as a position outside 0 to 4, is swallowed.
            fragments.get(position).page = 1;
            fragments.get(position).reFreshData();

        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initSearch() {
        // Uses the currently selected tab, so a new query keeps the user on the same tab.
        showFragment(tb.getSelectedTabPosition());
    }

    //隐藏键盘
    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
