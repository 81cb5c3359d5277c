/*
 * Shows a paged, pull-to-refresh list of shops for one service and opens the order screen when a
 * row is tapped. createView reads type, serviceId and productName from the arguments written by
 * newInstance, wires the adapter and both refresh gestures, and loads the first page. initData
 * asks the server for the current page of 15 shops and appends the result to listDatas, which the
 * adapter reads directly. The refresh gesture clears that list and resets page, while load-more
 * advances it. An empty or failed later page steps page back, so the next load-more asks for the
 * same page again.
 */
package com.cynerex.zjy.mainapp.view.conveniences.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.CivilianShopListItemBean;
import com.cynerex.bean.LocationBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.Judgment;
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.widget.ratingstar.RatingStarView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.utils.SimpleImgUtils;
import com.cynerex.zjy.mainapp.view.conveniences.order.ConveniencePlaceOrderActivity;
import com.mbg.library.RefreshRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class ConveniencesShopListFragment extends BaseFragment {
    public ConveniencesShopListActivity.Type type;
    public String serviceId;
    public LocationBean locationBean;
    private static final String ARG_TYPE = "type";
    private static final String SERVICED = "serviceId";
    public ArrayList<CivilianShopListItemBean> listDatas = new ArrayList<>();
    public RecAdapter adapter;
    /**
     * False when the fragment was created without arguments. In that case initData returns at
     * once, because type, serviceId and locationBean were never set.
     */
    public boolean isArguments = false;
    @BindView(R.id.rv_bianmin_shop_list)
    RecyclerView rv;
    @BindView(R.id.rrl_bianmin_shop)
    RefreshRelativeLayout rrl;
    private static final String PRODUCTNAME = "productName";
    public String productName;
    /**
     * The type is stored as Serializable and cast back in createView, so these keys must match the
     * ones read there.
     */
    public static ConveniencesShopListFragment newInstance(ConveniencesShopListActivity.Type type, String serviceId, String productName) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_TYPE, type);
        args.putString(SERVICED, serviceId);
        args.putString(PRODUCTNAME, productName);
        ConveniencesShopListFragment fragment = new ConveniencesShopListFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void createView() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            isArguments = false;
            return;
        }
        isArguments = true;
        // The location is read once here, and every later page request, refreshes included, reuses
        // these coordinates.
        locationBean = LocationBean.getLocationBean();
        type = (ConveniencesShopListActivity.Type) bundle.getSerializable(ARG_TYPE);
        serviceId = bundle.getString(SERVICED);
        productName = bundle.getString(PRODUCTNAME);
        adapter = new RecAdapter();
        rv.setLayoutManager(new LinearLayoutManager(_act));
        rv.setAdapter(adapter);
        // Pulling down resets to page 1 and empties the list at once, so the old rows vanish
        // before the new request is sent 200 ms later.
        rrl.addPositiveRefreshListener(() -> {
            page = 1;
            listDatas.clear();
            adapter.notifyDataSetChanged();
            x.task().postDelayed(() -> {
                // The view may have been unbound before the delayed task runs, and unbinding sets
                // rrl to null.
                if (rrl != null)
                    rrl.positiveRefreshComplete();
                initData(true);
            }, 200);
        });
        rrl.addNegativeRefreshListener(() -> {
            // page is raised before the request, and initData lowers it again if the reply is
            // empty or fails. For example, at page 3 a load-more asks for page 4, and an empty
            // reply sets page back to 3.
            page++;
            x.task().postDelayed(() -> {
                if (rrl != null)
                    rrl.negativeRefreshComplete();
                initData(true);
            }, 200);
        });
        initData(true);
    }
    class RecAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ShopHolder(LayoutInflater.from(_act).inflate(R.layout.activity_conveniences_shop_list_fragment_item, parent, false));
        }
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // getItemCount and this lookup both read listDatas, so every change to the list is
            // followed by notifyDataSetChanged.
            CivilianShopListItemBean civilianShopListItemBean = listDatas.get(position);
            ((ShopHolder) holder).update(civilianShopListItemBean);
        }
        @Override
        public int getItemCount() {
            return listDatas.size();
        }
        class ShopHolder extends RecyclerView.ViewHolder {
            public ShopHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
            @BindView(R.id.tv_shop_name)
            TextView mTvShopName;
            @BindView(R.id.tv_distance)
            TextView mTvDistance;
            @BindView(R.id.img_shop)
            com.facebook.drawee.view.SimpleDraweeView mImgShop;
            @BindView(R.id.star)
            RatingStarView mStar;
            @BindView(R.id.tv_tel_phone)
            TextView mTel_phone;
            @BindView(R.id.tv_num)
            TextView mNum;
            @BindView(R.id.tv_address)
            TextView mAddress;
            public void update(CivilianShopListItemBean civilianShopListItemBean) {
                mTvShopName.setText(civilianShopListItemBean.storeName);
                if (TextUtils.isEmpty(civilianShopListItemBean.strDistance)) {
                    // A missing distance shows as zero kilometres rather than an empty label.
                    mTvDistance.setText("0.0km");
                } else {
                    mTvDistance.setText(civilianShopListItemBean.strDistance);
                }
                SimpleImgUtils.simpleDesplay(mImgShop, civilianShopListItemBean.storeLogo);
                try {
                    if (civilianShopListItemBean.score > 0) {
                        // The score is rounded to a whole number and then halved. For example, 7.6
                        // becomes 8.1, is cut to 8, and gives 4.0, while 7.4 gives 7 and then 3.5.
                        // A score of zero or less shows no stars, and so does any exception from
                        // the rating view.
                        mStar.setRating((int) (civilianShopListItemBean.score + 0.5) / 2f);
                    } else {
                        mStar.setRating(0);
                    }
                } catch (Exception e) {
                    mStar.setRating(0);
                }
                mTel_phone.setText(Judgment.ChinaToEnglish(civilianShopListItemBean.mobile));
                mNum.setText(civilianShopListItemBean.orderCount);
                mAddress.setText(civilianShopListItemBean.location);
                // The listener is replaced on every bind, so a recycled row opens the order screen
                // for the shop it currently shows.
                itemView.setOnClickListener(v -> {
                    if (civilianShopListItemBean == null) {
                        return;
                    }
                    ConveniencePlaceOrderActivity.start(_this, serviceId, productName, civilianShopListItemBean);
                });
            }
        }
    }
    /**
     * One-based page number, shared by both refresh listeners and initData.
     */
    int page = 1;
    public void initData(boolean clear) {
        if (!isArguments) {
            return;
        }
        showLoad();
        HttpUtils.getInstance()
                .getCivilianService()
                .storeList(serviceId, locationBean.longitude, locationBean.latitude, type.code, page, 15, clear)
                .http(new OnHttpListener<JSONObject>() {
                    @Override
                    public void onSuccess(HttpBean<JSONObject> response) {
                        hideLoad();
                        JSONObject jsonObject = response.getData();
                        // A reply with no "objs" key, or an empty one, only hides the loader and
                        // leaves the list and page untouched.
                        if (jsonObject.containsKey("objs")) {
                            if (!StringUtils.isEmpty(jsonObject.getString("objs"))) {
                                List<CivilianShopListItemBean> data = JSON.parseArray(jsonObject.getString("objs"), CivilianShopListItemBean.class);
                                // An empty page shows the no-more-data toast and leaves the list
                                // unchanged. A later page counter is stepped back.
                                if (data.size() == 0) {
                                    if (page > 1) {
                                        page--;
                                    }
                                    T.show(_act, R.string.no_more_data);
                                    return;
                                }
                                // New shops are always appended, so rows leave the list only when
                                // the refresh listener clears it.
                                listDatas.addAll(data);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                    @Override
                    public void onFailure(HttpBean<JSONObject> response) {
                        hideLoad();
                        // A failed first page keeps page at 1, and a failed later page goes back
                        // to the last page that loaded.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_conveniences_shop_list_fragment;
    }
}
