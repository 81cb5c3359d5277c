/*
 * Runs a vertical live room through PatLivePresenter: the activity sends user actions to the
 * presenter and the presenter answers through the PatLiveContract.View callbacks that fill the
 * header, start playback, feed the chat list and confirm follow, like, reminder and gifts.
 * getDataSuccess picks between the preview layout, no playback, or playback of the seat list or
 * the single video URL. Two runnables on x.task() share the timing work: one reposts itself to
 * refresh the viewer count, the other hides the pinned message; onDestroy cancels both before
 * releasing the socket and the players. Most actions need videoDataBean, which stays null until
 * the data arrives.
 */
package com.cynerex.zjy.mainapp.video.pating;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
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
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.SoftKeyboardUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtshareutils.ShareUtils;
import com.cynerex.jyrmtwebview.WebViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.news.bean.CommentBean;
import com.cynerex.zjy.mainapp.news.utils.TimeUtils;
import com.cynerex.zjy.mainapp.utils.CollectUtils;
import com.cynerex.zjy.mainapp.video.bean.GiftBean;
import com.cynerex.zjy.mainapp.video.bean.GoodsBean;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;
import com.cynerex.zjy.mainapp.video.bean.SeatBean;
import com.cynerex.zjy.mainapp.video.gift.GiftFrameLayout;
import com.cynerex.zjy.mainapp.video.gift.GiftPopWindow;
import com.cynerex.zjy.mainapp.video.goodspop.GoodsListPopWindow;
import com.cynerex.zjy.mainapp.video.jiaozi.JzUtils;
import com.cynerex.zjy.mainapp.video.jiaozi.MyJsVLivePlayer;
import com.cynerex.zjy.mainapp.video.live_h.interact.MessageLayout;
import com.cynerex.zjy.mainapp.video.live_v.PatingSocketAdapter;
import com.cynerex.zjy.mainapp.video.popvideo.VideoPopManger;
import com.cynerex.zjy.mainapp.video.socket.SocketManger;
import com.cynerex.zjy.mainapp.video.socket.SocketResBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

/**
 * Vertical live room (拍客): the stream fills the screen, with the host's name, follow button and
 * viewer count on top and the chat, gifts, goods and like at the bottom. A preview shows the
 * cover, its start time and the reminder button. Needs the "resource_id" extra.
 */
public class PatLiveActivity extends BaseActivity implements PatLiveContract.View, GiftPopWindow.GetGiftListener {

    @BindView(R.id.iv_pating_back)
    ImageView iv_back;
    @BindView(R.id.tv_pat_live_name)
    TextView tv_name;
    @BindView(R.id.tv_pat_live_num)
    TextView tv_num;
    @BindView(R.id.tv_pat_live_follow)
    TextView tv_follow;
    @BindView(R.id.ll_pat_live_back)
    LinearLayout ll_back;
    @BindView(R.id.ed_pat_live)
    EditText ed;
    @BindView(R.id.iv_pat_live_send)
    ImageView iv_send;
    @BindView(R.id.iv_pat_live_gift)
    ImageView iv_gift;
    @BindView(R.id.iv_pat_live_like)
    ImageView iv_like;
    @BindView(R.id.sdv_pat_live)
    SimpleDraweeView sdv_ava;
    @BindView(R.id.rv_pating)
    RecyclerView rv;
    @BindView(R.id.iv_pat_dm)
    ImageView iv_dm;
    @BindView(R.id.ll_rv)
    LinearLayout ll_rv_container;
    @BindView(R.id.gfl)
    GiftFrameLayout gfl;
    @BindView(R.id.iv_patting_shop)
    ImageView iv_shop;
    @BindView(R.id.tv_soon)
    TextView tv_soon;
    @BindView(R.id.sdv_pat_cover)
    SimpleDraweeView sdv_cover;
    @BindView(R.id.ml)
    MessageLayout ml;
    @BindView(R.id.iv_pat_bot_line)
    ImageView iv_bot_line;
    @BindView(R.id.bt_pat_tx)
    Button bt_tx;
    @BindView(R.id.jzplayer_v_live)
    MyJsVLivePlayer mPlayer;

