/*
 * Shows three SDK dialogs on a plain Activity through the framework FragmentManager, recreates the
 * activity, and checks that each dialog comes back under its tag with its content.
 */
package hc.mhis.paic.com.essclibrary.dialog;

import android.app.Activity;
import android.app.FragmentManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.cynerex.zjy.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;

import hc.mhis.paic.com.essclibrary.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The e-card SDK's dialogs, whose screens need native libraries that this build lacks, on a plain screen. */
public class EsscDialogsTest extends AppTestCase {

    @Test
    public void dialogsComeBackWithWhatTheyShowWhenTheScreenIsRecreated() {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        new TimeOutDialog(0).show(screen.get().getFragmentManager(), "timeout");
        // With only "bd" in the map list, the Gaode entry is hidden and the Baidu entry is the one
        // to tap.
        new MapSelectDialog(new ArrayList<>(Collections.singletonList("bd")), "市民中心").show(screen.get().getFragmentManager(), "map");
        new UpLoadPicSelectDialog(null, null).show(screen.get().getFragmentManager(), "pic");
        // Executing pending transactions adds all three dialogs before recreate, so they are part
        // of the saved state.
        screen.get().getFragmentManager().executePendingTransactions();

        screen.recreate();
        FragmentManager dialogs = screen.get().getFragmentManager();
        View timeout = dialogs.findFragmentByTag("timeout").getView();
        assertEquals("操作超时", ((TextView) timeout.findViewById(R.id.tv_tip)).getText().toString());
        assertNotNull(dialogs.findFragmentByTag("pic"));
        View map = dialogs.findFragmentByTag("map").getView();
        assertEquals(View.GONE, map.findViewById(R.id.tv_map_gaode).getVisibility());
        // Tapping Baidu starts a map intent whose data carries the place name URL-encoded, hence
        // Uri.decode before the check.
        map.findViewById(R.id.tv_map_baidu).performClick();
        assertTrue(Uri.decode(shadowOf(screen.get()).getNextStartedActivity().getDataString()).contains("市民中心"));
    }
}
