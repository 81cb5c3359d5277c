/*
 * Shows one of three lists of MyQuanBean items, chosen by a radio group: each list is fetched with
 * getQuan(status) for status 0, 1 or 2 and shown through its own adapter. createView wires
 * pull-to-refresh and the radio group, then does the first load. Every load goes through showData,
 * which clears all three lists, bumps loadSeq and fires one request. The matching callback then
 * rebuilds the adapter and layout manager on rv. status, the three lists, adapter and loadSeq are
 * state shared between the listeners and the HTTP callbacks.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.quan;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class QuanFragment extends BaseFragment {

    /**
     * Selects which list is shown and is passed straight to getQuan. The radio listener sets it
     * before calling showData, and a refresh reloads whichever value it currently holds.
     */
    int status = 0;


    @BindView(R.id.base_refresh)
    public SwipeRefreshLayout mRefreshLatyout;
    @BindView(R.id.rv_quan)
    RecyclerView rv;
    @BindView(R.id.rg_quan)
    RadioGroup rg;
    @BindView(R.id.rb_quan1)
    RadioButton rb1;

    @BindView(R.id.tv_quan_his_data)
    TextView tv_his_data;

    /**
     * Each list backs only the adapter of its own status. showData clears all three, so an adapter
     * left over from another tab cannot keep showing old rows.
     */
    List<MyQuanBean> unUseQuanList = new ArrayList<>();
    List<MyQuanBean> usedQuanList = new ArrayList<>();
    List<MyQuanBean> overdueQuanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quan;
    }


    /**
     * Last adapter set on rv, or null before the first response. showData notifies it after
     * clearing so the screen empties while the next request runs.
     */
    RecyclerView.Adapter adapter = null;
    /**
     * Counter bumped by each showData call. Callbacks compare the value they captured against it,
     * so only the newest request updates the view.
     */
    int loadSeq = 0;

    @Override
    public void createView() {

        showLoad();

        mRefreshLatyout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //执行网络请求
                x.task().postDelayed(() -> {
                    showData();
                    mRefreshLatyout.setRefreshing(false);
                }, 200);
            }
        });

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each known button sets a status and reloads; an id not listed leaves both status
                // and the shown list untouched.
                switch (i){
                    case R.id.rb_quan1:
                        status=0;
                        showData();
                        break;
                    case R.id.rb_quan2:
                        status=1;
                        showData();
                        break;
                    case R.id.rb_quan3:
                        status=2;
                        showData();
                        break;
                }
            }
        });



        // status starts at 0, so the first load takes the getQuan(0) branch with MyQuanAdapter.
        showData();

    }

    void showData(){


        // Clearing before the notify empties whatever adapter is on screen, even one that belongs
        // to a different status.
        unUseQuanList.clear();
        usedQuanList.clear();
        overdueQuanList.clear();
        if(adapter!=null) adapter.notifyDataSetChanged();
        // Example: the first load takes seq 1. If the user switches tab before it answers, loadSeq
        // becomes 2, and the answer for seq 1 is dropped by the check in onSuccess.
        final int seq=++loadSeq;
        showLoad();


        if(status==0){

            HttpUtils.getInstance().getSiteappApiServer().getQuan(0).http(new OnHttpListener<MyQuanListBean>() {
                @Override
                public void onSuccess(HttpBean<MyQuanListBean> httpBean) {
                    // A response from a superseded request returns here before hideLoad, so the
                    // indicator stays up for the newer request.
                    if(seq!=loadSeq) return;

                    hideLoad();

                    // Null data or a null list counts as empty: the else branch installs an
                    // adapter on the cleared list so earlier rows disappear.
                    if(httpBean.getData()!=null&&httpBean.getData().getList()!=null){

                        List<MyQuanBean> list=httpBean.getData().getList();

                        unUseQuanList.addAll(list);

                        // A new adapter and layout manager are created on every response, which
                        // replaces the rows shown rather than appending to them.
                        adapter=new MyQuanAdapter(_act,unUseQuanList);
                        rv.setLayoutManager(new LinearLayoutManager(_act));
                        rv.setAdapter(adapter);

                        tv_his_data.setVisibility(View.GONE);

                    }else {

                        unUseQuanList.clear();
                        adapter=new MyQuanAdapter(_act,unUseQuanList);
                        rv.setLayoutManager(new LinearLayoutManager(_act));
                        rv.setAdapter(adapter);

                        tv_his_data.setVisibility(View.GONE);

                    }

                }

                @Override
                public void onFailure(HttpBean httpBean) {
                    // Failure only hides the indicator. The lists stay cleared, so any adapter
                    // still on rv now shows nothing.
                    hideLoad();
                }
            });

        }else if(status==1){

            // Same flow as status 0, but with the second list and MyQuanUsedAdapter.
            HttpUtils.getInstance().getSiteappApiServer().getQuan(1).http(new OnHttpListener<MyQuanListBean>() {
                @Override
                public void onSuccess(HttpBean<MyQuanListBean> httpBean) {
                    if(seq!=loadSeq) return;
                    hideLoad();

                    if(httpBean.getData()!=null&&httpBean.getData().getList()!=null){

                        List<MyQuanBean> list=httpBean.getData().getList();

                        usedQuanList.addAll(list);

                        adapter=new MyQuanUsedAdapter(_act,usedQuanList);
                        rv.setLayoutManager(new LinearLayoutManager(_act));
                        rv.setAdapter(adapter);

                        tv_his_data.setVisibility(View.GONE);

                    }else {

                        usedQuanList.clear();
                        adapter=new MyQuanUsedAdapter(_act,usedQuanList);
                        rv.setLayoutManager(new LinearLayoutManager(_act));
                        rv.setAdapter(adapter);

                        tv_his_data.setVisibility(View.GONE);

                    }
                }

                @Override
                public void onFailure(HttpBean httpBean) {
                    hideLoad();
                }
            });

        }else {

            // Any status other than 0 or 1 lands here and requests getQuan(2), shown with
            // MyQuanGuoqiAdapter.
            HttpUtils.getInstance().getSiteappApiServer().getQuan(2).http(new OnHttpListener<MyQuanListBean>() {
                @Override
                public void onSuccess(HttpBean<MyQuanListBean> httpBean) {
                    if(seq!=loadSeq) return;

                    hideLoad();

                    if(httpBean.getData()!=null&&httpBean.getData().getList()!=null){

                        List<MyQuanBean> list=httpBean.getData().getList();

                        overdueQuanList.addAll(list);

                        adapter=new MyQuanGuoqiAdapter(_act,overdueQuanList);
                        rv.setLayoutManager(new LinearLayoutManager(_act));
                        rv.setAdapter(adapter);

                        tv_his_data.setVisibility(View.GONE);

                    }else {

                        overdueQuanList.clear();
                        adapter=new MyQuanGuoqiAdapter(_act,overdueQuanList);
                        rv.setLayoutManager(new LinearLayoutManager(_act));
                        rv.setAdapter(adapter);

                        tv_his_data.setVisibility(View.GONE);

                    }

                }

                @Override
                public void onFailure(HttpBean httpBean) {
                    hideLoad();
                }
            });

        }

    }

}
