/*
 * Shows posts awaiting review from a caller-supplied list and lets a moderator pass, reject or
 * delete each one through auditNewsAndComment. While a request is in flight, negative drag on the
 * RefreshRelativeLayout is turned off. Both the success and failure callbacks turn it back on, so
 * it is not left disabled after a request. On success the post is removed from the caller's list
 * and the whole list is rebound. Tapping the avatar posts a ShequnUserEvent to the default
 * EventBus, and tapping the row opens the detail screen for that post.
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
import com.mbg.library.RefreshRelativeLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ShequNewsAuditwaitAdapter extends RecyclerView.Adapter {
    Context mContext;
    /**
     * The same list object the caller passed in; the button callbacks remove entries from it
     * directly, so the caller's list changes too.
     */
    List<ShequnNewsBean> data;
    /**
     * The refresh layout whose negative drag is turned off for the length of each audit request.
     */
    RefreshRelativeLayout rrl;

    public ShequNewsAuditwaitAdapter(Context context, List<ShequnNewsBean> data, RefreshRelativeLayout rrl) {
        this.mContext = context;
        this.data = data;
        this.rrl = rrl;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the parent's layout params but not attached, because RecyclerView
        // attaches them itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shequn_news_audit_wait, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final ShequnNewsBean bean = data.get(position);
        viewHolder.tv_title.setText(bean.getTitle());
        viewHolder.tv_name.setText(bean.getUser_nicename());
        // One space is added on each side of the group name, so "abc" displays as " abc ".
        viewHolder.tv_des.setText(" " + bean.getGname() + " ");
        viewHolder.sdv.setImageURI(bean.getAvatar());
        viewHolder.tv_detail.setText(bean.getContent());
        // Pictures are shown only for a non-null, non-empty file_list; otherwise the grid is
        // hidden, so a recycled row cannot keep the previous post's images.
        if (bean.getFile_list() != null && bean.getFile_list().size() > 0) {
            viewHolder.gv.setVisibility(View.VISIBLE);
            List<ShequnPicBean> pics = bean.getFile_list();
            ShequnPicShowAdapter adapter = new ShequnPicShowAdapter(mContext, pics);
            adapter.getImagePaths(pics);
            viewHolder.gv.setAdapter(adapter);
        } else {
            viewHolder.gv.setVisibility(View.GONE);
        }
        viewHolder.bt_pass.setOnClickListener((v) -> {
            // Drag is turned off before the request starts; each callback below must turn it back
            // on, or it stays off after this click.
            rrl.setNegativeDragEnable(false);
            //点击审核通过
            HttpUtils.getInstance().getShequnApiServer().auditNewsAndComment(bean.getId(), "post", 1, 0).http(new OnHttpListener() {
                @Override
                public void onSuccess(HttpBean result) {
                    // The bean captured at bind time is removed by object, so the correct post is
                    // dropped even if its position has since shifted.
                    data.remove(bean);
                    rrl.setNegativeDragEnable(true);
                    notifyDataSetChanged();
                }

                @Override
                public void onFailure(HttpBean result) {
                    // On failure only drag is restored and the server message is shown; the post
                    // stays in the list.
                    rrl.setNegativeDragEnable(true);
                    T.show(mContext, result.getMsg());
                }
            });
        });

        viewHolder.bt_unpass.setOnClickListener((v) -> {
            rrl.setNegativeDragEnable(false);
            // Reject sends values 2 and 0; it follows the same order of steps as pass: disable
            // drag, request, then re-enable drag in either callback.
            HttpUtils.getInstance().getShequnApiServer().auditNewsAndComment(bean.getId(), "post", 2, 0).http(new OnHttpListener() {
                @Override
                public void onSuccess(HttpBean result) {
                    data.remove(bean);
                    rrl.setNegativeDragEnable(true);
                    notifyDataSetChanged();
                }

                @Override
                public void onFailure(HttpBean result) {
                    rrl.setNegativeDragEnable(true);
                    T.show(mContext, result.getMsg());

                }
            });
        });
        viewHolder.bt_delete.setOnClickListener((v) -> {
            DigUtils.createDefaultOkNo(mContext, "确定删除?", (index, s) -> {
                // Only dialog index 2 starts the delete; drag is turned off inside this branch, so
                // dismissing the dialog leaves drag as it was.
                if (index == 2) {
                    rrl.setNegativeDragEnable(false);
                    // Delete here sends 1 and 1, while the unpassed-list adapter sends 0 and 1 for
                    // its delete.
                    HttpUtils.getInstance().getShequnApiServer().auditNewsAndComment(bean.getId(), "post", 1, 1).http(new OnHttpListener() {
                        @Override
                        public void onSuccess(HttpBean result) {
                            data.remove(bean);
                            rrl.setNegativeDragEnable(true);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(HttpBean result) {
                            rrl.setNegativeDragEnable(true);
                            T.show(mContext, result.getMsg());

                        }
                    });
                }
            });
        });
        // With a medal, the second dialog option posts event code 3; without one, it posts code 2.
        // The first option posts code 1 either way, along with the user id, the dialog index and
        // the group id.
        if (bean.getMedal() != null) {
            viewHolder.sdv_medel.setVisibility(View.VISIBLE);
            viewHolder.sdv_medel.setImageURI(bean.getMedal().getPic());
            // The avatar listener is replaced on every bind, so a recycled holder acts on the
            // current post's user.
            viewHolder.sdv.setOnClickListener((v)->{
                DigUtils.createDefaultPromp(mContext, "拉黑此用户", "取消热心会员", "取消", new DigUtils.OnDialogListener() {
                    @Override
                    public void onSuccess(int index, String str) {
                        if (index == 1) {
                            EventBus.getDefault().post(new ShequnUserEvent(1, bean.getUid(), index, bean.getGroup_id()));
                        } else if (index == 2) {
                            EventBus.getDefault().post(new ShequnUserEvent(3, bean.getUid(), index, bean.getGroup_id()));
                        }
                    }
                });
            });
        } else {
            viewHolder.sdv_medel.setVisibility(View.GONE);
            viewHolder.sdv.setOnClickListener((v)->{
                DigUtils.createDefaultPromp(mContext, "拉黑此用户", "设置热心会员", "取消", new DigUtils.OnDialogListener() {
                    @Override
                    public void onSuccess(int index, String str) {
                        if (index == 1) {
                            EventBus.getDefault().post(new ShequnUserEvent(1, bean.getUid(), index, bean.getGroup_id()));
                        } else if (index == 2) {
                            EventBus.getDefault().post(new ShequnUserEvent(2, bean.getUid(), index, bean.getGroup_id()));
                        }
                    }
                });
            });
        }
        viewHolder.ll_item.setOnClickListener((v) -> {
            Intent intent = new Intent(mContext, ShequnNewsDetialActivity.class);
            // The post id goes to the detail screen as the "resource_id" extra.
            intent.putExtra("resource_id", bean.getId());
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // The count is read from the shared list each time, so it reflects removals made by the
        // audit callbacks.
        return data.size();
    }

    /**
     * Holds child views found once per inflated row; it also holds the reject button, which the
     * unpassed-list row does not have.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_name;
        TextView tv_des;
        TextView tv_detail;
        GridView gv;
        SimpleDraweeView sdv;
        Button bt_pass;
        Button bt_unpass;
        Button bt_delete;
        SimpleDraweeView sdv_medel;
        LinearLayout ll_item;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_item_shequ_news_audit_title);
            tv_name = (TextView) itemView.findViewById(R.id.tv_item_shequ_news_audit_name);
            tv_des = (TextView) itemView.findViewById(R.id.tv_item_shequ_news_audit_des);
            tv_detail = (TextView) itemView.findViewById(R.id.tv_item_shequ_news_audit_detail);
            gv = (GridView) itemView.findViewById(R.id.gv_item_shequ_news_audit_pic);
            sdv = (SimpleDraweeView) itemView.findViewById(R.id.sdv_item_shequ_news_audit_avar);
            bt_pass = (Button) itemView.findViewById(R.id.bt_item_shequ_news_audit_pass);
            bt_unpass = (Button) itemView.findViewById(R.id.bt_item_shequ_news_audit_unpass);
            bt_delete = (Button) itemView.findViewById(R.id.bt_item_shequ_news_audit_delete);
            sdv_medel = (SimpleDraweeView) itemView.findViewById(R.id.sdv_item_shequ_news_medal);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item_shequn_news);
        }
    }
}
