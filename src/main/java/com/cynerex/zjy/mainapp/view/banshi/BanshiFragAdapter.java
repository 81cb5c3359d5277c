/*
 * Fills a RecyclerView with GovServiceBean items, where each row shows a title, an icon loaded
 * from a URI and a description, and a click passes the item to Router.route. The list given to the
 * constructor is stored as it is, not copied, so the owner must call notifyDataSetChanged after
 * changing it.
 */
package com.cynerex.zjy.mainapp.view.banshi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.GovServiceBean;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.Router;

import java.util.List;

public class BanshiFragAdapter extends RecyclerView.Adapter {
    Context mContext;

    /**
     * Read on every getItemCount and bind call, so it must not be null.
     */
    List<GovServiceBean> data;

    public BanshiFragAdapter(Context mContext, List<GovServiceBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Every row uses the same layout, and viewType is ignored.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_banshi_bottem, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_title.setText(data.get(position).getTitle());
        // The icon string is loaded as an image URI by the SimpleDraweeView.
        viewHolder.sdv.setImageURI(data.get(position).getIcon());
        viewHolder.tv_des.setText(data.get(position).getDescription());
        viewHolder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is looked up at click time using the position captured when the row was
                // bound.
                Router.route(mContext, data.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the four row views so that binding does not search the row layout again.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView sdv;
        LinearLayout ll;
        TextView tv_title;
        TextView tv_des;

        public ViewHolder(View itemView) {
            super(itemView);
            sdv = itemView.findViewById(R.id.sdv_item_hot_bottom);
            tv_title = itemView.findViewById(R.id.tv_item_hot_bottom1);
            tv_des = itemView.findViewById(R.id.tv_item_hot_bottom2);
            ll = itemView.findViewById(R.id.ll_item_hot_bottom);
        }
    }

}
