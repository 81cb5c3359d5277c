/*
 * Shows community comments waiting for review in a RecyclerView and lets a moderator pass, reject
 * or delete each one through the community API. The adapter keeps the caller's list by reference.
 * Each successful server call removes the bean from that shared list and refreshes the whole
 * adapter, so the caller sees the same removals. Tapping the avatar opens a prompt whose choice is
 * posted as a ShequnUserEvent on the default EventBus. Tapping the row opens the detail activity
 * for the comment's post.
 */
package com.cynerex.zjy.mainapp.siteapp.guangchang.auditadapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.utils.TimeUtils;
import com.cynerex.zjy.mainapp.siteapp.bean.ShequnNewsCommentBean;
import com.cynerex.zjy.mainapp.siteapp.guangchang.ShequnNewsDetialActivity;
import com.cynerex.zjy.mainapp.siteapp.guangchang.ShequnUserEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 热点消息审核之待审核
 */
public class ShequCommentAuditwaitAdapter extends RecyclerView.Adapter {

    /**
     * Context used to inflate rows, show toasts and dialogs, and start the detail activity.
     */
    Context mContext;
    /**
     * Backing list shared with the caller. Audit results remove entries from it in place, and
     * getItemCount reads its size directly.
     */
    List<ShequnNewsCommentBean> data;

    public ShequCommentAuditwaitAdapter(Context mContext, List<ShequnNewsCommentBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shequ_news_aduit_comment_wait, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only returns this adapter's own ViewHolder.
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Captured as final so that each button listener acts on this comment object itself rather
        // than on whatever later sits at this index.
        final ShequnNewsCommentBean bean = data.get(position);

        viewHolder.sdv.setImageURI(bean.getAvatar());
        viewHolder.tv_content.setText(bean.getComment());
        viewHolder.tv_date.setText(TimeUtils.stampToDateM(bean.getCtime()));

        // A null or empty flag hides the tag view. Otherwise the flag is shown with one space of
        // padding on each side.
        if (!TextUtils.isEmpty(bean.getFlag())) {
            viewHolder.tv_type.setVisibility(View.VISIBLE);
            viewHolder.tv_type.setText(" " + bean.getFlag() + " ");
        } else {
            // Hiding explicitly matters because a recycled holder may still show the tag from the
            // row it displayed before.
            viewHolder.tv_type.setVisibility(View.GONE);
        }

        viewHolder.tv_name.setText(bean.getUser_nicename());

        //audit_type:0待审核，1:通过，2不通过
        viewHolder.bt_pass.setOnClickListener(view ->
                HttpUtils.getInstance().getShequnApiServer().auditNewsAndComment(bean.getId(), "comment", 1, 0).http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean httpBean) {
                        // Removes this row's comment by reference, so earlier removals cannot
                        // shift it. The full notifyDataSetChanged rebinds every row, so rows after
                        // the removed one get listeners holding their new index.
                        data.remove(bean);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {
                        T.show(mContext, httpBean.getMsg());
                    }
                }));


        // Reject sends audit type 2 for the comment with the last argument 0. On success the row
        // is removed the same way as for pass. On failure the server message is shown as a toast
        // and the list stays unchanged.
        viewHolder.bt_unpass.setOnClickListener(view ->
                HttpUtils.getInstance().getShequnApiServer().auditNewsAndComment(bean.getId(), "comment", 2, 0).http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean httpBean) {
                        data.remove(bean);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {
                        T.show(mContext, httpBean.getMsg());
                    }
                }));

        // Deletion first asks for confirmation and calls the API only when the dialog reports
        // which == 2. It then sends audit type 0 with the last argument 1.
        viewHolder.bt_delete.setOnClickListener(view -> {
            DigUtils.createDefaultOkNo(mContext, "确定删除?", (which, text) -> {
                if (which == 2) {
                    HttpUtils.getInstance().getShequnApiServer().auditNewsAndComment(bean.getId(), "comment", 0, 1).http(new OnHttpListener() {
                        @Override
                        public void onSuccess(HttpBean httpBean) {
                            data.remove(bean);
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

        //取消或者设置热心会员
        if (data.get(position).getMedal() != null) {
            // With a medal, the medal icon is shown and the avatar prompt's second option revokes
            // the badge (event code 3). Without one, the icon is hidden and the second option sets
            // it (event code 2). In both branches the first option, blocking the user, posts code
            // 1.
            viewHolder.sdv_medal.setVisibility(View.VISIBLE);
            viewHolder.sdv_medal.setImageURI(data.get(position).getMedal().getPic());
            viewHolder.sdv.setOnClickListener(view -> {
                DigUtils.createDefaultPromp(mContext, "拉黑此用户", "取消热心会员", "取消", new DigUtils.OnDialogListener() {
                    @Override
                    public void onSuccess(int which, String text) {
                        // which is the chosen dialog option: 1 for the first and 2 for the second.
                        // Any other value posts nothing.
                        if (which == 1) {
                            EventBus.getDefault().post(new ShequnUserEvent(1, bean.getUid(), which, bean.getGroup_id()));
                        } else if (which == 2) {
                            EventBus.getDefault().post(new ShequnUserEvent(3, bean.getUid(), which, bean.getGroup_id()));
                        }
                    }
                });
            });
        } else {
            viewHolder.sdv_medal.setVisibility(View.GONE);
            viewHolder.sdv.setOnClickListener(view -> {
                DigUtils.createDefaultPromp(mContext, "拉黑此用户", "设置热心会员", "取消", new DigUtils.OnDialogListener() {
                    @Override
                    public void onSuccess(int which, String text) {
                        if (which == 1) {
                            EventBus.getDefault().post(new ShequnUserEvent(1, bean.getUid(), which, bean.getGroup_id()));
                        } else if (which == 2) {
                            EventBus.getDefault().post(new ShequnUserEvent(2, bean.getUid(), which, bean.getGroup_id()));
                        }
                    }
                });
            });
        }


        viewHolder.ll_item.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ShequnNewsDetialActivity.class);
            // The detail screen is opened with the comment's post id, not the comment id.
            intent.putExtra("resource_id", data.get(position).getPost_id());
            mContext.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the row's views once per inflated item so that binding does not repeat
     * findViewById.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView sdv;
        TextView tv_name;
        TextView tv_type;
        TextView tv_content;
        TextView tv_date;
        Button bt_pass;
        Button bt_delete;
        Button bt_unpass;
        SimpleDraweeView sdv_medal;
        LinearLayout ll_item;


        public ViewHolder(@NonNull View view) {
            super(view);

            sdv = view.findViewById(R.id.sdv_item_shequ_comment_audit_avar);
            tv_name = view.findViewById(R.id.tv_item_shequ_comment_audit_name);
            tv_type = view.findViewById(R.id.tv_item_shequ_comment_audit_type);
            tv_content = view.findViewById(R.id.tv_item_shequ_comment_audit_content);
            tv_date = view.findViewById(R.id.tv_item_shequ_comment_audit_date);
            bt_pass = view.findViewById(R.id.bt_item_shequ_comment_audit_pass);
            bt_delete = view.findViewById(R.id.bt_item_shequ_comment_audit_delete);
            bt_unpass = view.findViewById(R.id.bt_item_shequ_comment_audit_unpass);
            sdv_medal = view.findViewById(R.id.sdv_item_shequ_comment_medal);
            ll_item = view.findViewById(R.id.ll_item_shequ_comment);
        }
    }
}
