/*
 * Rank screen with two lists switched by a radio group: the first RecyclerView shows the invite
 * ranking and the second shows the viewing ranking. createView reads the HomeVideoBean under the
 * "data" argument and creates a LiveRankPresenter with its id, which fetches both lists at once.
 * Each result arrives through a LiveRankContract.View callback that builds a new adapter and
 * attaches it to its list. The radio group only toggles which list is visible, so both lists load
 * whichever tab is checked.
 */
package com.cynerex.zjy.mainapp.video.live_h.rank;

import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;
import com.cynerex.zjy.mainapp.video.bean.InvateBean;

import java.util.List;

/**
 * 排行
 */
public class LiveRankFragment extends BaseFragment implements LiveRankContract.View {
    LiveRankPresenter presenter;
    @BindView(R.id.rg_rank)
    RadioGroup rg;
    @BindView(R.id.rv_rank1)
    RecyclerView rv;
    @BindView(R.id.rv_rank2)
    RecyclerView rv2;
    InviteRankAdapter inviteRankAdapter;
    LookRankAdapter lookRankAdapter;

    @Override
    public void createView() {
        // Requires arguments that hold a HomeVideoBean under "data"; the presenter starts both
        // requests from its constructor, so the id must be ready here.
        HomeVideoBean v=(HomeVideoBean) getArguments().get("data");
        presenter=new LiveRankPresenter(this,getActivity(),v.getId());
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // After a switch exactly one list is visible, and GONE removes the other from
                // layout; any other id leaves visibility unchanged.
                switch (id){
                    case R.id.rb_rank1:
                        rv.setVisibility(View.VISIBLE);
                        rv2.setVisibility(View.GONE);
                        break;
                    case R.id.rb_rank2:
                        rv.setVisibility(View.GONE);
                        rv2.setVisibility(View.VISIBLE);
                        break;
                        default:
                }
            }
        });
    }

    @Override
    public void getDataSuccess() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_rank;
    }

    @Override
    public void getLookRankList(List<HomeVideoBean> list) {
        // Each call installs a fresh adapter and layout manager on rv2, replacing any earlier
        // ones.
        lookRankAdapter=new LookRankAdapter(getActivity(),list);
        rv2.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv2.setAdapter(lookRankAdapter);
    }

    @Override
    public void getInviteRank(List<InvateBean> list) {
        // Invite results go to rv, the list shown for the first radio button.
        inviteRankAdapter=new InviteRankAdapter(getActivity(),list);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(inviteRankAdapter);
    }
}
