/*
 * Shows one live or recorded video. The presenter loads the record, and getDataSuccess uses it to
 * build the tab pages and header labels, then starts either a countdown to the live start or the
 * player. Seat switching, banners and the mobile-network prompt also work from that record.
 * videoDataBean is shared by most methods and stays null until getDataSuccess runs, so click
 * handlers check it first. Repeating timers are Runnables posted on the xUtils task handler that
 * re-post themselves, and onDestroy removes them and unregisters the network receiver. The
 * activity is the View side of LiveHorizontalContract, so presenter callbacks such as
 * getPlayVideo, reFreshWatchTimes, dingyue and getShareUrl drive the screen.
 */
package com.cynerex.zjy.mainapp.video.live_h;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.MySensorHelper;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtlibrary.utils.ScoreUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.jyrmtshareutils.ShareUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;
import com.cynerex.zjy.mainapp.news.utils.TimeUtils;
import com.cynerex.zjy.mainapp.utils.CollectUtils;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;
import com.cynerex.zjy.mainapp.video.bean.SeatBean;
import com.cynerex.zjy.mainapp.video.jiaozi.MyJsHLivePlayer;
import com.cynerex.zjy.mainapp.video.live_h.adapter.LiveHorizontalPagerAdapter;
import com.cynerex.zjy.mainapp.video.live_h.adapter.VideoBannerAdapter;
import com.cynerex.zjy.mainapp.video.live_h.article.ArticleFragment;
import com.cynerex.zjy.mainapp.video.live_h.interact.InteractFragment;
import com.cynerex.zjy.mainapp.video.live_h.rank.LiveRankFragment;
import com.cynerex.zjy.mainapp.video.popvideo.VideoPopManger;
import com.cynerex.zjy.mainapp.video.toupin.TouPinActivity;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

/**
 * The presenter is created in onCreate with this activity as its view, and every result it
 * produces comes back through the contract methods below.
 */