    /**
     * Read from the intent in onCreate; the activity finishes at once when it is missing.
     */
    String video_id;
    /**
     * Created at the end of onCreate; every action below goes through it.
     */
    PatLivePresenter presenter;
    /**
     * Null until getDataSuccess, so follow, shop, reminder and share do nothing, or fall back,
     * before the data arrives.
     */
    HomeVideoBean videoDataBean;
    /**
     * Null until getGiftSuccess; the gift button refuses to open the picker while it is null.
     */
    List<GiftBean> giftBeans;
    /**
     * Newest first; the list is drawn bottom-up, so the newest line sits at the bottom.
     */
    ArrayList<SocketResBean> list = new ArrayList<>();
    /**
     * Draws list; it is told of changes by notifyDataSetChanged after each edit.
     */
    PatingSocketAdapter adapter;

    /**
     * Refreshes the viewer count every 15 s once the stream plays.
     */
    Runnable reFreshTimesRun = new Runnable() {
        @Override
        public void run() {
            // Reposts itself after each refresh, so the refresh repeats until a removeCallbacks in
            // getPlayVideo or onDestroy stops it.
            presenter.reFreshWatchTimes();
            x.task().postDelayed(reFreshTimesRun, 15 * 1000);
        }
    };

    /**
     * Posted by reFreshList to hide ml once a pinned message's duration is over.
     */
    Runnable msgRunnable = new Runnable() {
        @Override
        public void run() {
            // Guards against the view already being unbound when the delayed run happens.
            if (ml != null) {
                ml.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this extra nothing can be loaded, so the screen closes after the message.
        video_id = getIntent().getStringExtra("resource_id");
        if (video_id == null) {
            T.show(this, getStringRes(R.string.get_id_error));
            finish();
            return;
        }
        // Gift, message, shop, reminder and start-time views start hidden; getDataSuccess and the
        // callbacks show the ones the room needs.
        gfl.setVisibility(View.INVISIBLE);
        ml.setVisibility(View.INVISIBLE);
        iv_shop.setVisibility(View.GONE);
        bt_tx.setVisibility(View.GONE);
        tv_soon.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // With a reversed layout, index 0 sits at the bottom, matching the newest-first order of
        // list.
        layoutManager.setReverseLayout(true);
        rv.setLayoutManager(layoutManager);
        adapter = new PatingSocketAdapter(this, list);
        rv.setAdapter(adapter);
        // Records this activity for the pop-up player and the class name it returns to.
        VideoPopManger.getInstance().setInfo(_act);
        VideoPopManger.className = PatLiveActivity.class.getName();
        // The danmaku button shows or hides the chat lines.
        iv_dm.setOnClickListener(v -> ll_rv_container.setVisibility(
                ll_rv_container.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE));
        // A non-empty shop bag URL opens in the web screen; without one the goods list is fetched
        // and shown by showGoodsPop.
        iv_shop.setOnClickListener(v -> {
            if (doLoginIfNot() && videoDataBean != null) {
                if (videoDataBean.getShopbagurl() != null && !videoDataBean.getShopbagurl().equals("")) {
                    WebViewUtils.open("", videoDataBean.getShopbagurl(), _act, "");
                } else {
                    showLoad();
                    presenter.getGoodsList();
                }
            }
        });
        // Send triggers sendMessage; returning false still lets the editor do its default
        // handling.
        ed.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendMessage();
            }
            return false;
        });
        // getDataSuccess and the other callbacks touch the views, list and adapter set up above,
        // so the presenter is created after them.
        presenter = new PatLivePresenter(this, this, video_id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pat_live;
    }

    @OnClick({R.id.iv_pating_back, R.id.tv_pat_live_follow, R.id.iv_pat_live_send, R.id.iv_pat_live_gift,
            R.id.iv_pat_live_like, R.id.bt_pat_tx})
    public void click(View v) {
        // One handler for all the bound buttons, told apart by view id.
        switch (v.getId()) {
            case R.id.iv_pating_back:
                onBackPressed();
                break;
            case R.id.tv_pat_live_follow:
                if (doLoginIfNot() && videoDataBean != null) {
                    // isFollow 1 means followed, so the tap cancels; any other value sends a
                    // follow.
                    if (videoDataBean.getIsFollow() == 1) {
                        presenter.cancelFollow();
                    } else {
                        presenter.sendFollow();
                    }
                }
                break;
            case R.id.iv_pat_live_send:
                sendMessage();
                break;
            case R.id.iv_pat_live_gift:
                // Returns rather than breaks, with the same effect since this is the last step of
                // the method.
                if (giftBeans == null) {
                    T.show(this, "获取礼物列表失败");
                    return;
                }
                new GiftPopWindow(this, giftBeans, this).showAtTop(iv_bot_line);
                break;
            case R.id.iv_pat_live_like:
                if (doLoginIfNot()) {
                    presenter.sendZan();
                }
                break;
            case R.id.bt_pat_tx:
                if (doLoginIfNot()) {
                    // Only a dingyue of 0 sends the request; 1, or no data yet, shows the
                    // already-set message.
                    if (videoDataBean != null && videoDataBean.getDingyue() == 0) {
                        presenter.sendDingyue();
                    } else {
                        T.show(this, "已设置提醒");
                    }
                }
                break;
        }
    }

