/*
 * Lists shops from a paged request whose kind is set by the type argument. Pulling down reloads
 * from page one and pulling up asks for the next page. Shared state is one data list and a page
 * counter. The refresh listeners change page and, after a 200 ms delay, call initData, whose
 * callback either appends results or moves the counter back. An empty first page shows the no-data
 * image, and tapping a row opens the shop screen for that row's store id.
 */
package com.cynerex.zjy.mainapp.bianmin.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.CivilianShopListItemBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.Judgment;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.widget.ratingstar.RatingStarView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.newbianmin.shop.NewBianminShopActivity;
import com.cynerex.zjy.mainapp.utils.SimpleImgUtils;
import com.mbg.library.RefreshRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class BianminCollectFragment extends BaseFragment {

    @BindView(R.id.rv_bianmin_shop_list)
    RecyclerView rv;
    @BindView(R.id.rrl_bianmin_shop)
    RefreshRelativeLayout rrl;
    @BindView(R.id.iv_no_data)
    ImageView iv_nodata;

    String type;

    /**
     * Stores type in the arguments bundle that createView reads back, so instances are made here
     * rather than with the bare constructor, whose getArguments() would be null.
     */
    public static BianminCollectFragment getIntance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        BianminCollectFragment fragment = new BianminCollectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The adapter reads this field on every call, so the new list assigned in createView is the
     * one it shows.
     */
    List<CivilianShopListItemBean> data = new ArrayList<>();
    RecAdapter adapter;
    /**
     * 1-based page number sent with each request. It only moves back on a failure or an empty
     * later page.
     */
    int page = 1;

    @Override
    public void createView() {
        type = getArguments().getString("type");
        data = new ArrayList<>();
        adapter = new RecAdapter();
        rv.setLayoutManager(new LinearLayoutManager(_act));
        rv.setAdapter(adapter);
        // The first load runs with page 1 before either refresh listener is attached.
        initData();
        rrl.addPositiveRefreshListener(() -> {
            // Resetting page and emptying the list before the delayed request makes the reload
            // start from a blank list at page 1.
            page = 1;
            data.clear();
            adapter.notifyDataSetChanged();
            // After 200 ms the spinner is closed and the request is sent. rrl is checked because
            // unbinding sets it to null in the meantime.
            x.task().postDelayed(() -> {
                if (rrl != null)
                    rrl.positiveRefreshComplete();
                initData();
            }, 200);
        });
        rrl.addNegativeRefreshListener(() -> {
            // page is advanced before the request and is rolled back if the request fails or the
            // page comes back empty.
            page++;
            x.task().postDelayed(() -> {
                if (rrl != null)
                    rrl.negativeRefreshComplete();
                initData();
            }, 200);
        });

    }

    private void initData() {
        HttpUtils.getInstance().getNewCilianService().getCollectData(type, page).http(new OnHttpListener<BianminCollectShopListBean>() {
            @Override
            public void onSuccess(HttpBean<BianminCollectShopListBean> bean) {
                // A null list changes nothing, neither the rows nor page nor the no-data image.
                if (bean.getData().getList() != null) {
                    List<CivilianShopListItemBean> civilianShopListItemBeans = bean.getData().getList();
                    // On an empty page 1 the no-data image shows. On an empty page 3, page drops
                    // to 2, so the next pull-up asks for 3 again.
                    if (civilianShopListItemBeans.size() == 0) {
                        if (page == 1) {
                            iv_nodata.setVisibility(View.VISIBLE);
                        }
                        if (page > 1) {
                            page--;
                        }
                    } else {
                        // Rows are appended, so the list grows page by page, and the no-data image
                        // hides once any row arrives.
                        iv_nodata.setVisibility(View.GONE);
                        data.addAll(civilianShopListItemBeans);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(HttpBean bean) {
                // Failure rolls back the same way, so page 2 returns to 1, while page 1 stays 1.
                // The server's message is shown as a toast.
                if (page > 1) {
                    page--;
                }
                T.show(_act, bean.getMsg());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bianmin_shop_list;
    }

    class RecAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated against the list as parent but not attached, so its XML layout
            // parameters apply.
            return new ShopHolder(LayoutInflater.from(_act).inflate(R.layout.activity_conveniences_shop_list_fragment_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CivilianShopListItemBean b = data.get(position);
            ((ShopHolder) holder).update(b);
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

            public ShopHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            public void update(CivilianShopListItemBean bean) {
                mTvShopName.setText(bean.storeName);
                // A missing distance shows a fixed zero value instead of an empty field.
                if (TextUtils.isEmpty(bean.strDistance)) {
                    mTvDistance.setText("0.0km");
                } else {
                    mTvDistance.setText(bean.strDistance);
                }
                SimpleImgUtils.simpleDesplay(mImgShop, bean.storeLogo);
                try {
                    // The score is rounded to an integer and halved into stars. 7.6 becomes 8.1,
                    // truncates to 8 and shows 4.0; 7.4 becomes 7.9, truncates to 7 and shows 3.5.
                    // Zero, negative scores and any exception here give no stars.
                    if (bean.score > 0) {
                        mStar.setRating(((int) (bean.score + 0.5)) / 2f);
                    } else {
                        mStar.setRating(0f);
                    }
                } catch (Exception e) {
                    mStar.setRating(0f);
                }
                mTel_phone.setText(Judgment.ChinaToEnglish(bean.mobile));
                mNum.setText(bean.orderCount);
                mAddress.setText(bean.location);
                // A new listener is set on every bind, replacing the one from the row's previous
                // item. The store id travels as a string extra named id.
                itemView.setOnClickListener(view -> {
                    if (bean == null) {
                        return;
                    }
                    Intent intent = new Intent(_act, NewBianminShopActivity.class);
                    intent.putExtra("id", bean.getStoreId() + "");
                    _act.startActivity(intent);
                });
            }
        }
    }
}
