/*
 * Opens the address list in pick mode (TYPE_KEY 2) with one stubbed address and deletes it through
 * the confirmation dialog. It then checks that the add button starts AddAddressActivity. Finally
 * it taps the row and checks that an AddressItemSelectedEvent carrying that address is posted and
 * the screen finishes. The list reply registered at the start also answers the reload after the
 * delete, which is why one row is there again to be picked.
 */
package com.cynerex.zjy.mainapp.view.conveniences.address;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.event.AddressItemSelectedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.settle;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pick, delete or manage service addresses (order screen's address row → AddressActivity.start(context, 2)). */
public class AddressActivityTest extends AppTestCase {
    private static final String LIST = Constants.Host.ROOT_URL + "gdmm/list?service_name=gdmmUserAddress";

    public static class Picked {
        final List<AddressItemSelectedEvent> seen = new ArrayList<>();

        @Subscribe
        public void on(AddressItemSelectedEvent e) {
            seen.add(e);
        }
    }

    /** The list row that holds the view. */
    private static View row(View inside, ViewGroup list) {
        // Climbs parents until the next parent is the list. For a name label nested in a row
        // layout this stops at the row layout. A view outside the list climbs to its root.
        View v = inside;
        while (v.getParent() != null && v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    @Test
    public void anAddressIsDeletedAfterConfirmingAndATappedOneIsPicked() {
        login(5, "13800000000", "张三");
        backend.ok(LIST, "[{\"id\":\"a1\",\"consignee\":\"张三\",\"phone\":\"13800000000\",\"regionName\":\"江苏省 无锡市 江阴市 \","
                + "\"addressName\":\"虹桥路1号\",\"isDefault\":1}]");
        backend.ok(Constants.Host.ROOT_URL + "gdmm/delete", "null");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class).putExtra(AddressActivity.TYPE_KEY, 2);
        AddressActivity act = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();
        ViewGroup list = act.findViewById(R.id.recyclerViewchild);
        assertTrue(Wait.until(() -> act.adapter.getItemCount() == 1));
        settle();
        // The row shows regionName followed directly by addressName, and the trailing space in
        // regionName supplies the gap.
        assertNotNull(withText(list, "江苏省 无锡市 江阴市 虹桥路1号"));

        // findViewById returns the first match, which is the delete button of the only row.
        list.findViewById(R.id.item_delete).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要删除该地址", shadowOf(ask).getMessage().toString());
        // The log is cleared so the wait below can only succeed on a delete and a list reload made
        // after confirming.
        backend.clearLog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Wait.until(() -> backend.last("gdmm/delete") != null && backend.last("gdmm/list") != null));
        // The delete is sent with the row's id.
        assertEquals("a1", backend.last("gdmm/delete").form.get("id"));

        settle();
        act.findViewById(R.id.address_add_btn_ll).performClick();
        assertEquals(AddAddressActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());

        Picked picked = new Picked();
        // Registered only now, so the one recorded event comes from the tap below.
        EventBus.getDefault().register(picked);
        assertTrue(Wait.until(() -> act.adapter.getItemCount() == 1));
        settle();
        // The click goes to the row found from its name text, not to the text view itself.
        row(withText(list, "张三"), list).performClick();
        assertEquals("a1", picked.seen.get(0).itemBean.getId());
        assertTrue(act.isFinishing());
    }
}
