/*
 * Opens PictureSelector's picker for images or videos with a count limit, and hands the chosen
 * LocalMedia to the caller's listener; nothing is returned directly.
 */
package com.cynerex.jyrmtlibrary.utils;

import android.content.Context;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

/**
 * 从相册选图片、视频, 结果经回调返回
 */
public class SelectPicUtils {

    /**
     * @param maxCount 最多可选张数
     */
    public static void selectPic(Context context, int maxCount, OnResultCallbackListener<LocalMedia> listener) {
        PictureSelector.pickImages(context, maxCount, listener);
    }

    /**
     * @param maxCount 最多可选个数
     */
    public static void selectVideo(Context context, int maxCount, OnResultCallbackListener<LocalMedia> listener) {
        PictureSelector.pickVideos(context, maxCount, listener);
    }
}
