/*
 * Shows one row per service category, each with a title and a five-column grid of its services,
 * and passes the chosen module ids on to every row's CustomParentChildAdapter. The Activity
 * supplies categories through setData and the chosen services through setModuleIds. Only
 * setModuleIds copies the categories into addressProvincesList, which getCount and getView read,
 * so setData alone does not change what is shown. Each row holder forwards taps and long presses
 * on a service to a single OnChildItemClickListener.
 */
package com.cynerex.zjy.mainapp.view.home.custom;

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
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.jyrmtlibrary.utils.TVUtils;
import com.cynerex.jyrmtlibrary.widget.alipaygridview.widget.MyGridView;
import com.cynerex.zjy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CustomListVewAdapter extends BaseAdapter {

    private Activity mContext;
    private List<GovServiceMenuBean> dataList;
    private OnChildItemClickListener childItemClickListener;
    private List<GovServiceMenuBean> addressProvincesList;
    /**
     * Row views keyed by position; getView reuses a view found here, and setData clears the map.
     */
    HashMap<Integer, View> mapViewItem = new HashMap<Integer, View>();

    public CustomListVewAdapter(Activity context, List<GovServiceMenuBean> dataList) {
        super();
        mContext = context;
        this.dataList = dataList;
        addressProvincesList = new ArrayList<>();
        mapViewItem.clear();
    }

    public void setChildItemClickListener(OnChildItemClickListener onChildItemClickListener) {
        childItemClickListener = onChildItemClickListener;
    }

    /**
     * Keeps only non-empty module ids, e.g. services with ids A, empty and B give [A, B]. It then
     * refreshes the displayed copy of the categories and redraws.
     */
    public void setModuleIds(List<GovServiceBean> moduleIds) {
        moduleIdList.clear();

        List<String> abc = new ArrayList<>();
        for (GovServiceBean id : moduleIds) {
            if (!StringUtils.isEmpty(id.getModuleId())) {
                abc.add(id.getModuleId());
            }
        }
        moduleIdList.addAll(abc);
        // Snapshot of dataList; later changes to dataList appear only after the next setModuleIds
        // call.
        addressProvincesList.clear();
        addressProvincesList.addAll(dataList);
        notifyDataSetChanged();
    }

    public void setData(List<GovServiceMenuBean> dataList) {
        this.dataList = dataList;
        mapViewItem.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return addressProvincesList.size();
    }

    @Override
    public Object getItem(int position) {
        return addressProvincesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Shared by every row: update hands this same list object to each child adapter along with
     * that row's services.
     */
    private List<String> moduleIdList = new ArrayList<>();

    /**
     * convertView is not used. A row comes from mapViewItem when present; otherwise a new row and
     * holder are created, reading CustomActivity.isEditor at that moment. Either way the holder is
     * rebound to the category at this position.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View itemView = null;
        if (mapViewItem.containsKey(position)) {
            itemView = mapViewItem.get(position);
        } else {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.activity_custom_item, null);
            final ViewHodler holder = new ViewHodler(itemView, mContext, childItemClickListener, CustomActivity.isEditor);
            itemView.setTag(holder);
        }

        final ViewHodler holder = (ViewHodler) itemView.getTag();
        holder.update(addressProvincesList.get(position));
        return itemView;
    }


    /**
     * Holds one category row and its grid; the grid's child adapter is created once per row, with
     * the edit flag it was given at that time.
     */
    public class ViewHodler implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
        @BindView(R.id.tv_item_cate_name)
        public TextView tv_item_cate_name;

        @BindView(R.id.gv_toolbar)
        public MyGridView gridView;

        public CustomParentChildAdapter adapter;
        public OnChildItemClickListener childItemClickListener;
        public View itemView;

        public ViewHodler(View itemView, Activity context, OnChildItemClickListener listener, boolean isLong) {
            ButterKnife.bind(this, itemView);
            childItemClickListener = listener;
            this.itemView = itemView;

            gridView.setNumColumns(5);
            gridView.setGravity(Gravity.CENTER);

            ArrayList<GovServiceBean> children_data = new ArrayList<>();
            adapter = new CustomParentChildAdapter(context, children_data, isLong);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(this);
            gridView.setOnItemLongClickListener(this);
        }

        public void update(GovServiceMenuBean item) {
            TVUtils.setText(tv_item_cate_name, item.getCategoryName());
            // Gives the child grid this category's services together with the shared list of
            // chosen ids.
            adapter.setData(item.getList(), moduleIdList);
            // Stores the category name on the row view under the title view's id as the tag key,
            // separate from the holder kept in the default tag.
            itemView.setTag(R.id.tv_item_cate_name, item.getCategoryName());
        }

        /**
         * 点击添加
         */
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // The item comes from the child grid's adapter and is cast to GovServiceBean.
            GovServiceBean item = (GovServiceBean) adapterView.getItemAtPosition(position);
            if (item == null) {
                return;
            }
            if (childItemClickListener != null) {
                childItemClickListener.onClick(item);
            }
        }

        @Override
        public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
            GovServiceBean item = (GovServiceBean) adapterView.getItemAtPosition(i);
            if (item == null) {
                return false;
            }
            if (childItemClickListener != null) {
                childItemClickListener.onLongClick(item);
            }
            // Returning false leaves the long press unconsumed by this handler.
            return false;
        }
    }


    /**
     * Subclasses must supply onClick; onLongClick does nothing unless overridden.
     */
    abstract static class OnChildItemClickListener {
        public void onLongClick(GovServiceBean item) {
        }

        public abstract void onClick(GovServiceBean item);
    }
}
