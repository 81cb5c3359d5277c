/*
 * Loads the points summary from the server each time the screen resumes and redraws the balance,
 * today's total and the task list from it. initData sends the request; on success, show rebuilds
 * ll_tasks from scratch. For each group it adds a header view when the group has a name, then one
 * row per task. The rows come from calling ScoreTaskDetailAdapter.getView directly, not from
 * hosting the adapter in a list view.
 */
package com.cynerex.zjy.mainapp.score;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;

/**
 * 赚积分: the points balance, today's points and the task groups
 * (2.0/integral2/queryUserIntegralSummary). Each task row shows its progress and 去完成 / 已完成;
 * the list reloads when the screen comes back to the front.
 */
public class NewScoreActivity extends BaseActivity {
    TextView tv_total;
    TextView tv_today;
    LinearLayout ll_tasks;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_score;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // this screen has no ButterKnife binding class: its views are looked up here
        tv_total = findViewById(R.id.tv_new_score_total);
        tv_today = findViewById(R.id.tv_new_score_today);
        ll_tasks = findViewById(R.id.ll_new_score_tasks);
        tUtils.setTitle("赚积分").setBack();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate refreshes task progress after the user returns
        // from doing a task.
        initData();
    }

    private void initData() {
        HttpUtils.getInstance().getSiteappApiServer().getScoreTaskList().http(new OnHttpListener<ScoreTaskMainBean>() {
            @Override
            public void onSuccess(HttpBean<ScoreTaskMainBean> bean) {
                // A success reply without data is handled like a failure and leaves the current
                // screen contents as they were.
                if (bean.getData() == null) {
                    T.show(_act, "获取数据异常");
                    return;
                }
                show(bean.getData());
            }

            @Override
            public void onFailure(HttpBean<ScoreTaskMainBean> bean) {
                T.show(_act, "获取数据异常");
            }
        });
    }

    private void show(ScoreTaskMainBean data) {
        // A missing balance object shows "0" instead of throwing.
        tv_total.setText(data.getIntegral() == null ? "0" : String.valueOf(data.getIntegral().getIntegral()));
        tv_today.setText("今日已获" + (data.getIntegralDoneDateSum() == null ? "0" : data.getIntegralDoneDateSum()) + "积分");
        // Cleared before the null check, so a reply without groups leaves an empty list rather
        // than stale rows from the previous load.
        ll_tasks.removeAllViews();
        if (data.getIntegralSummary() == null) return;
        for (ScoreTaskListBean group : data.getIntegralSummary()) {
            if (group.getName() != null) {
                TextView header = (TextView) getLayoutInflater().inflate(R.layout.item_new_score_group, ll_tasks, false);
                header.setText(group.getName());
                ll_tasks.addView(header);
            }
            if (group.getList() == null) continue;
            ScoreTaskDetailAdapter adapter = new ScoreTaskDetailAdapter(_act, group.getList());
            for (int i = 0; i < adapter.getCount(); i++) {
                // No convertView is passed, so the adapter is offered no view to reuse and each
                // row is a new view added to the plain LinearLayout.
                View row = adapter.getView(i, null, ll_tasks);
                ll_tasks.addView(row);
            }
        }
    }
}
