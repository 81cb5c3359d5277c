/*
 * Shows scene entries as icon-and-name tiles with bold names on a transparent background. An entry
 * whose name equals one fixed literal gets a local add icon, and a tap on it opens
 * ZjyPersonCodeCjActivity, the full scene list. Every other entry loads its icon from the bean's
 * URI and has its click listener removed.
 */
package com.cynerex.zjy.mainapp.view.zjycode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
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
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.view.zjycode.bean.ZjyPersonCodeCjBean;

import java.util.List;

public class ZjyCodeCjRecAdapter extends RecyclerView.Adapter {
    private Activity mContext;
    private List<ZjyPersonCodeCjBean> dataList;

    public ZjyCodeCjRecAdapter(Activity mContext, List<ZjyPersonCodeCjBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_custom_items_child, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Holder holders = (Holder) holder;
        ZjyPersonCodeCjBean bean = dataList.get(position);
        holders.tv_name.setText(bean.getSceneName());
        // The typeface and background are set again on every bind, so each reused holder looks the
        // same whatever row it showed before.
        holders.tv_name.setTypeface(Typeface.DEFAULT_BOLD);
        holders.ll_item.setBackgroundResource(R.color.transparent);
        // The name must not be null, because equals is called on it and a null name throws
        // NullPointerException.
        if (bean.getSceneName().equals("更多场景")) {
            holders.sdv.setImageResource(R.mipmap.icon_add_red);
            holders.ll_item.setOnClickListener((v) -> {
                Intent intent = new Intent(mContext, ZjyPersonCodeCjActivity.class);
                mContext.startActivity(intent);
            });
        } else {
            // This reads the same element as bean; the icon is fetched from the URI string by the
            // SimpleDraweeView.
            holders.sdv.setImageURI(dataList.get(position).getSceneIcon());
            // This removes any listener left on a recycled holder that last showed the special
            // entry.
            holders.ll_item.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * Its three fields are filled by ZjyCodeCjRecAdapter$Holder_ViewBinding when ButterKnife.bind
     * runs in the constructor.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.fragmet_service_items_child_img)
        public SimpleDraweeView sdv;
        @BindView(R.id.fragmet_service_items_child_name)
        public TextView tv_name;
        @BindView(R.id.ll_item_custom)
        LinearLayout ll_item;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
