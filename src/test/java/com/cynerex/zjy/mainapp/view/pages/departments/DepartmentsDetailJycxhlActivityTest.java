/*
 * Opens the food page of org 75 by its route and checks its header, its single tab's list, and
 * what its header button launches. The org template org_cxhl, the nav shortcuts, the node tabs and
 * the tab's list are each primed. The test waits for the list and lets the network settle. It then
 * presses the header button and follows the started screen, a DepartmentListActivity. The node in
 * that screen's intent is rebuilt from the first shortcut's page code, and the site id travels
 * with it.
 */
package com.cynerex.zjy.mainapp.view.pages.departments;

import com.cynerex.bean.GovNodeBean;
import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.view.pages.departments.department.DepartmentListActivity;

import org.junit.Test;

import static com.cynerex.zjy.mainapp.view.newhome.card.CardsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** mhjy:///gov/jiangyinFoods: the food page of org 75, whose header button opens its first shortcut. */
public class DepartmentsDetailJycxhlActivityTest extends AppTestCase {

    /**
     * Base address for org 75, under which the nav, node and list stubs are registered.
     */
    private static final String SITE = Constants.Host.cmsAddress + "site-75/app";

    @Test
    public void showsTheFoodPageAndItsHeaderButtonOpensTheShortcut() {
        backend.ok(Constants.Host.cmsAddress + "app?template=org_cxhl",
                "[{\"orgId\":\"75\",\"orgNo\":\"75\",\"orgName\":\"吃香喝辣\",\"description\":\"本地美食一网打尽\"}]");
        // The shortcut's pageCode separates its query with &amp; entities. The assertions below
        // expect name, code and listType to be read from it all the same.
        backend.ok(SITE + "?template=nav&code=icon_001", "[{\"title\":\"美食推荐\",\"pageCode\":"
                + "\"mhjy:///gov/department/75?name=美食推荐&amp;code=mstj&amp;template=infoList&amp;listType=1\"}]");
        backend.ok(SITE + "?template=node", "[{\"name\":\"美食资讯\",\"code\":\"mszx\",\"template\":\"infoList\",\"listType\":1}]");
        backend.ok(SITE + "?code=mszx", "[{\"title\":\"十大名点\",\"createor\":\"美食频道\",\"publishDate\":\"2023-04-01 12:00\"}]");

        DepartmentsDetailJycxhlActivity page = open("mhjy:///gov/jiangyinFoods");
        assertTrue(Wait.until(() -> text(page).contains("十大名点|美食频道 04-01 12:00|")));
        assertTrue(text(page).contains("吃香喝辣|本地美食一网打尽|去看看|美食资讯|"));
        // Lets the outstanding requests finish before the button is pressed.
        Wait.network(backend);

        forgetLastTap();
        press(page.findViewById(R.id.tv_view));
        DepartmentListActivity list = follow(page);
        GovNodeBean node = (GovNodeBean) list.getIntent().getSerializableExtra("node");
        // The node's fields come from the page code's query, listType as the number 1, while
        // siteId is the path segment 75.
        assertEquals("美食推荐", node.name);
        assertEquals("mstj", node.code);
        assertEquals(1, node.listType);
        assertEquals("75", list.getIntent().getStringExtra("siteId"));
    }
}
