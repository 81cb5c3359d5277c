/*
 * Shows a list of GovServiceBean entries as rows with an icon and a title. onCreateViewHolder
 * inflates a row, and Holder binds that row's views. onBindViewHolder fills the views from the
 * entry at the given position and routes a tap on the row through Router with that entry. The list
 * is held as given, and getItemCount reads its size on every call.
 */
package com.cynerex.zjy.mainapp.view.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.GovServiceBean;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.Router;

import java.util.List;

public class NewUserCategoryAdapter extends RecyclerView.Adapter {
    Context mContext;
    List<GovServiceBean> data;

    public NewUserCategoryAdapter(Context context, List<GovServiceBean> data) {
        this.mContext = context;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with the parent so layout params apply, but not attached, because RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_category, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates Holder instances.
        Holder holder = (Holder) viewHolder;
        // A null icon clears the image. The title is always set.
        holder.fragmet_service_items_child_img.setImageURI(data.get(i).getIcon());
        holder.fragmet_service_items_child_name.setText(data.get(i).getTitle());
        holder.ll.setOnClickListener(v -> Router.route(mContext , data.get(i)));
    }

    @Override
    public int getItemCount() {
        // Throws if the list passed to the constructor was null.
        return data.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item_new_home_gov)
        LinearLayout ll;
        @BindView(R.id.fragmet_service_items_child_img)
        public SimpleDraweeView fragmet_service_items_child_img;
        @BindView(R.id.fragmet_service_items_child_name)
        public TextView fragmet_service_items_child_name;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields through the matching binding class, so their ids must
            // exist in item_mine_category.
            ButterKnife.bind(this, itemView);
        }
    }
}
