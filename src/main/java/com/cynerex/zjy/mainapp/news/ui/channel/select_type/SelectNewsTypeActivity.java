/*
 * Shows the channel list passed in the "data" extra as a grid, where each tap flips that channel's
 * check flag and redraws it. Leaving by the back key or by the back view runs the same exit path.
 * It stores the unchecked channels as JSON under "delete_channel" through SPUtils, then returns
 * the whole list and an "ischange" flag with result code 1001. If the list is missing or empty, a
 * toast is shown and leaving just finishes without a result.
 */
package com.cynerex.zjy.mainapp.news.ui.channel.select_type;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.bean.NewsChannelBean;
import com.cynerex.zjy.mainapp.news.utils.SPUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectNewsTypeActivity extends AppCompatActivity {

    GridView gv;
    TypeSelectAdapter adapter;
    List<NewsChannelBean> data;
    List<NewsChannelBean> unselect_data;
    /**
     * Set on any tap, even one that flips a channel back, so "ischange" means a tap happened, not
     * that the selection differs.
     */
    boolean isClick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_type);
        gv = (GridView) findViewById(R.id.gv_type_select);
        initData();
    }

    protected void initData() {
        // The extra is cast unchecked, so the caller must put a serializable List of
        // NewsChannelBean under "data".
        data = (List<NewsChannelBean>) getIntent().getExtras().get("data");
        if (data == null || data.size() < 1) {
            T.show(this, "暂无数据");
            return;
        }

        // The adapter shares this same list, so the check flags changed here are what it draws
        // after notifyDataSetChanged.
        adapter = new TypeSelectAdapter(SelectNewsTypeActivity.this, data);
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isClick = true;
                if (data.get(position).isCheck()) {
                    data.get(position).setCheck(false);
                } else {
                    data.get(position).setCheck(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.tv_type_select_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back2ZXFragment();
            }
        });
    }

    @Override
    public void onBackPressed() {
        back2ZXFragment();
    }

    void back2ZXFragment() {
        // With no channels there is nothing to save, so the screen closes and the caller receives
        // no result data.
        if (data == null || data.size() < 1) {
            finish();
            return;
        }
        unselect_data = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isCheck() == false)
                unselect_data.add(data.get(i));
        }
        // If every channel is unchecked, for example 6 of 6, a toast asks for at least one and the
        // screen stays open with nothing saved.
        if (unselect_data.size() == data.size()) {
            T.show(this, "请至少选择一个频道");
            return;
        }
        // The deleted-channel set is written to preferences before the result is returned.
        SPUtils.saveStringData(SelectNewsTypeActivity.this, JSONObject.toJSONString(unselect_data), "delete_channel");
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("result", (Serializable) data);
        bundle.putBoolean("ischange", isClick);
        intent.putExtras(bundle);
        // The result code is 1001, not RESULT_OK, so the caller must check for 1001.
        setResult(1001, intent);
        finish();

    }
}
