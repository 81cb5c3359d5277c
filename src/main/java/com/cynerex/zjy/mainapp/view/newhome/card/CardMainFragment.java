/*
 * Hosts the card section as a three-tab pager. On view creation it sizes a top spacer to the
 * status bar height and sets up the title helper. It then fills the titles and fragments lists
 * side by side and hands both to a BaseViewPagerAdapter, and the TabLayout follows that pager. The
 * two lists are matched by index, so a tab title and its page must be added at the same position.
 */
package com.cynerex.zjy.mainapp.view.newhome.card;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;
import com.cynerex.zjy.mainapp.utils.QueryTitleUtils;
import com.cynerex.zjy.mainapp.view.newhome.card.certificate.CertificateFragment;
import com.cynerex.zjy.mainapp.view.newhome.card.commoncard.CardFragment;
import com.cynerex.zjy.mainapp.view.newhome.card.quan.QuanFragment;

import java.util.ArrayList;
import java.util.List;

public class CardMainFragment extends BaseFragment {

    @BindView(R.id.card_tablayout)
    TabLayout tab;
    @BindView(R.id.vp_card)
    ViewPager vp;
    /**
     * Pages shown by the pager; entry i belongs to titles entry i.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    @BindView(R.id.view_news_top)
    View view_top;
    @BindView(R.id.server_title_content)
    public View titleViwe;

    /**
     * Created in initView against the bound title view, so it stays null until createView has run.
     */
    public QueryTitleUtils queryTitleUtils;

    @Override
    public void createView() {
        // Full width and exactly the status bar height, so the content below starts under the
        // status bar.
        view_top.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, VideoUtils.getStatusBarHeight(getActivity())));
        initView();
    }

    /**
     * Appends to the lists without clearing them, so it relies on running once per view.
     */
    private void initView() {
        titles.add("证照");
        titles.add("卡包");
        titles.add("券包");
        queryTitleUtils = new QueryTitleUtils(titleViwe, _act);
        queryTitleUtils.initWeather();
        fragments.add(new CertificateFragment());
        fragments.add(new CardFragment());
        fragments.add(new QuanFragment());
        // The child fragment manager is used because the pages live inside this fragment.
        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(_act, getChildFragmentManager(), fragments, titles);
        vp.setAdapter(adapter);
        // Called after setAdapter so the tabs are built from the adapter already on the pager.
        tab.setupWithViewPager(vp);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card;
    }
}
