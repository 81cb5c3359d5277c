/*
 * Supplies ViewPager pages built from a list of HomeVideoBean items, one page per item, each
 * showing the item's title as clickable text that hands the item to JumpUtils.jump.
 */
package com.cynerex.zjy.mainapp.video.firstpage.weight;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.JumpUtils;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;

import java.util.List;

public class VeritalAdapter extends PagerAdapter {

    Context context;
    List<HomeVideoBean> data;

    public VeritalAdapter(Context context,List<HomeVideoBean> data){
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key returned by instantiateItem is the inflated view itself, so an identity
        // comparison is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // A fresh layout is inflated for every page, and position is captured by the click
        // listener so each page opens its own item.
        View view = View.inflate(context, R.layout.layout_live_notice_item,null);
        TextView tv_notice = view.findViewById(R.id.notice_content1);
        tv_notice.setText(data.get(position).getTitle());
        tv_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.jump(data.get(position),context);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Undoes the addView in instantiateItem; without it, removed pages would pile up in the
        // container.
        container.removeView((View) object);
    }
}
