/*
 * Robolectric tests of the location MainActivity takes when started on a later run. Each test
 * queues the next BDLocation result with LocationClient.setNextFix before starting the screen and
 * then reads LocationBean. A usable result replaces the default place, while a failed result or
 * none keeps it.
 */
package com.cynerex.jyrmtbaidumap;

import android.Manifest;
import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.cynerex.bean.LocationBean;
import com.cynerex.jyrmtlibrary.utils.SPUtils;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The one-shot location the main screen takes on a later run, cached for the other screens. */
public class LocationClientUtilsTest extends AppTestCase {

    /**
     * Marks the main screen as already entered and grants both location permissions, so the
     * later-run location path is taken.
     */
    private void laterRunWithLocationGranted() {
        SPUtils.setBoolean("isFitstEnterMain", false);
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void fixIsCachedWithItsAddress() {
        laterRunWithLocationGranted();
        BDLocation fix = new BDLocation();
        // A GPS-type result with coordinates and an address, which the screen should cache.
        fix.setLocType(BDLocation.TypeGpsLocation);
        fix.setLatitude(31.91);
        fix.setLongitude(120.28);
        fix.setProvince("江苏省");
        fix.setCity("无锡市");
        fix.setDistrict("江阴市");
        fix.setStreet("人民路");
        LocationClient.setNextFix(fix);
        Robolectric.buildActivity(MainActivity.class).setup();
        // isDefault turns false once a real location has been stored.
        assertTrue(Wait.until(() -> !LocationBean.getLocationBean().isDefault));
        LocationBean cached = LocationBean.getLocationBean();
        // Coordinates are cached as strings, so 31.91 is compared as "31.91".
        assertEquals("31.91", cached.latitude);
        assertEquals("120.28", cached.longitude);
        // The street is what tells this result apart, since the default district is also 江阴市, as
        // the last test shows.
        assertEquals("人民路", cached.street);
    }

    @Test
    public void aFailedFixLeavesTheDefaultPlace() {
        laterRunWithLocationGranted();
        BDLocation failed = new BDLocation();
        failed.setLocType(167);
        // 4.9E-324 is the smallest positive double; paired with the error type it forms a result
        // that must not be stored.
        failed.setLatitude(4.9E-324);
        failed.setLongitude(4.9E-324);
        LocationClient.setNextFix(failed);
        Robolectric.buildActivity(MainActivity.class).setup();
        Wait.network(backend);
        LocationBean cached = LocationBean.getLocationBean();
        // The failed result is not stored, so the default place and its "0" latitude stay.
        assertTrue(cached.isDefault);
        assertEquals("0", cached.latitude);
    }

    @Test
    public void withoutAFixTheDefaultPlaceStays() {
        laterRunWithLocationGranted();
        // A null next result means the client delivers no location.
        LocationClient.setNextFix(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        Wait.network(backend);
        LocationBean cached = LocationBean.getLocationBean();
        assertTrue(cached.isDefault);
        // The default place keeps 江阴市 as its district and "0" as its latitude.
        assertEquals("江阴市", cached.district);
        assertEquals("0", cached.latitude);
    }
}
