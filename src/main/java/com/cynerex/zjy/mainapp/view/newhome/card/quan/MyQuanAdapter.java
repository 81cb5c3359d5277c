/*
 * Adapter for the current-coupon list. If the list is empty it shows one placeholder row (type 0);
 * otherwise every row is a coupon (type 1). A coupon row shows name, limit text, remaining
 * verification count and validity. It also shows a soon-to-expire icon, and a click on the row
 * routes the coupon's use URL through Router.codeJump.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.quan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.Router;

import java.util.List;

public class MyQuanAdapter extends RecyclerView.Adapter {

    Context mContext;
    /**
     * Read on every call to count, type and bind, so a change to this list shows after the owner
     * notifies the adapter.
     */
    List<MyQuanBean> data;


    public MyQuanAdapter(Context mContext, List<MyQuanBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType ignores its argument and depends only on whether data is empty, so
        // passing viewType here still gives the right holder kind.
        if (getItemViewType(viewType) == 0) {
            return new NodataHolder(LayoutInflater.from(mContext).inflate(R.layout.item_quan_nodata, parent, false));
        }

        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_quan_new, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder row carries no data, so only coupon rows are bound.
        if (getItemViewType(position) == 1) {
            MyQuanBean myQuanBean = data.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            // Appending "" turns the name into a String for setText.
            viewHolder.tv_content1.setText(myQuanBean.getCouponName() + "");
            viewHolder.tv_content2.setText(myQuanBean.getLimitInfo());

            // Example: a total of 5 and a used count of 2 give the label "可核销3次".
            int totalVerificationCount = myQuanBean.getVerificationCount();//总核销次数
            int usedVerificationCount = myQuanBean.getUsedVerificationCount();//已核销次数
            // The label shows the remaining verification count: the total less the used count
            // read above.
            viewHolder.tv_content4.setText("可核销" + (totalVerificationCount - usedVerificationCount) + "次");//显示可用
            viewHolder.tv_content3.setText("有效期：" + myQuanBean.getDateInfo());
            viewHolder.ll_quan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures this row's bean, so each click opens the URL of the
                    // coupon bound at that moment.
                    Router.codeJump(myQuanBean.getUseUrl(), mContext);

                }
            });

            // Both branches set the visibility because holders are reused, and an icon left
            // visible by a previous row would otherwise remain.
            if (myQuanBean.isToBeExpired()) {
                viewHolder.iv_guoqi.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not
                // shift.
                viewHolder.iv_guoqi.setVisibility(View.INVISIBLE);
            }


        }
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row, the placeholder.
        if (data.size() == 0) {
            return 1;
        } else {
            return data.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The position is not used: the type depends only on whether the list is empty.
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

        TextView tv_content1, tv_content2, tv_content3, tv_content4;
        LinearLayout ll_quan;
        ImageView iv_guoqi;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_content1 = itemView.findViewById(R.id.tv_item_quan_title);
            tv_content2 = itemView.findViewById(R.id.tv_item_quan_des);
            tv_content3 = itemView.findViewById(R.id.tv_item_quan_date);
            tv_content4 = itemView.findViewById(R.id.tv_item_quan_num);
            ll_quan = itemView.findViewById(R.id.ll_item_quan);
            iv_guoqi = itemView.findViewById(R.id.iv_item_soon_guoqi);
        }
    }


}
