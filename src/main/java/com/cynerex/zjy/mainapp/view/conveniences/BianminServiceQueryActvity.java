/*
 * A search screen for convenience services: the user types a keyword or picks one from stored
 * history, and the keyword is saved to history and sent to the server search call. lv_search does
 * double duty. It shows history labels from LabelDataUtils until a search returns results, then
 * shows those results through BianminSearchAdapter with a click handler that replaces the history
 * one. Tapping a result opens either the service search screen or a shop screen, depending on its
 * type. Clearing history removes the stored labels and rebuilds the list from the store.
 */
package com.cynerex.zjy.mainapp.view.conveniences;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynerex.bean.BianminSearchBean;
import com.cynerex.bean.GovServiceBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.LabelDataUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.newbianmin.shop.NewBianminSearchActivity;
import com.cynerex.zjy.mainapp.newbianmin.shop.NewBianminShopActivity;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;
import com.cynerex.zjy.mainapp.view.conveniences.search.SearchAdapter;

import java.util.ArrayList;
import java.util.List;

public class BianminServiceQueryActvity extends BaseActivity {

    public ArrayList<GovServiceBean> datas = new ArrayList<>();
    @BindView(R.id.lv_search)
    ListView lv_search;
    @BindView(R.id.ed_search)
    public EditText etSearch;
    @BindView(R.id.listview)
    public ListView listview;
    public BianminSearchAdapter searchAdapter;
    @BindView(R.id.screen_history)
    public View screen_history;  //历史记录 界面
    @BindView(R.id.listview_not_data)
    public View listview_not_data;
    @BindView(R.id.ll_search)
    LinearLayout ll_history;
    @BindView(R.id.view_top)
    View view_top;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conveniences_search;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sizes the top spacer view to the status bar height, so the layout content begins below
        // the status bar, which is then painted white.
        view_top.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                VideoUtils.getStatusBarHeight(this)));
        getWindow().setStatusBarColor(Color.WHITE);
        ViewUtils.setAndroidNativeLightStatusBar(this, true);
        // Wires the keyboard search action first. After the history labels load, it focuses the
        // field and asks for the soft keyboard to stay visible so the user can type at once.
        initSearch();
        etSearch.setHint("搜索功能关键词，如清洗");
        initLabelsData();
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
    /**
     * lv_search is shown only when stored history is non-null and non-empty. The click listener is
     * set in either case; tapping a label copies it into the field and runs the same search as the
     * keyboard action.
     */
    private void initLabelsData() {
        ArrayList<String> conveniencesQuery = LabelDataUtils.getBianminServiceQuery();
        if (conveniencesQuery != null && conveniencesQuery.size() > 0) {
            lv_search.setVisibility(View.VISIBLE);
            lv_search.setAdapter(new SearchAdapter(BianminServiceQueryActvity.this, conveniencesQuery));
        } else {
            lv_search.setVisibility(View.GONE);
        }

        lv_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                etSearch.setText(conveniencesQuery.get(position)+"");
                searchData();
            }
        });
    }
    /**
     * Clears the stored history, then reloads, so lv_search is hidden if nothing remains.
     */
    @OnClick(R.id.tv_clear)
    public void tv_clear(){
        LabelDataUtils.removeBianminServiceQuery();
        initLabelsData();
    }
    @OnClick(R.id.iv_back)
    public void tv_cancel(){
        finish();
    }

    private void initSearch() {
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Returns true only for the search action, which consumes it; other editor actions fall
        // through to default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchData();
                return true;
            }
            return false;
        });
    }

    /**
     * Empty input only shows a prompt. Non-empty input is saved to history before the request is
     * sent, so the keyword is recorded whether or not the search finds anything.
     */
    private void searchData() {
        String et_search = etSearch.getText().toString();
        if (et_search != null && !et_search.equals("")) {
            LabelDataUtils.setBianminServiceQuery(et_search);
            HttpUtils.getInstance().getNewCilianService().search(et_search).http(new OnHttpListener<List<BianminSearchBean>>() {
                @Override
                public void onSuccess(HttpBean<List<BianminSearchBean>> info) {
                    // With results, the history container and the no-data view are hidden and
                    // lv_search gets a new adapter over the response list. With none, the history
                    // container returns and the no-data view shows.
                    if (info.getData() != null && info.getData().size() > 0) {
                        ll_history.setVisibility(View.GONE);
                        listview_not_data.setVisibility(View.GONE);
                        lv_search.setVisibility(View.VISIBLE);
                        searchAdapter = new BianminSearchAdapter(_act, info.getData());
                        lv_search.setAdapter(searchAdapter);
                        // Replaces the history-label listener set in initLabelsData, because
                        // lv_search now holds results. Positions index info.getData(), the same
                        // list the adapter shows.
                        lv_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Type 1 opens NewBianminSearchActivity with the name under the
                                // data extra. Any other type opens NewBianminShopActivity with the
                                // id converted to a string under id, so id 42 is sent as "42".
                                if (info.getData().get(position).getType() == 1) {
                                    Intent intent = new Intent(_act, NewBianminSearchActivity.class);
                                    intent.putExtra("data", info.getData().get(position).getName());
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(_act, NewBianminShopActivity.class);
                                    intent.putExtra("id", info.getData().get(position).getId() + "");
                                    startActivity(intent);
                                }
                            }
                        });
                    } else {
                        ll_history.setVisibility(View.VISIBLE);
                        lv_search.setVisibility(View.GONE);
                        listview_not_data.setVisibility(View.VISIBLE);
                        T.show(_act, "暂无数据");
                    }
                }

                @Override
                public void onFailure(HttpBean<List<BianminSearchBean>> info) {
                    // On failure, shows the message carried in the response.
                    T.show(_act, info.getMsg());
                }
            });
        } else {
            T.show(_act, "请输入搜索内容");
        }
    }

}
