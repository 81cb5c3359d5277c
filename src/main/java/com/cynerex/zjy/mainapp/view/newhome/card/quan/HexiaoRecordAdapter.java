package com.cynerex.zjy.mainapp.view.newhome.card.quan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.zjy.R;

import java.util.List;

/**
 * Adapter for the redemption record list. It has two row kinds: view type 0 inflates a year-marker
 * row that is never bound, and view type 1 shows a record's ticket name, date and merchant.
 * getItemViewType chooses the kind from each record's isOneYearView flag.
 */
public class HexiaoRecordAdapter extends RecyclerView.Adapter {

    Context mContext;
    List<HexiaoRecordBean> data;

    public HexiaoRecordAdapter(Context context, List<HexiaoRecordBean> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new OneYearHolder(LayoutInflater.from(mContext).inflate(R.layout.item_one_year, parent, false));
        }

        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hexiao_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Year-marker rows (type 0) take no data, so only type 1 rows are filled here.
        if (getItemViewType(position) == 1) {
            HexiaoRecordBean bean = data.get(position);

            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tv_name.setText(bean.getTicketName());
            viewHolder.tv_date.setText(bean.getCreateTime());
            viewHolder.tv_address.setText(bean.getMerchantName());

        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any exception, such as a null record, falls through to type 1, so a bad entry is drawn
        // as a normal record row.
        try {
            if(data.get(position).isOneYearView()){
                return 0;
            }
        }catch (Exception e){}

        return 1;
    }

    private class OneYearHolder extends RecyclerView.ViewHolder{

        public OneYearHolder(View itemView) {
            super(itemView);
        }
    }


    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_date, tv_address;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_address = itemView.findViewById(R.id.tv_address);
        }
    }


}
