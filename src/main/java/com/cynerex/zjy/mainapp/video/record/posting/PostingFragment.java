/*
 * Shows the user's videos still under review. createView builds the list with the shared
 * PostedAdapter over the data list and then calls initData, which sends one request. On success
 * the list is refilled and the empty hint follows its size; on failure the server's message is
 * toasted and the list stays as it was.
 */
package com.cynerex.zjy.mainapp.video.record.posting;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;
import com.cynerex.zjy.mainapp.video.record.posted.PostedAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 审核中: my uploaded videos that wait for review (video/get_my_videos with status "0"), drawn
 * like the published list; the list shows a hint when it is empty.
 */
public class PostingFragment extends BaseFragment {
    RecyclerView rv;
    TextView tv_empty;
    /**
     * Backing list of the adapter; it is cleared and refilled in place, so the adapter keeps
     * reading the same list object.
     */
    List<HomeVideoBean> data = new ArrayList<>();
    PostedAdapter adapter;

    @Override
    public void createView() {
        rv = fragmentView.findViewById(R.id.rv_posting);
        tv_empty = fragmentView.findViewById(R.id.tv_posting_empty);
        adapter = new PostedAdapter(getActivity(), data);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
        initData();
    }

    private void initData() {
        // The request is sent only from createView, so the list is read once per view creation and
        // is not refreshed when the page comes back.
        HttpUtils.getInstance().getVideoApiServer().getMyVideo("1", "0")
                .http(new OnHttpListener<List<HomeVideoBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<HomeVideoBean>> bean) {
                        // Clearing before the null check means a reply with no data ends as an
                        // empty list with the hint shown, not with stale rows.
                        data.clear();
                        if (bean.getData() != null) {
                            data.addAll(bean.getData());
                        }
                        if (adapter != null) adapter.notifyDataSetChanged();
                        if (tv_empty != null) tv_empty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(HttpBean bean) {
                        // The toast is skipped once the fragment is detached, since getActivity
                        // then returns null and there is no context to show it in.
                        if (getActivity() != null) T.show(getActivity(), bean.getMsg());
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_posting;
    }
}
