/*
 * Pages a list of nearby stores as cards in a ViewPager. instantiateItem inflates a fresh card for
 * a position, fills it from that StoreLocationBean, adds it to the container and returns the view
 * itself as the page key. destroyItem removes it again. Tapping a card opens
 * ConveniencesMapDetailActivity for that store's id.
 */
package com.cynerex.zjy.mainapp.view.conveniences.map;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.StoreLocationBean;
import com.cynerex.jyrmtlibrary.widget.ratingstar.RatingStarView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.SimpleImgUtils;

import java.util.List;

public class StoreLocationAdapter extends PagerAdapter {
    private List<StoreLocationBean> datas;
    private Context mContext;


    public StoreLocationAdapter(Context mContext, List<StoreLocationBean> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    /**
     * getItemPosition is not overridden, so the default keeps pages already built; only new pages
     * show the new list.
     */
    public void setDatas(List<StoreLocationBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a parent, so the card is attached by hand with addView below.
        View view = View.inflate(mContext, R.layout.item_gov_around_store, null);
        TextView tvShopName = view.findViewById(R.id.tv_shopname);
        TextView tvAddress = view.findViewById(R.id.tv_address);
        TextView tvPath = view.findViewById(R.id.tv_path);
        RatingStarView tvStars = view.findViewById(R.id.tv_stars);
        SimpleDraweeView imageShop = view.findViewById(R.id.image_shop);
        tvShopName.setText(datas.get(position).storeName);
        tvAddress.setText(datas.get(position).location);
        // An empty or missing distance string shows as "0km".
        if (TextUtils.isEmpty(datas.get(position).strDistance)) {
            tvPath.setText("0km");
        } else {
            tvPath.setText(datas.get(position).strDistance);
        }
        double score = datas.get(position).score;
        try {
            // Same rounding as the detail page: 9 becomes 9.5, then 9, then 4.5 stars. A negative
            // score matches neither branch and leaves the rating as inflated.
            if (score > 0) {
                tvStars.setRating(((int) (score + 0.5)) / 2f);
            }else if(score == 0){
                tvStars.setRating(0);
            }
        } catch (Exception e) {
            tvStars.setVisibility(View.GONE);
        }

        SimpleImgUtils.simpleDesplay(imageShop, datas.get(position).storeLogo);
        // Opens the store this page was built from.
        StoreLocationBean store = datas.get(position);
        view.setOnClickListener(v -> {
            ConveniencesMapDetailActivity.start(view.getContext(), store.id);
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the view returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }


    @Override
    public int getCount() {
        // The list must be non-null here, in the constructor and in setDatas alike.
        return datas.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key is its own view, so a page matches only the view it returned.
        return view == object;
    }
}
