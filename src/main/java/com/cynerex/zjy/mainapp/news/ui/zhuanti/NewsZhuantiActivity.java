/*
 * Shows the list of topics: on creation it sets the title and back action, then fires a single
 * request for the topic list. Only when a non-empty list arrives does it attach a
 * NewsZhuantiAdapter with a vertical LinearLayoutManager to the bound RecyclerView. The adapter is
 * built once per response, so the list is never paged or refreshed here, and taps on rows are
 * handled by the adapter.
 */
package com.cynerex.zjy.mainapp.news.ui.zhuanti;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.news.bean.NewszhuantiBean;

import java.util.List;

public class NewsZhuantiActivity extends BaseActivity {

    @BindView(R.id.rv_zhuanti)
    RecyclerView rv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_zhuanti;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setTitle("专题列表").setBack();
        // The request is started before the loading state is shown; both outcomes of the request
        // end in hideLoad.
        initData();
        showLoad();
    }

    private void initData() {
        HttpUtils.getInstance()
                .getNewsApiServer()
                .getNewsZhuantiList()
                .http(new OnHttpListener<List<NewszhuantiBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<NewszhuantiBean>> httpBean) {
                        hideLoad();
                        // A null or empty list is treated like a failure: no adapter is attached
                        // and the get_data_fail string is shown instead.
                        if (httpBean.getData() != null && httpBean.getData().size() > 0) {
                            NewsZhuantiAdapter adapter1 = new NewsZhuantiAdapter(_act, httpBean.getData());
                            rv.setLayoutManager(new LinearLayoutManager(_act));
                            rv.setAdapter(adapter1);
                        } else  {
                            T.show (_act, getStringRes(R.string.get_data_fail));
                        }
                    }

                    @Override
                    public void onFailure(HttpBean httpBean) {
                        hideLoad();
                        T.show (_act, httpBean.getMsg());
                    }
                });
    }
}
