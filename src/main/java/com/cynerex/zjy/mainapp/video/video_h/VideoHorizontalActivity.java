/*
 * Shows one video's player, title, uploader, like, collect and follow controls, and a comment list
 * with an input box. It reads the id from the resource_id extra and hands it to
 * VideoHorizontalPresenter. From then on it reacts through the VideoHorizontalContract.View
 * callbacks: getDataSuccess fills the header, getCommentData installs a VideoHCommentAdaper, and
 * showSeat or getPlayVideo start playback. The player and header buttons do nothing until data has
 * arrived, and each write action checks login first. Replies launched from the comment adapter
 * come back through onActivityResult, and viewing time is tracked from onCreate to onDestroy via
 * CollectUtils.
 */
package com.cynerex.zjy.mainapp.video.video_h;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtshareutils.ShareUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.news.bean.CommentListBean;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;
import com.cynerex.zjy.mainapp.news.utils.TimeUtils;
import com.cynerex.zjy.mainapp.utils.CollectUtils;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;
import com.cynerex.zjy.mainapp.video.bean.SeatBean;
import com.cynerex.zjy.mainapp.video.jiaozi.JzUtils;
import com.cynerex.zjy.mainapp.video.jiaozi.MyJsHPlayer;
import com.cynerex.zjy.mainapp.video.toupin.TouPinActivity;

import java.util.List;

public class VideoHorizontalActivity extends BaseActivity implements VideoHorizontalContract.View {
    @BindView(R.id.jzplayer_h_video)
    MyJsHPlayer myJsHPlayer;
    @BindView(R.id.tv_video_horizontal_title)
    TextView tv_title;
    @BindView(R.id.tv_video_horizontal_date)
    TextView tv_date;

    @BindView(R.id.iv_video_horizontal_like)
    ImageView iv_like;
    @BindView(R.id.iv_video_horizontal_collect)
    ImageView iv_collect;

    @BindView(R.id.tv_video_horizontal_like)
    TextView tv_like;
    @BindView(R.id.tv_video_horizontal_collect)
    TextView tv_collect;

    @BindView(R.id.tv_video_horizontal_name)
    TextView tv_name;
    @BindView(R.id.tv_video_horizontal_follow)
    TextView tv_follow;

    @BindView(R.id.view_news_top)
    View view_top;
    @BindView(R.id.rv_video_horizontal_comment)
    RecyclerView rv_comment;

    VideoHorizontalPresenter presenter;
    VideoHCommentAdaper commentAdapter;
    @BindView(R.id.sdv_video_horizontal_ava)
    SimpleDraweeView sdv_ava;

    /**
     * This id comes from the launching intent and is non-null once onCreate passes its check.
     * onDestroy also uses it when posting viewing time.
     */
    String video_id;

    @BindView(R.id.ll_video_horizontal_like)
    LinearLayout ll_like;
    @BindView(R.id.ll_video_horizontal_collect)
    LinearLayout ll_collect;

    @BindView(R.id.ed_video_comment)
    EditText ed;
    @BindView(R.id.tv_video_send)
    TextView tv_send;

    /**
     * These are local copies of the collect and follow state. In click() they choose which of the
     * two presenter calls to make, and they change only in the success callbacks.
     */
    boolean isCollect, isFollow;

    /**
     * This stays null until getDataSuccess runs. The click handlers check it, but the success and
     * playback callbacks read it directly, so they expect it to be set first.
     */
    HomeVideoBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without an id, the screen shows an error toast and finishes before the presenter is
        // created, so no request is made.
        video_id = getIntent().getStringExtra("resource_id");
        if (video_id == null) {
            T.show(this, getStringRes(R.string.get_id_error));
            finish();
            return;
        }

