/*
 * Renders a mixed news feed in a RecyclerView and picks one of ten row layouts for each item.
 * getItemViewType maps each item's post_display string to a number; in the nav_id "5" channel
 * every row gets the live type instead. onCreateViewHolder inflates the holder for that number,
 * and onBindViewHolder repeats the same string switch to cast the holder and fill it, so the three
 * switches must stay in step or a cast fails. The row fillers share setDes for the coloured tag
 * labels and setNum for the hit count. After binding, a row-level click listener sends the user to
 * a jump URL, a web page or a detail screen chosen by the item's post type.
 */
package com.cynerex.zjy.mainapp.news.ui.newsitem;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.utils.ListUtils;
import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.jyrmtwebview.WebViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.bean.NewsBean;
import com.cynerex.zjy.mainapp.news.ui.news_video.NewsVideoActivity;
import com.cynerex.zjy.mainapp.news.ui.newsdetail.NewsDetialActivity;
import com.cynerex.zjy.mainapp.news.ui.yaowen.NewsYaowenBean;
import com.cynerex.zjy.mainapp.news.ui.yaowen.NewsYaowenTwoAdapter;
import com.cynerex.zjy.mainapp.news.ui.zhuanti.NewsZhuantiActivity;
import com.cynerex.zjy.mainapp.news.ui.zhuanti.NewsZhuantiDetailActivity;
import com.cynerex.zjy.mainapp.news.utils.BitmapUtils;
import com.cynerex.zjy.mainapp.utils.JumpUtils;
import com.cynerex.zjy.mainapp.utils.Router;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;

