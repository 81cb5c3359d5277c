/*
 * Plays one vertical video chosen by the "resource_id" intent extra, and shows its author, counts,
 * like state and follow state. After onCreate builds VideoveritalPresenter with that id, the
 * results come back through the VideoVeritalContract.View callbacks, which fill the shared fields
 * data, isFollow and commentBeanList. The like, comment, share and follow buttons all go through
 * doZan, which calls the presenter based on those fields. A screen-dim wake lock is taken in
 * onResume and released in onPause, where playback is also paused. onDestroy reports viewing time,
 * stops the three-minute reporting loop and stops playback.
 */
package com.cynerex.zjy.mainapp.video.video_v;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.utils.ScoreUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtshareutils.ShareUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.news.bean.CommentBean;
import com.cynerex.zjy.mainapp.utils.CollectUtils;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;
import com.cynerex.zjy.mainapp.video.video_v.commentpop.CommentPopWindow;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.widget.PLVideoView;

import java.util.List;

import org.xutils.x;

public class VideoVeritalActivity extends BaseActivity implements VideoVeritalContract.View {


    @BindView(R.id.iv_video_verital_back)
    ImageView iv_back;
    //视频播放VideoView
    @BindView(R.id.vv_video_verital)
    PLVideoView vv;
    @BindView(R.id.tv_video_verital_name)
    TextView tv_name;
    @BindView(R.id.tv_video_verital_num)
    TextView tv_num;

    @BindView(R.id.tv_video_verital_follow)
    TextView tv_follow;

    @BindView(R.id.sdv_video_verital)
    SimpleDraweeView sdv_ava;


    @BindView(R.id.iv_video_verital_play)
    ImageView iv_play;

    @BindView(R.id.tv_video_verital_title)
    TextView tv_title;

    @BindView(R.id.iv_video_verital_zan)
    ImageView iv_zan;

    @BindView(R.id.tv_video_verital_zan)
    TextView tv_zan;

    @BindView(R.id.iv_video_verital_comment)
    ImageView iv_comment;

    @BindView(R.id.tv_video_verital_comment)
    TextView tv_comment;

    @BindView(R.id.iv_video_verital_share)
    ImageView iv_share;
    @BindView(R.id.tv_video_verital_share)
    TextView tv_share_num;

    @BindView(R.id.sdv_video_v_cover)
    SimpleDraweeView sdv_cover;

    /**
     * Created only after the id check in onCreate passes, so it stays null when the activity
     * finishes early.
     */
    VideoveritalPresenter presenter;

    String video_id;
    /**
     * Starts from the bean's follow flag and is then flipped only by the follow and cancel-follow
     * success callbacks; doZan reads it to choose which request to send.
     */
    boolean isFollow = false;
    /**
     * Null until getDataSuccess runs; while it is null, doZan ignores every button and getShareUrl
     * shares nothing.
     */
    HomeVideoBean data;
    /**
     * Null until getCommentData runs; while it is null, tapping the comment button opens no popup.
     */
    List<CommentBean> commentBeanList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // 开始计算阅读时间
        CollectUtils.start();

        // Without this extra there is nothing to load, so the activity finishes and returns before
        // a presenter or score report is made.
        video_id = getIntent().getStringExtra("resource_id");
        if (video_id == null) {
            T.show(VideoVeritalActivity.this, getStringRes(R.string.get_id_error));
            finish();
            return;
        }


        presenter = new VideoveritalPresenter(VideoVeritalActivity.this, this, video_id);


