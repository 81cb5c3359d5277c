/*
 * Binds search history strings into a flow layout, one inflated chip per item. The delete icon's
 * visibility and the status sent to the listener both follow the static
 * MutiSearchActivity.isShowDelete flag as it stands at bind or click time.
 */
package com.cynerex.zjy.mainapp.view.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.view.search.MutiSearchActivity;
import com.cynerex.zjy.mainapp.view.search.view.FlowAdapter;

public class SearchHistoryAdapter extends FlowAdapter<String> {
    ClickListener listener;

    public SearchHistoryAdapter(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(ViewGroup parent, String item, int position) {
        // With a null parent, the item root's layout params from XML are not applied by the
        // inflater.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_old, null);

    }

    @Override
    public void initView(View view, String item, int position) {
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        ImageView deleteView = (ImageView) view.findViewById(R.id.iv_delete);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_item_search_old);

        tvContent.setText(item);
        // Reports status 1 when delete mode is on and 0 otherwise, so the listener decides between
        // removing and reusing the item.
        layout.setOnClickListener(v -> {
            if (MutiSearchActivity.isShowDelete) {
                listener.result(item, 1);
            } else {
                listener.result(item, 0);
            }
        });
        // The icon only updates on rebind, so changing isShowDelete needs a data refresh to show.
        if (MutiSearchActivity.isShowDelete) {
            deleteView.setVisibility(View.VISIBLE);

        } else {
            deleteView.setVisibility(View.GONE);
        }
    }

    public interface ClickListener {
        void result(String bean, int status);
    }
}
