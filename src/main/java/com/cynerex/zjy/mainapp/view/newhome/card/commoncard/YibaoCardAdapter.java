/*
 * Adapter for the insurance card list with one extra "add" row at the end. Card rows show a masked
 * name and ID number with the relationship. Tapping a card fetches its URL and opens it, and the
 * delete control unbinds the card after a confirm dialog. The add row opens YiBaoRegisterActivity.
 * The data list is held by reference and shortened in place when a deletion succeeds.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.commoncard;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtwebview.WebViewUtils;
import com.cynerex.zjy.R;

import java.util.List;

public class YibaoCardAdapter extends RecyclerView.Adapter {

    Context mContext;
    List<YiBaoBean> data;

    /**
     * Created on the first card tap and reused for later taps; hidden when the URL request
     * returns, whether it succeeds or fails.
     */
    DigUtils.DialogLoadUtils loadDialog;

    public YibaoCardAdapter(Context context, List<YiBaoBean> yishisignupBeans) {
        mContext = context;
        data = yishisignupBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a card row; any other type gets the add row layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_yibao_card, parent, false);
            return new ViewHolder(view);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_yibao_card_add, parent, false);
        return new AddViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 cards, positions 0 to 2 are cards and position 3 is the add row; an empty list
        // gives only the add row.
        if (position == data.size()) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            ViewHolder holder1 = (ViewHolder) holder;
            try {
                // Replaces the first character with a star, so "ABC" shows as "*BC". A null or
                // empty name throws here and the text is cleared.
                String name = data.get(position).getUserName().substring(1, data.get(position).getUserName().length());
                holder1.tv_name.setText("*" + name);

            } catch (Exception e) {
                holder1.tv_name.setText("");
            }
            try {
                // Keeps characters 0 to 5 and 14 to 17 with eight stars between, so an
                // 18-character number shows its first six and last four characters. A shorter or
                // null value throws and the text is cleared.
                String head = data.get(position).getIdNo().substring(0, 6);
                String foot = data.get(position).getIdNo().substring(14, 18);
                holder1.tv_idcard.setText(head + "********" + foot);
            } catch (Exception e) {
                holder1.tv_idcard.setText("");
            }
            holder1.tv_ship.setText(data.get(position).getRelationship());
            /**
             * item点击事件
             */
            holder1.ll_item.setOnClickListener(view -> {
                if (loadDialog == null) {
                    loadDialog = DigUtils.createDefaultLoad(mContext);
                }
                // The URL is requested with the id of the card bound at this position.
                HttpUtils.getInstance().getSiteappApiServer().getYiBaoUrl(data.get(position).getId()).http(new OnHttpListener<String>() {
                    @Override
                    public void onSuccess(HttpBean<String> result) {
                        if (loadDialog != null) {
                            loadDialog.hide();
                        }
                        String url = result.getData();
                        // A null URL ends the tap with no navigation, after the loading dialog is
                        // hidden.
                        if (url == null) {
                            return;
                        }
                        // A response containing the registration word sends the user to
                        // registration with ismine set to true, instead of opening it as a page.
                        if (url.contains("注册")) {
                            Intent i = new Intent(mContext, YiBaoRegisterActivity.class);
                            i.putExtra("ismine", true);
                            mContext.startActivity(i);
                        } else {
                            // Any other value is opened as a web page titled with the insurance
                            // heading.
                            WebViewUtils.open("我的医保", url, mContext, "");
                        }
                    }

                    @Override
                    public void onFailure(HttpBean result) {
                        if (loadDialog != null) {
                            loadDialog.hide();
                        }
                        T.show(mContext, result.getMsg());
                    }
                });
            });
            /**
             * 删除按钮点击事件
             */
            holder1.tv_delete.setOnClickListener(view -> {
                DigUtils.createDefaultOkNo(mContext, "确定要解绑吗?", (which, inputDialog) -> {
                    // Only the dialog result 2 sends the unbind request; every other result leaves
                    // the card in place.
                    if (which == 2) {

                        HttpUtils.getInstance().getSiteappApiServer().deleteYibaoCard(data.get(position).getId()).http(new OnHttpListener() {
                            @Override
                            public void onSuccess(HttpBean httpBean) {
                                // position is the value captured when the row was bound.
                                // notifyDataSetChanged rebinds every row, so the listeners capture
                                // the new positions and the add row moves up by one.
                                data.remove(position);
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onFailure(HttpBean httpBean) {
                                T.show(mContext, httpBean.getMsg());
                            }
                        });
                    }
                });
            });


        } else {
            ((AddViewHolder) holder).rl_add.setOnClickListener(v -> {
                // Opens registration without the ismine extra, unlike the redirect from a card
                // tap.
                Intent i = new Intent(mContext, YiBaoRegisterActivity.class);
                mContext.startActivity(i);
            });

        }
    }

    @Override
    public int getItemCount() {
        // One more than the card count, for the trailing add row.
        return data.size() + 1;
    }

    /**
     * Looks up the text, tap area and delete control of a card row once, when the holder is
     * created.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_ship;
        TextView tv_idcard;
        LinearLayout ll_item;
        TextView tv_delete;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_item_yibao_name);
            tv_ship = itemView.findViewById(R.id.tv_item_yibao_relationship);
            tv_idcard = itemView.findViewById(R.id.tv_item_yibao_idcard);
            tv_delete = itemView.findViewById(R.id.tv_item_yibao_delete);
            ll_item = itemView.findViewById(R.id.ll_item_yibao_card);
        }
    }

    /**
     * Holds the tap area of the trailing add row.
     */
    private class AddViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_add;

        public AddViewHolder(View itemView) {
            super(itemView);
            rl_add = itemView.findViewById(R.id.rl_item_yibao_card_add);
        }
    }
}
