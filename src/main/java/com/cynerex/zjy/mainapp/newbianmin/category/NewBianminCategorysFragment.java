/*
 * Shows service categories as a vertical tab strip beside a list and keeps the two in step.
 * createView sizes the status-bar spacer, builds the list adapter and then requests all
 * categories. On success, the shared listTyps list feeds both the tab adapter and the list
 * adapter. Selecting a tab moves the list to the same position, and when the list comes to rest
 * the tab for its first visible row is selected. The isTabLayoutScroll flag is cleared for 100 ms
 * during that sync, so the tab callback it fires does not move the list back. The header image
 * follows the chosen category.
 */
package com.cynerex.zjy.mainapp.newbianmin.category;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.jyrmtlibrary.widget.alipaygridview.widget.MyCustomListView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminCategoryBean;
import com.cynerex.zjy.mainapp.newbianmin.shop.NewBianminSearchActivity;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;
import q.rorbin.verticaltablayout.widget.TabView;

public class NewBianminCategorysFragment extends BaseFragment {

    /**
     * The list adapter gets this same instance, and the tab adapter reads it on every getCount and
     * getTitle call, so it is cleared and refilled in place rather than reassigned.
     */
    List<BianminCategoryBean> listTyps = new ArrayList<>();

    @BindView(R.id.listView)
    public MyCustomListView listView;
    public BianMinCategorysListVewAdapter serviceListVewAdapter;
    @BindView(R.id.vtab)
    VerticalTabLayout vtablayout;
    @BindView(R.id.view_news_top)
    View view_top;
    public static boolean isEditor;
    @BindView(R.id.sdv_bianmin_category_top)
    SimpleDraweeView sdv_top;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bianmin_category;
    }

    @Override
    public void createView() {
        // The spacer is exactly as tall as the status bar, so the content below it starts just
        // under the status bar.
        view_top.setLayoutParams(
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, VideoUtils.getStatusBarHeight(getActivity())));
        ViewUtils.setAndroidNativeLightStatusBar(_act,true);
        // The adapter must exist before initData, because the success callback calls
        // serviceListVewAdapter.setData.
        initListViewAdapter();
        initData();
    }

    @OnClick(R.id.query_btn)
    public void toSearch(){
        toAct(NewBianminSearchActivity.class);
    }

    /**
     * 获取所有栏目
     */
    private void initData() {
        // Clearing before the request keeps a repeated call from appending the same categories
        // twice.
        listTyps.clear();
        HttpUtils.getInstance().getNewCilianService().getAllService().http(new OnHttpListener<List<BianminCategoryBean>>() {
            @Override
            public void onSuccess(HttpBean<List<BianminCategoryBean>> response) {
                listTyps.addAll(response.getData());
                // The tabs are built only once data has arrived, so the tab adapter sees the full
                // list from its first getCount.
                initTabDataView();
                serviceListVewAdapter.setData(listTyps);
            }

            @Override
            public void onFailure(HttpBean response) {
                L.i("获取所有服务分类错误:" + response.getMsg());
            }
        });
    }

    private void initTabDataView() {

        vtablayout.setTabAdapter(new TabAdapter() {
            @Override
            public int getCount() {
                return listTyps.size();
            }

            @Override
            public ITabView.TabTitle getTitle(int position) {
                return new ITabView.TabTitle.Builder()
                        .setContent(listTyps.get(position).getCategoryName())
                        .setTextColor(Color.parseColor("#e9605a"), Color.BLACK)
                        .build();
            }

            @Override
            public int getBackground(int position) {
                return R.color.white;
            }

            @Override
            public ITabView.TabIcon getIcon(int position) {
                return null;
            }

            @Override
            public ITabView.TabBadge getBadge(int position) {
                return null;
            }

        });
        // 点击标签时列表跳到对应分类
        vtablayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                // Any exception, such as an index past the end of listTyps, is printed and the tap
                // is otherwise ignored.
                try {
                    //是否允许选择
                    if (!isTabLayoutScroll) {
                        return;
                    }
                    // The tab index is used directly as the list row index, so tab i scrolls to
                    // row i.
                    listView.setSelection(position);
                    // A tab tap shows the category's getBgimageUrl2 image, whereas the first load
                    // and list scrolling use getBgimageUrl.
                    sdv_top.setImageURI(listTyps.get(position).getBgimageUrl2());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabReselected(TabView tab, int position) {

            }
        });
        // With an empty response the header image is left as it was.
        if (listTyps.size() > 0) {
            sdv_top.setImageURI(listTyps.get(0).getBgimageUrl());
        }

    }

    private void initListViewAdapter() {
        serviceListVewAdapter = new BianMinCategorysListVewAdapter(_act, listTyps);
        listView.setAdapter(serviceListVewAdapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Updated on every onScroll and read when scrolling stops, so it holds the top row at
            // the moment the list settles.
            private int firstVisibleItem;

            // 列表停止滚动时同步选中对应标签
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                try {
                    // Syncing happens only once the list is idle; isListViewScroll is never
                    // cleared by this class, so that check passes unless other code turns it off.
                    if (!isListViewScroll || scrollState != SCROLL_STATE_IDLE) {
                        return;
                    }
                    isTabLayoutScroll = false;
                    // Tab callbacks are blocked for 100 ms, so the onTabSelected fired by
                    // setTabSelected below returns early instead of calling listView.setSelection
                    // on the list that just stopped.
                    x.task().postDelayed(() -> isTabLayoutScroll = true, 100);// 等待延迟操作
                    vtablayout.setTabSelected(firstVisibleItem);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    // The empty catch swallows an out-of-range index, for example when listTyps is
                    // still empty.
                    sdv_top.setImageURI(listTyps.get(firstVisibleItem).getBgimageUrl());
                } catch (Exception e) {
                }
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                    case SCROLL_STATE_FLING:
                    case SCROLL_STATE_TOUCH_SCROLL:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                this.firstVisibleItem = firstVisibleItem;
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void finish() {
        // Closes the whole host activity, not just this fragment.
        _act.finish();
    }

    public boolean isListViewScroll = true;
    public boolean isTabLayoutScroll = true;

    /**
     * Waits 500 ms, then selects every tab whose category id equals categoryId. With duplicates
     * the last match stays selected, and before the data loads nothing matches. Since
     * isTabLayoutScroll is normally true, each selection also moves the list. A category with a
     * null id throws, and that is swallowed.
     */
    public void showData(String categoryId) {
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (listTyps != null) {
                        for (int i = 0; i < listTyps.size(); i++) {
                            if (listTyps.get(i).getId().equals(categoryId)) {
                                vtablayout.setTabSelected(i);
                            }
                        }
                    }
                }catch (Exception e){

                }
            }
        }, 500);

    }
}
