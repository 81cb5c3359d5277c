/*
 * Shows ZjyPersonCodeCjBean scenes as rows with an icon, a name and a status text, and picks each
 * row's tap action from the bean's status. A status of 0 starts ZjyCodeOpenActivity for a result
 * with request code 1000, passing the scene id, description and name as extras. Any other status
 * only shows a toast. The adapter keeps the list reference it was given, so later changes to that
 * list by the caller show up here.
 */
package com.cynerex.zjy.mainapp.view.zjycode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.view.zjycode.bean.ZjyPersonCodeCjBean;

import java.util.List;

public class ZjyCodeCjDetialRecAdapter extends RecyclerView.Adapter {
    /**
     * Must be an Activity because rows call startActivityForResult on it, so the result comes back
     * to that Activity's onActivityResult.
     */
    private Activity mContext;
    private List<ZjyPersonCodeCjBean> dataList;

    public ZjyCodeCjDetialRecAdapter(Activity mContext, List<ZjyPersonCodeCjBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_zjy_code_person_cj_detial, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Holder holders = (Holder) holder;
        ZjyPersonCodeCjBean bean = dataList.get(position);
        holders.tv_name.setText(bean.getSceneName());
        holders.sdv.setImageURI(bean.getSceneIcon());
        // Only exactly 0 takes this branch; every other value, negatives included, gets the second
        // label and the toast.
        if (bean.getStatus() == 0) {
            holders.tv_status.setText("未开通  ");
            // The colour is ARGB: black at alpha 0x30, which draws the text as a faint grey.
            holders.tv_status.setTextColor(Color.parseColor("#30000000"));
            // A listener is set in both branches, so a recycled holder never keeps the click
            // action of the row it showed before.
            holders.ll_item.setOnClickListener((v) -> {
                Intent intent = new Intent(mContext, ZjyCodeOpenActivity.class);
                intent.putExtra("id", bean.getSceneId());
                intent.putExtra("des", bean.getSceneDesc());
                intent.putExtra("name", bean.getSceneName());
                // The 1000 must match the request code that ZjyPersonCodeCjActivity checks before
                // it fetches the list again.
                mContext.startActivityForResult(intent, 1000);
            });
        } else {
            holders.tv_status.setText("已开通  ");
            holders.tv_status.setTextColor(Color.parseColor("#1646C0"));
            holders.ll_item.setOnClickListener((v) -> {
                T.show(mContext, "您已开通该服务");
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * Its fields are filled by ZjyCodeCjDetialRecAdapter$Holder_ViewBinding, which
     * ButterKnife.bind creates for this class.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item_zjy_code_person_cj_detial)
        LinearLayout ll_item;
        @BindView(R.id.sdv_item_zjy_code_per_cj_detail)
        public SimpleDraweeView sdv;
        @BindView(R.id.tv_item_zjy_code_per_cj_detail_name)
        public TextView tv_name;
        @BindView(R.id.tv_item_zjy_code_per_cj_detail_status)
        TextView tv_status;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // The inflated row must contain all four ids, or binding throws when the holder is
            // created.
            ButterKnife.bind(this, itemView);
        }
    }

}
