/*
 * Shows the user topics matching the typed text as a list and reports the chosen name to the
 * listener given at construction. It reads only the name of each entry.
 */
package com.cynerex.zjy.mainapp.siteapp.guangchang.postnews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.jyrmtlibrary.base.BaseInitActivity;
import com.cynerex.zjy.R;

import java.util.List;

/**
 * Suggestion list of user topics shown while a #topic is typed; a tap hands the topic name to the
 * editor.
 */
public class ShequnUserHtAdapter extends RecyclerView.Adapter<ShequnUserHtAdapter.ViewHolder> {

    public interface HtListener {
        void click(String name);
    }

    BaseInitActivity mContext;
    List<ShequnHTBean> data;
    HtListener listener;

    public ShequnUserHtAdapter(BaseInitActivity context, List<ShequnHTBean> data, HtListener listener) {
        this.mContext = context;
        this.data = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shequn_ht_user, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShequnHTBean bean = data.get(position);
        // The "#" is added only for display; the click below passes the bare name, so the editor
        // receives the name without it.
        holder.tv_name.setText("#" + bean.getName());
        // The whole row is clickable, not just the text. The listener is set again on each bind,
        // so a recycled row reports its current entry.
        holder.itemView.setOnClickListener(v -> listener.click(bean.getName()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_item_shequn_ht_user);
        }
    }
}
