/*
 * Fills the row holder's text view from a row layout and clears it again on unbind. A second
 * unbind throws, because the target reference is dropped on the first.
 */
package com.cynerex.zjy.mainapp.view.conveniences.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class ConveniencesSearchAdaper$ViewHodler_ViewBinding implements Unbinder {
  private ConveniencesSearchAdaper.ViewHodler target;

  public ConveniencesSearchAdaper$ViewHodler_ViewBinding(ConveniencesSearchAdaper.ViewHodler target,
      View source) {
    this.target = target;

    // Throws if the row lacks this id or if the view found is not a TextView.
    target.item_text = Utils.findRequiredViewAsType(source, R.id.item_text_service_query, "field 'item_text'", TextView.class);
  }

  @Override
  public void unbind() {
    ConveniencesSearchAdaper.ViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_text = null;
  }
}
