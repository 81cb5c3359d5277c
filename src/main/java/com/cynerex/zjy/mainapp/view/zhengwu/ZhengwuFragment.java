/*
 * Shows a two-tab list screen with a banner and a search entry. Tapping tv_1 or tv_2 sets the
 * shared showType, restyles both tabs through upDateView, and requests one of two lists. Themes
 * appear as a three-column grid; departments are flattened into one vertical list. Each response
 * checks showType before installing its adapter, so a late reply for the tab the user has left is
 * dropped. The banner helper is created in createView, filled once in initData and restarted on
 * every onResume, and the search button opens MutiSearchActivity.
 */
package com.cynerex.zjy.mainapp.view.zhengwu;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.jyrmtlibrary.widget.indicator.BounceIndicator;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;
import com.cynerex.zjy.mainapp.view.search.MutiSearchActivity;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.util.DisplayUtil;

public class ZhengwuFragment extends BaseFragment {

    @BindView(R.id.rl_newhome_banner2)
    RelativeLayout rl_banner2;
    @BindView(R.id.newhome_banner2)
    BannerViewPager banner2;
    @BindView(R.id.newhome_banner_indicator2)
    BounceIndicator banner_indicator2;

    @BindView(R.id.view_news_top)
    View view_top;

    @BindView(R.id.tv_zhengwu_main1)
    TextView tv_1;
    @BindView(R.id.tv_zhengwu_main2)
    TextView tv_2;

    @BindView(R.id.rv_zhengwu)
    RecyclerView rv_zhengwu;

    @BindView(R.id.query_btn)
    LinearLayout ll_search;

    ZhengwuBannerUtils bannerUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zhengwu;
    }

    @Override
    public void createView() {
        // Sizes the top spacer to the status bar height so content begins below the bar, then
        // switches the status bar to its light style through ViewUtils.
        view_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, VideoUtils.getStatusBarHeight(_act)));
        ViewUtils.setAndroidNativeLightStatusBar(_act,true);
        // The helper must exist before initData runs, because initData calls updateDeclare on it;
        // it is built from the banner container view.
        bannerUtils = new ZhengwuBannerUtils(rl_banner2);
        initData();
    }

    /**
     * 1 shows themes, 2 shows departments. It starts at 1 to match the theme request made in
     * initData, and the tab listeners compare against it so a tap on the tab that is already
     * selected does nothing.
     */
    int showType = 1;//1 按主题 2 政务部门

    private void initData() {

        bannerUtils.updateDeclare();

        tv_1.setOnClickListener(view -> {
            if (showType == 1) {
                return;
            }
            // showType must change before the request goes out, because the response only builds
            // an adapter while showType still equals 1.
            showType = 1;
            upDateView();
            loadThemeData();

        });

        tv_2.setOnClickListener(view -> {
            // Same pattern as the theme tab: ignore a repeat tap, switch state first, then restyle
            // and fetch departments.
            if (showType == 2) {
                return;
            }
            showType = 2;
            upDateView();
            loadBumenData();

        });

        loadThemeData();
        ll_search.setOnClickListener(view -> {
            toAct(MutiSearchActivity.class);
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerUtils != null) {
            // Restarts the banner each time the fragment returns to the foreground; the null check
            // skips this while createView has not yet built the helper.
            bannerUtils.startBanner();
        }
    }

    /**
     * 更新主题
     */
    private void loadThemeData() {
        // Each successful reply builds a new adapter and grid manager, replacing whatever the list
        // showed. A null data list, or a reply that arrives after the user switched to the
        // department tab, leaves the list untouched.
        HttpUtils.getInstance().getGovApiServer().zhengwuThemeList().http(new OnHttpListener<List<ZhengwuThemeBean>>() {
            @Override
            public void onSuccess(HttpBean<List<ZhengwuThemeBean>> bean) {
                List<ZhengwuThemeBean> data = bean.getData();
                if (data != null && showType == 1) {
                    ZhengwuThemeAdapter adapter = new ZhengwuThemeAdapter(_act, data);
                    rv_zhengwu.setLayoutManager(new GridLayoutManager(_act, 3));
                    rv_zhengwu.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(HttpBean bean) {

            }
        });
    }


    /**
     * 更新部门
     */
    private void loadBumenData() {
        HttpUtils.getInstance().getGovApiServer().zhengwuBuList().http(new OnHttpListener<List<ZhengwuBuBean>>() {
            @Override
            public void onSuccess(HttpBean<List<ZhengwuBuBean>> bean) {
                List<ZhengwuBuBean> data = bean.getData();
                // Departments arrive grouped, and the loop appends every group's getList() into
                // one flat list. For example, groups of 3 and 2 entries give 5 rows in one column.
                // Each group's getList() must be non-null, since ArrayList.addAll needs a
                // collection.
                List<ZhengwuBuBean> list = new ArrayList<>();
                if (data != null && showType == 2) {
                    for (int i = 0; i < data.size(); i++) {
                        list.addAll(data.get(i).getList());
                    }
                    ZhengwubuAdapter adapter = new ZhengwubuAdapter(_act, list);
                    rv_zhengwu.setLayoutManager(new LinearLayoutManager(_act));
                    rv_zhengwu.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(HttpBean bean) {

            }
        });
    }


    /**
     * The selected tab gets colorPrimary, 15sp bold text on the rounded white background at full
     * height. The other tab gets black, 14sp normal text with a 7dp top margin so it sits lower.
     * An unselected tv_1 uses a left-top variant of the background, unlike an unselected tv_2.
     */
    private void upDateView() {
        if (showType == 1) {
            tv_1.setTextColor(getColorRes(R.color.colorPrimary));
            tv_1.setTextSize(15);
            tv_1.setBackground(getResources().getDrawable(R.drawable.bg_rect_circle_half_top_white));
            tv_1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_1.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

            tv_2.setTextColor(getColorRes(R.color.black));
            tv_2.setTextSize(14);
            tv_2.setBackground(getResources().getDrawable(R.drawable.bg_theme_20trams_half_circle));
            tv_2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(0, DisplayUtil.dp2px(_act, 7), 0, 0);
            tv_2.setLayoutParams(params);

        } else {

            tv_2.setTextColor(getColorRes(R.color.colorPrimary));
            tv_2.setTextSize(15);
            tv_2.setBackground(getResources().getDrawable(R.drawable.bg_rect_circle_half_top_white));
            tv_2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_2.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

            tv_1.setTextColor(getColorRes(R.color.black));
            tv_1.setTextSize(14);
            tv_1.setBackground(getResources().getDrawable(R.drawable.bg_theme_20trams_half_circle_lefttop));
            tv_1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(0, DisplayUtil.dp2px(_act, 7), 0, 0);
            tv_1.setLayoutParams(params);

        }
    }
}