    private void sendMessage() {
        String s = ed.getText().toString();
        // Only an exactly empty text is refused; spaces alone are sent.
        if (s.equals("")) {
            T.show(this, "请输入内容");
            return;
        }
        if (doLoginIfNot()) {
            // The success message and clearing of the field follow the call at once, without
            // waiting for the server's answer.
            presenter.sendMsg(s);
            T.show(this, getString(R.string.send_comment_success));
            ed.setText("");
            SoftKeyboardUtils.hideSoftKeyboard(_act);
        }
    }

    @Override
    public void getDataSuccess(HomeVideoBean bean) {
        if (bean == null) {
            T.show(this, getStringRes(R.string.get_data_fail));
            return;
        }
        videoDataBean = bean;
        tv_name.setText(bean.getNickname());
        sdv_ava.setImageURI(bean.getAvatar());
        tv_num.setText(bean.getView_count() + "");
        tv_follow.setText(bean.getIsFollow() == 1 ? "已关注" : "+关注");
        // Any non-zero shoproom shows the shop button.
        iv_shop.setVisibility(bean.getShoproom() != 0 ? View.VISIBLE : View.GONE);
        // The cover is loaded into the player's thumbnail, so the player shows it until the stream
        // draws.
        Glide.with(this).load(bean.getCover()).into(mPlayer.thumbImageView);
        // A null status becomes "", so the contains checks below simply fail.
        String status = bean.getLiveStatusFormat() == null ? "" : bean.getLiveStatusFormat();
        if (status.contains("预告")) {
            // A preview shows its cover, start time and the reminder button instead of a stream.
            sdv_cover.setVisibility(View.VISIBLE);
            sdv_cover.setImageURI(bean.getCover());
            tv_soon.setVisibility(View.VISIBLE);
            tv_soon.setText("开始时间:" + bean.getLiveTime());
            bt_tx.setVisibility(View.VISIBLE);
            // Only the subscribed state changes the button text; otherwise the layout's text
            // stays.
            if (bean.getDingyue() == 1) {
                bt_tx.setText("已订阅");
            }
            return;
        }
        sdv_cover.setVisibility(View.GONE);
        // A non-zero isencrypt stops here, after the cover is hidden and before anything is
        // played.
        if (bean.getIsencrypt() != 0) {
            return;
        }
        // A non-empty seat list plays through showSeat; otherwise the single video URL is played.
        if (bean.getSeatlist() != null && bean.getSeatlist().size() > 0) {
            showSeat(bean.getSeatlist());
        } else {
            getPlayVideo(bean.getVideo());
        }
    }

    @Override
    public void getPlayVideo(String url) {
        // Stored for the pop-up player, so it can continue this stream after the screen is left.
        VideoPopManger.play_url = url;
        JzUtils.playVideoByExo(mPlayer, url);
        mPlayer.startVideo();
        // Removing before posting keeps one refresh loop even when a new URL is played.
        x.task().removeCallbacks(reFreshTimesRun);
        x.task().postDelayed(reFreshTimesRun, 15 * 1000);
    }

    @Override
    public void showSeat(List<SeatBean> seats) {
        // Live streams play the first seat's stream, everything else its recording.
        String status = videoDataBean == null || videoDataBean.getLiveStatusFormat() == null
                ? "" : videoDataBean.getLiveStatusFormat();
        if (status.contains("直播")) {
            // Reads seats.get(0), so the list must not be empty; getDataSuccess only calls this
            // with at least one seat.
            getPlayVideo(seats.get(0).getHttpurl());
        } else {
            getPlayVideo(seats.get(0).getPlaybackurl());
        }
    }

    @Override
    public void getDataFail(String msg) {
        hideLoad();
        T.show(this, msg);
    }

