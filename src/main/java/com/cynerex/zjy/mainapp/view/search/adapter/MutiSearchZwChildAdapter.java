/*
 * Lists MutiSearchChildBean entries as item_zhengwu_detial_child rows, each showing the title and
 * a button. MutiZwAdapter creates one of these for each category's getItems() list and attaches it
 * to that row's nested RecyclerView. Only the button responds to taps, passing the bean's url to
 * Router.codeJump with the stored context.
 */
package com.cynerex.zjy.mainapp.view.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.Router;
import com.cynerex.zjy.mainapp.view.search.bean.MutiSearchChildBean;

import java.util.List;

public class MutiSearchZwChildAdapter extends RecyclerView.Adapter {


    Context mContext;

    List<MutiSearchChildBean> data;

    public MutiSearchZwChildAdapter(Context context, List<MutiSearchChildBean> data) {
        this.mContext = context;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_zhengwu_detial_child, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        h.tv_name.setText(data.get(position).getTitle());
        // The row and the name text have no listener, so only the button starts navigation.
        h.bt.setOnClickListener(view -> {
            Router.codeJump(data.get(position).getUrl(), mContext);
        });
    }

    @Override
    public int getItemCount() {
        // Counts the list handed in by the parent adapter, which is the category's getItems().
        return data.size() ;
    }

    /**
     * Caches the name text and the button found in the child row layout.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        Button bt;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_item_zhengwu_detail_child_name);
            bt = (Button) itemView.findViewById(R.id.bt_item_zhengwu_detail_child);
        }
    }

}
