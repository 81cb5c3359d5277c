/*
 * Shows the user's certificates in a list with pull-to-refresh and an add button. initData fetches
 * the list and builds a new adapter. It runs on view creation, after a pull, when
 * AddCardSuccessEvent arrives, and when AddCardActivity returns RESULT_OK for request 1000. A
 * single successful add therefore leads to two reloads, one from the event and one from the
 * result.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.certificate;

import android.app.Activity;
import android.content.Intent;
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
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.event.AddCardSuccessEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

public class CertificateFragment extends BaseFragment {

    @BindView(R.id.rl_add_card)
    RelativeLayout rl_add_card;
    @BindView(R.id.iv_add_card)
    ImageView iv_add_card;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sll)
    SwipeRefreshLayout sll;
    /**
     * Replaced with a new instance on each successful load.
     */
    MyCertificateAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_card;
    }

    @Override
    public void createView() {
        // Turned on before the first load, for the subscriber method below.
        setEventBus(true);
        initData();
        // On a pull, the swipe spinner is hidden after 200 ms and the list is fetched again, with
        // showLoad as its progress indicator.
        sll.setOnRefreshListener(() -> {
            x.task().postDelayed(() -> {
                sll.setRefreshing(false);
                initData();
            }, 200);
        });
    }

    private void initData() {
        // The add row is shown whatever the response turns out to be.
        rl_add_card.setVisibility(View.VISIBLE);
        showLoad();
        HttpUtils.getInstance().getSiteappApiServer().getCertificate().http(new OnHttpListener<CredentialListBean>() {
            @Override
            public void onSuccess(HttpBean<CredentialListBean> bean) {
                hideLoad();
                // A null list leaves the previous adapter and visibility as they were.
                if (bean.getData().getList() != null) {
                    rv.setVisibility(View.VISIBLE);
                    adapter = new MyCertificateAdapter(_act, bean.getData().getList());
                    rv.setLayoutManager(new LinearLayoutManager(_act));
                    rv.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(HttpBean bean) {
                // On failure the list is hidden but keeps its space, since INVISIBLE is used
                // rather than GONE.
                rv.setVisibility(View.INVISIBLE);
                hideLoad();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateShowFragment(AddCardSuccessEvent event) {
        initData();
    }

    @OnClick(R.id.iv_add_card)
    public void addCard() {
        // Only users who pass the auth state check may add; others get a toast.
        if (LoginManager.checkAuthState()) {
            // Request code 1000 is the one matched in onActivityResult.
            startActivityForResult(new Intent(_act, AddCardActivity.class),1000);
        } else {
            T.show(_act, "请先完成实名认证");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return for request 1000 reloads; a back-press return gives
        // RESULT_CANCELED and leaves the list alone.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK)
            initData();
    }
}
