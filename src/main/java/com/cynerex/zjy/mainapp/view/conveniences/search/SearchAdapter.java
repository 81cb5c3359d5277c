/*
 * Adapter that shows a list of strings, one TextView row each, in the order the list holds them.
 * The list is kept by reference rather than copied, so a caller that edits it and calls
 * notifyDataSetChanged sees the change.
 */
package com.cynerex.zjy.mainapp.view.conveniences.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynerex.zjy.R;

import java.util.List;

/**
 * List adapter for saved search words: one text row per word, newest first as stored.
 */
public class SearchAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> datas;

    public SearchAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows instead of throwing.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates a row only when none is recycled; a reused row has its text replaced.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_history, parent, false);
        }
        TextView tv = convertView.findViewById(R.id.tv_item_search_history);
        tv.setText(datas.get(position));
        return convertView;
    }
}
