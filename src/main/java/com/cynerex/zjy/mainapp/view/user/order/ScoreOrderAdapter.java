/*
 * Lists points-shop orders in a RecyclerView. Each row shows the goods name, date, thumbnail, a
 * status label and a cost line, and a tap opens ScoreOrderDetailActivity with that order. The
 * adapter holds the caller's list itself, so the owner changes that list and then notifies the
 * adapter.
 */
package com.cynerex.zjy.mainapp.view.user.order;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.utils.TimeUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.score.ScoreOrderDetailActivity;

import java.util.List;

public class ScoreOrderAdapter extends RecyclerView.Adapter {
    /**
     * This is the caller's list, not a copy; every change made by the owning fragment shows up
     * here after a notify.
     */
    List<ScoreOrderbean> data;
    Context mContext;

    public ScoreOrderAdapter(Context mContext, List<ScoreOrderbean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_score_order, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ScoreOrderbean score = data.get(position);
        viewHolder.tv_name.setText(score.getGoodsName() + "");
        // Appending "000" turns a seconds stamp into a millisecond string before formatting; for
        // example, 123 becomes "123000".
        viewHolder.tv_date.setText(TimeUtils.getTimeByStamp(score.getAddTime()+"000"));
        viewHolder.sdv.setImageURI(score.getProductThumbnail());
        // Status 1, 19 and 30 map to the unpaid, cancelled and completed labels; any other status
        // sets no text here.
        if(score.getStatus()==1){
            viewHolder.tv_status.setText("未付款");
        }else if(score.getStatus()==19){
            viewHolder.tv_status.setText("已取消");
        }else if(score.getStatus()==30){
            viewHolder.tv_status.setText("已完成");
        }
        // Cost shows points, plus cash when amountPay parses above zero. For example, integral 100
        // with amountPay "5.5" gives "100积分+¥5.5", while an amount of "0", or one that fails to
        // parse, gives "100积分".
        try {
            Double d=Double.valueOf(score.getAmountPay());
            if(d>0){
                viewHolder.tv_cost.setText(score.getIntegral()+"积分+¥"+d);
            }else{
                viewHolder.tv_cost.setText(score.getIntegral()+"积分");
            }
        }catch (Exception e){
            viewHolder.tv_cost.setText(score.getIntegral()+"积分");
        }

        // The lambda captures the order bound to this position, so a tap sends that order to the
        // detail screen under the key "data".
        viewHolder.ll_item.setOnClickListener(v->{
            Intent intent = new Intent(mContext, ScoreOrderDetailActivity.class);
            intent.putExtra("data", score);
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // Reads the shared list's size, so the count stays correct as long as the owner notifies
        // after changing it.
        return data.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_date;
        SimpleDraweeView sdv;
        TextView tv_status;
        TextView tv_cost;
        LinearLayout ll_item;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.item_sdv_score_order_name);
            tv_date = itemView.findViewById(R.id.item_sdv_score_order_date);
            tv_cost = itemView.findViewById(R.id.item_sdv_score_order_cost);
            sdv = itemView.findViewById(R.id.item_sdv_score_order_list);
            tv_status = itemView.findViewById(R.id.item_sdv_score_order_status);
            ll_item = itemView.findViewById(R.id.ll_item_score_list);
        }
    }
}
