/*
 * Fetches pages of videos through getMyVideo and forwards them to PostedFragment's contract
 * callbacks. page holds the last requested page number. initData resets it to 1, and loadMore
 * advances it by one before each request, so after a refresh the next load asks for page 2.
 */
package com.cynerex.zjy.mainapp.video.record.posted;

import android.content.Context;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.zjy.mainapp.news.base.BasePresenter;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;

import java.util.List;

public class PostedPresenter extends BasePresenter {
  private PostedContract.View view;
  Context context;
  int page = 1;

  public PostedPresenter(PostedContract.View view, Context context) {
    this.view = view;
    this.context = context;
    initData();
  }

  @Override
  public void initData() {
    page = 1;
    HttpUtils
      .getInstance()
      .getVideoApiServer()
      .getMyVideo(page + "", "1")
      .http(new OnHttpListener<List<HomeVideoBean>>() {
        @Override
        public void onSuccess(HttpBean<List<HomeVideoBean>> bean) {
          view.getDataSuccess(bean.getData());
        }

        @Override
        public void onFailure(HttpBean bean) {

        }
      });
  }

  public void loadMore() {
    page += 1;
    HttpUtils
      .getInstance()
      .getVideoApiServer()
      .getMyVideo(page + "","1")
      .http(new OnHttpListener<List<HomeVideoBean>>() {
        @Override
        public void onSuccess(HttpBean<List<HomeVideoBean>> bean) {
          view.loadMoreSuccess(bean.getData());
        }

        @Override
        public void onFailure(HttpBean bean) {
          // A failed page is stepped back so that the next loadMore asks for it again. For
          // example, if page 3 fails, page goes back to 2 and the retry requests 3 again; page
          // never drops below 1.
          if (page > 1) page -= 1;
          view.getDataFail(bean.getMsg());
        }
      });
  }
}
