/*
 * Groups one fragment with the views that mark its tab, each view paired with one value for the
 * focused state and one for the unfocused state. A bean is created through instance, and views are
 * added by chaining addView calls. setColorView later applies the first value of every pair when
 * focused and the second otherwise. The overloads that take a view ID look the view up in the
 * activity given to instance, so that activity's layout must already be set. A failed lookup still
 * adds an entry, and setColorView skips it because its view is null.
 */
package com.cynerex.jyrmtlibrary.widget.viewpager;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab ViewPager 数据结构
 */
public class ChangeBean {
    private Activity _act;
    private Fragment fragment;
    private List<ChangeViewBean> list;
    // 标签
    private String tag;


    /**
     * Private, so beans are created only through instance; the view list starts empty here.
     */
    private ChangeBean(Activity _act, Fragment fragment) {
        this.fragment = fragment;
        this._act = _act;
        list = new ArrayList<ChangeBean.ChangeViewBean>();
    }

    public String getTag() {
        return tag;
    }

    public ChangeBean setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public static ChangeBean instance(Activity _act, Fragment fragment) {
        return new ChangeBean(_act, fragment);
    }

    /**
     * 通过布局文件的视图ID获取视图
     *
     * @param viewId
     * @param m1
     * @param m2
     * @return
     */
    public ChangeBean addView(int viewId, int m1, int m2) {
        addView(viewId, m1, m2, false);
        return this;
    }

    /**
     * m1 is applied on focus and m2 otherwise; for a TextView, isBg makes them background
     * drawables instead of text colors.
     */
    public ChangeBean addView(int viewId, int m1, int m2, boolean isBg) {
        View view = null;
        // Any exception from the lookup, for example a null activity, is printed, and the entry is
        // added with a null view.
        try {
            view = _act.findViewById(viewId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        addView(view, m1, m2, isBg);
        return this;
    }

    /**
     * 直接添加视图
     *
     * @param view
     * @param m1
     * @param m2
     * @return
     */
    public ChangeBean addView(View view, int m1, int m2) {
        if (list == null) {
            list = new ArrayList<ChangeBean.ChangeViewBean>();
        }
        addView(view, m1, m2, false);
        return this;
    }

    public ChangeBean addView(View view, int m1, int m2, boolean isBg) {
        if (list == null) {
            list = new ArrayList<ChangeBean.ChangeViewBean>();
        }
        ChangeViewBean bean = new ChangeViewBean(view, m1, m2, isBg);
        list.add(bean);
        return this;
    }

    /**
     * Runs over every entry in insertion order; an entry whose view is neither an ImageView nor a
     * TextView is left unchanged.
     */
    public void setColorView(boolean isFocus) {
        for (ChangeViewBean bean : list) {
            if (bean.view == null) {
                continue;
            }
            // ImageView entries always swap the image resource, and isBg is never read for them.
            if (bean.view instanceof ImageView) {
                ImageView img = (ImageView) bean.view;
                if (isFocus) {
                    img.setImageResource(bean.checked_true);
                } else {
                    img.setImageResource(bean.checked_false);
                }
            } else if (bean.view instanceof TextView) {
                TextView txt = (TextView) bean.view;
                if (bean.isBg) {// 是背景
                    if (isFocus) {
                        txt.setBackgroundResource(bean.checked_true);
                    } else {
                        txt.setBackgroundResource(bean.checked_false);
                    }
                } else {
                    if (isFocus) {
                        // setTextColor takes a color value, not a resource ID, so text entries
                        // must hold colors in m1 and m2.
                        txt.setTextColor(bean.checked_true);
                    } else {
                        txt.setTextColor(bean.checked_false);
                    }
                }
            }
        }
    }

    public Fragment getFragment() {
        return fragment;
    }

    /**
     * One tab indicator view with its focused and unfocused values.
     */
    private class ChangeViewBean {
        public View view;
        //每个对象对应同一个图片的两种状态
        public int checked_true;
        public int checked_false;
        public boolean isBg = false;

        private ChangeViewBean(View view, int m1, int m2, boolean isBg) {
            this.view = view;
            this.checked_true = m1;
            this.checked_false = m2;
            this.isBg = isBg;
        }
    }
}
