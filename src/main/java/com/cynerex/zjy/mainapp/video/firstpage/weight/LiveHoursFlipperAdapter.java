/*
 * Supplies the views for the notice flipper, with one TextView row per HomeVideoBean showing its
 * title. setData replaces the list and refreshes, and getView recycles rows through a view holder.
 * The optional text size and color are applied on every bind.
 */
package com.cynerex.zjy.mainapp.video.firstpage.weight;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynerex.jyrmtlibrary.utils.ListUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;

import java.util.List;

public class LiveHoursFlipperAdapter extends BaseAdapter {

    /**
     * -1 means "not set", and getView then skips that property. A color of -1 equals 0xFFFFFFFF
     * (opaque white), so white is also treated as not set.
     */
    private int textSize = -1;
    private int textColor = -1;
    private List<HomeVideoBean> data;
    /**
     * The list is kept by reference, so later changes to it reach the adapter only after another
     * notify.
     */
    public void setData(List<HomeVideoBean> data){
        this.data=data;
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
        if(!ListUtils.isEmpty(data)) {
            return data.size();
        } else {
            return 0;
        }
    }

    @Override
    public String getItem(int position) {
        // The item is the title string, not the bean.
        if(!ListUtils.isEmpty(data)) {
            return data.get(position).getTitle();
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try{
            // An empty list yields a blank placeholder view instead of a row.
            if(ListUtils.isEmpty(data)) {
                return new View(parent.getContext());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        String content = data.get(position).getTitle();
        FlipperViewHolder holder;
        // The row and its TextView lookup are created only once per recycled view. After that, the
        // holder comes back from the view's tag.
        if(convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_live_notice_item, parent, false);
            holder = new FlipperViewHolder();
           holder. content = (TextView) convertView.findViewById(R.id.notice_content1);
            convertView.setTag(holder);
        } else {
            holder = (FlipperViewHolder) convertView.getTag();
        }
        // These are reapplied on every bind because a recycled row keeps whatever was set last.
        // The size is in raw pixels.
        if(textColor != -1) {
            holder.content.setTextColor(textColor);
        }
        if(textSize != -1) {
            holder.content.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        holder.content.setVisibility(View.VISIBLE);
        holder.content.setText(content);
        return convertView;
    }

    private static class FlipperViewHolder {
        public TextView content;
    }

    public interface OnClickListener {
        void onClick(int position, HomeVideoBean data);
    }
}
