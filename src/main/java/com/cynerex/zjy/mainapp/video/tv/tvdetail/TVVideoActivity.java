/*
 * Plays the first video of a list handed in through the launching Intent and shows that same list
 * below the player as related items. onCreate reads the "resource_id" and "data" extras and closes
 * the screen if either is missing or the list is empty. It then builds a presenter, which starts
 * loading comments, and fills the title, source, related list and player. Player buttons for
 * share, back and toupin are wired here, and the pause, resume, back and destroy callbacks are
 * passed on to Jzvd so playback follows the activity's lifecycle.
 */
package com.cynerex.zjy.mainapp.video.tv.tvdetail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.MySensorHelper;

import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtshareutils.ShareUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.news.bean.CommentBean;
import com.cynerex.zjy.mainapp.news.bean.NewsBean;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;
import com.cynerex.zjy.mainapp.news.ui.newsitem.NewsAdapter;
import com.cynerex.zjy.mainapp.utils.CollectUtils;
import com.cynerex.zjy.mainapp.video.jiaozi.JzUtils;
import com.cynerex.zjy.mainapp.video.jiaozi.MyJsHPlayer;
import com.cynerex.zjy.mainapp.video.toupin.TouPinActivity;

import java.util.ArrayList;
import java.util.List;

public class TVVideoActivity extends BaseActivity implements TVVideoContract.View {
    @BindView(R.id.jzplayer_h_video)
    MyJsHPlayer myJsHPlayer;
    @BindView(R.id.tv_news_video_title)
    protected TextView tv_title;
    @BindView(R.id.tv_news_body_des)
    protected TextView tv_des;
    @BindView(R.id.rv_news_body_relate)
    protected RecyclerView rv_relate;
    @BindView(R.id.rl_news_video_contaner)
    RelativeLayout rl_video_container;
    @BindView(R.id.view_news_top)
    View view_top;
    List<NewsBean> video_list;
    protected NewsBean newsDetailData;
    String current_newsId;

    MySensorHelper mySensorHelper;
    TVVideoPresenter presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sizes the top spacer to the status bar height so the content starts below the status
        // bar, which is then painted white.
        view_top.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, VideoUtils.getStatusBarHeight(this)));
        getWindow().setStatusBarColor(Color.WHITE);

        CollectUtils.start();
        // The id is read as a String and the list as a serialized List of NewsBean; both extras
        // are required.
        current_newsId = (String) getIntent().getExtras().get("resource_id");
        video_list = (List<NewsBean>) getIntent().getSerializableExtra("data");
        // A missing id, a missing list or an empty list all end the activity here, before the
        // presenter or player is touched.
        if (current_newsId == null || video_list == null || video_list.size() < 1) {
            T.show(this, getStringRes(R.string.get_id_error));
            finish();
            return;
        }
        // Index 0 is the entry played and shared. The presenter uses the separate id for comment
        // requests and this entry's post id for likes.
        newsDetailData = video_list.get(0);
        presenter = new TVVideoPresenter(this, newsDetailData, this, current_newsId);
        getNewsData(newsDetailData);
        CollectUtils.start();

        myJsHPlayer.setClickListener(new MyJsHPlayer.PlayerClickLisnter() {
            @Override
            public void shareClick() {
                // The share link is built from the post id. The image comes from getImageUrl, so a
                // post without images is shared with an empty image URL.
                ShareUtils.shareShow(_act, newsDetailData.getPost_title(), newsDetailData.getPost_title(), "http://article.news.example/index.php/portal/news/index/id/" + newsDetailData.getPost_id(),
                        getImageUrl());
            }

            @Override
            public void backClick() {
                onBackPressed();
            }

            @Override
            public void toupinClick() {
                // Does nothing when no entry has been set. Otherwise it passes the entry's video
                // URL to TouPinActivity under the "url" key.
                if (newsDetailData != null) {
                    Intent intent_toupin = new Intent(_act, TouPinActivity.class);
                    intent_toupin.putExtra("url", newsDetailData.getPost_video());
                    startActivity(intent_toupin);
                }
            }
        });
        // Reading the setting can throw SettingNotFoundException. In that case no sensor helper is
        // created, which is why onDestroy checks for null.
        try {
            // follow the device orientation only when auto-rotate is enabled
            if (Settings.System.getInt(_act.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1) {
                mySensorHelper = new MySensorHelper(_act);
                mySensorHelper.enable();
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        VideoUtils.set16_9Height(rl_video_container, _act);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tv_video;
    }

    /**
     * Reads the newsDetailData field to fill the title and source, rebuilds the related list, then
     * loads the video URL through JzUtils and starts playback.
     */
    @Override
    public void getNewsData(NewsBean newsBean) {
        tv_title.setText("" + newsDetailData.getPost_title());
        tv_des.setText(newsDetailData.getPost_source());
        initRelateList();

        JzUtils.playVideoByExo(myJsHPlayer, newsDetailData.getPost_video());
        myJsHPlayer.startVideo();
    }

    @Override
    public void getNewsDataFail(String message) {
        T.show(this, message);
    }

    /**
     * Copies video_list into a new list for the adapter. The copy includes the currently playing
     * entry at position 0.
     */
    protected void initRelateList() {
        findViewById(R.id.ll_news_body_relate).setVisibility(View.VISIBLE);
        rv_relate.setVisibility(View.VISIBLE);
        List<NewsBean> mList = new ArrayList<>();
        for (int i = 0; i < video_list.size(); i++) {
            mList.add(video_list.get(i));
        }
        rv_relate.setLayoutManager(new LinearLayoutManager(this));
        rv_relate.setAdapter(new NewsAdapter(this, mList, ""));
    }

    /**
     * Any exception, such as a null or empty image list, yields an empty string instead of a URL.
     */
    protected String getImageUrl() {
        try {
            return newsDetailData.getPost_images().get(0).getUrl();
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * Left empty: like results are not shown on this screen.
     */
    @Override
    public void getFollowSuccess() {

    }

    /**
     * Left empty: fetched comments are not displayed here.
     */
    @Override
    public void getCommentData(List<CommentBean> mList) {

    }

    /**
     * Only request code 1000 with RESULT_OK is handled. Its "content" and "id" extras are posted
     * as a comment through the presenter, and every other result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:
                if (resultCode == RESULT_OK) {
                    String content = data.getStringExtra("content");
                    String comment_id = data.getStringExtra("id");
                    presenter.sendComment(comment_id, content);
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Releases every player before the activity is torn down. The sensor helper is disabled
        // only if auto-rotate had created it.
        Jzvd.releaseAllVideos();
        if (mySensorHelper != null) {
            mySensorHelper.disable();
        }
        super.onDestroy();

    }
}
