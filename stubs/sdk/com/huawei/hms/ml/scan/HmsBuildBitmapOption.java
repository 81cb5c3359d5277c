/*
 * Plain stand-in for the scan kit's code-drawing options (colours and margin).
 */
package com.huawei.hms.ml.scan;

public class HmsBuildBitmapOption {
    public final int backgroundColor;
    public final int color;
    public final int margin;

    HmsBuildBitmapOption(int backgroundColor, int color, int margin) {
        this.backgroundColor = backgroundColor;
        this.color = color;
        this.margin = margin;
    }

    public static class Creator {
        private int backgroundColor = 0xFFFFFFFF;
        private int color = 0xFF000000;
        private int margin = 1;

        public Creator setBitmapBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Creator setBitmapColor(int color) {
            this.color = color;
            return this;
        }

        public Creator setBitmapMargin(int margin) {
            this.margin = margin;
            return this;
        }

        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption(backgroundColor, color, margin);
        }
    }
}
