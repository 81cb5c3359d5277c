/*
 * Supplies banner pages for a pager, one per image URL: each page is inflated from a layout, its
 * image view is given the URL, and the page view itself is returned as the key that
 * isViewFromObject compares and destroyItem removes.
 */
package com.cynerex.zjy.mainapp.news.ui.newstopic;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.view.home.HomeBannerUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends PagerAdapter {
  private HomeBannerUtils.OnImageClick mOnImageClick;
  /**
   * Starts empty, so getCount returns 0 until setServiceBeans is called.
   */
  private List<String> mImageUrls = new ArrayList<>();

  /**
   * Keeps the caller's list reference; it must not be null, because getCount calls size on it.
   */
  public void setServiceBeans(List<String> imageUrls) {
    mImageUrls = imageUrls;
  }

  @Override
  public int getCount() {
    return mImageUrls.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    String imageUrl = mImageUrls.get(position);
    View view = View.inflate(container.getContext(), R.layout.fragmet_home_banner_declare_item, null);
    SimpleDraweeView imageView = view.findViewById(R.id.img_banner);
    imageView.setImageURI(imageUrl);
    container.addView(view);
    return view;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);

  }

  public void setOnImageClick(HomeBannerUtils.OnImageClick onImageClick) {
    this.mOnImageClick = onImageClick;
  }


}
