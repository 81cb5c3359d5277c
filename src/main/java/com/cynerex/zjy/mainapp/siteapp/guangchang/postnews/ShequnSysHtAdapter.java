/*
 * Shows the system topics as tappable chips and reports a tapped topic to the listener given at
 * construction. The adapter draws the list it was given as it is. Only binding reads the check
 * flag, so after the editor changes that flag it must notify the adapter before the chip's look
 * changes.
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
 * Grid of system topics under the post editor. A checked topic (present in the text) is drawn in
 * the theme colour; a tap hands the topic to the editor, which edits the text.
 */
public class ShequnSysHtAdapter extends RecyclerView.Adapter<ShequnSysHtAdapter.ViewHolder> {

    public interface HtListener {
        void click(ShequnHTBean bean);
    }

    BaseInitActivity mContext;
    List<ShequnHTBean> data;
    HtListener listener;

    public ShequnSysHtAdapter(BaseInitActivity context, List<ShequnHTBean> data, HtListener listener) {
        this.mContext = context;
        this.data = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shequn_ht, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShequnHTBean bean = data.get(position);
        // The type 1 entry already reads "#话题#".
        holder.tv_name.setText(bean.getType() == 1 ? bean.getName() : "#" + bean.getName());
        // The flag picks both the background and the text colour, and both branches set both, so a
        // recycled holder never keeps the other state.
        if (bean.isCheck()) {
            holder.tv_name.setBackgroundResource(R.drawable.bg_rect_theme_line_circle);
            holder.tv_name.setTextColor(mContext.getColorRes(R.color.colorPrimary));
        } else {
            holder.tv_name.setBackgroundResource(R.drawable.bg_rect_gray_circle);
            holder.tv_name.setTextColor(mContext.getColorRes(R.color.color_shequ_text_color));
        }
        // The lambda captures the entry bound now, and each rebinding replaces it, so a recycled
        // holder reports its current entry.
        holder.tv_name.setOnClickListener(v -> listener.click(bean));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the single text view, so it is looked up once per holder rather than on each bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_item_shequn_ht);
        }
    }
}
