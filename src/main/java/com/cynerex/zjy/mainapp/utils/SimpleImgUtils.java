/*
 * Shows an image from a URL in a Fresco view, center-cropped. A null URL leaves the view
 * unchanged.
 */
package com.cynerex.zjy.mainapp.utils;

import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

public class SimpleImgUtils {
    public static void simpleDesplay(SimpleDraweeView iv,String url){
        if(url==null)return;
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);//缩放效果
        iv.setImageURI(url);
    }

}
