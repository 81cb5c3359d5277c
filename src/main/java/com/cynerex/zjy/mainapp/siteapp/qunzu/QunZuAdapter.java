/*
 * RecyclerView adapter that renders group entries from a caller-owned list and handles a follow
 * button on each row. onBindViewHolder fills each row from the QunzuBean at that position and
 * picks the button style from getIs_follow. Clicking the button on an unfollowed row sends a
 * follow request and, on success, posts QunZuRefrershEvent so that listeners reload. Clicking the
 * button on a followed row, or clicking the row itself, opens QunzuDetailActivity with the group
 * id as resource_id. When isMyFollow is set, the button is hidden.
 */
package com.cynerex.zjy.mainapp.siteapp.qunzu;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.siteapp.bean.QunzuBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QunZuAdapter extends RecyclerView.Adapter {
    Context mContext;
    /**
     * Shared with the caller; the adapter only reads it, so callers must notify the adapter after
     * editing it.
     */
    List<QunzuBean> data;

    /**
     * When true, the follow button is made invisible on every bound row.
     */
    boolean isMyFollow;

    public QunZuAdapter(Context context, List<QunzuBean> data, boolean isMyFollow) {
        mContext = context;
        this.data = data;
        this.isMyFollow = isMyFollow;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_qunzu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.sdv.setImageURI(data.get(position).getLogo());
        viewHolder.tv_des.setText(data.get(position).getInfo());
        viewHolder.tv_name.setText(data.get(position).getGname());
        // Post count followed by the unit text, e.g. 12 becomes "12帖子".
        viewHolder.tv_num.setText(data.get(position).getPost_num() + "帖子");
        // Only an is_follow value of exactly 1 counts as followed; any other value gets the follow
        // style and text.
        if (data.get(position).getIs_follow() == 1) {//已关注
            viewHolder.bt_follow.setBackgroundResource(R.drawable.bg_rect_white_line_circle);
            viewHolder.bt_follow.setText("已关注");
            viewHolder.bt_follow.setTextColor(mContext.getResources().getColor(R.color.half_transparent));
        } else {//还没有关注
            viewHolder.bt_follow.setBackgroundResource(R.drawable.bg_rect_circle_theme);
            viewHolder.bt_follow.setText("+关注");
            viewHolder.bt_follow.setTextColor(mContext.getResources().getColor(R.color.white_transparent_10));

        }
        viewHolder.bt_follow.setOnClickListener(v -> {

            // The follow state is read again at click time, so the button acts on the bean's
            // current value rather than on what was bound.
            if (data.get(position).getIs_follow() != 1) {
                //没有关注，去关注
                HttpUtils.getInstance().getShequnApiServer().followQunZu("group",data.get(position).getId(),"1").http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean bean) {
                        EventBus.getDefault().post(new QunZuRefrershEvent());
                    }

                    @Override
                    public void onFailure(HttpBean bean) {
                        // On failure the server's message is shown as a toast.
                        T.show(mContext, bean.getMsg());
                    }
                });


            } else {
                //已关注,去详情
                Intent intent = new Intent(mContext, QunzuDetailActivity.class);
                intent.putExtra("resource_id", data.get(position).getId());
                mContext.startActivity(intent);
            }
        });
        // INVISIBLE rather than GONE, so the button still takes up its space in the row layout.
        if (isMyFollow) {
            viewHolder.bt_follow.setVisibility(View.INVISIBLE);
        }

        // The whole row always opens the detail screen, whatever the follow state.
        viewHolder.ll_item.setOnClickListener(v -> {
            Intent intent=new Intent(mContext,QunzuDetailActivity.class);
            intent.putExtra("resource_id",data.get(position).getId());
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the row's child views, looked up once, so binding does not search for them again.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_num, tv_des;
        Button bt_follow;
        SimpleDraweeView sdv;

        LinearLayout ll_item;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_item_qunzu_name);
            tv_num = itemView.findViewById(R.id.tv_item_qunzu_tiezi);
            tv_des = itemView.findViewById(R.id.tv_item_qunzu_des);

            bt_follow = itemView.findViewById(R.id.bt_item_qunzu_follow);

            sdv = itemView.findViewById(R.id.sdv_item_qunzu_ava);
            ll_item = itemView.findViewById(R.id.ll_item_qunzu);
        }
    }
}
