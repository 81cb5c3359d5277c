/*
 * Connects CertifivateActivity to its views. Each lookup searches the given root, fails with the
 * quoted description if the id is missing, and stores the view in the activity's field. The
 * add-card image also gets a debounced click listener that calls addCard, and that view is kept in
 * view7f090316 so unbind can detach it. unbind nulls every field and the listener, and a second
 * call throws IllegalStateException.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.certificate;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class CertifivateActivity_ViewBinding implements Unbinder {
  private CertifivateActivity target;

  private View view7f090316;

  public CertifivateActivity_ViewBinding(CertifivateActivity target) {
    // Uses the window's decor view as the root, so the activity's content layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CertifivateActivity_ViewBinding(final CertifivateActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_card, "field 'iv_add_card' and method 'addCard'");
    target.iv_add_card = Utils.castView(view, R.id.iv_add_card, "field 'iv_add_card'", ImageView.class);
    view7f090316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCard();
      }
    });
    target.rl_add_card = Utils.findRequiredViewAsType(source, R.id.rl_add_card, "field 'rl_add_card'", RelativeLayout.class);
    target.sll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'sll'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CertifivateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.iv_add_card = null;
    target.rl_add_card = null;
    target.sll = null;

    view7f090316.setOnClickListener(null);
    view7f090316 = null;
  }
}
