/*
 * Feeds a drag-to-reorder grid with GovServiceBean entries and forwards moves and delete taps to a
 * HandyGridListener. getView reuses a ViewHodler cached in the view's tag and calls update with
 * the position and the static CustomActivity.isEditor flag. That flag chooses between a tinted,
 * deletable look and a plain, routable one. Item moves reported by the grid reach onItemMoved,
 * which only passes them on; the adapter's own list changes only through setData.
 */
package com.cynerex.zjy.mainapp.view.home.custom;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.huxq17.handygridview.scrollrunner.OnItemMovedListener;
import com.cynerex.bean.GovServiceBean;
import com.cynerex.jyrmtlibrary.utils.TVUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.Router;
import com.cynerex.zjy.mainapp.utils.SimpleImgUtils;

import java.util.List;

public class HandyGridAdapter extends BaseAdapter implements OnItemMovedListener {

    private Context context;
    private List<GovServiceBean> data;
    /**
     * May be null; every call on it is guarded.
     */
    private HandyGridListener handyGridListener;

    public class ViewHodler {

        @BindView(R.id.fragmet_service_items_child_img)
        public SimpleDraweeView fragmet_service_items_child_img;
        @BindView(R.id.fragmet_service_items_child_name)
        public TextView fragmet_service_items_child_name;
        @BindView(R.id.delete_img)
        public View delete_img;
        @BindView(R.id.item_container)
        FrameLayout fl;

        public ViewHodler(View view) {
            ButterKnife.bind(this, view);
        }

        public void update (GovServiceBean bean, final int position, boolean isEditor) {
            TVUtils.setText(fragmet_service_items_child_name, bean.getTitle());
            // Entries with a local resource id set their image and get a plain look with no delete
            // marker and no listeners.
            if (bean.retIdImg != null) {
                fragmet_service_items_child_img.setImageResource(bean.retIdImg);
                // A white background undoes the edit-mode tint a recycled view may carry.
                fl.setBackgroundColor(Color.parseColor("#ffffff"));
                delete_img.setVisibility(View.INVISIBLE);
                delete_img.setOnClickListener(null);
                fl.setOnClickListener(null);
                // The container stays clickable with no listener, so it takes the tap but nothing
                // happens.
                fl.setClickable(true);
            }else{
                // Clearing the image first keeps a recycled view from showing the previous entry's
                // icon while the new one loads.
                fragmet_service_items_child_img.setImageURI((String) null);
                SimpleImgUtils.simpleDesplay(fragmet_service_items_child_img, bean.getIcon());
                if (isEditor) {
                    fl.setBackgroundColor(Color.parseColor("#10000000"));
                    delete_img.setVisibility(View.VISIBLE);
                    // The lambda captures the position from this bind. So the index passed on is
                    // the one the item had when this view was last bound.
                    delete_img.setOnClickListener(v -> {
                        if (handyGridListener != null) {
                            handyGridListener.removeHandyGridItem(position);
                        }
                    });
                    // With clickable off, the container does not react to taps in edit mode, even
                    // if an earlier bind set a route listener.
                    fl.setClickable(false);
                }else{
                    fl.setBackgroundColor(Color.parseColor("#ffffff"));
                    delete_img.setVisibility(View.INVISIBLE);
                    fl.setClickable(true);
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

    public HandyGridAdapter(Context context, List<GovServiceBean> data, HandyGridListener handyGridListener) {
        this.context = context;
        this.data = data;
        this.handyGridListener = handyGridListener;
    }

    public void setData(List<GovServiceBean> data) {
        this.data = data;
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
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHodler hodler = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.activity_custom_drag_items, null);
            hodler = new ViewHodler(view);
            view.setTag(hodler);
        }else{
            hodler = (ViewHodler)view.getTag();
        }
       // The edit flag is read from CustomActivity's static field at each bind. Toggling it
       // therefore takes effect on the next notifyDataSetChanged or redraw.
       hodler.update(data.get(position), position, CustomActivity.isEditor);
        return view;
    }

    @Override
    public boolean isFixed(int i) {
        // Returns false for every position, so the grid treats no item as fixed in place,
        // local-image entries included.
        return false;
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        if (handyGridListener != null) {
            handyGridListener.onItemMoved(fromPosition, toPosition);
        }
    }
}
