/*
 * RecordingActivity creates this presenter, passing itself as both view and context; the
 * constructor keeps the context and then calls initData.
 */
package com.cynerex.zjy.mainapp.video.record;

import android.content.Context;

import com.cynerex.zjy.mainapp.news.base.BasePresenter;

public class RecordingPresenter extends BasePresenter {
  private RecordingContract.View view;
  Context context;

  public RecordingPresenter(RecordingContract.View view, Context context) {
    this.context = context;
    initData();

  }

  @Override
  public void initData() {

  }
}
