/*
 * Tests the device bridge commands. 10006 takes a fix queued on LocationClient, and the test
 * checks the reply for the joined address and the latitude. 10025 and 10026 each start a screen
 * for result. The test delivers a RESULT_OK intent whose "data" extra holds JSON, then checks that
 * the page's reply carries those fields. A zero amount for 10026 is refused before any screen
 * starts.
 */
package com.cynerex.jyrmtwebview.command;

import static com.cynerex.jyrmtwebview.H5Page.callback;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.cynerex.jyrmtwebview.H5Page;
import com.cynerex.zjy.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Bridge commands that use the phone: location (10006) and the citizen card's NFC read and recharge
 * (10025, 10026: the reader screens' answers go back to the page). GPS prompt (10007) and scan (10009)
 * are tested with their screens in the library's tests.
 */
public class DeviceCommandsTest extends AppTestCase {

    @Test
    public void locationGivesTheFixWithItsAddress() {
        // Fine and coarse location permissions are granted before the page opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        H5Page p = H5Page.open(backend);
        BDLocation fix = new BDLocation();
        fix.setLocType(BDLocation.TypeGpsLocation);
        fix.setLatitude(31.91);
        fix.setLongitude(120.28);
        fix.setProvince("江苏省");
        fix.setCity("无锡市");
        fix.setDistrict("江阴市");
        fix.setStreet("人民路");
        // The fix is queued before the call so that the location request triggered by 10006
        // receives it.
        LocationClient.setNextFix(fix);
        String u = p.call("10006", "{}");
        String js = p.reply(u);
        assertTrue(js, js.startsWith("javascript:zjyapi.callback('" + u + "','0'"));
        // The address joins province, city, district and street with no separators. The latitude
        // appears as the quoted string "31.91", not as a number.
        assertTrue(js, js.contains("\\\"address\\\":\\\"江苏省无锡市江阴市人民路\\\""));
        assertTrue(js, js.contains("\\\"latitude\\\":\\\"31.91\\\""));
    }

    @Test
    public void citizenCardReadAndRechargeAnswerThePageWithTheReadersResult() {
        H5Page p = H5Page.open(backend);
        String u = p.call("10025", "{}");
        ShadowActivity.IntentForResult read = shadowOf(p.page).getNextStartedActivityForResult();
        // The request code equals the command number, 10025.
        assertEquals(10025, read.requestCode);
        // The result is delivered straight back to the page, and the test then reads lastJs
        // without waiting.
        shadowOf(p.page).receiveResult(read.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", "{\"balance\":\"12.50\",\"cardNo\":\"3100001\",\"cardState\":\"1\"}"));
        String js = p.lastJs();
        assertTrue(js, js.startsWith("javascript:zjyapi.callback('" + u + "','0'"));
        assertTrue(js, js.contains("\\\"balance\\\":\\\"12.50\\\""));

        // Money 0 is refused with -99.
        u = p.call("10026", "{\"money\":0,\"orderId\":\"R1\",\"token\":\"t1\"}");
        assertEquals(callback(u, -99, "\"请输入金额\""), p.lastJs());
        u = p.call("10026", "{\"money\":100,\"orderId\":\"R1\",\"token\":\"t1\"}");
        // The orderId from the params is passed to the screen as an intent extra.
        ShadowActivity.IntentForResult write = shadowOf(p.page).getNextStartedActivityForResult();
        assertEquals("R1", write.intent.getStringExtra("orderId"));
        shadowOf(p.page).receiveResult(write.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", "{\"cardNo\":\"3100001\",\"balance\":\"13.50\",\"msg\":\"充值成功\"}"));
        js = p.lastJs();
        assertTrue(js, js.startsWith("javascript:zjyapi.callback('" + u + "','0'"));
        assertTrue(js, js.contains("\\\"msg\\\":\\\"充值成功\\\""));
    }
}
