/*
 * Connects the news-row holder to its item layout: the constructor finds the title, the
 * description, the single image, the three-image container and its three images in the row view,
 * and unbind nulls them again. The container is looked up as a plain View because the adapter only
 * changes its visibility. The three images are separate fields so update can fill them one by one.
 */
package com.cynerex.zjy.mainapp.view.pages.departments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class DepartmentsDetailFragmentListAdpter$NewsHodler_ViewBinding implements Unbinder {
  private DepartmentsDetailFragmentListAdpter.NewsHodler target;

  public DepartmentsDetailFragmentListAdpter$NewsHodler_ViewBinding(
      DepartmentsDetailFragmentListAdpter.NewsHodler target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", SimpleDraweeView.class);
    target.layout_three_pic = Utils.findRequiredView(source, R.id.layout_three_pic, "field 'layout_three_pic'");
    target.img_three_1 = Utils.findRequiredViewAsType(source, R.id.img_three_1, "field 'img_three_1'", SimpleDraweeView.class);
    target.img_three_2 = Utils.findRequiredViewAsType(source, R.id.img_three_2, "field 'img_three_2'", SimpleDraweeView.class);
    target.img_three_3 = Utils.findRequiredViewAsType(source, R.id.img_three_3, "field 'img_three_3'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    DepartmentsDetailFragmentListAdpter.NewsHodler target = this.target;
    // Clearing this.target before the fields makes any further unbind call throw, so the views are
    // released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_desc = null;
    target.img_icon = null;
    target.layout_three_pic = null;
    target.img_three_1 = null;
    target.img_three_2 = null;
    target.img_three_3 = null;
  }
}
