/*
 * Plays a recorded broadcast passed in as a serialized BroadTopicBean under the "data" extra,
 * showing its title, author and logo, a seek bar with elapsed and total time, and a comment list.
 * onCreate reads the bean, shows a loading indicator and creates the MP3Player, then initData
 * fills the views and hands the topic link to the player. When the player reports onPrePared,
 * playback starts, the seek bar range is set to the duration in milliseconds, and a self-reposting
 * handler message (what 1000) refreshes progress once per second. A three-minute scoring runnable
 * also runs on the xUtils task queue, and onDestroy stops both loops and destroys the player.
 */
package com.cynerex.zjy.mainapp.video.broadcast;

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
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.news.bean.CommentListBean;
import com.cynerex.zjy.mainapp.news.bean.NewsDetailBean;
import com.cynerex.zjy.mainapp.news.ui.comment.NewsCommentAdapter;
import com.cynerex.zjy.mainapp.news.utils.BitmapUtils;
import com.cynerex.zjy.mainapp.news.utils.ProgressUtil;
import com.cynerex.zjy.mainapp.news.utils.TimeUtils;
import com.cynerex.zjy.mainapp.news.utils.WeakHandler;
import com.cynerex.zjy.mainapp.video.broadcast.bean.BroadTopicBean;

import org.xutils.x;

public class BroadcastHistoryAvtivity extends BaseActivity implements MP3Player.MPPlayerListener {
    @BindView(R.id.tv_live_b_des)
    TextView tv_des;
    @BindView(R.id.tv_live_b_title)
    TextView tv_title;
    @BindView(R.id.tv_live_b_name)
    TextView tv_name;
    @BindView(R.id.sb_progress)
    SeekBar seekBar;
    @BindView(R.id.sdv_live_b)
    SimpleDraweeView sdv_avar;
    @BindView(R.id.rv_gb)
    RecyclerView rv;
    @BindView(R.id.sdv_broadcast_bg)
    SimpleDraweeView sdv_bg;
    @BindView(R.id.tv_time_start)
    TextView tv_time_start;
    @BindView(R.id.tv_time_end)
    TextView tv_time_end;
    @BindView(R.id.iv_play)
    ImageView iv_play;
    MP3Player mp3Player;
    ProgressUtil progressUtil;
    NewsDetailBean data;
    NewsCommentAdapter commentAdapter;
    BroadTopicBean topicBean;

    //每三分钟计分
    Runnable watchVideoGetScoreRunnable = new Runnable() {
        @Override
        public void run() {
            ScoreUtils.postBehavior(ScoreUtils.VIDEO_READ, null);
            x.task().postDelayed(this, 180000);
        }
    };

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // If the intent carries no extras, getExtras() returns null and this line throws; the bean
        // supplies the title, author, logo and audio link that initData uses.
        topicBean = (BroadTopicBean) getIntent().getExtras().getSerializable("data");
        progressUtil = ProgressUtil.instance();
        // The loading indicator stays up until onPrePared or onError dismisses it.
        progressUtil.showLoading(this);
        // Must exist before initData runs, because initData calls init on it with the topic link;
        // the player reports back through onPrePared, onCompleted and onError.
        mp3Player = new MP3Player(this);
        findViewById(R.id.iv_live_b_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initData();
    }

    private void initData() {
        tv_des.setText(topicBean.getTitle());

        tv_title.setText(topicBean.getTitle());

        tv_name.setText("主播："+topicBean.getAuthor());

        sdv_avar.setImageURI(topicBean.getLogo());

        BitmapUtils.loadImage(topicBean.getLogo(), sdv_bg, 2, 10);

        mp3Player.init(topicBean.getLink());

        iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon shows the action the next tap will take: the pause icon while playing,
                // the play icon while paused.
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
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // The seek bar range is the duration in milliseconds, set in onPrePared, so
                // progress is used directly as a MediaPlayer position; seeking happens only when
                // the drag ends, not on each progress change.
                mp3Player.getMediaPlayer().seekTo(seekBar.getProgress());

            }
        });
        loadCommentData();

    }


    private void loadCommentData() {

        // The comment list is always requested for the fixed id "117", whatever the topic; on
        // failure the list stays empty.
        HttpUtils.getInstance().getNewsApiServer().getNewsComment("117").http(new OnHttpListener<CommentListBean>() {
            @Override
            public void onSuccess(HttpBean<CommentListBean> t) {
                if (t.getData() != null && t.getData().getItem() != null) {
                    commentAdapter = new NewsCommentAdapter(_act, t.getData().getItem(), "117");
                }

                // Runs even when the response has no items, in which case commentAdapter stays
                // null and the RecyclerView gets no adapter.
                rv.setLayoutManager(new LinearLayoutManager(_act));
                rv.setAdapter(commentAdapter);
                rv.setFocusable(true);
            }

            @Override
            public void onFailure(HttpBean t) {

            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_broadcast;
    }

    /**
     * Views change only while playing, but the next tick is queued in every case, so the loop
     * keeps running once per second until onDestroy removes message 1000. Example: a position of
     * 65400 ms sets progress 65400 and passes "65" seconds to getVideoTime2.
     */
    private void updateSeek() {
        if (mp3Player != null && mp3Player.isPlaying()) {
            int currentTime = mp3Player.getMediaPlayer().getCurrentPosition();
            seekBar.setProgress(currentTime);
            tv_time_start.setText(TimeUtils.getVideoTime2(String.valueOf(currentTime / 1000)));
        }
        handler.sendEmptyMessageDelayed(1000, 1000);
    }

    @Override
    public void onPrePared() {
        progressUtil.dismiss();
        // Removing first keeps a second prepare from queuing a second scoring loop; the first
        // score post comes three minutes after preparation.
        x.task().removeCallbacks(watchVideoGetScoreRunnable);
        x.task().postDelayed(watchVideoGetScoreRunnable, 180000);
        mp3Player.play();
        iv_play.setImageResource(R.mipmap.radio_pause);
        // Duration is in milliseconds, matching the positions that updateSeek and the seek
        // listener use.
        seekBar.setMax(mp3Player.getMediaPlayer().getDuration());
        updateSeek();
        // Example: a duration of 245000 ms passes "245" seconds to getVideoTime2 for the end
        // label.
        tv_time_end.setText(TimeUtils.getVideoTime2(String.valueOf(mp3Player.getMediaPlayer().getDuration() / 1000)));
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
        // Both loops repost themselves, so they are stopped here, and the player is released
        // before the base class tears down.
        x.task().removeCallbacks(watchVideoGetScoreRunnable);
        handler.removeMessages(1000);
        if (mp3Player != null) {
            mp3Player.destroy();
        }
        super.onDestroy();
    }


    @OnClick({ R.id.tv_goall_hear})
    public void click(View v) {
        if (data == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_goall_hear:
                T.show(this, getStringRes(R.string.no_data));
                break;
        }
    }


    /**
     * Routes message 1000 back to updateSeek, which queues it again, forming the one-second
     * progress loop.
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
}
