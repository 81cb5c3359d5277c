/*
 * Binds a list of selectable entries to a RecyclerView, inflating one item layout per row and
 * styling each row from its check flag. A checked entry gets the primary text colour and the
 * themed background, and an unchecked one gets black text and the grey background. A tap on a row
 * reports its adapter position to the supplied listener. The adapter keeps no selection state of
 * its own, so the caller sets the flags and a rebind shows them.
 */
package com.cynerex.zjy.mainapp.news.ui.channel.bumen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.zjy.R;

import java.util.List;

public class NewsBuItemAdapter extends RecyclerView.Adapter {

    Context mContext;
    /**
     * The caller's list is kept as a reference, so check flags the caller changes appear on the
     * next bind.
     */
    List<NewsBuBean> data;
    ClickListener listener;

    public interface ClickListener {

        void getItem(int index);
    }


    public NewsBuItemAdapter(Context mContext, List<NewsBuBean> data, ClickListener listener) {
        this.mContext = mContext;
        this.data = data;
        this.listener=listener;

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_zhengwu_theme, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder_ = (ViewHolder) holder;
        // Both branches set colour and background because a recycled holder still carries the
        // styling of the row it showed before.
        if (data.get(position).isCheck) {
            holder_.tv_name.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            holder_.ll_item.setBackground(mContext.getDrawable(R.drawable.bg_rect_circle_theme_20trans));
        } else {
            holder_.tv_name.setTextColor(mContext.getResources().getColor(R.color.black));
            holder_.ll_item.setBackground(mContext.getDrawable(R.drawable.tv_rect_circle_gray_trans10));
        }

        holder_.tv_name.setText(data.get(position).getTname());

        // The lambda captures position at bind time, so the index reported is the one from the
        // most recent bind of this holder.
        holder_.ll_item.setOnClickListener(v->listener.getItem(position));
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the name text and the clickable container once per inflated item view, so binds
     * only read the cached references.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        LinearLayout ll_item;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_item_zhengwu_theme);

            ll_item = itemView.findViewById(R.id.ll_item_qunzu);

        }
    }
}
