/*
 * Shows one category's services in a ListView and opens a service's detail when its row is tapped.
 * newInstance stores the category id in the arguments. createView sets up the adapter and click
 * handler, then calls initData, which requests the category's services. The datas list is shared
 * by the request callback, the adapter and the click handler. Each successful reply replaces its
 * contents and refreshes the list.
 */
package com.cynerex.zjy.mainapp.view.conveniences;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.cynerex.bean.CivilianServiceItemTwoBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.utils.SimpleImgUtils;
import com.cynerex.zjy.mainapp.view.conveniences.detail.ConveniencesDetailActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * One category tab of the v1 convenience home: the category's services
 * (product/category/{id}/services); a row opens the service detail.
 */
public class ConveniencesFragment extends BaseFragment {
    /**
     * Argument key under which newInstance stores the category id and initData reads it back.
     */
    private static final String CATEGORY_ID = "categoryId";

    @BindView(R.id.lv_conveniences_service)
    ListView listView;

    /**
     * Final and shared: the adapter reads it and the request callback refills it in place, so the
     * adapter never needs a new list.
     */
    final List<CivilianServiceItemTwoBean> datas = new ArrayList<>();
    ServiceAdapter adapter;

    public static ConveniencesFragment newInstance(String categoryId) {
        ConveniencesFragment fragment = new ConveniencesFragment();
        Bundle args = new Bundle();
        args.putString(CATEGORY_ID, categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void createView() {
        adapter = new ServiceAdapter();
        listView.setAdapter(adapter);
        // Position maps straight into datas because the list has no header rows; the tapped item's
        // id goes to the detail screen.
        listView.setOnItemClickListener((parent, view, position, id) ->
                ConveniencesDetailActivity.start(_act, datas.get(position).id));
        // Called after the adapter is set, so the request callback's notifyDataSetChanged has an
        // adapter to refresh.
        initData();
    }

    private void initData() {
        String categoryId = getArguments() == null ? null : getArguments().getString(CATEGORY_ID);
        // Without arguments or a category id, no request is made and the list stays empty.
        if (categoryId == null) return;
        HttpUtils.getInstance().getCivilianService().secondservice(categoryId, true)
                .http(new OnHttpListener<List<CivilianServiceItemTwoBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<CivilianServiceItemTwoBean>> bean) {
                        // Clears before adding, so a reply with null data empties the list rather
                        // than keeping old rows.
                        datas.clear();
                        if (bean.getData() != null) datas.addAll(bean.getData());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(HttpBean<List<CivilianServiceItemTwoBean>> bean) {
                        // On failure only a log line is written and the rows already shown stay.
                        L.i("获取二级服务错误:" + bean.getMsg());
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_conveniences;
    }

    class ServiceAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row position doubles as the id; service ids are read from datas in the click handler
            // instead.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflates only when the ListView has no recycled row to reuse; a reused row gets
                // its text and icon overwritten below.
                convertView = LayoutInflater.from(_act).inflate(R.layout.service_query_item, parent, false);
            }
            CivilianServiceItemTwoBean bean = datas.get(position);
            TextView name = convertView.findViewById(R.id.item_text_service_query);
            SimpleDraweeView icon = convertView.findViewById(R.id.item_icon_service_query);
            name.setText(bean.productName);
            SimpleImgUtils.simpleDesplay(icon, bean.productIcon);
            return convertView;
        }
    }
}
