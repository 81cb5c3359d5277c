/*
 * Binds a list of GovServiceBean entries to a horizontal RecyclerView row. Each holder inflates
 * the column item layout. onBindViewHolder then shows the entry's title and icon, and sets a click
 * that passes the same bean to Router.route with the adapter's context.
 */
package com.cynerex.zjy.mainapp.view.pages.departments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.GovServiceBean;
import com.cynerex.jyrmtlibrary.utils.TVUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.Router;
import com.cynerex.zjy.mainapp.utils.SimpleImgUtils;

import java.util.List;

/**
 * The horizontal row of shortcut icons under a department's header: icon and title per entry;
 * a tap routes to the entry.
 */
public class DepartmentsDetailColumnAdapter extends RecyclerView.Adapter<DepartmentsDetailColumnAdapter.ColumnHolder> {
    /**
     * Held as passed, not copied; a null list is shown as zero items.
     */
    private List<GovServiceBean> data;
    private Context context;

    public DepartmentsDetailColumnAdapter(List<GovServiceBean> list, Context context) {
        this.data = list;
        this.context = context;
    }

    @Override
    public ColumnHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_departments_detail_column,
                parent, false);
        return new ColumnHolder(view);
    }

    @Override
    public void onBindViewHolder(ColumnHolder holder, int position) {
        // The listener below captures this bean, so when a recycled holder is rebound its old
        // listener is replaced and a tap always routes the entry now shown.
        GovServiceBean bean = data.get(position);
        TVUtils.setText(holder.tv_name, bean.getTitle());
        SimpleImgUtils.simpleDesplay(holder.img_icon, bean.getIcon());
        holder.itemView.setOnClickListener(v -> Router.route(context, bean));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Looks both views up once per inflated item, so binding does no view search.
     */
    static class ColumnHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView img_icon;
        TextView tv_name;

        ColumnHolder(View itemView) {
            super(itemView);
            img_icon = itemView.findViewById(R.id.img_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
