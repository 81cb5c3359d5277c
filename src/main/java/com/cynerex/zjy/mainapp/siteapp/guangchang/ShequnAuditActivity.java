/*
 * Moderation screen listing community posts or comments by audit state. Two filters drive it: the
 * tab sets type1 (posts or comments) and the radio group sets type2 (pending, passed or rejected),
 * and the search box supplies the keyword. Each filter change, search or pull-down resets page to
 * 1 and calls initData, which clears both lists, fetches the first page and installs a new adapter
 * chosen by type1 and type2. Pull-up increments page, and loadMore appends to the same list that
 * adapter holds. User actions posted over EventBus as ShequnUserEvent are sent to the server from
 * updateShowFragment.
 */
package com.cynerex.zjy.mainapp.siteapp.guangchang;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.siteapp.bean.ShequnNewsBean;
import com.cynerex.zjy.mainapp.siteapp.bean.ShequnNewsCommentBean;
import com.cynerex.zjy.mainapp.siteapp.bean.ShequnNewsCommentListBean;
import com.cynerex.zjy.mainapp.siteapp.bean.ShequnNewsListBean;
import com.cynerex.zjy.mainapp.siteapp.guangchang.auditadapter.ShequCommentAuditPassAdapter;
import com.cynerex.zjy.mainapp.siteapp.guangchang.auditadapter.ShequCommentAuditUnpassAdapter;
import com.cynerex.zjy.mainapp.siteapp.guangchang.auditadapter.ShequCommentAuditwaitAdapter;
import com.cynerex.zjy.mainapp.siteapp.guangchang.auditadapter.ShequNewsAuditPassAdapter;
import com.cynerex.zjy.mainapp.siteapp.guangchang.auditadapter.ShequNewsAuditUnPassAdapter;
import com.cynerex.zjy.mainapp.siteapp.guangchang.auditadapter.ShequNewsAuditwaitAdapter;
import com.mbg.library.RefreshRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

public class ShequnAuditActivity extends BaseActivity {
    @BindView(R.id.tab_shequn_aduit)
    TabLayout tab;
    /**
     * Both lists are handed to the adapters by reference, so they are filled in place and the
     * adapter is then notified, not rebuilt, when more pages arrive.
     */
    List<ShequnNewsBean> newsList = new ArrayList<>();
    List<ShequnNewsCommentBean> commentBeanList = new ArrayList<>();
    @BindView(R.id.rv_shequn_news_audit)
    RecyclerView rv;

    @BindView(R.id.rrl_shequn_aduit)
    RefreshRelativeLayout rrl;
    /**
     * The adapter currently shown. Each successful initData replaces it, and loadMore only
     * notifies it when it is not null.
     */
    RecyclerView.Adapter adapter;
    // 0帖子 1评论
    int type1 = 0;
    // 0待审核 1通过 2不通过
    int type2 = 0;

    /**
     * The last page requested. The pull-up handler increments it before loadMore runs, and
     * loadMore's failure handlers step it back.
     */
    int page = 1;

