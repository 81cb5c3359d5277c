/*
 * Opens one department node's list straight from its route and checks the rows and the request.
 * The route's path segment gives the site, and its query gives the title, code, template and
 * listType. The list is primed under the site-12 base for code hd. The test checks the activity
 * row layout, the page title and the request's template, page and siteId.
 */
package com.cynerex.zjy.mainapp.view.pages.departments.department;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.Wait;

import org.junit.Test;

import backend.Backend;

import static com.cynerex.zjy.mainapp.view.newhome.card.CardsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** mhjy:///gov/department/{site}?name&code&template&listType: one department node's list. */
public class DepartmentListActivityTest extends AppTestCase {

    @Test
    public void showsTheNodeListOfThePageCode() {
        backend.ok(Constants.Host.cmsAddress + "site-12/app?code=hd", "[{\"title\":\"科普周\",\"createor\":\"科协\","
                + "\"publishDate\":\"2023-05-20 10:00\",\"isCanSign\":false}]");
        // Path segment 12 becomes the siteId, and name becomes the page title shown above the
        // list.
        DepartmentListActivity page = open("mhjy:///gov/department/12?name=活动预告&code=hd&template=activityList&listType=3");
        // With isCanSign false, the activity row ends with a closed-registration label instead of
        // the sign-up label.
        assertTrue(Wait.until(() -> text(page).contains("05-20 10:00发布|科普周|科协|报名截止|")));
        assertTrue(text(page).contains("活动预告|"));
        Backend.Request sent = backend.last("app");
        assertEquals("activityList", sent.form.get("template"));
        // The first load asks for page 1, as a string form value.
        assertEquals("1", sent.form.get("page"));
        assertEquals("12", sent.form.get("siteId"));
    }
}
