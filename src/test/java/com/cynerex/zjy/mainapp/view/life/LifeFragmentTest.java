/*
 * Hosts the life tab's fragments in a bare AppCompatActivity, checks their content and follows
 * where a tap leads. host() builds a fresh activity each call and keeps it in act, which next()
 * reads, so next() sees only activities started from the most recently hosted fragment. The first
 * test switches to the second tab, checks that the avatar appears and that it opens
 * FaxianMineActivity. The others load LifeServiceFragment from two stubbed services and one "一件事"
 * category. They check its sections and that the category's "more" link opens a detail screen
 * listing every entry.
 */
package com.cynerex.zjy.mainapp.view.life;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cynerex.bean.GovServiceBean;
import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.view.life.city.FaxianMineActivity;
import com.cynerex.zjy.mainapp.view.life.service.LifeServiceFragment;
import com.cynerex.zjy.mainapp.view.newhome.LifeCategoryDetailActivity;
import com.zgq.imgtablibrary.ImgTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** The life tab (MainActivity tab 2): its two pages, the life services page and a life category's entries. */
public class LifeFragmentTest extends AppTestCase {
    private AppCompatActivity act;

    private <F extends Fragment> F host(F f) {
        act = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its fragmentView exists when this returns.
        act.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    private Intent next() {
        // Idling first lets a start posted by a click handler run before the started intent is
        // read.
        ShadowLooper.idleMainLooper();
        return shadowOf(act).getNextStartedActivity();
    }

    @Test
    public void communityPageShowsTheAvatarThatOpensMyProfile() {
        LifeFragment f = host(new LifeFragment());
        View avatar = f.fragmentView.findViewById(R.id.sdv_life_avar);
        ViewPager pager = f.fragmentView.findViewById(R.id.vp_life);
        ImgTabLayout tabs = f.fragmentView.findViewById(R.id.tabLayout);
        assertEquals("澄市圈", tabs.getTextView(1).getText().toString());
        // The avatar is hidden while the first page is shown and becomes visible on page 1.
        assertEquals(View.INVISIBLE, avatar.getVisibility());

        tabs.getTextView(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, avatar.getVisibility());
        avatar.performClick();
        assertEquals(FaxianMineActivity.class.getName(), next().getComponent().getClassName());
    }

    /**
     * One category with a "more" link and two entries, of which only the first has a description.
     */
    private static final String ONE_THING = "[{\"categoryName\":\"一件事\",\"link\":\"more\",\"homeImg\":\"http://img.example/yjs.png\","
            + "\"list\":[{\"title\":\"开店\",\"description\":\"开一家店\"},{\"title\":\"结婚\"}]}]";

    private LifeServiceFragment lifeServices() {
        String cms = Constants.Host.cmsAddress;
        // Two stubbed services give three cells, because "全部分类" is added after them at index 2.
        backend.ok(cms + "app", "[{\"title\":\"水费\",\"moduleId\":\"1\",\"img\":\"http://img.example/b.png\"},"
                + "{\"title\":\"电费\",\"moduleId\":\"2\",\"img\":\"http://img.example/c.png\"}]");
        backend.ok(cms + "customPageInfo/allCategoryWithInfoItem", ONE_THING);
        LifeServiceFragment f = host(new LifeServiceFragment());
        GridView mine = f.fragmentView.findViewById(R.id.popular_services_gridview);
        RecyclerView nearby = f.fragmentView.findViewById(R.id.gv_zhoubian);
        GridView oneThing = f.fragmentView.findViewById(R.id.gv_three_content);
        // Waits until all three sections have adapters, so the tests never read a section that has
        // not loaded yet.
        Wait.until(() -> mine.getAdapter().getCount() == 3 && nearby.getAdapter() != null && oneThing.getAdapter() != null);
        return f;
    }

    @Test
    public void lifeServicesShowMyServicesOneThingAndNearby() {
        LifeServiceFragment f = lifeServices();
        GridView mine = f.fragmentView.findViewById(R.id.popular_services_gridview);
        assertEquals(3, mine.getAdapter().getCount());
        assertEquals("全部分类", ((GovServiceBean) mine.getAdapter().getItem(2)).getTitle());
        // The category's name becomes the section title, and its two entries fill the grid below
        // it.
        assertEquals("一件事", ((TextView) f.fragmentView.findViewById(R.id.tv_three_title)).getText().toString());
        assertEquals(2, ((GridView) f.fragmentView.findViewById(R.id.gv_three_content)).getAdapter().getCount());
        assertEquals(2, ((RecyclerView) f.fragmentView.findViewById(R.id.gv_zhoubian)).getAdapter().getItemCount());
    }

    @Test
    public void oneThingMoreListsAllItsEntries() {
        LifeServiceFragment f = lifeServices();
        f.fragmentView.findViewById(R.id.tv_life_more).performClick();
        Intent intent = next();
        assertEquals(LifeCategoryDetailActivity.class.getName(), intent.getComponent().getClassName());

        LifeCategoryDetailActivity detail = Robolectric.buildActivity(LifeCategoryDetailActivity.class, intent).setup().get();
        RecyclerView rv = detail.findViewById(R.id.rv);
        assertEquals("一件事", ((TextView) detail.findViewById(R.id.title_name)).getText().toString());
        // The detail screen lists both entries, and the first row shows the description "开一家店".
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("开一家店", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_item_life_category_des)).getText().toString());
    }
}
