/*
 * Shows convenience-service search results as single text rows, one per item, reading from the
 * list it was given. Rows are inflated once and then reused. Each new row gets a holder stored in
 * its tag, and later calls only rebind that holder to the item at the current position, showing
 * its productName.
 */
package com.cynerex.zjy.mainapp.view.conveniences.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynerex.bean.CivilianServiceItemTwoBean;
import com.cynerex.jyrmtlibrary.utils.TVUtils;
import com.cynerex.zjy.R;

import java.util.ArrayList;

public class ConveniencesSearchAdaper extends BaseAdapter {
    public Context context;
    /**
     * Held by reference, not copied, so the caller's edits to the list appear once
     * notifyDataSetChanged runs.
     */
    public ArrayList<CivilianServiceItemTwoBean> datas;

    public ConveniencesSearchAdaper(Context context, ArrayList<CivilianServiceItemTwoBean> datas) {
        this.datas = datas;
        this.context = context;
    }

    /**
     * Swaps in the backing list and asks the list view to redraw; passing the same list simply
     * refreshes it.
     */
    public void setDatas(ArrayList<CivilianServiceItemTwoBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id is stable only while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Integer.valueOf(position);
        // A recycled row already carries its holder in its tag, so only new rows are inflated and
        // bound.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.activity_conveniences_search_item, null);
            ViewHodler ViewHodler = new ViewHodler(convertView);
            convertView.setTag(ViewHodler);
        }

        ViewHodler holder = (ViewHodler) convertView.getTag();
        holder.update(datas.get(position));

        return convertView;
    }

    public class ViewHodler {

        @BindView(R.id.item_text_service_query)
        TextView item_text;

        public ViewHodler(View view) {
            ButterKnife.bind(this, view);
        }

        public void update(CivilianServiceItemTwoBean bean) {
            // 公共字段赋值
            TVUtils.setText(item_text, bean.productName);
        }

    }

}
