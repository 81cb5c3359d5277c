/*
 * Feeds a ListView with one row per ScoreTaskBean in the list it was given. Each row shows the
 * task notes, the points earned against the points cap, a progress bar and a button whose colours
 * and text depend on isComplete. getView builds every row from the bean at its position. It wires
 * the button to open that bean's link, through Router when linkType is 1 and in a web view for any
 * other value. The list is kept by reference, not copied, so later changes to it show once the
 * adapter is notified.
 */
package com.cynerex.zjy.mainapp.score;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cynerex.jyrmtwebview.WebViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.Router;

import java.util.List;

public class ScoreTaskDetailAdapter extends BaseAdapter {
    Context mContext;
    List<ScoreTaskBean> data;

    public ScoreTaskDetailAdapter(Context mContext, List<ScoreTaskBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id only keeps its meaning while the list order
        // stays the same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call instead of reusing convertView, so no state from an
        // earlier row can leak into this one.
        convertView = View.inflate(mContext, R.layout.item_score_task_detail, null);
        TextView tvDes = convertView.findViewById(R.id.tv_item_score_task_des);
        TextView tvPer = convertView.findViewById(R.id.tv_item_score_task_per);
        ProgressBar bar = convertView.findViewById(R.id.pb_item_score_task_per);
        Button button = convertView.findViewById(R.id.bt_item_score_task_go);
        ScoreTaskBean bean = data.get(position);
        tvDes.setText(bean.getNotes());
        tvPer.setText("已获" + bean.getIntegral() + "分,积分上限" + bean.getUpIntegral() + "分");
        // The float cast keeps the fraction before scaling: 30 earned of a 50 cap gives 0.6 * 100
        // = 60, where integer division would give 0.
        bar.setProgress((int) ((float) bean.getIntegral() / bean.getUpIntegral() * 100));
        if (bean.isComplete()) {
            button.setTextColor(mContext.getResources().getColor(R.color.app_txt_2));
            button.setBackgroundResource(R.drawable.bg_rect_gray_circle);
            button.setText("已完成");
        } else {
            button.setTextColor(mContext.getResources().getColor(R.color.white));
            button.setBackgroundResource(R.drawable.bg_rect_circle_score_ga);
            button.setText("去完成");
        }
        // The listener uses the bean captured for this row. A null link makes the tap do nothing,
        // whether or not the task is complete.
        button.setOnClickListener(v -> {
            if (bean.getLinkUrl() == null) {
                return;
            }
            if (bean.getLinkType() == 1) {
                Router.route(mContext, bean.getLinkUrl(), "", "");
            } else {
                WebViewUtils.open("", bean.getLinkUrl(), mContext, "");
            }
        });
        return convertView;
    }
}
