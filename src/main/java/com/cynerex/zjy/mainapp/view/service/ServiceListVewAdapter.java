/*
 * Adapter for the category list: each row shows a category name above a four-column grid of that
 * category's services, plus a divider under every row but the last. Row views are cached per
 * position in mapViewItem rather than recycled through convertView, and setData drops the cache.
 * Each row view carries a ViewHodler in its tag; the holder fills its grid through its own
 * ServiceParentChildAdapter and forwards grid taps and long presses to the shared
 * OnChildItemClickListener.
 */
package com.cynerex.zjy.mainapp.view.service;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynerex.bean.GovServiceBean;
import com.cynerex.bean.GovServiceMenuBean;
import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.jyrmtlibrary.utils.TVUtils;
import com.cynerex.jyrmtlibrary.widget.alipaygridview.widget.MyGridView;
import com.cynerex.zjy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 政务服务页面的listView的adapter
 */

public class ServiceListVewAdapter extends BaseAdapter {
    private Activity mContext;
    /**
     * The adapter keeps the list it is handed rather than a copy, so the owner can fill it in
     * place before calling setData.
     */
    private List<GovServiceMenuBean> addressProvincesList;
    private OnChildItemClickListener childItemClickListener;
    /**
     * Row views keyed by position; getView builds each position once and returns the same view
     * afterwards, and only setData clears it.
     */
    HashMap<Integer, View> mapViewItem = new HashMap<>();

    public ServiceListVewAdapter(Activity mContext, List<GovServiceMenuBean> addressProvincesList) {
        this.mContext = mContext;
        this.addressProvincesList = addressProvincesList;
        mapViewItem.clear();
    }


    public void setChildItemClickListener(OnChildItemClickListener childItemClickListener) {
        this.childItemClickListener = childItemClickListener;
    }

    /**
     * Clearing the cache makes every row inflate again, so stale holders are not reused for new
     * data.
     */
    public void setData(List<GovServiceMenuBean> addressProvincesList) {
        this.addressProvincesList = addressProvincesList;
        mapViewItem.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return addressProvincesList.size();
    }

    @Override
    public Object getItem(int i) {
        return addressProvincesList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored: a cached view for this position is reused, otherwise a new row
        // with a fresh holder is inflated and tagged.
        Integer _position = position;
        View holdView;
        if (mapViewItem.containsKey(_position)) {
            holdView = mapViewItem.get(_position);
        } else {
            holdView = LayoutInflater.from(mContext).inflate(R.layout.fragmet_service_items, null);
            holdView.setTag(new ViewHodler(holdView, mContext, childItemClickListener));
        }
        ViewHodler holder = (ViewHodler) holdView.getTag();
        GovServiceMenuBean item = addressProvincesList.get(position);
        L.i("size:" + addressProvincesList.size() + "   position:" + position);
        // The divider is hidden only on the last row: with 3 categories, position 2 gets false and
        // positions 0 and 1 get true.
        holder.update(item, !(addressProvincesList.size() - 1 == position));

        return holdView;
    }


    /**
     * Holds one row's views and its grid adapter; the holder doubles as the grid's click and
     * long-click listener.
     */
    public class ViewHodler implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
        @BindView(R.id.tv_item_cate_name)
        public TextView tv_item_cate_name;
        @BindView(R.id.gv_toolbar)
        public MyGridView gridView;

        @BindView(R.id.item_divider)
        public View item_divider;

        public ServiceParentChildAdapter adapter;
        public View itemView;
        public OnChildItemClickListener childItemClickListener;

        /**
         * The listener is captured when the holder is built, so rows built before a later
         * setChildItemClickListener call keep the listener they were given.
         */
        public ViewHodler(View view, Activity activity, OnChildItemClickListener childItemClickListener) {

            ButterKnife.bind(this, view);
            this.childItemClickListener = childItemClickListener;
            this.itemView = view;
            gridView.setNumColumns(4);
            gridView.setGravity(Gravity.CENTER);
            ArrayList<GovServiceBean> list = new ArrayList<GovServiceBean>();
            adapter = new ServiceParentChildAdapter(activity, list);

            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(this);
            gridView.setOnItemLongClickListener(this);
        }

        public void update(GovServiceMenuBean item, boolean isVisiable) {
            TVUtils.setText(tv_item_cate_name, item.getCategoryName());
            // The grid adapter receives this category's service list directly; the category name
            // is also stored under a tag key on the row view.
            adapter.setData(item.getList());
            itemView.setTag(R.id.tv_item_cate_name, item.getCategoryName());

            if (isVisiable) {
                item_divider.setVisibility(View.VISIBLE);
            } else {
                item_divider.setVisibility(View.GONE);
            }
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            GovServiceBean item = (GovServiceBean) parent.getItemAtPosition(position);
            if (item == null) {
                return;
            }

            if (childItemClickListener != null) {
                childItemClickListener.onClick(item);
            }

        }

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            GovServiceBean item = (GovServiceBean) parent.getItemAtPosition(position);
            if (item == null) {
                return false;
            }

            if (childItemClickListener != null) {
                childItemClickListener.onLongClick(item);
            }

            return false;
        }
    }


    /**
     * onClick must be implemented, while onLongClick defaults to doing nothing, so listeners can
     * ignore long presses.
     */
    static abstract class OnChildItemClickListener {
        public abstract void onClick(GovServiceBean cityBean);

        public void onLongClick(GovServiceBean cityBean) {
        }
    }


}
