/*
 * A search screen for services that shows the matching results as a list. onCreate sizes a top
 * spacer to the status bar height, sets a white status bar and makes the back button finish the
 * screen. It then focuses the search field, fills it from the "data" extra and searches at once.
 * The keyboard's search action runs the same path again. searchMethods drops empty keywords, and
 * initData requests getCategoryOrderListBykeyword. Any non-empty result replaces rv's adapter with
 * a BianminShopGoodsAdapter, and an empty result passes a message to T.show instead.
 */
package com.cynerex.zjy.mainapp.newbianmin.shop;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminShopPriceListBean;
import com.cynerex.zjy.mainapp.newbianmin.category.BianminShopGoodsAdapter;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;

public class NewBianminSearchActivity extends BaseActivity {
    /**
     * These fields are filled by NewBianminSearchActivity_ViewBinding and are used right after
     * super.onCreate, so they must be bound by then.
     */
    @BindView(R.id.ed_search)
    EditText etSearch;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.view_news_top)
    View view_top;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_bianmin_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Making the spacer exactly the status bar's height keeps the search bar from sitting
        // under the status bar.
        view_top.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                VideoUtils.getStatusBarHeight(this)));
        getWindow().setStatusBarColor(Color.WHITE);
        ViewUtils.setAndroidNativeLightStatusBar(this, true);
        findViewById(R.id.iv_back).setOnClickListener(view -> {
            finish();
        });
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        // Focus is requested so the field is ready for typing when the screen opens.
        etSearch.requestFocus();

        initSearch();
        // A service picked in the services search opens this screen with its name in "data".
        etSearch.setText(getIntent().getStringExtra("data"));
        // With no "data" extra the field stays empty, and searchMethods then returns without a
        // request.
        searchMethods();
    }

    private void initSearch() {

        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Returning true consumes only the search action; any other action returns false and keeps
        // the default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchMethods();
                return true;
            }
            return false;
        });

    }


    private void searchMethods() {
        String keyword = etSearch.getText().toString();
        if (StringUtils.isEmpty(keyword)) {
            return;
        }
        initData(keyword);

    }

    private void initData(String keyword) {
        // The loading indicator appears before the request and is hidden on success or failure.
        showLoad();
        // Every search sends a fresh request, and there is no check for an earlier request still
        // pending.
        HttpUtils.getInstance().getCivilianService().getCategoryOrderListBykeyword(keyword).http(new OnHttpListener<BianminShopPriceListBean>() {
            @Override
            public void onSuccess(HttpBean<BianminShopPriceListBean> bean) {
                hideLoad();
                try {
                    // A null body, a null list and an empty list all take the message branch, so
                    // rv keeps whatever it showed before.
                    if (bean.getData() != null && bean.getData().getObjs() != null && bean.getData().getObjs().size() >= 1) {
                        BianminShopGoodsAdapter bianminShopGoodsAdapter = new BianminShopGoodsAdapter(_act, bean.getData().getObjs());
                        // A new layout manager and a new adapter are set on each successful
                        // search, replacing the earlier results entirely.
                        rv.setLayoutManager(new LinearLayoutManager(_act));
                        rv.setAdapter(bianminShopGoodsAdapter);
                    }else {
                        T.show(_act,"未查询到相关数据");
                    }

                } catch (Exception e) {
                }

            }

            @Override
            public void onFailure(HttpBean bean2) {
                // On failure only the loading indicator is cleared, and no message is shown.
                hideLoad();
            }
        });
    }
}
