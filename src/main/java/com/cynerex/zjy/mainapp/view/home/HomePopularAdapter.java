/*
 * Grid adapter for the home common-services cells, where each position shows a GovServiceBean's
 * title and icon. It reads whatever list it was last given: setData swaps the reference and
 * redraws, and the list must not be null because getCount reads its size. getView inflates a cell
 * only when none is recycled, keeps a ViewHodler in the view's tag and reuses it for recycled
 * cells.
 */
package com.cynerex.zjy.mainapp.view.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.GovServiceBean;
import com.cynerex.jyrmtlibrary.utils.TVUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.SimpleImgUtils;

import java.util.List;

public class HomePopularAdapter extends BaseAdapter {
    private Context context;
    private List<GovServiceBean> menuList;

    public HomePopularAdapter(Context context, List<GovServiceBean> menuList) {
        this.context = context;
        this.menuList = menuList;
    }

    public void setData(List<GovServiceBean> menuList) {
        this.menuList = menuList;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return menuList.size();
    }

    @Override
    public Object getItem(int position) {
        return menuList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so the same id can refer to a different service after a reload.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler viewHodler;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fragmet_home_items, null);
            viewHodler = new ViewHodler(convertView);
            convertView.setTag(viewHodler);
        } else {
            viewHodler = (ViewHodler) convertView.getTag();
        }
        viewHodler.update(menuList.get(position));
        return convertView;
    }


    public static class ViewHodler {
        @BindView(R.id.fragmet_service_items_child_name)
        public TextView fragmet_service_items_child_name;
        @BindView(R.id.fragmet_service_items_child_img)
        public SimpleDraweeView fragmet_service_items_child_img;


        public ViewHodler(View convertView) {
            ButterKnife.bind(this, convertView);
        }

        public void update(GovServiceBean bean) {
            TVUtils.setText(fragmet_service_items_child_name, bean.getTitle());
            // Icon priority is a local resource id first (the fragment's add tile), then the icon
            // url, then homeImg when icon is null.
            if (bean.retIdImg != null) {
                fragmet_service_items_child_img.setImageResource(bean.retIdImg);
            } else {
                if (bean.getIcon() != null){
                    SimpleImgUtils.simpleDesplay(fragmet_service_items_child_img, bean.getIcon());
                }else{
                    SimpleImgUtils.simpleDesplay(fragmet_service_items_child_img, bean.getHomeImg());
                }
            }
        }
    }
}
