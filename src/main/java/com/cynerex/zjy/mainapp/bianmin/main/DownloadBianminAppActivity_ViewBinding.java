/*
 * Connects the activity's sdv field to the image view in its layout and clears it on unbind. Each
 * binding can unbind only once, because a second call throws.
 */
package com.cynerex.zjy.mainapp.bianmin.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class DownloadBianminAppActivity_ViewBinding implements Unbinder {
  private DownloadBianminAppActivity target;

  public DownloadBianminAppActivity_ViewBinding(DownloadBianminAppActivity target) {
    // This form searches the whole window's decor view, so the content layout has to be in place
    // before construction or the required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public DownloadBianminAppActivity_ViewBinding(DownloadBianminAppActivity target, View source) {
    this.target = target;

    // The string only labels the field in the error raised when the id is absent or of another
    // type.
    target.sdv = Utils.findRequiredViewAsType(source, R.id.sdv_download_apk, "field 'sdv'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    DownloadBianminAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdv = null;
  }
}
