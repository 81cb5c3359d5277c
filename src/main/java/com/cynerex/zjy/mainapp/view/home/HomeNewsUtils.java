/*
 * Fills the home marquee with hot-news headlines and falls back to a one-line weather summary.
 * initData requests the news list, turns each item's title into one GovNotice, and makes a tap
 * open the jump target built from the same item's url. When the request fails or returns no items,
 * initWeather is called instead and shows the first weather record. Both paths replace the
 * marquee's whole content through setData.
 */
package com.cynerex.zjy.mainapp.view.home;

import android.content.Context;

import butterknife.ButterKnife;

import com.cynerex.bean.GovNewsBean;
import com.cynerex.bean.WeatherBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.widget.govnews.GovNotice;
import com.cynerex.jyrmtlibrary.widget.govnews.NewGovNoticeView;
import com.cynerex.zjy.mainapp.utils.JumpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动政务新闻
 */
public class HomeNewsUtils {
    NewGovNoticeView home_hotnews;
    private Context context;

    public HomeNewsUtils(NewGovNoticeView home_hotnews, Context context) {
        this.home_hotnews = home_hotnews;
        ButterKnife.bind(this, home_hotnews);
        this.context = context;
    }

    /****************************** 【首页热点动态】 ***************************************************/
    public void initData(){
        HttpUtils.getInstance().getNewsApiServer().homeHotNews().http(new OnHttpListener<List<GovNewsBean>>() {
            @Override
            public void onSuccess(HttpBean<List<GovNewsBean>> bean) {
                List<GovNotice> noticeList = new ArrayList<>();
                List<GovNewsBean> newslist = bean.getData();
                // A null or empty list is handled like a failure and shows the weather instead.
                if (newslist != null && newslist.size() != 0) {
                    for (GovNewsBean newsBean : newslist) {
                        GovNotice notice = new GovNotice();
                        notice.content = newsBean.title;
                        noticeList.add(notice);
                    }
                    home_hotnews.setData(noticeList);
                    // Notices were added one per news item in the same order, so the clicked
                    // position indexes the matching item in newslist.
                    home_hotnews.setOnItemClickListener((position, view) -> {
                        try {
                            JumpUtils.jump(JumpUtils.getJumpBean(newslist.get(position).getUrl()), context);
                        } catch (Exception e) {
                            // an invalid jump url is ignored
                        }
                    });
                } else {
                    initWeather();
                }
            }

            @Override
            public void onFailure(HttpBean<List<GovNewsBean>> bean) {
                initWeather();
            }
        });
    }


    /***************************** 跑马灯位置显示天气 ***************************/
    public void initWeather() {
        HttpUtils.getInstance().getSiteappApiServer().queryWeather().http(new OnHttpListener<List<WeatherBean>>() {
            @Override
            public void onSuccess(HttpBean<List<WeatherBean>> bean) {
                try {
                    List<GovNotice> noticeList = new ArrayList<>();
                    // Only the first record is used; a null or empty data list throws here and
                    // lands in the catch.
                    WeatherBean weatherBean = bean.getData().get(0);
                    // Example: day Mon, min 12, max 20, wind 北风 and scale 3 give Mon12-20℃  北风3级,
                    // with no separator between the day and the temperatures.
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(weatherBean.getDay());
                    buffer.append(weatherBean.getMinTmp());
                    buffer.append("-");
                    buffer.append(weatherBean.getMaxTmp());
                    buffer.append("℃  ");
                    buffer.append(weatherBean.getWindDirDay());
                    buffer.append(weatherBean.getWindScaleDay());
                    buffer.append("级");
                    GovNotice notice = new GovNotice();
                    notice.content = buffer.toString();
                    noticeList.add(notice);
                    home_hotnews.setData(noticeList);
                } catch (Exception e) {
                    e.printStackTrace();
                    // onFailure does nothing, so after an error the marquee keeps whatever it
                    // showed before.
                    onFailure(null);
                }
            }

            @Override
            public void onFailure(HttpBean<List<WeatherBean>> bean) {

            }
        });
    }
}