import io.reactivex.Observable;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter {
    /**
     * The list backing the adapter, held by reference; it is read at bind time and again when a
     * row is tapped, and getItemCount needs it to be non-null.
     */
    List<NewsBean> data;
    Context mContext;
    /**
     * Compared with "5" in both getItemViewType and onBindViewHolder, so it must be non-null.
     */
    String nav_id;

    public NewsAdapter(Context context, List<NewsBean> data, String nav_id) {
        this.data = data;
        this.mContext = context;
        this.nav_id = nav_id;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 0://SMALL_PIC
                View v1 = LayoutInflater.from(mContext).inflate(R.layout.rv_news_item_small_pic, parent, false);
                viewHolder = new SmallPicHolder(v1);
                break;
            case 1://MULI_PIC
                View v2 = LayoutInflater.from(mContext).inflate(R.layout.rv_news_item_muli_pic, parent, false);
                viewHolder = new MuliPicHolder(v2);
                break;
            case 2://LIVE
                View v3 = LayoutInflater.from(mContext).inflate(R.layout.rv_news_item_live, parent, false);
                viewHolder = new LiveHolder(v3);
                break;
            case 3://TEXT
                View v5 = LayoutInflater.from(mContext).inflate(R.layout.rv_news_item_text, parent, false);
                viewHolder = new TextHolder(v5);
                break;
            case 4://BIGPIC
                View v6 = LayoutInflater.from(mContext).inflate(R.layout.rv_news_item_big_pic, parent, false);
                viewHolder = new BigPicHolder(v6);
                break;
            case 5://banner
                View banner = LayoutInflater.from(mContext).inflate(R.layout.layout_news_banner, parent, false);
                viewHolder = new BannerHolder(banner);
                break;
            case 6://redian
                View redian = LayoutInflater.from(mContext).inflate(R.layout.layout_news_redian, parent, false);
                viewHolder = new ReDianHolder(redian);
                break;
            case 7://zhuanti
                View zhuanti = LayoutInflater.from(mContext).inflate(R.layout.item_news_hscorll, parent, false);
                viewHolder = new HSCrollHolder(zhuanti);
                break;
            case 8://yaowen
                View yaowen = LayoutInflater.from(mContext).inflate(R.layout.view_news_yaowen, parent, false);
                viewHolder = new YaoWenHolder(yaowen);
                break;
            default://null
                View view9 = LayoutInflater.from(mContext).inflate(R.layout.rv_news_item_null, parent, false);
                viewHolder = new NullHolder(view9);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) return;

        if (nav_id.equals("5")) {//直播
            initLiveHolder((LiveHolder) holder, data.get(position));
            return;
        } else if (data.get(position) == null || data.get(position).getPost_display() == null) {
            return;
        } else {
            // Each cast relies on getItemViewType having returned the matching type for the same
            // string, e.g. "text" gives 3, which creates a TextHolder.
            switch (data.get(position).getPost_display()) {
                case "small_photo":
                    initSmallPicView((SmallPicHolder) holder, data.get(position));
                    break;
                case "multi_photo":
                    initMuliPicHolder((MuliPicHolder) holder, data.get(position));
                    break;
                case "live":
                    initLiveHolder((LiveHolder) holder, data.get(position));
                    break;
                case "text":
                    initTextHolder((TextHolder) holder, data.get(position));
                    break;
                case "big_photo":
                    initBigPicHolder((BigPicHolder) holder, data.get(position));
                    break;
                case "banner":
                    initBanner((BannerHolder) holder, data.get(position));
                    break;
                case "redian":
                    initRedian((ReDianHolder) holder, data.get(position));
                    break;
                case "zhuanti":
                    initZhuanti((HSCrollHolder) holder, data.get(position));
                    break;
                case "yaowen":
                    initYaowen((YaoWenHolder) holder, data.get(position));
                    break;
            }
        }
        // The position is captured now, and the listener reads data at this index only when the
        // row is tapped.
        setOnClickListener(holder.itemView, position);
    }

    /**
     * Fills a two-column block from the item's NewsYaowenBean. A missing bean or an empty list
     * hides the whole block. Tapping the title opens the bean's jump URL, or without one opens
     * NewsZhuantiDetailActivity with the bean's name and id. Lists longer than two are passed
     * through ListUtils.limit with a count of 2 before they go to the grid adapter.
     */
    private void initYaowen(YaoWenHolder holder, NewsBean newsBean) {
        if (newsBean.getYaowenBean() == null) {
            holder.ll_two.setVisibility(View.GONE);
            return;
        }
        NewsYaowenBean yaowenBean = newsBean.getYaowenBean();
        // Made visible again before any checks because holders are recycled, and an earlier bind
        // may have hidden the block.
        holder.ll_two.setVisibility(View.VISIBLE);
        holder.tv_two_name.setText(yaowenBean.getName());
        holder.ll_two_title.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(yaowenBean.getZjyjumpurl())) {
                JumpUtils.jump(JumpUtils.getJumpBean(yaowenBean.getZjyjumpurl()), mContext);
            } else {
                Intent intent = new Intent(mContext, NewsZhuantiDetailActivity.class);
                intent.putExtra("title", yaowenBean.getName());
                intent.putExtra("resource_id", yaowenBean.getId());
                mContext.startActivity(intent);
            }
        });
        // A new two-column GridLayoutManager is set on every bind.
        holder.rv_tow.setLayoutManager(new GridLayoutManager(mContext, 2));
        // With a null list the block stays visible and no new adapter is set.
        if (yaowenBean.getList() != null) {
            try {
                if (yaowenBean.getList().size() == 0) {
                    holder.ll_two.setVisibility(View.GONE);
                    return;
                }
                if (yaowenBean.getList().size() > 2) {
                    List list2 = ListUtils.limit(yaowenBean.getList(), 2);
                    holder.rv_tow.setAdapter(new NewsYaowenTwoAdapter(mContext, list2));
                } else {
                    holder.rv_tow.setAdapter(new NewsYaowenTwoAdapter(mContext, yaowenBean.getList()));
                }
            } catch (Exception e) {

            }

        }
    }

    /**
     * Routing order: a non-empty zjyJumpUrl wins and goes to Router.codeJump. Otherwise post_type
     * picks the target: "url" opens the item's target in the web view, "normal" opens the detail
     * activity, "video" and "audio" open the video activity, and "album", "special" and "rich"
     * open the portal article page built from post_id. "ad" switches again on jump_type. Any other
     * post_type does nothing.
     */
    private void setOnClickListener(final View v, final int i) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!TextUtils.isEmpty(data.get(i).getZjyJumpUrl())) {
                    jumpByUri(data.get(i).getZjyJumpUrl(), data.get(i).getPost_id());
                    return;
                }
                switch (data.get(i).getPost_type()) {
                    case "url":
                        WebViewUtils.open(data.get(i).getPost_title(), data.get(i).getTarget(), mContext, "");
                        break;
                    case "normal":
                        jump(NewsDetialActivity.class, data.get(i).getPost_id());
                        break;
                    // album, special and rich all load the same fixed article path with post_id
                    // appended, titled with post_title.
                    case "album":
                        WebViewUtils.open(data.get(i).getPost_title(), "http://article.news-portal.example/index.php/portal/news/index/id/" + data.get(i).getPost_id(), mContext, "");
                        break;
                    case "special":
                        WebViewUtils.open(data.get(i).getPost_title(), "http://article.news-portal.example/index.php/portal/news/index/id/" + data.get(i).getPost_id(), mContext, "");
                        break;
                    case "ad":
                        // ad 再按 jump_type 跳转
                        switch (data.get(i).getJump_type()) {
                            case "url":
                                WebViewUtils.open(data.get(i).getPost_title(), data.get(i).getTarget(), mContext, "");
                                break;
                            // post and game both open the article detail screen. Any other
                            // jump_type leaves the tap without effect.
                            case "post":
                            case "game":
                                jump(NewsDetialActivity.class, data.get(i).getPost_id());
                                break;
                        }
                        break;
                    case "video":
                        jump(NewsVideoActivity.class, data.get(i).getPost_id());
                        break;
                    case "rich":
                        WebViewUtils.open(data.get(i).getPost_title(), "http://article.news-portal.example/index.php/portal/news/index/id/" + data.get(i).getPost_id(), mContext, "");
                        break;
                    case "audio":
                        jump(NewsVideoActivity.class, data.get(i).getPost_id());
                        break;


                }
            }
        });
    }

    /**
     * 根据Url跳转
     * @param url 請求地址
     * @param post_id 資源id
     */
    private void jumpByUri(String url, String post_id) {
        Router.codeJump(url, mContext);
    }

    /**
     * Starts the given activity with the item id under "resource_id" and "is_news_list_enter" set
     * to true; the detail and video screens both get these extras from this list.
     */
    void jump(Class name, String id) {
        Intent intent = new Intent(mContext, name);
        intent.putExtra("resource_id", id);
        intent.putExtra("is_news_list_enter", true);

        mContext.startActivity(intent);
    }

    @Override
    public int getItemViewType(int position) {
        if (nav_id.equals("5")) {//直播
            return 2;
        } else if (data.get(position) == null || data.get(position).getPost_display() == null) {
            return 99;
        } else {
            switch (data.get(position).getPost_display()) {
                case "small_photo":
                    return 0;
                case "multi_photo":
                    return 1;
                case "live":
                    return 2;
                case "text":
                    return 3;
                case "big_photo":
                    return 4;
                case "banner":
                    return 5;
                case "redian":
                    return 6;
                case "zhuanti":
                    return 7;
                case "yaowen":
                    return 8;
                default:
                    return 99;
            }
        }
    }

    /**
     * Shows the item's banners in a horizontal strip through NewsZhuantiAdapter. The header tap
     * opens NewsZhuantiActivity with no extras. A new layout manager and adapter are set on each
     * bind.
     */
    private void initZhuanti(HSCrollHolder holder, NewsBean newsBean) {
        holder.rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        NewsZhuantiAdapter adapter = new NewsZhuantiAdapter(mContext, newsBean.getBanners());
        holder.rv.setAdapter(adapter);
        holder.ll_zhuanti.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, NewsZhuantiActivity.class);
            mContext.startActivity(intent);
        });
    }

    /**
     * Shows the item's banners in a GridView. The tap handler looks up the banner at the clicked
     * position in the item's list when it fires and passes it to JumpUtils.jump.
     */
    private void initRedian(ReDianHolder holder, NewsBean newsBean) {
        NewsRedianAdapter adapter = new NewsRedianAdapter(mContext, newsBean.getBanners());
        holder.gv.setAdapter(adapter);
        holder.gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                JumpUtils.jump(newsBean.getBanners().get(position), mContext);
            }
        });
    }

    /**
     * Builds two lists, covers and titles, from the same banners in the same order, so index k of
     * each describes banner k and matches the position passed back on a tap. blockingGet returns
     * at once on the calling thread, because no scheduler is applied to this plain-list source. A
     * tap jumps only when that banner's zjyJumpUrl is non-null.
     */
    private void initBanner(BannerHolder holder, NewsBean banner) {
        NewsBannerModel bannerModel = new NewsBannerModel();
        bannerModel.initBanner(holder.ll);

        List<HomeVideoBean> list = banner.getBanners();
        List<String> coverList = Observable.fromIterable(list).map(item -> item.getCover()).toList().blockingGet();
        List<String> tileList = Observable.fromIterable(list).map(item -> item.getTitle()).toList().blockingGet();
        bannerModel.updateBanner(coverList, tileList, position -> {
            if (list.get(position).getZjyJumpUrl() != null) {
                JumpUtils.jump(list.get(position), mContext);
            }

        });
    }

    private void initSmallPicView(SmallPicHolder smallPicHolder, NewsBean newsBean) {
        // Concatenating with "" turns a null title or source into the text "null" instead of
        // throwing; the other row fillers do the same.
        smallPicHolder.tv_title.setText("" + newsBean.getPost_title());
        smallPicHolder.tv_name.setText("" + newsBean.getPost_source());
        setDes(smallPicHolder.tv_des, smallPicHolder.tv_des2, newsBean.getAttrs_full());
        // The topic tag is hidden first and shown only for post_type "special", so a recycled row
        // does not keep an old tag.
        smallPicHolder.tv_topic.setVisibility(View.GONE);
        if (newsBean.getPost_type() != null) {
            if (newsBean.getPost_type().equals("special"))
                smallPicHolder.tv_topic.setVisibility(View.VISIBLE);
        }
        setNum(newsBean.getPost_hits(), smallPicHolder.tv_click_num, smallPicHolder.iv_num1);
        smallPicHolder.tv_date.setText(newsBean.getPost_date_format());
        // The top marker shows when istop is "1" or null, and any other value hides it.
        if (newsBean.getIstop() != null) {
            if (newsBean.getIstop().equals("1"))
                smallPicHolder.tv_top.setVisibility(View.VISIBLE);
            else smallPicHolder.tv_top.setVisibility(View.GONE);
        } else smallPicHolder.tv_top.setVisibility(View.VISIBLE);
        // Only the first image is used, loaded through BitmapUtils.setCompImage with 125 and 85 as
        // size arguments; with no images the view keeps whatever it showed before.
        if (newsBean.getPost_images() != null && newsBean.getPost_images().size() > 0) {
            BitmapUtils.setCompImage(newsBean.getPost_images().get(0).getUrl(), mContext, smallPicHolder.iv, 125, 85);
            smallPicHolder.iv.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        // The avatar shows only when it is non-null and non-empty; otherwise it is hidden.
        if (newsBean.getPost_avatar() != null && !newsBean.getPost_avatar().equals("")) {
            smallPicHolder.rv.setImageURI(newsBean.getPost_avatar());
            smallPicHolder.rv.setVisibility(View.VISIBLE);

        } else {
            smallPicHolder.rv.setVisibility(View.GONE);
        }
        // Deferred with post so that getMeasuredWidth reads the status bar after layout. It then
        // hides one count pair by width: 30 hides the click pair, 80 the comment pair and 120 the
        // like pair. A width of exactly 50, 100 or 150, or over 150, hides none.
        smallPicHolder.ll_status.post(new Runnable() {
            @Override
            public void run() {
                int width = smallPicHolder.ll_status.getMeasuredWidth();
                if (50 > width) {
                    smallPicHolder.iv_num1.setVisibility(View.INVISIBLE);
                    smallPicHolder.tv_click_num.setVisibility(View.INVISIBLE);
                }
                if (100 > width && width > 50) {
                    smallPicHolder.iv_num2.setVisibility(View.INVISIBLE);
                    smallPicHolder.tv_commit_num.setVisibility(View.INVISIBLE);
                }
                if (150 > width && width > 100) {
                    smallPicHolder.iv_num3.setVisibility(View.INVISIBLE);
                    smallPicHolder.tv_like.setVisibility(View.INVISIBLE);
                }
            }
        });
    }


    /**
     * Same metadata as the small-picture row, plus up to three images. Each slot is filled only
     * when the list has that many entries, so with two images iv3 keeps what it showed before.
     */
    private void initMuliPicHolder(MuliPicHolder holder, NewsBean newsBean) {
        holder.tv_title.setText("" + newsBean.getPost_title());
        holder.tv_name.setText("" + newsBean.getPost_source());
        setDes(holder.tv_des, holder.tv_des2, newsBean.getAttrs_full());
        holder.tv_topic.setVisibility(View.GONE);
        if (newsBean.getPost_type() != null) {
            if (newsBean.getPost_type().equals("special"))
                holder.tv_topic.setVisibility(View.VISIBLE);
        }
        setNum(newsBean.getPost_hits(), holder.tv_click_num, holder.iv_num1);
        holder.tv_date.setText(newsBean.getPost_date_format());
        if (newsBean.getIstop() != null) {
            if (newsBean.getIstop().equals("1"))
                holder.tv_top.setVisibility(View.VISIBLE);
            else holder.tv_top.setVisibility(View.GONE);
        } else holder.tv_top.setVisibility(View.VISIBLE);
        if (newsBean.getPost_images() != null && newsBean.getPost_images().size() > 0) {
            holder.iv1.setImageURI(newsBean.getPost_images().get(0).getUrl());
            holder.iv1.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        if (newsBean.getPost_images() != null && newsBean.getPost_images().size() > 1) {
            holder.iv2.setImageURI(newsBean.getPost_images().get(1).getUrl());
            holder.iv2.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        if (newsBean.getPost_images() != null && newsBean.getPost_images().size() > 2) {
            holder.iv3.setImageURI(newsBean.getPost_images().get(2).getUrl());
            holder.iv3.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        if (newsBean.getPost_avatar() != null && !newsBean.getPost_avatar().equals("")) {
            holder.rv.setImageURI(newsBean.getPost_avatar());
            holder.rv.setVisibility(View.VISIBLE);

        } else {
            holder.rv.setVisibility(View.GONE);
        }

    }

    private void initBigPicHolder(BigPicHolder holder, NewsBean newsBean) {
        // The title is hidden when it is null, empty or a single space, so an image-only big row
        // shows no blank title line.
        if (newsBean.getPost_title() != null && !newsBean.getPost_title().equals("") && !newsBean.getPost_title().equals(" ")) {
            holder.tv_title.setText("" + newsBean.getPost_title());
            holder.tv_title.setVisibility(View.VISIBLE);
        } else holder.tv_title.setVisibility(View.GONE);
        holder.tv_name.setText("" + newsBean.getPost_source());
        setDes(holder.tv_des, holder.tv_des2, newsBean.getAttrs_full());
        holder.tv_topic.setVisibility(View.GONE);
        if (newsBean.getPost_type() != null) {
            if (newsBean.getPost_type().equals("special"))
                holder.tv_topic.setVisibility(View.VISIBLE);
        }
        setNum(newsBean.getPost_hits(), holder.tv_click_num, holder.iv_num1);
        holder.tv_date.setText(newsBean.getPost_date_format());
        if (newsBean.getIstop() != null) {
            if (newsBean.getIstop().equals("1"))
                holder.tv_top.setVisibility(View.VISIBLE);
            else holder.tv_top.setVisibility(View.GONE);
        } else holder.tv_top.setVisibility(View.VISIBLE);
        if (newsBean.getPost_images() != null && newsBean.getPost_images().size() > 0) {
            holder.iv.setImageURI(newsBean.getPost_images().get(0).getUrl());
            holder.iv.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        if (newsBean.getPost_avatar() != null && !newsBean.getPost_avatar().equals("")) {
            holder.rv.setImageURI(newsBean.getPost_avatar());
            holder.rv.setVisibility(View.VISIBLE);

        } else {
            holder.rv.setVisibility(View.GONE);
        }

    }


    /**
     * Same metadata handling as the picture rows, with no content image.
     */
    private void initTextHolder(TextHolder holder, NewsBean newsBean) {
        holder.tv_title.setText("" + newsBean.getPost_title());
        holder.tv_name.setText("" + newsBean.getPost_source());
        setDes(holder.tv_des, holder.tv_des2, newsBean.getAttrs_full());
        holder.tv_topic.setVisibility(View.GONE);
        if (newsBean.getPost_type() != null) {
            if (newsBean.getPost_type().equals("special"))
                holder.tv_topic.setVisibility(View.VISIBLE);
        }
        setNum(newsBean.getPost_hits(), holder.tv_click_num, holder.iv_num1);
        holder.tv_date.setText(newsBean.getPost_date_format());
        if (newsBean.getIstop() != null) {
            if (newsBean.getIstop().equals("1"))
                holder.tv_top.setVisibility(View.VISIBLE);
            else holder.tv_top.setVisibility(View.GONE);
        } else holder.tv_top.setVisibility(View.VISIBLE);
        if (newsBean.getPost_avatar() != null && !newsBean.getPost_avatar().equals("")) {
            holder.rv.setImageURI(newsBean.getPost_avatar());
            holder.rv.setVisibility(View.VISIBLE);

        } else {
            holder.rv.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the same metadata as the other rows plus the first image as the live cover. This is
     * also the filler for every row in the nav_id "5" channel.
     */
    private void initLiveHolder(LiveHolder holder, NewsBean newsBean) {
        holder.tv_title.setText("" + newsBean.getPost_title());
        holder.tv_name.setText("" + newsBean.getPost_source());
        setDes(holder.tv_des, holder.tv_des2, newsBean.getAttrs_full());
        holder.tv_topic.setVisibility(View.GONE);
        if (newsBean.getPost_type() != null) {
            if (newsBean.getPost_type().equals("special"))
                holder.tv_topic.setVisibility(View.VISIBLE);
        }
        setNum(newsBean.getPost_hits(), holder.tv_click_num, holder.iv_num1);
        holder.tv_date.setText(newsBean.getPost_date_format());
        if (newsBean.getIstop() != null) {
            if (newsBean.getIstop().equals("1"))
                holder.tv_top.setVisibility(View.VISIBLE);
            else holder.tv_top.setVisibility(View.GONE);
        } else holder.tv_top.setVisibility(View.VISIBLE);
        if (newsBean.getPost_avatar() != null && !newsBean.getPost_avatar().equals("")) {
            holder.rv.setImageURI(newsBean.getPost_avatar());
            holder.rv.setVisibility(View.VISIBLE);

        } else {
            holder.rv.setVisibility(View.GONE);
        }
        if (newsBean.getPost_images() != null && newsBean.getPost_images().size() > 0) {
            holder.iv.setImageURI(newsBean.getPost_images().get(0).getUrl());
            holder.iv.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        holder.ll_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Parses attrs_full as comma-separated rows of "label|hexcolor" and shows up to two tags. Row
     * 0 fills textView1 and each later valid row fills textView2, so with three rows the last
     * valid one wins. Each shown tag gets the colour as its text colour and as a 3-pixel stroke on
     * its own copy of the shared background. Example: "Hot|FF0000,New|00AA00" gives textView1
     * "Hot" with text and border #FF0000, and textView2 "New" with #00AA00.
     */
    void setDes(TextView textView1, TextView textView2, String attrs_full) {

        // A null or empty value, or a lone comma, hides both tags.
        if (attrs_full == null || attrs_full.equals("") || attrs_full.equals(",")) {
            textView1.setVisibility(View.GONE);
            textView2.setVisibility(View.GONE);
            return;
        }
        // In Java source "\\r\\n" is the four characters backslash, r, backslash, n, so this
        // strips escaped line breaks that arrive as text, not real ones.
        attrs_full = attrs_full.replace("\\r\\n", "");
        String c = null;
        String[] rows = attrs_full.split(",");
        // textView2 starts hidden, and only a valid later row shows it.
        textView2.setVisibility(View.GONE);
        for (int j = 0; j < rows.length; j++) {
            // A row without a pipe splits into one column and counts as invalid. split drops
            // trailing empty strings, so "Hot|" also gives one column.
            String[] cols = rows[j].split("\\|");
            if (j == 0) {
                if (cols.length > 0) {
                    if (cols[0] == null || cols[0].equals("")) {
                        textView1.setVisibility(View.GONE);
                        textView2.setVisibility(View.GONE);
                        continue;
                    }
                    // A missing or empty colour on the first row hides both tags, though a later
                    // valid row can still show textView2.
                    if (cols.length < 2 || cols[1] == null || cols[1].equals("")) {
                        textView1.setVisibility(View.GONE);
                        textView2.setVisibility(View.GONE);
                        continue;
                    }
                    // Color.parseColor throws IllegalArgumentException for an unknown colour. The
                    // catch hides both tags and clears c, so later rows do not restroke textView1.
                    try {
                        textView1.setBackground(mContext.getResources().getDrawable(R.drawable.backgroud_news_textview_top));
                        c = "#" + cols[1];
                        textView1.setTextColor(Color.parseColor(c));
                        textView1.setText(cols[0]);
                        textView1.setGravity(Gravity.CENTER);
                        textView1.setVisibility(View.VISIBLE);
                        // mutate gives this view its own drawable state, so changing the stroke
                        // does not change other views drawn from the same resource.
                        GradientDrawable myGrad = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.backgroud_news_textview_top).mutate();
                        myGrad.setStroke(3
                                , Color.parseColor(c));
                        textView1.setBackground(myGrad);
                    } catch (Exception e) {
                        c = null;
                        textView1.setVisibility(View.GONE);
                        textView2.setVisibility(View.GONE);
                    }
                } else {
                    // Reached when the first row is only pipes, e.g. "|", which split turns into
                    // an empty array.
                    textView1.setVisibility(View.GONE);
                    textView2.setVisibility(View.GONE);
                    continue;
                }
            } else {
                // On later rows only textView2 is affected by a bad entry; textView1 keeps what
                // row 0 gave it.
                if (cols.length < 2 || cols[1] == null || cols[1].equals("")) {
                    textView2.setVisibility(View.GONE);
                    continue;
                }
                textView2.setVisibility(View.VISIBLE);
                // A non-null c means the first row parsed, so textView1's coloured border is set
                // again from it.
                if (c != null) {
                    GradientDrawable myGrad1 = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.backgroud_news_textview_top).mutate();
                    myGrad1.setStroke(3
                            , Color.parseColor(c));
                    textView1.setBackground(myGrad1);
                }
                try {
                    textView2.setBackground(mContext.getResources().getDrawable(R.drawable.backgroud_news_textview_top));
                    String c2 = "#" + cols[1];
                    textView2.setTextColor(Color.parseColor(c2));
                    textView2.setText(cols[0]);
                    textView2.setGravity(Gravity.CENTER);
                    textView2.setVisibility(View.VISIBLE);
                    GradientDrawable myGrad2 = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.backgroud_news_textview_top).mutate();
                    myGrad2.setStroke(3
                            , Color.parseColor(c2));
                    textView2.setBackground(myGrad2);
                } catch (Exception e) {
                    textView2.setVisibility(View.GONE);
                }
            }


        }
    }

    /**
     * A null hit count or exactly "0" hides both the count and its icon. Any other value is shown
     * with a leading space, e.g. "12" becomes " 12".
     */
    void setNum(String hits, TextView textView, ImageView imageView) {
        if (hits != null && !hits.equals("0")) {
            textView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            textView.setText(" " + hits);
        } else {
            textView.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
        }
    }


    /**
     * Looks up its views once, by id, in the small-picture layout. The picture, text, live and
     * big-picture holders reuse the small_pic ids for their shared views, so the same fill helpers
     * work on each layout.
     */
    private class SmallPicHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_name;
        TextView tv_des;
        TextView tv_des2;
        TextView tv_click_num;
        TextView tv_like;
        TextView tv_commit_num;
        SimpleDraweeView rv;
        SimpleDraweeView iv;
        TextView tv_date;
        TextView tv_top;
        ImageView iv_num1;
        ImageView iv_num2;
        ImageView iv_num3;
        TextView tv_topic;
        /**
         * Measured after layout by initSmallPicView to decide which count pairs fit.
         */
        LinearLayout ll_status;

        public SmallPicHolder(View itemView) {
            super(itemView);
            ll_status = itemView.findViewById(R.id.ll_item_small_status);
            tv_title = itemView.findViewById(R.id.tv_news_item_small_pic_title);
            tv_name = itemView.findViewById(R.id.tv_news_item_small_pic_name);
            tv_des = itemView.findViewById(R.id.tv_news_item_small_pic_des);
            tv_des2 = itemView.findViewById(R.id.tv_news_item_small_pic_des2);
            tv_click_num = itemView.findViewById(R.id.tv_news_item_small_pic_click_num);
            tv_like = itemView.findViewById(R.id.tv_news_item_small_pic_like_num);
            tv_commit_num = itemView.findViewById(R.id.tv_news_item_small_pic_commit_num);
            rv = itemView.findViewById(R.id.iv_news_item_small_pic_avr);
            iv = itemView.findViewById(R.id.ri_small_pic);
            tv_date = itemView.findViewById(R.id.tv_news_item_small_pic_date);
            tv_top = itemView.findViewById(R.id.tv_news_item_small_pic_top);
            iv_num1 = itemView.findViewById(R.id.iv_news_item_small_pic_num1);
            iv_num2 = itemView.findViewById(R.id.iv_news_item_small_pic_num2);
            iv_num3 = itemView.findViewById(R.id.iv_news_item_small_pic_num3);
            tv_topic = itemView.findViewById(R.id.tv_news_item_small_pic_topic);

        }
    }

    /**
     * Holder for the multi-picture row: only the title and the three image slots have ids of their
     * own.
     */
    private class MuliPicHolder extends RecyclerView.ViewHolder {
        TextView tv_topic;
        TextView tv_title;
        TextView tv_name;
        TextView tv_des;
        TextView tv_des2;
        TextView tv_click_num;
        TextView tv_like;
        TextView tv_commit_num;
        SimpleDraweeView rv;
        SimpleDraweeView iv1;
        SimpleDraweeView iv2;
        SimpleDraweeView iv3;
        TextView tv_date;
        TextView tv_top;
        ImageView iv_num1;
        ImageView iv_num2;
        ImageView iv_num3;

        public MuliPicHolder(View itemView) {
            super(itemView);
            tv_topic = itemView.findViewById(R.id.tv_news_item_small_pic_topic);
            tv_title = itemView.findViewById(R.id.tv_news_item_muli_pic_title);
            tv_name = itemView.findViewById(R.id.tv_news_item_small_pic_name);
            tv_des = itemView.findViewById(R.id.tv_news_item_small_pic_des);
            tv_des2 = itemView.findViewById(R.id.tv_news_item_small_pic_des2);
            tv_click_num = itemView.findViewById(R.id.tv_news_item_small_pic_click_num);
            tv_like = itemView.findViewById(R.id.tv_news_item_small_pic_like_num);
            tv_commit_num = itemView.findViewById(R.id.tv_news_item_small_pic_commit_num);
            rv = itemView.findViewById(R.id.iv_news_item_small_pic_avr);
            iv1 = itemView.findViewById(R.id.iv_news_item_muli_pic_show1);
            iv2 = itemView.findViewById(R.id.iv_news_item_muli_pic_show2);
            iv3 = itemView.findViewById(R.id.iv_news_item_muli_pic_show3);
            tv_date = itemView.findViewById(R.id.tv_news_item_small_pic_date);
            tv_top = itemView.findViewById(R.id.tv_news_item_small_pic_top);
            iv_num1 = itemView.findViewById(R.id.iv_news_item_small_pic_num1);
            iv_num2 = itemView.findViewById(R.id.iv_news_item_small_pic_num2);
            iv_num3 = itemView.findViewById(R.id.iv_news_item_small_pic_num3);
        }
    }


    /**
     * Holder for the live row, with its own title, cover image and play area ids.
     */
    private class LiveHolder extends RecyclerView.ViewHolder {
        TextView tv_topic;
        TextView tv_title;
        TextView tv_name;
        TextView tv_des;
        TextView tv_des2;
        TextView tv_click_num;
        TextView tv_like;
        TextView tv_commit_num;
        SimpleDraweeView rv;
        TextView tv_date;
        TextView tv_top;
        ImageView iv_num1;
        ImageView iv_num2;
        ImageView iv_num3;
        SimpleDraweeView iv;
        LinearLayout ll_play;

        public LiveHolder(View itemView) {
            super(itemView);
            tv_topic = itemView.findViewById(R.id.tv_news_item_small_pic_topic);
            tv_title = itemView.findViewById(R.id.tv_news_item_live_title);
            tv_name = itemView.findViewById(R.id.tv_news_item_small_pic_name);
            tv_des = itemView.findViewById(R.id.tv_news_item_small_pic_des);
            tv_des2 = itemView.findViewById(R.id.tv_news_item_small_pic_des2);
            tv_click_num = itemView.findViewById(R.id.tv_news_item_small_pic_click_num);
            tv_like = itemView.findViewById(R.id.tv_news_item_small_pic_like_num);
            tv_commit_num = itemView.findViewById(R.id.tv_news_item_small_pic_commit_num);
            rv = itemView.findViewById(R.id.iv_news_item_small_pic_avr);
            tv_date = itemView.findViewById(R.id.tv_news_item_small_pic_date);
            tv_top = itemView.findViewById(R.id.tv_news_item_small_pic_top);
            iv_num1 = itemView.findViewById(R.id.iv_news_item_small_pic_num1);
            iv_num2 = itemView.findViewById(R.id.iv_news_item_small_pic_num2);
            iv_num3 = itemView.findViewById(R.id.iv_news_item_small_pic_num3);
            iv = itemView.findViewById(R.id.iv_news_item_live);
            ll_play = itemView.findViewById(R.id.ll_news_item_video);
        }
    }


    /**
     * Holder for the text row, which has no content image field.
     */
    private class TextHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_name;
        TextView tv_des;
        TextView tv_des2;
        TextView tv_click_num;
        TextView tv_like;
        TextView tv_commit_num;
        SimpleDraweeView rv;
        TextView tv_date;
        TextView tv_top;
        ImageView iv_num1;
        ImageView iv_num2;
        ImageView iv_num3;
        TextView tv_topic;

        public TextHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_news_item_text_title);
            tv_name = itemView.findViewById(R.id.tv_news_item_small_pic_name);
            tv_des = itemView.findViewById(R.id.tv_news_item_small_pic_des);
            tv_des2 = itemView.findViewById(R.id.tv_news_item_small_pic_des2);
            tv_click_num = itemView.findViewById(R.id.tv_news_item_small_pic_click_num);
            tv_like = itemView.findViewById(R.id.tv_news_item_small_pic_like_num);
            tv_commit_num = itemView.findViewById(R.id.tv_news_item_small_pic_commit_num);
            rv = itemView.findViewById(R.id.iv_news_item_small_pic_avr);
            tv_date = itemView.findViewById(R.id.tv_news_item_small_pic_date);
            tv_top = itemView.findViewById(R.id.tv_news_item_small_pic_top);
            iv_num1 = itemView.findViewById(R.id.iv_news_item_small_pic_num1);
            iv_num2 = itemView.findViewById(R.id.iv_news_item_small_pic_num2);
            iv_num3 = itemView.findViewById(R.id.iv_news_item_small_pic_num3);
            tv_topic = itemView.findViewById(R.id.tv_news_item_small_pic_topic);
        }
    }

    /**
     * Holder for the big-picture row, with a single large image.
     */
    private class BigPicHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_name;
        TextView tv_des;
        TextView tv_des2;
        TextView tv_click_num;
        TextView tv_like;
        TextView tv_commit_num;
        SimpleDraweeView rv;
        SimpleDraweeView iv;
        TextView tv_date;
        TextView tv_top;
        ImageView iv_num1;
        ImageView iv_num2;
        ImageView iv_num3;
        TextView tv_topic;

        public BigPicHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_news_item_big_pic_title);
            tv_name = itemView.findViewById(R.id.tv_news_item_small_pic_name);
            tv_des = itemView.findViewById(R.id.tv_news_item_small_pic_des);
            tv_des2 = itemView.findViewById(R.id.tv_news_item_small_pic_des2);
            tv_click_num = itemView.findViewById(R.id.tv_news_item_small_pic_click_num);
            tv_like = itemView.findViewById(R.id.tv_news_item_small_pic_like_num);
            tv_commit_num = itemView.findViewById(R.id.tv_news_item_small_pic_commit_num);
            rv = itemView.findViewById(R.id.iv_news_item_small_pic_avr);
            iv = itemView.findViewById(R.id.ri_big_pic);
            tv_date = itemView.findViewById(R.id.tv_news_item_small_pic_date);
            tv_top = itemView.findViewById(R.id.tv_news_item_small_pic_top);
            iv_num1 = itemView.findViewById(R.id.iv_news_item_small_pic_num1);
            iv_num2 = itemView.findViewById(R.id.iv_news_item_small_pic_num2);
            iv_num3 = itemView.findViewById(R.id.iv_news_item_small_pic_num3);
            tv_topic = itemView.findViewById(R.id.tv_news_item_small_pic_topic);

        }
    }


    /**
     * Empty row for null items, items without post_display and unknown display strings.
     */
    private class NullHolder extends RecyclerView.ViewHolder {

        public NullHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * Holder for the banner row; initBanner hands ll to NewsBannerModel.
     */
    private class BannerHolder extends RecyclerView.ViewHolder {
        BannerViewPager bannerViewPager;
        BounceIndicator bounceIndicator;
        LinearLayout ll;

        public BannerHolder(View itemView) {
            super(itemView);
            bannerViewPager = itemView.findViewById(R.id.banner);
            bounceIndicator = itemView.findViewById(R.id.banner_indicator);
            ll = itemView.findViewById(R.id.layout_gov_banner);
        }
    }

    /**
     * Holder for the grid row that initRedian fills.
     */
    private class ReDianHolder extends RecyclerView.ViewHolder {
        GridView gv;

        public ReDianHolder(View itemView) {
            super(itemView);
            gv = itemView.findViewById(R.id.gv_item_news_redian);
        }
    }

    /**
     * Holder for the horizontal strip row and its tappable header.
     */
    private class HSCrollHolder extends RecyclerView.ViewHolder {
        RecyclerView rv;
        LinearLayout ll_zhuanti;

        public HSCrollHolder(View itemView) {
            super(itemView);
            rv = itemView.findViewById(R.id.rv_item_news_hscorll);
            ll_zhuanti = itemView.findViewById(R.id.ll_news_zhuanti);
        }
    }

    /**
     * Left package-private, with package-private fields, because the binding class in this package
     * writes these fields directly. ButterKnife.bind finds that class for this holder at
     * construction.
     */
    class YaoWenHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_new_top_two)
        LinearLayout ll_two;
        @BindView(R.id.ll_new_top_two_title)
        LinearLayout ll_two_title;
        @BindView(R.id.rv_news_yaowen_two)
        RecyclerView rv_tow;
        @BindView(R.id.tv_new_top_two_name)
        TextView tv_two_name;

        public YaoWenHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
