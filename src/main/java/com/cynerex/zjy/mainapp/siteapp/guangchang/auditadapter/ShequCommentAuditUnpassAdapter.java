/*
 * Shows comments in a RecyclerView, each row offering actions on that comment. onCreateViewHolder
 * inflates the unpass-list row layout, and onBindViewHolder fills it from the
 * ShequnNewsCommentBean at the position and sets its click handlers. The pass button and the
 * confirmed delete call auditNewsAndComment for the comment id. On success they remove the bean
 * from the shared list and redraw everything; on failure they show the server message. The avatar
 * opens a three-choice dialog whose choice becomes a ShequnUserEvent on the default EventBus, and
 * the row itself opens ShequnNewsDetialActivity for the comment's post.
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

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.utils.TimeUtils;
import com.cynerex.zjy.mainapp.siteapp.bean.ShequnNewsCommentBean;
import com.cynerex.zjy.mainapp.siteapp.guangchang.ShequnNewsDetialActivity;
import com.cynerex.zjy.mainapp.siteapp.guangchang.ShequnUserEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ShequCommentAuditUnpassAdapter extends RecyclerView.Adapter{
     /**
      * Context for inflating rows, showing dialogs and toasts, and launching the detail activity.
      */
     Context mContext;
      /**
       * The list is stored as given, so the caller sees the removals made after successful
       * requests, and the item count always tracks its current size.
       */
      List<ShequnNewsCommentBean> data;
    public ShequCommentAuditUnpassAdapter(Context mContext, List<ShequnNewsCommentBean> data)
    {
        this.mContext=mContext;
        this.data=data;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Passing parent with attachToRoot false gives the row its layout params but leaves
        // attaching to RecyclerView.
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_shequ_news_aduit_comment_unpass,parent,false);
        return new ViewHolder(view);
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        // onCreateViewHolder only ever creates this adapter's ViewHolder, which is why this cast
        // holds.
        final ViewHolder viewHolder = (ViewHolder) holder;

        // Handlers capture this bean object, so a later click acts on this comment even after
        // other rows are removed.
        final ShequnNewsCommentBean bean=data.get(position);
        viewHolder.sdv.setImageURI(bean.getAvatar());
        viewHolder.tv_content.setText(bean.getComment());
        viewHolder.tv_date.setText(TimeUtils.stampToDateM(bean.getCtime()));
        // A recycled row may still show an old tag, so it is hidden whenever the flag is null or
        // empty.
        if(!TextUtils.isEmpty(bean.getFlag()))
        {
            viewHolder.tv_type.setVisibility(View.VISIBLE);
            // The flag is padded with one space on each side.
            viewHolder.tv_type.setText(" "+bean.getFlag()+" ");
        }
        else
            viewHolder.tv_type.setVisibility(View.GONE);
        viewHolder.tv_name.setText(bean.getUser_nicename());
        // Pass sends the comment id, type "comment" and the values 1 and 0 straight away, without
        // a confirmation dialog.
        viewHolder.bt_pass.setOnClickListener(v->HttpUtils.getInstance().getShequnApiServer().auditNewsAndComment(bean.getId(),
                "comment",1,0).http(new OnHttpListener(){
            @Override
            public void onSuccess(HttpBean data)
            {

                // Removing the bean object, not an index, drops the right comment even if the list
                // shifted; notifyDataSetChanged then rebinds all rows to their new positions.
                ShequCommentAuditUnpassAdapter.this.data.remove(bean);
                notifyDataSetChanged();
            }

            @Override
            public void onFailure(HttpBean data) {
                // The message shown comes from the failed response.
                com.cynerex.jyrmtlibrary.utils.T.show(mContext,data.getMsg());
            }
        }));
        viewHolder.bt_delete.setOnClickListener(v->{
            // The delete request is sent only when the confirmation dialog reports 2; other
            // results do nothing.
            DigUtils.createDefaultOkNo(mContext, "确定删除?", (i, des) -> {
                    if(i == 2)
                    {
                        // Same request as pass, but with 0 and 1 as the last two values.
                        HttpUtils.getInstance().getShequnApiServer().auditNewsAndComment(bean.getId(),
                                "comment",0,1).http(new OnHttpListener(){
                            @Override
                            public void onSuccess(HttpBean data)
                            {

                                ShequCommentAuditUnpassAdapter.this.data.remove(bean);
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onFailure(HttpBean data) {
                                com.cynerex.jyrmtlibrary.utils.T.show(mContext,data.getMsg());
                            }
                        });
                    }
            });
        });
        // A non-null medal shows the medal picture and changes which event the avatar dialog's
        // second option posts.
        if(data.get(position).getMedal()!=null)
        {
            viewHolder.sdv_medal.setVisibility(View.VISIBLE);

            viewHolder.sdv_medal.setImageURI(data.get(position).getMedal().getPic());
            // Choice 1 posts event type 1 and choice 2 posts type 3, each carrying the commenter
            // uid, the choice and the group id; other results post nothing.
            viewHolder.sdv.setOnClickListener(v->DigUtils.createDefaultPromp(mContext, "拉黑此用户", "取消热心会员", "取消", new DigUtils.OnDialogListener() {
                @Override
                public void onSuccess(int i, String des)
                {
                    if(i == 1)
                    {
                        EventBus.getDefault().post(new ShequnUserEvent(1,bean.getUid(),i,bean.getGroup_id()));

                    }
                    else if(i == 2)
                    {
                        EventBus.getDefault().post(new ShequnUserEvent(3,bean.getUid(),i,bean.getGroup_id()));

                    }

                }
            }));
        }
        else
        {
            viewHolder.sdv_medal.setVisibility(View.GONE);
            // Without a medal, choice 2 posts type 2 rather than 3, and choice 1 still posts type
            // 1.
            viewHolder.sdv.setOnClickListener(v->DigUtils.createDefaultPromp(mContext, "拉黑此用户", "设置热心会员", "取消", new DigUtils.OnDialogListener() {
                @Override
                public void onSuccess(int i, String des)
                {
                    if(i == 1)
                    {
                        EventBus.getDefault().post(new ShequnUserEvent(1,bean.getUid(),i,bean.getGroup_id()));

                    }
                    else if(i == 2)
                    {
                        EventBus.getDefault().post(new ShequnUserEvent(2,bean.getUid(),i,bean.getGroup_id()));

                    }

                }
            }));
        }
        viewHolder.ll_item.setOnClickListener(v->{
            Intent intent=new Intent(mContext, ShequnNewsDetialActivity.class);
            // The post id is handed to the detail screen under the key resource_id.
            intent.putExtra("resource_id",data.get(position).getPost_id());
            mContext.startActivity(intent);
        });


    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Caches the row's views once per inflated row, so binding does no layout lookups.
     */
    private class ViewHolder extends RecyclerView.ViewHolder
    {
        SimpleDraweeView  sdv;
        TextView tv_name;
        TextView tv_type;
        TextView tv_content;
        TextView tv_date;
        Button bt_pass;
        Button bt_delete;
        SimpleDraweeView sdv_medal;
        LinearLayout ll_item;
        public ViewHolder(View view)
        {
            super(view);
            sdv= (SimpleDraweeView) view.findViewById(R.id.sdv_item_shequ_comment_audit_avar);
            tv_name= (TextView) view.findViewById(R.id.tv_item_shequ_comment_audit_name);
            tv_type= (TextView) view.findViewById(R.id.tv_item_shequ_comment_audit_type);
            tv_content= (TextView) view.findViewById(R.id.tv_item_shequ_comment_audit_content);
            tv_date= (TextView) view.findViewById(R.id.tv_item_shequ_comment_audit_date);
            bt_pass= (Button) view.findViewById(R.id.bt_item_shequ_comment_audit_pass);
            bt_delete= (Button) view.findViewById(R.id.bt_item_shequ_comment_audit_delete);
            sdv_medal= (SimpleDraweeView) view.findViewById(R.id.sdv_item_shequ_comment_medal);
            ll_item= (LinearLayout) view.findViewById(R.id.ll_item_shequ_comment);


        }
    }


}
