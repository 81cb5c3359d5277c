/*
 * Shows a news list with one ad banner above it. onCreate sets the title, then initView builds the
 * list with pull-to-refresh and load-more both off, initDataAds fetches the ads and initData
 * fetches the first page; the two requests run independently. Each successful page is appended to
 * list and handed to the adapter, and load-more is switched on only when pageUtils reports another
 * page; the load-more callback then calls initData again. CommonwealNewsHolder renders each
 * GovNewsBean as a title, an author-and-time line, and either one image or a row of three, and
 * opens the item's url in a web view on tap.
 */
package com.cynerex.zjy.mainapp.view.pages.commonweal;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.GovAdsBean;
import com.cynerex.bean.GovNewsBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.DateUtils;
import com.cynerex.jyrmtlibrary.utils.PageUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.utils.NotDataUtils;
import com.cynerex.zjy.mainapp.utils.RecOnTouchListenerUtils;
import com.cynerex.zjy.mainapp.utils.Router;
import com.cynerex.zjy.mainapp.utils.SimpleImgUtils;
import com.cynerex.zjy.mainapp.view.common.CommonAdapter;
import com.cynerex.zjy.mainapp.view.common.CommonHolder;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

//公益
public class CommonwealMainActivity extends BaseActivity {

    /**
     * Holds every page loaded so far; the adapter is given this same list after each page.
     */
    public List<GovNewsBean> list;
    NotDataUtils notDataUtils;
    public RecOnTouchListenerUtils recOnTouchListenerUtils;
    public PageUtils pageUtils;
    public CommonAdapter adapter;


@BindView(R.id.img_ad)
    SimpleDraweeView imgAd;

@BindView(R.id.recyclerViewchild)
    public PullToRefreshRecyclerView recyclerViewchild;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commonweal_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setBack().setTitle("活动掠影");
        initView();
        initDataAds();
        initData();
    }

    private void initView() {
        notDataUtils = new NotDataUtils(this);
        list = new ArrayList<>();
        pageUtils = new PageUtils(15);
        // Pull-to-refresh is disabled, so onRefresh only ends the indicator and starts no reload.
        recyclerViewchild.setPullRefreshEnabled(false);
        // Load-more is enabled later by onSuccess when pageUtils.isNext reports a further page.
        recyclerViewchild.setLoadingMoreEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(_act, LinearLayoutManager.VERTICAL, false);
        recyclerViewchild.setLayoutManager(manager);
        adapter = new CommonAdapter(_act, CommonwealNewsHolder.class);
        recyclerViewchild.setAdapter(adapter);
        recOnTouchListenerUtils = new RecOnTouchListenerUtils(recyclerViewchild);
        recyclerViewchild.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                recOnTouchListenerUtils.stopTouch();
                recyclerViewchild.setRefreshComplete();
                recOnTouchListenerUtils.startTouch();
            }

            @Override
            public void onLoadMore() {
                recOnTouchListenerUtils.stopTouch();
                // The delayed task may run after teardown, when unbind has set recyclerViewchild
                // to null, so it returns early in that case.
                x.task().postDelayed(() -> {
                    if (recyclerViewchild == null) {
                        return;
                    }
                    recyclerViewchild.setLoadMoreComplete();
                    initData();
                    recOnTouchListenerUtils.startTouch();
                }, 200);
            }
        });
    }


    private void initData() {
        // Page 1 means a fresh load, so earlier items are dropped before the request.
        if (pageUtils.getPageIndex() == 1) {
            list.clear();
        }
        showLoad();
        HttpUtils.getInstance().getGovApiServer().pubBenefitNews(pageUtils.getPageIndex(), pageUtils.getPageSize())
                .http(new OnHttpListener<List<GovNewsBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<GovNewsBean>> bean) {
                        hideLoad();
                        List<GovNewsBean> data = bean.getData();
                        list.addAll(data);
                        adapter.setmData(list);
                        // isNext decides from the page just received whether load-more stays on;
                        // nextPage then advances the index for the next initData call.
                        recyclerViewchild.setLoadingMoreEnabled(pageUtils.isNext(data));
                        pageUtils.nextPage();
                        notDataUtils.updateNotData(list);
                    }

                    @Override
                    public void onFailure(HttpBean<List<GovNewsBean>> bean) {
                        hideLoad();
                        T.show(_act, bean.getMsg());
                        // Updating on failure as well keeps the empty-state display in step with
                        // the list even when the first load fails.
                        notDataUtils.updateNotData(list);
                    }
                });
    }


    private void initDataAds() {
        HttpUtils.getInstance().getGovApiServer().pbAds(true)
                .http(new OnHttpListener<List<GovAdsBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<GovAdsBean>> bean) {
                        List<GovAdsBean> data = bean.getData();
                        // Only the first ad is used; a null or empty list leaves imgAd without an
                        // image or a click listener.
                        if(data != null && data.size() > 0) {
                            GovAdsBean bean1 = data.get(0);
                            SimpleImgUtils.simpleDesplay(imgAd, bean1.img);
                            // bean1 is captured by the lambda, so a tap routes to the ad that was
                            // displayed.
                            imgAd.setOnClickListener(v -> {
                                Router.route(_this, bean1);
                            });
                        }
                    }

                    @Override
                    public void onFailure(HttpBean<List<GovAdsBean>> bean) {

                    }
                });
    }


    public static class CommonwealNewsHolder extends CommonHolder<GovNewsBean> {

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;
        @BindView(R.id.img_finger)
        SimpleDraweeView mImgFinger;
        @BindView(R.id.img_three_1)
        SimpleDraweeView mImgThree1;
        @BindView(R.id.img_three_2)
        SimpleDraweeView mImgThree2;
        @BindView(R.id.img_three_3)
        SimpleDraweeView mImgThree3;
        @BindView(R.id.layout_three_pic)
        LinearLayout mLayoutThreePic;


        @Override
        public void update(GovNewsBean bean, int position) {
            mTvTitle.setText(bean.title);
            String s;
            // A publishDate that DateUtils cannot format falls back to a placeholder instead of
            // failing the bind.
            try {
                s = DateUtils.toMMddHHmm(bean.publishDate);
            } catch (Exception e) {
                e.printStackTrace();
                s = "-- --";
            }
            mTvDesc.setText(String.format("%s %s", bean.createor, s));
            setupImages(bean);
            // The listener is set again on every bind because holders are reused for different
            // rows; the lambda captures this row's bean.
            getItemView().setOnClickListener(v ->
                    Router.opendWebView(bean.title, bean.url, getItemView().getContext(), null));
        }

        private void setupImages(GovNewsBean bean) {
            // With no images, the single image view stays visible and is given a null source.
            if (bean.imgs == null || bean.imgs.size() == 0) {
                mImgFinger.setVisibility(View.VISIBLE);
                mLayoutThreePic.setVisibility(View.GONE);
                SimpleImgUtils.simpleDesplay(mImgFinger, null);
            } else {
                // One or two images show only the first, e.g. two URLs put imgs.get(0) in
                // mImgFinger; three or more fill the three views with the first three, e.g. five
                // URLs show indices 0 to 2 and not the last two.
                if (bean.imgs.size() < 3) {
                    mImgFinger.setVisibility(View.VISIBLE);
                    mLayoutThreePic.setVisibility(View.GONE);
                    mImgFinger.setImageURI(bean.imgs.get(0));
                    SimpleImgUtils.simpleDesplay(mImgFinger, bean.imgs.get(0));
                } else {
                    mImgFinger.setVisibility(View.GONE);
                    mLayoutThreePic.setVisibility(View.VISIBLE);
                    SimpleDraweeView[] views = new SimpleDraweeView[]{mImgThree1, mImgThree2, mImgThree3};
                    for (int i = 0; i < 3; i++) {
                        SimpleImgUtils.simpleDesplay(views[i], bean.imgs.get(i));
                    }
                }
            }
        }

        /**
         * Every view type uses the same row layout, so the type argument is not consulted.
         */
        @Override
        public int getLayoutId(int type) {
            return R.layout.activity_commonweal_main_item;
        }

    }
}
