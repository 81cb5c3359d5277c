/*
 * Shows the entry list for one theme or one department. Intent extras supply the id for the
 * request, the title and an optional header image. The boolean isBu picks which endpoint loadData
 * calls; both replies have the same type and feed the same ZhengwuDetailListAdapter. showLoad runs
 * before the request, and each callback calls hideLoad on success or failure.
 */
package com.cynerex.zjy.mainapp.view.zhengwu;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;

import java.util.List;

import q.rorbin.verticaltablayout.util.DisplayUtil;

public class ZhengwuListDetailActivity extends BaseActivity {

    @BindView(R.id.rv_zhengwu_list_detial)
    RecyclerView rv;
    String id;
    String name;
    String image;
    @BindView(R.id.sdv_zhengwu_detail_bg)
    SimpleDraweeView sdv_bg;
    /**
     * True when the id names a department. It is read from the isBu extra with a default of false,
     * which selects the theme endpoint.
     */
    boolean isBu;//政务部门

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        image = getIntent().getStringExtra("img");
        // Without an id no request can be made, so the user is told the parameters are wrong and
        // the screen is closed.
        if (id == null) {
            T.show(_act, "参数异常");
            finish();
        }

        if(image!=null){
            sdv_bg.setImageURI(image);
        }

        tUtils.setTitle(name).setBack();

        // isBu has to be read before loadData, since loadData branches on it.
        isBu = getIntent().getBooleanExtra("isBu", false);
        showLoad();
        loadData();

        // Without a header image the image view is hidden, and the list gets 10dp margins on its
        // left, top and right instead.
        if (image == null) {
            sdv_bg.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(DisplayUtil.dp2px(_act, 10), DisplayUtil.dp2px(_act, 10), DisplayUtil.dp2px(_act, 10), 0);
            rv.setLayoutParams(params);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhengwu_list_detail;
    }


    private void loadData() {
        if (isBu) {
            HttpUtils.getInstance().getGovApiServer().zhengwuBuListDetail(id).http(new OnHttpListener<List<ZhengwuBuBean>>() {
                @Override
                public void onSuccess(HttpBean<List<ZhengwuBuBean>> bean) {

                    hideLoad();

                    // A null data list leaves the list empty and shows no message.
                    if (bean.getData() != null) {
                        ZhengwuDetailListAdapter adapter = new ZhengwuDetailListAdapter(_act, bean.getData());
                        rv.setLayoutManager(new LinearLayoutManager(_act));
                        rv.setAdapter(adapter);
                    }
                }

                @Override
                public void onFailure(HttpBean bean) {
                    // A failure shows the message carried in the server's reply.
                    hideLoad();
                    T.show(_act, bean.getMsg());
                }
            });
        } else {
            HttpUtils.getInstance().getGovApiServer().zhengwuListDetail(id).http(new OnHttpListener<List<ZhengwuBuBean>>() {
                @Override
                public void onSuccess(HttpBean<List<ZhengwuBuBean>> bean) {

                    hideLoad();

                    if (bean.getData() != null) {
                        ZhengwuDetailListAdapter adapter = new ZhengwuDetailListAdapter(_act, bean.getData());
                        rv.setLayoutManager(new LinearLayoutManager(_act));
                        rv.setAdapter(adapter);
                    }
                }

                @Override
                public void onFailure(HttpBean bean) {
                    hideLoad();
                    T.show(_act, bean.getMsg());
                }
            });
        }
    }
}
