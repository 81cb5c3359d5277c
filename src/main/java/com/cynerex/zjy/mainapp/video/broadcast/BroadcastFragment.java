/*
 * Shows a broadcast page with a logo, a row of topic tabs and the history list for the selected
 * topic and day. createView calls initData, which requests the broadcast data and wires the two
 * click listeners. On success, initTab builds one tab per topic and loads the history for the
 * first topic. A tab switch or a date picked from the popup calls loadTopicData again.
 * loadTopicData also refills dateData, which is the list the date popup offers. The popup only
 * opens once dateData holds entries, and those come only from a history load, which needs
 * currentTopic. So currentTopic is always set before a date selection uses it.
 */
package com.cynerex.zjy.mainapp.video.broadcast;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.news.ui.xinwen.NewsDatePopWindow;
import com.cynerex.zjy.mainapp.news.ui.xinwen.NewsXinwenDateBean;
import com.cynerex.zjy.mainapp.news.utils.NewsTextUtils;
import com.cynerex.zjy.mainapp.video.broadcast.bean.BroadTopicListBean;
import com.cynerex.zjy.mainapp.video.broadcast.bean.BroadcastHttpBean;
import com.cynerex.zjy.mainapp.video.broadcast.bean.BroadcastMainBean;
import com.cynerex.zjy.mainapp.video.broadcast.bean.BroadcastTopicBean;
import com.zgq.imgtablibrary.ImgTabFragmentPagerAdapter;
import com.zgq.imgtablibrary.ImgTabLayout;

import java.util.ArrayList;
import java.util.List;

public class BroadcastFragment extends BaseFragment {
    @BindView(R.id.ll_broad_root)
    LinearLayout ll_root;
    @BindView(R.id.rl_broad)
    RelativeLayout rl_borad;
    @BindView(R.id.sdv_borad_avar)
    SimpleDraweeView sdv_avar;
    @BindView(R.id.tv_borad_name)
    TextView tv_name;
    @BindView(R.id.tv_broad_date)
    TextView tv_date;
    @BindView(R.id.rv_broad)
    RecyclerView rv;
    @BindView(R.id.broad_tablayout)
    ImgTabLayout tab;
    @BindView(R.id.iv_nodate)
    ImageView iv_nodata;

    /**
     * Starts empty. Each successful history response rebuilds it, so the popup offers the days
     * from the latest response.
     */
    List<NewsXinwenDateBean> dateData = new ArrayList<>();
    /**
     * Null until the broadcast request succeeds with a topic list.
     */
    List<BroadcastTopicBean> topicData;
    ImgTabFragmentPagerAdapter tabAdapter;
    /**
     * The topic whose id is sent with every history request. Set in initTab to the first topic,
     * then updated on each tab selection.
     */
    BroadcastTopicBean currentTopic;

    @Override
    public void createView() {
        initData();
    }

