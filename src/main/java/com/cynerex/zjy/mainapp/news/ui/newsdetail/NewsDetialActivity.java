/*
 * Shows one news article whose id comes from the launching intent's "resource_id" extra. A
 * presenter built from that id answers through the view-contract callbacks: getNewsData fills the
 * header, WebView body, related list and broadcast panel, getCommentData fills the comments, and
 * collectSuccess/getFollowSuccess update the icons. The article HTML is loaded into a WebView
 * whose page script sends image taps back through a Java bridge. A read-aloud panel keeps two
 * flags, isSpeaking and isFitstSpeak, that decide whether a tap starts, pauses or resumes speech.
 * onDestroy releases speech, reports viewing time and tears down the WebView.
 */
package com.cynerex.zjy.mainapp.news.ui.newsdetail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.utils.ScoreUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.jyrmtshareutils.ShareUtils;
import com.cynerex.jyrmtweixin.WebChatUtils;
import com.cynerex.jyrmtweixin.content.ShareContentWebpage;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.news.bean.CommentBean;
import com.cynerex.zjy.mainapp.news.bean.NewsDetailBean;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;
import com.cynerex.zjy.mainapp.news.ui.channel.NewsChannelFragment;
import com.cynerex.zjy.mainapp.news.ui.comment.NewsCommentActivity;
import com.cynerex.zjy.mainapp.news.ui.newsitem.NewsAdapter;
import com.cynerex.zjy.mainapp.news.utils.NewsTextUtils;
import com.cynerex.zjy.mainapp.news.utils.TimeUtils;
import com.cynerex.zjy.mainapp.news.utils.WebviewUtils;
import com.cynerex.zjy.mainapp.news.weight.imagedetail.ImageDetailActivity;
import com.cynerex.zjy.mainapp.utils.CollectUtils;
import com.cynerex.zjy.mainapp.utils.Router;
import com.cynerex.zjy.mainapp.utils.TextSpeechUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.util.DisplayUtil;

public class NewsDetialActivity extends BaseActivity implements NewsDetailContract.View {

    @BindView(R.id.tv_newsdetail_status)
    TextView tv_status;
    @BindView(R.id.layout_news_broad)
    NewsBoradView rl_borad;
    @BindView(R.id.rl_news_detail_content)
    RelativeLayout rl_content;
    @BindView(R.id.ll_news_detail_title)
    LinearLayout ll_title_content;
    @BindView(R.id.wb_news_detail)
    WebView webView;
    @BindView(R.id.tv_news_detail_title)
    protected TextView tv_title;
    @BindView(R.id.tv_news_detail_des)
    protected TextView tv_des;
    @BindView(R.id.ri_news_detail)
    protected SimpleDraweeView ri;
    @BindView(R.id.ll_news_body_comment_data)
    protected LinearLayout ll_comment;
    @BindView(R.id.ll_news_body_like)
    LinearLayout ll_like;
    @BindView(R.id.tv_news_from_address)
    TextView tv_address;

    @BindView(R.id.sdv_news_detail_video)
    SimpleDraweeView sdv_borad;
    @BindView(R.id.iv_news_detail_borad_close)
    ImageView iv_broad_close;
    @BindView(R.id.iv_news_detail_borad_play)
    ImageView iv_broad_play;
    @BindView(R.id.tv_news_borad_title)
    TextView tv_broad_title;
    @BindView(R.id.tv_news_date)
    TextView tv_news_date;
    @BindView(R.id.iv_news_comment_collect)
    ImageView iv_collect;
    @BindView(R.id.view_news_top)
    View view_top;


    @BindView(R.id.iv_news_comment_zan)
    ImageView iv_zan;

    @BindView(R.id.tv_news_body_enterchannel)
    TextView tv_back_channel;
    @BindView(R.id.iv_news_detial_h5)
    ImageView iv_h5;

