/*
 * Runs a text search over the same kind of entries the detail screen lists. The query can be
 * submitted from the keyboard action or from the search button; both paths end in initSearch.
 * initSearch rejects empty text, shows loading and calls zhengwuSearchList, then fills the list
 * with a ZhengwuDetailListAdapter or shows a toast. On open the field takes focus with the
 * keyboard forced visible, and a keyboard submit hides the keyboard before searching.
 */
package com.cynerex.zjy.mainapp.view.zhengwu;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;
import com.cynerex.zjy.mainapp.video.firstpage.LiveDefaultAdapter;
import com.mbg.library.RefreshRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class ZhengwuSearchActivity extends BaseActivity {

    @BindView(R.id.ed_news_search)
    EditText ed;
    @BindView(R.id.rv_news_search)
    RecyclerView rv;
    List<HomeVideoBean> data;
    @BindView(R.id.iv_news_search_back)
    ImageView iv_back;
    @BindView(R.id.view_news_top)
    View view_top;
    @BindView(R.id.rrl_news_search)
    RefreshRelativeLayout rrl;

    LiveDefaultAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sizes the top spacer to the status bar height, paints the status bar white and switches
        // it to the light style.
        view_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, VideoUtils.getStatusBarHeight(this)));
        getWindow().setStatusBarColor(Color.WHITE);
        ViewUtils.setAndroidNativeLightStatusBar(this, true);
        ed.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only an editor action id of 3 starts a search; other actions fall through. Empty
                // text shows a hint instead of searching. Returning false in every case leaves the
                // editor's own handling of the action in place.
                if (i == 3) {
                    String s = ed.getText().toString();
                    if (s == null || s.equals("")) {
                        T.show(_act, "请输入搜索内容哦");
                        return false;
                    }
                    hintKeyBoard();
                    initSearch();
                }
                return false;
            }
        });

        // Requesting focus, together with SOFT_INPUT_STATE_ALWAYS_VISIBLE, makes the keyboard
        // appear as the screen opens.
        ed.setFocusable(true);
        ed.setFocusableInTouchMode(true);
        ed.requestFocus();

        rv.setBackgroundResource(R.drawable.bg_white_corner_8);
        //软键盘始终显示
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        rrl.setNegativeEnable(false);
        rrl.setPositiveEnable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acitivty_news_search;
    }


    private void initSearch() {
        // The loader is shown before validation, so the empty-text branch must hide it again. The
        // check repeats the keyboard-path check because the search button reaches this method
        // without it.
        showLoad();
        String s = ed.getText().toString();
        if (s == null || s.equals("")) {
            T.show(this, "请输入搜索内容哦");
            hideLoad();
            return;
        }
        HttpUtils.getInstance().getGovApiServer().zhengwuSearchList(s).http(new OnHttpListener<List<ZhengwuBuBean>>() {
            @Override
            public void onSuccess(HttpBean<List<ZhengwuBuBean>> bean) {
                hideLoad();
                List<ZhengwuBuBean> data = bean.getData();
                List<ZhengwuBuBean> list = new ArrayList<>();

                // Only a null data list counts as no result. An empty non-null list installs an
                // empty adapter and shows no toast.
                if (bean.getData() != null) {
                    ZhengwuDetailListAdapter adapter = new ZhengwuDetailListAdapter(_act, bean.getData());
                    rv.setLayoutManager(new LinearLayoutManager(_act));
                    rv.setAdapter(adapter);

                } else {
                    T.show(_act, "未查询到相关数据");
                }
            }

            @Override
            public void onFailure(HttpBean bean) {
                hideLoad();
                // A failure shows the message carried in the server's reply.
                T.show(ZhengwuSearchActivity.this, bean.getMsg());
            }
        });
    }


    //隐藏软键盘
    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @OnClick(R.id.tv_news_search)
    void toSearchActivity() {
        // The search button path skips the keyboard hiding done on the editor path.
        initSearch();
    }

    @OnClick(R.id.iv_news_search_back)
    void back() {
        finish();
    }
}
