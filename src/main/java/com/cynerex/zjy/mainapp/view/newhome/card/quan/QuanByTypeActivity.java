/*
 * Shows a list of coupons that was passed in by the caller, in a screen with a white status bar, a
 * back button and a custom top spacer. onCreate sizes the spacer, styles the status bar, wires the
 * back button and hides one title view, then initData reads the list from the launching intent and
 * attaches a TypeQuanAdapter.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.quan;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;

import java.util.List;

public class QuanByTypeActivity extends BaseActivity {
    @BindView(R.id.rv_select_quan)
    RecyclerView rv;
    @BindView(R.id.view_news_top)
    View view_top;
    TypeQuanAdapter adapter;
    List<MyQuanBean> data;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_quan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sizes the top spacer to the status bar height so the content starts below the status
        // bar.
        view_top.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, VideoUtils.getStatusBarHeight(this)));
        getWindow().setStatusBarColor(Color.WHITE);
        ViewUtils.setAndroidNativeLightStatusBar(this, true);

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_title_bianmin_unselect).setVisibility(View.INVISIBLE);

        initData();

    }

    private void initData(){
        // The launcher must put a Serializable List of MyQuanBean under the key "data"; the cast
        // is unchecked, so other element types fail only when they are used.
        data = (List<MyQuanBean>) getIntent().getSerializableExtra("data");
        // With no extra, a toast is shown and no adapter is attached, so the list stays empty.
        if (data == null){
            T.show(_act, "暂无可用的优惠券");
            return;
        }
        adapter = new TypeQuanAdapter(_act, data);
        rv.setLayoutManager(new LinearLayoutManager(_act));
        rv.setAdapter(adapter);
    }
}