    @BindView(R.id.rg_shequn_aduit)
    RadioGroup rg;
    @BindView(R.id.rb_shequn_aduit1)
    RadioButton rb1;
    @BindView(R.id.rb_shequn_aduit2)
    RadioButton rb2;
    @BindView(R.id.rb_shequn_aduit3)
    RadioButton rb3;
    @BindView(R.id.ed_shequn_audit_search)
    EditText ed_search;
    /**
     * Stays null until the search text first changes, and is passed to the requests as it is.
     */
    String keyword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shequn_audit;
    }

    @OnClick(R.id.tv_common_bar_close)
    public void close() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The tabs are added before the selection listener is attached, so the automatic selection
        // of the first added tab does not trigger a load; the load at the end of onCreate covers
        // the first one.
        tab.removeAllTabs();
        TabLayout.Tab tabA = tab.newTab();
        tabA.setText("帖子");
        tab.addTab(tabA);
        TabLayout.Tab tabB = tab.newTab();
        tabB.setText("评论");
        tab.addTab(tabB);
        rv.setLayoutManager(new LinearLayoutManager(_act));
        rrl.setNegativeDragEnable(false);
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                page = 1;
                // Chooses the type by matching the tab text, so any tab whose text is not "帖子" is
                // treated as comments.
                if (tab.getText().toString().equals("帖子")) {
                    type1 = 0;
                } else {
                    type1 = 1;
                }
                initData();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                page = 1;
                // An unknown id leaves type2 unchanged but still reloads.
                switch (checkedId) {
                    case R.id.rb_shequn_aduit1:
                        type2 = 0;
                        break;
                    case R.id.rb_shequn_aduit2:
                        type2 = 1;
                        break;
                    case R.id.rb_shequn_aduit3:
                        type2 = 2;
                        break;
                }

                initData();
            }
        });
        // The refresh indicator is closed after 200 ms and then initData reloads page 1, showing
        // its own loading view.
        rrl.addPositiveRefreshListener(() -> {
            page = 1;
            x.task().postDelayed(() -> {
                if (rrl != null)
                    rrl.positiveRefreshComplete();
                initData();
            }, 200);
        });
        // For example, after page 2 the drag requests page 3; if that request fails, page returns
        // to 2, so the next drag asks for page 3 again.
        rrl.addNegativeRefreshListener(() -> {
            page++;
            loadMore();
            x.task().postDelayed(() -> {

                if (rrl != null)
                    rrl.negativeRefreshComplete();
            }, 200);
        });
        ed_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Tracks the text on every edit, so paging and filter reloads use the current text
                // even when search was never pressed.
                keyword = ed_search.getText().toString();

            }
        });
        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == 4) {//4为发送键
                    keyword = ed_search.getText().toString();
                    page = 1;
                    initData();

                }
                // Returning false lets the default editor action still run after the search.
                return false;
            }

        });

        rrl.setNegativeDragEnable(false);
        initData();
    }

    /**
     * Requests the next page with the same type1, type2 and keyword as the last reload, and adds
     * the rows to the list of whichever kind type1 selects.
     */
    private void loadMore() {
        if (type1 == 0) {
            HttpUtils.getInstance().getShequnApiServer().getAuditNewsList(page, type2, 0, keyword).http(new OnHttpListener<ShequnNewsListBean>() {
                @Override
                public void onSuccess(HttpBean<ShequnNewsListBean> httpBean) {
                    // Appending to newsList updates the adapter already on screen, because it
                    // holds the same list.
                    newsList.addAll(httpBean.getData().getList());
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(HttpBean httpBean) {
                    page--;
                    hideLoad();
                    T.show(_act, httpBean.getMsg());
                }
            });
        } else {
            HttpUtils.getInstance().getShequnApiServer().getAuditCommentList(page, type2, 0, keyword).http(new OnHttpListener<ShequnNewsCommentListBean>() {
                @Override
                public void onSuccess(HttpBean<ShequnNewsCommentListBean> httpBean) {
                    commentBeanList.addAll(httpBean.getData().getList());
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(HttpBean httpBean) {
                    page--;
                    T.show(_act, httpBean.getMsg());
                }
            });
        }

    }

    private void initData() {
        showLoad();
        // Clearing both lists means rows of the other kind or another filter never remain once the
        // new adapter is installed.
        newsList.clear();
        commentBeanList.clear();
        if (type1 == 0) {
            // The post request always asks for page 1 here, whatever the value of page.
            HttpUtils.getInstance().getShequnApiServer().getAuditNewsList(1, type2, 0, keyword).http(new OnHttpListener<ShequnNewsListBean>() {
                @Override
                public void onSuccess(HttpBean<ShequnNewsListBean> httpBean) {
                    hideLoad();
                    newsList.addAll(httpBean.getData().getList());
                    //待审核
                    if (type2 == 0) {
                        // Only the pending-posts adapter also receives the refresh layout.
                        adapter = new ShequNewsAuditwaitAdapter(_act, newsList, rrl);
                        rv.setAdapter(adapter);
                    }
                    //通过
                    else if (type2 == 1) {
                        adapter = new ShequNewsAuditPassAdapter(_act, newsList);
                        rv.setAdapter(adapter);

                    } else {
                        adapter = new ShequNewsAuditUnPassAdapter(_act, newsList);
                        rv.setAdapter(adapter);
                    }
                    // Pull-up stays off until a first page has loaded, and onCreate turns it off
                    // until then.
                    rrl.setNegativeDragEnable(true);
                }

                @Override
                public void onFailure(HttpBean httpBean) {
                    hideLoad();
                    T.show(_act, httpBean.getMsg());
                }
            });
        } else {
            // The comment request passes page; every caller of initData sets it to 1 first.
            HttpUtils.getInstance().getShequnApiServer().getAuditCommentList(page, type2, 0, keyword).http(new OnHttpListener<ShequnNewsCommentListBean>() {
                @Override
                public void onSuccess(HttpBean<ShequnNewsCommentListBean> httpBean) {
                    hideLoad();
                    commentBeanList.addAll(httpBean.getData().getList());
                    if (type2 == 0) {
                        adapter = new ShequCommentAuditwaitAdapter(_act, commentBeanList);
                        rv.setAdapter(adapter);
                    } else if (type2 == 1) {
                        adapter = new ShequCommentAuditPassAdapter(_act, commentBeanList);
                        rv.setAdapter(adapter);
                    } else {
                        adapter = new ShequCommentAuditUnpassAdapter(_act, commentBeanList);
                        rv.setAdapter(adapter);
                    }
                    rrl.setNegativeDragEnable(true);
                }

                @Override
                public void onFailure(HttpBean httpBean) {
                    hideLoad();
                    T.show(_act, httpBean.getMsg());
                }
            });
        }

    }

    /**
     * Runs on the main thread for each ShequnUserEvent delivered to this activity. Type 1 blocks
     * the user, 2 and 3 add or remove their special status with "add" or "del", and any other type
     * is ignored. Only a toast reports the result; the list is not reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateShowFragment(ShequnUserEvent event) {

        switch (event.type) {
            // 拉黑
            case 1:
                HttpUtils.getInstance().getShequnApiServer().laheiUser(event.groupId, event.userId).http(new OnHttpListener() {

                    @Override
                    public void onSuccess(HttpBean httpBean) {
                        T.show(_act, "拉黑成功");
                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {
                        T.show(_act, httpBean.getMsg());
                    }
                });
                break;
            case 2:
                HttpUtils.getInstance().getShequnApiServer()
                        .setHuiYuanUser(event.groupId, event.userId, "add").http(new OnHttpListener() {

                    @Override
                    public void onSuccess(HttpBean httpBean) {
                        T.show(_act, "设置成功");
                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {
                        T.show(_act, httpBean.getMsg());
                    }
                });
                break;
            case 3:
                HttpUtils.getInstance().getShequnApiServer()
                        .setHuiYuanUser(event.groupId, event.userId, "del").http(new OnHttpListener() {

                    @Override
                    public void onSuccess(HttpBean httpBean) {
                        T.show(_act, "取消成功");
                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {
                        T.show(_act, httpBean.getMsg());
                    }
                });
                break;
        }
    }
}
