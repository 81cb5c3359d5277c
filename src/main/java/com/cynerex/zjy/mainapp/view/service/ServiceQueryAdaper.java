/*
 * Keeps the full item list in datas and shows only showData, the items whose title contains the
 * search key. setShowData rebuilds showData on each call and returns its size, so the caller can
 * show an empty state. setDatas swaps the source list and empties the shown results, and
 * clearShowData empties them without touching datas. Rows reuse a ViewHodler kept in the view tag.
 */
package com.cynerex.zjy.mainapp.view.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.GovServiceBean;
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.jyrmtlibrary.utils.TVUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.SimpleImgUtils;

import java.util.ArrayList;

public class ServiceQueryAdaper extends BaseAdapter {
    public ArrayList<GovServiceBean> datas;
    public ArrayList<GovServiceBean> showData = new ArrayList<>();
    public Context context;


    public ServiceQueryAdaper(Context context , ArrayList<GovServiceBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setDatas(ArrayList<GovServiceBean> datas) {
        this.datas = datas;
        setShowData(null);
        notifyDataSetChanged();
    }

    public void clearShowData() {
        showData.clear();
        notifyDataSetChanged();
    }

    /**
     * A case-sensitive substring match over datas, in their order; for example, the key "tax"
     * keeps "Pay tax online" but not "Tax refund". A null or empty key returns 0 with showData
     * emptied, and on that path no redraw is requested here.
     */
    public int setShowData(String key) {
        showData.clear();
        if (StringUtils.isEmpty(key)) return 0;
        for (GovServiceBean data : datas) {
            if(data.getTitle().indexOf(key) >= 0) {
                showData.add(data);
            }
        }
        notifyDataSetChanged();
        return showData.size();
    }

    @Override
    public int getCount() {
        // Counts the filtered results, not datas, so the list stays empty until a key is applied.
        return showData.size();
    }

    @Override
    public Object getItem(int position) {
        return showData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Integer obj = position;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.service_query_item, null);
            convertView.setTag(new ViewHodler(convertView));
        }
        ViewHodler h = (ViewHodler) convertView.getTag();
        h.update(showData.get(position));
        return convertView;
    }

    public class ViewHodler {
        @BindView(R.id.item_icon_service_query)
        SimpleDraweeView item_icon;
        @BindView(R.id.item_text_service_query)
        TextView item_text;

        public ViewHodler(View view) {
            ButterKnife.bind(this, view);
        }

        public void update(GovServiceBean obj) {
            TVUtils.setText(item_text , obj.getTitle());
            SimpleImgUtils.simpleDesplay(item_icon , obj.getIcon());
        }
    }
}
