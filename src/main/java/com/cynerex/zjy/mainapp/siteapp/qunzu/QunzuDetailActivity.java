/*
 * Shows one group's post list, chosen by the resource_id extra, together with its header info, a
 * share button and a shortcut to the post editor. onCreate attaches the adapter to the shared data
 * list, wires pull-down and pull-up refresh to initData through a 200 ms delay, and loads page 1.
 * initData fetches the current page, replaces data on page 1 or appends on later pages, stores the
 * returned group in qunzuBean and passes it to the adapter header. A scroll listener shows the
 * title once the list is scrolled past its first item.
 */
package com.cynerex.zjy.mainapp.siteapp.qunzu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtshareutils.ShareUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.siteapp.bean.QunzuBean;
import com.cynerex.zjy.mainapp.siteapp.bean.ShequnNewsBean;
import com.cynerex.zjy.mainapp.siteapp.bean.ShequnNewsListBean;
import com.cynerex.zjy.mainapp.siteapp.guangchang.postnews.ShequnEditorActivity;
import com.mbg.library.RefreshRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class QunzuDetailActivity extends BaseActivity {
    @BindView(R.id.rv_qunzu_detail)
    RecyclerView rv;
    @BindView(R.id.rrl)
    RefreshRelativeLayout rrl;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.iv_share)
    ImageView iv_share;
    /**
     * Group id read from the resource_id extra and sent with every list request; it is null if the
     * extra is missing.
     */
    String id;
    /**
     * Starts as an empty bean and is replaced by the group from each successful response, which
     * may be null; toEditor and the share click both read it.
     */
    QunzuBean qunzuBean;
    int page = 1;
    List<ShequnNewsBean> data = new ArrayList<>();
    QunzuNewsAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_qunzu_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        qunzuBean = new QunzuBean();

        id = getIntent().getStringExtra("resource_id");
        rv.setLayoutManager(new LinearLayoutManager(_act));
        // The adapter shares data, so initData follows each change to data with
        // notifyDataSetChanged.
        rv.setAdapter(adapter = new QunzuNewsAdapter(_act, data, null));

        // Pull-down resets to page 1 without clearing data; the old items stay visible until the
        // response arrives and page 1 replaces them.
        rrl.addPositiveRefreshListener(() -> {
            page = 1;

            x.task().postDelayed(() -> {
                if (rrl != null)
                    rrl.positiveRefreshComplete();
                initData();
            }, 200);

        });
        // Load-more stays off until a response arrives, and both onSuccess and onFailure turn it
        // on.
        rrl.setNegativeDragEnable(false);
        rrl.addNegativeRefreshListener(() -> {
            // The next page is requested after the 200 ms delay; if it comes back empty or fails,
            // initData steps page back.
            page++;

            x.task().postDelayed(() -> {
                if (rrl != null)
                    rrl.negativeRefreshComplete();
                initData();
            }, 200);

        });
        initData();
        rv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();


                // Checked only when scrolling stops, so the title changes once per gesture rather
                // than on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取第一个完全可见项的位置
                    int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    // The title shows only when the first fully visible item is past position 0;
                    // at the top, or when no item is fully visible and the method returns -1, it
                    // is hidden.
                    if (firstCompletelyVisibleItemPosition>0){
                        tv_name.setVisibility(View.VISIBLE);
                    }else {
                        tv_name.setVisibility(View.INVISIBLE);
                    }
                }

            }
        });
    }

    private void initData() {
        // Sends the page and the group id; the other arguments are fixed as null and 0.
        HttpUtils.getInstance().getShequnApiServer().getShequnNewsList(page, null, id, 0, null).http(new OnHttpListener<ShequnNewsListBean>() {
            @Override
            public void onSuccess(HttpBean<ShequnNewsListBean> bean) {
                rrl.setNegativeDragEnable(true);
                if (bean.getData() != null) {
                    if (bean.getData().getList()!=null){
                        List<ShequnNewsBean> list = bean.getData().getList();
                        // The group is taken from every response whose list is non-null, even an
                        // empty page, so the header always matches the latest response.
                        qunzuBean=bean.getData().getGroup();
                        if (qunzuBean != null) {
                            tv_name.setText(qunzuBean.getGname());
                        }

                        if (list != null) {
                            if (list.size() > 0) {
                                // Page 1 replaces the list, which is how a pull-down drops old
                                // items; later pages append.
                                if (page == 1) {
                                    data.clear();
                                }
                                data.addAll(list);
                            } else {
                                //没有更多..
                                if (page > 1) {
                                    page--;
                                }
                                T.show(_act, getString(R.string.toast_no_more_data));
                            }
                        } else {

                            T.show(_act, getString(R.string.get_data_fail));
                        }
                        // The header and list are refreshed even when the page was empty or the
                        // list was missing.
                        adapter.refreshHeaderView(qunzuBean);
                        adapter.notifyDataSetChanged();

                        // The share listener is attached again on each response so that it uses
                        // that response's share URL; any exception while building the share, such
                        // as a null group, shows an error toast.
                        iv_share.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    ShareUtils.shareShowSheQun(_act, qunzuBean.getGname(), qunzuBean.getInfo(), bean.getData().getShareurl(),  qunzuBean.getLogo(), bean.getData().getGroup().getId());
                                } catch (Exception e) {
                                    T.show(_act, "获取分享链接异常");
                                }
                            }
                        });


                    }

                }
            }

            @Override
            public void onFailure(HttpBean bean) {
                // Failure also turns load-more back on and undoes a page increment, so a retry
                // requests the same page.
                rrl.setNegativeDragEnable(true);
                if (page > 1) {
                    page--;
                }
                T.show(_act, bean.getMsg());
            }
        });
    }
    @OnClick(R.id.iv_back)
    public void close(){
        finish();
    }
    /**
     * Opens the editor with the current group bean and does nothing when the last response had no
     * group.
     */
    @OnClick(R.id.rl_shequn_news_ft)
    public void toEditor(){
        if (qunzuBean!=null){
            Intent intent=new Intent(_act, ShequnEditorActivity.class);
            intent.putExtra("data",qunzuBean);
            startActivity(intent);
        }
    }
}
