/*
 * Searches videos page by page. search checks the input, stores the keyword, resets page to 1 and
 * calls loadPage. Pulling up raises page and calls loadPage again. loadPage replaces the list for
 * page 1 and appends for later pages, and on failure moves page back one. keyword, page and data
 * are shared by these three paths, so a new search restarts paging from the first page.
 */
package com.cynerex.zjy.mainapp.video.search;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.SoftKeyboardUtils;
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

import org.xutils.x;

/**
 * Searches the videos by keyword (home/videos with the keyword) and lists them like the
 * recommended feed; pulling up loads the next page. Shares the news search layout.
 */
public class VideoSearchActivity extends BaseActivity {

    EditText ed;
    RecyclerView rv;
    RefreshRelativeLayout rrl;
    LiveDefaultAdapter adapter;
    List<HomeVideoBean> data = new ArrayList<>();
    String keyword;
    /**
     * One-based page number sent with each request; only search sets it back to 1.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ed = findViewById(R.id.ed_news_search);
        rv = findViewById(R.id.rv_news_search);
        rrl = findViewById(R.id.rrl_news_search);
        View view_top = findViewById(R.id.view_news_top);
        // Sizes the top spacer to the status bar height so the layout starts below the bar.
        view_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                VideoUtils.getStatusBarHeight(this)));
        getWindow().setStatusBarColor(Color.WHITE);
        ViewUtils.setAndroidNativeLightStatusBar(this, true);
        ed.setHint("搜索视频");

        adapter = new LiveDefaultAdapter(_act, data);
        rv.setLayoutManager(new LinearLayoutManager(_act));
        rv.setAdapter(adapter);

        // Returning false lets the editor's default handling of the action still run after the
        // search.
        ed.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
            }
            return false;
        });
        findViewById(R.id.tv_news_search).setOnClickListener(v -> search());
        findViewById(R.id.iv_news_search_back).setOnClickListener(v -> finish());

        // Only pull-up loading is enabled; pulling down does nothing.
        rrl.setPositiveEnable(false);
        rrl.addNegativeRefreshListener(() -> {
            // Before the first search keyword is null, so pulling up only closes the indicator.
            if (keyword != null) {
                page++;
                loadPage();
            }
            // The indicator closes after 200 ms whether or not the page request has finished.
            x.task().postDelayed(() -> {
                if (rrl != null) rrl.negativeRefreshComplete();
            }, 200);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acitivty_news_search;
    }

    private void search() {
        String s = ed.getText().toString().trim();
        // Trimming first means input of only spaces counts as empty and sends no request.
        if (s.equals("")) {
            T.show(_act, "请输入搜索内容哦");
            return;
        }
        SoftKeyboardUtils.hideSoftKeyboard(_act);
        keyword = s;
        page = 1;
        // The loading view is shown only for a new search, but hideLoad runs after every page
        // request either way.
        showLoad();
        loadPage();
    }

    private void loadPage() {
        HttpUtils.getInstance().getVideoApiServer()
                .getVideoList("1", keyword, page + "")
                .http(new OnHttpListener<List<HomeVideoBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<HomeVideoBean>> bean) {
                        hideLoad();
                        List<HomeVideoBean> result = bean.getData();
                        // Page 1 clears the list before the empty check, so a search with no hits
                        // shows an empty list along with the no_data toast.
                        if (page == 1) {
                            data.clear();
                            adapter.notifyDataSetChanged();
                        }
                        if (result == null || result.size() <= 0) {
                            T.show(_act, getString(page == 1 ? R.string.no_data : R.string.no_more_data));
                            return;
                        }
                        data.addAll(result);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(HttpBean bean) {
                        hideLoad();
                        // Rolls the page back so the next pull asks for it again: a pull to page 3
                        // that fails resets page to 2, and the next pull requests 3. Page 1 is
                        // never lowered.
                        if (page > 1) page--;
                        T.show(_act, getString(R.string.get_data_fail));
                    }
                });
    }
}
