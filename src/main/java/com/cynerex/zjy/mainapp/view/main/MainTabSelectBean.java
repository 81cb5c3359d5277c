/*
 * Holds one tab's label view, icon view and the look of its checked and unchecked states. One
 * constructor takes drawable resource ids and pairs with setCheckStatus and setUnCheckStatus. The
 * other takes image URLs and pairs with the setNet variants, which load the URL through Glide
 * using the stored request options. A checked label uses the parsed colour string; an unchecked
 * label uses grey #999999. Each status method swallows any exception, so a failure leaves the tab
 * only partly updated.
 */
package com.cynerex.zjy.mainapp.view.main;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cynerex.bean.BaseBean;

public class MainTabSelectBean extends BaseBean {
    TextView tv;
    ImageView iv;
    String netUnCheckImg;
    String netCheckImg;
    int uncheckImg;
    int checkImg;
    /**
     * Parsed with Color.parseColor, which accepts values such as "#FF0000". A malformed or null
     * string throws before the icon is changed.
     */
    String tv_check_color;
    RequestOptions options;

    public String getTv_check_color() {
        return tv_check_color;
    }

    public void setTv_check_color(String tv_check_color) {
        this.tv_check_color = tv_check_color;
    }

    /**
     * This form leaves both URL fields null, so it fits only the resource-based status methods.
     */
    public MainTabSelectBean(TextView tv, ImageView iv, int uncheckImg, int checkImg, String tv_check_color, RequestOptions options) {
        this.tv = tv;
        this.iv = iv;
        this.uncheckImg = uncheckImg;
        this.checkImg = checkImg;
        this.tv_check_color = tv_check_color;
        this.options = options;

    }

    /**
     * This form leaves both resource ids at 0, so it fits only the Glide-based status methods.
     */
    public MainTabSelectBean(TextView tv, ImageView iv, String netUnCheckImg, String netCheckImg, String tv_check_color, RequestOptions options) {
        this.tv = tv;
        this.iv = iv;
        this.netUnCheckImg = netUnCheckImg;
        this.netCheckImg = netCheckImg;
        this.tv_check_color = tv_check_color;
        this.options = options;
    }

    public String getNetCheckImg() {
        return netCheckImg;
    }

    public void setNetCheckImg(String netCheckImg) {
        this.netCheckImg = netCheckImg;
    }

    public String getNetUnCheckImg() {
        return netUnCheckImg;
    }

    public void setNetUnCheckImg(String netUnCheckImg) {
        this.netUnCheckImg = netUnCheckImg;
    }

    public TextView getTv() {
        return tv;
    }

    public void setTv(TextView tv) {
        this.tv = tv;
    }

    public ImageView getIv() {
        return iv;
    }

    public void setIv(ImageView iv) {
        this.iv = iv;
    }

    public int getUncheckImg() {
        return uncheckImg;
    }

    public void setUncheckImg(int uncheckImg) {
        this.uncheckImg = uncheckImg;
    }

    public int getCheckImg() {
        return checkImg;
    }

    public void setCheckImg(int checkImg) {
        this.checkImg = checkImg;
    }

    public void setCheckStatus(Context _this) {
        try {
            // The colour is set before the image. If tv_check_color is "red1", parseColor throws,
            // and the icon keeps its previous image.
            tv.setTextColor(Color.parseColor(tv_check_color));
            iv.setImageResource(checkImg);
        } catch (Exception e) {

        }
    }

    public void setUnCheckStatus(Context _this) {
        try {
            tv.setTextColor(Color.parseColor("#999999"));
            iv.setImageResource(uncheckImg);
        } catch (Exception e) {

        }
    }

    public void setNetCheckStatus(Context _this) {
        try {
            tv.setTextColor(Color.parseColor(tv_check_color));
            // Glide binds the load to the given context's lifecycle. A load for a destroyed
            // activity throws, and the catch swallows it.
            Glide.with(_this).load(netCheckImg).apply(options).into(iv);
        } catch (Exception e) {
        }
    }

    public void setNetUnCheckStatus(Context _this) {
        try {
            // The unchecked label grey is fixed here, unlike the checked colour, which comes from
            // the bean.
            tv.setTextColor(Color.parseColor("#999999"));
            Glide.with(_this).load(netUnCheckImg).apply(options).into(iv);
        } catch (Exception e) {
        }
    }
}
