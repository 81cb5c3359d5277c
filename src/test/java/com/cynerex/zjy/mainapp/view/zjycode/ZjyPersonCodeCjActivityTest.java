/*
 * Opens the full scene list directly and checks each scene's open or closed label. It then follows
 * a closed scene into ZjyCodeOpenActivity, which opens it on the server and returns RESULT_OK; an
 * open scene only answers with a toast.
 */
package com.cynerex.zjy.mainapp.view.zjycode;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;

import org.junit.Test;
import backend.Backend;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.cynerex.zjy.mainapp.view.newhome.card.CardsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** All usage scenes of the identity code ("更多场景"), and opening one. */
public class ZjyPersonCodeCjActivityTest extends AppTestCase {

    @Test
    public void opensAClosedSceneAndSaysAnOpenOneIsOpen() {
        login(7, "13800000000", "张三丰");
        // status 1 shows as 已开通 and 0 as 未开通; the second scene's sceneDesc reappears on the open
        // page.
        backend.ok(Constants.Host.ROOT_URL + "qrcode/getUserScene", "[{\"sceneId\":\"s1\",\"sceneName\":\"图书借阅\",\"status\":1},"
                + "{\"sceneId\":\"s2\",\"sceneName\":\"景区入园\",\"sceneDesc\":\"刷码入园，无需取票\",\"status\":0}]");
        // raw with Backend.envelope gives code 200 with a message, which the open page shows as
        // its toast.
        backend.raw(Constants.Host.ROOT_URL + "qrcode/openUserScene", Backend.envelope(200, "开通成功", "null"));

        ZjyPersonCodeCjActivity list = Robolectric.buildActivity(ZjyPersonCodeCjActivity.class, new Intent(app(), ZjyPersonCodeCjActivity.class)).setup().get();
        assertTrue(Wait.until(() -> text(list).contains("图书借阅|已开通  |景区入园|未开通  |")));
        RecyclerView rv = list.findViewById(R.id.rv_zjy_code_person_cj);

        tap(rv, 0, R.id.ll_item_zjy_code_person_cj_detial);
        assertEquals("您已开通该服务", ShadowToast.getTextOfLatestToast());

        tap(rv, 1, R.id.ll_item_zjy_code_person_cj_detial);
        // The list starts the open page for a result; building the page from that intent hands it
        // the chosen scene.
        Intent openIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        ZjyCodeOpenActivity open = Robolectric.buildActivity(ZjyCodeOpenActivity.class, openIntent).setup().get();
        assertTrue(text(open).contains("刷码入园，无需取票|开通景区入园|"));
        // The button posts the scene's sceneId, then the page finishes with RESULT_OK.
        open.findViewById(R.id.bt_zjy_code_open).performClick();
        assertTrue(Wait.until(open::isFinishing));
        assertEquals("开通成功", ShadowToast.getTextOfLatestToast());
        assertEquals("s2", backend.last("qrcode/openUserScene").form.get("sceneId"));
        assertEquals(Activity.RESULT_OK, shadowOf(open).getResultCode());
    }
}
