/*
 * Draws the category strip for ZjyCodeActivity: each bean's title, plus a selected or unselected
 * icon URL and text colour chosen by the bean's select flag. A tap makes the tapped bean the only
 * selected one, reports its index through ClickListener and redraws every row. The list is shared
 * with the activity, which sets the initial selection before creating this adapter.
 */
package com.cynerex.zjy.mainapp.view.zjycode;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.view.zjycode.bean.ZjyCodeCategoryBean;

import java.util.List;

public class ZjyCodeCategoryAdapter extends RecyclerView.Adapter {
    private Activity mContext;
    private List<ZjyCodeCategoryBean> mData;
    ClickListener clickListener;

    public ZjyCodeCategoryAdapter(Activity context, List<ZjyCodeCategoryBean> datas,ClickListener listener) {
        mContext = context;
        mData = datas;
        clickListener = listener;
    }


    @Override
    public RecyclerView.ViewHolder  onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_zjy_code_category, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        Holder holder1 = (Holder) holder;
        ZjyCodeCategoryBean bean = mData.get(position);
        holder1.tv_name.setText(bean.getTitle());
        // Blue text and the selected icon mark the current category; grey text and the unselected
        // icon mark the rest.
        if(bean.isSelect()){
            holder1.sdv.setImageURI(bean.getSelected());
            holder1.tv_name.setTextColor(Color.parseColor("#1E62DE"));
        }else{
            holder1.sdv.setImageURI(bean.getNoselected());
            holder1.tv_name.setTextColor(Color.parseColor("#566891"));
        }
        holder1.ll_item.setOnClickListener(view -> {
            // Clears every other flag, so exactly one bean is selected after a tap even if several
            // were preselected.
            for(int i=0;i<mData.size();i++){
                if(i == position){
                    mData.get(i).setSelect(true);
                }else{
                    mData.get(i).setSelect(false);
                }
            }
            // The listener gets the tapped position first. The full redraw then repaints every
            // row, because the previously highlighted row may be anywhere in the list.
            clickListener.click(position);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_item_zjy_code_category)
        LinearLayout ll_item;
        @BindView(R.id.sdv_item_zjy_code_category)
        public SimpleDraweeView sdv;
        @BindView(R.id.tv_item_zjy_code_category)
        TextView tv_name;

        public Holder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the three annotated fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Reports the tapped index; package-private, so only classes in this package can implement it.
     */
    interface ClickListener{
        void click(int index);
    }


}