        ScoreUtils.postBehavior(ScoreUtils.VIDEO_READ, video_id);

    }


    /**
     * Assigned only in getDataSuccess, which is why onDestroy checks it for null before releasing
     * it.
     */
    VideoV_MediaController mediaController;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_verital;
    }


    @Override
    public void getDataSuccess(HomeVideoBean bean) {


        data = bean;


        // 180000 ms is three minutes, so the first watch report fires three minutes after the data
        // arrives, and the runnable then reposts itself.
        x.task().postDelayed(watchVideoGetScoreRunnable, 180000L);


        // Only the value 1 counts as liked; any other value leaves the icon and text colour as
        // laid out.
        if (data.getIsLike() == 1) {
            iv_zan.setImageResource(R.mipmap.zan_verital_high);
            tv_zan.setTextColor(getResources().getColor(R.color.font_color_f0250f_red));
        }
        if (data.getIsFollow() == 1) {
            tv_follow.setText("已关注");
            isFollow = true;
        }
        // Prefixing "" turns the count into a String, so the CharSequence overload of setText is
        // used rather than the resource-id overload.
        tv_share_num.setText("" + data.getShare_count());
        tv_zan.setText("" + data.getLike_count());
        tv_comment.setText(data.getComment_count());
        tv_title.setText(data.getTitle());
        tv_name.setText("" + data.getNickname());
        tv_num.setText(data.getView_count()+"在线");

        sdv_ava.setImageURI(data.getAvatar());
        mediaController = new VideoV_MediaController(VideoVeritalActivity.this);
        vv.setMediaController(mediaController);
        // When playback ends, the controller's progress display is refreshed.
        vv.setOnCompletionListener(new PLOnCompletionListener() {
            @Override
            public void onCompletion() {

                mediaController.refreshProgress();

            }
        });

        sdv_cover.setImageURI(data.getCover());


        vv.setBufferingIndicator(findViewById(R.id.pb_video_v));
        vv.setCoverView(sdv_cover);
        vv.setDisplayAspectRatio(1);


        // The path is set before start so the player knows what to open.
        vv.setVideoPath(bean.getVideo());

        vv.start();


    }

    @Override
    public void getDataFail(String fail) {
        T.show(VideoVeritalActivity.this, fail);
    }


    @Override
    public void getShareUrl(String url) {
        if (data != null) {
            CollectUtils.postData(video_id, "share_video");
            ShareUtils.shareShowVideo(VideoVeritalActivity.this, data.getTitle(), data.getTitle(), url, data.getCover(), data.getId());
        }
    }

    @Override
    public void cancelFollowSuccess() {
        isFollow = false;
        tv_follow.setText("关注");
    }

    @Override
    public void doFollowSuccess() {
        isFollow = true;
        tv_follow.setText("已关注");
    }

    @Override
    public void doZanSuccess() {
        iv_zan.setImageResource(R.mipmap.zan_verital_high);
        tv_zan.setTextColor(getResources().getColor(R.color.font_color_f0250f_red));
        // Bumps the shown count by one locally, e.g. "12" becomes "13". If the text is not a plain
        // integer, the exception is swallowed and the number stays as it was while the icon is
        // still highlighted.
        try {
            int num = Integer.valueOf("" + tv_zan.getText());
            tv_zan.setText("" + (num + 1));
        } catch (Exception e) {

        }


    }

    @Override
    public void getCommentData(List<CommentBean> list) {
        commentBeanList = list;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dropping the wake lock here lets the screen dim and sleep once the activity is no longer
        // in the foreground.
        releaseWakeLock();
        vv.pause();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 1000 with RESULT_OK is sent as a comment.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            String input = data.getStringExtra("content");
            String id = data.getStringExtra("id");
            // The "id" and "content" extras returned by the launched screen become the comment
            // target and its text.
            presenter.sendComment(id, input);

        }
    }

    @Override
    public void onBackPressed() {

        goBack();
    }

    private void goBack() {

        finish();

    }

    @Override
    public void onResume() {
        super.onResume();
        if (vv != null) {
            vv.start();
        }
        // Paired with releaseWakeLock in onPause, so the lock is held only between resume and
        // pause.
        acquireWakeLock(this);
    }

    @OnClick({R.id.iv_video_verital_zan, R.id.iv_video_verital_comment, R.id.iv_video_verital_share, R.id.tv_video_verital_follow})
    public void doZan(View view) {
        // Each of the four buttons does nothing until the video data has loaded.
        if (data == null) return;
        switch (view.getId()) {
            case R.id.iv_video_verital_zan:
                // The like request is sent only when doLoginIfNot returns true.
                if (doLoginIfNot()) {
                    presenter.sendZan();
                }
                break;
            case R.id.iv_video_verital_comment:
                if (commentBeanList != null) {
                    CommentPopWindow cw = new CommentPopWindow(VideoVeritalActivity.this, commentBeanList, data);
                    cw.showAtTop(findViewById(R.id.rl_video_v));
                }

                break;

            case R.id.iv_video_verital_share:

                presenter.getShareData();
                break;

            case R.id.tv_video_verital_follow:
                if (doLoginIfNot()) {
                    // isFollow changes only when a success callback arrives, so a second tap
                    // before the reply sends the same request again.
                    if (isFollow) {
                        presenter.cancelFollow();
                    } else {
                        presenter.sendFollow();
                    }
                }
                break;
        }
    }

    @OnClick(R.id.iv_video_verital_back)
    public void back(View view) {
        finish();
    }


    private PowerManager.WakeLock wakeLock = null;

    public void acquireWakeLock(Context context) {
        // The null check keeps repeated onResume calls from creating and acquiring extra locks.
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
            wakeLock.acquire();
        }
    }


    public void releaseWakeLock() {
        // After release the field is set back to null, so the next acquireWakeLock creates and
        // acquires a new lock.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }


    @Override
    public void onDestroy() {
        if (mediaController != null) {
            mediaController.relase();
        }

        // Sends the viewing time measured from the CollectUtils.start call in onCreate.
        CollectUtils.postDataTime(video_id, "see_video");
        // Without this removal the self-reposting runnable would keep firing every three minutes
        // after the activity is gone.
        x.task().removeCallbacks(watchVideoGetScoreRunnable);
        vv.stopPlayback();
        super.onDestroy();
    }

    // 每观看三分钟上报一次观看行为
    Runnable watchVideoGetScoreRunnable = new Runnable() {
        @Override
        public void run() {
            // Reports a watch with no video id, then schedules itself 180000 ms (three minutes)
            // later, looping until onDestroy removes it.
            ScoreUtils.postBehavior(ScoreUtils.VIDEO_READ, null);

            x.task().postDelayed(watchVideoGetScoreRunnable, 180000L);


        }
    };
}
