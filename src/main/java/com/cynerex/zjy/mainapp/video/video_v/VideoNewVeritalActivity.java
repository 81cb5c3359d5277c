/*
 * Full-screen vertical video pager that loads the videos before and after one video and shows them
 * in a paging RecyclerView. The layout manager reports page events, and each selected page's
 * player is started from its root view. The list is filled once, in server order, and then
 * scrolled so the requested video is the first page shown. All players are released when the
 * activity is destroyed.
 */
package com.cynerex.zjy.mainapp.video.video_v;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;
import com.cynerex.zjy.mainapp.video.bean.VideoVeritalBean;
import com.cynerex.zjy.mainapp.video.jiaozi.MyJsVPlayer;

import java.util.ArrayList;
import java.util.List;

public class VideoNewVeritalActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    String video_id;
    VideoVertialAdapter adapter;
    /**
     * Backing list shared with the adapter; it is mutated only in initData, and
     * notifyDataSetChanged is called after that.
     */
    List<HomeVideoBean> data = new ArrayList<>();
    RecyViewLayoutManager mLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.setAndroidNativeLightStatusBar(this, false);
        // The video id comes from the "resource_id" extra; without it the screen shows an error
        // and closes before any view or request is set up.
        video_id = getIntent().getStringExtra("resource_id");
        if (video_id == null) {
            T.show(this, getStringRes(R.string.get_id_error));
            finish();
            // The return is needed because finish does not stop onCreate; without it, the adapter
            // and the request would still be created for a null id.
            return;
        }
        // The layout manager is built before the listener is attached, so page events for the
        // first laid-out page reach playVideo.
        mLayoutManager = new RecyViewLayoutManager(_act, OrientationHelper.VERTICAL);
        rv.setLayoutManager(mLayoutManager);
        adapter = new VideoVertialAdapter(_act, data);
        rv.setAdapter(adapter);
        mLayoutManager.setOnViewPagerListener(new RecyViewLayoutManager.OnViewPagerListener() {
            @Override
            public void onInitComplete(View rootView) {
                // The initial page is always handled as position 0; playVideo ignores the position
                // and uses the root view it is given.
                playVideo(0, rootView);
            }

            @Override
            public void onPageRelease(boolean isNext, int position, View rootView) {
                stopVideo(rootView);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom, View rootView) {
                playVideo(position, rootView);
            }
        });
        initData();
        findViewById(R.id.iv_back).setOnClickListener(v -> {
                finish();
        });
    }

    private void initData() {
        showLoad();
        // Shows the loader for the single request; both outcomes hide it, and a failure or missing
        // data closes the activity.
        HttpUtils.getInstance().getVideoApiServer().getVideoPagerList(video_id)
                .http(new OnHttpListener<VideoVeritalBean>() {
                    @Override
                    public void onSuccess(HttpBean<VideoVeritalBean> bean) {
                        hideLoad();
                        if (bean.getData() != null) {
                            List<HomeVideoBean> up_list = bean.getData().getUp_list();
                            if (up_list != null) {
                                data.addAll(up_list);
                            }
                            if (bean.getData().getCurrent() != null) {
                                // Items are appended in order: up_list, then current, then
                                // down_list. With 3 up items, current lands at index 3 and the
                                // down items start at 4.
                                data.add(data.size(), bean.getData().getCurrent());
                            }
                            List<HomeVideoBean> down_list = bean.getData().getDown_list();
                            if (down_list != null) {
                                data.addAll(data.size(), down_list);
                            }
                            adapter.notifyDataSetChanged();
                            // Scrolls to up_list.size(), which is current's index when current is
                            // present. If current is null, the same index points at the first down
                            // item, and with no up_list it scrolls to 0.
                            rv.scrollToPosition(up_list != null ? up_list.size() : 0);
                        } else {
                            T.show(_act, getStringRes(R.string.get_data_fail));
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(HttpBean bean) {
                        hideLoad();
                        T.show(_act, bean.getMsg());
                        finish();
                    }
                });
    }


    /**
     * Looks up the player inside the page's root view and starts it; a null view, which is
     * possible before layout, is skipped.
     */
    private void playVideo(int position, View view) {
        if (view != null) {
            MyJsVPlayer player = view.findViewById(R.id.jzplayer_v_video);
            player.startVideoAfterPreloading();
        }
    }

    private void stopVideo(View view) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_video_verital;
    }


    /**
     * activity destroy 记得释放所有视频，不然会出现泄漏情况
     */
    @Override
    public void onDestroy() {
        // Releases every player before the superclass teardown, so playback does not outlive the
        // activity.
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }
}
