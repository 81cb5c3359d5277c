/*
 * Shows the user's coupons in one list, split into three tabs (unused, used, expired) chosen
 * through a radio group, with pull-to-refresh. Every tab change or refresh goes through showData,
 * which empties all three lists, starts one getQuan request for the current status and, on
 * success, attaches a new adapter built over the matching list. A counter shared by all requests,
 * loadSeq, lets a callback tell whether a newer request has started since it was sent, so only the
 * newest response fills the list. The views are bound before onCreate's body uses them.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.quan;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class QuanActivity extends BaseActivity {
    @BindView(R.id.base_refresh)
    public SwipeRefreshLayout mRefreshLatyout;
    @BindView(R.id.rv_quan)
    RecyclerView rv;
    @BindView(R.id.rg_quan)
    RadioGroup rg;
    @BindView(R.id.rb_quan1)
    RadioButton rb1;
    @BindView(R.id.tv_quan_his_data)
    TextView tv_his_data;
    /**
     * One backing list per tab; only the list for the current status is filled, and showData
     * clears all three before each request.
     */
    List<MyQuanBean> overdueQuanList = new ArrayList<>();//已过期
    List<MyQuanBean> unUseQuanList = new ArrayList<>();//未使用
    List<MyQuanBean> usedQuanList = new ArrayList<>();//已使用
    int currentPage = 1;
    //status = 0;未使用
    //status = 1;已使用
    //status = 2;已过期
    int status = 0;
    /**
     * The adapter currently attached to rv, kept so showData can refresh it after clearing its
     * backing list; it is replaced on every successful response.
     */
    RecyclerView.Adapter adapter = null;
    /**
     * Incremented once per showData call; each request captures its own value and compares it with
     * this field when the response arrives.
     */
    int loadSeq = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_quan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setBack().setTitle("我的券包");
        showLoad();
        // Waits 200 ms on the xutils task handler before reloading, then stops the spinner at
        // once, so the spinner stops before the reload's response comes back.
        mRefreshLatyout.setOnRefreshListener(() -> {
            x.task().postDelayed(() -> {
                showData();
                mRefreshLatyout.setRefreshing(false);
            }, 200);
        });
        // Maps each radio button to a status value and reloads; an id outside the three cases
        // changes nothing.
        rg.setOnCheckedChangeListener((group, checkedId)->{
            switch (checkedId){
                case R.id.rb_quan1:
                    status = 0;
                    showData();
                    break;
                case R.id.rb_quan2:
                    status = 1;
                    showData();
                    break;
                case R.id.rb_quan3:
                    status = 2;
                    showData();
                    break;
            }
        });
        showData();
    }

    /**
     * Reloads the tab chosen by status. Status 0 and 1 have their own branches, and any other
     * value falls through to the expired request.
     */
    void showData(){
        unUseQuanList.clear();
        usedQuanList.clear();
        overdueQuanList.clear();
        // The attached adapter still points at one of the lists just cleared, so notifying here
        // empties the screen while the request is in flight.
        if (adapter != null) adapter.notifyDataSetChanged();
        // Example: onCreate loads with seq 1, a tab tap loads with 2 and another tap with 3; if
        // the response for 2 arrives last, 2 != 3 and it is dropped.
        final int seq = ++loadSeq;
        showLoad();
        if (status == 0){
            HttpUtils.getInstance().getSiteappApiServer().getQuan(0)
                    .http(new OnHttpListener<MyQuanListBean>() {
                        @Override
                        public void onSuccess(HttpBean<MyQuanListBean> t) {
                            // The loading indicator is hidden before the sequence check, so a
                            // response that is dropped as stale still hides it.
                            hideLoad();
                            if (seq != loadSeq) return;
                            // A missing data object or a missing list is treated as no coupons:
                            // the else branch attaches an adapter over the already empty list.
                            if (t.getData() != null&&t.getData().getList() != null){
                                List<MyQuanBean> data = t.getData().getList();
                                unUseQuanList.addAll(data);
                                adapter = new MyQuanAdapter(_act,unUseQuanList);
                                rv.setLayoutManager(new LinearLayoutManager(_act));
                                rv.setAdapter(adapter);
                                tv_his_data.setVisibility(View.GONE);
                            }else {
                                unUseQuanList.clear();
                                adapter = new MyQuanAdapter(_act,unUseQuanList);
                                rv.setLayoutManager(new LinearLayoutManager(_act));
                                rv.setAdapter(adapter);
                                tv_his_data.setVisibility(View.GONE);
                            }
                        }

                        // On failure the list stays empty from the clear at the top of showData,
                        // and the previous adapter remains attached.
                        @Override
                        public void onFailure(HttpBean t) {
                            hideLoad();
                        }
                    });
        }else if (status == 1){
            // The used tab uses the same flow with its own list and MyQuanUsedAdapter.
            HttpUtils.getInstance().getSiteappApiServer().getQuan(1)
                    .http(new OnHttpListener<MyQuanListBean>() {
                        @Override
                        public void onSuccess(HttpBean<MyQuanListBean> t) {
                            hideLoad();
                            if (seq != loadSeq) return;
                            if (t.getData() != null&&t.getData().getList() != null){
                                List<MyQuanBean> data = t.getData().getList();
                                usedQuanList.addAll(data);
                                adapter = new MyQuanUsedAdapter(_act,usedQuanList);
                                rv.setLayoutManager(new LinearLayoutManager(_act));
                                rv.setAdapter(adapter);
                                tv_his_data.setVisibility(View.GONE);
                            }else {
                                usedQuanList.clear();
                                adapter = new MyQuanUsedAdapter(_act,usedQuanList);
                                rv.setLayoutManager(new LinearLayoutManager(_act));
                                rv.setAdapter(adapter);
                                tv_his_data.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onFailure(HttpBean t) {
                            hideLoad();
                        }
                    });
        }else {
            // The expired tab, and any other status value, uses overdueQuanList and
            // MyQuanGuoqiAdapter.
            HttpUtils.getInstance().getSiteappApiServer().getQuan(2)
                    .http(new OnHttpListener<MyQuanListBean>() {
                        @Override
                        public void onSuccess(HttpBean<MyQuanListBean> t) {
                            hideLoad();
                            if (seq != loadSeq) return;
                            if (t.getData() != null&&t.getData().getList() != null){
                                List<MyQuanBean> data = t.getData().getList();
                                overdueQuanList.addAll(data);
                                adapter = new MyQuanGuoqiAdapter(_act,overdueQuanList);
                                rv.setLayoutManager(new LinearLayoutManager(_act));
                                rv.setAdapter(adapter);
                                tv_his_data.setVisibility(View.GONE);
                            }else {
                                overdueQuanList.clear();
                                adapter = new MyQuanGuoqiAdapter(_act,overdueQuanList);
                                rv.setLayoutManager(new LinearLayoutManager(_act));
                                rv.setAdapter(adapter);
                                tv_his_data.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onFailure(HttpBean t) {
                            hideLoad();
                        }
                    });
        }
    }
}
