/*
 * Shows one shop's detail page for the shop id passed in the launching intent: a header, a follow
 * toggle, a package list, and a two-tab area where a single RecyclerView switches between a
 * service grid and a filterable comment list. onCreate sizes the status bar spacer and wires back
 * and share, then initData loads the store detail. Only after a valid detail arrives does it fill
 * the header, start the three list requests in initSaleList and build the tabs. The network
 * callbacks and the tab listener share goodsList and commentList, and the listener builds a new
 * adapter over them on each switch. commentSeq tags comment requests so that only the newest
 * filter's reply is applied.
 */
package com.cynerex.zjy.mainapp.newbianmin.shop;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminShopPriceBean;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminShopPriceListBean;
import com.cynerex.zjy.mainapp.newbianmin.bean.NewBianminCommentBean;
import com.cynerex.zjy.mainapp.newbianmin.bean.NewBianminCommentListBean;
import com.cynerex.zjy.mainapp.newbianmin.bean.NewBianminShopDetialBean;
import com.cynerex.zjy.mainapp.newbianmin.bean.NewBianminStoreDetailBean;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新的商家详情
 */
public class NewBianminShopActivity extends BaseActivity {
    /**
     * Shop id read from the intent extra "id" in onCreate; every request on this page is keyed by
     * it, and it is null when the extra is absent.
     */
    String id;

    /**
     * Spacer whose height is set to the status bar height in onCreate, so the page content starts
     * below the bar.
     */
    @BindView(R.id.view_news_top)
    View view_top;

