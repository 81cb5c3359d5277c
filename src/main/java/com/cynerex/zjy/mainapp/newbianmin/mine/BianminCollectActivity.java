/*
 * Lists the user's collected shops and supports pull-to-refresh. onCreate sizes the top spacer to
 * the status bar, attaches RecAdapter and loads the first page. After a pull it waits 200 ms and
 * loads again. initData empties data and then appends whatever the request returns. RecAdapter
 * reads data directly, so every change to data is followed by notifyDataSetChanged. Tapping a row
 * opens NewBianminShopActivity for that shop's store id.
 */
package com.cynerex.zjy.mainapp.newbianmin.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.CivilianShopListItemBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.Judgment;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.jyrmtlibrary.widget.MyRefreshLayout;
import com.cynerex.jyrmtlibrary.widget.ratingstar.RatingStarView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.bianmin.mine.BianminCollectShopListBean;
import com.cynerex.zjy.mainapp.newbianmin.shop.NewBianminShopActivity;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;
import com.cynerex.zjy.mainapp.utils.SimpleImgUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class BianminCollectActivity extends BaseActivity {


    @BindView(R.id.view_news_top)
    View view_top;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    MyRefreshLayout srl;
    RecAdapter adapter;


    /**
     * The one list RecAdapter reads; only initData changes it.
     */
    List<CivilianShopListItemBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // view_top, rv and srl are used right after this call, so they must already be bound by
        // then.
        super.onCreate(savedInstanceState);
        // Making the spacer as tall as the status bar keeps the content below the bar.
        view_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, VideoUtils.getStatusBarHeight(this)));
        getWindow().setStatusBarColor(Color.WHITE);
        ViewUtils.setAndroidNativeLightStatusBar(this, true);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        adapter = new RecAdapter();
        rv.setLayoutManager(new LinearLayoutManager(_act));
        rv.setAdapter(adapter);

        // initData calls adapter.notifyDataSetChanged, so it has to run after the adapter is
        // created.
        initData();

        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload is posted 200 ms later, and the spinner is stopped as soon as the
                // request has been started, not when it completes.
                x.task().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        initData();
                        // Guards against srl having been cleared during the 200 ms delay.
                        if (srl != null) {
                            srl.setRefreshing(false);
                        }
                    }
                }, 200);
            }
        });
    }

    /**
     * Replaces the list with the first page of collected shops. data is cleared and the adapter
     * notified at once, and the adapter is notified again when a non-empty page arrives.
     */
    private void initData() {
        // The list is emptied before the request, so if the request fails the screen stays empty
        // and only the error toast appears.
        data.clear();
        adapter.notifyDataSetChanged();
        HttpUtils.getInstance().getNewCilianService()
                .getCollectData("2", 1)
                .http(new OnHttpListener<BianminCollectShopListBean>() {
                    @Override
                    public void onSuccess(HttpBean<BianminCollectShopListBean> bean) {

                        // A null list shows nothing and gives no message, and an empty list shows
                        // the no-more-data toast.
                        if (bean.getData().getList() != null) {
                            List<CivilianShopListItemBean> list = bean.getData().getList();
                            if (list.size() == 0) {
                                T.show(_act, getString(R.string.no_more_data));
                            } else {
                                data.addAll(list);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpBean bean) {
                        T.show(_act, bean.getMsg());
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bianmin_collect;
    }

    class RecAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflated against the parent without attaching, so RecyclerView can apply the layout
            // params itself.
            return new ShopHolder(LayoutInflater.from(_act).inflate(R.layout.activity_conveniences_shop_list_fragment_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            CivilianShopListItemBean bean = data.get(position);
            // The cast holds because onCreateViewHolder only ever creates a ShopHolder.
            ShopHolder holder = (ShopHolder) viewHolder;
            holder.update(bean);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class ShopHolder extends RecyclerView.ViewHolder {


            @BindView(R.id.tv_shop_name)
            TextView mTvShopName;
            @BindView(R.id.tv_distance)
            TextView mTvDistance;
            @BindView(R.id.img_shop)
            SimpleDraweeView mImgShop;
            @BindView(R.id.star)
            RatingStarView mStar;
            @BindView(R.id.tv_tel_phone)
            TextView mTel_phone;
            @BindView(R.id.tv_num)
            TextView mNum;
            @BindView(R.id.tv_address)
            TextView mAddress;

            public ShopHolder(@NonNull View itemView) {
                super(itemView);
                // Fills the @BindView fields below from this row's own view.
                ButterKnife.bind(this, itemView);
            }

            public void update(CivilianShopListItemBean bean) {

                mTvShopName.setText(bean.storeName);
                // A null or empty distance is shown as "0.0km".
                if (TextUtils.isEmpty(bean.strDistance)) {
                    mTvDistance.setText("0.0km");
                } else {
                    mTvDistance.setText(bean.strDistance);
                }

                SimpleImgUtils.simpleDesplay(mImgShop, bean.storeLogo);
                try {
                    // The score is rounded to the nearest whole number and halved. For example,
                    // 7.6 gives (int) 8.1 = 8, which is 4.0 stars, and 7.4 gives 7, which is 3.5
                    // stars. A score of zero or below shows no stars, and any exception also falls
                    // back to zero.
                    if ((bean.score > 0.0)) {
                        mStar.setRating((float) ((int) (bean.score + 0.5) / 2.0));
                    } else {
                        mStar.setRating(0.0f);
                    }
                } catch (Exception ex) {
                    mStar.setRating(0.0f);
                }

                mTel_phone.setText(Judgment.ChinaToEnglish(bean.mobile));
                mNum.setText(bean.orderCount);
                mAddress.setText(bean.location);

                // Each bind replaces the row's listener, so a recycled row opens the shop it
                // currently shows.
                itemView.setOnClickListener(v -> {
                    if (bean == null) {
                        return;
                    }
                    Intent intent = new Intent(_act, NewBianminShopActivity.class);
                    // The store id is passed under the key "id".
                    intent.putExtra("id", bean.getStoreId());
                    _act.startActivity(intent);


                });
            }
        }
    }
}
