/*
 * Lists the user's saved addresses and, depending on the type passed to start, either manages them
 * or lets the user pick one. initData clears listData, fetches the list and hands it to the
 * adapter. It runs on create, after each delete and whenever an AddressRefreshEvent arrives, which
 * AddAddressActivity posts after a save. The adapter reports delete and click actions back through
 * the AddressListener methods. In pick mode a click posts AddressItemSelectedEvent with the chosen
 * address and closes the screen.
 */
package com.cynerex.zjy.mainapp.view.conveniences.address;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.PullToRefreshRecyclerView;
import com.cynerex.bean.AddressItemBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.event.AddressItemSelectedEvent;
import com.cynerex.zjy.mainapp.event.AddressRefreshEvent;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressActivity extends BaseActivity implements AddressAdapter.AddressListener {
    public static final String TYPE_KEY="type_key";
    /**
     * type is stored as an Integer extra; when it is absent, onCreate reads 1.
     */
    public static void start(Context context, Integer type) {
        Intent intent =new Intent(context,AddressActivity.class);
        intent.putExtra(TYPE_KEY,type);
        context.startActivity(intent);
    }
    @BindView(R.id.view_news_top)
    View view_top;
    @BindView(R.id.recyclerViewchild)
    public PullToRefreshRecyclerView recyclerViewchild;
    public AddressAdapter adapter;
    /**
     * 1 by default; only 2 makes a row click return the address.
     */
    public int type=1;
    public ArrayList<AddressItemBean> listData=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, VideoUtils.getStatusBarHeight(this)));
        getWindow().setStatusBarColor(Color.WHITE); // 白底黑字
        ViewUtils.setAndroidNativeLightStatusBar(this,true);// 白底黑字
        //返回
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        type=getIntent().getIntExtra(TYPE_KEY,1);
        initView();
        initData();
    }
    /**
     * Delivered on the main thread, where initData can update the adapter and the loading view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressRefreshEvent(AddressRefreshEvent addressRefreshEvent) {
        initData();
    }
    private void initView(){
        recyclerViewchild.setLayoutManager(new LinearLayoutManager(_act));
        // Pull-to-refresh and load-more are off; the list changes only through initData.
        recyclerViewchild.setPullRefreshEnabled(false);
        recyclerViewchild.setLoadingMoreEnabled(false);
        adapter=new AddressAdapter(_act);
        recyclerViewchild.setAdapter(adapter);
        adapter.setListener(this);
    }
    @OnClick(R.id.address_add_btn_ll)
    public void addAddressBtn(){
        // A null bean opens the form in add mode.
        AddAddressActivity.start(_act,null);
    }
    public void initData(){
        // The old entries are dropped before the request, so a success replaces the list rather
        // than appending to it.
        listData.clear();
        showLoad();
        HttpUtils.getInstance().
                getUserApiServer().
                getAddressList().
                http(new OnHttpListener<List<AddressItemBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<AddressItemBean>> bean) {
                        hideLoad();
                        L.i("收货地址列表:"+bean.getData());
                        listData.addAll(bean.getData());
                        adapter.setDatas(listData);
                    }
                    @Override
                    public void onFailure(HttpBean<List<AddressItemBean>> bean) {
                        hideLoad();
                        T.show(_this,bean.getMsg());
                    }
                });
    }
    @Override
    public void deleteItem(AddressItemBean item) {
        // A null item is ignored without showing the dialog.
        if(item==null)return;
        DigUtils.createDefaultOkNo(_this, "提示", "确定要删除该地址", "取消", "确定", new DigUtils.OnDialogListener() {
            @Override
            public void onSuccess(int which, String text) {
                // Only a callback with which equal to 2 sends the delete; other values leave the
                // address alone.
                if(which==2){
                    showLoad();
                    HttpUtils.getInstance().
                            getUserApiServer().
                            deteleAddress(item.getId()).
                            http(new OnHttpListener() {
                                @Override
                                public void onSuccess(HttpBean bean) {
                                    hideLoad();
                                    // Reloading after a delete fetches the whole list again
                                    // instead of removing the row locally.
                                    initData();
                                }
                                @Override
                                public void onFailure(HttpBean bean) {
                                    hideLoad();
                                    T.show(_this,bean.getMsg());
                                }
                            });
                }
            }
        });
    }
    @Override
    public void clickItem(AddressItemBean bean) {
        // For any type other than 2, a click does nothing here.
        if(type==2){
          // The event carries the clicked address to its subscribers before this screen closes.
          EventBus.getDefault().post(new AddressItemSelectedEvent(bean));
          finish();
        }
    }
}
