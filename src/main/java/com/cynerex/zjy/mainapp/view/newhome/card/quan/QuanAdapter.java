/*
 * Binds a list of coupons that can be claimed to item_quan rows, each showing amount, info, name
 * and date text plus a claim state. Tapping a row sends a getTicket request for that coupon; on
 * success it raises the coupon's receive count in the shared list and rebinds, so the row may
 * switch to its claimed look. The row's look comes from the coupon's status first, then from
 * comparing limit and receive counts.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.quan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;

import java.util.List;

public class QuanAdapter extends RecyclerView.Adapter {
    Context mContext;
    List<QuanBean> data;

    /**
     * Keeps the caller's list itself, so claim counts updated here are seen by anyone else holding
     * that list.
     */
    public QuanAdapter(Context mContext, List<QuanBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_quan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder tempHolder = (ViewHolder) holder;
        // Holders are marked non-recyclable, so RecyclerView does not reuse one of them for
        // another position.
        tempHolder.setIsRecyclable(false);
        // The amount is turned into a String so setText does not take the number as a resource id.
        tempHolder.tv_content1.setText("" + data.get(position).getMoney());
        tempHolder.tv_content2.setText(data.get(position).getInfo());
        tempHolder.tv_content3.setText(data.get(position).getName());
        tempHolder.tv_content4.setText(" " + data.get(position).getDateInfo());
        tempHolder.tv_content5.setText("立即\n领取");

        tempHolder.ll_quan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DigUtils.DialogLoadUtils loadDialog = DigUtils.createDefaultLoad(mContext);
                loadDialog.show();
                // Sends type and id as strings; a loading dialog covers the request and both
                // callbacks dismiss it.
                HttpUtils.getInstance().getQuanApiService().getTicket(""+data.get(position).getType(), ""+data.get(position).getId())
                        .http(new OnHttpListener() {
                            @Override
                            public void onSuccess(HttpBean t) {
                                loadDialog.dismiss();
                                T.show(mContext, "领取成功，请前往我的券包查看");
                                // Example: limit 1, receive 0; after success receive becomes 1,
                                // the rebind finds 1 == 1, and the row shows the claimed label.
                                int receiveNumber = data.get(position).getReceiveNumber();
                                receiveNumber = receiveNumber+1;
                                data.get(position).setReceiveNumber(receiveNumber);
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onFailure(HttpBean t) {
                                loadDialog.dismiss();
                                // On failure the server's message is shown and the counts are left
                                // unchanged.
                                T.show(mContext, t.getMsg());
                            }
                        });
            }
        });
        // Status 1 takes precedence over the count check and marks the coupon as all given out.
        if (data.get(position).getStatus() == 1){
            tempHolder.iv_inhas.setVisibility(View.VISIBLE);
            tempHolder.sdv.setImageResource(R.mipmap.bg_quan_unhas);
            tempHolder.tv_content5.setText("已领\n完");
        }else {
            // Only exact equality shows the claimed state: limit 3 with receive 2 still binds as
            // claimable.
            if (data.get(position).getLimitNumber() == data.get(position).getReceiveNumber()){
                tempHolder.sdv.setImageResource(R.mipmap.bg_quan_unhas);
                tempHolder.tv_content5.setText("已领\n取");
            }else {
                tempHolder.iv_inhas.setVisibility(View.INVISIBLE);
                tempHolder.sdv.setBackgroundResource(R.mipmap.bg_quan_has);
                tempHolder.tv_content5.setText("立即\n领取");
            }
        }
        // An amount of 0 hides the whole amount block.
        if (data.get(position).getMoney() == 0){
            tempHolder.ll_money.setVisibility(View.GONE);
        }else {
            tempHolder.ll_money.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Ids are simply the row positions.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_content1, tv_content2, tv_content3, tv_content4, tv_content5;
        ImageView sdv, iv_inhas;
        LinearLayout ll_quan, ll_money;

        public ViewHolder(View view) {
            super(view);
            this.tv_content1 = (TextView) view.findViewById(R.id.tv_item_quan1);
            this.tv_content2 = (TextView) view.findViewById(R.id.tv_item_quan2);
            this.tv_content3 = (TextView) view.findViewById(R.id.tv_item_quan3);
            this.tv_content4 = (TextView) view.findViewById(R.id.tv_item_quan4);
            this.tv_content5 = (TextView) view.findViewById(R.id.tv_item_quan5);
            this.iv_inhas = (ImageView) view.findViewById(R.id.iv_unhas);
            this.sdv = (ImageView) view.findViewById(R.id.sdv_item_quan);
            this.ll_quan = (LinearLayout) view.findViewById(R.id.ll_item_quan);
            this.ll_money = (LinearLayout) view.findViewById(R.id.ll_item_quan_money);
        }
    }
}
