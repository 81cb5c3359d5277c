/*
 * Shows one GovServiceBean passed in the launching intent's extras under "data". Its category name
 * becomes the title, its home image fills the header, and its child list becomes a vertical list
 * through LifeCategoryAdapter.
 */
package com.cynerex.zjy.mainapp.view.newhome;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.GovServiceBean;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.view.newhome.category.LifeCategoryAdapter;

public class LifeCategoryDetailActivity extends BaseActivity {

    @BindView(R.id.sdv_category_detail)
    SimpleDraweeView sdv;
    @BindView(R.id.rv)
    RecyclerView rv;

    GovServiceBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing "data" entry yields null, which is handled below. A stored value of another
        // type fails this cast.
        data = (GovServiceBean) getIntent().getExtras().get("data");

        if (data == null) {
            T.show(_act, "获取数据异常");
            finish();
            // Returning here keeps initData from running without data.
            return;
        }

        tUtils.setTitle(data.getCategoryName()).setBack();

        initData();

    }


    private void initData() {
        //初始化UI
        sdv.setImageURI(data.getHomeImg());

        //初始化RV
        LifeCategoryAdapter adapter = new LifeCategoryAdapter(_act, data.getList());
        rv.setLayoutManager(new LinearLayoutManager(_act));
        rv.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category_detail_life;
    }
}
