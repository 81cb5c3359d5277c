/*
 * Binds the seven header, tab and pager fields of FaxianMineActivity to views by resource id and
 * nulls them on unbind.
 */
package com.cynerex.zjy.mainapp.view.life.city;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.zjy.R;

public class FaxianMineActivity_ViewBinding implements Unbinder {
    private FaxianMineActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    public FaxianMineActivity_ViewBinding(FaxianMineActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FaxianMineActivity_ViewBinding(FaxianMineActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with an error naming the quoted field if the id is absent
        // under source or the view has another type.
        target.iv_avar = Utils.findRequiredViewAsType(source, R.id.iv_faxian_mine_avar,"field 'iv_avar'",ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_faxian_mine_name,"field 'tv_name'",TextView.class);
        target.tv_fan_num = Utils.findRequiredViewAsType(source, R.id.tv_faxian_mine_fans_num,"field 'tv_fan_num'",TextView.class);
        target.tv_collect_num = Utils.findRequiredViewAsType(source, R.id.tv_faxian_mine_collect_num,"field 'tv_collect_num'",TextView.class);
        target.tv_zan_num = Utils.findRequiredViewAsType(source, R.id.tv_faxian_mine_zan_num,"field 'tv_zan_num'",TextView.class);
        target.tb = Utils.findRequiredViewAsType(source, R.id.tb_faxian_mine,"field 'tb'",TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp_faxian_mine,"field 'vp'",ViewPager.class);
    }

    @Override
    public void unbind() {
        FaxianMineActivity target = this.target;
        // target is cleared before the fields, so a second call to unbind throws rather than
        // silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.iv_avar = null;
        target.tv_name = null;
        target.tv_fan_num = null;
        target.tv_collect_num = null;
        target.tv_zan_num = null;
        target.tb = null;
        target.vp = null;
    }
}
