/*
 * Shows one news topic: a title, an excerpt, an image banner, related news and comments. onCreate
 * reads the news id from the intent and creates a NewsTopicPresenter, which requests the details
 * and comments at once; results come back through the NewsTopicContract.View methods. getNewsData
 * stores the details, which share, like and getImageUrl all depend on. Comment posting returns
 * through onActivityResult and goes to the presenter. View-time tracking starts in onCreate and is
 * reported in onDestroy.
 */
package com.cynerex.zjy.mainapp.news.ui.newstopic;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.jyrmtshareutils.ShareUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.news.bean.CommentBean;
import com.cynerex.zjy.mainapp.news.bean.NewsBean;
import com.cynerex.zjy.mainapp.news.bean.NewsDetailBean;
import com.cynerex.zjy.mainapp.news.ui.channel.NewsChannelFragment;
import com.cynerex.zjy.mainapp.news.ui.comment.NewsCommentActivity;
import com.cynerex.zjy.mainapp.news.ui.comment.NewsCommentAdapter;
import com.cynerex.zjy.mainapp.news.ui.newsitem.NewsAdapter;
import com.cynerex.zjy.mainapp.news.weight.imagedetail.ImageDetailActivity;
import com.cynerex.zjy.mainapp.utils.CollectUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsTopicActivity extends BaseActivity implements NewsTopicContract.View {
  protected String current_newsId;
  /**
   * Stays null until getNewsData runs, and the share and like handlers skip their work while it is
   * null.
   */
  protected NewsDetailBean newsDetailData;

  NewsTopicPresenter presenter;
  @BindView(R.id.iv_news_comment_zan)
  ImageView iv_zan;
  @BindView(R.id.tv_news_body_enterchannel)
  TextView tv_back_channel;
  @BindView(R.id.ll_news_body_comment_data)
  protected
  LinearLayout ll_comment;
  @BindView(R.id.rv_news_body_comment)
  protected
  RecyclerView rv_comment;
  @BindView(R.id.rv_news_body_relate)
  protected
  RecyclerView rv_relate;
  @BindView(R.id.tv_news_topic_des)
  TextView tv_des;
  @BindView(R.id.tv_news_topic_title)
  TextView tv_title;

  protected List<CommentBean> commentListData = new ArrayList<>();
  protected NewsCommentAdapter newsCommentAdapter;
  @BindView(R.id.banner)
  BannerViewPager mBanner;
  @BindView(R.id.banner_indicator)
  BounceIndicator mBannerIndicator;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_newstopic;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A missing "resource_id" extra shows an error toast and finishes the screen, returning before
    // any presenter or request exists.
    current_newsId = (String) getIntent().getExtras().get("resource_id");
    if (current_newsId == null) {
      T.show(this, getStringRes(R.string.get_id_error));
      this.finish();
      return;
    }
    // The presenter's constructor starts both network requests. getCommentData later calls
    // newsCommentAdapter.reFresh, so loadComment must set the adapter before comment results
    // arrive.
    presenter = new NewsTopicPresenter(this, this, current_newsId);
    loadComment();
    CollectUtils.start();
  }

  private void loadComment() {
    newsCommentAdapter = new NewsCommentAdapter(this, commentListData, current_newsId);
    rv_comment.setLayoutManager(new LinearLayoutManager(this));
    rv_comment.setAdapter(newsCommentAdapter);
    rv_comment.setFocusable(true);
  }

  @Override
  public void getNewsData(NewsDetailBean newsDetailData) {
    this.newsDetailData = newsDetailData;
    tv_title.setText(newsDetailData.getPost_title());
    tv_des.setText(newsDetailData.getPost_excerpt());
    // Builds the URL list in image order. Any exception during banner setup is caught and ignored,
    // leaving the banner without the new adapter.
    if (newsDetailData.getPost_images() != null && newsDetailData.getPost_images().size() > 0) {
      try {
        ImageAdapter adapter = new ImageAdapter();
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < newsDetailData.getPost_images().size(); i++) {
          urls.add(newsDetailData.getPost_images().get(i).getUrl());
        }
        adapter.setServiceBeans(urls);
        mBanner.setPageMargin(0);
        mBanner.setOffscreenPageLimit(5);
        mBannerIndicator.setViewPager(mBanner);
        mBanner.setAdapter(adapter);
        mBanner.update();
        mBannerIndicator.update();

      } catch (Exception e) {
      }
    }

    // Runs after newsDetailData is assigned, because initRelateList reads related news from it.
    initRelateList();

    // The channel link only appears when the caller passed "is_news_list_enter" as true. Tapping
    // it just finishes this screen and returns to the list.
    if (getIntent().getBooleanExtra("is_news_list_enter", false)) {
      tv_back_channel.setVisibility(View.VISIBLE);
      String s_channelName = "进入" + NewsChannelFragment.select_channel_name + "频道查看更多内容 >";
      try {
        SpannableString spannableString = new SpannableString(s_channelName);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#f83523"));
        // The text prefix before the channel name is two characters long, so the span covers the
        // name alone: for a name of length 2 it colours characters 2 to 3 (end index 4,
        // exclusive).
        spannableString.setSpan(colorSpan, 2, 2 + NewsChannelFragment.select_channel_name.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_back_channel.setText(spannableString);
      } catch (Exception e) {
      }
      tv_back_channel.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          NewsTopicActivity.this.finish();
        }
      });
    }
  }

  @Override
  public void getNewsDataFail(String msg) {
    T.show(this, msg);
  }

  @Override
  public void getFollowSuccess() {
    // Skips the icon change when the bound view has already been cleared.
    if (iv_zan != null) {
      iv_zan.setImageResource(R.mipmap.ic_collection_press);
    }
  }

  @Override
  public void getCommentData(List<CommentBean> data) {
    // An empty list hides both the comment header and the list. A non-empty list replaces the
    // stored data and refreshes the adapter with it; the cast requires the list to be an
    // ArrayList.
    if (data.size() < 1) {
      ll_comment.setVisibility(View.GONE);
      rv_comment.setVisibility(View.GONE);
      return;
    }
    ll_comment.setVisibility(View.VISIBLE);
    commentListData = data;
    newsCommentAdapter.reFresh((ArrayList<CommentBean>) commentListData);
  }

  @OnClick({R.id.tv_news_comment, R.id.iv_news_detail_share, R.id.iv_news_detail_back, R.id.iv_news_comment_zan})
  public void click(View v) {
    switch (v.getId()) {
      case R.id.iv_news_detail_back:
        finish();
        break;
      case R.id.iv_news_detail_share:
        // Sharing first records a "share_post" event. It then passes the title as both the title
        // and the text, a link built from the post id, and the first image from getImageUrl.
        if (newsDetailData != null) {
          CollectUtils.postData(current_newsId, "share_post");
          ShareUtils.shareShow(this, newsDetailData.getPost_title(), newsDetailData.getPost_title(), "http://article.news.example/index.php/portal/news/index/id/" + newsDetailData.getPost_id(), getImageUrl());
        }
        break;
      case R.id.tv_news_comment:
        // doLoginIfNot returning false stops here, so the comment screen opens only for a
        // logged-in user.
        if (!doLoginIfNot()) {
          return;
        }
        Intent intent = new Intent(this, NewsCommentActivity.class);
        intent.putExtra("id", current_newsId);
        startActivity(intent);
        break;
      case R.id.iv_news_comment_zan:
        // presenter.initlike reads the post id from the presenter's own copy of the details. This
        // check ensures that copy has loaded, since both are set by the same successful response.
        if (newsDetailData != null) {
          presenter.initlike();
        }
        break;
      case R.id.iv_news_body_share_more:
        if (newsDetailData != null) {
          ShareUtils.shareShow(this, newsDetailData.getPost_title(), newsDetailData.getPost_title(), "http://article.news.example/index.php/portal/news/index/id/" + newsDetailData.getPost_id(), getImageUrl());
        }
        break;
    }
  }

  protected void initRelateList() {
    // Hides the whole related section when the details or their related list are missing or empty.
    if (newsDetailData == null || newsDetailData.getRelated_news() == null || newsDetailData.getRelated_news().size() <= 0) {
      findViewById(R.id.ll_news_body_relate).setVisibility(View.GONE);
      return;
    }
    findViewById(R.id.ll_news_body_relate).setVisibility(View.VISIBLE);
    rv_relate.setVisibility(View.VISIBLE);
    rv_relate.setLayoutManager(new LinearLayoutManager(this));
    // The related list is shown with the shared NewsAdapter and an empty string as its third
    // argument.
    NewsAdapter adapter = new NewsAdapter(this, newsDetailData.getRelated_news(), "");
    rv_relate.setAdapter(adapter);
  }

  /**
   * Returns the first image URL for sharing. If the details, the image list or its first item are
   * missing, the exception is caught and "" is returned.
   */
  protected String getImageUrl() {
    try {
      return newsDetailData.getPost_images().get(0).getUrl();
    } catch (Exception e) {
      return "";
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == Constants.LOGIN_REQUESTCODE && resultCode == RESULT_OK) {
      T.show(this, R.string.login_success);
    }
    // Request code 1000 with RESULT_OK carries the comment text and a target id back from the
    // comment flow, and both go to presenter.sendComment.
    if (requestCode == 1000 && resultCode == RESULT_OK) {
      String content = data.getStringExtra("content");
      String id = data.getStringExtra("id");
      presenter.sendComment(id, content);
    }
  }

  @Override
  public void onDestroy() {
    // Reports the "see_post" view time for this news id, paired with CollectUtils.start in
    // onCreate, before the activity is torn down.
    CollectUtils.postDataTime(current_newsId, "see_post");
    super.onDestroy();
  }

  /**
   * Exposed to page scripts through the WebView annotation. openImage opens ImageDetailActivity
   * with the single tapped image path in "image_paths".
   */
  public class JavascriptInterface {
    @android.webkit.JavascriptInterface
    public void openImage(String img) {
      List<String> images = new ArrayList<String>();
      images.add(img);
      Intent intent = new Intent(NewsTopicActivity.this, ImageDetailActivity.class);
      intent.putExtra("image_paths", img);
      startActivity(intent);
    }
  }
}
