/*
 * Binds a list of HomeVideoBean items into RecyclerView rows that show a cover image, a title and
 * a live status. Taps are routed two ways. Tapping the whole row opens NewLiveHorzontalActivity
 * with the item's id. Tapping the ll_monitor area hands the item to JumpUtils.jump instead. The
 * list is the caller's own instance, so the caller changes it and then notifies the adapter.
 */
package com.cynerex.zjy.mainapp.video.motitor;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.JumpUtils;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;
import com.cynerex.zjy.mainapp.video.live_h.NewLiveHorzontalActivity;

import java.util.List;

public class LiveMonitorAdapter extends RecyclerView.Adapter {

    Context mContext;
    /**
     * The caller shares this list. Row count and every bind read it directly, so changes show only
     * after the caller calls a notify method.
     */
    List<HomeVideoBean> data;

    public LiveMonitorAdapter(Context mContext, List<HomeVideoBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the layout's params are resolved, but attachToRoot is false
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_live_monitor, parent, false);
        return new LivingHolder(view);
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, final int positon) {
        // The cast holds because onCreateViewHolder only ever creates LivingHolder.
        LivingHolder livingHolder = (LivingHolder) holder;
        livingHolder.tv_title.setText(data.get(positon).getTitle());
        livingHolder.sdv.setImageURI(data.get(positon).getCover());
        // The status text is padded with one space on each side, so a value X shows as " X ".
        livingHolder.tv_stutas.setText(" "+data.get(positon).getLiveStatusFormat()+" ");
        // Both listeners are replaced on every bind, so a recycled holder does not keep a previous
        // row's handler. Each one reads the list at click time with the position captured at bind.
        livingHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, NewLiveHorzontalActivity.class);
                // The activity receives the item's id under the extra key "id".
                intent.putExtra("id", data.get(positon).getId());
                mContext.startActivity(intent);
            }
        });
        livingHolder.ll_monitor.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                JumpUtils.jump(data.get(positon),mContext);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private class LivingHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdv;
        TextView tv_title,tv_stutas;
        LinearLayout ll_monitor;
        public LivingHolder(View view) {
            super(view);
            sdv = (SimpleDraweeView) view.findViewById(R.id.sdv_live_monitor_item);
            tv_title = (TextView) view.findViewById(R.id.tv_live_monitor_item_title);
            tv_stutas=(TextView)view.findViewById(R.id.tv_live_monitor_item_status);
            ll_monitor=(LinearLayout)view.findViewById(R.id.ll_item_monitor);
        }
    }
}