    private void initData(){
        showLoad();
        HttpUtils.getInstance()
                .getNewsApiServer()
                .getBroadcastData()
                .http(new OnHttpListener<BroadcastHttpBean>() {
                    @Override
                    public void onSuccess(HttpBean<BroadcastHttpBean> httpBean) {
                        hideLoad();
                        // A null payload or a null obj ends the callback early. The logo and tabs
                        // are then left as they were.
                        if (httpBean.getData() == null){
                            return;
                        }
                        if (httpBean.getData().getObj() == null){
                            return;
                        }
                        BroadcastMainBean data = httpBean.getData().getObj();
                        sdv_avar.setImageURI(data.getLogo());
                        if (data.getTopic() != null){
                            topicData = data.getTopic();
                            initTab();
                        }
                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {
                        hideLoad();
                        T.show(_act,httpBean.getMsg());
                    }
                });
        // These listeners are set right after the request is sent, whether or not it later
        // succeeds. The banner always opens the live screen with the fixed resource_id "117".
        rl_borad.setOnClickListener((v)->{
            Intent intent = new Intent(_act, LiveBroadcastAvtivity.class);
            intent.putExtra("resource_id","117");
            startActivity(intent);
        });
        tv_date.setOnClickListener((v)->showDatePop());
    }


    private void initTab(){
        // With an empty topic list no tabs are built. currentTopic then stays null and no history
        // is loaded.
        if (topicData.size() < 1){
            return;
        }
        tabAdapter = new ImgTabFragmentPagerAdapter(getChildFragmentManager());
        for (int i = 0; i < topicData.size(); i++) {
            // Each tab gets a null fragment and a title padded with two spaces on each side, for
            // example "  Title  ".
            tabAdapter.addFrag(null,"  "+topicData.get(i).getTitle()+"  ");
        }
        tab.setTextGravity(Gravity.CENTER);
        tab.setInnerLeftMargin(20);
        // This ViewPager is created in code and never added to a layout. It is only handed to the
        // tab layout through setViewPager.
        ViewPager viewPager = new ViewPager(_act);
        viewPager.setAdapter(tabAdapter);
        tab.setViewPager(viewPager);
        // Applies the news font to each tab's text view. Any exception here is swallowed, so the
        // default topic is still selected and loaded below.
        try {
            for (int i = 0; i < topicData.size(); i++) {
                NewsTextUtils.setNewsContentFont(tab.getTextView(i),_act);
            }
        } catch (Exception e) {

        }
        // The first topic is selected by default: the date label shows its day and its history is
        // requested at once.
        currentTopic = topicData.get(0);
        tv_date.setText(currentTopic.getDay());
        loadTopicData(currentTopic.getId(),currentTopic.getDay());
        tab.setOnTabLayoutItemSelectListener(new ImgTabLayout.OnTabLayoutItemSelectListener() {
            @Override
            public void onTabLayoutItemSelect(int pos) {
                currentTopic = topicData.get(pos);
                tv_date.setText(currentTopic.getDay());
                loadTopicData(currentTopic.getId(),currentTopic.getDay());
            }
        });
    }

    private void showDatePop(){
        // dateData is empty before the first successful history load, or when the last response
        // had no day list.
        if (dateData.size() < 1){
            T.show(_act,"暂无相关数据");
            return;
        }
        NewsDatePopWindow datePopWindow = new NewsDatePopWindow(_act, new NewsDatePopWindow.SelectListener() {
            @Override
            public void getSelect(String day) {
                tv_date.setText(day);
                // Clears the adapter so the old day's rows disappear while the new day loads.
                rv.setAdapter(null);
                // Keeps the current topic id and swaps only the day. The tab stays the same while
                // the list changes.
                loadTopicData(currentTopic.getId(),day);
            }
        }, dateData);
        datePopWindow.showAtTop(ll_root);
    }

    private void loadTopicData(String id,String day){
        HttpUtils.getInstance()
                .getNewsApiServer()
                .getBroadcastHistory(id,day)
                .http(new OnHttpListener<BroadTopicListBean>() {
                    @Override
                    public void onSuccess(HttpBean<BroadTopicListBean> bean) {
                        // Null data, a null list and an empty list all show the no-data image
                        // instead of the list.
                        if (bean.getData() == null || bean.getData().getList() == null || bean.getData().getList().size() <= 0){
                            iv_nodata.setVisibility(View.VISIBLE);
                            rv.setVisibility(View.GONE);
                        }else {
                            iv_nodata.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                            // A new adapter and layout manager are set on every successful load.
                            // No earlier adapter is reused.
                            BroadcastDetailAdapter adapter = new BroadcastDetailAdapter(_act,bean.getData().getList());
                            rv.setLayoutManager(new LinearLayoutManager(_act));
                            rv.setAdapter(adapter);
                        }
                        // Cleared on every success, even when the response has no day list. In
                        // that case the popup has nothing to offer until a later load supplies
                        // days.
                        dateData.clear();
                        if (bean.getData() != null && bean.getData().getDaylist() != null && bean.getData().getDaylist().size() > 0){
                            List<String> dayStr = bean.getData().getDaylist();
                            for (int i = 0; i < dayStr.size(); i++) {
                                NewsXinwenDateBean dateBean = new NewsXinwenDateBean();
                                dateBean.setDaystr(dayStr.get(i));
                                dateData.add(dateBean);
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpBean bean) {
                        // A failed request hides the list but leaves dateData unchanged. The popup
                        // keeps the days from the previous response.
                        iv_nodata.setVisibility(View.VISIBLE);
                        rv.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_broadcast;
    }
}
