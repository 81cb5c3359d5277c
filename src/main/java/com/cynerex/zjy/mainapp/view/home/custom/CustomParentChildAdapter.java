/*
 * Shows a list of GovServiceBean entries in an AdapterView, each with an icon, a title and an add
 * marker. getView reuses a ViewHodler cached in the view's tag and calls update. update picks the
 * look and click behaviour from the entry, from the edit flag fixed at construction and from the
 * module ids passed to setData. Outside edit mode, tapping an entry with a remote icon hands it to
 * Router.route.
 */
package com.cynerex.zjy.mainapp.view.home.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.GovServiceBean;
import com.cynerex.jyrmtlibrary.utils.TVUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.Router;
import com.cynerex.zjy.mainapp.utils.SimpleImgUtils;

import java.util.List;

public class CustomParentChildAdapter extends BaseAdapter {

    private Context context;
    private List<GovServiceBean> menuList;
    private List<String> moduleIdList;
    /**
     * Set only by the constructor, so one adapter stays in or out of edit mode for its whole life.
     */
    private boolean isEditor = false;
    public class ViewHodler {

        @BindView(R.id.fragmet_service_items_child_img)
        public SimpleDraweeView fragmet_service_items_child_img;
        @BindView(R.id.fragmet_service_items_child_name)
        public TextView fragmet_service_items_child_name;
        @BindView(R.id.add_img)
        public View addImg;
        @BindView(R.id.item_container)
        FrameLayout fl;
        /**
         * Background of the container as inflated. It is kept so that entries with a local image
         * can restore it after a recycled view was tinted for edit mode.
         */
        private Drawable defaultBg;
        public ViewHodler(View view) {
            ButterKnife.bind(this, view);
            defaultBg = fl.getBackground();
        }

        /**
         * Entries with a local resource id (retIdImg) only set that image and get the default
         * marker, background and click state back.
         */
        public void update(GovServiceBean bean) {
            TVUtils.setText(fragmet_service_items_child_name, bean.getTitle());
            if (bean.retIdImg != null) {
                fragmet_service_items_child_img.setImageResource(bean.retIdImg);
                addImg.setVisibility(View.GONE);
                fl.setBackground(defaultBg);
                fl.setOnClickListener(null);
                fl.setClickable(false);
            }else{
                SimpleImgUtils.simpleDesplay(fragmet_service_items_child_img, bean.getIcon());
                // Entries whose module id is already in moduleIdList hide the add marker. Until
                // setData supplies that list, the check is skipped.
                if (moduleIdList != null && moduleIdList.indexOf(bean.getModuleId()) >= 0) {
                    addImg.setVisibility(View.GONE);
                }
                // Edit mode shows the marker after the membership check. So in edit mode the
                // marker is visible for every entry with a remote icon.
                if (isEditor) {
                    fl.setBackgroundColor(Color.parseColor("#10000000"));
                    addImg.setVisibility(View.VISIBLE);
                }else{
                    fl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Router.route(context, bean);
                        }
                    });
                }
            }
        }
    }
    public CustomParentChildAdapter(Context context, List<GovServiceBean> menuList, boolean isEditor){
        this.context = context;
        this.menuList = menuList;
        this.isEditor = isEditor;
    }
    public void setData(List<GovServiceBean> menuList, List<String> moduleIdList){
        this.menuList = menuList;
        this.moduleIdList = moduleIdList;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return menuList.size();
    }

    @Override
    public Object getItem(int i) {
        return menuList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHodler hodler = null;
        // A null convertView means there is no view to recycle. One is inflated and its holder is
        // kept in the tag, so later recycled views skip the id lookups.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.activity_custom_items_child, null);
            hodler = new ViewHodler(view);
            view.setTag(hodler);
        }else{
            hodler = (ViewHodler)view.getTag();
        }

        hodler.update(menuList.get(i));
        return view;
    }
}
