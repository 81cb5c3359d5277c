/*
 * Runs a keyword search for news items from the shequn API server. The user types a query and
 * presses the keyboard's search action, or taps a stored past query. searchData then clears the
 * shown results, saves the query to the history and requests page 1. On a non-empty reply it fills
 * the data list read by the ShequnNewsAdapter in the RecyclerView and hides the history panel.
 * Past queries come from LabelDataUtils and appear in a ListView that the clear view empties.
 * onCreate must create queryAdaper before any search, because searchData notifies it straight
 * away.
 */
package com.cynerex.zjy.mainapp.siteapp;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynerex.bean.CivilianServiceItemTwoBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.LabelDataUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.siteapp.bean.ShequnNewsBean;
import com.cynerex.zjy.mainapp.siteapp.bean.ShequnNewsListBean;
import com.cynerex.zjy.mainapp.siteapp.guangchang.ShequnNewsAdapter;
import com.cynerex.zjy.mainapp.view.conveniences.search.SearchAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShequSearchActivity extends BaseActivity {

    @BindView(R.id.screen_history)
    public View screen_history;
    @BindView(R.id.listview_not_data)
    public View listview_not_data;
    @BindView(R.id.ed_search)
    public EditText etSearch;
    @BindView(R.id.listview)
    public RecyclerView rv;
    @BindView(R.id.lv_search)
    ListView lv_search;
    @BindView(R.id.ll_search)
    LinearLayout ll_history;
    /**
     * The adapter reads this same list, so it is cleared and filled in place and each change is
     * followed by notifyDataSetChanged; it is never replaced.
     */
    List<ShequnNewsBean> data = new ArrayList<>();
    int page = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSearch();
        initLabelsData();
        // Focus and an always-visible soft keyboard let the user type as soon as the screen opens.
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        etSearch.setHint("请输入关键词，如奥运...");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // The adapter must exist before the first searchData call. The listeners set above only
        // fire on later user input, so creating it here is early enough.
        queryAdaper = new ShequnNewsAdapter(_act, data);
        rv.setLayoutManager(new LinearLayoutManager(_act));
        rv.setAdapter(queryAdaper);
    }

    private void initLabelsData() {
        // Runs at start and again after tv_clear. A null or empty history hides the list.
        ArrayList<String> conveniencesQuery = LabelDataUtils.getShequnQuery();
        if (conveniencesQuery != null && conveniencesQuery.size() > 0) {
            lv_search.setVisibility(View.VISIBLE);
            lv_search.setAdapter(new SearchAdapter(this, conveniencesQuery));
        } else {
            lv_search.setVisibility(View.GONE);
        }
        // The listener reads the list captured in this call. Tapping a row copies that query into
        // the field and searches for it at once.
        lv_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                etSearch.setText("" + conveniencesQuery.get(i));
                searchData();
            }
        });
    }

    @OnClick(R.id.tv_clear)
    public void tv_clear() {
        // Deletes the stored queries, then rebuilds the list so that it reflects the now empty
        // history.
        LabelDataUtils.removeShequnQuery();
        initLabelsData();
    }

    @OnClick(R.id.iv_back)
    public void tv_cancel() {
        finish();
    }

    private void initSearch() {
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Only the search action starts a search and reports the event as handled. Any other
        // action returns false so the default handling still runs.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchData();
                return true;
            }
            return false;
        });
    }

    private void searchData() {
        // Results are cleared before the empty-input check, so submitting an empty field also
        // empties the shown list.
        data.clear();
        queryAdaper.notifyDataSetChanged();
        String s = etSearch.getText().toString();
        // The comparison is exact, so a query of only spaces passes and is sent.
        if (s == null || s.equals("")) {
            T.show(_act, "请输入搜索内容");
            return;
        }
        // The query is saved before the request, so it stays in the history even if the search
        // finds nothing or fails.
        LabelDataUtils.setShequnQuery(s);
        HttpUtils.getInstance()
                .getShequnApiServer()
                .getShequnNewsList(page, s,
                        null, 0, null)
                .http(new OnHttpListener<ShequnNewsListBean>() {
                    @Override
                    public void onSuccess(HttpBean<ShequnNewsListBean> bean) {
                        // A null body, a null list or an empty list all show the same not-found
                        // toast and leave the history panel visible.
                        if (bean.getData() == null
                                || bean.getData().getList() == null
                                || bean.getData().getList().size() <= 0) {
                            T.show(_act, "搜索不到此类数据");
                            return;
                        }
                        screen_history.setVisibility(View.GONE);
                        data.addAll(bean.getData().getList());
                        queryAdaper.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(HttpBean bean) {
                        // A failed request shows the same message as an empty result.
                        T.show(_act, "搜索不到此类数据");
                    }
                });
    }

    public ArrayList<CivilianServiceItemTwoBean> datas = new ArrayList<>();
    /**
     * This is set in onCreate and is null before then.
     */
    public ShequnNewsAdapter queryAdaper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shequn_search;
    }
}
