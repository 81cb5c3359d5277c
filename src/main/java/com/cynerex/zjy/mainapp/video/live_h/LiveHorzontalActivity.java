/*
 * Plays one live or replayed video stream in a PLVideoView and shows tabbed content beneath it,
 * driven by a presenter built from the "resource_id" intent extra. The presenter answers through
 * the contract callbacks. getDataSuccess stores the HomeVideoBean and builds the tabs and the
 * media controller, then takes one of three paths: a pre-start countdown, immediate playback, or
 * showEncrypt. Self-reposting runnables on the x.task() handler refresh the watch count every 15
 * s, report viewing score every 3 minutes and tick the countdown every second. A connectivity
 * receiver restarts playback when the network changes, and onDestroy removes the runnables, stops
 * the player and unregisters the receiver.
 */
package com.cynerex.zjy.mainapp.video.live_h;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.cynerex.jyrmtlibrary.utils.ScoreUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.jyrmtshareutils.ShareUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.event.GoodsMessageEvent;
import com.cynerex.zjy.mainapp.event.VideoSeekEvent;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;
import com.cynerex.zjy.mainapp.news.utils.TimeUtils;
import com.cynerex.zjy.mainapp.utils.CollectUtils;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;
import com.cynerex.zjy.mainapp.video.bean.SeatBean;
import com.cynerex.zjy.mainapp.video.live_h.adapter.LiveHorizontalPagerAdapter;
import com.cynerex.zjy.mainapp.video.live_h.adapter.VideoBannerAdapter;
import com.cynerex.zjy.mainapp.video.live_h.article.ArticleFragment;
import com.cynerex.zjy.mainapp.video.live_h.interact.InteractFragment;
import com.cynerex.zjy.mainapp.video.live_h.player.Live_H_MediaController;
import com.cynerex.zjy.mainapp.video.live_h.rank.LiveRankFragment;
import com.cynerex.zjy.mainapp.video.popvideo.VideoPopManger;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

/**
 * Receives presenter results through LiveHorizontalContract.View and player-control clicks through
 * Live_H_MediaController.ClickListener; most callbacks dereference videoDataBean, so they assume
 * getDataSuccess has already run.
 */
public class LiveHorzontalActivity extends BaseActivity implements LiveHorizontalContract.View, Live_H_MediaController.ClickListener {
    @BindView(R.id.vp_live_h)
    ViewPager vp;
    @BindView(R.id.tab_live_horizontal)
    TabLayout tabLayout;
    @BindView(R.id.rl_live_h_cover)
    RelativeLayout rl_cover;
    @BindView(R.id.ivv_live_h)
    PLVideoView ivv;
    @BindView(R.id.sdv_live_h_cover)
    SimpleDraweeView sdv_cover;
    @BindView(R.id.tv_live_h_title)
    TextView tv_title;
    @BindView(R.id.tv_live_h_num)
    TextView tv_num;
    @BindView(R.id.tv_live_h_zan)
    TextView tv_zan;
    @BindView(R.id.iv_live_h_zan)
    ImageView iv_zan;
    @BindView(R.id.tv_live_h_invite)
    TextView tv_invite;
    @BindView(R.id.iv_live_h_lotter)
    ImageView iv_lotter;
    @BindView(R.id.rl_live_h_banner)
    RelativeLayout rl_banner;
    @BindView(R.id.banner)
    BannerViewPager banner_vp;
    @BindView(R.id.banner_indicator)
    BounceIndicator banner_ind;
    @BindView(R.id.bt_tx)
    Button bt_tx;
    @BindView(R.id.tv_live_h_status)
    TextView tv_statue;
    @BindView(R.id.tv_start_status)
    TextView tv_start_status;
    @BindView(R.id.ll_start_status)
    LinearLayout ll_start_status;
    @BindView(R.id.tv_live_h_soon)
    TextView tv_soon;
    /**
     * Created last in onCreate; every presenter request made by clicks and timers goes through
     * this instance.
     */
    LiveHorizontalPresenter presenter;
    Live_H_MediaController mediaController;
    /**
     * Null until getDataSuccess; initSetting, the countdown runnable, the score runnable and
     * playSeatVideo all read it without a guard.
     */
    HomeVideoBean videoDataBean;

