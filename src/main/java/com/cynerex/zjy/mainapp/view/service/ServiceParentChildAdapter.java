/*
 * Backs a list of service entries, where each GovServiceBean becomes one row with an image and a
 * title. getView reuses the ViewHodler kept in a recycled row's tag and calls update. update
 * resets the title to its layout size, shrinks it through adaptTextSize until it fits 55dp, and
 * picks where the image comes from. setData swaps the list and asks the attached view to redraw.
 */
package com.cynerex.zjy.mainapp.view.service;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.GovServiceBean;
import com.cynerex.jyrmtalibaba.phoneauth.AppUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.SimpleImgUtils;

import java.util.List;

public class ServiceParentChildAdapter extends BaseAdapter {

    private Context context;
    /**
     * getCount calls size() on this list, so it must not be null while the adapter is attached.
     */
    private List<GovServiceBean> menuList;

    public ServiceParentChildAdapter(Context context, List<GovServiceBean> menuList) {
        this.context = context;
        this.menuList = menuList;
    }

    /**
     * Only the reference is stored, so later changes to the passed list show up on the next
     * redraw.
     */
    public void setData(List<GovServiceBean> menuList) {
        this.menuList = menuList;
        this.notifyDataSetChanged();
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
        // The position doubles as the id, so an id names a slot, not an item, across setData
        // calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fragmet_service_items_child, null);
            hodler = new ViewHodler(convertView);
            // Keeping the holder in the tag lets a recycled convertView skip the view lookups and
            // the size reading.
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        GovServiceBean childBean = menuList.get(position);
        hodler.update(childBean, context);
        return convertView;
    }

    public static class ViewHodler {
        @BindView(R.id.fragmet_service_items_child_img)
        public SimpleDraweeView fragmet_service_items_child_img;
        @BindView(R.id.fragmet_service_items_child_name)
        public TextView fragmet_service_items_child_name;

        /**
         * The px size is read once, right after binding and before any shrinking, so update can
         * restore it on every reuse.
         */
        private final float defaultTextSize;

        public ViewHodler(View view) {
            ButterKnife.bind(this, view);
            defaultTextSize = fragmet_service_items_child_name.getTextSize();
        }

        public void update(GovServiceBean item, Context context) {
            // The width limit is 55dp converted to px. The size is reset to the layout's original
            // size first, so a reused row does not start from the size left by its last title.
            fragmet_service_items_child_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
            adaptTextSize(fragmet_service_items_child_name, AppUtils.dp2px(context, 55), item.getTitle());
            // A local drawable resource id wins; otherwise the home image is loaded, and the icon
            // only when there is no home image.
            if(item.retIdImg != null) {
                fragmet_service_items_child_img.setImageResource(item.retIdImg);
            } else {
                if(item.getHomeImg() != null) {
                    SimpleImgUtils.simpleDesplay(fragmet_service_items_child_img, item.getHomeImg());
                } else {
                    SimpleImgUtils.simpleDesplay(fragmet_service_items_child_img, item.getIcon());
                }
            }
        }
    }

    /**
     * Lowers the text size 1px at a time until the measured width of conent is at most maxWidth,
     * then sets the text. A null view, a width of zero or less, or empty text returns without
     * setting any text. For example, a title measuring 80px against a 55px limit shrinks one px
     * per pass until its measured width drops to 55px or less. The reduced size stays on the view.
     */
    public static void adaptTextSize(TextView tvContent, float maxWidth, String conent) {
        if (tvContent == null) {
            return;
        }
        if (maxWidth <= 0) {
            return;
        }
        if (TextUtils.isEmpty(conent)) {
            return;
        }
        float textWidth = tvContent.getPaint().measureText(conent);
        int index = 0;//防止死循环
        // The counter allows at most 101 passes (index 0 to 100), so the loop ends even if the
        // text still does not fit.
        while (textWidth > maxWidth && index <= 100) {
            index++;
            float textSize = tvContent.getTextSize();
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize - 1);
            textWidth = tvContent.getPaint().measureText(conent);
        }
        tvContent.setText(conent);
    }
}
