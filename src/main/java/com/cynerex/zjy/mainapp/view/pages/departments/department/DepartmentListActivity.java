/*
 * Shows one government node's department list. start packs the node and site id into the intent,
 * and onCreate reads them back and rejects incomplete input. It then titles the screen with the
 * node name and hosts a DepartmentsDetailFragment built from the same two values.
 */
package com.cynerex.zjy.mainapp.view.pages.departments.department;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cynerex.bean.GovNodeBean;
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.view.pages.departments.DepartmentsDetailFragment;

public class DepartmentListActivity extends BaseActivity {
    private static final String EXTRA_NODE = "node";
    private static final String EXTRA_SITE_ID = "siteId";

    public static void start(Context context, GovNodeBean node, String siteId) {
        Intent intent = new Intent(context, DepartmentListActivity.class);
        intent.putExtra(EXTRA_SITE_ID, siteId);
        // GovNodeBean travels as a Serializable extra, which matches getSerializableExtra in
        // onCreate.
        intent.putExtra(EXTRA_NODE, node);
        context.startActivity(intent);
    }

    GovNodeBean node;
    String siteId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        node = (GovNodeBean) getIntent().getSerializableExtra(EXTRA_NODE);
        siteId = getIntent().getStringExtra(EXTRA_SITE_ID);
        // A missing node or site id, or an empty node name, shows a "parameter error" toast and
        // closes the screen. The return keeps the lines below from using null values.
        if (node == null || siteId == null || StringUtils.isEmpty(node.name)) {
            T.show(_this, "参数错误");
            finish();
            return;
        }
        tUtils.setTitle(node.name).setBack().setBackground(R.mipmap.departmentlist_title_bg);

        DepartmentsDetailFragment departmentsDetailFragment = DepartmentsDetailFragment.newInstance(node, siteId);
        // The fragment goes into R.id.layout_fragment, so the layout returned by getLayoutId must
        // contain that id.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_fragment, departmentsDetailFragment).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_department_list;
    }
}
