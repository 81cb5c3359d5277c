package com.cynerex.zjy.mainapp.news.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.cynerex.jyrmtlibrary.base.BaseApplication;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.postprocessors.BlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picture helpers: shrink a local picture before upload, and load remote pictures into Fresco
 * views at a reduced decode size or blurred.
 */
public class BitmapUtils {

    /** Pictures are decoded to fit within this box before they are compressed. */
    private static final int MAX_WIDTH = 480;
    private static final int MAX_HEIGHT = 800;
    /** Compression lowers the JPEG quality until the data is at most this many KB. */
    private static final int MAX_KB = 200;

    /**
     * Decodes the picture at filePath scaled down by a power of two so that it fits 480x800.
     * Returns null when the file cannot be decoded.
     */
    public static Bitmap getSmallBitmap(String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, MAX_WIDTH, MAX_HEIGHT);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        while (height / (inSampleSize * 2) >= reqHeight || width / (inSampleSize * 2) >= reqWidth) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * Writes the bitmap as a JPEG of at most 200 KB to a new file in the cache folder, named by the
     * current time. Returns null for a null bitmap or a failed write.
     */
    public static File compressImage(Bitmap image) {
        return compressImageWithName(image, System.currentTimeMillis() + ".jpg");
    }

    /**
     * Like compressImage, but the file gets the given name and replaces any earlier one.
     */
    public static File compressImageWithName(Bitmap image, String name) {
        if (image == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.toByteArray().length / 1024 > MAX_KB && quality > 10) {
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        File file = new File(cacheDir(), name);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static File cacheDir() {
        Context context = BaseApplication._this;
        File dir = null;
        if (context != null) {
            dir = context.getExternalCacheDir();
            if (dir == null) {
                dir = context.getCacheDir();
            }
        }
        if (dir == null) {
            dir = new File(System.getProperty("java.io.tmpdir"));
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Shows url blurred, as a backdrop. radius is the blur radius and iterations how often it is
     * applied.
     */
    public static void loadImage(String url, SimpleDraweeView view, int iterations, int radius) {
        if (TextUtils.isEmpty(url) || view == null) {
            return;
        }
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setPostprocessor(new BlurPostProcessor(radius, view.getContext(), iterations))
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setImageRequest(request)
                .build();
        view.setController(controller);
    }

    /**
     * Shows url decoded at widthDp x heightDp (in dp) instead of its full size, for list thumbnails.
     */
    public static void setCompImage(String url, Context context, SimpleDraweeView view, int widthDp, int heightDp) {
        float density = context.getResources().getDisplayMetrics().density;
        setCompImageByPx(url, view, (int) (widthDp * density + 0.5f), (int) (heightDp * density + 0.5f));
    }

    /**
     * Shows url decoded at widthPx x heightPx.
     */
    public static void setCompImageByPx(String url, SimpleDraweeView view, int widthPx, int heightPx) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            view.setImageURI((Uri) null);
            return;
        }
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
        if (widthPx > 0 && heightPx > 0) {
            builder.setResizeOptions(new ResizeOptions(widthPx, heightPx));
        }
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setImageRequest(builder.build())
                .build();
        view.setController(controller);
    }
}
