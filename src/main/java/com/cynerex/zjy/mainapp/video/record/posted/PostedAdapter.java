/*
 * Binds HomeVideoBean items to rows showing title, formatted add time, cover image, comment count
 * and view count. Tapping the cover opens the item through JumpUtils. Tapping the delete icon asks
 * for confirmation, and a confirmed answer sends a delete request for that item's id. On success
 * the item is removed from the list and the rows are refreshed. PostedFragment passes its own
 * showData list, so removals here change that list and later appends there show here.
 */
package com.cynerex.zjy.mainapp.video.record.posted;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.utils.TimeUtils;
import com.cynerex.zjy.mainapp.utils.JumpUtils;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;

import java.util.List;

public class PostedAdapter extends RecyclerView.Adapter {
  Context context;
  List<HomeVideoBean> data;

  public PostedAdapter(Context context, List<HomeVideoBean> data) {
    this.context = context;
    this.data = data;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflated with attachToRoot set to false so that the RecyclerView attaches the row itself.
    View view = LayoutInflater.from(context).inflate(R.layout.item_posted, parent, false);
    return new PostingHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    PostingHolder postingHolder = (PostingHolder) holder;
    postingHolder.tv_title.setText(data.get(position).getTitle());
    postingHolder.tv_date.setText(TimeUtils.stampToDate(data.get(position).getAddtime()));
    postingHolder.iv.setImageURI(data.get(position).getCover());
    // Appending an empty string turns the number into text; passing the int directly would be read
    // as a string resource id.
    postingHolder.tv_comment_num.setText(data.get(position).getComment_count() + "");
    postingHolder.tv_see_num.setText(data.get(position).getView_count() + "");
    postingHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        final HomeVideoBean item = data.get(position);
        // choice 2 means the user confirmed the deletion
        DigUtils.createDefaultOkNo(context, "确定删除此视频吗?", (choice, other) -> {
          if (choice == 2) {
            // The item is taken when the delete icon is tapped, and the request deletes that item's id.
            HttpUtils.getInstance()
              .getVideoApiServer()
              .deleteVideo(item.getId())
              .http(new OnHttpListener() {
                @Override
                public void onSuccess(HttpBean bean) {
                  T.show(context, context.getString(R.string.toast_delete_success));
                  // Removing by object, not by position, takes out the tapped item even if the
                  // list has shifted since the dialog opened.
                  data.remove(item);
                  // A full refresh rebinds every row, which also re-creates each row's click
                  // listeners with the current positions.
                  notifyDataSetChanged();
                }

                @Override
                public void onFailure(HttpBean bean) {
                  T.show(context, context.getString(R.string.toast_delete_fail));
                }
              });
          }
        });
      }
    });
    postingHolder.iv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        JumpUtils.jump(data.get(position),context);
      }
    });
  }

  @Override
  public int getItemCount() {
    return data.size();
  }

  /**
   * Looks up the six row views once per row, so binding does not search the layout again.
   */
  private class PostingHolder extends RecyclerView.ViewHolder {
    TextView tv_title;
    TextView tv_date;
    SimpleDraweeView iv;
    TextView tv_comment_num;
    TextView tv_see_num;
    ImageView iv_delete;

    public PostingHolder(View itemView) {
      super(itemView);
      tv_title = itemView.findViewById(R.id.tv_item_posted_title);
      tv_date = itemView.findViewById(R.id.tv_item_posted_date);
      iv = itemView.findViewById(R.id.sdv_item_posted);
      tv_comment_num = itemView.findViewById(R.id.tv_item_posted_comment_num);
      tv_see_num = itemView.findViewById(R.id.tv_item_posted_see_num);
      iv_delete = itemView.findViewById(R.id.iv_delete);
    }
  }
}
