/*
 * A screen for choosing one or more streets. The names come from the streets string array and are
 * shown in a three-column grid. A name starts out ticked when the list passed in the "data" extra
 * holds a bean with the same name. Tapping a name toggles its tick, and the state is kept on the
 * bean. Submitting returns the ticked beans, in grid order, as the "data" result with RESULT_OK,
 * or shows a toast and stays open if none are ticked.
 */
package com.cynerex.zjy.mainapp.newbianmin.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.newbianmin.bean.ServiceAddressBean;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 入住地址选择
 */

public class BianminServiceAddressActivity extends BaseActivity {

    BianminServiceAddressAdapter mAdapter;
    /**
     * Bound fields are used straight after super.onCreate, so they must be set by the time it
     * returns.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.view_news_top)
    View view_top;
    @BindView(R.id.tv_sub)
    TextView tv_sub;
    /**
     * The adapter's backing list, rebuilt by initData; its status flags record the current
     * selection.
     */
    List<ServiceAddressBean> mServiceList = new ArrayList<>();
    /**
     * The earlier selection, read from the launching intent.
     */
    List<ServiceAddressBean> myServices = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 状态栏处理
        view_top.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, VideoUtils.getStatusBarHeight(this)));
        getWindow().setStatusBarColor(Color.WHITE);
        ViewUtils.setAndroidNativeLightStatusBar(this, true);

        findViewById(R.id.iv_back).setOnClickListener(view -> BianminServiceAddressActivity.this.finish());
        initData();
    }

    private void initData() {
        String[] strings = getResources().getStringArray(R.array.streets);
        mServiceList = new ArrayList<>();
        // The "data" extra must be present, because the loop below calls size() on it.
        myServices = (List<ServiceAddressBean>) getIntent().getSerializableExtra("data");
        mAdapter = new BianminServiceAddressAdapter();
        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(manager);
        rv.setAdapter(mAdapter);
        // Example: if streets is [A, B, C] and the incoming list holds B, the beans get statuses
        // false, true, false. Matching is exact name equality, and a repeated incoming name still
        // gives just one true.
        for (int i = 0; strings.length > i; i++) {
            ServiceAddressBean bean = new ServiceAddressBean();
            bean.servicename = strings[i];
            bean.status = false;
            for (int j = 0; myServices.size() > j; j++) {
                if (myServices.get(j).servicename.equals(strings[i]))
                    bean.status = true;
            }
            mServiceList.add(bean);
        }
        // The adapter was attached while the list was still empty, so it has to be told the data
        // changed.
        mAdapter.notifyDataSetChanged();

        tv_sub.setOnClickListener(view -> {
            List<ServiceAddressBean> list = new ArrayList<>();
            for (int i = 0; i < mServiceList.size(); i++) {
                if (mServiceList.get(i).status)
                    list.add(mServiceList.get(i));
            }
            // Returning without setResult leaves the screen open so the user can still choose.
            if (list.size() < 1) {
                T.show(BianminServiceAddressActivity.this._act, "请选择至少一个镇街");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("data", (Serializable) list);
            setResult(RESULT_OK, intent);
            finish();

        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bianmin_service_address;
    }

    /**
     * Reads and changes the activity's mServiceList directly; it has no list of its own.
     */
    class BianminServiceAddressAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(_act).inflate(R.layout.item_service_choose, parent, false);
            return new ServiceAddressHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ServiceAddressHolder mHolder = (ServiceAddressHolder) holder;

            mHolder.tvName.setText(mServiceList.get(position).servicename);
            // The icon is chosen from the bean's status, so a recycled row shows the right state
            // again.
            if (mServiceList.get(position).status)
                mHolder.image_status.setImageResource(R.mipmap.isselect);
            else
                mHolder.image_status.setImageResource(R.mipmap.unselect);
            // Flips the bean's status and swaps the icon in place, without asking the adapter to
            // rebind.
            mHolder.tvName.setOnClickListener(view -> {
                if (mServiceList.get(position).status) {
                    mServiceList.get(position).status = false;
                    mHolder.image_status.setImageResource(R.mipmap.unselect);
                } else {
                    mServiceList.get(position).status = true;
                    mHolder.image_status.setImageResource(R.mipmap.isselect);
                }

            });


        }

        @Override
        public int getItemCount() {
            return mServiceList.size();
        }

        /**
         * Holds the name label, which takes the clicks, and the tick icon.
         */
        public class ServiceAddressHolder extends RecyclerView.ViewHolder {
            TextView tvName;
            ImageView image_status;

            public ServiceAddressHolder(View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tv_type_name);
                image_status = itemView.findViewById(R.id.image);
            }
        }
    }
}
