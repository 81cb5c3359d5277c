/*
 * Feeds service categories to an adapter view, with each row showing a category name and logo
 * through ViewHodler. Rows are recycled. A new row is inflated and its holder stored as the view
 * tag only when no convertView is given; otherwise the tag's holder is reused and updated. setData
 * swaps the whole list and notifies so the view redraws.
 */
package com.cynerex.zjy.mainapp.newbianmin.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.utils.TVUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminCategoryBean;
import com.cynerex.zjy.mainapp.utils.SimpleImgUtils;

import java.util.List;

public class NewBianminCategoryAdapter extends BaseAdapter {

    private Context context;
    private List<BianminCategoryBean> menuList;

    public NewBianminCategoryAdapter(Context context, List<BianminCategoryBean> menuList) {
        this.context = context;
        this.menuList = menuList;
    }

    public void setData(List<BianminCategoryBean> menuList) {
        this.menuList = menuList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // menuList must not be null. An empty list shows no items.
        return menuList.size();
    }

    @Override
    public Object getItem(int position) {
        return menuList.get(position);
    }

    @Override
    public View getView(int position, View cView, ViewGroup container) {
        ViewHodler holder;
        if (cView == null) {
            // Inflated with no parent, so the layout's root parameters are dropped and the
            // containing adapter view supplies them.
            cView = LayoutInflater.from(context).inflate(R.layout.fragmet_home_items, null);
            holder = new ViewHodler(cView);
            cView.setTag(holder);
        } else {
            holder = (ViewHodler) cView.getTag();
        }
        holder.update(menuList.get(position));
        return cView;
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids do not stay stable across setData.
        return position;
    }

    public static class ViewHodler {
        @BindView(R.id.fragmet_service_items_child_img)
        public SimpleDraweeView fragmet_service_items_child_img;
        @BindView(R.id.fragmet_service_items_child_name)
        public TextView fragmet_service_items_child_name;


        public ViewHodler(View view) {
            ButterKnife.bind(this, view);
        }

        public void update(BianminCategoryBean service) {
            TVUtils.setText(fragmet_service_items_child_name, service.getCategoryName());
            SimpleImgUtils.simpleDesplay(fragmet_service_items_child_img, service.getLogoUrl());
        }
    }
}
