/*
 * Supplies the notice flipper with one row per GovNotice, inflating a single text row layout and
 * reusing rows through a holder kept in the view's tag. setData replaces the whole list and
 * triggers a refresh. Text size and color stay -1 until set and are applied on every bind, so a
 * change reaches only rows bound after it. Row clicks go to one listener, which gets the row's
 * position and its notice.
 */
package com.cynerex.jyrmtlibrary.widget.govnews;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynerex.jyrmtlibrary.R;
import com.cynerex.jyrmtlibrary.utils.ListUtils;

import java.util.List;

public class GovFlipperAdapter extends BaseAdapter {
    private List<GovNotice> data;
    /**
     * -1 means unset; the size is in pixels, since it is applied with COMPLEX_UNIT_PX.
     */
    private int textSize = -1;
    private int textColor = -1;

    public void setData(List<GovNotice> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public int getCount() {
        if (!ListUtils.isEmpty(data))
            return data.size();
        else return 0;
    }

    @Override
    public GovNotice getItem(int position) {
        if (!ListUtils.isEmpty(data))
            return data.get(position);
        else
            return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // With null or empty data a bare empty View is returned, so the binding below never runs
        // on an empty list.
        try {
            if (ListUtils.isEmpty(data))
                return new View(viewGroup.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        FlipperViewHolder holder;
        GovNotice notice = data.get(i);
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            view = inflater.inflate(R.layout.layout_gov_notice_item, viewGroup, false);
            holder = new FlipperViewHolder();
            holder.content = view.findViewById(R.id.notice_content1);
            view.setTag(holder);
        } else {
            holder = (FlipperViewHolder) view.getTag();
        }

        if (textColor != -1)
            holder.content.setTextColor(textColor);
        if (textSize != -1)
            holder.content.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        holder.content.setVisibility(View.VISIBLE);
        holder.content.setText(notice.content);
        final FlipperViewHolder postHolder = holder;
        // The line count is known only after layout, so gravity is chosen on the next message. Two
        // or more lines are centered vertically only, and a single line is centered both ways.
        holder.content.post(() -> {
            if (postHolder.content.getLineCount() > 1 )
                postHolder.content.setGravity(Gravity.CENTER_VERTICAL);
            else
                postHolder.content.setGravity(Gravity.CENTER);
        });

        // The listener field is read when the click happens, so a listener set after binding still
        // fires. The position and notice are captured on each bind, so a reused row reports its
        // latest item.
        holder.content.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onClick(i, notice);
            }
        });

        return view;
    }


    private OnClickListener mOnClickListener;

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    /**
     * item点击监听
     */
    public interface OnClickListener {
        void onClick(int position, GovNotice item);
    }


    private static class FlipperViewHolder {
        public TextView content;
    }
}