        // Gives the spacer view the height of the status bar, which is then painted white.
        view_top.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, VideoUtils.getStatusBarHeight(this)));
        getWindow().setStatusBarColor(Color.WHITE);

        presenter = new VideoHorizontalPresenter(this, this, video_id);

        //开始记录浏览时间
        CollectUtils.start();

        // The share button asks the presenter for a URL, which arrives later through getShareUrl.
        // toupinClick opens TouPinActivity with the video URL. Both do nothing until data is
        // loaded.
        myJsHPlayer.setClickListener(new MyJsHPlayer.PlayerClickLisnter() {
            @Override
            public void shareClick() {
                if (data != null) {
                    presenter.getShareData();
                }
            }

            @Override
            public void backClick() {
                // Back goes through onBackPressed so the player gets the first chance to handle
                // it.
                onBackPressed();
            }

            @Override
            public void toupinClick() {
                if (data != null) {
                    Intent intent = new Intent(_act, TouPinActivity.class);
                    intent.putExtra("url", data.getVideo());
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void getDataFail(String msg) {
        T.show(this, msg);
    }

    @Override
    public void getDataSuccess(final HomeVideoBean data) {
        this.data = data;
        tv_title.setText(this.data.getTitle());
        tv_date.setText(TimeUtils.stampToDate(this.data.getAddtime()));
        // A null or empty avatar hides the image view instead of loading it.
        if (this.data.getAvatar() != null && !this.data.getAvatar().equals("")) {
            sdv_ava.setImageURI(this.data.getAvatar());
        } else {
            sdv_ava.setVisibility(View.GONE);
        }
        // The nickname must not be null. An empty one is replaced by a fixed label.
        String name = this.data.getNickname().equals("") ? "管理员" : this.data.getNickname();
        tv_name.setText(name);
        // Only the value 1 switches to the followed state. Any other value keeps the layout's
        // default text.
        if (this.data.getIsFollow() == 1) {
            isFollow = true;
            tv_follow.setText("已关注");
        }

        tv_like.setText(this.data.getLike_count() + "");
        // The liked state is only displayed, not stored; click() always calls sendZan.
        if (this.data.getIsLike() == 1) {
            iv_like.setImageResource(R.mipmap.ic_collection_press2);
            tv_like.setTextColor(getResources().getColor(R.color.red));
        }

        if (this.data.getIsCollect() == 1) {
            isCollect = true;
            iv_collect.setImageResource(R.mipmap.icon_star_high);
            tv_collect.setTextColor(getResources().getColor(R.color.red));
        }

        tv_collect.setText(this.data.getCollect_count() + "");

        // The send listeners are attached only here, so comments can be sent only after the video
        // data has loaded.
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendComment();
            }
        });
        ed.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the IME send action posts a comment. Returning false lets the editor's
                // default handling continue.
                if (i == EditorInfo.IME_ACTION_SEND) {
                    sendComment();
                }
                return false;
            }
        });

    }

    /**
     * Sends a top-level comment with an empty parent id; replies pass the parent id from
     * onActivityResult. The field is cleared without waiting for the request to finish.
     */
    void sendComment() {
        if (doLoginIfNot()) {
            String content = ed.getText().toString();
            // toString never returns null, so the emptiness check is what decides; text made only
            // of spaces is not empty and is sent.
            if (content != null && !content.equals("")) {
                if (doLoginIfNot()) {
                    presenter.sendComment("", content);
                    ed.setText("");
                    hintKeyBoard();
                }
            } else {
                T.show(this, "请输入内容");
            }
        }
    }

    @Override
    public void getCommentData(CommentListBean bean) {
        // Each call builds a new adapter and layout manager over bean.getItem(), replacing the
        // previous list completely rather than updating it.
        commentAdapter = new VideoHCommentAdaper(this, bean.getItem());
        rv_comment.setLayoutManager(new LinearLayoutManager(this));
        rv_comment.setAdapter(commentAdapter);
        rv_comment.setFocusable(true);
    }

    @Override
    public void getShareUrl(String url) {
        if (data != null) {
            // The title is used as both the share title and the description, along with the share
            // URL, the cover image and the video id.
            ShareUtils.shareShowVideo(this, data.getTitle(), data.getTitle(), url, data.getCover(), data.getId());
        }
    }

    @Override
    public void showCollectSuccess() {
        iv_collect.setImageResource(R.mipmap.icon_star_high);
        tv_collect.setTextColor(getResources().getColor(R.color.red));
        // Counts up from the loaded collect_count, not from the label; for example, a loaded 7
        // shows 8.
        int num = data.getCollect_count() + 1;
        tv_collect.setText(num + "");
        isCollect = true;
    }

    @Override
    public void showCancelCollectSuccess() {
        iv_collect.setImageResource(R.mipmap.icon_star);
        tv_collect.setTextColor(Color.parseColor("#ababab"));
        try {
            // Counts down from the label's current text; for example, 8 becomes 7. If the text is
            // not a number, the count stays as it is and only the icon, colour and flag change.
            int num = Integer.valueOf(tv_collect.getText().toString()) - 1;
            tv_collect.setText(num + "");
        } catch (Exception e) {

        }
        isCollect = false;
    }

    @Override
    public void showFollowSuccess() {
        tv_follow.setText("已关注");
        isFollow = true;
    }

    @Override
    public void showLikeSuccess() {
        iv_like.setImageResource(R.mipmap.ic_collection_press2);
        tv_like.setTextColor(getResources().getColor(R.color.red));
        // Counts up from the loaded like_count; for example, 12 shows 13.
        int num = data.getLike_count() + 1;
        tv_like.setText(num + "");
    }

    @Override
    public void cancelFollowSuccess() {
        tv_follow.setText("关注");
        isFollow = false;

    }

    @Override
    public void showSeat(List<SeatBean> seats) {
        //如果是直播
        if (data.getLiveStatusFormat().equals("直播中")) {
            // Plays the first seat's rtmpurl through JzUtils.playVideoByExo, so the list must
            // contain at least one seat.
            JzUtils.playVideoByExo(myJsHPlayer, seats.get(0).getRtmpurl());
        } else {
            JzUtils.playVideoByExo(myJsHPlayer, seats.get(0).getRtmpurl());
        }

        // The cover is loaded into the player's thumbnail view before startVideo is called.
        Glide.with(this).load(data.getCover()).into(myJsHPlayer.thumbImageView);
        myJsHPlayer.startVideo();
    }

    @Override
    public void getPlayVideo(String url) {
        // Same sequence as showSeat, but with a direct URL from the presenter.
        JzUtils.playVideoByExo(myJsHPlayer, url);
        Glide.with(this).load(data.getCover()).into(myJsHPlayer.thumbImageView);
        myJsHPlayer.startVideo();
    }

    @OnClick({R.id.tv_video_horizontal_follow, R.id.ll_video_horizontal_like, R.id.ll_video_horizontal_collect})
    public void click(View view) {
        // Clicks are ignored until data has loaded. After that, each action requires login through
        // doLoginIfNot.
        if (data != null) {
            switch (view.getId()) {
                case R.id.ll_video_horizontal_collect://收藏
                    if (doLoginIfNot()) {
                        // isCollect chooses between cancelling and collecting. The flag changes
                        // only when showCollectSuccess or showCancelCollectSuccess runs.
                        if (isCollect) {
                            presenter.cancelCollect();
                        } else {
                            presenter.collect();
                        }

                    }
                    break;
                case R.id.ll_video_horizontal_like://点赞
                    if (doLoginIfNot()) {
                        presenter.sendZan();
                    }
                    break;
                case R.id.tv_video_horizontal_follow:
                    if (doLoginIfNot()) {
                        // isFollow chooses the call in the same way; showFollowSuccess and
                        // cancelFollowSuccess update it.
                        if (isFollow) {
                            presenter.cancelFollow();
                        } else {
                            presenter.sendFollow();
                        }

                    }
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 matches the reply launch in VideoHCommentAdaper. The returned id is
        // sent as the parent id together with the reply content. The parameter named data here
        // shadows the field.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            String content = data.getStringExtra("content");
            String pid = data.getStringExtra("id");
            presenter.sendComment(pid, content);
        }
    }

    /**
     * 隐藏键盘
     */
    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Lets the Jzvd player react to the activity pausing.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets the Jzvd player react to the activity resuming.
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void onBackPressed() {
        // The player handles back first, and the activity closes only when Jzvd.backPress returns
        // false.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Releases the players, then posts viewing time for video_id, which pairs with
        // CollectUtils.start in onCreate. If onCreate finished early because the id was missing,
        // start never ran and video_id is null here.
        Jzvd.releaseAllVideos();
        //结束记录浏览时间
        CollectUtils.postDataTime(video_id, "see_video");
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_horizontal;
    }
}
