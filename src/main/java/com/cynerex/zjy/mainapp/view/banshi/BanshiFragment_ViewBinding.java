/*
 * Binds the five injected views of BanshiFragment from the fragment's root view and clears them on
 * unbind. The only constructor takes an explicit source view, so the caller must supply the root.
 * unbind() sets the fields to null and throws if it is called twice.
 */
package com.cynerex.zjy.mainapp.view.banshi;

import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class BanshiFragment_ViewBinding implements Unbinder {
    private BanshiFragment target;

    public BanshiFragment_ViewBinding(BanshiFragment target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the id is missing, and a typed lookup
        // also fails if the view has a different class.
        target.view_top = Utils.findRequiredView(source, R.id.view_news_top, "field 'view_top'");
        target.titleViwe = Utils.findRequiredView(source, R.id.server_title_content, "field 'titleViwe'");
        target.popular_services_gridview = Utils.findRequiredViewAsType(source,
                R.id.banshi_services_gridview, "field 'popular_services_gridview'", GridView.class); // 热门服务Gridview
        // rv_service must be bound before createView runs, because initGridAndList sets its layout
        // manager and adapter.
        target.rv_service = Utils.findRequiredViewAsType(source, R.id.rv_hot_service,
                "field 'rv_service'", RecyclerView.class);
        target.mRefreshLatyout = Utils.findRequiredViewAsType(source, R.id.base_refresh,
                "field 'mRefreshLatyout'", SwipeRefreshLayout.class);

    }

    @Override
    public void unbind() {
        BanshiFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind() hit the exception above.
        this.target = null;

        target.view_top = null;
        target.titleViwe = null;
        target.popular_services_gridview = null;
        target.rv_service = null;
        target.mRefreshLatyout = null;

    }
}
