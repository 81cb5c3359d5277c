/*
 * Covers the departments grid and a department's detail page. The openGrid helper primes the
 * organisation list with two departments, opens the grid and waits for both names. The tests then
 * click the second cell and either inspect the started intent or follow it into the detail page.
 * Stubs under the site-12 base answer the detail page's shortcut (nav), tab (node) and per-code
 * list requests. The last test rebuilds the detail page with a controller so that it can be
 * recreated.
 */
package com.cynerex.zjy.mainapp.view.pages.departments;

import android.content.Intent;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static com.cynerex.zjy.mainapp.view.newhome.card.CardsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** mhjy:///gov/departments: the departments grid and a department's page of shortcuts and list tabs. */
public class DepartmentsActivityTest extends AppTestCase {

    /**
     * Base address of department 12's site. The detail page's nav, node and list requests all
     * begin with it, so stubs built on it answer for org 12 only.
     */
    private static final String SITE = Constants.Host.cmsAddress + "site-12/app";

    /**
     * Primes two departments and opens the grid by route. Only the second department carries a
     * description and a colour, which the detail page later shows in its header.
     */
    private DepartmentsActivity openGrid() {
        backend.ok(Constants.Host.cmsAddress + "app?template=org", "[{\"orgId\":\"3\",\"orgNo\":\"3\",\"orgName\":\"公安局\"},"
                + "{\"orgId\":\"12\",\"orgNo\":\"12\",\"orgName\":\"教育局\",\"description\":\"办好人民满意的教育\",\"bgColor\":\"#2266aa\"}]");
        DepartmentsActivity grid = open("mhjy:///gov/departments");
        assertTrue(Wait.until(() -> text(grid).contains("公安局|教育局|")));
        return grid;
    }

    @Test
    public void showsTheDepartmentsAndOpensOne() {
        DepartmentsActivity grid = openGrid();
        GridView cells = grid.findViewById(R.id.popular_services_gridview);
        // Position 1 is the second cell, the department whose orgNo is 12. The grid passes the
        // whole DepartmentBean as the serializable department extra.
        cells.performItemClick(cells.getChildAt(1), 1, 1);
        Intent detail = shadowOf(grid).getNextStartedActivity();
        assertEquals(DepartmentsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("12", ((com.cynerex.bean.DepartmentBean) detail.getSerializableExtra("department")).orgNo);
    }

    @Test
    public void departmentPageShowsShortcutsAndItsNewsPolicyAndActivityTabs() {
        backend.ok(SITE + "?template=nav&code=icon_001", "[{\"title\":\"学籍查询\",\"url\":\"http://gov.example/xj.html\"}]");
        // Three tabs are declared, and each code gets its own list stub below. The third tab uses
        // the activityList template, whose rows look different from the news rows.
        backend.ok(SITE + "?template=node", "[{\"name\":\"部门动态\",\"code\":\"bmdt\",\"template\":\"newsList\",\"listType\":1},"
                + "{\"name\":\"政策法规\",\"code\":\"zcfg\",\"template\":\"newsList\",\"listType\":2},"
                + "{\"name\":\"活动\",\"code\":\"hd\",\"template\":\"activityList\",\"listType\":3}]");
        backend.ok(SITE + "?code=bmdt", "[{\"title\":\"开学通知\",\"createor\":\"教育局\",\"publishDate\":\"2023-08-30 08:00\",\"url\":\"http://gov.example/kx.html\"}]");
        backend.ok(SITE + "?code=zcfg", "[{\"title\":\"招生办法\",\"createor\":\"教育局\",\"publishDate\":\"2023-06-01 09:00\"}]");
        backend.ok(SITE + "?code=hd", "[{\"title\":\"科普周\",\"createor\":\"科协\",\"publishDate\":\"2023-05-20 10:00\",\"isCanSign\":true,\"url\":\"http://gov.example/kp.html\"}]");
        allowWeb("gov.example");

        DepartmentsActivity grid = openGrid();
        GridView cells = grid.findViewById(R.id.popular_services_gridview);
        cells.performItemClick(cells.getChildAt(1), 1, 1);
        DepartmentsDetailActivity page = follow(grid);
        // Waits for the first tab's list. Each row shows the creator, a space, then the publish
        // time as month-day and hour:minute, with the year dropped.
        assertTrue(Wait.until(() -> text(page).contains("开学通知|教育局 08-30 08:00|")));
        String shown = text(page);
        assertTrue(shown, shown.contains("教育局|办好人民满意的教育|学籍查询|部门动态|政策法规|活动|"));
        assertTrue(shown, shown.contains("招生办法|教育局 06-01 09:00|"));
        // The list requests carry the department's id as the siteId form field, here 12.
        assertEquals("12", backend.last("app").form.get("siteId"));

        RecyclerView shortcuts = page.findViewById(R.id.rv_depart_actions);
        // Tapping the first shortcut starts a screen whose url extra is the shortcut's url as
        // given.
        row(shortcuts, 0).performClick();
        assertEquals("http://gov.example/xj.html", shadowOf(page).getNextStartedActivity().getStringExtra("url"));

        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        // A record with isCanSign true is shown with its publish time followed by the publish
        // suffix, its title, its creator and a sign-up label.
        assertTrue(Wait.until(() -> text(page).contains("05-20 10:00发布|科普周|科协|立即报名|")));
        assertEquals("activityList", backend.last("app").form.get("template"));
    }

    @Test
    public void departmentPageShowsItsListAgainAfterARotation() {
        backend.ok(SITE + "?template=nav&code=icon_001", "[]");
        backend.ok(SITE + "?template=node", "[{\"name\":\"部门动态\",\"code\":\"bmdt\",\"template\":\"newsList\",\"listType\":1}]");
        backend.ok(SITE + "?code=bmdt", "[{\"title\":\"开学通知\",\"createor\":\"教育局\",\"publishDate\":\"2023-08-30 08:00\"}]");
        DepartmentsActivity grid = openGrid();
        GridView cells = grid.findViewById(R.id.popular_services_gridview);
        cells.performItemClick(cells.getChildAt(1), 1, 1);
        // Built through a controller rather than followed, so that the same page can be recreated
        // below.
        ActivityController<DepartmentsDetailActivity> page = Robolectric.buildActivity(DepartmentsDetailActivity.class,
                shadowOf(grid).getNextStartedActivity()).setup();
        assertTrue(Wait.until(() -> text(page.get()).contains("开学通知|")));

        // Recreating the page stands for a configuration change. The list must be loaded and shown
        // again, with the creator and time line included.
        page.recreate();
        assertTrue(Wait.until(() -> text(page.get()).contains("开学通知|教育局 08-30 08:00|")));
    }
}
