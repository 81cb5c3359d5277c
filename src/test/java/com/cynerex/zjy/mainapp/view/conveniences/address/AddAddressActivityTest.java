/*
 * Drives the add/edit address screen under Robolectric and checks what it sends. The first test
 * presses save over and over, filling one more field each time. It checks the toast for each
 * missing or bad field until the form is posted to gdmm/save. The second test opens the screen
 * with an existing address and checks that the change goes to gdmm/update under that address's id.
 * Each test logs in and registers its backend replies before the activity is built, so the replies
 * are in place whenever the screen asks for them.
 */
package com.cynerex.zjy.mainapp.view.conveniences.address;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cynerex.bean.AddressItemBean;
import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;

import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.settle;
import static com.cynerex.zjy.mainapp.newbianmin.BianminScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Add or edit a service address (AddressActivity 新增 / an address's 编辑 → AddAddressActivity.start). */
public class AddAddressActivityTest extends AppTestCase {
    /**
     * Stub URLs are built from the same host constant the library exposes, so they line up with
     * the addresses requested.
     */
    private static final String ROOT = Constants.Host.ROOT_URL;

    /**
     * settle() runs pending main-looper work before the click; as the cancel-order test notes, a
     * click made without it can be swallowed by the click debounce.
     */
    private static void save(AddAddressActivity act) {
        settle();
        act.findViewById(R.id.address_save_tv).performClick();
    }

    @Test
    public void everyFieldIsCheckedThenTheNewAddressIsSaved() {
        login(5, "13800000000", "张三");
        // Three nested regions: each one's parentId is the previous one's id (1, then 2 under 1,
        // then 3 under 2), so the picker has exactly one choice per level.
        backend.ok(ROOT + "gdmm/list?service_name=gdmmRegion", "[{\"id\":1,\"parentId\":0,\"name\":\"江苏省\"},"
                + "{\"id\":2,\"parentId\":1,\"name\":\"无锡市\"},{\"id\":3,\"parentId\":2,\"name\":\"江阴市\"}]");
        backend.ok(ROOT + "gdmm/save", "null");
        AddAddressActivity act = Robolectric.buildActivity(AddAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class)).setup().get();
        // With every field empty, the contact name is the first thing checked.
        save(act);
        assertEquals("请输入联系人", ShadowToast.getTextOfLatestToast());
        ((EditText) act.findViewById(R.id.address_name_edittext)).setText("张三");
        ((EditText) act.findViewById(R.id.address_phone_edittext)).setText("1380000");
        // A 7-digit number fails the phone check; the 11-digit one set next passes it.
        save(act);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) act.findViewById(R.id.address_phone_edittext)).setText("13800000000");
        save(act);
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());

        // the region picker opens once the region list has loaded
        assertTrue(Wait.until(() -> {
            // The click is repeated on every poll because a click made before the region list
            // arrives does not leave a showing dialog.
            act.findViewById(R.id.address_region_layout).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing();
        }));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming without moving the picker keeps the only entry at each level, and the label
        // joins the names with a trailing space after each.
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("江苏省 无锡市 江阴市 ", ((TextView) act.findViewById(R.id.address_region_tv)).getText().toString());
        save(act);
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());

        ((EditText) act.findViewById(R.id.address_detail_edittext)).setText("虹桥路1号");
        ((SwitchButton) act.findViewById(R.id.address_slip_button)).setChecked(true);
        // With the switch checked, the form sends isDefault "1", and regionId is 3, the id of the
        // innermost chosen region.
        save(act);
        // The activity finishes once the save succeeds, so waiting for that also means the save
        // request has been logged.
        assertTrue(Wait.until(act::isFinishing));
        Map<String, String> sent = backend.last("gdmm/save").form;
        assertEquals("张三", sent.get("consignee"));
        assertEquals("3", sent.get("regionId"));
        assertEquals("虹桥路1号", sent.get("addressName"));
        assertEquals("1", sent.get("isDefault"));
    }

    @Test
    public void anEditedAddressIsUpdatedUnderItsId() {
        login(5, "13800000000", "张三");
        backend.ok(ROOT + "gdmm/update", "null");
        // The address is parsed into the bean the screen expects, then passed whole as a
        // serializable extra.
        AddressItemBean bean = com.alibaba.fastjson.JSON.parseObject("{\"id\":\"a1\",\"consignee\":\"张三\",\"phone\":\"13800000000\","
                + "\"regionId\":\"3\",\"regionName\":\"江苏省 无锡市 江阴市 \",\"addressName\":\"虹桥路1号\"}", AddressItemBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class).putExtra("address_id_key", bean);
        AddAddressActivity act = Robolectric.buildActivity(AddAddressActivity.class, intent).setup().get();
        // The detail field is prefilled from the passed bean, which shows that edit mode took
        // effect.
        assertEquals("虹桥路1号", ((EditText) act.findViewById(R.id.address_detail_edittext)).getText().toString());
        ((EditText) act.findViewById(R.id.address_detail_edittext)).setText("虹桥路2号");
        save(act);
        assertTrue(Wait.until(act::isFinishing));
        // The update keeps the original id "a1" while carrying the edited address text.
        assertEquals("a1", backend.last("gdmm/update").form.get("id"));
        assertEquals("虹桥路2号", backend.last("gdmm/update").form.get("addressName"));
    }
}
