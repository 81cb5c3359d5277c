/*
 * Blurs a bitmap with repeated horizontal and vertical box passes over an int pixel array. It also
 * builds a new bitmap that adds a white text strip under the original.
 */
package com.cynerex.jyrmtlibrary.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * 图片处理: 模糊、加文字
 */
public class ImageUtils {

    /**
     * 盒式模糊 (横竖各三遍)
     *
     * @param radius           模糊半径 (像素)
     * @param canReuseInBitmap true 时直接改传入的图 (须可修改), 否则改副本
     */
    public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap;
        // An immutable or non-reusable input is copied to a mutable ARGB_8888 bitmap. copy can
        // return null, and the null is then returned.
        if (canReuseInBitmap && sentBitmap.isMutable()) {
            bitmap = sentBitmap;
        } else {
            bitmap = sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        if (radius < 1 || bitmap == null) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        // Three horizontal-then-vertical passes approximate a Gaussian blur. tmp receives each
        // horizontal result and the vertical pass writes back into pix, so pix holds the final
        // pixels.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pix, tmp, w, h, radius, true);
            boxBlur(tmp, pix, w, h, radius, false);
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Each output is the per-channel integer mean of the 2r+1 samples around it along one row or
     * column. Indices past either end are clamped to the edge pixel. With r = 1, pixel 0 averages
     * samples 0, 0 and 1.
     */
    private static void boxBlur(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            long a = 0, red = 0, g = 0, b = 0;
            int count = 0;
            for (int i = -r; i <= r; i++) {
                int idx = index(line, Math.min(Math.max(i, 0), len - 1), w, horizontal);
                int c = src[idx];
                // Unsigned shift keeps alpha in 0..255 instead of picking up the sign bit.
                a += c >>> 24;
                red += (c >> 16) & 0xff;
                g += (c >> 8) & 0xff;
                b += c & 0xff;
                count++;
            }
            for (int i = 0; i < len; i++) {
                dst[index(line, i, w, horizontal)] = (int) ((a / count) << 24 | (red / count) << 16 | (g / count) << 8 | (b / count));
                // Slides the window one step: it drops the sample at i - r and adds the one at i +
                // r + 1, both clamped. Each line therefore costs O(len) whatever the radius.
                int out = src[index(line, Math.max(i - r, 0), w, horizontal)];
                int in = src[index(line, Math.min(i + r + 1, len - 1), w, horizontal)];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int index(int line, int pos, int w, boolean horizontal) {
        // Horizontal lines are rows (line * w + pos). Vertical lines are columns, so pos is the
        // row.
        return horizontal ? line * w + pos : pos * w + line;
    }

    /**
     * 在图片下方加一条白底, 居中写上文字 (如券码), 返回新图
     */
    public static Bitmap stringtoBitmap(Bitmap bitmap, String text) {
        if (text == null) {
            text = "";
        }
        int width = bitmap.getWidth();
        // Text size is a sixteenth of the width, at least 12 px, and the strip is twice that: a
        // 480 px wide image gets 30 px text on a 60 px strip.
        int textSize = Math.max(width / 16, 12);
        int barHeight = textSize * 2;
        Bitmap result = Bitmap.createBitmap(width, bitmap.getHeight() + barHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(textSize);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        float x = (width - bounds.width()) / 2f;
        // Places the baseline so the text bounds sit centred in the strip below the original
        // image.
        float y = bitmap.getHeight() + (barHeight + bounds.height()) / 2f;
        canvas.drawText(text, x, y, paint);
        return result;
    }
}
