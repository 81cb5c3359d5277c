/*
 * Runs the combined search entry screen: hot searches, a recommended list split into two columns,
 * and the user's search history with a delete mode. onCreate fetches hot and recommended data
 * once, while onResume clears the input and reloads history every time the screen shows.
 * Submitting text from the keyboard or tapping a history entry opens MutiSearchDetailActivity with
 * the current input. The public static isShowDelete flag carries delete mode across history
 * reloads; back, destroy and delete-all reset it, and a single-entry delete keeps it on.
 */
package com.cynerex.zjy.mainapp.view.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cynerex.bean.GovServiceBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;
import com.cynerex.zjy.mainapp.view.search.adapter.HotSearchAdapter;
import com.cynerex.zjy.mainapp.view.search.adapter.SearchHistoryAdapter;
import com.cynerex.zjy.mainapp.view.search.bean.HotSearchBean;
import com.cynerex.zjy.mainapp.view.search.bean.MutiOldListBean;
import com.cynerex.zjy.mainapp.view.search.bean.MutiSearchTabData;
import com.cynerex.zjy.mainapp.view.search.view.BaseMutiSearchFragment;
import com.cynerex.zjy.mainapp.view.search.view.TBFoldLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 综合搜索
 */
public class MutiSearchActivity extends BaseActivity {