    @BindView(R.id.rv_news_body_comment)
    protected RecyclerView rv_comment;
    @BindView(R.id.tv_news_body_like_num)
    TextView tv_like_num;
    @BindView(R.id.rv_news_body_relate)
    protected RecyclerView rv_relate;
    @BindView(R.id.sv_news_detail)
    protected NestedScrollView sv;
    @BindView(R.id.tv_news_body_au)
    TextView tv_au;
    @BindView(R.id.rl_news_detail_banner)
    RelativeLayout rl_banner;


    @BindView(R.id.iv_news_body_like)
    protected ImageView iv_follow;
    @BindView(R.id.iv_news_detail_loading)
    protected SimpleDraweeView iv_loading;

    /**
     * Stays null until getNewsData runs, which is why the share, collect and like handlers check
     * it first.
     */
    protected NewsDetailBean newsDetailData;
    NewsDetailPresenter presenter;
    protected String current_newsId;
    protected com.cynerex.zjy.mainapp.news.ui.comment.NewsCommentAdapter newsCommentAdapter;
    /**
     * Starts empty for the adapter and is replaced by the list handed to getCommentData.
     */
    protected List<CommentBean> commentListData = new ArrayList<>();
    NewsSharePopWindow sharePopWindow;
    TextSpeechUtils textSpeechUtils;
    NewsBannerUtils bannerUtils;
    /**
     * Toggled only in doSpeak and reset to false when the panel is closed, so it reflects the last
     * button state.
     */
    boolean isSpeaking = false;//是否正在播放
    /**
     * True means the next play speaks the whole article from the start; playNewsBorad clears it,
     * and closing the panel sets it again so a later play restarts.
     */
    boolean isFitstSpeak = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is cast to String, so a non-String value under this key throws here.
        current_newsId = (String)getIntent().getExtras().get("resource_id");
        // Without an id nothing can be loaded, so the activity shows the message and finishes; the
        // return keeps the presenter and views below from being set up.
        if (current_newsId == null){
            T.show(this, getStringRes(R.string.get_id_error));
            finish();
            return;
        }
        presenter = new NewsDetailPresenter(this, this, current_newsId);
        // The adapter must exist before any comment data arrives, because getCommentData only
        // refreshes it.
        loadComment();
        showLoadingImageView();
        CollectUtils.start();
        // Sizes the top spacer to the status bar height so content sits below it, then makes the
        // bar white with dark icons.
        view_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, VideoUtils.getStatusBarHeight(this)));
        getWindow().setStatusBarColor(Color.WHITE);
        ViewUtils.setAndroidNativeLightStatusBar(this,true);
    }



    /**
     * Binds the comment adapter to the shared commentListData list and the current news id.
     */
    private void loadComment(){
        newsCommentAdapter = new com.cynerex.zjy.mainapp.news.ui.comment.NewsCommentAdapter(this, commentListData, current_newsId);
        rv_comment.setLayoutManager(new LinearLayoutManager(this));
        rv_comment.setAdapter(newsCommentAdapter);
        rv_comment.setFocusable(true);

    }
    @Override
    public void onResume() {
        super.onResume();
        // bannerUtils is created only in getNewsData, so a resume before data arrives skips the
        // banner; later resumes restart it.
        if (bannerUtils != null) {
            bannerUtils.startBanner();
        }
    }
    @Override
    public void getNewsData(NewsDetailBean newsDetailData) {
        bannerUtils = new NewsBannerUtils(rl_banner, current_newsId);
        bannerUtils.updateDeclare();
        this.newsDetailData = newsDetailData;
        // Reports a read event for the post id as soon as the data arrives.
        ScoreUtils.postBehavior(ScoreUtils.NEWS_READ,newsDetailData.getPost_id());
        tv_address.setText("发布于  " + newsDetailData.getPublish_address());
        webView.setLayerType(View.LAYER_TYPE_NONE, null);
        // setWebview runs before loadDataWithBaseURL so the client and the "imagelistener" bridge
        // are attached before the page can finish loading.
        String content = WebviewUtils.getNewsContent(this.newsDetailData.getPost_content());
        setWebview();
        webView.loadDataWithBaseURL("about:blank", content, "text/html", "utf-8", null);
        tv_title.setText( ""+this.newsDetailData.getPost_title());
        NewsTextUtils.setNewsTitleFont(tv_title, _act);
        NewsTextUtils.setNewsContentFont(tv_au, _act);
        tv_des.setText(this.newsDetailData.getPost_source());
        ri.setImageURI(this.newsDetailData.getPost_avatar());
        tv_status.setText(this.newsDetailData.getStatement());
        tv_au.setText("责任编辑：" + this.newsDetailData.getPost_author());
        tv_news_date.setText(TimeUtils.getNewsTimeFormat(this.newsDetailData.getPost_date()));
        // Called after newsDetailData is assigned above, since it reads the related news from that
        // field.
        initRelateList();
        //是否收藏
        if (newsDetailData.getIscollect() == 1) {
            iv_collect.setImageResource(R.mipmap.icon_video_default_collect_high);
        }
        if (newsDetailData.getIs_like() == 1){
            iv_zan.setImageResource(R.mipmap.icon_collect_red);
        }
        // Only when the caller passed this flag is the channel link shown; tapping it just
        // finishes, returning to the previous screen.
        if (getIntent().getBooleanExtra("is_news_list_enter", false)){
            tv_back_channel.setVisibility(View.VISIBLE);
            String res = "进入" + NewsChannelFragment.select_channel_name + "频道查看更多内容 >";
            try {
                SpannableString spannableString = new SpannableString(res);
                // The span starts at 2 because "进入" is two characters and covers the channel name,
                // e.g. a two-character name gives the range 2 to 4. If the name is null the text
                // still concatenates, but length() throws, the catch swallows it and the text is
                // left unset.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#f83523")), 2, NewsChannelFragment.select_channel_name.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_back_channel.setText(spannableString);
            }catch (Exception e){}
            tv_back_channel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        finish();
                }
            });
        }
        try {
            // The H5 entry image appears only when an h5 object with a non-empty picture url
            // exists; a tap passes its link to Router.codeJump. Any exception skips the rest of
            // the block.
            if (newsDetailData.getH5obj() != null && !TextUtils.isEmpty(newsDetailData.getH5obj().getPicurl())) {
                iv_h5.setVisibility(View.VISIBLE);
                Glide.with(_act).load(newsDetailData.getH5obj().getPicurl()).into(iv_h5);
                iv_h5.setOnClickListener((v) -> {
                    Router.codeJump(newsDetailData.getH5obj().getLink(), _act);
                });
            }
        }catch (Exception e){}
        // Runs after the data is stored because the panel title is read from newsDetailData.
        initBroad();
    }

    /**
     * 初始化播报界面
     */
    private void initBroad() {
        // Limits stored on the panel from the measured heights in pixels, e.g. a 300px title block
        // and 2000px content give maxTop 450 and maxBottom 2150.
        rl_borad.maxTop = (ll_title_content.getHeight() + 150);
        rl_borad.maxBottom = rl_content.getHeight() + ll_title_content.getHeight() - 150;
        // Converts 215dp to pixels for the panel.
        rl_borad.setSmtoohDiscoust(DisplayUtil.dp2px(_act, 215));
        tv_broad_title.setText(""+newsDetailData.getPost_title());
        findViewById(R.id.iv_news_detail_broad_hetun).setOnClickListener((v) -> {
            rl_borad.showOrHide();
        });

        sdv_borad.setOnClickListener(v -> {
            doSpeak();
        });
        // Closing pauses speech, hides the panel, restores the static icon and resets both flags,
        // so the next play reads from the beginning.
        iv_broad_close.setOnClickListener(v -> {
            if (textSpeechUtils != null) {
                textSpeechUtils.pause();
            }
            rl_borad.setVisibility(View.INVISIBLE);
            sdv_borad.setImageResource(R.mipmap.icon_news_detial_video);
            isSpeaking = false;
            isFitstSpeak = true;
        });
        // The play button and the panel cover both route through doSpeak, so they share one
        // toggle.
        iv_broad_play.setOnClickListener(v -> {
            doSpeak();
        });
    }

    /**
     * 切换播放/暂停
     */
    private void doSpeak() {
        // The flag is flipped before calling, so it already holds the new state while the pause or
        // play runs.
        if (isSpeaking) {
            isSpeaking = false;
            pauseNewsBorad();
        } else {
            isSpeaking = true;
            playNewsBorad();
        }
    }

    /**
     * 暂停播放
     */
    private void pauseNewsBorad() {
        // textSpeechUtils is null until the first play; in that case only the icons change.
        if (textSpeechUtils != null)
            textSpeechUtils.pause();
        sdv_borad.setImageResource(R.mipmap.icon_news_detial_video);
        iv_broad_play.setImageResource(R.mipmap.icon_news_video_pause);
    }

    /**
     * 播放
     */
    private void playNewsBorad() {

        rl_borad.setVisibility(View.VISIBLE);
        // The speech helper is created lazily on the first play and initialised with this
        // activity.
        if (textSpeechUtils == null) {
            textSpeechUtils = TextSpeechUtils.getInstance();
            textSpeechUtils.initSpeech(_act);
        }
        iv_broad_play.setImageResource(R.mipmap.icon_news_video_play);
        // Builds a local-resource URI from the drawable id so Fresco can play the animated icon
        // while speaking.
        Uri uri = new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME)//本地资源
                .path(String.valueOf(R.mipmap.icon_news_detial_video_play))
                .build();
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build();

        sdv_borad.setController(controller);

        try {
            // On the first play, the title, two spaces and the content are passed through
            // Html.fromHtml to strip markup, then spoken. Later plays call contineSpeak to resume.
            // The flag is cleared before speak, so if speak throws, the next play resumes instead
            // of restarting.
            if (isFitstSpeak){
                isFitstSpeak = false;
                String text = Html.fromHtml(newsDetailData.getPost_title() + "  " + newsDetailData.getPost_content()).toString();
                textSpeechUtils.speak(text);
            }else {
                textSpeechUtils.contineSpeak();
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void getNewsDataFail(String s) {
        T.show(this, s);
    }

    @Override
    public void getFollowSuccess() {
        // The view is checked for null before its icon is changed.
        if (iv_zan != null){
            iv_zan.setImageResource(R.mipmap.icon_collect_red);
        }

    }

    @Override
    public void getCommentData(List<CommentBean> mdata) {
        // An empty list hides both the comment header and the list. Otherwise the field is
        // replaced and the adapter refreshed; the cast requires the presenter to pass an
        // ArrayList.
        if (mdata.size() < 1) {
            ll_comment.setVisibility(View.GONE);
            rv_comment.setVisibility(View.GONE);
        } else {
            ll_comment.setVisibility(View.VISIBLE);
            rv_comment.setVisibility(View.VISIBLE);
            this.commentListData= mdata;
            newsCommentAdapter.reFresh((ArrayList<CommentBean>) commentListData);
        }
    }

    @Override
    public void collectSuccess(int type) {
        if (newsDetailData == null) return;
        // Type 1 marks the post as collected; any other type stores 2. The model and the icon are
        // updated together so the state stays consistent.
        if (type ==1) {
            newsDetailData.setIscollect(1);
            iv_collect.setImageResource(R.mipmap.icon_video_default_collect_high);
        } else {
            newsDetailData.setIscollect(2);
            iv_collect.setImageResource(R.mipmap.icon_video_default_collect);
        }
    }

    /**
     * One handler for every bound button; the shares, comment, collect and like branches do
     * nothing until their conditions pass.
     */
    @OnClick({R.id.tv_news_comment, R.id.iv_news_detail_comment, R.id.iv_news_body_share_more, R.id.iv_news_comment_collect,R.id.iv_news_comment_zan, R.id.iv_news_detail_back, R.id.iv_news_detail_share,R.id.ll_news_body_like,R.id.iv_news_body_share_wcppq, R.id.iv_news_body_share_wc})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_news_detail_back:
                finish();
                break;
            case R.id.iv_news_detail_share:
                // The popup share reports both a score event and a "share_post" collect event,
                // then anchors the popup to the root layout.
                if (newsDetailData != null) {
                    ScoreUtils.postBehavior(ScoreUtils.SHARE_NEWS,current_newsId);
                    CollectUtils.postData(current_newsId, "share_post");
                    sharePopWindow = new NewsSharePopWindow(_act, current_newsId, newsDetailData.getPost_title(), "http://article.example/index.php/portal/news/index/id/" + newsDetailData.getPost_id(), getImageUrl());
                    sharePopWindow.showAtBottom(findViewById(R.id.ll_news_detial_root));
                }
                break;
            case R.id.iv_news_body_share_more:
                if (newsDetailData != null) {
                    // Uses the title as both the title and the description, and posts no score
                    // event.
                    ShareUtils.shareShow(NewsDetialActivity.this, newsDetailData.getPost_title(), newsDetailData.getPost_title(), "http://article.example/index.php/portal/news/index/id/" + newsDetailData.getPost_id(), getImageUrl());
                }
                break;
            case R.id.iv_news_body_share_wc:
                if (newsDetailData != null) {
                    ScoreUtils.postBehavior(ScoreUtils.SHARE_NEWS,current_newsId);
                    ShareContentWebpage share = new ShareContentWebpage(newsDetailData.getPost_title(), newsDetailData.getPost_title(), "http://article.example/index.php/portal/news/index/id/" + newsDetailData.getPost_id(), getImageUrl());
                    // The two WeChat branches build the same content and differ only in the second
                    // argument to shareByWebchat.
                    WebChatUtils.getInstance(this).shareByWebchat(share, 0);
                }
                break;

            case R.id.iv_news_body_share_wcppq:
                if (newsDetailData != null) {
                    ScoreUtils.postBehavior(ScoreUtils.SHARE_NEWS,current_newsId);
                    ShareContentWebpage share = new ShareContentWebpage(newsDetailData.getPost_title(), newsDetailData.getPost_title(), "http://article.example/index.php/portal/news/index/id/" + newsDetailData.getPost_id(), getImageUrl());
                    WebChatUtils.getInstance(this).shareByWebchat(share, 1);
                }
                break;
            case R.id.iv_news_detail_comment:
            case R.id.tv_news_comment:
                // The comment screen opens only when doLoginIfNot returns true; it receives the
                // news id under "id".
                if (doLoginIfNot()) {
                    Intent intent = new Intent(this, NewsCommentActivity.class);
                    intent.putExtra("id", current_newsId);
                    startActivity(intent);
                }
                break;
            case R.id.iv_news_comment_collect:
                // Returning here has the same effect as break, since nothing follows the switch.
                if (newsDetailData == null) return;
                if (doLoginIfNot()) {
                    presenter.collectNews();
                }
                break;
            // Unlike the zan icon below, this branch does not check newsDetailData before asking
            // the presenter to like.
            case R.id.ll_news_body_like:
                if (doLoginIfNot()) {
                    presenter.initlike();
                }
                break;
            case R.id.iv_news_comment_zan:
                if (newsDetailData != null){
                    if (doLoginIfNot()){
                        presenter.initlike();
                    }
                }
                break;
        }
    }

    /**
     * 加载相关新闻
     */
    protected void initRelateList() {
        // The whole related section is hidden when the data, its list or the list's items are
        // missing.
        if (newsDetailData == null || newsDetailData.getRelated_news() == null || newsDetailData.getRelated_news().size() <= 0) {
            findViewById(R.id.ll_news_body_relate).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ll_news_body_relate).setVisibility(View.VISIBLE);
            rv_relate.setVisibility(View.VISIBLE);
            rv_relate.setLayoutManager(new LinearLayoutManager(this));
            // The adapter gets the related items and an empty string as its third argument.
            rv_relate.setAdapter(new NewsAdapter(this, newsDetailData.getRelated_news(),""));
        }
    }

    /**
     * 设置WebView
     */
    private void setWebview() {
        WebviewUtils.initSetting(webView, this);
        WebViewClient client = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load tapped links itself instead of handing
                // them to another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //点击预览图片
                view.loadUrl("javascript:(function(){" +
                        "var objs = document.getElementsByTagName(\"img\"); " +
                        "for(var i=0;i<objs.length;i++) " +
                        "{ " +
                        "objs[i].onclick=function()  " +
                        "{   " +
                        "window.imagelistener.openImage(this.src);  " +
                        "} " +
                        "}" +
                        "})()");
                // Measures the WebView with unspecified width and height constraints after the
                // content has loaded.
                view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                // The bottom comment bar and the end of the loading animation wait for the page to
                // finish, so neither shows over a blank body.
                findViewById(R.id.view_newsdetail_comment).setVisibility(View.VISIBLE);//显示底部评论
                disMissLoadingImageView();

            }

        };
        webView.setWebViewClient(client);
        webView.addJavascriptInterface(new JavascriptInterface(), "imagelistener");
    }

    //获取第一张图片地址
    protected String getImageUrl() {
        String url = "";
        try {
            url = newsDetailData.getPost_images().get(0).getUrl();
        } catch (Exception x) {
        }
        return url;
    }

    //内部类
    public class JavascriptInterface {

        /**
         * The annotation is required for page script to call this method; WebView calls it on its
         * own thread, not the UI thread.
         */
        @android.webkit.JavascriptInterface
        public void openImage(String img) {
            List<String> images = new ArrayList<>();
            images.add(img);
            Intent intent = new Intent(NewsDetialActivity.this, ImageDetailActivity.class);
            // Passes a one-item list holding the tapped image's src, as a Serializable extra, to
            // the image viewer.
            intent.putExtra("image_paths", (Serializable) images);
            startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newsdetial;
    }

    //显示加载进度
    protected void showLoadingImageView() {
        // Started in onCreate and hidden by disMissLoadingImageView when the page finishes; the
        // animation is a local drawable played through Fresco.
        Uri uri = new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME)//本地资源
                .path(String.valueOf(R.drawable.zx_loading))
                .build();
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build();

        iv_loading.setVisibility(View.VISIBLE);
        iv_loading.setController(controller);
    }

    //取消加载进度
    protected void disMissLoadingImageView() {
        iv_loading.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Shows the login-success message when a login launched with LOGIN_REQUESTCODE succeeds.
        if (requestCode == Constants.LOGIN_REQUESTCODE && resultCode == Activity.RESULT_OK) {
            T.show(this, R.string.login_success);
        }

        // A result for request 1000 carries the comment text and the news id, which are passed to
        // the presenter; data must be non-null when the result is OK.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            String comment = data.getStringExtra("content");
            String id = data.getStringExtra("id");
            presenter.sendComment(id, comment);
        }
    }

    @Override
    public void onDestroy() {
        // Shuts down speech if it was ever started and reports the viewing time for this post
        // before the views go away.
        if (textSpeechUtils != null)
            textSpeechUtils.closeTTS();
        CollectUtils.postDataTime(current_newsId,"see_post");
        if (webView != null) {
            // The WebView is detached from its parent before it is stopped, cleared and destroyed;
            // super.onDestroy runs last.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);

            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();

            webView.destroy();
        }
        super.onDestroy();
    }
}
