/*
 * Lets the user choose and arrange a set of services: a grid at the top holds the chosen services,
 * capped at seven, and a list below it shows every service category loaded from the server.
 * Tapping a service in the list adds it to the grid. Removing or dragging a grid cell comes back
 * through the HandyGridListener callbacks, and each change pushes the new selection to both
 * adapters. The static isEditor flag switches edit mode and is read by the list adapter when it
 * builds rows. Saving sends the joined module ids to the server, then posts CustomUpdateEvent.
 */
package com.cynerex.zjy.mainapp.view.home.custom;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.huxq17.handygridview.listener.OnItemCapturedListener;
import com.cynerex.bean.GovServiceBean;
import com.cynerex.bean.GovServiceMenuBean;
import com.cynerex.event.CustomUpdateEvent;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.TitleUtils;
import com.cynerex.jyrmtlibrary.widget.alipaygridview.widget.MyCustomListView;
import com.cynerex.jyrmtlibrary.widget.alipaygridview.widget.MyHandyGridView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.event.MainJumpEvent;
import com.cynerex.zjy.mainapp.utils.JumpPageUtils;
import com.cynerex.zjy.mainapp.view.service.ServiceQueryActvity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

public class CustomActivity extends BaseActivity implements HandyGridListener {

    @BindView(R.id.listView)
    public MyCustomListView listView;
    @BindView(R.id.handy_gridview)
    public MyHandyGridView handyGridView;
    @BindView(R.id.app_bar)
    public AppBarLayout app_bar;
    @BindView(R.id.title_right_text)
    TextView tv_save;
    @BindView(R.id.tv_editor)
    TextView tv_editor;

    /**
     * Static so that CustomListVewAdapter can read it when it creates a row; onDestroy resets it
     * so that a later instance does not start in edit mode.
     */
    public static boolean isEditor = false;
    public CustomListVewAdapter serviceListVewAdapter;
    public HandyGridAdapter handyGridAdapter;
    public List<GovServiceBean> handyData;
    public ArrayList<GovServiceMenuBean> serviceMenuData = new ArrayList<>();
    /**
     * Number of categories from the last successful load; the scroll listener compares the first
     * visible row against it.
     */
    int tabNum = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tUtils.setBack().setTitle("管理我的服务");

        // The list adapter must exist before initData, because the load callback fills it;
        // initHandyView then builds the grid adapter that initHandyData fills with the services
        // passed in the Intent.
        initListViewAdapter();
        initData();

