/*
 * Robolectric test that opens TVVideoActivity with one playable clip, waits until the current Jzvd
 * player is playing, and then sends accelerometer events. It expects a sideways reading to switch
 * that player to full screen and an upright reading to switch it back. lastAutoFullscreenTime is
 * reset before each tilt, as the inline comment says, so each tilt is treated as if time had
 * passed since the last automatic switch.
 */
package cn.jzvd;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.news.bean.NewsBean;
import com.cynerex.zjy.mainapp.video.tv.tvdetail.TVVideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Auto-rotate on the TV video screen: turning the phone sideways enters full screen, upright leaves it. */
public class MySensorHelperTest extends AppTestCase {

    /**
     * Builds one accelerometer event with gravity split over x and y and z left at 0, stamped with
     * the current time, and hands it to every registered listener.
     */
    private static void tilt(ShadowSensorManager sensors, Sensor accelerometer, float x, float y) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setTimestamp(System.nanoTime()).setValues(new float[]{x, y, 0f}).build());
    }

    @Test
    public void turningThePhoneSwitchesThePlayingVideoToFullScreenAndBack() {
        Application app = ApplicationProvider.getApplicationContext();
        // Turns on the system auto-rotate setting, as a user would have it, before the screen
        // starts.
        Settings.System.putInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        // Registers an accelerometer with the shadow sensor manager, so the screen can find one
        // and listen to it.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);

        // the phone can play the clip
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://vod.example/5.mp4"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        NewsBean clip = new NewsBean();
        clip.setPost_id("5");
        clip.setPost_title("晚间新闻");
        clip.setPost_video("http://vod.example/5.mp4");
        clip.setPost_display("text");
        ArrayList<NewsBean> list = new ArrayList<>();
        list.add(clip);
        // Extras the screen reads: the resource id and the list holding the one clip.
        Intent intent = new Intent().putExtra("resource_id", "5").putExtra("data", list);
        Robolectric.buildActivity(TVVideoActivity.class, intent).setup();
        assertTrue(Wait.until(() -> Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.state == Jzvd.STATE_PLAYING));
        // The player is captured once, so both asserts check the same instance.
        Jzvd player = Jzvd.CURRENT_JZVD;
        Jzvd.lastAutoFullscreenTime = 0;

        tilt(sensors, accelerometer, -9.8f, 0f);   // 90°: landscape
        // x at -9.8 with y at 0 puts all of gravity on the x axis, which is the phone lying on its
        // side.
        assertEquals(Jzvd.SCREEN_FULLSCREEN, player.screen);

        Jzvd.lastAutoFullscreenTime = 0;           // a second later
        tilt(sensors, accelerometer, 0f, 9.8f);    // 0°: portrait
        // y at 9.8 with x at 0 is the phone held upright.
        assertEquals(Jzvd.SCREEN_NORMAL, player.screen);
    }
}