    @Override
    public void getCommentData(List<CommentBean> comments) {
        // Comments are appended after any chat lines, so with the reversed layout they appear
        // above them as older entries.
        for (int i = 0; i < comments.size(); i++) {
            CommentBean bean = comments.get(i);
            SocketResBean socketResBean = new SocketResBean();
            socketResBean.setNickname(bean.getNickname());
            socketResBean.setContent(bean.getContent());
            socketResBean.setTime(TimeUtils.stampToDateM(bean.getAddtime()));
            socketResBean.setAvatar(bean.getAvatar());
            // Marks the entry as a comment and carries its like count, so the adapter can tell it
            // from a live chat line.
            socketResBean.setComment(true);
            socketResBean.setClient_id(bean.getId());
            socketResBean.setPost_like(bean.getLike_count());
            list.add(socketResBean);
        }
        // One refresh after the whole batch instead of one per comment.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void reFreshList(SocketResBean data) {
        // Type "message" is a pinned message; otherwise only entries with status "1" join the
        // chat.
        if ("message".equals(data.getType())) {
            // A pinned goods/link message shows over the chat for its duration in seconds.
            if (ml.getVisibility() == View.VISIBLE) {
                // While a pinned message is visible, newer ones are dropped, not queued.
                return;
            }
            // The tap handler is replaced each time, so it always opens the link of the message on
            // screen.
            ml.setModel(data);
            ml.startAnimation();
            ml.setOnClickListener(v -> WebViewUtils.open("", data.getLink(), _act, ""));
            // "10" gives a hide after 10000 ms; a duration that is not an integer leaves 0, so the
            // message is hidden on the next run of the task queue.
            int size = 0;
            try {
                size = Integer.valueOf(data.getDuration());
            } catch (Exception e) {
            }
            x.task().removeCallbacks(msgRunnable);
            x.task().postDelayed(msgRunnable, size * 1000);
        } else if ("1".equals(data.getStatus())) {
            // Inserted at index 0, which the reversed layout draws at the bottom, and scrolled
            // there so the newest line is in view.
            list.add(0, data);
            adapter.notifyDataSetChanged();
            rv.scrollToPosition(0);
        }
    }

    @Override
    public void getShareUrl(String url) {
        // Nothing is shared before the video data has arrived.
        if (videoDataBean != null) {
            CollectUtils.postData(video_id, "share_video");
            ShareUtils.shareShowVideo(this, videoDataBean.getTitle(), videoDataBean.getTitle(), url,
                    videoDataBean.getCover(), video_id);
        }
    }

    @Override
    public void cancelFollowSuccess() {
        // The local flag is updated too, so the next follow tap chooses the right request.
        if (videoDataBean != null) videoDataBean.setIsFollow(0);
        tv_follow.setText("+关注");
    }

    @Override
    public void doFollowSuccess() {
        if (videoDataBean != null) videoDataBean.setIsFollow(1);
        tv_follow.setText("已关注");
    }

    @Override
    public void doZanSuccess() {
        T.show(this, getString(R.string.send_zan_success));
    }

    @Override
    public void getGiftSuccess(List<GiftBean> data) {
        giftBeans = data;
    }

    @Override
    public void sendGift(GiftBean giftBean, int num) {
        // The request is sent first; the local fields and animation follow without waiting for its
        // result.
        presenter.sendGift(giftBean, num);
        giftBean.setSelect_num(num);
        // Sender name and picture come from the current user so the animation shows who sent the
        // gift.
        giftBean.setUsername(LoginManager.getUserInfo().getUsername());
        giftBean.setUser_avar(LoginManager.getUserInfo().getHeadimg());
        gfl.setModel(giftBean);
        gfl.startAnimation(giftBean.getSelect_num());
    }

    @Override
    public void showGoodsPop(List<GoodsBean> goods, String my) {
        // Ends the loading state begun by the shop button before showing the list.
        hideLoad();
        new GoodsListPopWindow(this, goods, my).showAtTop(iv_bot_line);
    }

    @Override
    public void reFreshWatchTimes(String times) {
        // The refresh loop can fire late, so the view is checked before use.
        if (tv_num != null) {
            tv_num.setText(times + "");
        }
    }

    @Override
    public void dingyue(String msg) {
        // Setting dingyue to 1 makes later reminder taps show the already-set message.
        if (videoDataBean != null) videoDataBean.setDingyue(1);
        if (bt_tx != null) {
            bt_tx.setText("已订阅");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The JiaoZi call lets the library pause the current player while the screen is hidden;
        // onResume lets it continue.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes the pop-up player, since the stream plays here again.
        VideoPopManger.getInstance().closeWindow();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void onBackPressed() {
        // When JiaoZi handles back, for example by leaving fullscreen, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Both timers are cancelled first, so no runnable reaches the presenter or views after the
        // screen is gone.
        x.task().removeCallbacks(reFreshTimesRun);
        x.task().removeCallbacks(msgRunnable);
        SocketManger.getInstance().release();
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }
}
