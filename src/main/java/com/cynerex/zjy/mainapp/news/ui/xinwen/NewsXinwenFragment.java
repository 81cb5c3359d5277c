/*
 * Shows the news for one selectable day: a highlighted top card for the first item and a scrolling
 * list for the rest, under a date label that opens a day picker. createView starts the date
 * request, and its first day is written into the date label and loaded with showData. Picking
 * another day in the popup repeats that load. The date label's text decides which reply is
 * current, so it must be set before each request is sent. A missing, empty or failed reply hides
 * the top card and shows the no-data image.
 */
package com.cynerex.zjy.mainapp.news.ui.xinwen;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.news.ui.news_video.NewsVideoActivity;

import java.util.List;

public class NewsXinwenFragment extends BaseFragment {


    @BindView(R.id.tv_news_xinwen_date)
    TextView tv_date;
    @BindView(R.id.sdv_news_yaowen_top)
    SimpleDraweeView sdv_big;
    @BindView(R.id.sdv_news_yaowen_top_title)
    TextView tv_big_title;
    @BindView(R.id.sdv_news_yaowen_top_avar)
    SimpleDraweeView sdv_big_avar;
    @BindView(R.id.tv_news_yaowen_top_name)
    TextView tv_big_name;
    @BindView(R.id.rv_news_xinwen)
    RecyclerView rv;
    @BindView(R.id.ll_news_xinwen)
    LinearLayout ll_root;
    @BindView(R.id.ll_news_xinwen_top)
    LinearLayout ll_top;
    @BindView(R.id.tv_news_yaowen_top_date)
    TextView tv_big_date;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_item_des1)
    TextView tv_des1;
    @BindView(R.id.tv_item_des2)
    TextView tv_des2;
    NewsXinwendetailAdapter adapter;



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_xinwen;
    }

    @Override
    public void createView() {
        initData();
    }

    /**
     * Fetches the selectable days and makes the first one current; the picker is only attached
     * once that first day has been handled without an exception.
     */
    private void initData() {
        HttpUtils.getInstance().getNewsApiServer().getXinwenDates()
                .http(new OnHttpListener<NewsXinwenDateListBean>() {
                    @Override
                    public void onSuccess(HttpBean<NewsXinwenDateListBean> httpBean) {
                        if (httpBean.getData() != null) {
                            if (httpBean.getData().getDaylist() != null) {
                                // An empty day list makes get(0) throw, which lands in the catch
                                // and shows the no-data view; the early return then leaves the
                                // date label without a picker.
                                try {
                                    tv_date.setText(httpBean.getData().getDaylist().get(0).getDaystr());
                                    showData(httpBean.getData().getDaylist().get(0).getDaystr());
                                } catch (Exception e) {
                                    showNoData();
                                    return;
                                }
                                // The listener keeps this reply, so the picker always offers the
                                // days from this first response.
                                tv_date.setOnClickListener(e -> {
                                    showDatePop(httpBean.getData().getDaylist());
                                });
                            } else {
                                showNoData();
                            }

                        } else {
                            showNoData();
                        }
                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {
                        showNoData();
                    }
                });

    }

    /**
     * Only hides the top card and shows the placeholder image; rows already set in the
     * RecyclerView are not changed here.
     */
    private void showNoData() {
        ll_top.setVisibility(View.GONE);
        iv_no_data.setVisibility(View.VISIBLE);
    }

    /**
     * On selection the label is updated first, so showData's day check accepts the new day and
     * rejects replies for earlier ones. The old adapter is removed so the previous day's rows
     * vanish while the new list loads.
     */
    private void showDatePop(List<NewsXinwenDateBean> daylist) {
        NewsDatePopWindow datePopWindow = new NewsDatePopWindow(_act, new NewsDatePopWindow.SelectListener() {
            @Override
            public void getSelect(String daystr) {
                tv_date.setText(daystr);
                rv.setAdapter(null);
                showData(daystr);
            }
        }, daylist);
        datePopWindow.showAtTop(ll_root);
    }

    /**
     * Loads the items for daystr, fills the top card from the first one and hands the rest to
     * showListData. Requests can overlap: picking day B while day A is still loading puts B in the
     * label, so A's late reply is dropped by the check below.
     */
    private void showData(String daystr) {
        HttpUtils.getInstance().getNewsApiServer().getXinwenList(daystr)
                .http(new OnHttpListener<NewsXinwenDetailListBean>() {
                    @Override
                    public void onSuccess(HttpBean<NewsXinwenDetailListBean> httpBean) {
                        // A reply for a day that is no longer selected is ignored.
                        if (!daystr.equals(tv_date.getText().toString())) {
                            return;
                        }
                        if (httpBean.getData() != null) {
                            if (httpBean.getData().getList() != null) {
                                List<NewsXinwenDetialBean> list = httpBean.getData().getList();
                                // A list that is present but empty is handled like a missing one.
                                if (list.size() < 1) {
                                    showNoData();
                                    return;
                                }
                                // Both views are reset here because an earlier day may have
                                // switched them to the no-data state.
                                ll_top.setVisibility(View.VISIBLE);
                                iv_no_data.setVisibility(View.GONE);

                                NewsXinwenDetialBean smallBean = list.get(0);
                                // Without badge data both badge views are hidden, so labels from a
                                // previous day do not stay on the card.
                                if (!TextUtils.isEmpty(smallBean.getAttrs_full())) {
                                    setDes(tv_des1, tv_des2, smallBean.getAttrs_full());
                                } else {
                                    tv_des1.setVisibility(View.GONE);
                                    tv_des2.setVisibility(View.GONE);
                                }

                                tv_big_date.setText(smallBean.getPost_date());
                                tv_big_name.setText(smallBean.getPost_source());
                                tv_big_title.setText(smallBean.getPost_title());
                                sdv_big_avar.setImageURI(smallBean.getSource_avatar());
                                // The lambda captures this item, and each load sets a new
                                // listener, so the card opens the item of the last accepted day.
                                ll_top.setOnClickListener(e -> {
                                    Intent intent = new Intent(_act, NewsVideoActivity.class);
                                    intent.putExtra("resource_id", smallBean.getId());
                                    startActivity(intent);
                                });
                                // The top item is removed from the reply list so it is not
                                // repeated in the rows. With five items the card shows item 0 and
                                // the list gets the other four; a single item leaves the list
                                // empty.
                                list.remove(0);
                                showListData(list);
                            } else {
                                showNoData();
                            }
                        } else {
                            showNoData();
                        }

                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {
                        // Hides the loading state, and shows the no-data view if this day is still
                        // the selected one.
                        hideLoad();
                        if (daystr.equals(tv_date.getText().toString())) {
                            showNoData();
                        }
                    }
                });
    }

    /**
     * 列表展示
     */
    private void showListData(List<NewsXinwenDetialBean> list) {
        // A new adapter and layout manager are set on each accepted load, so the previous day's
        // rows are fully replaced.
        adapter = new NewsXinwendetailAdapter(_act, list);
        rv.setLayoutManager(new LinearLayoutManager(_act));
        rv.setAdapter(adapter);
    }

    /**
     * 解析角标
     */
    void setDes(TextView des1, TextView des2, String attrs) {
        // Parses badges from comma-separated "text|hexcolour" entries: the first entry styles des1
        // and each later one styles des2. A lone comma splits into no entries and would leave the
        // views as they were, so it is hidden like an empty value.
        if (attrs != null && !attrs.equals("") && !attrs.equals(",")) {
            // The pattern is the literal characters backslash, r, backslash, n, not a real line
            // break, so escaped breaks written inside the text are stripped.
            attrs = attrs.replace("\\r\\n", "");
            String[] str = attrs.split(",");
            String color = null;
            // des2 starts hidden so a one-entry string shows only des1.
            des2.setVisibility(View.GONE);
            for (int i = 0; i < str.length; i++) {
                // The pipe is escaped because split takes a regular expression; "Hot|FF0000" gives
                // the text "Hot" and the colour "#FF0000".
                String[] des = str[i].split("\\|");
                if (i == 0) {
                    if (des.length > 1) {
                        if (des[0] != null && !des[0].equals("")) {
                            if (des[1] != null && !des[1].equals("")) {
                                // color is kept so later entries can redraw des1's border with it.
                                // It is assigned before parsing, so an unparsable colour stays in
                                // it and makes each later entry's parse throw too. The drawable is
                                // mutated before its 3-pixel stroke is set so the colour does not
                                // spread to other users of the same resource.
                                try {
                                    des1.setBackground(_act.getResources().getDrawable(R.drawable.backgroud_news_textview_top));
                                    color = "#" + des[1];
                                    des1.setTextColor(Color.parseColor(color));
                                    des1.setText(des[0]);
                                    des1.setGravity(Gravity.CENTER);
                                    des1.setVisibility(View.VISIBLE);
                                    GradientDrawable xbj = (GradientDrawable) _act.getResources().getDrawable(R.drawable.backgroud_news_textview_top).mutate();
                                    xbj.setStroke(3, Color.parseColor(color));
                                    des1.setBackground(xbj);
                                } catch (Exception e) {
                                    des1.setVisibility(View.GONE);
                                    des2.setVisibility(View.GONE);
                                }
                            } else {
                                des1.setVisibility(View.GONE);
                                des2.setVisibility(View.GONE);
                            }
                        } else {
                            des1.setVisibility(View.GONE);
                            des2.setVisibility(View.GONE);
                        }
                    } else {
                        des1.setVisibility(View.GONE);
                        des2.setVisibility(View.GONE);
                    }
                } else {
                    // Each later entry overwrites des2, so with three entries the last one decides
                    // whether des2 shows and what it says. If the first entry left color null,
                    // parseColor throws here and des2 is hidden.
                    if (des.length > 1 && des[1] != null && !des[1].equals("")) {
                        try {
                            des2.setVisibility(View.VISIBLE);
                            GradientDrawable xbj = (GradientDrawable) _act.getResources().getDrawable(R.drawable.backgroud_news_textview_top).mutate();
                            xbj.setStroke(3, Color.parseColor(color));
                            des1.setBackground(xbj);
                            des2.setBackground(_act.getResources().getDrawable(R.drawable.backgroud_news_textview_top));
                            String color2 = "#" + des[1];
                            des2.setTextColor(Color.parseColor(color2));
                            des2.setText(des[0]);
                            des2.setGravity(Gravity.CENTER);
                            des2.setVisibility(View.VISIBLE);
                            GradientDrawable xbj2 = (GradientDrawable) _act.getResources().getDrawable(R.drawable.backgroud_news_textview_top).mutate();
                            xbj2.setStroke(3, Color.parseColor(color2));
                            des2.setBackground(xbj2);
                        } catch (Exception e) {
                            des2.setVisibility(View.GONE);
                        }
                    } else {
                        des2.setVisibility(View.GONE);
                    }
                }

            }
        } else {
            des1.setVisibility(View.GONE);
            des2.setVisibility(View.GONE);
        }
    }

}