    @BindView(R.id.sdv_avar)
    SimpleDraweeView sdv_avar;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.bt_guanzhu)
    TextView bt_guanzhu;

    @BindView(R.id.rv_sale)
    RecyclerView rv_sale;

    @BindView(R.id.ll_taocan)
    LinearLayout ll_taocan;

    @BindView(R.id.tv_auth)
    TextView tv_auth;

    @BindView(R.id.tablayout)
    TabLayout tab;

    @BindView(R.id.ll_bianmin_comment_select)
    LinearLayout ll_comment_select;

    @BindView(R.id.rv)
    RecyclerView rv;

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

    @BindView(R.id.iv_bianmin_shop_share)
    ImageView iv_share;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_newbianmin_shop;
    }

    /**
     * Service items for the first tab. The list starts empty and is replaced by the service-list
     * reply; the tab listener treats null as nothing to show.
     */
    List<BianminShopPriceBean> goodsList = new ArrayList();
    /**
     * Backing list for the comment adapter. The same instance is handed to every
     * BianminShopCommentAdapter, so the comment callbacks fill it in place rather than replacing
     * it.
     */
    List<NewBianminCommentBean> commentList = new ArrayList();
    /**
     * Generation counter for comment loads. getCommentData increments it, and each callback drops
     * its result unless the value it captured still matches, so a slow reply for an earlier filter
     * cannot overwrite a later one.
     */
    int commentSeq = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sizes the top spacer to the status bar height, so the white status bar set next sits
        // over a blank strip of the same height.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                VideoUtils.getStatusBarHeight(this)
        );
        view_top.setLayoutParams(lp);

        //白色状态栏
        getWindow().setStatusBarColor(((Color.WHITE)));

        findViewById(R.id.iv_back).setOnClickListener(view -> {
            finish();
        });
        ViewUtils.setAndroidNativeLightStatusBar(this,true);
        id = getIntent().getStringExtra("id");
        // Stores the filter labels in display order. changeColor indexes into this list, so
        // tv_select1 is index 0 and tv_select5 is index 4.
        textViews.add(tv_select1);
        textViews.add(tv_select2);
        textViews.add(tv_select3);
        textViews.add(tv_select4);
        textViews.add(tv_select5);
        // Must run after id is read, because every request it starts is keyed by id.
        initData();


        iv_share.setOnClickListener(view -> {
            showLoad();
            // Asks the server for this shop's share image. The reply data is a Base64 string
            // handed directly to the share popup, which is anchored at the bottom of the root
            // layout; the loading indicator is hidden on both outcomes.
            HttpUtils.getInstance().getNewbianminServer().getSharePic(id,null,2).http(new OnHttpListener<String>() {
                @Override
                public void onSuccess(HttpBean<String> bean) {
                    hideLoad();
                    String imgPngBase64 = bean.getData();
                    sharePopWindow = new BianminShopSharePopWindow(_act,imgPngBase64);
                    sharePopWindow.showAtBottom(findViewById(R.id.ll_bianmin_shop_root));
                }
                @Override
                public void onFailure(HttpBean bean) {
                    hideLoad();
                    T.show(_act, bean.getMsg());
                }
            });
        });
    }

    /**
     * Holds the popup from the latest share tap; each tap creates a new one.
     */
    BianminShopSharePopWindow sharePopWindow;

    @OnClick(R.id.query_btn)
    public void toSearch(){
        toAct(NewBianminSearchActivity.class);
    }

    /**
     * Loads the store detail and builds the page from it. A null payload or a null storeInfo shows
     * a toast and closes the activity. A network failure shows the server message but leaves the
     * activity open with an empty header. The lists and tabs are requested only after a valid
     * detail arrives.
     */
    private void initData() {
        showLoad();
        //获取商家详情
        HttpUtils.getInstance().getNewbianminServer().getShopDetail(id).http(new OnHttpListener<NewBianminStoreDetailBean>() {
            @Override
            public void onSuccess(HttpBean<NewBianminStoreDetailBean> bean) {
                hideLoad();
                if(bean.getData()==null){
                    T.show(_act, "获取商家信息失败");
                    finish();
                    return;
                }
                storeInfo = bean.getData().getStoreInfo();
                if(storeInfo==null){
                    T.show(_act, "获取商家信息失败");
                    finish();
                    return;
                }
                tv_address.setText(storeInfo.getDetailAddress());
                tv_name.setText(storeInfo.getStoreName());
                sdv_avar.setImageURI(storeInfo.getStoreLogo());

                //获取商家的销售列表
                initSaleList();
                if(storeInfo.isCertified()){
                    tv_auth.setText("已认证");
                }else{
                    tv_auth.setText("未认证");
                }
                if(storeInfo.isInterest()){
                    bt_guanzhu.setText("已关注");
                }else{
                    bt_guanzhu.setText("关  注");
                }

                // The follow listener is attached only once the detail has loaded, so taps before
                // then do nothing.
                bt_guanzhu.setOnClickListener(view -> {
                    doCollect();
                });

                // Runs once per successful detail load; a second call would append another pair of
                // tabs.
                initTab();
            }
            @Override
            public void onFailure(HttpBean bean) {
                hideLoad();
                T.show(_act, bean.getMsg());
            }
        });

    }


    NewBianminShopDetialBean storeInfo;

    /**
     * Picks cancel or collect from the button label, which starts from the interest flag loaded
     * with the store detail. On success only the button label changes.
     */
    private void doCollect() {
        // storeInfo is assigned only in the detail callback, so this return covers any tap before
        // the detail is set.
        if(storeInfo==null)return;
        // contentEquals compares the CharSequence from getText, so the label must match exactly,
        // spacing included; the unfollowed label carries two spaces and never matches.
        if("已关注".contentEquals(bt_guanzhu.getText())){
            HttpUtils.getInstance().getNewCilianService().cancelCollectShop2(id).http(new OnHttpListener() {
                @Override
                public void onSuccess(HttpBean bean) {
                    bt_guanzhu.setText("关  注");
                }

                @Override
                public void onFailure(HttpBean bean) {
                    T.show(_act, bean.getMsg());
                }
            });
        }else{
            HttpUtils.getInstance().getNewbianminServer().collectShop(id).http(new OnHttpListener() {
                @Override
                public void onSuccess(HttpBean bean) {
                    bt_guanzhu.setText("已关注");
                }

                @Override
                public void onFailure(HttpBean bean) {
                    T.show(_act, bean.getMsg());
                }
            });
        }
    }

    /**
     * Fires three independent requests whose replies can arrive in any order: the package list for
     * rv_sale, the services for the shared rv, and the first page of comments. Failures are
     * ignored, leaving each section as it was.
     */
    private void initSaleList() {
        //获取商家的销售列表
        HttpUtils.getInstance().getCivilianService().getBianminSaleList(id).http(new OnHttpListener<BianminShopPriceListBean>() {
            @Override
            public void onSuccess(HttpBean<BianminShopPriceListBean> bean) {
                BianminShopPriceListBean saleListBean = bean.getData();
                // Hides the package section when the payload is null or its list is null or empty,
                // and shows it otherwise.
                if(saleListBean==null){
                    ll_taocan.setVisibility(View.GONE);
                }else{
                    List<BianminShopPriceBean> objs = saleListBean.getObjs();
                    if(objs==null||objs.size()<1){
                        ll_taocan.setVisibility(View.GONE);
                    }else{
                        ll_taocan.setVisibility(View.VISIBLE);
                        BianminShopTaocanAdapter adapter = new BianminShopTaocanAdapter(_act,saleListBean.getObjs());
                        rv_sale.setLayoutManager(new LinearLayoutManager(_act));
                        rv_sale.setAdapter(adapter);
                    }
                }
            }
            @Override
            public void onFailure(HttpBean bean) {
            }
        });

        //获取商家服务列表
        HttpUtils.getInstance().getCivilianService().getShopOrderList(id,1).http(new OnHttpListener<BianminShopPriceListBean>() {
            @Override
            public void onSuccess(HttpBean<BianminShopPriceListBean> bean) {
                //检查是否有异常
                try {
                    // If getData() is null, the call throws inside the try and the reply is
                    // discarded.
                    goodsList = bean.getData().getObjs();
                    // If the comment tab is already selected, the services are only stored, so the
                    // comment list on screen is not replaced; switching back to tab 0 renders
                    // them.
                    if(tab.getSelectedTabPosition()==1)return;
                    BianminShopServiceAdapter adapter = new BianminShopServiceAdapter(_act,goodsList);
                    rv.setLayoutManager(new GridLayoutManager(_act,2));
                    rv.setAdapter(adapter);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(HttpBean bean) {
            }
        });

        //获取评价数量
        final int seq = commentSeq;
        // Captures commentSeq without incrementing it, so this first load is dropped if any filter
        // tap has already started a newer request. It appends rather than clears because, when it
        // does apply, no other callback has filled commentList yet.
        HttpUtils.getInstance().getCivilianService().getBianminShopComment(selectType,id,hasImage).http(new OnHttpListener<NewBianminCommentListBean>() {
            @Override
            public void onSuccess(HttpBean<NewBianminCommentListBean> bean) {
                if(seq!=commentSeq)return;
                NewBianminCommentListBean data = bean.getData();
                if(data==null || data.getObjs()==null)return;
                commentList.addAll( data.getObjs());
                // Writes the total count into the first label only while the all filter is active;
                // for example, a totalCount of 12 makes the label end in "·12".
                if(isAll){
                    tv_select1.setText("全部 ·"+data.getTotalCount());
                }
            }

            @Override
            public void onFailure(HttpBean bean) {
            }
        });
    }

    /**
     * 根据选择，获取数据
     */
    private void getCommentData() {
        // Cleared when the latest request's response arrives so results for the new filter do
        // not mix with the previous ones.
        final int seq = ++commentSeq;
        // Sends the selectType and hasImage values that click set just before this call.
        HttpUtils.getInstance().getCivilianService().getBianminShopComment(selectType,id,hasImage).http(new OnHttpListener<NewBianminCommentListBean>() {
            @Override
            public void onSuccess(HttpBean<NewBianminCommentListBean> bean) {
                if(seq!=commentSeq)return;
                // Clearing and then notifying keeps the current adapter, which may be backed by
                // commentList, consistent before the refill. A null payload leaves the list empty.
                commentList.clear();
                if(rv.getAdapter()!=null)rv.getAdapter().notifyDataSetChanged();
                NewBianminCommentListBean data = bean.getData();
                // The count label is updated whenever data is present, even if its item list is
                // null.
                if(isAll && data!=null){
                    tv_select1.setText("全部 ·"+data.getTotalCount());
                }

                if(data==null|| data.getObjs()==null)return;
                commentList.addAll( data.getObjs());
                // Sets a new adapter and a linear layout on every applied reply.
                BianminShopCommentAdapter adapter = new BianminShopCommentAdapter(_act,commentList);
                rv.setLayoutManager(new LinearLayoutManager(_act));
                rv.setAdapter(adapter);
            }

            @Override
            public void onFailure(HttpBean bean) {
            }
        });
    }

    /**
     * Adds both tabs before attaching the listener. TabLayout selects the first tab as it is
     * added, so that initial selection never reaches the listener; the services grid is drawn by
     * the service-list reply instead.
     */
    private void initTab() {
        List<String> tabList = new ArrayList<>();
        tabList.add("推荐项目");
        tabList.add("评价");
        for(int i=0;i<tabList.size();i++){
            TabLayout.Tab tab2 = tab.newTab();
            tab2.setText(tabList.get(i));
            tab.addTab(tab2);
        }

        tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
               try {
                   // Position 0 hides the filter row and shows goodsList in a two-column grid; any
                   // other position shows the filter row and the comment list. Each switch builds
                   // a new adapter over the shared list without refetching.
                   if(tab.getPosition()==0){
                       ll_comment_select.setVisibility(View.GONE);
                       // A null goodsList leaves rv showing whatever it showed before.
                       if(goodsList==null)return;

                        BianminShopServiceAdapter adapter = new BianminShopServiceAdapter(_act,goodsList);
                        rv.setLayoutManager(new GridLayoutManager(_act,2));
                        rv.setAdapter(adapter);
                   }else{
                       ll_comment_select.setVisibility(View.VISIBLE);
                       BianminShopCommentAdapter adapter = new BianminShopCommentAdapter(_act,commentList);
                       rv.setLayoutManager(new LinearLayoutManager(_act));
                       rv.setAdapter(adapter);
                   }
               }catch (Exception e){
               }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    //0-全部 1-好评 2-中评 3-差评
    int selectType = 0;
    /**
     * Set to 1 only by tv_select5 to request comments with images, and 0 otherwise; sent with
     * selectType on every filtered comment request.
     */
    int hasImage = 0;
    /**
     * Order matters: changeColor indexes this list with the same number click passes it.
     */
    List<TextView> textViews = new ArrayList<>();
    /**
     * True only while tv_select1 is active; it gates updates of that label's total count.
     */
    boolean isAll = true;
    /**
     * Each filter sets isAll, highlights its label, sets the query pair and reloads. For example,
     * tv_select3 gives selectType 2 and hasImage 0, while tv_select5 gives selectType 0 and
     * hasImage 1, meaning all ratings but only comments with images.
     */
    @OnClick({R.id.tv_select1,R.id.tv_select2,R.id.tv_select3,R.id.tv_select4,R.id.tv_select5})
    public void click(View view){
        switch (view.getId()){
            case R.id.tv_select1:
                isAll = true;
                changeColor(0);
                selectType = 0;
                hasImage = 0;
                getCommentData();
                break;
            case R.id.tv_select2:
                isAll = false;
                changeColor(1);
                selectType = 1;
                hasImage = 0;
                getCommentData();
                break;
            case R.id.tv_select3:
                isAll = false;
                changeColor(2);
                selectType = 2;
                hasImage = 0;
                getCommentData();
                break;
            case R.id.tv_select4:
                isAll = false;
                changeColor(3);
                hasImage = 0;
                selectType = 3;
                getCommentData();
                break;
            case R.id.tv_select5:
                isAll = false;
                changeColor(4);
                selectType = 0;
                hasImage = 1;
                getCommentData();
                break;
        }

    }

    /**
     * Highlights the label at selectIndex with the theme colour and the outlined background, and
     * resets every other label to black on white. With selectIndex 2 only tv_select3 is
     * highlighted; an index outside 0 to 4 leaves every label reset.
     */
    void changeColor(int selectIndex){
        for(int i=0;i<textViews.size();i++){
            if(selectIndex==i){
                textViews.get(i).setTextColor(getColorRes(R.color.bianmincolorPrimary));
                textViews.get(i).setBackgroundResource(R.drawable.bg_rect_bianmin_theme_line_circle);
            }else{
                textViews.get(i).setTextColor(getColorRes(R.color.black));
                textViews.get(i).setBackgroundColor(getColorRes(R.color.white));
            }
        }
    }

}
