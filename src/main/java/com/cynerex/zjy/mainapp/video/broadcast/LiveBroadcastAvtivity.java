/*
 * Plays a live audio broadcast identified by the "resource_id" intent extra, with details,
 * comments, sharing, like and collect actions. onCreate finishes at once when the id is missing;
 * otherwise it shows a loading indicator, creates a LiveBroadcastPresenter for the id and an
 * MP3Player. The presenter answers through the LiveBroadcastContract.View methods: getPlayVideo
 * hands the stream URL to the player, getDataSuccess fills the views and starts the scoring and
 * progress loops, and getCommentData fills the list. Because the stream has no fixed length, the
 * seek bar is driven by TimeUtils.getCurrentTimePer() and the time labels show the current clock
 * time against 23:59:59.
 */
package com.cynerex.zjy.mainapp.video.broadcast;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.ScoreUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtshareutils.ShareUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.news.bean.CommentListBean;
import com.cynerex.zjy.mainapp.news.bean.NewsDetailBean;
import com.cynerex.zjy.mainapp.news.ui.comment.NewsCommentActivity;
import com.cynerex.zjy.mainapp.news.ui.comment.NewsCommentAdapter;
import com.cynerex.zjy.mainapp.news.utils.BitmapUtils;
import com.cynerex.zjy.mainapp.news.utils.ProgressUtil;
import com.cynerex.zjy.mainapp.news.utils.TimeUtils;
import com.cynerex.zjy.mainapp.news.utils.WeakHandler;

import org.xutils.x;

public class LiveBroadcastAvtivity extends BaseActivity implements LiveBroadcastContract.View, MP3Player.MPPlayerListener {
    @BindView(R.id.tv_live_b_des)
    TextView tv_des;
    @BindView(R.id.tv_live_b_title)
    TextView tv_title;
    @BindView(R.id.tv_live_b_name)
    TextView tv_name;
    @BindView(R.id.tv_live_b_status)
    TextView tv_status;
    @BindView(R.id.sb_progress)
    SeekBar seekBar;
    @BindView(R.id.sdv_live_b)
    SimpleDraweeView sdv_avar;
    @BindView(R.id.rv_gb)
    RecyclerView rv;

    @BindView(R.id.iv_live_b_back)
    ImageView iv_back;
    @BindView(R.id.iv_live_b_share)
    ImageView iv_share;

    @BindView(R.id.sdv_broadcast_bg)
    SimpleDraweeView sdv_bg;
    @BindView(R.id.tv_time_start)
    TextView tv_time_start;
    @BindView(R.id.tv_time_end)
    TextView tv_time_end;
    @BindView(R.id.iv_play)
    ImageView iv_play;

    @BindView(R.id.tv_collected)
    TextView tv_collect;
    @BindView(R.id.iv_news_comment_collect)
    ImageView iv_collect;
    @BindView(R.id.iv_news_comment_zan)
    protected ImageView iv_follow;

    LiveBroadcastPresenter presenter;
    MP3Player mp3Player;
    ProgressUtil progressUtil;
    NewsDetailBean data;
    NewsCommentAdapter commentAdapter;
    /**
     * Value 1 means collected and any other value means not collected; seeded from getIscollect
     * and changed only by a successful collect or cancel call.
     */
    int collectState;

