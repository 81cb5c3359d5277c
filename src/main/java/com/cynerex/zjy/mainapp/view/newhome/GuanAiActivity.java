/*
 * Shows a care-mode screen. On create it records true under IS_GUANAI_KEY through SPUtils and sets
 * a title bar whose right-hand action records false and closes the screen. It then requests a
 * category list; the first category's home image fills the header and its child list fills a
 * two-column grid through GuanaiAdapter. The back key must be pressed twice within 2000 ms to
 * finish with RESULT_OK.
 */
package com.cynerex.zjy.mainapp.view.newhome;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.GovServiceBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.SPUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.TitleUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;

import java.util.List;

public class GuanAiActivity extends BaseActivity {

    public static final String IS_GUANAI_KEY = "is_guanai_sp_key";
    @BindView(R.id.sdv_category_guanai)
    SimpleDraweeView sdv;
    @BindView(R.id.rv_category_guanai)
    RecyclerView gv;
    public static final int QUIT_APP = 5002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the request. Only the right-hand title action sets it back to false;
        // finishing by the double back press leaves it true.
        SPUtils.setBoolean(IS_GUANAI_KEY, true);
        tUtils.setTitle("关爱模式").setRightText("退出");
        tUtils.setOnImp(new TitleUtils.TtleUtilsImp() {
            @Override
            public void onRight() {
                SPUtils.setBoolean(IS_GUANAI_KEY, false);
                finish();
            }
        });

        initData();
    }


    /**
     * 数据请求
     */

    private void initData() {
        HttpUtils.getInstance().getGovApiServer().guanaicategoryList().http(new OnHttpListener<List<GovServiceBean>>() {
            @Override
            public void onSuccess(HttpBean<List<GovServiceBean>> result) {
                List<GovServiceBean> data = result.getData();
                // Only the first category is used. A null or empty response, or a first item with
                // no children, leaves the grid without an adapter.
                if (data != null && data.size() > 0) {
                    sdv.setImageURI(data.get(0).getHomeImg());
                    List<GovServiceBean> list = data.get(0).getList();
                    if (list != null && list.size() > 0) {
                        GuanaiAdapter adapter = new GuanaiAdapter(_act, list);
                        // The layout manager and adapter are attached only here, once data has
                        // arrived.
                        gv.setLayoutManager(new GridLayoutManager(_act, 2));
                        gv.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onFailure(HttpBean e) {

            }
        });
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_guanai;
    }




    //  记录第一次点击返回键的时间
    private long lastTime;

    @Override
    public void onBackPressed() {
        long currentTime = SystemClock.elapsedRealtime();
        // 利用系统自开机的时间累加作为时间间隔
        if (currentTime - lastTime <= 2000) {
            setResult(RESULT_OK);
            finish();
        } else {
            T.show(_act,"再按一次退出程序...");
            lastTime = currentTime;
        }
    }

}
