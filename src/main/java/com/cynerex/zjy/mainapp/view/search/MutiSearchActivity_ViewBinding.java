/*
 * Copies the search screen's views into MutiSearchActivity's fields when constructed, and clears
 * them again on unbind, following ButterKnife's Unbinder contract. The one-argument constructor
 * searches the activity window's decor view; the two-argument one searches any root it is given.
 * Every lookup is required, so a missing ID or a view of the wrong class throws during
 * construction, with the field name in the message. unbind works once and then nulls each field it
 * set.
 */
package com.cynerex.zjy.mainapp.view.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.view.search.view.TBFoldLayout;

public class MutiSearchActivity_ViewBinding implements Unbinder {
  private MutiSearchActivity target;

  /**
   * Searches from the window's decor view, so this must run after the activity has set its content
   * view, or every required lookup throws.
   */
  public MutiSearchActivity_ViewBinding(MutiSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MutiSearchActivity_ViewBinding(MutiSearchActivity target, View source) {
    this.target = target;

    // view_top is bound as a plain View with no type check; the other fields go through
    // findRequiredViewAsType, which also casts to the given class.
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.ll_front = Utils.findRequiredViewAsType(source, R.id.ll_front, "field 'll_front'", LinearLayout.class);
    // The ImageView field is filled from the tv_clear ID, so that ID must stay on an ImageView in
    // the layout or construction throws.
    target.iv_clear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'iv_clear'", ImageView.class);
    target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_muti_search, "field 'ed_search'", EditText.class);
    target.ll_old_search = Utils.findRequiredViewAsType(source, R.id.ll_muti_old, "field 'll_old_search'", LinearLayout.class);
    target.tbFoldLayout = Utils.findRequiredViewAsType(source, R.id.flow_list, "field 'tbFoldLayout'", TBFoldLayout.class);
    target.rv_hot_search = Utils.findRequiredViewAsType(source, R.id.rv_hot_search, "field 'rv_hot_search'", RecyclerView.class);
    target.tv_hotsearch = Utils.findRequiredViewAsType(source, R.id.tv_hotsearch, "field 'tv_hotsearch'", TextView.class);
    target.tv_tj = Utils.findRequiredViewAsType(source, R.id.tv_tj, "field 'tv_tj'", TextView.class);
    target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_muti_search_banner, "field 'rl_banner'", RelativeLayout.class);
    target.rv_tj1 = Utils.findRequiredViewAsType(source, R.id.rv_tj1, "field 'rv_tj1'", RecyclerView.class);
    target.rv_tj2 = Utils.findRequiredViewAsType(source, R.id.rv_tj2, "field 'rv_tj2'", RecyclerView.class);
    target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_muti_delete, "field 'll_delete'", LinearLayout.class);
    target.tv_delete_all = Utils.findRequiredViewAsType(source, R.id.tv_muti_delete_all, "field 'tv_delete_all'", TextView.class);
    target.tv_delete_finish = Utils.findRequiredViewAsType(source, R.id.tv_muti_delete_finish, "field 'tv_delete_finish'", TextView.class);
    target.ll_tj = Utils.findRequiredViewAsType(source, R.id.ll_mutisearch_tj, "field 'll_tj'", LinearLayout.class);
    target.ll_hot = Utils.findRequiredViewAsType(source, R.id.ll_muti_hot, "field 'll_hot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the member is cleared, so the field resets below
    // still reach the activity.
    MutiSearchActivity target = this.target;
    // A second unbind throws instead of passing silently, because the member is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top = null;
    target.ll_front = null;
    target.iv_clear = null;
    target.ed_search = null;
    target.ll_old_search = null;
    target.tbFoldLayout = null;
    target.rv_hot_search = null;
    target.tv_hotsearch = null;
    target.tv_tj = null;
    target.rl_banner = null;
    target.rv_tj1 = null;
    target.rv_tj2 = null;
    target.ll_delete = null;
    target.tv_delete_all = null;
    target.tv_delete_finish = null;
    target.ll_tj = null;
    target.ll_hot = null;
  }
}
