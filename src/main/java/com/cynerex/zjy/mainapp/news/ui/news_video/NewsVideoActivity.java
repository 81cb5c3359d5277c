/*
 * Shows a single news video with its title, source, avatar, comments and related news, acting as
 * the view side of NewsVideoContract. NewsVideoPresenter is created in onCreate with the resource
 * id, and results arrive through the contract methods getNewsData, getCommentData,
 * getFollowSuccess and collectSuccess. getNewsData fills the page and starts playback. The like,
 * collect and comment buttons pass through doLoginIfNot before reaching the presenter or
 * NewsCommentActivity. Reply results from comment rows arrive in onActivityResult and are sent
 * through the presenter, while a self-reposting runnable reports a video-watch behavior every
 * three minutes, following the activity's lifecycle.
 */
package com.cynerex.zjy.mainapp.news.ui.news_video;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.utils.ScoreUtils;
import com.cynerex.jyrmtlibrary.utils.T;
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
import com.cynerex.zjy.mainapp.news.ui.comment.NewsCommentAdapter;
import com.cynerex.zjy.mainapp.news.ui.newsitem.NewsAdapter;
import com.cynerex.zjy.mainapp.video.jiaozi.JzUtils;
import com.cynerex.zjy.mainapp.video.jiaozi.MyJsHPlayer;
import com.cynerex.zjy.mainapp.video.toupin.TouPinActivity;

import java.util.List;

import org.xutils.x;

public class NewsVideoActivity extends BaseActivity implements NewsVideoContract.View {


    @BindView(R.id.sdv_news_body_avar)
    protected SimpleDraweeView ri;
    @BindView(R.id.tv_news_video_title)
    protected TextView tv_title;
    @BindView(R.id.tv_news_body_des)
    protected TextView tv_des;
    @BindView(R.id.ll_news_body_like)
    LinearLayout ll_like;
    @BindView(R.id.tv_news_body_like_num)
    TextView tv_like_num;
    @BindView(R.id.iv_news_comment_zan)
    protected ImageView iv_follow;
    @BindView(R.id.iv_news_comment_collect)
    ImageView iv_collect;
    @BindView(R.id.ll_news_body_comment_data)
    protected LinearLayout ll_comment;
    @BindView(R.id.tv_news_body_enterchannel)
    TextView tv_back_channel;

    @BindView(R.id.rv_news_body_comment)
    protected RecyclerView rv_comment;
    @BindView(R.id.rv_news_body_relate)
    protected RecyclerView rv_relate;

    @BindView(R.id.tv_news_body_au)
    TextView tv_au;
    @BindView(R.id.tv_news_body_des2)
    TextView tv_des2;
    @BindView(R.id.ll_news_body_des)
    LinearLayout ll_des;
    @BindView(R.id.view_news_top)
    View view_top;
    @BindView(R.id.jzplayer_h_video)
    MyJsHPlayer myJsHPlayer;
    @BindView(R.id.tv_news_from_address)
    TextView tv_address;
    @BindView(R.id.rl_news_video_contaner)
    RelativeLayout rl_video_container;
    /**
     * This stays null until getNewsData runs, so the player's share and cast callbacks and several
     * click paths check it first.
     */
    protected NewsDetailBean newsDetailData;
    NewsVideoPresenter presenter;

    NewsCommentAdapter commentAdapter;

    /**
     * Read from the "resource_id" extra. Without it the activity finishes at once, before the
     * presenter or the player listener are set.
     */
    String current_newsId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current_newsId=getIntent().getStringExtra("resource_id");
        if(current_newsId==null){
            T.show(this,getStringRes(R.string.get_id_error));
            finish();
            return;
        }

        VideoUtils.set16_9Height(rl_video_container,_act);

