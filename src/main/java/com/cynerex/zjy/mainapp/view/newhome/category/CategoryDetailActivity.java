/*
 * Shows the blocks for one category code. onCreate sets up the list and adapter over a shared
 * field list, reads the code from the "url" extra and closes the screen if the code is empty;
 * otherwise initData requests the blocks. The response replaces the list contents in place and
 * notifies the adapter. Both callbacks hide the loading view first and stop there if the activity
 * is finishing.
 */
package com.cynerex.zjy.mainapp.view.newhome.category;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.bean.NewHomeCategorysBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.view.newhome.NewHomeCategoryAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A category page configured on the CMS (RT /category?id=): the category code comes in the
 * "url" extra; its blocks are loaded with GovApiServer.getCategoryDetail and drawn with the same
 * block layouts as the home page. The title is the first category's name.
 */
public class CategoryDetailActivity extends BaseActivity {

    RecyclerView rv;
    /**
     * The adapter holds this same list, so the list is refilled with clear and addAll rather than
     * reassigned.
     */
    final List<NewHomeCategorysBean> data = new ArrayList<>();
    NewHomeCategoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title stays empty until a response with a named first block supplies one.
        tUtils.setTitle("").setBack();
        rv = findViewById(R.id.rv_category_detail);
        rv.setLayoutManager(new LinearLayoutManager(_act));
        adapter = new NewHomeCategoryAdapter(_act, data);
        rv.setAdapter(adapter);

        String code = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(code)) {
            T.show(_act, "参数异常");
            // Finishing right after the toast means no request is sent for a missing or empty
            // code.
            finish();
            return;
        }
        initData(code);
    }

    private void initData(String code) {
        // Every path through both callbacks calls hideLoad, so the loading view is dismissed after
        // success, empty data and failure alike.
        showLoad();
        HttpUtils.getInstance().getGovApiServer().getCategoryDetail(code).http(new OnHttpListener<List<NewHomeCategorysBean>>() {
            @Override
            public void onSuccess(HttpBean<List<NewHomeCategorysBean>> httpBean) {
                hideLoad();
                // This check comes after hideLoad, so the loading view is still dismissed when the
                // reply arrives while the screen is closing.
                if (isFinishing()) return;
                List<NewHomeCategorysBean> list = httpBean.getData();
                // An empty reply leaves the current rows and the empty title in place and shows
                // the failure toast instead.
                if (list == null || list.isEmpty()) {
                    T.show(_act, getString(R.string.get_data_fail));
                    return;
                }
                // Only the first block's name is used as the title. If it is empty, the title set
                // in onCreate stays.
                if (!TextUtils.isEmpty(list.get(0).getCategoryName())) {
                    tUtils.setTitle(list.get(0).getCategoryName());
                }
                data.clear();
                data.addAll(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(HttpBean<List<NewHomeCategorysBean>> httpBean) {
                hideLoad();
                if (isFinishing()) return;
                T.show(_act, getString(R.string.get_data_fail));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category_detail;
    }
}
