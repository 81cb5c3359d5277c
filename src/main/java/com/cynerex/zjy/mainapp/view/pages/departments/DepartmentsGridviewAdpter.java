/*
 * Backs a grid of departments with a list of DepartmentBean. getView inflates
 * activity_departments_item only when no recycled cell is offered and keeps a ViewHodler in the
 * cell's tag. The holder then copies the item's org name and icon into the cell. setData swaps the
 * list and redraws the grid.
 */
package com.cynerex.zjy.mainapp.view.pages.departments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.DepartmentBean;
import com.cynerex.jyrmtlibrary.utils.TVUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.SimpleImgUtils;

import java.util.List;

public class DepartmentsGridviewAdpter extends BaseAdapter {
    private Context context;
    /**
     * Must be non-null, because getCount and getView call methods on it directly.
     */
    private List<DepartmentBean> data;

    public DepartmentsGridviewAdpter(Context context, List<DepartmentBean> data) {
        this.context = context;
        this.data = data;

    }

    public void setData(List<DepartmentBean> data) {
        this.data = data;
        // The list is held by reference, so later changes to it appear only after another
        // notifyDataSetChanged.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();

    }

    @Override
    public Object getItem(int i) {

        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes whenever items before it are
        // added or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHodler viewHodler;
        // A null view means the grid has no recycled cell. Otherwise the tag set below already
        // holds that cell's holder, which skips another inflate and lookup.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.activity_departments_item, null);
            viewHodler = new ViewHodler(view);
            view.setTag(viewHodler);
        } else {
            viewHodler = (ViewHodler) view.getTag();
        }
        viewHodler.update(data.get(i));
        return view;
    }

    public static class ViewHodler {
        @BindView(R.id.fragmet_service_items_child_img)
        public SimpleDraweeView fragmet_service_items_child_img;
        @BindView(R.id.fragmet_service_items_child_name)
        public TextView fragmet_service_items_child_name;

        public ViewHodler(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        public void update(DepartmentBean itemsBean) {
            TVUtils.setText(fragmet_service_items_child_name, itemsBean.getOrgName());
            SimpleImgUtils.simpleDesplay(fragmet_service_items_child_img, itemsBean.getIcon());

        }
    }
}
