/*
 * Drives a title bar view inside an Activity: it looks up optional children (back, close, title
 * text, a right image with badge, and right text), hides all of them, then stretches the bar under
 * a transparent status bar. After construction nothing is visible, because initTitle ends in hide,
 * so setTitle or show must be called before setBack, setClose or setRight, which only toggle their
 * own child, have a visible effect. Most set methods return this for chaining and skip their work
 * when the title view is null. Back and close clicks finish the Activity unless a TtleUtilsImp
 * hook set through setOnImp returns true, while right and title clicks only reach the hook.
 */
package com.cynerex.jyrmtlibrary.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynerex.jyrmtlibrary.R;
import com.cynerex.jyrmtlibrary.widget.BadgeView;

public class TitleUtils implements View.OnClickListener {
    private ImageView title_back, title_right_img, title_close;
    public View title;
    private View title_right;
    private TextView title_name, title_right_text;
    private BadgeView title_right_badge;
    /**
     * When null, back and close simply finish the Activity, and right and title clicks do nothing.
     */
    private TtleUtilsImp imp;

    private interface InterfaceImp {
        boolean onBack();

        void onRight();

        void onTitle();

        boolean onClose();
    }

    /**
     * A no-op adapter, so callers override only the hooks they need; onBack and onClose return
     * true to consume the click and keep the Activity open.
     */
    public static class TtleUtilsImp implements InterfaceImp {
        public boolean onBack() {
            return false;
        }

        public void onRight() {

        }

        public void onTitle() {

        }

        public boolean onClose() {
            return false;
        }

    }

    private Activity _act;

    public TitleUtils(Activity act, View titleView) {

        title = titleView;
        _act = act;

        // The order matters: initTitle must find and hide the views before setTop enlarges the
        // bar, and the later isDarkStatus(true) runs after setTop's own status bar call, so its
        // setting is the one left in place.
        initTitle();
        setTop();
        //从左边沉淀到标题栏，顶部沉淀数值仍旧是状态栏高度，而非标题栏高度
        isDarkStatus(true);
    }


    private void initTitle() {
        // A child the layout lacks stays null and is skipped by the null checks in later calls.
        if (title == null)
            return;
        title_back = title.findViewById(R.id.title_back);
        title_name = title.findViewById(R.id.title_name);
        title_right = title.findViewById(R.id.title_right);
        title_right_img = title.findViewById(R.id.title_right_img);
        title_right_badge = title.findViewById(R.id.title_right_badge);
        title_close = title.findViewById(R.id.title_close);
        title_right_text = title.findViewById(R.id.title_right_text);

        if (title_back != null)
            title_back.setOnClickListener(this);
        if (title_right_img != null)
            title_right_img.setOnClickListener(this);
        if (title_close != null)
            title_close.setOnClickListener(this);
        // Clicks on the bar itself reach onClick, but onClick acts on them only if the bar's id is
        // title_content.
        if (title != null)
            title.setOnClickListener(this);
        if (title_right_text != null)
            title_right_text.setOnClickListener(this);

        hide();
    }

    public TitleUtils show() {
        if (title == null)
            return this;
        title.setVisibility(View.VISIBLE);
        return this;
    }

    public TitleUtils setTop() {
        if (title == null)
            return this;

        // 设置系统标题栏隐藏 Android 4.4 后才可使用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 透明状态栏
            View decorView = _act.getWindow().getDecorView();
            // These flags let the window content draw beneath the status bar, and on Lollipop and
            // later the transparent color set below lets the bar's background show through.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

            decorView.setSystemUiVisibility(option);
            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP) {
                    _act.getWindow().setStatusBarColor(Color.TRANSPARENT);
                ViewUtils.setAndroidNativeLightStatusBar(_act, false);
            }

