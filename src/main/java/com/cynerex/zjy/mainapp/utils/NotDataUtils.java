/*
 * Shows or hides a placeholder view with id not_data_box, found under a root view or an Activity.
 * The placeholder is hidden at construction. updateNotData shows it for a null or empty list and
 * hides it otherwise. If the root is null or contains no such view, every call does nothing.
 */
package com.cynerex.zjy.mainapp.utils;

import android.app.Activity;
import android.view.View;

import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.zjy.R;

import java.util.List;

public class NotDataUtils {
    private View notDataBox;

    public NotDataUtils(View fragRoot){
        if(fragRoot!=null)
            notDataBox = fragRoot.findViewById(R.id.not_data_box);
        hide();
    }

    public NotDataUtils(Activity fragRoot){
        if(fragRoot!=null)
            notDataBox = fragRoot.findViewById(R.id.not_data_box);
        hide();
    }

    /**
     * 显示
     */
    public void show(){
        if(notDataBox!=null)
            notDataBox.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏
     */
    public void hide(){
        if(notDataBox!=null)
            notDataBox.setVisibility(View.GONE);
    }

    /**
     *  判断
     */
    public void updateNotData(List list){
        if(list==null){
            show();
            return;
        }
        // A list of size 0 is logged before the placeholder is shown.
        if(list.size()<=0) {
            L.i("size==>"+list.size()+"   "+(list.size()<=0));
            show();
        }
        else
            hide();

    }



}
