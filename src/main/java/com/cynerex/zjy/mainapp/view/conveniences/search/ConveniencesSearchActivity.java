/*
 * Drives a search screen for convenience services. The user types a query and submits it with the
 * keyboard's search action. The text is saved to the recent-query list, that list is redrawn, and
 * then a network search fills the results list. The activity and its adapter share one ArrayList,
 * so clearing or refilling datas changes what the list shows, and setDatas only has to trigger a
 * redraw. Clearing the input empties the results and brings back the history panel, while any
 * typed text hides it. The no-data view is shown only after a request finishes with no items.
 */
package com.cynerex.zjy.mainapp.view.conveniences.search;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.cynerex.bean.CivilianServiceItemTwoBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.LabelDataUtils;
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;
import com.cynerex.zjy.mainapp.view.conveniences.detail.ConveniencesDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ConveniencesSearchActivity extends BaseActivity {

    /**
     * This is the same list instance handed to the adapter in initListView, so every change here
     * is seen by the list once setDatas notifies it.
     */
    public ArrayList<CivilianServiceItemTwoBean> datas = new ArrayList<>();
    public ConveniencesSearchAdaper queryAdaper;

    @BindView(R.id.screen_history)
    public View screen_history;
    @BindView(R.id.listview_not_data)
    public View listview_not_data;
    @BindView(R.id.ed_search)
    public EditText etSearch;
    @BindView(R.id.listview)
    public ListView listview;
    @BindView(R.id.lv_search)
    ListView lv_search;
    @BindView(R.id.view_news_top)
    View view_top;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conveniences_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sizes the top spacer to the status bar height so the content starts below the white
        // status bar set next.
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, VideoUtils.getStatusBarHeight(this));
        view_top.setLayoutParams(params);

        getWindow().setStatusBarColor(Color.WHITE);
        ViewUtils.setAndroidNativeLightStatusBar(this, true);

        // The listeners set by initSearch use queryAdaper, which initListView creates right after;
        // this order works because none of those listeners can fire before onCreate returns.
        initSearch();
        initListView();
        initLabelsData();
        initServices();
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        // Keeps the soft keyboard shown on entry so the user can type at once into the focused
        // field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    /**
     * 初始化最近搜索标签
     */
    private void initLabelsData() {
        // Rereads the saved recent queries; the history list is hidden when the result is null or
        // empty.
        ArrayList<String> strs = LabelDataUtils.getConveniencesQuery();
        if (strs != null && strs.size() > 0) {
            lv_search.setVisibility(View.VISIBLE);
            lv_search.setAdapter(new SearchAdapter(this, strs));
        } else {
            lv_search.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_clear)
    public void tv_clear() {
        // Deletes the stored queries and then rereads them, which hides the history list because
        // nothing remains.
        LabelDataUtils.removeConveniencesQuery();
        initLabelsData();
    }

    @OnClick(R.id.iv_back)
    public void tv_cancel() {
        finish();
    }

    private void initListView() {
        queryAdaper = new ConveniencesSearchAdaper(this, datas);
        listview.setAdapter(queryAdaper);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes straight into the shared datas list, and the item's id is
                // what the detail screen receives.
                CivilianServiceItemTwoBean bean = (CivilianServiceItemTwoBean) queryAdaper.getItem(position);

                ConveniencesDetailActivity.start(_this, bean.id);
            }
        });
    }

    /**
     * 初始化搜索
     */
    private void initSearch() {
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is consumed; returning false for any other action lets the
            // editor handle it normally.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchMethods();
                return true;
            }
            return false;
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the field clears the results, hides the no-data view and shows the
                // history panel again. Non-empty text only hides that panel, because results are
                // fetched only on the search action.
                if (editable.length() == 0) {
                    datas.clear();
                    queryAdaper.setDatas(datas);
                    listview_not_data.setVisibility(View.GONE);
                    screen_history.setVisibility(View.VISIBLE);
                } else {
                    screen_history.setVisibility(View.GONE);
                }

            }
        });
    }

    private void searchMethods() {

        String search = etSearch.getText().toString();
        // Blank input does nothing: no query is stored and no request is sent.
        if (StringUtils.isEmpty(search)) {
            return;
        }
        // The query is saved and the history list redrawn before the request, so it appears in
        // history even if the search fails.
        LabelDataUtils.setConveniencesQuery(search);
        initLabelsData();

        initData(search);
    }

    private void initData(String search) {
        // Results are reset and the list refreshed before the request, and again when the response arrives.
        datas.clear();
        queryAdaper.setDatas(datas);
        showLoad();
        // On success the list is replaced by the response items. On failure the server message is
        // shown and the list stays empty, because it was cleared before the request. In both cases
        // isNotDataShow then decides whether the no-data view appears.
        HttpUtils.getInstance().getCivilianService().search(search).http(new OnHttpListener<List<CivilianServiceItemTwoBean>>() {
            @Override
            public void onSuccess(HttpBean<List<CivilianServiceItemTwoBean>> bean) {
                hideLoad();
                datas.clear();
                datas.addAll(bean.getData());
                queryAdaper.setDatas(datas);
                isNotDataShow();
            }

            @Override
            public void onFailure(HttpBean<List<CivilianServiceItemTwoBean>> bean) {
                hideLoad();
                T.show(_this, bean.getMsg());
                isNotDataShow();
            }
        });
    }


    /**
     * Called only after a request ends. For example, a response with 0 items shows the no-data
     * view, and one with 3 items hides it.
     */
    private void isNotDataShow() {
        if (datas.size() > 0) {
            listview_not_data.setVisibility(View.GONE);
        } else {
            listview_not_data.setVisibility(View.VISIBLE);
        }
    }

    private void initServices() {
    }

}