        view_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, VideoUtils.getStatusBarHeight(this)));


        getWindow().setStatusBarColor(Color.WHITE);
        presenter=new NewsVideoPresenter(this,this,current_newsId);

        // Share and cast taps from the player do nothing until detail data has loaded. Back goes
        // through onBackPressed so the player gets the first chance to consume it.
        myJsHPlayer.setClickListener(new MyJsHPlayer.PlayerClickLisnter() {
            @Override
            public void shareClick() {
                if(newsDetailData!=null){
                    ShareUtils.shareShow(_act,newsDetailData.getPost_title(), newsDetailData.getPost_title(), "http://article.news-portal.example/index.php/portal/news/index/id/" + newsDetailData.getPost_id(), getImageUrl());
                }
            }

            @Override
            public void backClick() {
                onBackPressed();
            }

            @Override
            public void toupinClick() {
                if(newsDetailData!=null){
                    Intent i=new Intent(_act, TouPinActivity.class);
                    i.putExtra("url",newsDetailData.getPost_video());
                    startActivity(i);
                }
            }
        });
    }
    @Override
    public void getNewsData(NewsDetailBean data){
        this.newsDetailData=data;
        tv_address.setText("发布于  "+data.getPublish_address());
        // The first watch report fires after 180000 ms, three minutes, and the runnable then
        // reschedules itself at the same interval.
        x.task().postDelayed(watchVideoGetScoreRunnable,180000);
        tv_title.setText(""+newsDetailData.getPost_title());
        tv_des.setText(newsDetailData.getPost_source());
        //头像
        ri.setImageURI(newsDetailData.getPost_avatar());

        if(data.getIscollect()==1){
            iv_collect.setImageResource(R.mipmap.icon_video_default_collect_high);
        }

        if(data.getIs_like()==1){
            iv_follow.setImageResource(R.mipmap.icon_video_v_like2);
        }

        initRelateList();

        if(data.getPost_excerpt()!=null){
            String cn=data.getPost_excerpt();
            if(cn.equals("")){
            }
        }

        // tv_des was just set to the source. A date string of ten or more characters replaces it
        // with its first ten characters; a null or shorter one throws, is caught and leaves the
        // source shown.
        try {
            tv_des.setText(data.getPost_date().substring(0,10));
        }catch (Exception e){

        }



        // The back-to-channel link appears only when the activity is opened with
        // "is_news_list_enter" set, and tapping it just finishes this activity.
        if(getIntent().getBooleanExtra("is_news_list_enter",false)){
            tv_back_channel.setVisibility(View.VISIBLE);
            String str="进入"+ NewsChannelFragment.select_channel_name+"频道查看更多内容 >";

            try{
                SpannableString string=new SpannableString(str);
                ForegroundColorSpan span=new ForegroundColorSpan(Color.parseColor("#f83523"));
                // The text has two characters before the channel name, so the span runs from 2 to
                // length+2; a four-character name is colored over [2, 6). A null name makes
                // length() throw, which is caught and leaves the text unset.
                string.setSpan(span,2,NewsChannelFragment.select_channel_name.length()+2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_back_channel.setText(string);
            }catch (Exception ne){

            }


            tv_back_channel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }


        // Playback starts only here, once the video URL is known.
        JzUtils.playVideoByExo(myJsHPlayer, newsDetailData.getPost_video());
        myJsHPlayer.startVideo();
    }


    @Override
    public void getNewsDataFail(String message) {
        T.show(this,message);
    }

    @Override
    public void getCommentData(List<CommentBean> data) {

        // The adapter is created only for a non-empty list. An empty one shows the no-comment
        // image and leaves ll_comment as it was.
        if(data.size()>0) {
            findViewById(R.id.iv_no_comment).setVisibility(View.GONE);
            //有数据在显示
            ll_comment.setVisibility(View.VISIBLE);
            commentAdapter = new NewsCommentAdapter(this,data,current_newsId);
            rv_comment.setLayoutManager(new LinearLayoutManager(this));
            rv_comment.setAdapter(commentAdapter);
            rv_comment.setFocusable(true);
        }else {
            findViewById(R.id.iv_no_comment).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void getFollowSuccess() {
        iv_follow.setImageResource(R.mipmap.icon_video_v_like2);
    }

    @Override
    public void collectSuccess(int is_collected) {
        if(newsDetailData==null){
            return;
        }
        //1表示收藏,2表示取消收藏
        if(is_collected==1){
            newsDetailData.setIscollect(1);
            iv_collect.setImageResource(R.mipmap.icon_video_default_collect_high);
        }else{
            newsDetailData.setIscollect(2);
            iv_collect.setImageResource(R.mipmap.icon_video_default_collect);
        }

    }


    //初始化相关的新闻
    protected void initRelateList() {

        // Missing detail data, a null list or an empty list hides the whole related section.
        if(newsDetailData!=null&& newsDetailData.getRelated_news()!=null&&
                newsDetailData.getRelated_news().size()>0){
            rv_relate.setLayoutManager(new LinearLayoutManager(this));
            rv_relate.setAdapter(new NewsAdapter(this, newsDetailData.getRelated_news(),""));
        }else {
            findViewById(R.id.ll_news_body_relate).setVisibility(View.GONE);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_video;
    }


    @OnClick({R.id.iv_news_body_share_more,R.id.iv_news_body_share_wc,R.id.iv_news_body_share_wcppq,R.id.ll_news_body_like,R.id.iv_news_comment_zan,R.id.iv_news_detail_comment,R.id.tv_news_comment,R.id.iv_news_comment_collect})
    public void click(View v){

        // The share cases need loaded detail data and use getImageUrl for the picture. The two
        // shareByWebchat cases differ only in the trailing argument, 0 or 1.
        switch (v.getId()){
            //更多分享

            case R.id.iv_news_body_share_more:
                if(newsDetailData!=null) {
                    ShareUtils.shareShow(this, newsDetailData.getPost_title(), newsDetailData.getPost_title(), "http://article.news-portal.example/index.php/portal/news/index/id/" + newsDetailData.getPost_id(), getImageUrl());

                }
                break;
            case R.id.iv_news_body_share_wc:
                if(newsDetailData!=null) {
                    WebChatUtils.getInstance(this).shareByWebchat(new ShareContentWebpage(newsDetailData.getPost_title(),
                            newsDetailData.getPost_title(), "http://article.news-portal.example/index.php/portal/news/index/id/" + newsDetailData.getPost_id(), getImageUrl()), 0);
                }
                break;

            case R.id.iv_news_body_share_wcppq:
                if(newsDetailData!=null) {
                    WebChatUtils.getInstance(this).shareByWebchat(new ShareContentWebpage(newsDetailData.getPost_title(),
                            newsDetailData.getPost_title(), "http://article.news-portal.example/index.php/portal/news/index/id/" + newsDetailData.getPost_id(), getImageUrl()), 1);
                }
                break;

            // This like path, unlike the icon below it, does not wait for detail data before
            // calling the presenter.
            case R.id.ll_news_body_like:
                if(doLoginIfNot()) {
                    presenter.initlike();
                }
                break;
            case R.id.iv_news_comment_zan:
                if(newsDetailData!=null) {
                    if(doLoginIfNot()) {
                        presenter.initlike();
                    }
                }
                break;
            case R.id.iv_news_comment_collect:
                if(newsDetailData!=null) {
                    if(doLoginIfNot()) {
                        presenter.collectNews();
                    }
                }
                break;
            //点击评论,跳转到评论页面

            case R.id.iv_news_detail_comment:
                // Once the user is logged in, both comment entries open NewsCommentActivity with
                // the news id under "id".
                if(doLoginIfNot()) {
                    Intent i = new Intent(this, NewsCommentActivity.class);
                    i.putExtra("id", current_newsId);
                    startActivity(i);
                }
                break;

            case R.id.tv_news_comment:
                if(doLoginIfNot()) {
                    Intent i = new Intent(this, NewsCommentActivity.class);
                    i.putExtra("id", current_newsId);
                    startActivity(i);
                }
                break;

        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 comes from NewsCommentAdapter.showReCommentView. "id" is the parent
        // comment's id and "content" is the returned text, and both are handed to
        // presenter.sendComment.
        if(requestCode==1000&&resultCode==RESULT_OK){
            String str=data.getStringExtra("content");
            String str_re_id=data.getStringExtra("id");
            presenter.sendComment(str_re_id,str);
        }

    }
    /**
     * Any failure, such as no detail data or an image list that is null or empty, yields an empty
     * string, so shares go out without an image instead of crashing.
     */
    protected String getImageUrl() {
        try {
            return newsDetailData.getPost_images().get(0).getUrl();
        } catch (Exception e) {
            return "";
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
        // Stopping the watch timer while paused means time spent in the background earns no
        // report.
        x.task().removeCallbacks(watchVideoGetScoreRunnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
        // Removing the callback before posting it again keeps only one timer pending across
        // repeated resumes. Before data loads, no timer is started here, because getNewsData
        // starts it.
        if(newsDetailData!=null){
            x.task().removeCallbacks(watchVideoGetScoreRunnable);
            x.task().postDelayed(watchVideoGetScoreRunnable,180000);
        }
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player handles the back press itself, such as by
        // leaving fullscreen, and then the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Videos are released and the timer is removed before teardown, so the self-reposting
        // runnable stops firing.
        Jzvd.releaseAllVideos();
        x.task().removeCallbacks(watchVideoGetScoreRunnable);
        super.onDestroy();
    }

    Runnable watchVideoGetScoreRunnable=new Runnable() {
        @Override
        public void run() {
            ScoreUtils.postBehavior(ScoreUtils.VIDEO_READ,null);
            // Rescheduling at 3*60*1000 ms, the same 180000 ms as the first delay, keeps reports
            // three minutes apart until a lifecycle method removes the callback.
            x.task().postDelayed(watchVideoGetScoreRunnable,3*60*1000);
        }
    };
}