    ArrayList<BaseFragment> fragments;
    LiveHorizontalPagerAdapter pagerAdapter;
    /**
     * Assigned by showSeat, so playSeatVideo does nothing until a seat list has been played once.
     */
    List<SeatBean> seatBeans;

    String video_id;

    VideoPopManger videoPopManger;

    /**
     * When a connectivity change leaves an available mobile or Wi-Fi network, calling pause and
     * then start on the player makes it resume playback over the new connection; other network
     * types and lost connectivity are ignored.
     */
    BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // The filter also registers Ethernet and Wi-Fi actions, but only CONNECTIVITY_ACTION
            // reaches the handling code; the others are received and dropped.
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {

                    switch (activeNetworkInfo.getType()) {
                        case ConnectivityManager.TYPE_MOBILE:
                            // VideoUtils.isFirstEnter is a shared static flag, so the mobile-data
                            // toast appears once and then stays suppressed until other code sets
                            // the flag back to true.
                            if (VideoUtils.isFirstEnter) {
                                T.show(LiveHorzontalActivity.this, "正在使用移动流量播放");
                                VideoUtils.isFirstEnter = false;
                            }
                            if (ivv != null) {
                                ivv.pause();
                                ivv.start();
                            }
                            break;

                        case ConnectivityManager.TYPE_WIFI:
                            if (ivv != null) {
                                ivv.pause();
                                ivv.start();
                            }
                            break;

                    }
                }
            }
        }
    };

    /**
     * Called only from the end of getDataSuccess, so a failed load never registers the receiver;
     * onDestroy therefore swallows the exception that unregisterReceiver throws for an
     * unregistered receiver.
     */
    private void initReceiver() {

        //网络接收
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.ethernet.ETHERNET_STATE_CHANGED");
        filter.addAction("android.net.ethernet.STATE_CHANGE");
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(netReceiver, filter);
    }

    /**
     * Reports a VIDEO_READ behaviour for the current video, then reposts itself, so a report goes
     * out every 180000 ms (1000 * 60 * 3) until onDestroy removes it.
     */
    Runnable watchVideoGetScoreRunnable = new Runnable() {
        @Override
        public void run() {
            ScoreUtils.postBehavior(ScoreUtils.VIDEO_READ, videoDataBean.getId());
            x.task().postDelayed(watchVideoGetScoreRunnable, 1000 * 60 * 3);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a resource id there is nothing to load, so the activity shows the error toast,
        // finishes and returns before the player or the presenter is created.
        video_id = getIntent().getStringExtra("resource_id");
        if (video_id==null) {
            T.show(this,getStringRes(R.string.get_id_error));
            finish();
            return;
        }

        // Registers this activity's class name and instance with the VideoPopManger singleton;
        // onResume later calls closeWindow on the same instance.
        VideoPopManger.className = "com.cynerex.zjy.mainapp.video.live_h.LiveHorzontalActivity";
        videoPopManger = VideoPopManger.getInstance();
        videoPopManger.setInfo(this);

        initPlayer();
        CollectUtils.start();
        // The presenter is created after initPlayer because its callbacks (showSeat, getPlayVideo)
        // immediately use the configured player.
        presenter = new LiveHorizontalPresenter(this, this, video_id);
    }


    /**
     * Configures software decoding, a 10000 ms prepare timeout, live-stream mode, fast open and 5
     * reconnect attempts. The info listener shows the progress bar when buffering starts and hides
     * it when buffering ends. The cover layout is hidden only at the first buffering end, so the
     * cover image stays visible until playback has actually buffered.
     */
    private void initPlayer() {
        AVOptions avOptions = new AVOptions();
        // 1 -> hw codec enable, 0 -> disable [recommended]
        avOptions.setInteger(AVOptions.KEY_MEDIACODEC, 0);
        //连接超时时间设置
        avOptions.setInteger(AVOptions.KEY_PREPARE_TIMEOUT, 10000);
        //是否开启直播优化 1 -> enable, 0 -> disable [recommended]
        avOptions.setInteger(AVOptions.KEY_LIVE_STREAMING, 1);
        //是否开启 "丢帧"  1 -> enable 0 -> disable [recommended]
        avOptions.setInteger(AVOptions.KEY_FAST_OPEN, 1);
        //重连次数  5  [recommended]
        avOptions.setInteger(AVOptions.KEY_OPEN_RETRY_TIMES, 5);
        ivv.setAVOptions(avOptions);
        ivv.setOnInfoListener(new PLOnInfoListener() {
            @Override
            public void onInfo(int i, int i1) {
                switch (i) {
                    case PLOnInfoListener.MEDIA_INFO_BUFFERING_START:
                        findViewById(R.id.pb_live_h).setVisibility(View.VISIBLE);
                        break;
                    case PLOnInfoListener.MEDIA_INFO_BUFFERING_END:
                        rl_cover.setVisibility(View.INVISIBLE);
                        findViewById(R.id.pb_live_h).setVisibility(View.INVISIBLE);
                        break;

                    default:
                        break;
                }
            }
        });
    }

    /**
     * Delivered on the main thread because initSetting touches views and the player.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateShowFragment(VideoSeekEvent event) {
        initSetting(event.draution);
    }

    /**
     * Restarts playback at a given position by stopping the player and applying new options with
     * KEY_START_POSITION. A position equal to the full duration is pulled back 5000 ms, so with a
     * 600000 ms duration a seek to 600000 starts at 595000 rather than at the very end.
     */
    private void initSetting(int draution) {

        try {

            int newDraution = 0;
            if (draution == ivv.getDuration())
                newDraution = draution - 5000;
            else
                newDraution = draution;

            // Playback is stopped before the new options are applied so that the start position
            // takes effect when the source is set again below.
            ivv.stopPlayback();
            AVOptions avOptions = new AVOptions();
            // 1 -> hw codec enable, 0 -> disable [recommended]
            avOptions.setInteger(AVOptions.KEY_MEDIACODEC, 0);
            //连接超时时间设置
            avOptions.setInteger(AVOptions.KEY_PREPARE_TIMEOUT, 10000);
            //是否开启直播优化 1 -> enable, 0 -> disable [recommended]
            avOptions.setInteger(AVOptions.KEY_LIVE_STREAMING, 1);
            //是否开启 "丢帧"  1 -> enable 0 -> disable [recommended]
            avOptions.setInteger(AVOptions.KEY_FAST_OPEN, 1);
            //重连次数  5  [recommended]
            avOptions.setInteger(AVOptions.KEY_OPEN_RETRY_TIMES, 5);
            //设置播放时长
            avOptions.setInteger(AVOptions.KEY_START_POSITION, newDraution);

            ivv.setAVOptions(avOptions);

            // The old controller is released and replaced, and the source is picked again with the
            // same rule getDataSuccess uses: the first seat if a seat list exists, otherwise the
            // bean's video URL.
            mediaController.release();
            mediaController = new Live_H_MediaController(_act, this, videoDataBean.getSeatlist());
            ivv.setMediaController(mediaController);
            if (videoDataBean.getSeatlist() != null && videoDataBean.getSeatlist().size() > 0) {
                showSeat(videoDataBean.getSeatlist());
            } else {
                getPlayVideo(videoDataBean.getVideo());
            }
            if (videoDataBean.getShoproom() != 0) {
                mediaController.showShop(videoDataBean);
            }

            // In landscape the new controller is switched to its landscape layout, matching the
            // orientation the previous controller may already have been in.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                mediaController.isVerital = true;
                mediaController.changeHeight();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void getDataFail(String error) {
        hideLoad();
        T.show(this, error);
    }

    /**
     * Stores the URL in the static VideoPopManger.play_url before starting; failures from
     * setVideoPath or start are swallowed silently.
     */
    @Override
    public void getPlayVideo(String url) {
        try {

            VideoPopManger.play_url = url;
            ivv.setVideoPath(url);
            ivv.start();
        } catch (Exception e) {
        }


    }

    /**
     * Requires a non-empty list, which both callers check. The first seat is played: its RTMP URL
     * when the status text is exactly "直播中", otherwise its playback URL. Playing a seat also
     * starts the 15-second watch-count refresh loop.
     */
    @Override
    public void showSeat(List<SeatBean> seatBeans) {
        this.seatBeans = seatBeans;
        if (videoDataBean.getLiveStatusFormat().equals("直播中")) {
            ivv.setVideoPath(seatBeans.get(0).getRtmpurl());
            VideoPopManger.play_url = seatBeans.get(0).getRtmpurl();
        } else {
            ivv.setVideoPath(seatBeans.get(0).getPlaybackurl());
            VideoPopManger.play_url = seatBeans.get(0).getPlaybackurl();
        }
        ivv.start();
        reFreshTimes();

    }

    /**
     * Schedules one refresh 15000 ms ahead; reFreshTimesRun calls this again after each refresh,
     * which keeps the loop going until onDestroy.
     */
    private void reFreshTimes() {
        x.task().postDelayed(reFreshTimesRun, 15000);
    }

    /**
     * The presenter returns the new count through reFreshWatchTimes(String), which updates tv_num.
     */
    Runnable reFreshTimesRun = new Runnable() {
        @Override
        public void run() {
            presenter.reFreshWatchTimes();
            reFreshTimes();
        }
    };


    @Override
    public void getDataSuccess(HomeVideoBean videoDataBeans) {
        //开始调观看计分接口
        x.task().postDelayed(watchVideoGetScoreRunnable, 1000*60*3);

        // Stored first because the fragments, the countdown and the controller set up below all
        // read the field.
        this.videoDataBean = videoDataBeans;
        // The lottery entry appears only when lotteryid is 1; otherwise it keeps its layout
        // default.
        if (videoDataBean.getLotteryid() == 1) {
            iv_lotter.setVisibility(View.VISIBLE);
        }

        fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<String>();
        // API levels above 22 get the full tab set; older devices get only the interaction tab.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            Bundle bundle = new Bundle();

            titles.clear();
            //加入图文
            if (videoDataBean.getRelate_postid() != null && !videoDataBean.getRelate_postid().equals("0")) {
                titles.add("图文");
                bundle.putString("id", videoDataBean.getRelate_postid());
                ArticleFragment articleFragment = new ArticleFragment();
                articleFragment.setArguments(bundle);
                fragments.add(articleFragment);
            }
            // The title order must match the order fragments are added below (interaction, detail,
            // rank), because the adapter pairs titles and fragments by index.
            titles.add("互动");
            titles.add("详情");
            titles.add("榜单");

            bundle.putSerializable("data", videoDataBeans);
            bundle.putString("url", videoDataBeans.getExcerpt());

            LiveRankFragment liveRankFragment = new LiveRankFragment();
            LivedetailFragment detailFragment =new LivedetailFragment();
            InteractFragment interactFragment = new InteractFragment();
            // A freshly constructed fragment is never added yet, so each of these three checks
            // passes and all three fragments are added.
            if (!interactFragment.isAdded()) {
                interactFragment.setArguments(bundle);
                fragments.add(interactFragment);
            }

            if (!detailFragment.isAdded()) {
                detailFragment.setArguments(bundle);
                fragments.add(detailFragment);
            }

            if (!liveRankFragment.isAdded()) {
                liveRankFragment.setArguments(bundle);
                fragments.add(liveRankFragment);
            }

            //如果还有自定义tag
            if (videoDataBean.getIscustomtab() == 1 && videoDataBean.getCustomtabList() != null && videoDataBean.getCustomtabList().size() > 0) {
                for (int i = 0; i < videoDataBean.getCustomtabList().size(); i++) {
                    if (videoDataBean.getCustomtabList().get(i).getType() == 0) {
                        LivedetailFragment detailFragment1 = new LivedetailFragment();
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("url", videoDataBean.getCustomtabList().get(i).getContent());
                        detailFragment1.setArguments(bundle1);
                        fragments.add(detailFragment1);
                        titles.add(videoDataBean.getCustomtabList().get(i).getTitle());
                    }
                }
            }
            // For example, an article tab, the three fixed tabs and one custom tab make 5 pages,
            // which switches the tab bar to scrollable mode; 4 or fewer pages stay fixed.
            if (fragments.size() >= 5) {
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
            }
            // Adapter or tab setup failures are swallowed, so the header and the player below are
            // still filled in.
            try {

                pagerAdapter = new LiveHorizontalPagerAdapter(this, getSupportFragmentManager(), fragments, titles);
                vp.setAdapter(pagerAdapter);
                tabLayout.setupWithViewPager(vp);
            } catch (Exception e) {
            }
        } else {

            titles.clear();
            titles.add("互动");
            Bundle bundle = new Bundle();

            bundle.putSerializable("data", videoDataBeans);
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


        sdv_cover.setImageURI(videoDataBean.getCover());

        tv_title.setText(videoDataBean.getTitle());
        tv_num.setText(videoDataBean.getView_count() + "");
        tv_statue.setText(videoDataBean.getLiveStatusFormat() + "");
        tv_zan.setText(" " + videoDataBean.getLike_count() + " ");
        // The controller exists only from this point on; seek events or goods messages handled
        // earlier find it null.
        mediaController = new Live_H_MediaController(this, this, videoDataBean.getSeatlist());
        ivv.setMediaController(mediaController);
        ivv.setDisplayAspectRatio(PLVideoView.ASPECT_RATIO_FIT_PARENT);


        //判断是否直播中
        if (videoDataBean.getLiveStatusFormat().contains("预告")) {
            tv_soon.setVisibility(View.VISIBLE);
            tv_soon.setText(
                    "开始时间:" + videoDataBean.getLiveTime()
            );
            findViewById(R.id.pb_live_h).setVisibility(View.INVISIBLE);
            if (videoDataBean.getDingyue() == 1) {
                bt_tx.setText("已订阅");
            }
            ll_start_status.setVisibility(View.VISIBLE);
            reFreshStartTime();
        } else if (videoDataBean.getIsencrypt() == 0)
        {
            //判断不加密再播放
            if (videoDataBean.getSeatlist() != null && videoDataBean.getSeatlist().size() > 0) {
                showSeat(videoDataBean.getSeatlist());
            } else {
                getPlayVideo(videoDataBean.getVideo());
            }
        }
        else
        {
            showEncrypt(videoDataBean);
        }


        if (videoDataBean.getBanner() != null && videoDataBean.getBanner().size() > 0) {
            //在view上显示banner广告
            showBanner();
        }

        if (videoDataBean.getShoproom() != 0) {
            //可以显示商品
            mediaController.showShop(videoDataBean);
        }

        // Registered last, so connectivity restarts cannot reach the player before a source has
        // been chosen above.
        initReceiver();
    }

    @Override
    public void showEncrypt(HomeVideoBean videoDataBeans) {

    }

    /**
     * The indicator is bound to the pager before the adapter is set, and both are updated
     * afterwards so the indicator picks up the page count.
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
     * Every action except back and the share icon goes ahead only when doLoginIfNot returns true.
     * The share icon and the invite text both request share data; only the invite requires login.
     */
    @OnClick({R.id.iv_back, R.id.tv_live_h_invite, R.id.iv_live_h_zan, R.id.bt_tx, R.id.iv_share, R.id.iv_live_h_lotter})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                doBack();
                break;
            case R.id.bt_tx:
                if (doLoginIfNot()) {
                    // A subscription request is sent only when the bean is loaded and dingyue is
                    // 0; a missing bean or any other value just shows the reminder toast.
                    if (videoDataBean == null || videoDataBean.getDingyue() != 0) {
                        T.show(this, "已设置提醒");
                    } else {
                        presenter.sendDingyue();
                    }
                }
                break;
            case R.id.iv_live_h_lotter:
                if (doLoginIfNot()) {
                    presenter.lotter();
                }
                break;
            case R.id.iv_live_h_zan:
                if (doLoginIfNot()) {
                    presenter.sendZan();
                }
                break;
            case R.id.iv_share:
                presenter.getShareData();
                break;
            case R.id.tv_live_h_invite:
                if (doLoginIfNot()) {
                    presenter.getShareData();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Computes the seconds left as the bean's start time minus the current epoch seconds. If
     * livetime is 1000 seconds ahead, the value is 1000: the button stays visible and the label
     * shows the formatted time. Below 300 seconds the reminder button is hidden. At 0 or below,
     * the status switches to live, the countdown views are hidden and the first seat's RTMP URL
     * (or the video URL) is played. Returning there without reposting ends the loop.
     */
    Runnable reFreshStartTime = new Runnable() {

        @Override
        public void run() {
            try {

                start_time = (int) (Integer.valueOf(videoDataBean.getLivetime()) - (System.currentTimeMillis() / 1000));

                if (start_time <= 0) {
                    tv_statue.setText("直播中");
                    tv_soon.setVisibility(View.GONE);
                    ll_start_status.setVisibility(View.GONE);
                    if (videoDataBean.getSeatlist() != null && videoDataBean.getSeatlist().size() > 0) {
                        ivv.setVideoPath(videoDataBean.getSeatlist().get(0).getRtmpurl());
                        VideoPopManger.play_url = videoDataBean.getSeatlist().get(0).getRtmpurl();
                        ivv.start();
                    } else {
                        getPlayVideo(videoDataBean.getVideo());
                    }


                    return;
                }
                if (start_time < 300) {
                    bt_tx.setVisibility(View.GONE);
                }
                tv_start_status.setText(TimeUtils.getDateFormat(TimeUtils.stringForTime(start_time)));
                reFreshStartTime();
            } catch (Exception e) {

            }

        }
    };

    /**
     * Shares its name with the runnable field; this method posts that runnable 1000 ms ahead.
     */
    private void reFreshStartTime() {
        x.task().postDelayed(reFreshStartTime, 1000);
    }


    /**
     * Ignored until the bean is loaded. The share event is logged first, and the video title is
     * passed as both the share title and the share text.
     */
    @Override
    public void getShareUrl(String url) {
        if (videoDataBean != null) {
            CollectUtils.postData(video_id, "share_video");
            //跳转到分享
            ShareUtils.shareShowVideo(this, videoDataBean.getTitle(), videoDataBean.getTitle(), url, videoDataBean.getCover(), video_id);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_horizontal;
    }

    @Override
    public void showLikeSuccess() {
        T.show(this, "谢谢你的赞");
    }

    @Override
    public void reFreshWatchTimes(String number) {
        if (tv_num != null) {
            tv_num.setText(number + "");
        }
    }

    /**
     * The errorInfo argument is not read; any callback marks the button as subscribed.
     */
    @Override
    public void dingyue(String errorInfo) {
        if (bt_tx != null) {
            bt_tx.setText("已订阅");
        }
    }

    @Override
    public void doBack() {
        // Both doBack and dofull pass the same rl_live_h_vv container to VideoUtils.
        VideoUtils.doback(this, findViewById(R.id.rl_live_h_vv));
    }

    @Override
    public void doshare() {
        presenter.getShareData();
    }

    @Override
    public void dofull() {
        if (ivv != null) VideoUtils.changeVideoHorV(this, findViewById(R.id.rl_live_h_vv));
    }

    /**
     * Being sticky, the most recent GoodsMessageEvent posted before registration is delivered on
     * registration, on the posting thread. It is shown only in landscape and only once the
     * controller exists.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void showMessageView(GoodsMessageEvent event) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mediaController != null) mediaController.showMessage(event.data);
        }

    }

    /**
     * position must be a valid index into seatBeans. Unlike showSeat, this path does not update
     * VideoPopManger.play_url and does not start another refresh loop.
     */
    @Override
    public void playSeatVideo(int position) {
        if (seatBeans != null) {
            if (videoDataBean.getLiveStatusFormat().equals("直播中")) {
                ivv.setVideoPath(seatBeans.get(position).getRtmpurl());
            } else {
                ivv.setVideoPath(seatBeans.get(position).getPlaybackurl());
            }
            ivv.start();
        }
    }

    @Override
    public void onDestroy() {
        // Every runnable on the shared x.task() handler is removed before the player stops, so
        // none of them fires against a destroyed activity.
        CollectUtils.postDataTime(video_id, "see_video");
        x.task().removeCallbacks(reFreshTimesRun);
        x.task().removeCallbacks(reFreshStartTime);
        x.task().removeCallbacks(myTimeRunnable);
        x.task().removeCallbacks(watchVideoGetScoreRunnable);
        ivv.stopPlayback();
        if (mediaController != null) {
            mediaController.release();
        }
        if (netReceiver != null) {
            try {
                unregisterReceiver(netReceiver);
            } catch (Exception e) {

            }
            // Nulling the receiver makes a second pass through onDestroy skip the unregister.
            netReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The activity mutes rather than pauses, so the stream keeps running silently in the
        // background; onResume restores full volume.
        ivv.setVolume(0.0f, 0.0f);

    }


    @Override
    protected void onResume() {
        super.onResume();
        ivv.setVolume(1.0f, 1.0f);

        //关闭悬浮框
        videoPopManger.closeWindow();

    }

    @Override
    public void onBackPressed() {
        // The controller's changeHeight runs before doBack, so its layout is switched first.
        if (mediaController != null) mediaController.changeHeight();
        doBack();
    }

    Runnable myTimeRunnable;
    /**
     * Seconds left before the live start, written by the countdown runnable; it goes negative or
     * reaches zero once the start time has passed.
     */
    int start_time;
    int sizeTime = 10;
    int selectedTime = 0;

}