    //每三分钟计分
    Runnable watchVideoGetScoreRunnable = new Runnable() {
        @Override
        public void run() {
            ScoreUtils.postBehavior(ScoreUtils.VIDEO_READ,null);
            x.task().postDelayed(this, 1000 * 60 * 3);
        }
    };

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        // The same id is later used for comments, sharing, likes and collect requests.
        videoId = intent.getStringExtra("resource_id");
        if (videoId == null) {
            T.show(this, getStringRes(R.string.get_id_error));
            finish();
            return;
        }
        progressUtil = ProgressUtil.instance();
        progressUtil.showLoading(this);
        // getDataFail, onPrePared and onError dismiss the loading indicator shown above.
        presenter = new LiveBroadcastPresenter(this, this, videoId);
        mp3Player = new MP3Player(this);
        findViewById(R.id.iv_live_b_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void getDataFail(String msg) {
        progressUtil.dismiss();
        T.show(this,msg);
    }

    @Override
    public void getPlayVideo(String url) {
        // Playback does not start here; it begins only when the player reports onPrePared.
        mp3Player.init(url);
    }

    @Override
    public void doZanSuccess() {

    }

    @Override
    public void getDataSuccess(NewsDetailBean data) {
        this.data = data;
        collectState = data.getIscollect();

        // The first score post comes three minutes after the details arrive; onDestroy removes it.
        x.task().postDelayed(watchVideoGetScoreRunnable, 1000 * 60 * 3);

        BitmapUtils.loadImage(getImageUrl(),sdv_bg,2,10);
        sdv_avar.setImageURI(getImageUrl());
        tv_title.setText(data.getPost_title());
        // A null or empty author leaves the name label blank instead of showing the prefix alone.
        if (data.getAuthor()!=null&&!data.getAuthor().equals("")){
            tv_name.setText("主播："+data.getAuthor());
        }else {
            tv_name.setText("");
        }

        tv_des.setText(data.getPost_title());
        tv_status.setText("直播中");
        // A live stream has no position or duration, so the labels show the current clock time and
        // the end of the day instead.
        tv_time_start.setText(TimeUtils.getDateString_s());
        tv_time_end.setText("23:59:59");
        // Starts the one-second loop even before playback begins; updateSeek changes the views
        // only while the player is playing.
        updateSeek();
        iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mp3Player != null) {
                    if (mp3Player.isPlaying()) {
                        iv_play.setImageResource(R.mipmap.gb_player_play);
                        mp3Player.pause();
                    } else {
                        iv_play.setImageResource(R.mipmap.radio_pause);
                        mp3Player.play();
                    }
                }
            }
        });

        // Only the highlighted icons are set here; any value other than 1 leaves the default icons
        // from the layout.
        if (this.data.getIs_like() == 1) {
            iv_follow.setImageResource(R.mipmap.icon_video_v_like2);
        }
        if (this.data.getIscollect() == 1) {
            iv_collect.setImageResource(R.mipmap.icon_video_default_collect_high);
        }
    }


    /**
     * Progress comes from getCurrentTimePer rather than the player position, and the start label
     * is refreshed to the current time on each tick; the next message is queued whether or not
     * audio is playing.
     */
    private void updateSeek() {
        if (mp3Player != null && mp3Player.isPlaying()) {
            tv_time_start.setText(TimeUtils.getDateString_s());
            seekBar.setProgress(TimeUtils.getCurrentTimePer());
        }
        handler.sendEmptyMessageDelayed(1000, 1000);
    }


    @Override
    public void getCommentData(CommentListBean list) {
        // list must be non-null here, since getItem is called on it directly.
        commentAdapter = new NewsCommentAdapter(this, list.getItem(),videoId);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(commentAdapter);
        rv.setFocusable(true);
    }

    String videoId;

    @Override
    public void onPrePared() {
        // No duration or seek range is set, because the seek bar follows clock time rather than a
        // track position.
        progressUtil.dismiss();
        mp3Player.play();
        iv_play.setImageResource(R.mipmap.radio_pause);
    }

    @Override
    public void onCompleted() {
        iv_play.setImageResource(R.mipmap.gb_player_play);
    }

    @Override
    public void onError() {
        progressUtil.dismiss();
        iv_play.setImageResource(R.mipmap.gb_player_play);
        T.show(this, "播放异常");
    }

    @Override
    public void onDestroy() {
        x.task().removeCallbacks(watchVideoGetScoreRunnable);
        handler.removeMessages(1000);
        if (mp3Player != null) {
            mp3Player.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_broadcast;
    }


    @OnClick({R.id.tv_goall_hear, R.id.iv_live_b_share, R.id.tv_collected, R.id.iv_news_comment_zan, R.id.iv_news_comment_collect, R.id.tv_news_comment})
    public void click(View v) {
        // Every action needs the loaded details, so clicks that come before getDataSuccess are
        // ignored.
        if (data == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_live_b_share:
                // The title is passed as both title and text; the link is formed by appending
                // videoId to a fixed article path, and the image may be an empty string.
                ShareUtils.shareShow(this, data.getPost_title(), data.getPost_title(),
                        "http://article.news.example/index.php/portal/news/index/id/" + videoId, getImageUrl());
                break;
            case R.id.tv_collected:
                // This label goes through the presenter's sendZan, while the like icon below calls
                // the API directly; both proceed only when doLoginIfNot returns true.
                if (doLoginIfNot())
                    presenter.sendZan();
                break;
            case R.id.iv_news_comment_collect:
                if (data == null) {
                    return;
                }
                if (doLoginIfNot()) {
                    // Chooses cancel or add from the current collect state, first taken from the
                    // loaded details; a successful call swaps the icon and updates that state.
                    if (collectState==1) {
                        HttpUtils.getInstance().getNewsApiServer().cancekNewsCollect(videoId).http(new OnHttpListener() {
                            @Override
                            public void onSuccess(HttpBean t) {
                                collectState = 0;
                                iv_collect.setImageResource(R.mipmap.icon_video_default_collect);
                            }

                            @Override
                            public void onFailure(HttpBean t) {
                                T.show(_act, t.getMsg());
                            }
                        });
                    } else {
                        HttpUtils.getInstance().getNewsApiServer().newsCollect(videoId).http(new OnHttpListener() {
                            @Override
                            public void onSuccess(HttpBean t) {
                                collectState = 1;
                                iv_collect.setImageResource(R.mipmap.icon_video_default_collect_high);
                            }

                            @Override
                            public void onFailure(HttpBean t) {
                                T.show(_act, t.getMsg());
                            }
                        });
                    }
                }
                break;
            case R.id.iv_news_comment_zan:
                if (doLoginIfNot()) {
                    // There is no unlike path: a successful call always shows the liked icon, and
                    // a failure shows the server message.
                    HttpUtils.getInstance().getNewsApiServer().sendNewsZan(videoId).http(new OnHttpListener() {
                        @Override
                        public void onSuccess(HttpBean t) {
                            iv_follow.setImageResource(R.mipmap.icon_video_v_like2);
                        }

                        @Override
                        public void onFailure(HttpBean t) {
                            T.show(_act, t.getMsg());
                        }
                    });
                }
                break;
            case R.id.tv_goall_hear:
                T.show(this, getStringRes(R.string.no_data));
                break;
            case R.id.tv_news_comment:
                if (doLoginIfNot()) {
                    Intent i = new Intent(this, NewsCommentActivity.class);
                    i.putExtra("id", videoId);
                    startActivity(i);
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result must carry "content" and "id" extras, which are forwarded to the presenter;
        // the success toast appears before sendComment is called.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            T.show(this, getStringRes(R.string.send_comment_success));
            String conent = data.getStringExtra("content");
            String id = data.getStringExtra("id");
            presenter.sendComment(id, conent);
        }
    }


    /**
     * Routes message 1000 back to updateSeek, which queues it again, keeping the clock and
     * progress refresh running until onDestroy.
     */
    WeakHandler handler = new WeakHandler(this) {
        @Override
        public void handleDefMsg(Message msg) {
            super.handleDefMsg(msg);
            if (msg.what == 1000) {
                updateSeek();

            }
        }
    };

    /**
     * Returns the URL of the first post image, or an empty string when the details, the image list
     * or its first entry is missing, since any exception is caught.
     */
    protected String getImageUrl() {
        try {
            return data.getPost_images().get(0).getUrl();
        } catch (Exception e) {
            return "";
        }
    }

}
