/*
 * Shows a list of certificates fetched from the site API and keeps it up to date. Every reload
 * goes through initData, which runs on create, on pull-to-refresh, when an AddCardSuccessEvent
 * arrives, and when AddCardActivity returns RESULT_OK for request 1000. Each successful load
 * builds a fresh MyCertificateAdapter over the returned list, so per-adapter state such as its
 * loading dialog and pop-up does not carry over from one load to the next. Adding a card is
 * allowed only when LoginManager's auth check passes.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.certificate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.event.AddCardSuccessEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

/**
 * 我的证照
 */
public class CertifivateActivity extends BaseActivity {
    MyCertificateAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setTitle("我的证照").setBack();

        initData();

        // The swipe indicator is turned off inside the posted callback, and initData then sends
        // the request again.
        sll.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                x.task().postDelayed(() -> {
                    sll.setRefreshing(false);
                    initData();
                }, 200);
            }
        });

    }

    private void initData() {
        rl_add_card.setVisibility(View.VISIBLE);
        showLoad();
        // On success with a non-null list, the RecyclerView is shown and given a new adapter and
        // layout manager. A null list leaves the previous adapter in place. On failure the list is
        // set to INVISIBLE, which keeps its layout space.
        HttpUtils.getInstance().getSiteappApiServer().getCertificate().http(new OnHttpListener<CredentialListBean>() {
            @Override
            public void onSuccess(HttpBean<CredentialListBean> bean) {
                hideLoad();
                if (null != bean.getData().getList()) {
                    rv.setVisibility(View.VISIBLE);
                    adapter = new MyCertificateAdapter(_act, bean.getData().getList());
                    rv.setLayoutManager(new LinearLayoutManager(_act));
                    rv.setAdapter(adapter);
                }
            }
            @Override
            public void onFailure(HttpBean bean) {
                rv.setVisibility(View.INVISIBLE);
                hideLoad();
            }
        });
    }

    /**
     * Runs on the main thread because initData touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateShowFragment(AddCardSuccessEvent event){
        initData();
    }


    /**
     * 添加证照
     */
    @OnClick(R.id.iv_add_card)
    public void addCard(){
        // Users who fail the auth check do not reach AddCardActivity and are shown a prompt to
        // complete real-name verification first.
        if (LoginManager.checkAuthState()) {
            startActivityForResult(new Intent(_act, AddCardActivity.class), 1000);
        } else {
            T.show(_act,"请先完成实名认证");
        }
    }

    /**
     * These fields are package-private so CertifivateActivity_ViewBinding can assign them, and
     * they are null again after unbind.
     */
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.iv_add_card)
    ImageView iv_add_card;
    @BindView(R.id.rl_add_card)
    RelativeLayout rl_add_card;
    @BindView(R.id.sll)
    SwipeRefreshLayout sll;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code used in addCard, so only a successful return from
        // AddCardActivity triggers a reload.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            initData();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_certificate;
    }
}
