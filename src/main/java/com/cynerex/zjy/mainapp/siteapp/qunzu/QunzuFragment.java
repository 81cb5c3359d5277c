/*
 * Loads the group lists from one HTTP call and shows them in two places: every group in a
 * RecyclerView, and at most two followed groups in a grid with a count and a login prompt.
 * initData runs on view creation, on pull-to-refresh, and whenever a QunZuRefrershEvent or
 * LoginStateEvent arrives. The fields list and followlist are shared state: each load clears and
 * refills them. followlist is also handed to QunzuListActivity when the count text is tapped.
 * createView must build the adapter before the first initData, because initData notifies it.
 */
package com.cynerex.zjy.mainapp.siteapp.qunzu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.event.LoginStateEvent;
import com.cynerex.zjy.mainapp.siteapp.bean.QunZuListBean;
import com.cynerex.zjy.mainapp.siteapp.bean.QunzuBean;
import com.cynerex.zjy.mainapp.view.user.login.LoginActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

public class QunzuFragment extends BaseFragment {

    /**
     * Built in createView and used by initData, so no load may start before createView has run.
     */
    QunZuAdapter adapter;
    @BindView(R.id.rv_qunzu)
    RecyclerView rv;

    @BindView(R.id.srl_qunzu)
    SwipeRefreshLayout srl;

    @BindView(R.id.tv_qunzu_enter)
    TextView tv_follow_num;

    @BindView(R.id.tv_qunzu_noguanzhu)
    TextView tv_no_follow;

    @BindView(R.id.gv_qunzu_follow)
    GridView gv_qunzu;

    @BindView(R.id.bt_qunzu_login)
    Button bt_login;

    /**
     * Backs the RecyclerView adapter; it is cleared and refilled in place so the adapter keeps
     * seeing the same list.
     */
    List<QunzuBean> list = new ArrayList<>();
    /**
     * Full followed list, never trimmed; the grid gets its own shortened copy.
     */
    List<QunzuBean> followlist = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qunzu;
    }

    @Override
    public void createView() {
        // Enables the EventBus subscription that the two @Subscribe methods depend on.
        setEventBus(true);
        adapter = new QunZuAdapter(_act,list,false);
        rv.setLayoutManager(new LinearLayoutManager(_act));
        rv.setAdapter(adapter);

        initData();

        // Reloads after a 200 ms delay and stops the spinner as soon as the request is sent, not
        // when it returns; showLoad covers the wait.
        srl.setOnRefreshListener(() -> x.task().postDelayed(() -> {
            initData();
            srl.setRefreshing(false);
        },200));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(QunZuRefrershEvent event){
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginupdate(LoginStateEvent event){
        initData();
    }

    private void initData() {
        showLoad();
        // Both lists are emptied and the adapter notified first, so old rows vanish at once; after
        // a failure they stay empty.
        list.clear();
        followlist.clear();
        adapter.notifyDataSetChanged();
        HttpUtils
                .getInstance()
                .getShequnApiServer()
                .getQunZuList()
                .http(new OnHttpListener<QunZuListBean>() {
                    @Override
                    public void onSuccess(HttpBean<QunZuListBean> bean) {
                        hideLoad();
                        // Each part is added only when present; if followlist is null,
                        // showFollowList is skipped and the follow views keep their previous
                        // state.
                        if(bean.getData()!=null && bean.getData().getList()!=null) {
                            list.addAll(bean.getData().getList());
                            adapter.notifyDataSetChanged();
                        }
                        if(bean.getData()!=null && bean.getData().getFollowlist()!=null) {
                            followlist.addAll(bean.getData().getFollowlist());
                            showFollowList(followlist);
                        }
                    }

                    @Override
                    public void onFailure(HttpBean bean) {
                        hideLoad();
                        T.show(_act, bean.getMsg());
                    }
                });
    }

    private void showFollowList(List<QunzuBean> list) {
        // Logged out: only the login button shows. Logged in: either the empty-follow text or the
        // count plus grid.
        if(LoginManager.checkLoginState()) {
            bt_login.setVisibility(View.GONE);
            if(list.size()==0) {
                tv_follow_num.setVisibility(View.INVISIBLE);
                gv_qunzu.setVisibility(View.GONE);
                tv_no_follow.setVisibility(View.VISIBLE);
            }else {
                tv_follow_num.setVisibility(View.VISIBLE);
                // The count uses the full size, so 5 followed groups shows "5个" even though the
                // grid holds two.
                tv_follow_num.setText(list.size()+"个   ");
                gv_qunzu.setVisibility(View.VISIBLE);
                tv_no_follow.setVisibility(View.GONE);

                // Copies the first two items (indexes 0 and 1 of 5) into a new list, leaving the
                // followlist field whole for toFollowActivity.
                if(list.size()>2){
                    list = new ArrayList<>(list.subList(0,2));
                }
                // Click position i indexes this trimmed list, which is the same one the grid
                // adapter holds.
                final List<QunzuBean> finalFollowlist = list;
                QunZuFollowAdapter adapter = new QunZuFollowAdapter(_act,list);
                gv_qunzu.setAdapter(adapter);
                gv_qunzu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        Intent intent = new Intent(_act, QunzuDetailActivity.class);
                        intent.putExtra("resource_id", finalFollowlist.get(i).getId());
                        startActivity(intent);
                    }
                });

            }
        }else {
            bt_login.setVisibility(View.VISIBLE);
            tv_follow_num.setVisibility(View.INVISIBLE);
            gv_qunzu.setVisibility(View.GONE);
            tv_no_follow.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_qunzu_enter)
    public void toFollowActivity(){
        Intent intent = new Intent(_act, QunzuListActivity.class);
        // Sends the whole followlist; the cast holds because the field is an ArrayList.
        intent.putExtra("data", (Serializable) followlist);
        startActivity(intent);
    }

    @OnClick(R.id.bt_qunzu_login)
    public void login(){
        toAct(LoginActivity.class);
    }
}
