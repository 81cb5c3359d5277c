/*
 * Adapter for expired coupons, built the same way as the current-coupon adapter. An empty list
 * gives one placeholder row; otherwise each coupon row shows name, limit text, remaining
 * verification count, validity and a fixed expired label. It uses the item_quan_used layout, and
 * its rows have no click handler.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.quan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.zjy.R;

import java.util.List;

/**
 * 已过期
 */
public class MyQuanGuoqiAdapter extends RecyclerView.Adapter {

    Context mContext;
    List<MyQuanBean> data;

    public MyQuanGuoqiAdapter(Context mContext, List<MyQuanBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType depends only on whether data is empty, so passing viewType instead of a
        // position still picks the correct holder.
        if (getItemViewType(viewType) == 0) {
            return new NodataHolder(LayoutInflater.from(mContext).inflate(R.layout.item_quan_nodata, parent, false));
        }

        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_quan_used, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only coupon rows are bound; the placeholder has nothing to fill.
        if (getItemViewType(position) == 1) {
            MyQuanBean bean = data.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tv_content1.setText(bean.getCouponName() + "");
            viewHolder.tv_content2.setText(bean.getLimitInfo());

            int totalVerificationCount = bean.getVerificationCount();//总核销次数
            int usedVerificationCount = bean.getUsedVerificationCount();//已核销次数
            // Remaining count is total minus used; for example, 4 and 4 give "可核销0次".
            viewHolder.tv_content4.setText("可核销" + (totalVerificationCount - usedVerificationCount) + "次");//显示可用
            viewHolder.tv_content3.setText("有效期：" + bean.getDateInfo());
            // The status text is fixed, since every item in this adapter is expired.
            viewHolder.tv_content5.setText("已过期");


        }
    }

    @Override
    public int getItemCount() {
        // Returns 1 for an empty list so the placeholder row is drawn.
        if (data.size() == 0) {
            return 1;
        } else {
            return data.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type ignores position and is 0 only when the list is empty.
        if (data.size() == 0) {
            return 0;
        }

        return 1;
    }

    private class NodataHolder extends RecyclerView.ViewHolder {

        public NodataHolder(View itemView) {
            super(itemView);
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_content1, tv_content2, tv_content3, tv_content4, tv_content5;
        LinearLayout ll_quan;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_content1 = itemView.findViewById(R.id.tv_item_quan_title);
            tv_content2 = itemView.findViewById(R.id.tv_item_quan_des);
            tv_content3 = itemView.findViewById(R.id.tv_item_quan_date);
            tv_content4 = itemView.findViewById(R.id.tv_item_quan_num);
            tv_content5 = itemView.findViewById(R.id.tv_item_quan_bt);
            ll_quan = itemView.findViewById(R.id.ll_item_quan);
        }
    }


}
