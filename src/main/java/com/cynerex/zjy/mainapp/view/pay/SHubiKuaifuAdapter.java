/*
 * Shows payment sub-wallets in a RecyclerView as a single-choice list. Each row displays a
 * wallet's name and icon, plus a check mark drawn from the bean's check flag. Tapping a row clears
 * the flag on every bean, sets it on the tapped one, stores that bean as the selection and redraws
 * all rows. The owner reads the choice back through getSelectData.
 */
package com.cynerex.zjy.mainapp.view.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.view.pay.bean.ShubiPayBean;

import java.util.List;

public class SHubiKuaifuAdapter extends RecyclerView.Adapter {

    Context mContext;
    List<ShubiPayBean> data;
    /**
     * Stays null until a row is tapped, and getSelectData returns it as is, so callers must handle
     * a null selection.
     */
    ShubiPayBean selectPayBean;

    public SHubiKuaifuAdapter(Context mContext, List<ShubiPayBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_shubi_ways, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder h=(ViewHolder)holder;
        ShubiPayBean payBean = data.get(position);
        // The check icon follows only the bean's flag, so whatever flags the list holds on arrival
        // decide what shows as checked before any tap.
        if (payBean.isCheck()){
            h.iv.setImageResource(R.mipmap.icon_bianmin_checked);
        }
        else {
            h.iv.setImageResource(R.drawable.tv_gray_circle);
        }
        h.name.setText(payBean.getWalletName());
        h.sdv.setImageURI(payBean.getWalletIcon());

        // The listener captures the bind-time position, and the full notifyDataSetChanged rebinds
        // every row so that exactly one check shows. For example, tapping row 2 of 3 clears rows
        // 0, 1 and 2 and then sets row 2.
        h.ll.setOnClickListener(v -> {
            for (int i=0;i<data.size();i++){
                data.get(i).setCheck(false);
            }
            data.get(position).setCheck(true);
            selectPayBean=data.get(position);
            notifyDataSetChanged();
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public ShubiPayBean getSelectData(){
        return selectPayBean;
    }


    private class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        LinearLayout ll;
        SimpleDraweeView sdv;
        TextView name;
        public ViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_item_shubi_check);
            ll=  itemView.findViewById(R.id.ll_item_shubi_ways);
            sdv=  itemView.findViewById(R.id.sdv_item_shubi_ways);
            name= itemView.findViewById(R.id.tv_item_shubi_ways_name);
        }
    }
}
