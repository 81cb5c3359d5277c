package com.cynerex.zjy.mainapp.view.search.view;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a FlowListView: makes one view per item and fills it. The list passed to
 * setNewData is kept as it is (not copied), so later changes to it show after
 * notifyDataChanged.
 */
public abstract class FlowAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private List<T> data = new ArrayList<>();
    private OnDataChangedListener listener;

    public abstract View getView(ViewGroup parent, T item, int position);

    public abstract void initView(View view, T item, int position);

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataChanged();
    }

    public List<T> getData() {
        return data;
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void notifyDataChanged() {
        if (listener != null) listener.onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener;
    }
}
