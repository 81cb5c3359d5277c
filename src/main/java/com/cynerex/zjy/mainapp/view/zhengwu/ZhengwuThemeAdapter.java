/*
 * Shows theme titles, one text row per ZhengwuThemeBean, and opens ZhengwuListDetailActivity for
 * the tapped row. The adapter reads the list it was given by reference on every bind and count, so
 * after changing that list the caller must call a notify method.
 */
package com.cynerex.zjy.mainapp.view.zhengwu;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.zjy.R;

import java.util.List;

public class ZhengwuThemeAdapter extends RecyclerView.Adapter {

    Context mContext;
    List<ZhengwuThemeBean> data;

    public ZhengwuThemeAdapter(Context mContext, List<ZhengwuThemeBean> data) {
        this.mContext = mContext;
        this.data = data;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_zhengwu_theme,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_name.setText(data.get(position).getTitle());
        // The handler reads the bean at this position only when tapped, then passes its id and
        // title as the "id" and "name" extras; the detail screen is started through mContext.
        viewHolder.tv_name.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ZhengwuListDetailActivity.class);
            intent.putExtra("id",data.get(position).getId());
            intent.putExtra("name",data.get(position).getTitle());
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private  class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_name;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_item_zhengwu_theme);

        }
    }
}
