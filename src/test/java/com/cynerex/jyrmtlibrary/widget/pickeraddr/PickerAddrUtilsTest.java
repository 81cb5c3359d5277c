/*
 * Drives the add-address screen against a stubbed region list and checks its
 * province/city/district picker. One test serves a small tree of four regions linked by parentId
 * and checks that confirming the picker fills the form's region field. The other test makes the
 * fetch fail and checks that tapping the region row shows a toast instead. The private click
 * helper finds a TextView by its text anywhere in a view tree and clicks it.
 */
package com.cynerex.jyrmtlibrary.widget.pickeraddr;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.view.conveniences.address.AddAddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The province/city/district picker of the add-address screen, filled from the backend's region list. */
public class PickerAddrUtilsTest extends AppTestCase {
    private static final String REGIONS = Constants.Host.ROOT_URL + "gdmm/list?service_name=gdmmRegion";

    @Test
    public void pickedRegionFillsTheAddressForm() {
        // Each node names its parent by parentId: 1 is the top level (parentId 0), 2 sits under 1,
        // and both 3 and 4 sit under 2, with 3 listed first.
        backend.ok(REGIONS, "["
                + "{\"id\":1,\"parentId\":0,\"name\":\"江苏省\"},"
                + "{\"id\":2,\"parentId\":1,\"name\":\"无锡市\"},"
                + "{\"id\":3,\"parentId\":2,\"name\":\"江阴市\"},"
                + "{\"id\":4,\"parentId\":2,\"name\":\"宜兴市\"}]");
        AddAddressActivity screen = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        // The region list has to arrive before the row is clicked; the second test shows what the
        // screen does when it has none.
        Wait.network(backend);

        screen.findViewById(R.id.address_region_layout).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker is confirmed without scrolling, so each column keeps its first entry: node 1,
        // node 2, then node 3 (listed before 4). Each name is followed by a space, which gives the
        // trailing space in the expected text.
        click(picker.getWindow().getDecorView(), "确定");

        assertEquals("江苏省 无锡市 江阴市 ", screen.address_region_tv.getText().toString());
    }

    @Test
    public void pickerWaitsForTheRegionList() {
        // The fetch fails with a 500, so the picker never gets its data.
        backend.error(REGIONS, 500, "busy");
        AddAddressActivity screen = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        Wait.network(backend);
        screen.findViewById(R.id.address_region_layout).performClick();
        assertEquals("正在初始化选择控件", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth-first search in child index order. It clicks and returns true at the first TextView
     * whose text equals the argument, and stops there, so at most one view is clicked; it returns
     * false when nothing matches.
     */
    private static boolean click(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            v.performClick();
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (click(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
