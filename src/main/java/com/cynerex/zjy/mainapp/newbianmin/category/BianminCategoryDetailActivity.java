/*
 * Shows a paged list of service offers for one category passed in the Intent, with two pop-up
 * filters above it. onCreate reads the category id and optional child id, sets up the adapter and
 * refresh listener, then calls getCategoryData. getCategoryData loads the second-level categories
 * and then calls initData, which replaces the list with page 1 and inserts a banner row. Changing
 * the child category or the sort code resets pageNo to 1 and calls initData again. loadMoreList
 * appends the next page, and all three requests send the same filter fields, so they must stay in
 * step.
 */
package com.cynerex.zjy.mainapp.newbianmin.category;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynerex.bean.LocationBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminCategoryTwoBean;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminShopPriceBean;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminShopPriceListBean;
import com.cynerex.zjy.mainapp.newbianmin.main.pop.AreaSelectPopWindow;
import com.cynerex.zjy.mainapp.newbianmin.main.pop.BianMinSelectTypeBean;
import com.cynerex.zjy.mainapp.newbianmin.main.pop.BianminTypeSearchPopWindow;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;
import com.mbg.library.RefreshRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class BianminCategoryDetailActivity extends BaseActivity {

    @BindView(R.id.view_news_top)
    View view_top;

    @BindView(R.id.rv_bianmin_category_detail)
    RecyclerView rv;

    @BindView(R.id.tv_new_bianmin_category_type1)
    TextView tv_type1;

    @BindView(R.id.tv_new_bianmin_category_type2)
    TextView tv_type2;

    @BindView(R.id.tv_title_bianmin_category)
    TextView tv_title;

    @BindView(R.id.base_refresh)
    public RefreshRelativeLayout mRefreshLatyout;

    BianminShopGoodsAdapter adapter;

    /**
     * 1-based page number sent to getCategoryOrderList: reset to 1 before initData, raised by
     * loadMoreList, and lowered again if that request fails.
     */
    int pageNo = 1;
    String productCategoryId;
    /**
     * Taken from the "childId" extra and may be null; replaced by the id of whatever the category
     * pop-up selects.
     */
    String productServiceId;
    String productServiceName;
    /**
     * Sort code sent with every list request; the sort pop-up sets it to 4, 1 or 5 depending on
     * the row chosen.
     */
    int sortItemSymbol = 1;
    String lng;
    String lat;
    String sortItemDirection;
    /**
     * Same list instance the adapter reads, so changes here appear after notifyDataSetChanged.
     */
    List<BianminShopPriceBean> data = new ArrayList<>();
    /**
     * twoList and categoryList are filled in the same loop, so index i refers to the same category
     * in both.
     */
    List<BianminCategoryTwoBean> twoList;
    List<BianMinSelectTypeBean> categoryList = new ArrayList<>();
    List<BianMinSelectTypeBean> searchList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sizes the spacer view to the status bar height so the content starts below the white
        // status bar set next.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, VideoUtils.getStatusBarHeight(this));
        view_top.setLayoutParams(lp);
        getWindow().setStatusBarColor(Color.WHITE);
        ViewUtils.setAndroidNativeLightStatusBar(this, true);
        productCategoryId=getIntent().getStringExtra("id");
        productServiceId=getIntent().getStringExtra("childId");

        // Without a category id setup stops here, so no adapter, refresh listener or request is
        // set up.
        if(productCategoryId==null){
            T.show(_act, getStringRes(R.string.get_data_fail));
            return;
        }
        categoryList.clear();
        tv_title.setText("全部分类");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        LocationBean locationBean = LocationBean.getLocationBean();
        // Coordinates are turned into strings through Float, because the list request takes them
        // as strings.
        lng = "" + Float.valueOf(locationBean.longitude);
        lat = "" + Float.valueOf(locationBean.latitude);

        adapter=new BianminShopGoodsAdapter(_act,data);
        rv.setLayoutManager(new LinearLayoutManager(_act));
        rv.setAdapter(adapter);

        BianMinSelectTypeBean bianMinSelectTypeBean = new BianMinSelectTypeBean();
        bianMinSelectTypeBean.setName("销量");
        bianMinSelectTypeBean.setCheck(true);
        searchList.add(bianMinSelectTypeBean);
        bianMinSelectTypeBean.setName("距离");
        bianMinSelectTypeBean.setCheck(false);
        searchList.add(bianMinSelectTypeBean);

        //set listview refresh
        mRefreshLatyout.setPositiveEnable(false);
        mRefreshLatyout.setNegativeEnable(true);
        // After a 200 ms delay the refresh indicator is completed first and then loadMoreList
        // runs; the null check guards against the bound view having been cleared by then.
        mRefreshLatyout.addNegativeRefreshListener(() -> x.task().postDelayed(() -> {
            if (mRefreshLatyout != null)
                mRefreshLatyout.negativeRefreshComplete();
            loadMoreList();
        },200));

        getCategoryData();
    }

    private void getCategoryData() {
        // The result of this request fills the category pop-up; the list itself is only requested
        // once it succeeds.
        HttpUtils.getInstance().getCivilianService().secondservice(productCategoryId,false).http(new OnHttpListener<List<BianminCategoryTwoBean>>() {
            @Override
            public void onSuccess(HttpBean<List<BianminCategoryTwoBean>> result) {
                if(result.getData()!=null){
                    twoList = result.getData();
                    for (int i = 0; i <twoList.size() ; i++) {
                        BianminCategoryTwoBean bianminCategoryTwoBean= twoList.get(i);
                        BianMinSelectTypeBean bianMinSelectTypeBean = new BianMinSelectTypeBean();
                        bianMinSelectTypeBean.setName(bianminCategoryTwoBean.getProductName());
                        bianMinSelectTypeBean.setId(bianminCategoryTwoBean.getId());
                        categoryList.add(bianMinSelectTypeBean);
                        // If the Intent preselected a child category, its name becomes the title
                        // and the first filter label.
                        if(productServiceId!=null&&productServiceId.equals(bianminCategoryTwoBean.getId())){
                            productServiceName=twoList.get(i).getProductName();
                            tv_type1.setText(productServiceName);
                            tv_title.setText(productServiceName);
                        }
                    }
                    // Called only when data is non-null, so a null result leaves the list empty
                    // with no message.
                    initData();
                }
            }

            @Override
            public void onFailure(HttpBean result) {
                T.show(_act, getStringRes(R.string.get_data_fail));
            }
        });
    }

    private void initData() {
        showLoad();
        // Sends the current category, child, page, sort code and position; pageNo should already
        // be 1 here.
        HttpUtils.getInstance().getCivilianService().getCategoryOrderList(productCategoryId,productServiceId,pageNo,sortItemSymbol,
                lng,lat,sortItemDirection).http(new OnHttpListener<BianminShopPriceListBean>() {
            @Override
            public void onSuccess(HttpBean<BianminShopPriceListBean> result) {
                hideLoad();
                if (result.getData() != null && result.getData().getObjs() != null) {
                    // Replaces the list rather than appending, so a filter change discards earlier
                    // pages.
                    data.clear();
                    data.addAll(result.getData().getObjs());
                    // insert a banner item after the third entry
                    if(result.getData().getObjs().size()>3){
                        BianminShopPriceBean bea=new BianminShopPriceBean();
                        bea.setType(1);
                        data.add(3,bea);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    T.show(_act, getStringRes(R.string.get_data_fail));
                }
            }

            @Override
            public void onFailure(HttpBean result) {
                hideLoad();
            }
        });
    }

    /**
     * Last row picked in the sort pop-up, passed back in so it can show the current choice.
     */
    int typeSelect;
    @OnClick({R.id.rl_new_bianmin_category_type1, R.id.rl_new_bianmin_category_type2})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.rl_new_bianmin_category_type1: {
                AreaSelectPopWindow popWindow = new AreaSelectPopWindow(_act, new AreaSelectPopWindow.SelectListener() {
                    @Override
                    public void getSelect(int position) {
                        for (int i = 0; i < categoryList.size(); i++) {
                            if (i == position) {
                                categoryList.get(i).setCheck(true);
                                // Valid only because categoryList and twoList share indexes.
                                productServiceId=twoList.get(i).getId();
                                productServiceName=categoryList.get(i).getName()+" ";
                                tv_title.setText(productServiceName);
                                tv_type1.setText(productServiceName);
                            } else {
                                categoryList.get(i).setCheck(false);
                            }
                        }
                        // Back to page 1 so initData refetches from the start under the new child
                        // category.
                        pageNo=1;
                        initData();
                    }
                },categoryList);
                popWindow.showAtTop(_act.findViewById(R.id.rl_new_bianmin_category_type1));
                break;
            }

            case R.id.rl_new_bianmin_category_type2: {
                BianminTypeSearchPopWindow popWindow = new BianminTypeSearchPopWindow(_act, typeSelect, new BianminTypeSearchPopWindow.SelectListener() {
                    @Override
                    public void getSelect(int position) {
                        typeSelect = position;
                        // Each pop-up row sets the label and the sort code together; any row other
                        // than 1 or 2 falls to code 5.
                        if(position==1){
                            tv_type2.setText("销量最高");
                            sortItemSymbol=4;
                        }else if(position==2){
                            tv_type2.setText("距离最近");
                            sortItemSymbol=1;
                        }else {
                            tv_type2.setText("精选服务");
                            sortItemSymbol=5;
                        }
                        pageNo=1;
                        initData();
                    }
                });
                popWindow.showAtBottom(_act.findViewById(R.id.tv_new_bianmin_category_type2));
                break;
            }
        }
    }

    private void loadMoreList() {
        // Skips loading when the list holds fewer than 6 rows, e.g. a first page of 4 results plus
        // the banner gives 5 rows and no request is made.
        if (data != null && data.size() < 6) {
            return;
        }
        showLoad();
        // Raised before the request so it asks for the next page; onFailure lowers it so a retry
        // asks for the same page.
        pageNo++;
        HttpUtils.getInstance().getCivilianService().getCategoryOrderList(productCategoryId,productServiceId,pageNo,sortItemSymbol,
                lng,lat,sortItemDirection).http(new OnHttpListener<BianminShopPriceListBean>() {
            @Override
            public void onSuccess(HttpBean<BianminShopPriceListBean> result) {
                hideLoad();
                if (result.getData() != null && result.getData().getObjs() != null) {
                    // An empty page leaves the list as it is and only shows a message; pageNo
                    // stays raised.
                    if (result.getData().getObjs().size()==0) {
                        T.show(_act, getStringRes(R.string.no_more_data));
                    } else {
                        data.addAll(result.getData().getObjs());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    T.show(_act, getStringRes(R.string.get_data_fail));
                }
            }

            @Override
            public void onFailure(HttpBean result) {
                hideLoad();
                pageNo--;
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bianmin_category_detail;
    }
}
