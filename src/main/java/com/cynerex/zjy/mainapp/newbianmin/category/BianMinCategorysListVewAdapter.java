/*
 * Feeds a list of BianminCategoryBean to a list view, one row per category. Each row holder shows
 * the category name and owns a three-column grid. On every update, the grid's
 * BianminCategoryChildAdapter receives that category's services, so the grid always follows the
 * row's current category. getView reuses a row only from mapViewItem, keyed by position, and
 * otherwise inflates a new one. setData clears that map before swapping the list, so no row keyed
 * to an old position survives.
 */
package com.cynerex.zjy.mainapp.newbianmin.category;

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

import com.cynerex.bean.CivilianAllServiceItemBean;
import com.cynerex.jyrmtlibrary.utils.TVUtils;
import com.cynerex.jyrmtlibrary.widget.alipaygridview.widget.MyGridView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminCategoryBean;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminCategoryTwoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BianMinCategorysListVewAdapter extends BaseAdapter {

    /**
     * Position-to-row cache read by getView; both the constructor and setData clear it.
     */
    HashMap<Integer, View> mapViewItem = new HashMap<>();
    private Activity mContext;
    private List<BianminCategoryBean> dataList;

    public BianMinCategorysListVewAdapter(Activity context, List<BianminCategoryBean> data) {
        this.mContext = context;
        this.dataList = data;
        mapViewItem.clear();
    }

    public void setData(List<BianminCategoryBean> data) {
        mapViewItem.clear();
        this.dataList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list must be non-null, since size() is called on it directly.
        return dataList.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHodler viewHodler;
        View itemView;
        // Rows come from mapViewItem by position; the recycled view argument is not used.
        if (mapViewItem.containsKey(i)) {
            itemView = mapViewItem.get(i);
        } else {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.activity_custom_item, null);
            viewHodler = new ViewHodler(itemView, mContext);
            itemView.setTag(viewHodler);
        }
        // The holder is read back from the tag on both branches, so a cached row must carry its
        // holder in its tag.
        viewHodler = (ViewHodler) itemView.getTag();
        // Rebinding on every call keeps a cached row in step with dataList after setData.
        viewHodler.update(dataList.get(i));
        return itemView;
    }

    public class ViewHodler implements AdapterView.OnItemClickListener {
        @BindView(R.id.tv_item_cate_name)
        public TextView tv_item_cate_name;
        @BindView(R.id.gv_toolbar)
        public MyGridView gridView;

        public BianminCategoryChildAdapter adapter;
        public View itemView;

        public ViewHodler(View itemView, Activity context) {
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;

            // The column count is fixed once per holder; the child adapter starts with an empty
            // list and is filled by update.
            gridView.setNumColumns(3);
            gridView.setGravity(Gravity.CENTER);
            List<BianminCategoryTwoBean> menuList = new ArrayList<>();
            adapter = new BianminCategoryChildAdapter(context, menuList);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(this);

        }

        public void update(BianminCategoryBean categoryBean) {

            //属性更新
            TVUtils.setText(tv_item_cate_name, categoryBean.getCategoryName());

            // The whole category is passed as well, and the child adapter reads its id when a cell
            // is tapped.
            adapter.setData(categoryBean.getServicesList(), categoryBean);

            // The name is stored under the tv_item_cate_name key, apart from the plain tag that
            // holds the holder, so both can coexist on the row.
            itemView.setTag(R.id.tv_item_cate_name, categoryBean.getCategoryName());

        }

        /**
         * Cell taps are also handled by each cell's own container listener set in
         * BianminCategoryChildAdapter.
         */
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            CivilianAllServiceItemBean item = (CivilianAllServiceItemBean) adapterView.getItemAtPosition(i);
            if (item == null) return;

        }
    }
}
