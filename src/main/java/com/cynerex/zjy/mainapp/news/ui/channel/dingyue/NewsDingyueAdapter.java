/*
 * Shows subscription entries in a grid, one inflated item per entry, and turns each item's button
 * into a subscribe, unsubscribe or open action. The button label comes from the entry's dingyue
 * flag together with the static searchType that NewsDingyueFragment sets before each fetch, so the
 * same entry reads differently in the two tabs. A button action calls the news API and, on
 * success, flips the flag on the shared bean and redraws the whole list. Tapping the item row
 * opens NewsDingyueDetailActivity with the bean under the "data" key.
 */
package com.cynerex.zjy.mainapp.news.ui.channel.dingyue;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.atech.staggedrv.StaggedAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;

import java.util.List;

public class NewsDingyueAdapter extends StaggedAdapter {
    Context mContext;
    /**
     * This is the same list object the fragment fills and clears, so the fragment's changes appear
     * here once it calls notifyDataSetChanged.
     */
    List<NewsDingyueBean> data;

    public NewsDingyueAdapter(Context mContext, List<NewsDingyueBean> data) {
        super(mContext);
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder addViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_news_dingyue, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        NewsDingyueBean bean = data.get(position);

        viewHolder.sdv.setImageURI(bean.getSource_avatar());
        viewHolder.tv_name.setText(bean.getName());
        viewHolder.tv_des.setText(bean.getInfo());

        // A flag of "1" means subscribed: the "all" tab shows a filled "已订阅" button, while the
        // other tab shows an outlined "查看" button instead. Any other flag value gets the outlined
        // "+ 订阅" button.
        if (bean.getDingyue().equals("1")) {
            if (NewsDingyueFragment.searchType.equals("all")) {
                viewHolder.tv_collect.setText("已订阅");
                viewHolder.tv_collect.setTextColor(mContext.getResources().getColor(R.color.white));
                viewHolder.tv_collect.setBackground(mContext.getDrawable(R.drawable.rect_circle_red));
            } else {
                viewHolder.tv_collect.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                viewHolder.tv_collect.setBackground(mContext.getDrawable(R.drawable.bg_rect_theme_line_circle5dp));
                viewHolder.tv_collect.setText("查看");
            }
        } else {
            viewHolder.tv_collect.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            viewHolder.tv_collect.setBackground(mContext.getDrawable(R.drawable.bg_rect_theme_line_circle5dp));
            viewHolder.tv_collect.setText("+ 订阅");
        }


        //订阅

        viewHolder.tv_collect.setOnClickListener(v -> {
            if (!LoginManager.checkLoginState()) {
                T.show(mContext, "请先登录");
                return;
            }
            // The action is chosen from the label set in bindView, so a "查看" button only opens the
            // detail screen and sends no request.
            if (viewHolder.tv_collect.getText().toString().contains("查看")) {
                Intent intent = new Intent(mContext, NewsDingyueDetailActivity.class);
                intent.putExtra("data", bean);
                mContext.startActivity(intent);
            } else {
                // A bean flagged "1" sends "2" to the API and any other flag sends "1"; both
                // success callbacks then flip the flag the same way.
                if (bean.getDingyue().equals("1")) {
                    HttpUtils.getInstance().getNewsApiServer().collectNewsDingyueList("2", bean.getId()).http(new OnHttpListener() {
                        @Override
                        public void onSuccess(HttpBean httpBean) {
                            // The flag is flipped rather than set to a fixed value: "1" becomes
                            // "0" and anything else becomes "1". The full redraw then relabels the
                            // button from the new flag.
                            if (bean.getDingyue().equals("1"))
                                bean.setDingyue("0");
                            else
                                bean.setDingyue("1");
                            notifyDataSetChanged();
                        }

                        // A failed request leaves the flag and the label unchanged and shows
                        // nothing to the user.
                        @Override
                        public void onFailure(HttpBean httpBean) {
                        }
                    });
                } else {
                    HttpUtils.getInstance().getNewsApiServer().collectNewsDingyueList("1", bean.getId()).http(new OnHttpListener() {
                        @Override
                        public void onSuccess(HttpBean httpBean) {
                            if (bean.getDingyue().equals("1"))
                                bean.setDingyue("0");
                            else
                                bean.setDingyue("1");
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(HttpBean httpBean) {

                        }
                    });
                }
            }
        });

        // A tap anywhere on the row opens the detail screen, whatever the flag or the tab.
        viewHolder.ll_item.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, NewsDingyueDetailActivity.class);
            intent.putExtra("data", bean);
            mContext.startActivity(intent);
        });

    }

    public interface ClickListener {
        void getItem(int position);
    }

    /**
     * Looks up the item's views once per inflated row, so bindView can reuse them as rows are
     * recycled.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_des;
        SimpleDraweeView sdv;
        TextView tv_collect;
        LinearLayout ll_item;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_item_news_dingyue_name);
            tv_des = (TextView) itemView.findViewById(R.id.tv_item_news_dingyue_des);
            sdv = (SimpleDraweeView) itemView.findViewById(R.id.sdv_item_news_dingyue);
            tv_collect = (TextView) itemView.findViewById(R.id.tv_item_news_dingyue_collect);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item_news_dingyue);
        }
    }
}
