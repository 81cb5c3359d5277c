/*
 * Lists HomeVideoBean items in a pull-to-refresh RecyclerView fed by PostedPresenter. createView
 * creates the presenter, whose constructor requests page one. Pulling down reloads through
 * presenter.initData, and pulling up fetches the next page through presenter.loadMore. Results
 * arrive in getDataSuccess, which replaces the list and the adapter, or in loadMoreSuccess, which
 * appends to the list the adapter already shows.
 */
package com.cynerex.zjy.mainapp.video.record.posted;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.utils.RecOnTouchListenerUtils;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class PostedFragment extends BaseFragment implements PostedContract.View {
  @BindView(R.id.rv_posted)
  PullToRefreshRecyclerView rv;
  PostedAdapter adapter;
  PostedPresenter presenter;
  List<HomeVideoBean> showData;
  RecOnTouchListenerUtils recOnTouchListenerUtils;
  @Override
  public void createView() {
    showData=new ArrayList<>();
    presenter = new PostedPresenter(this, getActivity());
    rv.setLoadingMoreEnabled(true);
    rv.setRefreshLimitHeight(100);
    rv.displayLastRefreshTime(true);
    recOnTouchListenerUtils=new RecOnTouchListenerUtils(rv);
    rv.setPullToRefreshListener(new PullToRefreshListener() {
      @Override
      public void onRefresh() {
        // Touch is blocked while the pull finishes and is enabled again inside the delayed task,
        // after the request has been started.
        recOnTouchListenerUtils.stopTouch();
        x.task().postDelayed(() -> {
          // The check covers rv having been cleared before the 200 ms delay ends.
          if (rv == null)
            return;
          rv.setRefreshComplete();
          presenter.initData();
          recOnTouchListenerUtils.startTouch();
        }, 200);
      }

      @Override
      public void onLoadMore() {
        recOnTouchListenerUtils.stopTouch();
        x.task().postDelayed(() -> {
          if (rv == null)
            return;
          rv.setLoadMoreComplete();
          presenter.loadMore();
          recOnTouchListenerUtils.startTouch();
        }, 200);
      }
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_posted;
  }

  @Override
  public void getDataFail(String message) {
    T.show(getActivity(), message);
  }

  @Override
  public void getDataSuccess(List<HomeVideoBean> showData) {
    // Results can arrive after the views are gone; nothing is bound in that case.
    if (rv == null)
      return;
    this.showData = showData;
    // The adapter shares this list, so loadMoreSuccess can append to it and only notify.
    adapter = new PostedAdapter(getActivity(), this.showData);
    rv.setLayoutManager(new LinearLayoutManager(getActivity()));
    rv.setAdapter(adapter);
    if (showData != null && showData.size() < 1){

    }
  }

  @Override
  public void loadMoreSuccess(List<HomeVideoBean> data) {
    // An empty or missing page is taken as the end of the data and leaves the list unchanged.
    if (data == null || data.size() < 1) {
      T.show(getActivity(), R.string.no_more_data);
      return;
    }
    // If no first page was shown yet, this page becomes the whole list through getDataSuccess. It
    // is copied into an ArrayList so later addAll calls can grow it.
    if (showData == null || adapter == null) {
      getDataSuccess(new ArrayList<>(data));
      return;
    }
    showData.addAll(data);
    adapter.notifyDataSetChanged();
  }
}
