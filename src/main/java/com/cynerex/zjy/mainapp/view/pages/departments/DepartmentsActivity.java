/*
 * Lists departments in a four-column grid. onCreate builds the grid with an adapter over one
 * shared list, loads with force set to true, and registers pull-to-refresh to reload with force
 * set to false after 200 ms. A successful query replaces the list's contents and hands the list to
 * adapter.setData. A failure passes the server message to T. Tapping a cell opens
 * DepartmentsDetailActivity for that department.
 */
package com.cynerex.zjy.mainapp.view.pages.departments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.cynerex.bean.DepartmentBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.mbg.library.RefreshRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class DepartmentsActivity extends BaseActivity {

    @BindView(R.id.base_refresh)
    public RefreshRelativeLayout mRefreshLatyout;
    @BindView(R.id.popular_services_gridview)
    public GridView gridView;

    private DepartmentsGridviewAdpter adpter;
    /**
     * This is the same list instance that the adapter receives in initView.
     */
    private List<DepartmentBean> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tUtils.setTitle("部门动态").setBack().setBackground(R.mipmap.icon_departments_titile_bg);

        initView();
        // The first load passes true and later refreshes pass false, and queryDepartments decides
        // what the flag changes. initView must run first, because initData clears data and uses
        // adpter.
        initData(true);

        mRefreshLatyout.addPositiveRefreshListener(() -> {
            // The delayed task starts the reload and ends the refresh indicator at once, so the
            // indicator stops before the network result arrives. The null check covers the task
            // running after the binding's unbind has set the field to null.
            x.task().postDelayed(() -> {
                initData(false);
                if (mRefreshLatyout != null) {
                    mRefreshLatyout.positiveRefreshComplete();
                }
            }, 200L);
        });

    }

    private void initView() {
        // data must exist before the adapter is built, because both share this list.
        data = new ArrayList<>();

        gridView.setNumColumns(4);
        gridView.setGravity(Gravity.CENTER);

        adpter = new DepartmentsGridviewAdpter(_act, data);

        gridView.setAdapter(adpter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the adapter at that position. A null item is ignored instead
                // of opening an empty detail page.
                DepartmentBean department = (DepartmentBean) parent.getItemAtPosition(position);
                if (department == null) return;

                DepartmentsDetailActivity.start(_this, department);

            }
        });
    }

    private void initData(boolean force) {
        // The list is emptied before the request starts, and the adapter is only told about new
        // contents on success through setData.
        data.clear();

        showLoad();
        HttpUtils.getInstance().getGovApiServer()
                .queryDepartments(force)
                .http(new OnHttpListener<List<DepartmentBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<DepartmentBean>> data) {
                        hideLoad();
                        // The callback parameter is also named data and shadows the field, so the
                        // field is reached through DepartmentsActivity.this.
                        DepartmentsActivity.this.data.clear();
                        DepartmentsActivity.this.data.addAll(data.getData());

                        // 刷新适配器
                        adpter.setData(DepartmentsActivity.this.data);
                    }

                    @Override
                    public void onFailure(HttpBean<List<DepartmentBean>> data) {
                        hideLoad();

                        T.show(_this, data.getMsg());
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_departments;
    }
}
