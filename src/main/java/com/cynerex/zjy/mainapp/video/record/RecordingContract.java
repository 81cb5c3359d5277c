/*
 * Holds the empty view interface that RecordingActivity implements for RecordingPresenter.
 */
package com.cynerex.zjy.mainapp.video.record;

public class RecordingContract {
  public interface View {

  }
}
