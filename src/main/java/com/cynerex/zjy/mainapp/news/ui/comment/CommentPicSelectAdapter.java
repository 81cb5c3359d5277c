/*
 * Grid adapter that shows picked images by local file path, each with a delete button. A delete
 * removes the path from the list shared with NewsCommentActivity, hands the list back through
 * reFreshPic and redraws the grid.
 */
package com.cynerex.zjy.mainapp.news.ui.comment;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cynerex.zjy.R;

import java.io.File;
import java.util.List;

public class CommentPicSelectAdapter extends BaseAdapter {
    /**
     * Typed as NewsCommentActivity, not Context, because deletes call its reFreshPic.
     */
    NewsCommentActivity mContext;
    List<String> data;

    public CommentPicSelectAdapter(NewsCommentActivity mContext, List<String> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        view = View.inflate(mContext, R.layout.item_pic_select, null);
        ImageView ivPic = (ImageView) view.findViewById(R.id.iv_item_pic_select);
        ImageView ivDelete = (ImageView) view.findViewById(R.id.iv_item_pic_delete);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes by the index bound when this cell was built. After notifyDataSetChanged
                // the cells are rebuilt with fresh indexes.
                data.remove(i);
                mContext.reFreshPic(data);
                notifyDataSetChanged();
            }
        });
        // Each path is loaded as a file Uri, so entries must be readable local file paths.
        ivPic.setImageURI(Uri.fromFile(new File(data.get(i))));
        return view;
    }
}
