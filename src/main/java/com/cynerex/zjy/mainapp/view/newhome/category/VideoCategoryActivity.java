/*
 * Sets the title from the "title" extra, falling back to "视频". It then binds the list to
 * LiveDefaultAdapter over a shared field list and requests page "1" of the videos for the
 * "category" extra. The success callback replaces the list in place; an empty reply shows a
 * no-more-data toast and leaves the list as it was. No loading view is shown, and both callbacks
 * stop if the activity is finishing.
 */
package com.cynerex.zjy.mainapp.view.newhome.category;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;
import com.cynerex.zjy.mainapp.video.firstpage.LiveDefaultAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The videos of one category (extras "category" and "title"), first page of
 * VideoApiServer.getVideoList, drawn as the video home list does. Nothing in the app opens it.
 */
public class VideoCategoryActivity extends BaseActivity {

    /**
     * Filled by ButterKnife. onCreate uses rv right after super.onCreate, so binding must be done
     * by then and the layout must contain rv_zhuanti.
     */
    @BindView(R.id.rv_zhuanti)
    RecyclerView rv;

    /**
     * LiveDefaultAdapter holds this same list, so the list is refilled in place rather than
     * reassigned.
     */
    final List<HomeVideoBean> data = new ArrayList<>();
    LiveDefaultAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        tUtils.setTitle(TextUtils.isEmpty(title) ? "视频" : title).setBack();
        rv.setLayoutManager(new LinearLayoutManager(_act));
        adapter = new LiveDefaultAdapter(_act, data);
        rv.setAdapter(adapter);
        String category = getIntent().getStringExtra("category");
        // Unlike CategoryDetailActivity, an empty category keeps this screen open with an empty
        // list after the toast.
        if (TextUtils.isEmpty(category)) {
            T.show(_act, "参数异常");
            return;
        }
        // The empty second argument and the page "1" are passed as strings. Only this first page
        // is requested; nothing here asks for more.
        HttpUtils.getInstance().getVideoApiServer().getVideoList(category, "", "1").http(new OnHttpListener<List<HomeVideoBean>>() {
            @Override
            public void onSuccess(HttpBean<List<HomeVideoBean>> bean) {
                if (isFinishing()) return;
                // A null or empty reply is reported as having no more data, not as a failure, and
                // the current rows stay.
                if (bean.getData() == null || bean.getData().isEmpty()) {
                    T.show(_act, getString(R.string.no_more_data));
                    return;
                }
                data.clear();
                data.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(HttpBean<List<HomeVideoBean>> bean) {
                // A failed request leaves the list empty, or as it was, and only shows a toast.
                if (isFinishing()) return;
                T.show(_act, getString(R.string.get_data_fail));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_category;
    }
}
