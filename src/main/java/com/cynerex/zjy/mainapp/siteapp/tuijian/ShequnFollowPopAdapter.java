/*
 * Shows a selectable list of groups in a RecyclerView: each row displays a group's logo, name and
 * info, and its check box mirrors the item's check flag. Tapping a row flips that flag on the
 * backing list itself and redraws every row, so whoever passed the list in can later read which
 * items are checked.
 */
package com.cynerex.zjy.mainapp.siteapp.tuijian;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.siteapp.bean.QunzuBean;

import java.util.List;

public class ShequnFollowPopAdapter extends RecyclerView.Adapter {

    Context mContext;
    /**
     * Kept by reference from the constructor, so selections written here are seen in the caller's
     * own list.
     */
    List<QunzuBean> data;

    public ShequnFollowPopAdapter(Context mContext, List<QunzuBean> data) {
        super();
        this.mContext = mContext;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_qunzu_pop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.sdv.setImageURI(data.get(position).getLogo());
        viewHolder.tv_name.setText(data.get(position).getGname());
        viewHolder.tv_des.setText(data.get(position).getInfo());
        // The check box is set in both branches because rows are recycled; a reused row would
        // otherwise keep the previous item's state.
        if (data.get(position).isCheck()) {
            viewHolder.cb.setChecked(true);
        }else viewHolder.cb.setChecked(false);
        viewHolder.ll_item.setOnClickListener(v -> {
            // The new flag is the inverse of what the box shows, and the box was set from the flag
            // on bind, so this flips the item's own value.
            if (viewHolder.cb.isChecked()
            ) {
                data.get(position).setCheck(false);
            }else   data.get(position).setCheck(true);
            // Redrawing re-runs onBindViewHolder, which is what actually moves the check box to
            // the new flag value.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdv;
        TextView tv_name, tv_des;
        CheckBox cb;
        LinearLayout ll_item;

        public ViewHolder(View view) {
            super(view);
            sdv = view.findViewById(R.id.sdv_item_qunzu_pop_follow);
            tv_name = view.findViewById(R.id.tv_item_qunzu_pop_follow_name);
            tv_des = view.findViewById(R.id.tv_item_qunzu_pop_follow_des);
            cb = view.findViewById(R.id.cb_item_qunzu_pop_follow);
            ll_item = view.findViewById(R.id.ll_item_qunzu_follow);
        }
    }
}
