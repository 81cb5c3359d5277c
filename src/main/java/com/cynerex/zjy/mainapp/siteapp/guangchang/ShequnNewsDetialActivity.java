/*
 * Shows one community post's detail screen: it reads the post id from the launching intent,
 * fetches the post, and fills the author header, highlighted text, a media pager, the comment list
 * and the like/collect/comment counters. The loaded post is kept in one shared field that every
 * click handler reads and that follow, like and collect callbacks change in place after the server
 * confirms, then redraw from. A sticky top bar with the author name and follow button appears once
 * the scroll view passes a fixed offset. An animated loading image covers the screen until the
 * post has been rendered.
 */
package com.cynerex.zjy.mainapp.siteapp.guangchang;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.ScoreUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.event.FaxianCollectEvent;
import com.cynerex.zjy.mainapp.event.ShequnfollowEvent;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;
import com.cynerex.zjy.mainapp.news.utils.NewsTextUtils;
import com.cynerex.zjy.mainapp.news.utils.TimeUtils;
import com.cynerex.zjy.mainapp.news.weight.imagedetail.ImageDetailBean;
import com.cynerex.zjy.mainapp.siteapp.bean.ShequnNewsCommentBean;
import com.cynerex.zjy.mainapp.siteapp.bean.ShequnNewsDetailBean;
import com.cynerex.zjy.mainapp.siteapp.bean.ShequnNewsMainBean;
import com.cynerex.zjy.mainapp.siteapp.bean.ShequnPicBean;
import com.cynerex.zjy.mainapp.view.life.FaxianOtherActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShequnNewsDetialActivity extends BaseActivity {

    @BindView(R.id.bt_shequ_news_sub)
    Button bt_sub;
    @BindView(R.id.bt_shequ_news_title_sub)
    Button bt_sub_title;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.shequn_detial_indicator)
    BounceIndicator indicator;

    @BindView(R.id.iv_shequ_news_back)
    ImageView iv_back;
    @BindView(R.id.iv_shequ_news_collect)
    ImageView iv_collect;
    @BindView(R.id.iv_shequ_news_zan)
    ImageView iv_zan;
    @BindView(R.id.iv_shequ_news_share)
    ImageView iv_share;
    @BindView(R.id.iv_shequn_no_comment)
    ImageView iv_no_comment;

    @BindView(R.id.sdv_shequ_news_avar)
    SimpleDraweeView sdv_avar;
    @BindView(R.id.sdv_shequ_news_avar_comment)
    SimpleDraweeView sdv_avar_comment;
    @BindView(R.id.sdv_shequ_news_title_avar)
    SimpleDraweeView sdv_avar_title;
    @BindView(R.id.iv_shequn_news_detail_loading)
    SimpleDraweeView sdv_loading;

    @BindView(R.id.tv_shequ_news_name)
    TextView tv_name;
    @BindView(R.id.tv_shequn_comment_num)
    TextView tv_list_comment;
    @BindView(R.id.sdv_shequ_news_title_name)
    TextView tv_name_title;

    @BindView(R.id.tv_shequn_detail_date)
    TextView tv_date;
    @BindView(R.id.tv_shequ_news_title)
    TextView tv_title;
    @BindView(R.id.tv_shequ_news_content)
    TextView tv_content;

    @BindView(R.id.rv_shequn_comment_detail)
    RecyclerView rv_comment;

    @BindView(R.id.ll_shequ_news_comment)
    LinearLayout ll_comment;
    @BindView(R.id.tv_shequ_news_send_comment)
    TextView tv_send_comment;
    @BindView(R.id.tv_shequ_news_collect_num)
    TextView tv_collect_num;
    @BindView(R.id.tv_shequ_news_zan_num)
    TextView tv_zan_num;
    @BindView(R.id.tv_shequ_news_comment_num)
    TextView tv_comments_num;

    @BindView(R.id.tv_shequ_news_comment)
    TextView tv_comment;

    @BindView(R.id.ll_top)
    LinearLayout ll_top;

    @BindView(R.id.scorll)
    NestedScrollView sv;
    @BindView(R.id.view_top)
    View view_top;


    /**
     * Post id taken from the "resource_id" intent extra; it is sent in the detail request and
     * reported with share scoring.
     */
    String id;
    /**
     * Stays null until the detail request succeeds, so handlers that read it return early before
     * then.
     */
    ShequnNewsDetailBean data;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shequn_news;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colours the status bar white, sizes the spacer view to the status bar height, and asks
        // for dark status bar icons so they stay readable on white.
        getWindow().setStatusBarColor(Color.WHITE);
        view_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                VideoUtils.getStatusBarHeight(this)));
        ViewUtils.setAndroidNativeLightStatusBar(this, true);
        id = getIntent().getStringExtra("resource_id");
        initData();
        // The scroll listener API needs Android M or newer, so on older devices the top bar keeps
        // its layout default visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // At 150 pixels or more of vertical scroll the compact top bar is shown; above
                    // that point it is hidden but keeps its space, so the layout does not jump.
                    if (scrollY >= 150) {
                        ll_top.setVisibility(View.VISIBLE);
                    } else {
                        ll_top.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }
        // The loading animation is started here and is hidden only at the end of showData, after a
        // post has been drawn.
        showLoadingImageView();
    }

    private void initData() {
        // Requests the post by id; on success the info object is stored in the data field and
        // rendered by showData.
        HttpUtils.getInstance().getShequnApiServer().getShequnNewsDetail(id)
                .http(new OnHttpListener<ShequnNewsMainBean>() {
                    @Override
                    public void onSuccess(HttpBean<ShequnNewsMainBean> infoBean) {
                        // A response without data or without info cannot be rendered, so the user
                        // is told and the screen closes.
                        if (infoBean.getData() == null || infoBean.getData().getInfo() == null) {
                            T.show(_act, "获取数据异常");
                            finish();
                            return;
                        }
                        data = infoBean.getData().getInfo();
                        showData();
                    }

                    @Override
                    public void onFailure(HttpBean infoBean) {
                        // On failure only the server message is shown and the screen stays open.
                        T.show(_act, infoBean.getMsg());
                    }
                });
    }

    private void showData() {
        // A post whose isdel flag is 1 makes the screen show a deleted notice and finish.
        if (data.getIsdel() == 1) {
            T.show(_act, "该贴已被删除");
            finish();
        }
        sdv_avar_title.setImageURI(data.getAvatar());
        sdv_avar.setImageURI(data.getAvatar());
        // The comment bar shows the logged-in user's avatar; any exception while reading user info
        // is swallowed and the avatar is left unset.
        try {
            sdv_avar_comment.setImageURI(LoginManager.getUserInfo().getHeadimg());
        } catch (Exception e) {
        }
        tv_name_title.setText(data.getUser_nicename());
        tv_name.setText(data.getUser_nicename());
        tv_title.setText(NewsTextUtils.ToDBC(data.getTitle()));
        // Each hashtag-like match of the pattern field in the content is painted in the primary
        // colour, e.g. in "hello #topic12 ok" the span covers "#topic12".
        String text = data.getContent();
        SpannableString spannableStringBuilder = new SpannableString(text);
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            int st = matcher.start();
            int end = matcher.end();
            spannableStringBuilder.setSpan(new ForegroundColorSpan(getColorRes(R.color.colorPrimary)), st, end, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv_content.setText(spannableStringBuilder);
        // Shows the formatted update time and the author's province separated by two spaces.
        tv_date.setText(TimeUtils.stampToDateSecond(data.getUptime()) + "  " + data
                .getLocationprovince());
        // Fills the follow buttons, media pager, comment list and bottom counters in turn from the
        // same data, and only then hides the loading image.
        showIsFollow();
        showPicAndVideo();
        showComment(data.getComment_list(), ll_comment, true);
        showBottomData();
        showNoCommentImage();
        disMissLoadingImageView();
        // Tapping the author avatar opens that user's page, passing the post's uid as the "id"
        // extra.
        sdv_avar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(_act, FaxianOtherActivity.class);
                intent.putExtra("id", data.getUid());
                startActivity(intent);
            }
        });
        // Opening the comment box needs a logged-in user; doLoginIfNot decides whether to go on,
        // and the null arguments mean a comment on the post rather than a reply.
        tv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doLoginIfNot()) {
                    showCommentPop(null, null);
                }
            }
        });
    }

    private void showNoCommentImage() {
        int c = 0;
        if (data.getComment_list() != null) {
            c = data.getComment_list().size();
        }
    }

    /**
     * All three counters are hidden first, so a count of zero leaves its label hidden; a count of
     * 3 likes shows the label "3".
     */
    private void showBottomData() {
        tv_zan_num.setVisibility(View.GONE);
        tv_comments_num.setVisibility(View.GONE);
        tv_collect_num.setVisibility(View.GONE);
        if (data == null) {
            return;
        }
        if (data.getLike_num() != 0) {
            tv_zan_num.setText("" + data.getLike_num());
            tv_zan_num.setVisibility(View.VISIBLE);
        }
        if (data.getComment_num() != 0) {
            tv_comments_num.setText("" + data.getComment_num());
            tv_comments_num.setVisibility(View.VISIBLE);
        }
        if (data.getCollect_num() != 0) {
            tv_collect_num.setText("" + data.getCollect_num());
            tv_collect_num.setVisibility(View.VISIBLE);

        }
        // An is_collect or is_like value of 1 selects the highlighted icon; any other value
        // selects the plain icon.
        if (data.getIs_collect() == 1) {
            iv_collect.setImageResource(R.mipmap.icon_video_default_collect_high);
        } else {
            iv_collect.setImageResource(R.mipmap.icon_video_default_collect);
        }
        if (data.getIs_like() == 1) {
            iv_zan.setImageResource(R.mipmap.icon_collect_red);
        } else {
            iv_zan.setImageResource(R.mipmap.icon_bianmin_collect);
        }
    }

    /**
     * The list argument hides the data field within this method; an empty or null list shows the
     * no-comment image and leaves the list view empty.
     */
    private void showComment(List<ShequnNewsCommentBean> data, LinearLayout ll_content, boolean showtitle) {
        if (data == null || data.size() == 0) {
            iv_no_comment.setVisibility(View.VISIBLE);
            return;
        }
        // The header shows the number in parentheses, e.g. three comments show "(3)".
        tv_list_comment.setText("(" + data.size() + ")");
        ShequnCommentAdapter adapter = new ShequnCommentAdapter(this, data);
        rv_comment.setLayoutManager(new LinearLayoutManager(this));
        rv_comment.setAdapter(adapter);
    }


    private void showPicAndVideo() {
        // Without any files the pager is hidden and no adapter or indicator is set.
        if (data.getFile_list() == null || data.getFile_list().size() == 0) {
            vp.setVisibility(View.GONE);
            return;
        }
        List<ImageDetailBean> imageDetailBeans = new ArrayList<>();
        List<ShequnPicBean> strings = data.getFile_list();
        try {
            // The pager is resized to the screen width with a height from the first file's
            // height-to-width ratio, e.g. h 1000 and w 500 on a 1080 pixel wide screen give a
            // height of 2160.
            double xb = data.getFile_list().get(0).getH() / data.getFile_list().get(0).getW();
            // A zero or NaN ratio, or any exception while reading it, keeps the pager's layout
            // size.
            if (!(xb == 0 || Double.isNaN(xb))) {
                DisplayMetrics dm;
                dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int screenWidth = dm.widthPixels;
                ViewGroup.LayoutParams lp = vp.getLayoutParams();
                lp.width = screenWidth;
                lp.height = (int) (screenWidth * xb);
                vp.setLayoutParams(lp);
            }
        } catch (Exception e) {

        }
        for (int i = 0; i < strings.size(); i++) {
            ImageDetailBean bean = new ImageDetailBean();
            ShequnPicBean shaPic = strings.get(i);
            // Only the type "image" is treated as a picture; any other type is treated as a video,
            // using its cover as the picture and its url as the video path.
            if (shaPic.getType().equals("image")) {
                bean.setUrl(strings.get(i).getUrl());
            } else {
                bean.setUrl(shaPic.getCover());
                bean.setVideoPath(shaPic.getUrl());
                bean.setVideo(true);
            }
            imageDetailBeans.add(bean);
        }
        // The adapter receives the author's nickname with an "@" in front, along with the pager
        // items.
        ShequnImageDetialPagerAdapter adapter = new ShequnImageDetialPagerAdapter(_act, imageDetailBeans, "@" + data.getUser_nicename());
        vp.setAdapter(adapter);
        // The indicator is attached after the adapter is set and then updated, so it can size
        // itself to the pager's pages.
        indicator.setViewPager(vp);
        indicator.update();
    }


    //是否已关注，刷新关注按钮
    private void showIsFollow() {
        // Both the sticky title button and the body button get the same background and colour;
        // only the label depends on is_follow being 1.
        if (data == null) return;
        if (data.getIs_follow() == 1) {
            bt_sub_title.setBackgroundResource(R.drawable.bg_rect_theme_line_circle);
            bt_sub_title.setText("已关注");
            bt_sub_title.setTextColor(getResources().getColor(R.color.colorPrimary));
            bt_sub.setBackgroundResource(R.drawable.bg_rect_theme_line_circle);
            bt_sub.setText("已关注");
            bt_sub.setTextColor(getResources().getColor(R.color.colorPrimary));

        } else {
            bt_sub_title.setBackgroundResource(R.drawable.bg_rect_theme_line_circle);
            bt_sub_title.setText("关注");
            bt_sub_title.setTextColor(getResources().getColor(R.color.colorPrimary));
            bt_sub.setBackgroundResource(R.drawable.bg_rect_theme_line_circle);
            bt_sub.setText("关注");
            bt_sub.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * Matches one character from the bracket class, which holds the fullwidth and ASCII hash
     * signs, then one or more CJK or Latin letters, then up to 100 digits.
     */
    private final String inputReg = "([\\＃|#][\u4E00-\u9FA5a-zA-Z]+\\d{0,100})";
    /**
     * A field initializer, so the pattern is compiled when the activity object is created, before
     * onCreate and showData use it.
     */
    Pattern pattern = Pattern.compile(inputReg);

    @OnClick(R.id.iv_shequ_news_back)
    public void close() {
        finish();
    }


    /**
     * Every action here needs the loaded post, so taps made before the detail request succeeds are
     * ignored.
     */
    @OnClick({R.id.iv_shequ_news_collect, R.id.iv_shequ_news_share, R.id.iv_shequ_news_zan,
            R.id.tv_shequ_news_send_comment, R.id.bt_shequ_news_title_sub
            , R.id.bt_shequ_news_sub})
    public void click(View view) {
        if (data == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.bt_shequ_news_sub:
                if (doLoginIfNot()) {
                    doFollow();
                }

                break;
            case R.id.bt_shequ_news_title_sub:
                // The title button goes straight to doFollow, which carries out the login check
                // itself.
                doFollow();
                break;
            case R.id.tv_shequ_news_send_comment:
                if (doLoginIfNot()) {
                    showCommentPop(null, null);
                }
                break;

            case R.id.iv_shequ_news_collect:
                if (doLoginIfNot()) {
                    // The local flag and count change only in onSuccess, so a failed request
                    // leaves the icon and number as they were; e.g. an uncollected post with 5
                    // collects becomes collected with 6.
                    OnHttpListener listener = new OnHttpListener() {
                        @Override
                        public void onSuccess(HttpBean infoBean) {
                            if (data.getIs_collect() == 1) {
                                data.setIs_collect(0);
                                int collcet = data.getCollect_num();
                                collcet--;
                                data.setCollect_num(collcet);
                            } else {
                                data.setIs_collect(1);
                                int collcet = data.getCollect_num();
                                collcet++;
                                data.setCollect_num(collcet);
                                T.show(_act, "收藏成功");
                            }
                            showBottomData();
                        }

                        @Override
                        public void onFailure(HttpBean infoBean) {
                            T.show(_act, infoBean.getMsg());
                        }
                    };
                    // The action code is 2 when the post is already collected and 1 when it is
                    // not.
                    if (data.getIs_collect() == 1) {
                        HttpUtils.getInstance().getShequnApiServer().sendCollect(2, data.getId()).http(listener);
                    } else {
                        HttpUtils.getInstance().getShequnApiServer().sendCollect(1, data.getId()).http(listener);
                    }
                }
                break;
            case R.id.iv_shequ_news_share:
                if (data == null) {
                    return;
                }
                // Reports the share to scoring with the intent id before the share panel is built.
                ScoreUtils.postBehavior(ScoreUtils.SHEQUN_SHARE, id);
                ShequnSharePopWindow sharePopWindow = null;
                // The first file's cover is offered as the share image when files exist; otherwise
                // null is passed.
                if (data.getFile_list() != null && data.getFile_list().size() > 0) {
                    sharePopWindow = new ShequnSharePopWindow(_act, data.getId(),
                            data.getTitle(), data.getShareurl(), data.getFile_list().get(0).getCover(), data.getUid());
                } else {
                    sharePopWindow = new ShequnSharePopWindow(_act, data.getId(),
                            data.getTitle(), data.getShareurl(), null, data.getUid());
                }
                // The panel is anchored to the root layout of this screen.
                sharePopWindow.showAtBottom(findViewById(R.id.ll_shequ_news_detail_main));
                break;
            case R.id.iv_shequ_news_zan:
                if (doLoginIfNot()) {
                    if (data != null) {
                        // A liked post sends 0 and an unliked one sends 1; on success the flag
                        // flips and the like count moves by one before the counters are redrawn.
                        if (data.getIs_like() == 1) {
                            HttpUtils.getInstance().getShequnApiServer().sendZan("post", 0,
                                    data.getId()).http(new OnHttpListener() {
                                @Override
                                public void onSuccess(HttpBean infoBean) {
                                    data.setIs_like(0);
                                    int zan = data.getLike_num();
                                    zan--;
                                    data.setLike_num(zan);
                                    showBottomData();
                                }

                                @Override
                                public void onFailure(HttpBean infoBean) {
                                    T.show(_act, infoBean.getMsg());

                                }
                            });
                        } else {
                            HttpUtils.getInstance().getShequnApiServer().sendZan("post", 1,
                                    data.getId()).http(new OnHttpListener() {
                                @Override
                                public void onSuccess(HttpBean infoBean) {
                                    data.setIs_like(1);
                                    int zan = data.getLike_num();
                                    zan++;
                                    data.setLike_num(zan);
                                    showBottomData();

                                }

                                @Override
                                public void onFailure(HttpBean infoBean) {
                                    T.show(_act, infoBean.getMsg());
                                }
                            });
                        }
                    }
                }
                break;
        }
    }

    /**
     * EventBus calls this on the main thread for each ShequnfollowEvent, setting the body follow
     * button's label to the event's s text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateShowFragment(final ShequnfollowEvent runEvent) {
        bt_sub.setText(runEvent.s);

    }

    /**
     * Builds a comment popup for this post, passing the comment id and name it was given, and
     * shows it above the like icon; it reads data, so it needs a loaded post.
     */
    public void showCommentPop(String comment_id, String name) {
        ShequCommentPopWindow sharePopWindow = new ShequCommentPopWindow(_act, data.getId(), comment_id, name);
        sharePopWindow.showAtTop(findViewById(R.id.iv_shequ_news_zan));
    }


    /**
     * The follow request targets the post author's uid with the type "user"; the action is "2"
     * when already followed and "1" when not.
     */
    private void doFollow() {

        if (doLoginIfNot()) {
            OnHttpListener listener = new OnHttpListener() {
                @Override
                public void onSuccess(HttpBean infoBean) {
                    // On success the follow flag flips, both buttons are redrawn, and a
                    // FaxianCollectEvent is posted so other EventBus subscribers can react.
                    if (data.getIs_follow() == 1) {
                        data.setIs_follow(0);

                    } else {
                        data.setIs_follow(1);
                    }
                    showIsFollow();
                    EventBus.getDefault().post(new FaxianCollectEvent());
                }

                @Override
                public void onFailure(HttpBean infoBean) {
                    T.show(_act, infoBean.getMsg());
                }
            };
            if (data.getIs_follow() == 1) {
                HttpUtils.getInstance().getShequnApiServer().followQunZu("user", data.getUid(), "2").http(listener);
            } else {
                HttpUtils.getInstance().getShequnApiServer().followQunZu("user", data.getUid(), "1").http(listener);
            }
        }
    }

    /**
     * 展示加载图片
     */
    protected void showLoadingImageView() {
        // Builds a "res" scheme URI whose path is the drawable's resource id so Fresco loads the
        // bundled animation and plays it automatically.
        Uri resUri =
                new Uri.Builder()
                        .scheme(UriUtil.LOCAL_RESOURCE_SCHEME) // "res"
                        .path(String.valueOf(R.drawable.zx_loading))
                        .build();
        // 自动播放的加载动画
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(resUri)
                .setAutoPlayAnimations(true)
                .build();
        sdv_loading.setVisibility(View.VISIBLE);
        sdv_loading.setController(controller);
    }

    /**
     * 隐藏加载图片
     */
    protected void disMissLoadingImageView() {
        // Hidden with INVISIBLE rather than GONE, so the view keeps its place in the layout.
        sdv_loading.setVisibility(View.INVISIBLE);
    }

}
