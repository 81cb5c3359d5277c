/*
 * RecyclerView form of the image list. Each GovServiceBean becomes an item_image_rect3dp row whose
 * image comes from getHomeImg. Tapping the image sends that bean to Router.route. ViewHodler fills
 * its single image field through ButterKnife.bind when it is created.
 */
package com.cynerex.zjy.mainapp.view.newhome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.GovServiceBean;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.Router;

import java.util.List;

public class ImageGovServiceRecAdapter extends RecyclerView.Adapter {
    List<GovServiceBean> data;
    Context context;

    public ImageGovServiceRecAdapter(List<GovServiceBean> list, Context mContext) {
        this.data = list;
        this.context = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the width and height set on the row layout's root element are not
        // applied; the RecyclerView gives the row default layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_rect3dp, null);
        return new ViewHodler(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHodler hodler = (ViewHodler) holder;
        // A null homeImg skips setImageURI and leaves the image view as it was.
        if(data.get(position).getHomeImg()!=null)
        hodler.sdv_item_iamge_rect.setImageURI(data.get(position).getHomeImg());
        hodler.sdv_item_iamge_rect.setOnClickListener(v -> {
            if(data.get(position)!=null) {
                Router.route(context, data.get(position));
            }
        });

    }

    /**
     * Reads the list given to the constructor, so that list must be non-null.
     */
    @Override
    public int getItemCount() {
        return data.size();
    }

    class  ViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_item_iamge_rect)
        public SimpleDraweeView sdv_item_iamge_rect;
        public ViewHodler(View view) {
            super(view);
            // Fills sdv_item_iamge_rect from the row view. This must happen in the constructor,
            // before onBindViewHolder uses that field.
            ButterKnife.bind(this, view);
        }
    }
}
