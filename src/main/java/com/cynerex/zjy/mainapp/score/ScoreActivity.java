/*
 * Shows the user's points total, today's points sum and a paged list of point records, and opens
 * the points rules page on request. The list rows live in `data`, which the adapter reads
 * directly, and `page` is the page that `initData` asks for. Pulling down resets `page` to 1 and
 * clears the list before fetching. Pulling up moves to the next page, and each result is appended
 * to the list. If a fetch fails or comes back empty, `page` is stepped back so the next pull-up
 * asks for the same page again.
 */
package com.cynerex.zjy.mainapp.score;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtwebview.WebViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.mbg.library.RefreshRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class ScoreActivity extends BaseActivity {

    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_day_score)
    TextView tv_day_score;

    /**
     * Built in onCreate over `data` itself, so any change to `data` needs a notifyDataSetChanged
     * call before it shows on screen.
     */
    MyScoreAdapter adapter;
    @BindView(R.id.lv_score)
    RecyclerView lv;
    /**
     * Rows from every page fetched so far are appended here in order; only a pull-down empties it.
     */
    List<ScoreBean> data = new ArrayList<>();
    @BindView(R.id.base_refresh)
    public RefreshRelativeLayout mRefreshLatyout;
    /**
     * The 1-based page number that `initData` sends. The refresh listeners change it, and the
     * callbacks in `initData` roll it back.
     */
    int page=1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_score;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading indicator is hidden in both the success and the failure callback of the
        // first `initData` request.
        showLoad();
        tUtils.setTitle("我的积分").setBack().setBackground(android.R.color.white);
        adapter = new MyScoreAdapter(this, data);
        lv.setLayoutManager(new LinearLayoutManager(this));
        lv.setAdapter(adapter);
        initData();
        mRefreshLatyout.addPositiveRefreshListener(() -> {
            page=1;
            // Clearing before the refetch matters because `initData` only ever appends; without it
            // the first page would appear twice.
            data.clear();
            adapter.notifyDataSetChanged();
            // After 200 ms the pull-down animation is ended and then page 1 is fetched.
            x.task().postDelayed(() -> {
                mRefreshLatyout.positiveRefreshComplete();
                initData();
            }, 200);
        });
        mRefreshLatyout.addNegativeRefreshListener(() -> {
            // The page is advanced before the request. If nothing comes back, the callbacks undo
            // it: on page 3 a pull-up sets 4, an empty reply sets it back to 3, and a toast is
            // shown.
            page++;
            x.task().postDelayed(() -> {
                mRefreshLatyout.negativeRefreshComplete();
                initData();
            }, 200);
        });
    }

    private void initData() {
        HttpUtils.getInstance().getSiteappApiServer().findUserScore(page, null).http(new OnHttpListener<ScoreListBean>() {
            @Override
            public void onSuccess(HttpBean<ScoreListBean> bean) {
                hideLoad();
                // Rows are added only when data, the detail and its list are all non-null and the
                // list is non-empty. The two score labels are also updated only in this case, so
                // they keep their old text otherwise.
                if (bean.getData()!=null&&bean.getData().getIntegralDetail()!=null&&bean.getData().getIntegralDetail().getList()!=null&&bean.getData().getIntegralDetail().getList().size()>0){
                    tv_score.setText(bean.getData().getIntegral().getIntegral()+"");
                    data.addAll(bean.getData().getIntegralDetail().getList());
                    adapter.notifyDataSetChanged();
                    tv_day_score.setText( bean.getData().getIntegralDoneDateSum()+"");
                }else {
                    // The `page>1` guard keeps `page` at 1 or more. An empty first page leaves it
                    // at 1.
                    if (page>1) page--;
                    T.show(ScoreActivity.this,"暂无更多数据");
                }
            }

            @Override
            public void onFailure(HttpBean<ScoreListBean> bean) {
                hideLoad();
                if (page>1) page--;
                T.show(ScoreActivity.this,"获取数据异常");
            }
        });
    }
    @OnClick(R.id.tv_score_des)
    public void toScoreDesActivity() {

        HttpUtils.getInstance().getSiteappApiServer().getScoreDesUrl().http(new OnHttpListener<List<ScoreDesBean>>() {
            @Override
            public void onSuccess(HttpBean<List<ScoreDesBean>> bean) {
                if (bean.getData()!=null&&bean.getData().size()>0){
                    // Only the first returned element is used; its value is passed to the web view
                    // as the address to open.
                    WebViewUtils.open("积分规则",bean.getData().get(0).getValue(),_act,"");
                }else {
                    T.show(ScoreActivity.this,"获取积分规则失败");
                }
            }

            @Override
            public void onFailure(HttpBean bean) {
                T.show(ScoreActivity.this,"获取数据异常");
            }
        });

    }

}