    @BindView(R.id.rv_hot_search)
    RecyclerView rv_hot_search;
    @BindView(R.id.ed_muti_search)
    EditText ed_search;
    @BindView(R.id.ll_muti_old)
    LinearLayout ll_old_search;
    @BindView(R.id.tv_clear)
    ImageView iv_clear;
    @BindView(R.id.ll_muti_delete)
    LinearLayout ll_delete;
    @BindView(R.id.tv_muti_delete_finish)
    TextView tv_delete_finish;
    @BindView(R.id.tv_muti_delete_all)
    TextView tv_delete_all;
    @BindView(R.id.flow_list)
    TBFoldLayout tbFoldLayout;
    @BindView(R.id.ll_muti_hot)
    LinearLayout ll_hot;
    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.tv_hotsearch)
    TextView tv_hotsearch;
    @BindView(R.id.ll_front)
    LinearLayout ll_front;
    @BindView(R.id.rv_tj1)
    RecyclerView rv_tj1;
    @BindView(R.id.rv_tj2)
    RecyclerView rv_tj2;
    @BindView(R.id.ll_mutisearch_tj)
    LinearLayout ll_tj;
    @BindView(R.id.tv_tj)
    TextView tv_tj;
    @BindView(R.id.rl_muti_search_banner)
    RelativeLayout rl_banner;
    List<MutiSearchTabData> titles = new ArrayList<>();
    List<BaseMutiSearchFragment> fragments;
    /**
     * Static, so its value outlives this instance; getOldSearchData reads it to choose between the
     * delete bar and the clear icon.
     */
    public static boolean isShowDelete = false;
    SearchHistoryAdapter historyAdapter;
    /**
     * Reassigned, not filled, when history arrives, so each newly built adapter is handed the
     * current list through setNewData.
     */
    List<String> hisData = new ArrayList<>();
    boolean isFitst = true;
    /**
     * True only after a recommended response whose first category has a non-null list; false on an
     * empty response, a null list or any exception while filling the columns.
     */
    public static boolean isGetTjData=false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_muti_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The top spacer takes the status bar's height so the layout below it starts under the
        // bar, which is then painted white.
        view_top.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                VideoUtils.getStatusBarHeight(this)));
        getWindow().setStatusBarColor(Color.WHITE);
        ViewUtils.setAndroidNativeLightStatusBar(this, true);
        initData();
        // Only the IME search action starts a search, yet true is returned for every action, so
        // the editor never falls back to its default handling.
        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String search = ed_search.getText().toString();
                    // An empty box only shows a prompt; any other text, even spaces, hides the
                    // keyboard and opens the detail screen.
                    if (search == null || search.equals("")) {
                        T.show(_act, "请输入搜索内容哦");
                    } else {
                        hintKeyBoard();
                        initSearch();
                    }
                }
                return true;
            }
        });
    }

    private void initData() {
        // Type 0 puts the tapped key into the input and searches, since initSearch reads the input
        // text; any other type goes to the single-entry delete dialog.
        historyAdapter = new SearchHistoryAdapter(new SearchHistoryAdapter.ClickListener() {
            @Override
            public void result(String key, int type) {
                if (type == 0) {
                    ed_search.setText(key);
                    initSearch();
                } else {
                    deleteOldSearchByOne(key);
                }
            }
        });
        historyAdapter.setNewData(hisData);
        tbFoldLayout.setAdapter(historyAdapter);
        // Enters delete mode: the flag is set first, then a new adapter over the same hisData is
        // built and attached with folding off, so the whole history is laid out again.
        iv_clear.setOnClickListener(v -> {
            tbFoldLayout.getFold();
            ll_delete.setVisibility(View.VISIBLE);
            iv_clear.setVisibility(View.GONE);
            isShowDelete = true;
            historyAdapter.notifyDataChanged();
            historyAdapter = new SearchHistoryAdapter(new SearchHistoryAdapter.ClickListener() {
                @Override
                public void result(String key, int type) {
                    if (type == 0) {
                        ed_search.setText(key);
                        initSearch();
                    } else {
                        deleteOldSearchByOne(key);
                    }
                }
            });
            historyAdapter.setNewData(hisData);
            tbFoldLayout.setFold(false);
            tbFoldLayout.setAdapter(historyAdapter);
        });
        // Leaves delete mode by the same steps: the flag is cleared before the new adapter is
        // attached, and folding stays off.
        tv_delete_finish.setOnClickListener(v -> {
            ll_delete.setVisibility(View.GONE);
            iv_clear.setVisibility(View.VISIBLE);
            isShowDelete = false;
            historyAdapter.notifyDataChanged();
            historyAdapter = new SearchHistoryAdapter(new SearchHistoryAdapter.ClickListener() {
                @Override
                public void result(String key, int type) {
                    if (type == 0) {
                        ed_search.setText(key);
                        initSearch();
                    } else {
                        deleteOldSearchByOne(key);
                    }
                }
            });
            historyAdapter.setNewData(hisData);
            tbFoldLayout.setFold(false);
            tbFoldLayout.setAdapter(historyAdapter);
        });
        tv_delete_all.setOnClickListener(v -> {
            deleteOldSearch();
        });
        findViewById(R.id.iv_muti_search_back).setOnClickListener(v -> onBackPressed());
        // Hot and recommended data load once per creation; history is loaded in onResume instead,
        // so it also refreshes when returning from the detail screen.
        getHotSearchData();
        getTjData();
    }

    private void getTjData() {
        HttpUtils.getInstance().getGovApiServer().getTjSearch().http(new OnHttpListener<List<HotSearchBean>>() {
            @Override
            public void onSuccess(HttpBean<List<HotSearchBean>> data) {
                // An empty or missing response hides both recommended columns; in every success
                // case the banner helper below is still built and started.
                if (data.getData() == null || data.getData().size() == 0) {
                    isGetTjData=false;
                    rv_tj2.setVisibility(View.GONE);
                    rv_tj1.setVisibility(View.GONE);
                } else {
                    try {
                        // Only the first category is used; an exception while filling, such as a
                        // null first category, hides both columns.
                        HotSearchBean hotSearchBean = data.getData().get(0);
                        tv_tj.setText(hotSearchBean.getCategoryName());
                        List<GovServiceBean> list = hotSearchBean.getList();
                        if (list != null) {
                            isGetTjData=true;
                            rv_tj2.setVisibility(View.VISIBLE);
                            rv_tj1.setVisibility(View.VISIBLE);
                            List<GovServiceBean> d1 = new ArrayList<>();
                            List<GovServiceBean> d2 = new ArrayList<>();
                            // Items are split by index into two columns, even indexes to rv_tj1
                            // and odd to rv_tj2. Example: five items go 0, 2, 4 left and 1, 3
                            // right; a single item leaves the right column empty, so it is made
                            // INVISIBLE, which keeps its space in the layout, rather than GONE.
                            for (int i = 0; i < list.size(); i++) {
                                if (i % 2 != 0)
                                    d2.add(list.get(i));
                                else
                                    d1.add(list.get(i));
                            }
                            rv_tj1.setLayoutManager(new LinearLayoutManager(_act));
                            rv_tj1.setAdapter(new HotSearchAdapter(_act, d1));
                            if (d2.size() == 0) {
                                rv_tj2.setVisibility(View.INVISIBLE);
                            } else {
                                rv_tj2.setVisibility(View.VISIBLE);
                                rv_tj2.setLayoutManager(new LinearLayoutManager(_act));
                                rv_tj2.setAdapter(new HotSearchAdapter(_act, d2));
                            }
                        }else {
                            isGetTjData=false;
                            rv_tj2.setVisibility(View.GONE);
                            rv_tj1.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        isGetTjData=false;
                        rv_tj2.setVisibility(View.GONE);
                        rv_tj1.setVisibility(View.GONE);
                    }

                }
                // The helper gets both the banner container and the recommended section, and is
                // started after every successful response whether or not recommendations were
                // found.
                MutiSearchBannerUtils bannerUtils=new MutiSearchBannerUtils(rl_banner,ll_tj);
                bannerUtils.updateDeclare();
                bannerUtils.startBanner();
            }

            @Override
            public void onFailure(HttpBean data) {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Resetting the static flag lets a later instance start outside delete mode.
        isShowDelete = false;
        super.onDestroy();
    }

    private void getHotSearchData() {
        HttpUtils.getInstance().getGovApiServer().getHotSearch().http(new OnHttpListener<List<HotSearchBean>>() {
            @Override
            public void onSuccess(HttpBean<List<HotSearchBean>> data) {
                if (isFinishing())
                    return;
                if (data.getData() == null || data.getData().size() == 0)
                    ll_hot.setVisibility(View.GONE);
                else {
                    ll_hot.setVisibility(View.VISIBLE);
                    // Only the first category is shown, in a two-column grid; the whole section
                    // hides on an empty response or a failure.
                    HotSearchBean hotSearch = data.getData().get(0);
                    tv_hotsearch.setText(hotSearch.getCategoryName());
                    rv_hot_search.setLayoutManager(new GridLayoutManager(_act, 2));
                    rv_hot_search.setAdapter(new HotSearchAdapter(_act, hotSearch.getList()));
                }
            }

            @Override
            public void onFailure(HttpBean data) {
                ll_hot.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the input on every resume leaves an empty box after returning from the detail
        // screen; history is then fetched again.
        ed_search.setText("");
        getOldSearchData();
    }

    /**
     * Passes the current input text as the "data" extra, which is why history taps set the text
     * before calling this.
     */
    final void initSearch() {
        Intent intent = new Intent(_act, MutiSearchDetailActivity.class);
        intent.putExtra("data", ed_search.getText().toString());
        startActivity(intent);
    }

    final void getOldSearchData() {
        showLoad();
        // The delete bar or clear icon is chosen from the static flag before the request, so a
        // reload after a single delete stays in delete mode and one after delete-all leaves it.
        if (isShowDelete == false) {
            ll_delete.setVisibility(View.GONE);
            iv_clear.setVisibility(View.VISIBLE);
        } else {
            ll_delete.setVisibility(View.VISIBLE);
            iv_clear.setVisibility(View.GONE);
        }
        HttpUtils.getInstance().getGovApiServer().getMutiSearchOldData().http(new OnHttpListener<MutiOldListBean>() {
            @Override
            public void onSuccess(HttpBean<MutiOldListBean> data) {
                if (isFinishing())
                    return;
                hideLoad();
                // hisData is only reassigned when entries arrive, and in every success case the
                // adapter is then given the current hisData.
                if (data.getData() == null || data.getData().getList() == null
                        || data.getData().getList().size() == 0) {
                    ll_old_search.setVisibility(View.GONE);
                } else {
                    ll_old_search.setVisibility(View.VISIBLE);
                    hisData = data.getData().getList();
                }
                historyAdapter.setNewData(hisData);
            }

            @Override
            public void onFailure(HttpBean data) {
                // On failure the whole history section is hidden and hisData keeps its previous
                // contents.
                hideLoad();
                ll_old_search.setVisibility(View.GONE);
            }
        });
    }

    private void deleteOldSearch() {
        // The server call is made only for dialog code 2, and its success leaves delete mode
        // before reloading, so the reload shows the clear icon again.
        DigUtils.createDefaultOkNo(_act, "确定删除全部历史记录吗?", (code, content) -> {
            // 2: confirmed in the dialog
            if (code == 2) {
                HttpUtils.getInstance().getGovApiServer().deleteOldSearch().http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean data) {
                        isShowDelete = false;
                        getOldSearchData();
                    }

                    @Override
                    public void onFailure(HttpBean data) {

                    }
                });
            }
        });

    }

    final void deleteOldSearchByOne(String word) {
        // Same flow for one entry, but success keeps delete mode on so the user can go on removing
        // entries after the reload.
        DigUtils.createDefaultOkNo(_act, "确定删除”" + word + "“吗?", (code, content) -> {
            // 2: confirmed in the dialog
            if (code == 2) {
                HttpUtils.getInstance().getGovApiServer().deleteOldSearchByOne(word).http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean data) {
                        isShowDelete = true;
                        getOldSearchData();
                    }

                    @Override
                    public void onFailure(HttpBean data) {

                    }
                });
            }
        });

    }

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

    @Override
    public void onBackPressed() {
        // When ll_front is not visible, back hands this class to toAct and clears delete mode
        // before finishing; when it is visible, back only finishes.
        if (ll_front.getVisibility() != View.VISIBLE) {
            toAct(MutiSearchActivity.class);
            isShowDelete = false;
        }
        finish();
    }

    private void initTabData() {
    }

}