        initHandyView();
        initHandyData();
    }

    private void initHandyView() {
        handyData = new ArrayList<>();
        handyGridView.setNumColumns(4);
        handyGridView.setGravity(Gravity.CENTER);
        handyGridAdapter = new HandyGridAdapter(this, handyData, this);
        handyGridView.setAdapter(handyGridAdapter);

        // Enlarges a grid cell by 10% while it is being dragged and restores normal size on
        // release.
        handyGridView.setOnItemCapturedListener(new OnItemCapturedListener() {
            @Override
            public void onItemCaptured(View view, int position) {
                view.setScaleX(1.1f);
                view.setScaleY(1.1f);
            }

            @Override
            public void onItemReleased(View view, int position) {
                view.setScaleX(1.0f);
                view.setScaleY(1.0f);
                handyGridView.invalidate();
            }
        });
        // 禁止上滑
        final CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) app_bar.getLayoutParams();
        // Relies on app_bar being laid out in a CoordinatorLayout with an AppBarLayout.Behavior
        // attached.
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
        // Because canDrag returns false for every touch, dragging on the app bar itself never
        // collapses or expands it.
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return false;
            }
        });
    }

    @OnClick(R.id.exit_btn)
    public void exit_btn() {
        finish();
    }

    @OnClick(R.id.query_btn)
    public void toSearchAct() {
        JumpPageUtils.toAct(_act, ServiceQueryActvity.class);
    }

    /**
     * tv_editor is bound to both this method and edit_btn, and its listener calls this one first.
     * A tap therefore installs the title bar's right-button save handler and then lets edit_btn
     * switch edit mode on.
     */
    @OnClick(R.id.tv_editor)
    public void save_btn() {
        tv_save.setVisibility(View.INVISIBLE);
        tv_editor.setVisibility(View.VISIBLE);
        tUtils.setRightText(" ");
        isEditor = false;
        tUtils.setOnImp(new TitleUtils.TtleUtilsImp() {
            @Override
            public void onRight() {
                super.onRight();

                // Saving only proceeds when the grid holds exactly seven services;
                // addHandyGridItem stops at seven, so the grid must be full.
                if (handyData.size() != 7) {
                    T.show(_act, "请最少选择7个栏目");
                    return;
                }
                tUtils.setRightText(" ");
                tv_editor.setVisibility(View.VISIBLE);
                isEditor = false;

                // Module ids are joined with commas and no trailing comma, e.g. ids A, B and C
                // become A,B,C.
                StringBuilder ids = new StringBuilder();
                if (handyData != null && handyData.size() > 0) {
                    for (int i = 0, len = handyData.size(); i < len; i++) {
                        String moduleId = handyData.get(i).getModuleId();
                        if (i < len - 1) {
                            ids.append(moduleId + ",");
                        } else {
                            ids.append(moduleId);
                        }
                    }
                }
                showLoad();
                HttpUtils.getInstance().getGovApiServer().UpdateLifeServiceCustom(ids.toString()).http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean httpBean) {
                        hideLoad();
                        T.show(_this, "保存成功");
                        // Tells EventBus subscribers of CustomUpdateEvent that the selection was
                        // saved.
                        EventBus.getDefault().post(new CustomUpdateEvent());
                        reFreshService();
                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {
                        T.show(_this, httpBean.getMsg());
                        hideLoad();
                    }
                });
            }
        });
    }

    /**
     * Turns edit mode on and redraws both adapters; list rows inflated from now on pass true to
     * their child grid adapters.
     */
    @OnClick(R.id.tv_editor)
    public void edit_btn() {
        tUtils.setRightText("保存");
        tv_save.setVisibility(View.VISIBLE);
        tv_editor.setVisibility(View.INVISIBLE);
        isEditor = true;
        reFreshService();
    }

    private void reFreshService() {
        handyGridAdapter.notifyDataSetChanged();
        serviceListVewAdapter.notifyDataSetChanged();
    }

    /**
     * Removes the service by grid position and pushes the shorter list to both adapters, so the
     * list no longer counts that service as chosen.
     */
    @Override
    public void removeHandyGridItem(int position) {
        handyData.remove(position);
        handyGridAdapter.setData(handyData);
        serviceListVewAdapter.setModuleIds(handyData);
    }

    /**
     * Moves the dragged service from index from to index to, e.g. with [A,B,C], moving from 0 to 2
     * removes A to give [B,C], then inserts it at 2 to give [B,C,A].
     */
    @Override
    public void onItemMoved(int from, int to) {
        GovServiceBean bean = handyData.remove(from);
        handyData.add(to, bean);
        handyGridAdapter.setData(handyData);
        serviceListVewAdapter.setModuleIds(handyData);
    }

    private void initHandyData() {
        // Replaces the empty list made in initHandyView with the data extra. This expects the
        // Intent to carry extras, and the value must be a List of GovServiceBean, or this line
        // throws.
        Object data = getIntent().getExtras().get("data");
        handyData = (List<GovServiceBean>) data;
        handyGridAdapter.setData(handyData);
        serviceListVewAdapter.setModuleIds(handyData);
    }


    /**
     * listView适配器
     */
    private void initListViewAdapter() {
        serviceListVewAdapter = new CustomListVewAdapter(_act, serviceMenuData);
        listView.setAdapter(serviceListVewAdapter);

        // A tap on a service inside any category row goes to addHandyGridItem.
        serviceListVewAdapter.setChildItemClickListener(new CustomListVewAdapter.OnChildItemClickListener() {
            @Override
            public void onClick(GovServiceBean item) {
                addHandyGridItem(item);
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Latest first visible row, recorded by onScroll for the idle check.
            private int firstVisibleItem;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                try {
                    if (isListViewScroll) {
                        // When scrolling stops while isListViewScroll is set, isTabLayoutScroll is
                        // switched off and turned back on 100 ms later.
                        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                            //移动停滞
                            isTabLayoutScroll = false;
                            x.task().postDelayed(() -> isTabLayoutScroll = true, 100);

                            if (firstVisibleItem >= tabNum) {
                                return;
                            }
                            if (scrollState == SCROLL_STATE_IDLE) {
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onScroll(AbsListView absListView, int firstItemPosition, int i, int i2) {
                firstVisibleItem = firstItemPosition;

            }

        });
    }


    /**
     * Rejects null, a grid that already holds seven services, and a service whose module id is
     * already in the grid; otherwise it appends the service and refreshes both adapters.
     */
    public void addHandyGridItem(GovServiceBean item) {
        if (item == null) {
            return;
        }
        if (handyData.size() >= 7) {
            T.show(_act, "最多只可添加7个条目");
            return;
        }
        for (GovServiceBean data : handyData) {
            // equals is called on each grid entry's id, so every entry already in handyData needs
            // a non-null module id.
            if (data.getModuleId().equals(item.getModuleId())) {
                T.show(_act, "当前条目已添加");
                return;
            }
        }

        handyData.add(item);
        handyGridAdapter.setData(handyData);
        serviceListVewAdapter.setModuleIds(handyData);
    }

    /**
     * Both flags are cleared while initData fills the list and set again 200 ms later.
     */
    public boolean isListViewScroll = true;
    public boolean isTabLayoutScroll = true;

    private void initData() {
        serviceMenuData.clear();
        showLoad();
        // Requests every category. On success, categories are sorted ascending by getSort and the
        // services inside each by getSortNo before the list is filled.
        HttpUtils.getInstance().getGovApiServer().lifeAllService().http(new OnHttpListener<List<GovServiceMenuBean>>() {
            @Override
            public void onSuccess(HttpBean<List<GovServiceMenuBean>> httpBean) {
                hideLoad();

                tabNum = httpBean.getData().size();
                List<GovServiceMenuBean> data = httpBean.getData();
                // compareTo on getSort requires every category to have a non-null sort value; the
                // same holds for getSortNo below.
                Collections.sort(data, (o1, o2) -> o1.getSort().compareTo(o2.getSort()));

                for (GovServiceMenuBean bean : httpBean.getData()) {
                    List<GovServiceBean> list = bean.getList();
                    Collections.sort(list, (o1, o2) -> o1.getSortNo().compareTo(o2.getSortNo()));
                }

                isListViewScroll = false;
                isTabLayoutScroll = false;

                // serviceMenuData is cleared at the start of initData, so a repeated load does not
                // duplicate categories.
                serviceMenuData.addAll(data);
                serviceListVewAdapter.setData(serviceMenuData);
                // setModuleIds is what copies the categories into the list the adapter displays,
                // so without this call the list would stay empty.
                serviceListVewAdapter.setModuleIds(handyData);

                x.task().postDelayed(() -> {
                    isListViewScroll = true;
                    isTabLayoutScroll = true;
                }, 200);
            }

            @Override
            public void onFailure(HttpBean<List<GovServiceMenuBean>> httpBean) {
                hideLoad();
                T.show(_this, httpBean.getMsg());
            }
        });
    }

    @Override
    public void onDestroy() {
        // Resets the static flag, which would otherwise outlive this Activity.
        isEditor = false;
        super.onDestroy();
    }

    /**
     * Closes this screen when a MainJumpEvent is delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toNewsMain(MainJumpEvent event) {
        finish();
    }
}
