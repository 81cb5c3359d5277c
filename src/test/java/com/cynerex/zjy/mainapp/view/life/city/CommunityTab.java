package com.cynerex.zjy.mainapp.view.life.city;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.view.life.LifeFragment;
import com.zgq.imgtablibrary.ImgTabLayout;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import backend.Backend;

/** The life tab (MainActivity tab 2) switched to its community page 澄市圈, as the user opens it. */
public final class CommunityTab {
    public static final String SQ = Constants.Host.shequn_url;
    /** Menu with the discovery feed, the follow feed and one group channel. */
    public static final String MENU = "{\"menu\":[{\"id\":\"0\",\"name\":\"发现\",\"type\":\"faxian\"},"
            + "{\"id\":\"0\",\"name\":\"关注\",\"type\":\"guanzhu\"},{\"id\":\"7\",\"name\":\"美食\",\"type\":\"group\"}],"
            + "\"huodong_banner\":[{\"cover\":\"http://img.example/b.png\",\"zjyJumpUrl\":\"cynerex://x?linkModid=700&resourceId=9\"}]}";

    public final AppCompatActivity act;
    public final LifeFragment life;
    public final LifeCityFragment city;

    private CommunityTab(AppCompatActivity act, LifeFragment life, LifeCityFragment city) {
        this.act = act;
        this.life = life;
        this.city = city;
    }

    /** Opens the life tab, taps 澄市圈 and waits for the community menu to build its channels. */
    public static CommunityTab open(Backend backend) {
        AppCompatActivity act = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LifeFragment life = new LifeFragment();
        act.getSupportFragmentManager().beginTransaction().add(android.R.id.content, life).commitNow();
        ((ImgTabLayout) life.fragmentView.findViewById(R.id.tabLayout)).getTextView(1).performClick();
        ShadowLooper.idleMainLooper();
        LifeCityFragment city = null;
        for (Fragment f : life.getChildFragmentManager().getFragments()) {
            if (f instanceof LifeCityFragment) city = (LifeCityFragment) f;
        }
        LifeCityFragment c = city;
        Wait.until(() -> c.vp.getAdapter() != null);
        Wait.network(backend);
        return new CommunityTab(act, life, city);
    }

    /** Selects the channel tab at index and returns its page. */
    @SuppressWarnings("unchecked")
    public <F extends Fragment> F channel(int index) {
        city.tb.getTabAt(index).select();
        ShadowLooper.idleMainLooper();
        return (F) ((LifeCityPagerAdapter) city.vp.getAdapter()).getItem(index);
    }

    public Intent next() {
        ShadowLooper.idleMainLooper();
        return shadowOf(act).getNextStartedActivity();
    }
}
