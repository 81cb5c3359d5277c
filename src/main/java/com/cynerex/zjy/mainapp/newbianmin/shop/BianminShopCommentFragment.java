/*
 * Shows a shop's comments under five filter tabs. createView attaches the adapter to the shared
 * list, reads the shop id from the arguments and stops if it is missing; otherwise it registers
 * the tabs and loads the data. A tab click sets selectType and hasImage, restyles the tabs and
 * calls initData, which empties the list and sends a new request. requestSeq tags each request so
 * that a late reply from an earlier filter cannot add its rows after a newer request has started.
 */
package com.cynerex.zjy.mainapp.newbianmin.shop;

import android.view.View;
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
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.newbianmin.bean.NewBianminCommentBean;
import com.cynerex.zjy.mainapp.newbianmin.bean.NewBianminCommentListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店详情-评论列表
 */
public class BianminShopCommentFragment extends BaseFragment {
    BianminShopCommentAdapter adapter;
    @BindView(R.id.rv)
    RecyclerView rv;
    String id;
    @BindView(R.id.ll_bianmin_comment_select)
    LinearLayout ll;
    @BindView(R.id.tv_select1)
    TextView tv_select1;
    @BindView(R.id.tv_select2)
    TextView tv_select2;
    @BindView(R.id.tv_select3)
    TextView tv_select3;
    @BindView(R.id.tv_select4)
    TextView tv_select4;
    @BindView(R.id.tv_select5)
    TextView tv_select5;

    /**
     * Filled in tab order, so index i in changeColor is tab i+1. It stays empty when id is null,
     * and changeColor then styles nothing.
     */
    List<TextView> textViews = new ArrayList<>();
    /**
     * Query filter sent with the request: tabs 1 to 4 send 0 to 3, and tab 5 sends 0 together with
     * hasImage 1.
     */
    int selectType = 0;
    int hasImage=0;
    List<NewBianminCommentBean> list = new ArrayList<>();
    /**
     * True only for the first tab, so only an unfiltered reply rewrites that tab's label with the
     * total count.
     */
    boolean isAll = true;
    /**
     * Incremented once per initData call. A reply is accepted only if no later call has happened
     * since its request was sent.
     */
    int requestSeq = 0;

    @Override
    public void createView() {
        adapter = new BianminShopCommentAdapter(_act, list);
        rv.setLayoutManager(new LinearLayoutManager(_act));
        rv.setAdapter(adapter);
        ll.setVisibility(View.VISIBLE);
        // The caller must put the shop id in the arguments under "id" as a String, or the cast
        // fails.
        id = (String) getArguments().get("id");
        if (id == null) return;
        textViews.add(tv_select1);
        textViews.add(tv_select2);
        textViews.add(tv_select3);
        textViews.add(tv_select4);
        textViews.add(tv_select5);
        initData();
    }

    private void initData() {
        // Clearing before the request removes the previous filter's rows at once. The notify is
        // needed because the adapter reads this same list.
        list.clear();
        adapter.notifyDataSetChanged();
        // Example: tap tab 2, then tab 3 before the first reply arrives. Those requests get seq 1
        // and 2, requestSeq ends at 2, and the first reply is dropped because 1 != 2.
        final int seq = ++requestSeq;
        showLoad();
        HttpUtils.getInstance().getCivilianService().getBianminShopComment(selectType,id,hasImage)
                .http(new OnHttpListener<NewBianminCommentListBean>() {
                    @Override
                    public void onSuccess(HttpBean<NewBianminCommentListBean> bean) {
                        // A stale reply returns before hideLoad, leaving the loading indicator to
                        // the newer request that is still pending.
                        if (seq != requestSeq) return;
                        hideLoad();
                        NewBianminCommentListBean data = bean.getData();
                        if (data != null && data.getObjs() != null) {
                            list.addAll(data.getObjs());
                            if(isAll){
                                // For example, a totalCount of 25 sets the label to "全部 ·25".
                                tv_select1.setText("全部 ·"+data.getTotalCount());
                            }
                        }
                        // Notified even when data or objs is null, so the list cleared in initData
                        // is shown as empty.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(HttpBean bean) {
                        hideLoad();
                        T.show(_act, bean.getMsg());
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bianmin_service_list;
    }

    /**
     * One handler serves all five tabs; each case sets both query fields before reloading, so no
     * earlier tab's value carries over.
     */
    @OnClick({R.id.tv_select1, R.id.tv_select2, R.id.tv_select3, R.id.tv_select4, R.id.tv_select5})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_select1:
                isAll = true;
                changeColor(0);
                selectType = 0;
                hasImage=0;
                initData();
                break;
            case R.id.tv_select2:
                isAll = false;
                changeColor(1);
                selectType = 1;
                hasImage=0;
                initData();
                break;
            case R.id.tv_select3:
                isAll = false;
                changeColor(2);
                hasImage=0;
                selectType = 2;
                initData();
                break;
            case R.id.tv_select4:
                isAll = false;
                changeColor(3);
                hasImage=0;
                selectType = 3;
                initData();
                break;
            case R.id.tv_select5:
                isAll = false;
                changeColor(4);
                hasImage=1;
                selectType = 0;
                initData();
                break;
        }
    }

    /**
     * Highlights the tab at index with the theme colour and outline background, and resets every
     * other tab to black text on white.
     */
    void changeColor(int index) {
        for (int i = 0; i < textViews.size(); i++) {
            if (index == i) {
                textViews.get(i).setTextColor(getColorRes(R.color.bianmincolorPrimary));
                textViews.get(i).setBackgroundResource(R.drawable.bg_rect_bianmin_theme_line_circle);
            } else {
                textViews.get(i).setTextColor(getColorRes(R.color.black));
                textViews.get(i).setBackgroundColor(getColorRes(R.color.white));
            }
        }
    }

}
