/*
 * Binds the viewing ranking, a list of HomeVideoBean, into the same item_video_rank row layout
 * that the invite ranking uses. Each bind sets the medal icon by position, the 1-based rank, and
 * the video's title, cover and view count from the list entry at that position. The list is held
 * as passed, and getItemCount follows its size.
 */
package com.cynerex.zjy.mainapp.video.live_h.rank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;

import java.util.List;

public class LookRankAdapter extends RecyclerView.Adapter {
    /**
     * Ranking order is list order; index 0 is shown as first place.
     */
    List<HomeVideoBean> list;
    public Context context;

    public LookRankAdapter(Context context, List<HomeVideoBean> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_rank, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns ContentHolder.
        final ContentHolder holder1 = (ContentHolder) holder;
        // recycled holders may have been hidden for a lower rank
        holder1.iv_rank.setVisibility(View.VISIBLE);
        // Positions 0 to 2 reuse the invite_rank medal images; from position 3 on, the icon is
        // INVISIBLE and keeps its space so later rows line up.
        if (position == 0) {
            holder1.iv_rank.setImageResource(R.mipmap.invite_rank1);
        } else if (position == 1) {
            holder1.iv_rank.setImageResource(R.mipmap.invite_rank2);
        } else if (position == 2) {
            holder1.iv_rank.setImageResource(R.mipmap.invite_rank3);
        } else {
            holder1.iv_rank.setVisibility(View.INVISIBLE);
        }
        // Shows position plus one, e.g. position 0 reads "1", and the empty-string concatenation
        // makes it text.
        holder1.tv_positon.setText((position + 1) + "");
        // The concatenation turns the title into a String, so a null title appears as the word
        // null.
        holder1.tv_name.setText(list.get(position).getTitle() + "");
        holder1.sdv.setImageURI(list.get(position).getCover());
        // View count with the 次 suffix, e.g. 120 shows "120次".
        holder1.tv_num.setText(list.get(position).getView_count() + "次");

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the five row views once per inflated row.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {
        TextView tv_positon, tv_name, tv_num;
        ImageView iv_rank;
        SimpleDraweeView sdv;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            iv_rank = itemView.findViewById(R.id.iv_rank_positon);
            sdv = itemView.findViewById(R.id.sdv_rank);
            tv_name = itemView.findViewById(R.id.tv_rank_name);
            tv_num = itemView.findViewById(R.id.tv_rank_num);
            tv_positon = itemView.findViewById(R.id.tv_rank_positon);
        }
    }
}
