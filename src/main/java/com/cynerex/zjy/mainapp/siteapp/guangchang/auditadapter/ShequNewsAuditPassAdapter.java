/*
 * Lists community posts that have already been reviewed and lets a moderator reject or delete each
 * one through the community API. Each row shows the title, author, group name and text, plus a
 * grid of pictures when the post has files. Successful API calls remove the bean from the list
 * shared with the caller and refresh the whole adapter. Tapping the avatar posts a ShequnUserEvent
 * on the default EventBus, and tapping the row opens the detail activity for this post.
 */
package com.cynerex.zjy.mainapp.siteapp.guangchang.auditadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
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
import com.cynerex.zjy.mainapp.siteapp.bean.ShequnNewsBean;
import com.cynerex.zjy.mainapp.siteapp.bean.ShequnPicBean;
import com.cynerex.zjy.mainapp.siteapp.guangchang.ShequnNewsDetialActivity;
import com.cynerex.zjy.mainapp.siteapp.guangchang.ShequnPicShowAdapter;
import com.cynerex.zjy.mainapp.siteapp.guangchang.ShequnUserEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 热点消息审核已审核
 */
public class ShequNewsAuditPassAdapter extends RecyclerView.Adapter {

    /**
     * Context used to inflate rows, build the picture adapter, show dialogs and toasts, and start
     * activities.
     */
    Context mContext;
    /**
     * List owned together with the caller. Reject and delete remove entries from it directly, and
     * its size is the item count.
     */
    List<ShequnNewsBean> data;

    public ShequNewsAuditPassAdapter(Context mContext, List<ShequnNewsBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shequn_news_audit_pass, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        // Kept final so the listeners below act on this exact post even after earlier rows are
        // removed.
        final ShequnNewsBean bean = data.get(position);

        viewHolder.tv_title.setText(bean.getTitle());
        viewHolder.tv_name.setText(bean.getUser_nicename());
        // The group name is shown with one space of padding on each side.
        viewHolder.tv_des.setText(" " + bean.getGname() + " ");
        viewHolder.sdv.setImageURI(bean.getAvatar());
        viewHolder.tv_detail.setText(bean.getContent());

        // A null or empty file list hides the grid. Otherwise a new ShequnPicShowAdapter is built
        // on every bind, so a recycled row shows this post's images and not the previous one's.
        if (bean.getFile_list() != null && bean.getFile_list().size() > 0) {
            viewHolder.gv.setVisibility(View.VISIBLE);
            List<ShequnPicBean> file_list = bean.getFile_list();
            ShequnPicShowAdapter adapter = new ShequnPicShowAdapter(mContext, file_list);
            adapter.getImagePaths(file_list);
            viewHolder.gv.setAdapter(adapter);
        } else {
            viewHolder.gv.setVisibility(View.GONE);
        }

        // Rows in this list have only reject and delete. Reject sends audit type 2 for resource
        // kind "post" with the last argument 0. On failure the server message is shown as a toast
        // and the row stays.
        viewHolder.bt_unpass.setOnClickListener(view ->
                HttpUtils.getInstance().getShequnApiServer().auditNewsAndComment(bean.getId(), "post", 2, 0).http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean httpBean) {
                        // Removes this row's post wherever it now sits. notifyDataSetChanged
                        // rebinds every remaining row so their listeners get the shifted indexes.
                        data.remove(bean);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {
                        T.show(mContext, httpBean.getMsg());
                    }
                }));

        // The delete request is sent only after the confirmation dialog reports which == 2. It
        // uses audit type 0 with the last argument 1.
        viewHolder.bt_delete.setOnClickListener(view -> {
            DigUtils.createDefaultOkNo(mContext, "确定删除?", (which, text) -> {
                if (which == 2) {
                    HttpUtils.getInstance().getShequnApiServer().auditNewsAndComment(bean.getId(), "post", 0, 1).http(new OnHttpListener() {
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
        if (bean.getMedal() != null) {
            // When the author has a medal, the medal image is shown and the avatar prompt's second
            // option revokes membership.
            viewHolder.sdv_medel.setVisibility(View.VISIBLE);
            viewHolder.sdv_medel.setImageURI(bean.getMedal().getPic());
            viewHolder.sdv.setOnClickListener(view -> {
                DigUtils.createDefaultPromp(mContext, "拉黑此用户", "取消热心会员", "取消", new DigUtils.OnDialogListener() {
                    @Override
                    public void onSuccess(int which, String text) {
                        if (which == 1) {
                            //0取消1拉黑2设置热心会员3取消热心会员
                            EventBus.getDefault().post(new ShequnUserEvent(1, bean.getUid(), which, bean.getGroup_id()));
                        } else if (which == 2) {
                            // Second option while a medal exists: event code 3.
                            EventBus.getDefault().post(new ShequnUserEvent(3, bean.getUid(), which, bean.getGroup_id()));
                        }
                    }
                });
            });


        } else {
            // Hidden explicitly so that a recycled row does not keep showing another author's
            // medal.
            viewHolder.sdv_medel.setVisibility(View.GONE);
            viewHolder.sdv.setOnClickListener(view -> {
                DigUtils.createDefaultPromp(mContext, "拉黑此用户", "设置热心会员", "取消", new DigUtils.OnDialogListener() {
                    @Override
                    public void onSuccess(int which, String text) {
                        if (which == 1) {
                            //0取消1拉黑2设置热心会员3取消热心会员
                            EventBus.getDefault().post(new ShequnUserEvent(1, bean.getUid(), which, bean.getGroup_id()));
                        } else if (which == 2) {
                            // Second option without a medal: event code 2, which grants
                            // membership. The group id travels with the event.
                            EventBus.getDefault().post(new ShequnUserEvent(2, bean.getUid(), which, bean.getGroup_id()));
                        }
                    }
                });
            });
        }

        // Unlike the comment list, the detail screen receives the post's own id.
        viewHolder.ll_item.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ShequnNewsDetialActivity.class);
            intent.putExtra("resource_id", bean.getId());
            mContext.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches each row's views once when it is inflated, so that binding reuses them.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;
        TextView tv_name;
        TextView tv_des;
        TextView tv_detail;
        GridView gv;
        SimpleDraweeView sdv;
        Button bt_unpass;
        Button bt_delete;
        SimpleDraweeView sdv_medel;
        LinearLayout ll_item;

        public ViewHolder(@NonNull View view) {
            super(view);

            tv_title = view.findViewById(R.id.tv_item_shequ_news_audit_title);
            tv_name = view.findViewById(R.id.tv_item_shequ_news_audit_name);
            tv_des = view.findViewById(R.id.tv_item_shequ_news_audit_des);
            tv_detail = view.findViewById(R.id.tv_item_shequ_news_audit_detail);
            gv = view.findViewById(R.id.gv_item_shequ_news_audit_pic);
            sdv = view.findViewById(R.id.sdv_item_shequ_news_audit_avar);
            bt_unpass = view.findViewById(R.id.bt_item_shequ_news_audit_unpass);
            bt_delete = view.findViewById(R.id.bt_item_shequ_news_audit_delete);
            sdv_medel = view.findViewById(R.id.sdv_item_shequ_news_medal);
            ll_item = view.findViewById(R.id.ll_item_shequn_news);

        }
    }
}