public class NewLiveHorzontalActivity extends BaseActivity implements LiveHorizontalContract.View {
    // Counts down to the live start every second; switches to playback once it is reached
    Runnable reFreshStartTime = new Runnable() {
        @Override
        public void run() {
            try {
                // livetime is read as epoch seconds and now is converted from milliseconds to
                // seconds. For example, a livetime of 1000100 with a clock of 1000000000 ms gives
                // 100 seconds left. A non-numeric livetime throws, the empty catch swallows it,
                // and the loop stops because nothing re-posts.
                start_time = (int) (Integer.valueOf(videoDataBean.getLivetime()) - System.currentTimeMillis() / 1000);
                // Once the start is reached, the cover overlays are hidden and playback begins.
                // The return skips the re-post, which ends the countdown loop.
                if (start_time <= 0) {
                    sdv_cover.setVisibility(View.GONE);
                    iv_back.setVisibility(View.GONE);
                    iv_share.setVisibility(View.GONE);
                    tv_statue.setText("直播中");
                    tv_soon.setVisibility(View.GONE);
                    ll_start_status.setVisibility(View.GONE);
                    // A non-empty seat list plays the first seat through showSeat. Otherwise the
                    // single video URL is played.
                    if (videoDataBean.getSeatlist() != null && videoDataBean.getSeatlist().size() > 0) {
                        showSeat(videoDataBean.getSeatlist());
                    } else {
                        getPlayVideo(videoDataBean.getVideo());
                    }
                    return;
                }
                // With under 300 seconds (five minutes) left, the reminder button is hidden.
                if (start_time < 300) {
                    bt_tx.setVisibility(View.GONE);
                }
                tv_start_status.setText(TimeUtils.getDateFormat(TimeUtils.stringForTime(start_time)));
                // Re-posting one second later keeps the countdown ticking. Without this call the
                // label would freeze after the first tick.
                reFreshStartTime();
            } catch (Exception e) {

            }
        }
    };
    LiveHorizontalPagerAdapter pagerAdapter;
    int sizeTime = 10;
    int selectedTime = 0;
    Runnable myTimeRunnable;
    /**
     * Only asks the user about mobile data while a video is already in the player state checked
     * below. Nothing happens when there is no active network.
     */
    BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // initReceiver registers several Wi-Fi and ethernet actions as well, but only
            // CONNECTIVITY_ACTION gets past this check.
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager connMgr = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
                // Fetch the current state of network connection
                NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
                if (activeNetwork != null) {
                    if (activeNetwork.isAvailable()) {
                        if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                            //判断用户是否第一次进入APP
                            if (VideoUtils.isFirstEnter){
                                //理论上已经播放出来了
                                if (mPlayer.state == 4){
                                    Jzvd.goOnPlayOnPause();
                                    // Playback stays paused until the dialog callback reports
                                    // which == 2. Any other answer leaves it paused.
                                    DigUtils.createDefaultOkNo(_act, "当前为非wifi网络，继续观看会消耗手机流量", (which, text) -> {
                                        if (which == 2){
                                            Jzvd.goOnPlayOnResume();
                                        }
                                    });
                                }
                            }
                        }
                    }
                }
            }
        }
    };
    /**
     * Every three minutes (3 * 60 * 1000 = 180000 ms) reports a VIDEO_READ behaviour for this
     * video and re-posts itself. getDataSuccess posts it for the first time, so videoDataBean is
     * already set when it runs.
     */
    Runnable watchVideoGetScoreRunnable = new Runnable() {
        @Override
        public void run() {
            ScoreUtils.postBehavior(ScoreUtils.VIDEO_READ, videoDataBean.getId());
            x.task().postDelayed(watchVideoGetScoreRunnable, 3 * 60 * 1000);
        }
    };
    /**
     * Every 15 seconds asks the presenter for the watch count, which comes back through
     * reFreshWatchTimes. Only showSeat starts this loop, so it runs only when a seat list was
     * played.
     */
    Runnable reFreshTimesRun = new Runnable() {
        @Override
        public void run() {
            presenter.reFreshWatchTimes();
            reFreshTimes();
        }
    };
    /**
     * The loaded record; null until getDataSuccess assigns it.
     */
    HomeVideoBean videoDataBean;
    @BindView(R.id.jzplayer_live_h)
    MyJsHLivePlayer mPlayer;
    ArrayList<BaseFragment> fragments;
    @BindView(R.id.vp_live_h)
    ViewPager vp;
    @BindView(R.id.bt_tx)
    Button bt_tx;
    @BindView(R.id.iv_live_h_zan)
    ImageView iv_zan;
    @BindView(R.id.iv_live_h_lotter)
    ImageView iv_lotter;
    @BindView(R.id.iv_live_back)
    ImageView iv_back;
    @BindView(R.id.tv_live_h_title)
    TextView tv_title;
    @BindView(R.id.tv_live_h_num)
    TextView tv_num;
    @BindView(R.id.tv_live_h_status)
    TextView tv_statue;
    @BindView(R.id.tv_live_h_invite)
    ImageView tv_invite;
    @BindView(R.id.tv_live_h_zan)
    TextView tv_zan;
    @BindView(R.id.view_news_top)
    View view_top;
    @BindView(R.id.rl_live_h_banner)
    RelativeLayout rl_banner;
    @BindView(R.id.banner)
    BannerViewPager banner_vp;
    @BindView(R.id.banner_indicator)
    BounceIndicator banner_ind;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.sdv_cover)
    SimpleDraweeView sdv_cover;
    @BindView(R.id.tv_live_h_soon)
    TextView tv_soon;
    @BindView(R.id.rl_live_h_vv)
    RelativeLayout rl_video_contrainer;
    @BindView(R.id.tv_start_status)
    TextView tv_start_status;
    @BindView(R.id.ll_start_status)
    LinearLayout ll_start_status;
    @BindView(R.id.gv_seat)
    GridView gv_seat;
    @BindView(R.id.ll_seats)
    LinearLayout ll_seat;
    /**
     * Seats last passed to showSeat.
     */
    List<SeatBean> seatBeans;
    @BindView(R.id.tab_live_horizontal)
    TabLayout tabLayout;
    /**
     * Seconds left until the live start, recomputed on every countdown tick.
     */
    int start_time;
    /**
     * Taken from the "resource_id" intent extra. Without it the activity finishes in onCreate.
     */
    String video_id;
    /**
     * Created only when system auto-rotate is on, so onDestroy checks it for null.
     */
    MySensorHelper mySensorHelper;

    /**
     * Called at the end of getDataSuccess, so network prompts only start once a video is loaded.
     * onDestroy unregisters it inside a try.
     */
    private void initReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.ethernet.ETHERNET_STATE_CHANGED");
        intentFilter.addAction("android.net.ethernet.STATE_CHANGE");
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(netReceiver, intentFilter);
    }

    /**
     * The bound views are used immediately after super.onCreate, so that call has to come first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sizes the top spacer to the status bar height.
        view_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, VideoUtils.getStatusBarHeight(this)));
        getWindow().setStatusBarColor(Color.WHITE);
        video_id = getIntent().getStringExtra("resource_id");
        // Without an id the screen can't load anything, so it shows an error and closes. The
        // return keeps the presenter from being built with a null id.
        if (video_id == null) {
            T.show(this, getStringRes(R.string.get_id_error));
            finish();
            return;
        }
        VideoUtils.set16_9Height(rl_video_contrainer, _act);
        CollectUtils.start();
        // The presenter receives this view and the id, and its callbacks fill the screen from here
        // on.
        presenter = new LiveHorizontalPresenter(this, this, video_id);
        VideoPopManger.getInstance().setInfo(_act);
        VideoPopManger.className = "com.cynerex.zjy.mainapp.video.h";
        Jzvd.setVideoImageDisplayType(0);
        mPlayer.setClickListener(new MyJsHLivePlayer.PlayerClickLisnter() {
            @Override
            public void shareClick() {
                // Sharing needs the loaded record, so taps before data arrives do nothing. The
                // share link comes back through getShareUrl.
                if (videoDataBean != null) {
                    presenter.getShareData();
                }
            }

            @Override
            public void backClick() {
                onBackPressed();
            }

            @Override
            public void toupinClick() {
                // Casting uses VideoPopManger.play_url, which getPlayVideo, showSeat and the seat
                // picker keep set to the URL currently playing.
                Intent intent = new Intent(_act, TouPinActivity.class);
                intent.putExtra("url",VideoPopManger.play_url);
                startActivity(intent);
            }
        });
        iv_back.setOnClickListener(v -> {
            finish();
        });
        iv_share.setOnClickListener(v -> {
            if (videoDataBean != null) {
                presenter.getShareData();
            }
        });
        try {
            // A value of 1 means auto-rotate is on. If the setting is missing, the exception is
            // printed and no sensor helper is created.
            if (Settings.System.getInt(_act.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION)==1){
                mySensorHelper = new MySensorHelper(_act);
                mySensorHelper.enable();
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

    LiveHorizontalPresenter presenter;

    /**
     * Hides the loading indicator and shows the presenter's message.
     */
    @Override
    public void getDataFail(String msg) {
        hideLoad();
        T.show(this, msg);
    }

    /**
     * Records the URL for the floating window and casting, then loads it with an empty title and
     * starts playback.
     */
    @Override
    public void getPlayVideo(String s) {
        VideoPopManger.play_url = s;
        mPlayer.setUp(s, "");
        mPlayer.startVideo();
    }

    /**
     * Reads get(0) and videoDataBean, so both callers pass a non-empty list only after the record
     * is set.
     */
    @Override
    public void showSeat(List<SeatBean> seatBeanList) {
        seatBeans = seatBeanList;
        // A status containing "直播" or "预告" uses the seat's live stream URL (httpurl). Any other
        // status uses its playback URL.
        if (videoDataBean.getLiveStatusFormat().contains("直播")||videoDataBean.getLiveStatusFormat().contains("预告")) {
            VideoPopManger.play_url = seatBeanList.get(0).getHttpurl();
            mPlayer.setUp(seatBeanList.get(0).getHttpurl(), "");
        } else {
            VideoPopManger.play_url = seatBeanList.get(0).getPlaybackurl();
            mPlayer.setUp(seatBeanList.get(0).getPlaybackurl(), "");
        }
        // The cover is shown as the player thumbnail until frames arrive.
        Glide.with(this).load(videoDataBean.getCover()).into(mPlayer.thumbImageView);
        mPlayer.startVideo();
        // Starts the 15-second watch-count refresh.
        reFreshTimes();
    }

    private void reFreshTimes() {
        x.task().postDelayed(reFreshTimesRun, 15 * 1000);
    }

    @Override
    public void getDataSuccess(HomeVideoBean data) {
        // The progress bar stays visible only when the status contains "回看". All other statuses
        // hide it.
        if (!data.getLiveStatusFormat().contains("回看")) {
            mPlayer.isProgressShow(false);
        }
        mPlayer.setVideoData(data);
        x.task().postDelayed(watchVideoGetScoreRunnable, 3 * 60 * 1000);
        // Everything below reads videoDataBean, so it must be assigned before the tabs, labels and
        // playback are set up.
        videoDataBean = data;
        // Only a lotteryid of 1 shows this icon. Tapping it calls collectVideo in click.
        if (data.getLotteryid() == 1) {
            iv_lotter.setVisibility(View.VISIBLE);
        }
        fragments = new ArrayList<>();
        int SDK_INT = Build.VERSION.SDK_INT;
        ArrayList<String> titles = new ArrayList<>();
        // Devices above API 22 (LOLLIPOP_MR1) get the full tab set. Older ones get only the
        // interaction page.
        if (SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            Bundle bundle = new Bundle();
            titles.clear();
                // An article tab is added only when relate_postid is present and is not "0".
                // Titles and fragments are appended in step so the adapter pairs them by index.
                if (videoDataBean.getRelate_postid() != null && !videoDataBean.getRelate_postid().equals("0")) {
                    titles.add("图文");
                    bundle.putString("id", videoDataBean.getRelate_postid());
                    ArticleFragment articleFragment = new ArticleFragment();
                    articleFragment.setArguments(bundle);
                    fragments.add(articleFragment);
                }
                titles.add("互动");
                titles.add("详情");
                titles.add("榜单");
                bundle.putSerializable("data", data);
                bundle.putString("url", data.getExcerpt());
                LiveRankFragment rankFragment = new LiveRankFragment();
                LivedetailFragment livedetailFragment = new LivedetailFragment();
                InteractFragment interactFragment = new InteractFragment();
                if (!interactFragment.isAdded()) {
                    interactFragment.setArguments(bundle);
                    fragments.add(interactFragment);
                }
                if (!livedetailFragment.isAdded()) {
                    livedetailFragment.setArguments(bundle);
                    fragments.add(livedetailFragment);
                }
                if (!rankFragment.isAdded()) {
                    rankFragment.setArguments(bundle);
                    fragments.add(rankFragment);
                }
                // Custom tabs are added only when iscustomtab is 1 and the list is non-empty. Only
                // entries of type 0 become detail pages, with their content passed as "url", and
                // other types are skipped.
                if (videoDataBean.getIscustomtab() == 1 && videoDataBean.getCustomtabList() != null && videoDataBean.getCustomtabList().size() > 0) {
                    for (int i = 0; i < videoDataBean.getCustomtabList().size(); i++) {
                        if (videoDataBean.getCustomtabList().get(i).getType() == 0) {
                            LivedetailFragment fragment = new LivedetailFragment();
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("url", videoDataBean.getCustomtabList().get(i).getContent());
                            fragment.setArguments(bundle1);
                            fragments.add(fragment);
                            titles.add(videoDataBean.getCustomtabList().get(i).getTitle());
                        }
                    }
                }
            // Five or more pages switch the tabs to scrolling. For example, article + 3 fixed + 1
            // custom tab = 5 scrolls, while without the article it is 4 and the tabs stay fixed.
            if (fragments.size() >= 5) {
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }else {
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
            }
            // Any exception while wiring the adapter is swallowed, which leaves the pager without
            // pages.
            try {
                pagerAdapter = new LiveHorizontalPagerAdapter(this, getSupportFragmentManager(), fragments, titles);
                vp.setAdapter(pagerAdapter);
                tabLayout.setupWithViewPager(vp);
            } catch (Exception e) {
            }
        } else {
            // The older path adds one tab and leaves the tab mode unchanged.
            titles.clear();
            titles.add("互动");
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", data);
            InteractFragment interactFragment = new InteractFragment();
            interactFragment.setArguments(bundle);
            fragments.add(interactFragment);
            try {
                pagerAdapter = new LiveHorizontalPagerAdapter(this, getSupportFragmentManager(), fragments, titles);
                vp.setAdapter(pagerAdapter);
                tabLayout.setupWithViewPager(vp);
            } catch (Exception e) {
            }
        }

        tv_title.setText(videoDataBean.getTitle());
        tv_num.setText(data.getView_count() + "");
        tv_statue.setText(data.getLiveStatusFormat() + "");
        // The like count is padded with spaces, and showLikeSuccess uses the same padding.
        tv_zan.setText(" " + data.getLike_count() + " ");
        // For a preview, the cover, start time, subscription label and countdown are shown.
        // Playback waits until the countdown reaches zero.
        if (data.getLiveStatusFormat().contains("预告")) {
            sdv_cover.setImageURI(data.getCover());
            tv_soon.setVisibility(View.VISIBLE);
            tv_soon.setText("开始时间:" + data.getLiveTime());
            if (data.getDingyue() == 1) {
                bt_tx.setText("已订阅");
            }
            ll_start_status.setVisibility(View.VISIBLE);
            reFreshStartTime();
        } else {
            // Otherwise the cover overlays are hidden, since the player has its own back and share
            // buttons through the click listener.
            sdv_cover.setVisibility(View.GONE);
            iv_back.setVisibility(View.GONE);
            iv_share.setVisibility(View.GONE);
            // An isencrypt of 0 plays right away. Any other value goes to showEncrypt.
            if (data.getIsencrypt() == 0) {
                if (data.getSeatlist() != null && data.getSeatlist().size() > 0) {
                    showSeat(data.getSeatlist());
                } else {
                    getPlayVideo(data.getVideo());
                }
            } else {
                showEncrypt(videoDataBean);
            }
        }
        if (videoDataBean.getBanner() != null && videoDataBean.getBanner().size() > 0) {
            showBanner();
        }
        videoDataBean.getShoproom();
        // The seat picker appears only with more than one seat. The first seat is checked to match
        // what showSeat plays.
        if (data.getSeatlist() != null&&data.getSeatlist().size()>1) {
            ll_seat.setVisibility(View.VISIBLE);
            data.getSeatlist().get(0).setCheck(true);
            NewSeatAdapter adapter = new NewSeatAdapter(_act, data.getSeatlist());
            gv_seat.setAdapter(adapter);
            gv_seat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The current stream is paused, the check marks move to the tapped seat, and
                    // the new URL starts 500 ms later. Live and preview statuses use the stream URL
                    // here; other statuses use the playback URL.
                    Jzvd.goOnPlayOnPause();
                    for (int i = 0; i < data.getSeatlist().size(); i++) {
                        if (i==position){
                            data.getSeatlist().get(i).setCheck(true);
                        }else {
                            data.getSeatlist().get(i).setCheck(false);
                        }
                    }
                    // Redraws the grid so the new check marks show before the stream changes.
                    adapter.notifyDataSetChanged();
                    x.task().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (data.getLiveStatusFormat().contains("直播")||data.getLiveStatusFormat().contains("预告")) {
                                getPlayVideo(data.getSeatlist().get(position).getHttpurl());
                            }else {
                                getPlayVideo(data.getSeatlist().get(position).getPlaybackurl());
                            }
                        }
                    },500);
                }
            });
        }else {
            ll_seat.setVisibility(View.GONE);
        }
        // Registering here rather than in onCreate means the mobile-data prompt only applies once
        // a video is loaded.
        initReceiver();
    }

    /**
     * The indicator is attached before the adapter is set, then both are updated so they start on
     * the same page count. Up to five off-screen pages are kept on each side.
     */
    private void showBanner() {
        rl_banner.setVisibility(View.VISIBLE);
        VideoBannerAdapter adapter = new VideoBannerAdapter(this, videoDataBean.getBanner());
        banner_vp.setPageMargin(0);
        banner_vp.setOffscreenPageLimit(5);
        banner_ind.setViewPager(banner_vp);
        banner_vp.setAdapter(adapter);
        banner_vp.update();
        banner_ind.update();
    }

    /**
     * Schedules the next countdown tick one second later.
     */
    private void reFreshStartTime() {
        x.task().postDelayed(reFreshStartTime, 1000);
    }

    @Override
    public void showEncrypt(HomeVideoBean data) {
    }

    /**
     * Logs a "share_video" event, then opens the share sheet with the title as both title and text
     * and the cover as the image.
     */
    @Override
    public void getShareUrl(String share) {
        if (videoDataBean != null) {
            CollectUtils.postData(video_id, "share_video");
            ShareUtils.shareShowVideo(this, videoDataBean.getTitle(), videoDataBean.getTitle(), share, videoDataBean.getCover(), video_id);
        }
    }

    @Override
    public void showLikeSuccess() {
        try {
            // Shows the loaded like count plus one. The stored count isn't changed, so every
            // success shows the same value. The try covers a tap before data has loaded.
            int i = videoDataBean.getLike_count() + 1;
            tv_zan.setText(" " + i + " ");
        } catch (Exception e) {

        }
    }

    @Override
    public void reFreshWatchTimes(String num) {
        // Checks the view for null because this can arrive from the 15-second loop around
        // teardown.
        if (tv_num != null) {
            tv_num.setText(num + "");
        }
    }

    @Override
    public void dingyue(String msg) {
        // The message is ignored and only the button label changes.
        if (bt_tx != null) {
            bt_tx.setText("已订阅");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_horizontal_new;
    }

    @Override
    public void onDestroy() {
        // Viewing time is reported first, then every repeating timer is removed so none of them
        // touches views after the activity is gone.
        CollectUtils.postDataTime(video_id, "see_video");
        x.task().removeCallbacks(reFreshTimesRun);
        x.task().removeCallbacks(reFreshStartTime);
        x.task().removeCallbacks(myTimeRunnable);
        x.task().removeCallbacks(watchVideoGetScoreRunnable);
        if (netReceiver != null) {
            // The try covers the case where getDataSuccess never ran and the receiver was never
            // registered. Setting the field to null stops a second unregister.
            try {
                unregisterReceiver(netReceiver);
            } catch (Exception e) {

            }
            netReceiver = null;
        }
        // Releases all player instances before the sensor helper is turned off and the base class
        // tears down.
        Jzvd.releaseAllVideos();
        if (mySensorHelper!=null){
            mySensorHelper.disable();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback whenever the activity leaves the foreground.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes any floating video window before resuming here, so the same stream isn't shown in
        // two places.
        VideoPopManger.getInstance().closeWindow();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returning true means the player handled the press itself, so the activity
        // stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @OnClick({R.id.iv_live_h_zan, R.id.bt_tx, R.id.iv_live_h_lotter, R.id.tv_live_h_invite})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_live_h_invite:
                if (doLoginIfNot()) {
                    presenter.getShareData();
                }
                break;
            case R.id.iv_live_h_zan:
                if (doLoginIfNot()) {
                    presenter.sendZan();
                }
                break;
            case R.id.iv_live_h_lotter:
                if (doLoginIfNot()) {
                    // The lottery icon sends a collect request and shows either a success toast or
                    // the server's message.
                    HttpUtils.getInstance().getVideoApiServer()
                            .collectVideo(video_id)
                            .http(new OnHttpListener() {
                                @Override
                                public void onSuccess(HttpBean data) {
                                    T.show(_act, "收藏成功");
                                }

                                @Override
                                public void onFailure(HttpBean data) {
                                    T.show(_act, data.getMsg());
                                }
                            });
                }
                break;
            case R.id.bt_tx:
                if (doLoginIfNot()) {
                    // A subscribe request is sent only when the record is loaded and dingyue is 0.
                    // Otherwise the user is told the reminder is already set.
                    if (videoDataBean != null && videoDataBean.getDingyue() == 0) {
                        presenter.sendDingyue();
                    } else {
                        T.show(this, "已设置提醒");
                    }
                }
                break;
        }
    }
}
