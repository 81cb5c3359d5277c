/*
 * Lists comments in a RecyclerView and gives each row actions on its comment. onCreateViewHolder
 * inflates the pass-list row layout, and onBindViewHolder fills the row from the
 * ShequnNewsCommentBean at that position and wires its buttons. The unpass button and the
 * confirmed delete both call auditNewsAndComment with the comment id. On success the bean is
 * removed from the shared list and the whole list is redrawn; on failure the server message is
 * shown. Tapping the avatar opens a three-choice dialog whose choice is posted as a
 * ShequnUserEvent on the default EventBus, and tapping the row opens ShequnNewsDetialActivity for
 * the comment's post.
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

public class ShequCommentAuditPassAdapter extends RecyclerView.Adapter{
     /**
      * Context used to inflate rows, show dialogs and toasts, and start the detail activity.
      */
     Context mContext;
      /**
       * The caller's list is kept as passed, so removals made after a successful request show in
       * the caller's list too, and getItemCount follows its size.
       */
      List<ShequnNewsCommentBean> data;
    public ShequCommentAuditPassAdapter(Context mContext, List<ShequnNewsCommentBean> data)
    {
        this.mContext=mContext;
        this.data=data;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false so that RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_shequ_news_aduit_comment_pass,parent,false);
        return new ViewHolder(view);
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {

        // The cast holds because onCreateViewHolder returns only this adapter's ViewHolder,
        // whatever the view type.
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The click handlers below capture this bean, so each request and removal targets this
        // comment object rather than whatever sits at this position later.
        final ShequnNewsCommentBean bean=data.get(position);
        viewHolder.sdv.setImageURI(bean.getAvatar());
        viewHolder.tv_content.setText(bean.getComment());
        viewHolder.tv_date.setText(TimeUtils.stampToDateM(bean.getCtime()));
        // Rows are recycled, so the tag is hidden when the flag is null or empty; otherwise a
        // previous row's tag would stay visible.
        if(!TextUtils.isEmpty(bean.getFlag()))
        {
            viewHolder.tv_type.setVisibility(View.VISIBLE);
            // Spaces pad the flag on both sides inside the tag.
            viewHolder.tv_type.setText(" "+bean.getFlag()+" ");
        }
        else
            viewHolder.tv_type.setVisibility(View.GONE);
        viewHolder.tv_name.setText(bean.getUser_nicename());
        // Sends the comment id with type "comment" and the values 2 and 0, with no confirmation
        // step.
        viewHolder.bt_unpass.setOnClickListener(v->HttpUtils.getInstance().getShequnApiServer().auditNewsAndComment(bean.getId(),
                "comment",2,0).http(new OnHttpListener(){
            @Override
            public void onSuccess(HttpBean data)
            {

                // Removing by object rather than by index takes out the right comment even if the
                // list has shifted since binding; the full redraw then rebinds every row at its
                // new position.
                ShequCommentAuditPassAdapter.this.data.remove(bean);
                notifyDataSetChanged();
            }

            @Override
            public void onFailure(HttpBean data) {
                // The toast text is the message carried in the failed response.
                com.cynerex.jyrmtlibrary.utils.T.show(mContext,data.getMsg());
            }
        }));
        viewHolder.bt_delete.setOnClickListener(v->{
            // Delete asks for confirmation first, and the request goes out only when the dialog
            // reports 2; any other result does nothing.
            DigUtils.createDefaultOkNo(mContext, "确定删除?", (i, des) -> {
                    if(i == 2)
                    {
                        // Same call as the unpass button, but with 0 and 1 as the last two values.
                        HttpUtils.getInstance().getShequnApiServer().auditNewsAndComment(bean.getId(),
                                "comment",0,1).http(new OnHttpListener(){
                            @Override
                            public void onSuccess(HttpBean data)
                            {

                                ShequCommentAuditPassAdapter.this.data.remove(bean);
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
        // Whether the commenter has a medal decides both the medal icon and which second option
        // the avatar dialog offers.
        if(data.get(position).getMedal()!=null)
        {
            viewHolder.sdv_medal.setVisibility(View.VISIBLE);
            viewHolder.sdv_medal.setImageURI(data.get(position).getMedal().getPic());
            // The first option posts event type 1 and, with a medal, the second option posts type
            // 3. The dialog result i, the commenter uid and the group id go into the event as
            // well. Any other result posts nothing.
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
            // Without a medal, the second option posts type 2 instead of 3, and the first option
            // still posts type 1.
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
            // The detail screen receives the comment's post id under the key resource_id.
            intent.putExtra("resource_id",data.get(position).getPost_id());
            mContext.startActivity(intent);
        });


    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Holds a row's views, looked up once when the row is inflated so that each bind does not
     * search the layout again.
     */
    private class ViewHolder extends RecyclerView.ViewHolder
    {
        SimpleDraweeView  sdv;
        TextView tv_name;
        TextView tv_type;
        TextView tv_content;
        TextView tv_date;
        Button bt_unpass;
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
            bt_unpass= (Button) view.findViewById(R.id.bt_item_shequ_comment_audit_unpass);
            bt_delete= (Button) view.findViewById(R.id.bt_item_shequ_comment_audit_delete);
            sdv_medal= (SimpleDraweeView) view.findViewById(R.id.sdv_item_shequ_comment_medal);
            ll_item= (LinearLayout) view.findViewById(R.id.ll_item_shequ_comment);


        }
    }


}
