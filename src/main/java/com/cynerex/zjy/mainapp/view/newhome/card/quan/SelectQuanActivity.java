package com.cynerex.zjy.mainapp.view.newhome.card.quan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.event.SelectQuanEvent;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;
import com.cynerex.zjy.mainapp.view.newhome.card.ZjyVipCardBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Picks a coupon (extra "data", List of MyQuanBean) or a membership card (extra "data2", List of
 * ZjyVipCardBean) for an order. A card is offered as a MyQuanBean of type 2 whose couponId is the
 * card id. The pick comes back as RESULT_OK with the bean in "data"; "不使用" comes back as
 * RESULT_OK with no Intent. A coupon pick, and "不使用" (-1), are also posted as
 * SelectQuanEvent(position in "data") for the pay sheet.
 */
public class SelectQuanActivity extends BaseActivity {
    RecyclerView rv;
    View view_top;

    final List<MyQuanBean> data = new ArrayList<>();
    int quanCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_quan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // this screen has no ButterKnife binding class: its views are looked up here
        rv = findViewById(R.id.rv_select_quan);
        view_top = findViewById(R.id.view_news_top);
        view_top.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, VideoUtils.getStatusBarHeight(this)));
        getWindow().setStatusBarColor(Color.WHITE);
        ViewUtils.setAndroidNativeLightStatusBar(this, true);

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_title_bianmin_unselect).setOnClickListener(v -> {
            EventBus.getDefault().post(new SelectQuanEvent(-1));
            setResult(RESULT_OK);
            finish();
        });
        initData();
    }

    @SuppressWarnings("unchecked")
    private void initData() {
        List<MyQuanBean> quans = (List<MyQuanBean>) getIntent().getSerializableExtra("data");
        List<ZjyVipCardBean> cards = (List<ZjyVipCardBean>) getIntent().getSerializableExtra("data2");
        if (quans != null) data.addAll(quans);
        quanCount = data.size();
        if (cards != null) {
            for (ZjyVipCardBean card : cards) {
                MyQuanBean bean = new MyQuanBean();
                bean.setType(2);
                bean.setCouponId(card.getId());
                bean.setCouponName(card.getCardName());
                bean.setLimitInfo("会员卡折扣");
                data.add(bean);
            }
        }
        TypeQuanAdapter adapter = new TypeQuanAdapter(_act, data);
        adapter.setOnQuanClickListener((position, bean) -> {
            if (position < quanCount) {
                EventBus.getDefault().post(new SelectQuanEvent(position));
            }
            Intent intent = new Intent();
            intent.putExtra("data", bean);
            setResult(RESULT_OK, intent);
            finish();
        });
        rv.setLayoutManager(new LinearLayoutManager(_act));
        rv.setAdapter(adapter);
    }
}
