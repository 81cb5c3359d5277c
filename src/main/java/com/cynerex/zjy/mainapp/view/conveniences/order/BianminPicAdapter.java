/*
 * A list adapter for picked image file paths. Each row shows the file as a Fresco image stretched
 * to fill, with a delete icon. Deleting removes the path from the shared list, passes the
 * shortened list to the commit popup through reFreshPicByString, then redraws the grid.
 */
package com.cynerex.zjy.mainapp.view.conveniences.order;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

import java.io.File;
import java.util.List;

public class BianminPicAdapter extends BaseAdapter {

    Context context;


    /**
     * This is the caller's own list reference, so removals made here also change it for the
     * caller.
     */
    List<String> data;

    BianminCommitPopWindow popWindow;

    public BianminPicAdapter(Context context, List<String> list,BianminCommitPopWindow popWindow){
        this.context = context;
        this.popWindow = popWindow;
        this.data = list;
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
        // The recycled view is ignored, and a fresh row is inflated on every call.
        View v = View.inflate(context, R.layout.item_bianmin_pic,null);

        SimpleDraweeView sdv = (SimpleDraweeView)v.findViewById(R.id.sdv_item_bianmin_pic_add);

        sdv.setScaleType(ImageView.ScaleType.FIT_XY);

        ImageView iv = (ImageView)v.findViewById(R.id.iv_item_delete);
        // Each entry is treated as a local file path.
        sdv.setImageURI(Uri.fromFile((new File(data.get(i)))));

        sdv.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);



        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // i is the position captured when this row was built; because notifyDataSetChanged
                // rebuilds the rows, later positions stay correct. Deleting index 1 of [a, b, c]
                // leaves [a, c].
                data.remove(i);
                // With no popup, only the adapter itself refreshes.
                if (popWindow != null)
                    popWindow.reFreshPicByString(data);
                notifyDataSetChanged();
            }
        });


        return v;
    }
}
