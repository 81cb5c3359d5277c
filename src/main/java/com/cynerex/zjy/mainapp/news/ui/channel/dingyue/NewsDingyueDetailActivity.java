/*
 * Shows one subscription source: its avatar, a blurred copy of that avatar as the header
 * background, its name and description, a subscribe toggle and the source's news list. The source
 * arrives as a NewsDingyueBean under the "data" extra, the same key the adapter uses; without it
 * the screen closes. onCreate runs initView, which checks the extra before initData draws the
 * header and starts the news request. A successful toggle flips the bean's flag, restyles the
 * button and posts NewsRefreshEvent so the subscription list reloads its first page.
 */
package com.cynerex.zjy.mainapp.news.ui.channel.dingyue;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.ImageUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.event.NewsRefreshEvent;
import com.cynerex.zjy.mainapp.news.bean.NewsBean;
import com.cynerex.zjy.mainapp.news.ui.newsitem.NewsAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewsDingyueDetailActivity extends BaseActivity {

    @BindView(R.id.iv_news_dingyu_detail_bg)
    ImageView iv_bg;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_dingyue;
    }

    @BindView(R.id.sdv_news_dingyu_detail_avar)
    SimpleDraweeView sdv_avar;
    @BindView(R.id.tv_news_dingyu_detail_title)
    TextView tv_title;
    @BindView(R.id.tv_news_dingyu_detail_des)
    TextView tv_des;
    @BindView(R.id.bt_news_dingyu_detail_gz)
    TextView bt_gz;
    @BindView(R.id.rv_news_dingyu_detail)
    RecyclerView rv;

    @BindView(R.id.iv_no_data)
    ImageView iv_nodata;
    /**
     * Set once in initView from the intent. Every later step reads and updates this bean.
     */
    NewsDingyueBean dingyueBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back arrow is looked up by id rather than bound through a field, and it closes the
        // screen.
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        initView();

    }

    private void initView() {
        dingyueBean = (NewsDingyueBean) getIntent().getSerializableExtra("data");
        // Without the extra there is nothing to show, so the screen shows a toast and closes. The
        // return keeps initData from running with a null bean.
        if (dingyueBean == null) {
            T.show(_act, "获取数据失败");
            finish();
            return;
        }

        initData();
    }

    private void initData() {
        sdv_avar.setImageURI(dingyueBean.getSource_avatar());

        // Loads the same avatar a second time as a bitmap, so that it can be passed through
        // ImageUtils.doBlur and used as the header background; the avatar view above keeps the
        // unblurred image.
        Glide.with(_act)
                .asBitmap()
                .load(dingyueBean.getSource_avatar())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Bitmap b = ImageUtils.doBlur(resource, 25, true);
                        iv_bg.setImageBitmap(b);
                    }
                });

        tv_des.setText(dingyueBean.getInfo());
        tv_title.setText(dingyueBean.getName());

        // Here a subscribed source gets a white button with theme-coloured text. The same two
        // styles are applied again in onSuccess below.
        if (dingyueBean.getDingyue().equals("1")) {
            bt_gz.setText("已订阅");
            bt_gz.setTextColor(getResources().getColor(R.color.colorPrimary));
            bt_gz.setBackground(getDrawable(R.drawable.bg_white_circle));
        } else {
            bt_gz.setText("+ 订阅");
            bt_gz.setTextColor(getResources().getColor(R.color.white));
            bt_gz.setBackground(getDrawable(R.drawable.bg_rect_circle_theme));
        }

        // The request sends "2" when the bean is flagged "1" and "1" otherwise, matching the
        // adapter. The flag changes only after the server answers.
        bt_gz.setOnClickListener(v -> {
            (dingyueBean.getDingyue().equals("1") ?
                    HttpUtils.getInstance().getNewsApiServer().collectNewsDingyueList("2", dingyueBean.getId()) :
                    HttpUtils.getInstance().getNewsApiServer().collectNewsDingyueList("1", dingyueBean.getId()))
                    .http(new OnHttpListener() {
                        @Override
                        public void onSuccess(HttpBean httpBean) {
                            // The flag is read again when the response arrives, so the branch
                            // flips whatever the bean holds then: "1" becomes "0" with the
                            // subscribe style, and anything else becomes "1" with the subscribed
                            // style.
                            if (dingyueBean.getDingyue().equals("1")) {
                                dingyueBean.setDingyue("0");
                                bt_gz.setText("+ 订阅");
                                bt_gz.setTextColor(getResources().getColor(R.color.white));
                                bt_gz.setBackground(getDrawable(R.drawable.bg_rect_circle_theme));
                            } else {
                                dingyueBean.setDingyue("1");
                                bt_gz.setText("已订阅");
                                bt_gz.setTextColor(getResources().getColor(R.color.colorPrimary));
                                bt_gz.setBackground(getDrawable(R.drawable.bg_white_circle));
                            }
                            // Lets the subscription list reload its first page, so its labels
                            // match the new flag.
                            EventBus.getDefault().post(new NewsRefreshEvent());
                        }

                        @Override
                        public void onFailure(HttpBean httpBean) {
                            // A failure leaves the flag and the button unchanged and shows the
                            // server's message.
                            T.show(_act, httpBean.getMsg());
                        }
                    });
        });

        // A loading indicator covers the news request, and both callbacks hide it.
        showLoad();
        HttpUtils.getInstance().getNewsApiServer().getNewsDingyueNewsList(dingyueBean.id).http(new OnHttpListener<List<NewsBean>>() {
            @Override
            public void onSuccess(HttpBean<List<NewsBean>> bean) {
                hideLoad();

                // The layout manager and adapter are set only when news exists; a null or empty
                // list shows the no-data image instead.
                if (bean.getData() != null && bean.getData().size() > 0) {
                    rv.setLayoutManager(new LinearLayoutManager(_act));
                    NewsAdapter adapter = new NewsAdapter(_act, bean.getData(), "");
                    rv.setAdapter(adapter);

                    iv_nodata.setVisibility(View.GONE);

                } else {
                    iv_nodata.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(HttpBean bean) {
                hideLoad();
            }
        });
    }
}
