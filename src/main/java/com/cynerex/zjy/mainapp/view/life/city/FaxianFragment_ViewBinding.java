/*
 * Binds the five FaxianFragment view fields to their views by resource id and clears them again on
 * unbind.
 */
package com.cynerex.zjy.mainapp.view.life.city;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.atech.staggedrv.StaggerdRecyclerView;
import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.zjy.R;

public class FaxianFragment_ViewBinding implements Unbinder {
    private FaxianFragment target;

    public FaxianFragment_ViewBinding(FaxianFragment target, View source) {
        this.target = target;

        // Each lookup searches source for the id and casts the result to the given class; the
        // quoted field name identifies the field in the error raised when a required view is
        // missing.
        target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_faxian_banner,"field 'rl_banner'",RelativeLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.faxian_banner,"field 'banner'",BannerViewPager.class);
        target.banner_indicator = Utils.findRequiredViewAsType(source, R.id.faxian_banner_indicator,"field 'banner_indicator'",BounceIndicator.class);
        target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_shequn_no_data,"field 'iv_no_data'",ImageView.class);
        target.srv = Utils.findRequiredViewAsType(source, R.id.srv,"field 'srv'",StaggerdRecyclerView.class);
    }

    @Override
    public void unbind() {
        FaxianFragment target = this.target;
        // unbind works only once: the target reference is cleared first, so a second call throws
        // instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_banner = null;
        target.banner = null;
        target.banner_indicator = null;
        target.iv_no_data = null;
        target.srv = null;
    }
}
