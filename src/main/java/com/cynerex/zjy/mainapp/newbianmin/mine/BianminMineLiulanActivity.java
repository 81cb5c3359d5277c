/*
 * Shows the shops returned by getCollectData("1",1) in a pull-to-refresh list and opens
 * NewBianminShopActivity for a tapped shop. onCreate sizes the top spacer, attaches RecAdapter to
 * rv, loads once, and makes a pull reload after 200 ms. initData empties the shared data list
 * before each request. RecAdapter reads that same list for its count and for binding, so after a
 * reload only the latest response's items remain. ShopHolder shows one shop's name, distance,
 * logo, stars, phone, order count and address.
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

public class BianminMineLiulanActivity extends BaseActivity {

    @BindView(R.id.view_news_top)
    View view_top;
    @BindView(R.id.srl)
    MyRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;

    List<CivilianShopListItemBean> data = new ArrayList<>();

    RecAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The spacer's height is set to the status bar height, and the status bar is then made
        // white with light-status-bar icons.
        view_top.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, VideoUtils.getStatusBarHeight(this)));
        getWindow().setStatusBarColor(Color.WHITE);
        ViewUtils.setAndroidNativeLightStatusBar(this, true);
        // The adapter has to be set before initData runs, because initData notifies it
        // immediately.
        adapter = new RecAdapter();
        rv.setLayoutManager(new LinearLayoutManager(_act));
        rv.setAdapter(adapter);


        findViewById(R.id.iv_back).setOnClickListener(view -> {
            finish();
        });
        initData();
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                // Reloads after a 200 ms delay. The spinner is stopped right after the request is
                // sent, not when the response arrives.
                x.task().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        initData();
                        // srl is nulled when the bindings are cleared, so this check skips a
                        // delayed run that fires after that.
                        if (srl != null)
                            srl.setRefreshing(false);

                    }
                }, 200);
            }

        });

    }


    private void initData() {
        // The list is cleared and the view refreshed before the request. On failure the list
        // therefore stays empty, and only the error message is shown.
        data.clear();
        adapter.notifyDataSetChanged();
        HttpUtils.getInstance().getNewCilianService().getCollectData("1",1).http(new OnHttpListener<BianminCollectShopListBean>() {
            @Override
            public void onSuccess(HttpBean<BianminCollectShopListBean> httpBean) {
                // A null list leaves the view empty with no message. An empty list shows the
                // no-more-data toast and adds nothing.
                if(httpBean.getData().getList()!=null) {
                    List<CivilianShopListItemBean> list = httpBean.getData().getList();
                    if (list.size() == 0) {
                        T.show(_act, getString(R.string.no_more_data));
                    } else {
                        data.addAll(list);
                        adapter.notifyDataSetChanged();
                    }

                }
            }

            @Override
            public void onFailure(HttpBean httpBean) {
                T.show(_act,httpBean.getMsg());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bianmin_collect;
    }


    /**
     * Has a single view type. Every row is a ShopHolder bound to data at the same position.
     */
    class RecAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ShopHolder(LayoutInflater.from(_act).inflate(R.layout.activity_conveniences_shop_list_fragment_item,parent,false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever creates ShopHolder instances.
            CivilianShopListItemBean bean = data.get(position);
            ((ShopHolder)holder).update(bean);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class ShopHolder extends RecyclerView.ViewHolder{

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

            public ShopHolder(View view) {
                super(view);
                // ButterKnife fills the @BindView fields from this row view through the ShopHolder
                // binding class.
                ButterKnife.bind(this,view);
            }

            public void update(CivilianShopListItemBean bean){
                mTvShopName.setText(bean.storeName);

                // A null or empty distance is shown as "0.0km" instead of a blank.
                if(TextUtils.isEmpty(bean.strDistance)){
                    mTvDistance.setText("0.0km");
                }else{

                    mTvDistance.setText(bean.strDistance);
                }

                SimpleImgUtils.simpleDesplay(mImgShop,bean.storeLogo);

                try{

                    // A positive score is rounded to a whole number and halved. For example, 7
                    // becomes 7.5, truncates to 7 and gives 3.5 stars, while 10 gives 5.0. A zero
                    // or negative score, or any exception while rating, shows 0.
                    if(bean.score>0){
                        float x = (int) (bean.score+0.5)/2.0F;
                        mStar.setRating(x);
                    }else{
                        mStar.setRating(0);
                    }

                }catch (Exception e){
                    mStar.setRating(0);
                }
                mTel_phone.setText(Judgment.ChinaToEnglish(bean.mobile));
                mNum.setText(bean.orderCount);
                mAddress.setText(bean.location);

                // The listener is set again on every bind, so a recycled row always opens the shop
                // bound last. The store id is sent under the "id" extra.
                itemView.setOnClickListener(v -> {
                    if(bean == null)
                        return;
                    Intent intent = new Intent(_act, NewBianminShopActivity.class);
                    intent.putExtra("id", bean.getStoreId());
                    _act.startActivity(intent);
                });



            }
        }
    }
}
