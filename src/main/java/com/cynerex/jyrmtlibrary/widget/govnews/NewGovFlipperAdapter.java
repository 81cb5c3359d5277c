/*
 * Binds GovNotice rows for the marquee ticker, inflating its own row layout whose text view is a
 * MarqueeTextView, and reusing rows through a holder kept in the view's tag. setData replaces the
 * list and refreshes. Size and color stay -1 until set and are applied on each bind, so later
 * changes reach only rows bound afterward. One click listener receives the row's position and
 * notice.
 */
package com.cynerex.jyrmtlibrary.widget.govnews;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cynerex.jyrmtlibrary.R;
import com.cynerex.jyrmtlibrary.utils.ListUtils;
import com.cynerex.jyrmtlibrary.widget.MarqueeTextView;

import java.util.List;

/**
 * 与GovFlipperAdapter修改为MarqueeTextView
 */
public class NewGovFlipperAdapter extends BaseAdapter {
    private List<GovNotice> data;
    /**
     * -1 means unset; the size is in pixels because it is applied with COMPLEX_UNIT_PX.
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
        // Null or empty data yields a bare empty View, so data.get below is reached only when
        // there are items.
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
            view = inflater.inflate(R.layout.layout_new_gov_notice_item, viewGroup, false);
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
        // The line count is valid only after layout, so gravity is picked on the next message.
        // Multi-line text is centered vertically only, and a single line is centered both ways.
        holder.content.post(() -> {
            if (postHolder.content.getLineCount() > 1 )
                postHolder.content.setGravity(Gravity.CENTER_VERTICAL);
            else
                postHolder.content.setGravity(Gravity.CENTER);
        });

        // The listener is read at click time. The position and notice are captured per bind, so a
        // recycled row reports the item it shows now.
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
        public MarqueeTextView content;
    }
}
