/*
 * Supplies rows for a flipping notice list. Each row shows one string and has a speak icon that
 * reads that string aloud through SpeechUtils. Rows are reused through a tag-stored holder. Text
 * size and color are optional overrides, and -1 means the layout's own values are kept.
 */
package com.cynerex.zjy.mainapp.view.pages.trafficStatus.widget;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynerex.jyrmtlibrary.utils.ListUtils;
import com.cynerex.jyrmtlibrary.widget.govnews.GovNotice;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.view.pages.trafficStatus.SpeechUtils;

import java.util.List;

public class TrafficFlipperAdapter extends BaseAdapter {

    /**
     * May be null before setData is called, and getCount treats that case as zero rows.
     */
    private List<String> mData;

    /**
     * 文字大小
     */
    private int textSize = -1;

    /**
     * 文字颜色
     */
    private int textColor = -1;


    public void setData(List<String> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Neither setter calls notifyDataSetChanged, so new values only reach rows bound after the
     * call.
     */
    public void setTextSize(int s) {
        this.textSize = s;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }


    @Override
    public int getCount() {
        return ListUtils.isEmpty(mData) ? 0 : mData.size();
    }

    @Override
    public String getItem(int i) {
        // Returns null for a null or empty list, and otherwise goes straight to the list index.
        return ListUtils.isEmpty(mData) ? null : mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        try {
            if (ListUtils.isEmpty(mData)) {
                // With no data, a blank placeholder View is returned instead of inflating a row.
                return new View(viewGroup.getContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String s = mData.get(i);

        FlipperViewHolder holder;

        // A fresh row is inflated and its holder cached in the tag. A recycled row reuses its
        // holder and skips the findViewById lookups.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_gov_traffic_notice_item,viewGroup,false);

            holder = new FlipperViewHolder();
            holder.content = view.findViewById(R.id.tv_notice);
            holder.speak = view.findViewById(R.id.img_speak);

            view.setTag(holder);
        } else {
            holder = (FlipperViewHolder) view.getTag();
        }

        if (textColor != -1) {
            holder.content.setTextColor(textColor);
        }

        if (textSize != -1) {
            // The size is applied in raw pixels because it comes from a pixel dimension.
            holder.content.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        holder.content.setVisibility(View.VISIBLE);
        holder.content.setText(s);

        // The listener is replaced on every bind, so a recycled row speaks its current string and
        // not an earlier one.
        holder.speak.setOnClickListener(v -> SpeechUtils.getInstance(v.getContext()).speakText(s));

        return view;
    }

    private static class FlipperViewHolder {
        public TextView content;
        public ImageView speak;
    }


    public interface OnClickListener {
        void onClick(int position, GovNotice notice);
    }
}
