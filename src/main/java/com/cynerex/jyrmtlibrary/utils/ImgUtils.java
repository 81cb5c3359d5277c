/*
 * Saves images into a DCIM folder under LibraryConfig.rootPath and then registers them with the
 * system gallery. saveImg chooses the route. A non-null Bitmap is JPEG-encoded straight to a
 * timestamp-named file by savaFileToSD. Otherwise the string is treated as a URL and handed to
 * HDownloadFileCallUtils by saveHttpToSD, whose success listener reaches the same showSuccess
 * step. saveImgWithCode first loads the URL into a Bitmap with Glide and passes it through
 * ImageUtils.stringtoBitmap before saving. saveImgForQQ writes to one fixed file name and returns
 * its path without touching the gallery.
 */
package com.cynerex.jyrmtlibrary.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cynerex.jyrmtlibrary.base.LibraryConfig;
import com.cynerex.jyrmtlibrary.http.HDownloadFileCallUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

public class ImgUtils {
    /**
     * Fixed file name, with no extension, used by every saveImgForQQ call, so each call replaces
     * the image written by the previous one.
     */
    public static String QQ_SHARE_PIC = "zjy-qq-image";

    /**
     * strImg is only read when bitmap is null. When a bitmap is given, strImg is passed on, but
     * savaFileToSD never uses it.
     */
    public static void saveImg(Activity act, String strImg, Bitmap bitmap) throws Exception {
        if (bitmap != null) {
            savaFileToSD(act, strImg, bitmap);
        } else {
            saveHttpToSD(act, strImg);
        }

    }

    public static void saveImgWithCode(Activity act,String url,String code) throws Exception {

        // Glide loads asynchronously, so this method returns before any file exists. Exceptions
        // raised while saving inside the callback are printed rather than thrown to the caller.
        Glide.with(act)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        try {
                            ImgUtils.savaFileToSD(act,null ,  ImageUtils.stringtoBitmap(resource, code));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    public static String saveImgForQQ(Activity act, Bitmap bitmap) throws Exception {
        if (bitmap != null) {
            //判断手机设备是否有SD卡
            boolean isHasSDCard = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
            if (!isHasSDCard) {
                T.show(act, "SD卡不存在或者不可读写");
            }
            String sdpath = LibraryConfig.rootPath + "/DCIM/";
            File fileDir = new File(sdpath);
            if (!fileDir.exists())
                fileDir.mkdirs();
            File file = new File(sdpath, QQ_SHARE_PIC);
            // createNewFile leaves an existing file in place, and FileOutputStream then truncates
            // it, so the old image is overwritten. Quality 100 is the highest JPEG setting.
            file.createNewFile();
            FileOutputStream fileout = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileout);
            fileout.flush();
            fileout.close();
            return file.getPath();
        }
        // A null bitmap writes nothing and yields null.
        return null;
    }

    //http路径保存到本地

    private static void saveHttpToSD(Activity act, String strImg) throws IOException {
        //判断手机设备是否有SD卡
        boolean isHasSDCard = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (!isHasSDCard) {
            T.show(act, "SD卡不存在或者不可读写");
        }
        String sdpath = LibraryConfig.rootPath + "/DCIM/";
        File fileDir = new File(sdpath);
        if (!fileDir.exists())
            fileDir.mkdirs();

        // The name is the current time in milliseconds plus .jpg, so repeated saves normally get
        // distinct files in the same folder.
        final String filename = System.currentTimeMillis() + ".jpg";
        HDownloadFileCallUtils httpCallUtils = new HDownloadFileCallUtils();
        httpCallUtils.setUrl(strImg);
        httpCallUtils.setMsg(act, "正在下载图片...");
        httpCallUtils.setPathFileName(sdpath + filename);
        // On success the saved path is taken from result.getMsg(), not from the name built above,
        // and is passed to showSuccess for gallery registration. On failure, the message from the
        // result is passed to T.show instead.
        httpCallUtils.setImp(new OnHttpListener() {
            @Override
            public void onSuccess(HttpBean result) {
                String path = result.getMsg();
                showSuccess(act, new File(path));
            }

            @Override
            public void onFailure(HttpBean result) {
                T.show(act, result.getMsg());
            }
        });
        httpCallUtils.httpFile();
    }

    private static void savaFileToSD(Activity act, String strImg, Bitmap bitmap) throws Exception {
        //判断手机设备是否有SD卡
        boolean isHasSDCard = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (!isHasSDCard) {
            T.show(act, "SD卡不存在或者不可读写");
        }
        String sdpath = LibraryConfig.rootPath + "/DCIM/";
        File fileDir = new File(sdpath);
        if (!fileDir.exists())
            fileDir.mkdirs();
        // Same write steps as saveImgForQQ, but with a fresh timestamp name, and followed by
        // gallery registration.
        String strFileName = System.currentTimeMillis() + ".jpg";
        File file = new File(sdpath, strFileName);
        file.createNewFile();
        FileOutputStream fileout = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileout);
        fileout.flush();
        fileout.close();
        String path = file.getPath();

        showSuccess(act,file);
    }

    /**
     * After passing the saved path to T.show, the file is registered with the gallery. From
     * Android 10 (Q) it is copied into a new MediaStore entry under DCIM. Older versions instead
     * ask the media scanner to index the file where it lies, with a fixed image/jpeg type.
     */
    private static void showSuccess(Activity act, File file) {
        T.show(act, "图片已成功保存到" + file.getPath());
        // 其次把文件插入到系统图库
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            Path path = file.toPath();
            try {
                // Files.probeContentType may return null, in which case a null MIME type is put
                // into the values.
                values.put(MediaStore.Images.Media.MIME_TYPE, Files.probeContentType(path));
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
                final ContentResolver resolver = act.getContentResolver();
                Uri insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // insert returns null when the provider refuses the row. Then nothing is copied
                // and no message is shown.
                if (insertUri == null) {
                    return;
                }
                OutputStream outputStream = resolver.openOutputStream(insertUri);

                FileInputStream fileInputStream = new FileInputStream(file);
                // The copy runs on a new thread, so the caller is not blocked. It moves one byte
                // per read until end of file and closes both streams only if no IOException occurs
                // first.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            int data;
                            while ((data = fileInputStream.read()) != -1) {
                                outputStream.write(data);
                            }
                            fileInputStream.close();
                            outputStream.close();

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The empty callback means the scan's completion is not acted on.
            MediaScannerConnection.scanFile(act.getApplicationContext(), new String[]{file.getAbsolutePath()},
                    new String[]{"image/jpeg"}, (path, uri) -> {
                    });
        }
    }
}
