/*
 * Shows live-room chat messages in a RecyclerView, one row per SocketResBean, with the sender's
 * nickname, message text, avatar and an optional gift image. The adapter keeps the caller's list
 * itself, so add() appends to that same list and rebinds every row. Long-pressing a message's text
 * opens a confirmation dialog, and on confirmation it sends that text to the report endpoint and
 * shows the server's reply message in a toast.
 */
package com.cynerex.zjy.mainapp.video.live_v;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.UserInfo;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.video.socket.SocketResBean;

import java.util.List;

public class PatingSocketAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * The same list object given to the constructor, not a copy, so appends made through add() are
     * visible to the caller, and outside changes show up on the next rebind.
     */
    List<SocketResBean> data;

    public PatingSocketAdapter(Context context, List<SocketResBean> datas) {
        this.context = context;
        this.data = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent gives the row the parent's layout params, while
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pating_socket, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only ContentHolder, whatever the view
        // type.
        ContentHolder contentHolder = ((ContentHolder) holder);
        // A full-width colon is appended, so a nickname "Ann" shows as "Ann：".
        contentHolder.tv_name.setText(data.get(position).nickname + "：");
        contentHolder.tv_des.setText(data.get(position).content);
        contentHolder.sdv.setImageURI(data.get(position).avatar);
        // Long press on a message offers to report it
        contentHolder.tv_des.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only the callback value 2 sends the report, and any other value closes the
                // dialog without a request.
                DigUtils.createDefaultOkNo(context, "确定举报这条消息吗?", (which, s) -> {
                    if (which == 2) {
                        // The reported text is read from the TextView when the user confirms, not
                        // from the bean, so it is whatever this recycled row shows at that moment.
                        // The second argument is passed as "1".
                        HttpUtils.getInstance().getShequnApiServer()
                                .reportComment(contentHolder.tv_des.getText().toString(), "1")
                                .http(new OnHttpListener<UserInfo>() {
                                    @Override
                                    public void onSuccess(HttpBean<UserInfo> bean) {
                                        // Success and failure both just show the message the
                                        // server returned.
                                        T.show(context, bean.getMsg());
                                    }

                                    @Override
                                    public void onFailure(HttpBean<UserInfo> bean) {
                                        T.show(context, bean.getMsg());
                                    }
                                });
                    }
                });
                // Returning true consumes the long press, so no ordinary click fires after it.
                return true;
            }
        });
        // Both branches set visibility because holders are recycled: a row that hid its gift for
        // one message must be made visible again when it is reused for a message that has a gift.
        if (data.get(position).getGiftimg() == null || data.get(position).getGiftimg().equals("")) {
            contentHolder.sdv_gift.setVisibility(View.GONE);
        } else {
            contentHolder.sdv_gift.setVisibility(View.VISIBLE);
            contentHolder.sdv_gift.setImageURI(data.get(position).getGiftimg());
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * notifyDataSetChanged rebinds all rows instead of only the new last one, which costs more as
     * the chat grows.
     */
    public void add(SocketResBean bean) {
        data.add(bean);
        notifyDataSetChanged();
    }


    /**
     * Looks up the four row views once when the row is created, so onBindViewHolder only sets
     * their content.
     */
    class ContentHolder extends RecyclerView.ViewHolder {

        TextView tv_name, tv_des;
        SimpleDraweeView sdv, sdv_gift;

        public ContentHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_item_pating_socket1);
            tv_des = itemView.findViewById(R.id.tv_item_pating_socket2);
            sdv = itemView.findViewById(R.id.sdv_item_pating_socket);
            sdv_gift = itemView.findViewById(R.id.sdv_item_pat_gift);
        }
    }
}