            // The bar grows by the status bar height so its children sit below the status bar;
            // every call adds the height again, and getTitleHeight then includes it.
            int statusHeight = DensityUtils.getStatusBarHeight(_act);
            android.view.ViewGroup.LayoutParams layoutParams = title.getLayoutParams();
            layoutParams.height = layoutParams.height + statusHeight;
            title.setLayoutParams(layoutParams);
        }
        return this;
    }
    public int getTitleHeight(){
        if (title == null)
            return 0;
        android.view.ViewGroup.LayoutParams layoutParams=title.getLayoutParams();
        return layoutParams.height;
    }

    public TitleUtils setTitle(String text, boolean isShow) {
        if (title == null)
            return this;
        // This call makes the whole bar visible after the constructor hid it; isShow only affects
        // the title text.
        title.setVisibility(View.VISIBLE);
        if (title_name != null) {
            TVUtils.setText(title_name, text);
            if (isShow) {
                title_name.setVisibility(View.VISIBLE);
            } else {
                title_name.setVisibility(View.GONE);
            }
        }
        return this;
    }

    public TitleUtils setTitle(String text) {
        return setTitle(text, true);
    }

    public void isDarkStatus(boolean isDark){
        ViewUtils.setAndroidNativeLightStatusBar(_act, isDark);
    }

    public TitleUtils setClose(Integer resId, boolean isShow) {
        if (title == null)
            return this;
        if (title_close != null) {
            // A null resId keeps the current image, so setClose() only shows the button.
            if (resId != null)
                title_close.setImageResource(resId);
            if (isShow) {
                title_close.setVisibility(View.VISIBLE);
            } else {
                title_close.setVisibility(View.GONE);
            }
        }
        return this;
    }

    public TitleUtils setClose(Integer resId) {
        return setClose(resId, true);
    }

    public TitleUtils setClose() {
        return setClose(null, true);
    }

    public TitleUtils setBack(Integer resId, boolean isShow) {
        if (title == null)
            return this;
        if (title_back != null) {
            if (isShow) {
                title_back.setVisibility(View.VISIBLE);
            } else {
                title_back.setVisibility(View.GONE);
            }
            // A null resId keeps the existing icon, and a given icon is applied even when the
            // button is hidden.
            if (resId != null)
                title_back.setImageResource(resId);
        }
        return this;
    }

    public TitleUtils setBack(Integer resId) {
        return setBack(resId, true);
    }

    public TitleUtils setBack() {
        return setBack(null);
    }

    public TitleUtils setBackground(int resId) {
        if (title == null)
            return this;

        ViewUtils.setBackgroundDrawable(title, DrawableUtils.getDrawable(_act, resId));
        return this;
    }

    // 整个背景颜色
    public TitleUtils setBackgroundColor(int color) {
        if (title == null)
            return this;

        ViewUtils.setBackgroundColor(title, color);
        return this;
    }

    // 整个背景颜色
    public TitleUtils setBackgroundColor(String color) {
        if (title == null)
            return this;

        // Color.parseColor throws IllegalArgumentException for text it cannot read, such as hex
        // digits without a leading '#'.
        ViewUtils.setBackgroundColor(title, Color.parseColor(color));
        return this;
    }

    public TitleUtils setRightText(String text, int color, boolean isShow) {
        if (title == null)
            return this;
        if (title_right_text == null)
            return this;
        // Showing the text hides the right image and its badge so only one right control shows;
        // hiding leaves the title_right container as it is.
        if (isShow) {
            title_right_text.setText(text);
            title_right.setVisibility(View.VISIBLE);
            title_right_text.setVisibility(View.VISIBLE);
            title_right_text.setTextColor(color);
            if (title_right_badge != null)
                title_right_badge.setVisibility(View.GONE);
            if (title_right_img != null)
                title_right_img.setVisibility(View.GONE);
        } else {
            title_right_text.setVisibility(View.GONE);
        }
        return this;
    }

    public TitleUtils setRightText(String text) {
        return setRightText(text, Color.parseColor("#000000"), true);
    }

    public TitleUtils setRight(Integer resId, int num, boolean isShow) {
        if (title == null)
            return this;

        // Showing the image hides the right text, the reverse of what setRightText does.
        if (title_right != null && title_right_img != null) {
            if (isShow) {
                title_right.setVisibility(View.VISIBLE);
                title_right_img.setVisibility(View.VISIBLE);
                if (title_right_text != null)
                    title_right_text.setVisibility(View.GONE);
            } else {
                title_right.setVisibility(View.GONE);
                title_right_img.setVisibility(View.GONE);
            }
            if (resId != null)
                title_right_img.setImageResource(resId);
        }
        if (title_right_badge != null) {
            // The badge shows only for a positive count, so setRightNum(3) shows 3 while
            // setRight(resId) passes 0 and hides it; the badge is handled even when the image is
            // hidden.
            if (num <= 0) {
                title_right_badge.setVisibility(View.GONE);
            } else {
                title_right_badge.setVisibility(View.VISIBLE);
                title_right_badge.setNumber(num);
            }
        }
        return this;
    }
    //更改右侧按钮大小
    public TitleUtils setRightSize(int widthAndHeight){
        if (title == null)
            return this;
        if (title_right == null)
            return this;
        // The dp value is converted to pixels, but only the height of title_right is changed.
        int size=DensityUtils.dpToPixel(title_right.getContext(), Float.valueOf(widthAndHeight));
        ViewGroup.LayoutParams layoutParams=title_right.getLayoutParams();
        layoutParams.height=size;
        title_right.setLayoutParams(layoutParams);
        return this;
    }

    public TitleUtils setRight(Integer resId, int num) {
        return setRight(resId, num, true);
    }

    public TitleUtils setRight(Integer resId) {
        return setRight(resId, 0, true);
    }

    public TitleUtils setRight() {
        return setRight(null, 0, true);
    }

    public TitleUtils setRightNum(int num) {
        return setRight(null, num, true);
    }

    /**
     * Hides every child and the bar itself; after this only setTitle or show bring the bar back.
     */
    public void hide() {
        if (title == null)
            return;
        if (title_close != null)
            title_close.setVisibility(View.GONE);
        if (title_back != null)
            title_back.setVisibility(View.GONE);
        if (title_name != null)
            title_name.setVisibility(View.GONE);
        if (title_right != null) {
            title_right.setVisibility(View.GONE);
        }
        if (title_right_img != null) {
            title_right_img.setVisibility(View.GONE);
        }
        if (title_right_badge != null) {
            title_right_badge.setVisibility(View.GONE);
        }
        if (title_right_text != null) {
            title_right_text.setVisibility(View.GONE);
        }
        if (title != null) {
            title.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.title_back) {
            if (imp == null || !imp.onBack()) {
                _act.finish();
            }

        } else if (i == R.id.title_close) {
            if (imp == null || !imp.onClose()) {
                _act.finish();
            }

        } else if (i == R.id.title_right_img || i == R.id.title_right_text) {
            if (imp != null) {
                imp.onRight();
            }

        }else if (i == R.id.title_content) {
            if (imp != null) {
                imp.onTitle();
            }

        }
    }

    /**
     * onClick reads imp on each click, so the hook can be set or replaced at any time.
     */
    public void setOnImp(TtleUtilsImp imp) {
        this.imp = imp;
    }
}
