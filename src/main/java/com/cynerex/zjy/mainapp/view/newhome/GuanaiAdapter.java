/*
 * Fills a RecyclerView with one row per GovServiceBean. Each holder inflates item_guanai, and each
 * bind sets its image from getIcon and its text from getTitle. Tapping a row's layout passes that
 * row's bean to Router.route with the adapter's context.
 */
package com.cynerex.zjy.mainapp.view.newhome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.GovServiceBean;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.Router;

import java.util.List;

public class GuanaiAdapter extends RecyclerView.Adapter {

    Context mContext;
    /**
     * The constructor stores the reference as given, and getItemCount calls size on it, so the
     * list must be non-null.
     */
    List<GovServiceBean> data;

    public GuanaiAdapter(Context context, List<GovServiceBean> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attach set to false applies the row's layout params against the
        // RecyclerView while leaving it to the RecyclerView to add the row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_guanai, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns this ViewHolder type.
        ViewHolder vh = (ViewHolder) holder;
        vh.sdv.setImageURI(data.get(position).getIcon());
        vh.tv.setText(data.get(position).getTitle());
        vh.ll.setOnClickListener(v -> {
            Router.route(mContext, data.get(position));
        });
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView sdv;
        TextView tv;
        LinearLayout ll;

        public ViewHolder(View inflate) {
            super(inflate);
            sdv = (SimpleDraweeView) inflate.findViewById(R.id.sdv_item_guanai);
            tv = (TextView) inflate.findViewById(R.id.tv_item_guanai);
            ll = (LinearLayout) inflate.findViewById(R.id.ll_item_guanai);
        }
    }


}
