/*
 * Binds a list of ScoreBean points records to RecyclerView rows inflated from item_my_score. The
 * adapter keeps the caller's list and reads it on every count and bind, so changes to that list
 * appear once the caller notifies the adapter.
 */
package com.cynerex.zjy.mainapp.score;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;

import java.util.List;

/**
 * Points records: what each was for, when, and the points gained (+) or spent.
 */
public class MyScoreAdapter extends RecyclerView.Adapter<MyScoreAdapter.ViewHolder> {
    private final BaseActivity activity;
    /**
     * The caller's list, held by reference rather than copied; getItemCount and onBindViewHolder
     * read it live.
     */
    private final List<ScoreBean> data;

    public MyScoreAdapter(BaseActivity activity, List<ScoreBean> data) {
        this.activity = activity;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the row itself, while the parent still
        // supplies its layout params.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_my_score, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ScoreBean bean = data.get(position);
        holder.tv_notes.setText(bean.getNotes());
        holder.tv_time.setText(bean.getCreateTime());
        // Only positive amounts get a plus sign: 5 shows "+5", -20 shows "-20" from its own sign,
        // and 0 shows a plain "0".
        holder.tv_integral.setText(bean.getIntegral() > 0 ? "+" + bean.getIntegral() : String.valueOf(bean.getIntegral()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_notes, tv_time, tv_integral;

        ViewHolder(View itemView) {
            super(itemView);
            tv_notes = itemView.findViewById(R.id.tv_item_my_score_notes);
            tv_time = itemView.findViewById(R.id.tv_item_my_score_time);
            tv_integral = itemView.findViewById(R.id.tv_item_my_score_integral);
        }
    }
}
