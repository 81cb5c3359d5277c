/*
 * Assigns the fragment's six view fields from the inflated layout by id, and clears them again on
 * unbind. Each lookup throws if the id is missing or the view has a different type, and the
 * message names the field. unbind may run only once, because a second call finds target null and
 * throws IllegalStateException.
 */
package com.cynerex.zjy.mainapp.news.ui.channel.bumen;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class NewsBumenFragment_ViewBinding implements Unbinder {
  private NewsBumenFragment target;

  public NewsBumenFragment_ViewBinding(NewsBumenFragment target, View source) {
    this.target = target;

    target.rl_xiangzheng = Utils.findRequiredViewAsType(source, R.id.rl_news_bumen_xiangzheng, "field 'rl_xiangzheng'", RelativeLayout.class);
    target.rl_bumen = Utils.findRequiredViewAsType(source, R.id.rl_news_bumen_bumen, "field 'rl_bumen'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_news_bumen, "field 'rv'", RecyclerView.class);
    target.tv_bumne = Utils.findRequiredViewAsType(source, R.id.tv_news_bumen_bumen, "field 'tv_bumne'", TextView.class);
    target.tv_xiangzheng = Utils.findRequiredViewAsType(source, R.id.tv_news_bumen_xiangzheng, "field 'tv_xiangzheng'", TextView.class);
    target.iv_nodata = Utils.findRequiredViewAsType(source, R.id.iv_news_bumen_nodata, "field 'iv_nodata'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsBumenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call fails the check above.
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.rl_xiangzheng = null;
    target.rl_bumen = null;
    target.rv = null;
    target.tv_bumne = null;
    target.tv_xiangzheng = null;
    target.iv_nodata = null;
  }
}
