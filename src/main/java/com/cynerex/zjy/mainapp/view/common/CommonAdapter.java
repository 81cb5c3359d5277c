/*
 * Generic RecyclerView adapter that hands each row to a CommonHolder subclass given by its class.
 * onCreateViewHolder creates that class by reflection, inflates its layout, gives it the view and
 * activity, and wraps it in a CommonRecyclerHolder. onBindViewHolder passes the item and position
 * to its update. If reflection fails, a built-in error holder shows the item as JSON instead. Data
 * starts empty and is replaced as a whole through setmData.
 */
package com.cynerex.zjy.mainapp.view.common;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cynerex.zjy.R;

import java.util.ArrayList;
import java.util.List;

public class CommonAdapter<T> extends RecyclerView.Adapter<CommonRecyclerHolder> {
    private Class<? extends CommonHolder<T>> mHolderClass;
    private List<T> mData;
    private LayoutInflater mInflater;
    private Activity _act;


    public CommonAdapter(Activity act, Class<? extends CommonHolder<T>> mHolderClass) {
        this.mHolderClass = mHolderClass;
        this.mData = new ArrayList<T>();
        this._act = act;
        mInflater = LayoutInflater.from(act);
    }

    /**
     * The caller's list is kept as given, and the whole list is redrawn. A null list would make
     * getItemCount throw.
     */
    public void setmData(List<T> data) {
        this.mData = data;
        notifyDataSetChanged();
    }


    @Override
    public CommonRecyclerHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        try {
            // newInstance needs an accessible no-argument constructor, otherwise the exceptions
            // below are caught and the error holder is used.
            CommonHolder commonHolder = mHolderClass.newInstance();
            View view = mInflater.inflate(commonHolder.getLayoutId(type), viewGroup, false);
            // setItemView binds fields and runs initView before setAct, so initView cannot yet use
            // the activity.
            commonHolder.setItemView(view);
            commonHolder.setAct(_act);

            return new CommonRecyclerHolder(commonHolder);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        // Fallback holder that shows the item as JSON when the holder class can't be instantiated
        CommonHolder commonHolder = new CommonHolder() {
            public TextView item_error;

            @Override
            public void initView() {
                super.initView();
                item_error = (TextView) getItemView().findViewById(R.id.item_error);
            }

            @Override
            public void update(Object data, int position) {
                item_error.setText("item加载错误:" + JSON.toJSONString(data));
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.common_layout_error;
            }
        };
        View view = mInflater.inflate(commonHolder.getLayoutId(type), viewGroup, false);
        commonHolder.setItemView(view);
        commonHolder.setAct(_act);
        return new CommonRecyclerHolder(commonHolder);
    }

    @Override
    public void onBindViewHolder(CommonRecyclerHolder holder, int position) {
        if (holder == null) return;
        // The position indexes mData directly, so the list must not shrink without a notify call.
        holder.getCommonHolder().update(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The default returns 0 for every position, so each holder's getLayoutId always receives 0.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
