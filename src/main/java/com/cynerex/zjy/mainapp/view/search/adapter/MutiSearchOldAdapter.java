/*
 * Shows a list of plain strings, one per item_search_old row, in a single text view. It sets no
 * click handling of its own. The list is held by reference, so the owner must notify the adapter
 * after adding or removing entries for getItemCount and onBindViewHolder to see them.
 */
package com.cynerex.zjy.mainapp.view.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.zjy.R;

import java.util.List;

public class MutiSearchOldAdapter  extends RecyclerView.Adapter{
    Context mContext;
    List<String> data;

    public MutiSearchOldAdapter(Context context ,List<String> data) {
        this.mContext=context;
        this.data=data;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_search_old, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Holder h = (Holder) holder;
        // The string at this position is shown as it is, with no trimming or formatting.
        h.tv_content.setText(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    /**
     * Caches the one text view so binding does not search the row again.
     */
    private  class Holder extends RecyclerView.ViewHolder{
     TextView tv_content;
        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_content=itemView.findViewById(R.id.tv_content);
        }
    }
}
