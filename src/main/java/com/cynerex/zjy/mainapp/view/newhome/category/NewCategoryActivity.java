/*
 * Loads every service menu with its entries, keeps only the menus that have entries, sorts them
 * and lists each as a title over a 4-column grid. onCreate connects the outer list to
 * CategoryAdapter over the shared data field, then initData sends the request. Its success
 * callback rebuilds that field in place and notifies the adapter. Each outer row builds its own
 * grid layout manager and NewHomeGovAdapter on every bind. Both callbacks hide the loading view
 * before checking whether the activity is finishing.
 */
package com.cynerex.zjy.mainapp.view.newhome.category;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.bean.GovServiceMenuBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.view.newhome.NewHomeGovAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * "More services": every service category (GovApiServer.allCategoryWithInfoItem), in sort
 * order, each with its entries in a 4-column grid. Tapping an entry opens it through Router.
 */
public class NewCategoryActivity extends BaseActivity {

    RecyclerView rv;
    /**
     * CategoryAdapter holds this same list, so the list is changed in place and never reassigned.
     */
    final List<GovServiceMenuBean> data = new ArrayList<>();
    CategoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setTitle("更多服务").setBack();
        rv = findViewById(R.id.rv_new_category);
        rv.setLayoutManager(new LinearLayoutManager(_act));
        adapter = new CategoryAdapter(_act, data);
        rv.setAdapter(adapter);
        initData();
    }

    private void initData() {
        showLoad();
        HttpUtils.getInstance().getGovApiServer().allCategoryWithInfoItem(false).http(new OnHttpListener<List<GovServiceMenuBean>>() {
            @Override
            public void onSuccess(HttpBean<List<GovServiceMenuBean>> httpBean) {
                hideLoad();
                if (isFinishing()) return;
                List<GovServiceMenuBean> list = httpBean.getData();
                // The list is cleared even when the reply's list is null, so a successful reply
                // with no data leaves an empty screen rather than old rows.
                data.clear();
                if (list != null) {
                    for (GovServiceMenuBean bean : list) {
                        // Menus that are null, or whose entry list is null or empty, are dropped,
                        // so no heading appears without a grid under it.
                        if (bean != null && bean.getList() != null && !bean.getList().isEmpty()) {
                            data.add(bean);
                        }
                    }
                    // Menus without a sort value go last. They compare equal to each other, and
                    // Collections.sort is stable, so they keep their reply order. Sort values 3,
                    // null, 1 come out as 1, 3, null.
                    Collections.sort(data, (o1, o2) -> {
                        if (o1.getSort() == null) return o2.getSort() == null ? 0 : 1;
                        if (o2.getSort() == null) return -1;
                        return o1.getSort().compareTo(o2.getSort());
                    });
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(HttpBean<List<GovServiceMenuBean>> httpBean) {
                hideLoad();
                if (isFinishing()) return;
                // A failed request keeps the rows already shown and only adds a toast.
                T.show(_act, getString(R.string.get_data_fail));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_category;
    }

    static class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.Holder> {
        private final Context context;
        private final List<GovServiceMenuBean> data;

        CategoryAdapter(Context context, List<GovServiceMenuBean> data) {
            this.context = context;
            this.data = data;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_new_category, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            GovServiceMenuBean bean = data.get(position);
            holder.name.setText(bean.getCategoryName());
            // Nested scrolling is turned off so the inner grid does not take vertical scrolling
            // away from the outer list.
            holder.grid.setNestedScrollingEnabled(false);
            // A new layout manager and adapter are made on every bind because a recycled holder
            // may still be showing another menu's entries.
            holder.grid.setLayoutManager(new GridLayoutManager(context, 4));
            holder.grid.setAdapter(new NewHomeGovAdapter(context, bean.getList()));
        }

        @Override
        public int getItemCount() {
            // This counts only the menus kept by the filter in initData, not every menu in the
            // reply.
            return data.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            TextView name;
            RecyclerView grid;

            Holder(@NonNull View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.tv_new_category_name);
                grid = itemView.findViewById(R.id.rv_new_category_child);
            }
        }
    }
}
