/*
 * Runs a paged keyword search of the news list and shows the hits in a recycler view. A search,
 * from the keyboard key or the button, stores the trimmed keyword, resets the page to 1 and calls
 * loadData. A pull-up raises the page and calls loadData again with the stored keyword. The
 * callbacks clear or extend the shared list, roll the page back when nothing came, and notify the
 * adapter.
 */
package com.cynerex.zjy.mainapp.news.search;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.news.bean.NewsBean;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;
import com.cynerex.zjy.mainapp.news.ui.newsitem.NewsAdapter;
import com.mbg.library.RefreshRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * News search (JumpUtils module 505): a keyword searches the news list (news?keyword=) across all
 * channels; results show as news rows and pulling up at the end loads the next page. The keyboard
 * search key and the 搜索 button both search; an empty keyword only shows a hint.
 */
public class NewsSearchActivity extends BaseActivity {

    EditText ed;
    RecyclerView rv;
    RefreshRelativeLayout rrl;

    /**
     * The adapter is built on this same instance, so loadData changes it in place and then
     * notifies the adapter instead of replacing it.
     */
    private final List<NewsBean> data = new ArrayList<>();
    private NewsAdapter adapter;
    /**
     * Holds the keyword of the last search that was started, not the box's live text. Load-more
     * reuses it, so text typed without searching does not change paging.
     */
    private String keyword = "";
    /**
     * Counts from 1. After each response it names the last page that loaded, because a failed or
     * empty later page is rolled back.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.acitivty_news_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ed = findViewById(R.id.ed_news_search);
        rv = findViewById(R.id.rv_news_search);
        rrl = findViewById(R.id.rrl_news_search);
        View view_top = findViewById(R.id.view_news_top);
        view_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                VideoUtils.getStatusBarHeight(this)));
        findViewById(R.id.iv_news_search_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_news_search).setOnClickListener(v -> search());

        adapter = new NewsAdapter(this, data, "");
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);

        ed.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });

        // Only the pull-up gesture is used here, to load the next page; pull-down is turned off.
        rrl.setPositiveEnable(false);
        rrl.addNegativeRefreshListener(() -> {
            // Load-more needs a started search with rows on screen; otherwise the spinner is
            // stopped at once. Example: with a keyword set and 20 rows shown, page 1 becomes 2.
            if (!keyword.isEmpty() && data.size() > 0) {
                page++;
                loadData();
            } else {
                rrl.negativeRefreshComplete();
            }
        });
    }

    private void search() {
        String s = ed.getText().toString().trim();
        // The text is trimmed first, so input of only spaces also gets the hint and sends no
        // request.
        if (s.isEmpty()) {
            T.show(_act, "请输入搜索内容哦");
            return;
        }
        hideKeyBoard();
        keyword = s;
        page = 1;
        showLoad();
        loadData();
    }

    private void loadData() {
        HttpUtils.getInstance().getNewsApiServer().getNewsList("", keyword, page)
                .http(new OnHttpListener<List<NewsBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<NewsBean>> bean) {
                        hideLoad();
                        rrl.negativeRefreshComplete();
                        List<NewsBean> list = bean.getData();
                        // Page 1 means a new search, so the old rows go before the empty check. A
                        // search with no hits therefore leaves the list empty rather than showing
                        // the last results.
                        if (page == 1) {
                            data.clear();
                        }
                        if (list == null || list.isEmpty()) {
                            if (page == 1) {
                                T.show(_act, "未查询到相关数据");
                            } else {
                                // Stepping back makes the next pull ask for the same page again.
                                // For example, if page 3 comes back empty, page returns to 2.
                                page--;
                                T.show(_act, getStringRes(R.string.no_more_data));
                            }
                        } else {
                            data.addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(HttpBean<List<NewsBean>> bean) {
                        hideLoad();
                        rrl.negativeRefreshComplete();
                        // Page 1 is never lowered, and on failure the list is left as it was.
                        if (page > 1) {
                            page--;
                        }
                        T.show(_act, bean.getMsg());
                    }
                });
    }

    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
