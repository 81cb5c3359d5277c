/*
 * Opens the cast screen from a TV episode player's cast button and checks it with no UPnP device
 * on the network: the device list stays empty and the searching label stays visible. Before
 * TouPinActivity is built, the Cling UPnP service is set up in Robolectric and registered for
 * bindService, so the activity's bind receives a binder.
 */
package com.cynerex.zjy.mainapp.video.toupin;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.video.tv.TVVideoActivityTest;
import com.cynerex.zjy.mainapp.video.tv.tvdetail.TVVideoActivity;

import org.junit.Test;
import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Casting from a player: with no TV on the network the list stays empty and keeps searching. */
public class TouPinActivityTest extends AppTestCase {

    @Test
    public void noDeviceIsFoundSoTheListStaysEmpty() {
        // Player for one episode; its cast button starts TouPinActivity with the playing episode's
        // address in the url extra, which is checked at the end.
        TVVideoActivity player = Robolectric.buildActivity(TVVideoActivity.class,
                TVVideoActivityTest.episodes("江城故事 第1集")).setup().get();
        TVVideoActivityTest.castButton(player.findViewById(R.id.jzplayer_h_video)).performClick();
        Intent cast = shadowOf(player).getNextStartedActivity();

        // The host's part: binding the declared UPnP service hands over the binder it gives.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), AndroidUpnpServiceImpl.class),
                Robolectric.setupService(AndroidUpnpServiceImpl.class).onBind(cast));
        TouPinActivity act = Robolectric.buildActivity(TouPinActivity.class, cast).setup().get();
        Wait.until(() -> true);
        // Without a device, the adapter has 0 entries while the search label is still visible.
        assertEquals(0, ((ListView) act.findViewById(R.id.lv_toupin)).getAdapter().getCount());
        assertEquals(View.VISIBLE, act.findViewById(R.id.tv_toupin_search).getVisibility());
        assertEquals("http://cdn.example/ep0.mp4", cast.getStringExtra("url"));
    }
}
