/*
 * Shows a list of GovServiceBean entries as item_hot_search rows, each with the title as text and
 * an optional icon loaded by URI into a SimpleDraweeView. RecyclerView calls onCreateViewHolder to
 * inflate a row and onBindViewHolder to fill it for a position. The list given to the constructor
 * is kept by reference, so the owner must notify the adapter after changing it. Tapping the title
 * hands the bound bean to Router.route with the stored context.
 */
package com.cynerex.zjy.mainapp.view.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.GovServiceBean;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.Router;

import java.util.List;

public class HotSearchAdapter extends RecyclerView.Adapter {

    /**
     * Used both to inflate rows and as the context passed to Router.route on a tap.
     */
    Context mContext;

    List<GovServiceBean> data;

    public HotSearchAdapter(Context context, List<GovServiceBean> data) {
        this.mContext = context;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_hot_search, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Holder h = (Holder) holder;
        h.tv_content.setText(data.get(position).getTitle());
        // A null or empty icon hides the image with GONE so it takes no space; the else branch is
        // needed because a recycled row may still show an earlier item's icon.
        if(!TextUtils.isEmpty(data.get(position).getIcon())){
            h.tv_hot.setVisibility(View.VISIBLE);
            h.tv_hot.setScaleType(ImageView.ScaleType.FIT_XY);
            h.tv_hot.setImageURI(data.get(position).getIcon());
        }else {
            h.tv_hot.setVisibility(View.GONE);
        }
        // Only the title text gets a listener, so taps elsewhere on the row do nothing.
        h.tv_content.setOnClickListener(view -> {
            Router.route(mContext ,data.get(position));
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    /**
     * Looks up the two child views once per inflated row; tv_hot holds the SimpleDraweeView used
     * for the icon.
     */
    private class Holder extends RecyclerView.ViewHolder {
        TextView tv_content;
        SimpleDraweeView tv_hot;


        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_hot = itemView.findViewById(R.id.tv_hot);
        }
    }
}
