/*
 * Opens the TV episode screen with the extras that JumpUtils puts on it, then checks what the
 * screen shows and what the cast button starts. The episodes helper builds those extras, and
 * castButton finds the cast button in the player's views. The test reads the title, the related
 * list and the started TouPinActivity intent.
 */
package com.cynerex.zjy.mainapp.video.tv;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.news.bean.NewsBean;
import com.cynerex.zjy.mainapp.video.toupin.TouPinActivity;
import com.cynerex.zjy.mainapp.video.tv.tvdetail.TVVideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A TV series' episode screen, opened with the extras JumpUtils puts on it after fetching the list. */
public class TVVideoActivityTest extends AppTestCase {

    /** The episode screen as JumpUtils opens it: first episode's id, the whole list as "data". */
    public static Intent episodes(String... titles) {
        // Each title becomes one video bean. Index i gives post id "500"+i and an ep<i>.mp4 URL,
        // so two titles give ids "5000" and "5001" and URLs ep0 and ep1.
        ArrayList<NewsBean> list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            NewsBean b = new NewsBean();
            b.setPost_id("500" + i);
            b.setPost_title(titles[i]);
            b.setPost_video("http://cdn.example/ep" + i + ".mp4");
            b.setPost_type("video");
            b.setPost_display("big_photo");
            list.add(b);
        }
        // Callers pass at least one title, because the next line reads list.get(0).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TVVideoActivity.class);
        // resource_id names the episode to open first, here the first one in the list. The whole
        // list still goes in as "data".
        intent.putExtra("resource_id", list.get(0).getPost_id());
        intent.putExtra("data", list);
        return intent;
    }

    /** The player's 投屏 button. */
    public static View castButton(View root) {
        // contentEquals compares the text as a CharSequence, so a styled or spanned text still
        // matches. A view counts only when its full text is exactly 投屏.
        if (root instanceof TextView && "投屏".contentEquals(((TextView) root).getText())) return root;
        // Searches the tree depth first, in child order, and returns the first match. If no view
        // in the tree matches, the result is null.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = castButton(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void playsTheFirstEpisodeAndCastsIt() {
        TVVideoActivity act = Robolectric.buildActivity(TVVideoActivity.class, episodes("江城故事 第1集", "江城故事 第2集"))
                .setup().get();
        assertEquals("江城故事 第1集", ((TextView) act.findViewById(R.id.tv_news_video_title)).getText().toString());
        // Both episodes from "data" appear in the related list, so its adapter holds 2 items.
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) act.findViewById(R.id.rv_news_body_relate))
                .getAdapter().getItemCount());

        // Looks for the button only inside the horizontal player view, not in the whole activity.
        castButton(act.findViewById(R.id.jzplayer_h_video)).performClick();
        Intent cast = shadowOf(act).getNextStartedActivity();
        assertEquals(TouPinActivity.class.getName(), cast.getComponent().getClassName());
        // The cast intent carries the video URL of the episode that is playing, the first one,
        // whose index 0 gives ep0.mp4.
        assertEquals("http://cdn.example/ep0.mp4", cast.getStringExtra("url"));
    }
}
