/*
 * Defines the callbacks PostedPresenter uses to hand PostedFragment the first page, a failure
 * message or a further page.
 */
package com.cynerex.zjy.mainapp.video.record.posted;

import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;

import java.util.List;

public class PostedContract {
  public interface View {
    void getDataSuccess(List<HomeVideoBean> showData);

    void getDataFail(String msg);

    void loadMoreSuccess(List<HomeVideoBean> data);
  }
}
