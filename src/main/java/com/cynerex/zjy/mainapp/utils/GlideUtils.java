/*
 * Builds Glide RequestOptions for a home banner and for the main tab icons. Banner options reuse
 * the ImageView's current drawable as the placeholder, so the old image stays in view until the
 * new one is ready. dontAnimate skips the transition, and bg_home_top is shown on error. Tab
 * options choose an error icon by tab position and add resource disk caching and centre cropping.
 */
package com.cynerex.zjy.mainapp.utils;

import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cynerex.zjy.R;

public class GlideUtils {

    /**
     * The placeholder is the drawable the view holds at the moment of this call, not at load time.
     */
    public static RequestOptions getHomeBannerOptionm(ImageView container){
        return new RequestOptions()
                .placeholder(container.getDrawable())
                .dontAnimate()
                .error(R.mipmap.bg_home_top).centerCrop();
    }

    /**
     * Positions 0 to 4 each get their own error icon. Any other position returns null.
     */
    public static RequestOptions getMainTabOption(int position){
        RequestOptions options = null;
        switch (position){
            case 0:
                // DiskCacheStrategy.RESOURCE caches only the decoded, transformed image and not
                // the original downloaded data.
                options = new RequestOptions()
                        .error(R.mipmap.ic_home11)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .error(R.mipmap.ic_home11).centerCrop();
                break;
            case 1:
                options = new RequestOptions()
                        .error(R.mipmap.ic_home21)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop();
                break;
            case 2:
                options = new RequestOptions()
                        .error(R.mipmap.ic_home31)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop();
                break;
            case 3:
                options = new RequestOptions()
                        .error(R.mipmap.ic_home41)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop();
                break;
            case 4:
                options = new RequestOptions()
                        .error(R.mipmap.ic_home51)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop();
                break;
            default:

                break;
        }
        return  options;
    }
}
