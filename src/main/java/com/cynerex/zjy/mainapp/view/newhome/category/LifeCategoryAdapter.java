/*
 * Binds GovServiceBean entries to rows of icon, title and optional description, and passes a
 * tapped entry to Router.route with the adapter's context. A null list is replaced by an empty
 * private one. A non-null list is used by reference, so the owner's later changes show after a
 * notify call.
 */
package com.cynerex.zjy.mainapp.view.newhome.category;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.bean.GovServiceBean;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.Router;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a life category's entries (icon, title, description). Tapping a row opens the entry
 * through Router, which checks its permissions first.
 */
public class LifeCategoryAdapter extends RecyclerView.Adapter<LifeCategoryAdapter.ViewHolder> {

    private final Context context;
    private final List<GovServiceBean> data;

    public LifeCategoryAdapter(Context context, List<GovServiceBean> data) {
        this.context = context;
        // Replacing null with an empty list lets getItemCount and onBindViewHolder work without
        // null checks.
        this.data = data == null ? new ArrayList<>() : data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_life_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GovServiceBean bean = data.get(position);
        holder.title.setText(bean.getTitle());
        // Both branches set visibility because holders are reused: a row without a description
        // must hide a view that an earlier row made visible.
        if (TextUtils.isEmpty(bean.getDescription())) {
            holder.description.setVisibility(View.GONE);
        } else {
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(bean.getDescription());
        }
        // The else branch sets a null URI to clear a recycled holder's old image. The cast selects
        // the String overload of setImageURI.
        if (bean.getIcon() != null) {
            holder.icon.setImageURI(bean.getIcon());
        } else {
            holder.icon.setImageURI((String) null);
        }
        // The lambda captures this row's bean, and a recycled holder gets a new listener on each
        // bind, so it never routes to the entry it showed before.
        holder.itemView.setOnClickListener(v -> Router.route(context, bean));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView icon;
        TextView title;
        TextView description;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.sdv_item_life_category);
            title = itemView.findViewById(R.id.tv_item_life_category_title);
            description = itemView.findViewById(R.id.tv_item_life_category_des);
        }
    }
}
