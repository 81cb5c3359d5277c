/*
 * Search screen over service items. On create it loads every category from the Gov API, flattens
 * the categories' items into datas and lets ServiceQueryAdaper filter them by title. Each edit
 * reposts querySearchRun 200 ms ahead, so only the last keystroke of a burst filters. The IME
 * search key or a tapped history entry calls searchMethods at once, which also saves the query and
 * refreshes the history list. Emptying the field clears the results and shows the history panel
 * again. Tapping a result routes to that item and saves the field text as a query.
 */
package com.cynerex.zjy.mainapp.view.service;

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

import com.cynerex.bean.GovServiceBean;
import com.cynerex.bean.GovServiceMenuBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.jyrmtlibrary.utils.LabelDataUtils;
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;
import com.cynerex.zjy.mainapp.utils.Router;
import com.cynerex.zjy.mainapp.view.conveniences.search.SearchAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class ServiceQueryActvity extends BaseActivity {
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
    @BindView(R.id.view_top)
    View view_top;
    /**
     * Given to the adapter in initListView; onSuccess refills this same list in place and hands it
     * over again.
     */
    public ArrayList<GovServiceBean> datas = new ArrayList<>();
    public ServiceQueryAdaper serviceQueryAdaper;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_conveniences_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The top spacer takes the status bar's height, so the layout starts below the bar, which
        // is painted white.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                VideoUtils.getStatusBarHeight(this));
        view_top.setLayoutParams(params);
        getWindow().setStatusBarColor(Color.WHITE);//设置状态栏为白色
        ViewUtils.setAndroidNativeLightStatusBar(this, true);
        // initListView creates serviceQueryAdaper, which the text watcher, querySearchRun and the
        // load callback all call, so it runs before initData starts the request.
        initSearch();
        initListView();
        initData();
        initLabelsData();
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Reads the saved queries and shows them, or hides the list when there are none. It runs again
     * after each save or clear, and each run sets a new click listener bound to the list it just
     * read.
     */
    private void initLabelsData() {
        ArrayList conveniencesQuery = LabelDataUtils.getServiceQuery();
        if(conveniencesQuery != null && conveniencesQuery.size() > 0) {
            lv_search.setVisibility(View.VISIBLE);
            lv_search.setAdapter(new SearchAdapter(this , conveniencesQuery));
        } else {
            lv_search.setVisibility(View.GONE);
        }
        lv_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Setting the text also fires the watcher and posts querySearchRun, but
                // searchMethods runs at once and removes that pending run.
                etSearch.setText(""+(String) conveniencesQuery.get(position));
                searchMethods();
            }
        });
    }

    @OnClick(R.id.tv_clear)
    public void tv_clear() {
        // Deletes the stored queries, then rebuilds the list, which is now hidden.
        LabelDataUtils.removeServiceQuery();
        initLabelsData();
    }

    @OnClick(R.id.iv_back)
    public void tv_cancel() {
        finish();
    }

    private void initListView() {
        serviceQueryAdaper = new ServiceQueryAdaper(this , datas);
        listview.setAdapter(serviceQueryAdaper);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GovServiceBean obj = (GovServiceBean) serviceQueryAdaper.getItem(position);
                Router.route(_act ,obj);
                // Saves the field's current text, not the item title, and only after the route has
                // been started.
                LabelDataUtils.setServiceQuery(etSearch.getText().toString());
            }
        });
    }

    private void searchMethods() {
        // Cancels any pending delayed filter so that it does not filter the same text a second
        // time.
        x.task().removeCallbacks(querySearchRun);
        String key = etSearch.getText().toString();
        // Empty input leaves the current results and the no-data view as they are, and nothing is
        // saved.
        if (StringUtils.isEmpty(key)) return;
        int size = serviceQueryAdaper.setShowData(key);
        if (size > 0) {
            listview_not_data.setVisibility(View.GONE);
        } else {
            listview_not_data.setVisibility(View.VISIBLE);
        }
        // Unlike querySearchRun, this path records the query in history.
        LabelDataUtils.setServiceQuery(key);
        initLabelsData();
    }

    private void initSearch() {
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchMethods();
                return true;
            }
            return false;
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                L.i("事件监听:" + s);
                // An empty field hides the results and the no-data view and shows history instead
                // of filtering.
                if (s.length() == 0) {//清空
                    serviceQueryAdaper.clearShowData();
                    listview_not_data.setVisibility(View.GONE);
                    screen_history.setVisibility(View.VISIBLE);
                } else {
                    screen_history.setVisibility(View.GONE);
                    x.task().removeCallbacks(querySearchRun);
                    // Each change cancels the pending run and reposts it, so typing "abc" quickly
                    // filters once, 200 ms after "c".
                    x.task().postDelayed(querySearchRun, 200);
                }
            }
        });
    }


    private void initData() {
        showLoad();
        HttpUtils.getInstance().getGovApiServer().allCategoryWithInfoItem(false).http(new OnHttpListener<List<GovServiceMenuBean>>() {
            @Override
            public void onSuccess(HttpBean<List<GovServiceMenuBean>> httpBean) {
                hideLoad();
                datas.clear();
                List<GovServiceMenuBean> parentList = httpBean.getData();
                // Items are appended category by category, so a search covers every category and
                // results keep that order.
                for (GovServiceMenuBean parent : httpBean.getData()) {
                    List<GovServiceBean> childList = parent.getList();
                    datas.addAll(childList);
                }
                // setDatas clears the current results, so text typed before the load finishes
                // is filtered again on the loaded data.
                serviceQueryAdaper.setDatas(datas);
                querySearchRun.run();
            }

            @Override
            public void onFailure(HttpBean<List<GovServiceMenuBean>> httpBean) {
                hideLoad();
                // On failure datas and the shown results stay as they were, and the server's
                // message is shown.
                T.show(_this, httpBean.getMsg());
            }
        });
    }

    /**
     * Delayed filter that applies the field's current text and switches the no-data view, without
     * saving history; onSuccess also calls it directly.
     */
    private Runnable querySearchRun = new Runnable() {
        @Override
        public void run() {
            // Removes any queued copy of itself, since a direct call from onSuccess may come while
            // a delayed run is still pending.
            x.task().removeCallbacks(querySearchRun);
            final String key = etSearch.getText().toString();
            if (StringUtils.isEmpty(key)) return;
            int size = serviceQueryAdaper.setShowData(key);
            if (size > 0) {
                listview_not_data.setVisibility(View.GONE);
            } else {
                listview_not_data.setVisibility(View.VISIBLE);
            }
        }
    };
}
