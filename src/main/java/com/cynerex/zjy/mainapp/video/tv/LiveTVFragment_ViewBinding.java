/*
 * Connects the LiveTVFragment fields marked with @BindView to views in the inflated layout and
 * clears them again in unbind. Each lookup uses ButterKnife's findRequired helpers, which fail on
 * a missing id and put the field name in the message.
 */
package com.cynerex.zjy.mainapp.video.tv;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;
import com.mbg.library.RefreshRelativeLayout;

public class LiveTVFragment_ViewBinding implements Unbinder {
  private LiveTVFragment target;

  public LiveTVFragment_ViewBinding(LiveTVFragment target, View source) {
    this.target = target;

    target.rrl = Utils.findRequiredViewAsType(source, R.id.rrl_tv, "field 'rrl'", RefreshRelativeLayout.class);
    target.rv_tv = Utils.findRequiredViewAsType(source, R.id.rv_livetv, "field 'rv_tv'", RecyclerView.class);
    target.ll_banner = Utils.findRequiredViewAsType(source, R.id.ll_live_tv_slide, "field 'll_banner'", LinearLayout.class);
    target.iv_jy_news = Utils.findRequiredViewAsType(source, R.id.iv_jy_news, "field 'iv_jy_news'", ImageView.class);
    // mLayoutLiveBanner is looked up without a type cast because the fragment field is declared as
    // a plain View.
    target.mLayoutLiveBanner = Utils.findRequiredView(source, R.id.layout_gov_banner, "field 'mLayoutLiveBanner'");
  }

  @Override
  public void unbind() {
    LiveTVFragment target = this.target;
    // A second call to unbind fails here because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the fragment's references to the view tree once the
    // bindings are cleared.
    target.rrl = null;
    target.rv_tv = null;
    target.ll_banner = null;
    target.iv_jy_news = null;
    target.mLayoutLiveBanner = null;
  }
}
