/*
 * Logs in, stubs the points summary and opens the task screen through its mhjy deep link. It then
 * compares a pipe-joined dump of the screen's visible texts. The summary shows total and today's
 * points, then each group with its tasks. An incomplete task's button follows that task's link to
 * another screen.
 */
package com.cynerex.zjy.mainapp.score;

import android.content.Intent;
import android.widget.LinearLayout;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.AppTestCase;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;

import org.junit.Test;

import static com.cynerex.zjy.mainapp.view.newhome.card.CardsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** mhjy:///points/task (赚积分): my points, today's points and the tasks; an open task leads to its page. */
public class NewScoreActivityTest extends AppTestCase {

    @Test
    public void listsTasksByGroupAndAnOpenTaskLeadsToItsPage() {
        login(7, "13800000000", "张三丰");
        backend.ok(Constants.Host.ROOT_URL + "2.0/integral2/queryUserIntegralSummary", "{\"integral\":{\"integral\":520},\"integralDoneDateSum\":\"12\","
                + "\"integralSummary\":[{\"name\":\"日常任务\",\"list\":[{\"notes\":\"每日签到\",\"integral\":5,\"upIntegral\":5,\"complete\":true},"
                + "{\"notes\":\"阅读新闻\",\"integral\":2,\"upIntegral\":10,\"complete\":false,\"linkType\":1,\"linkUrl\":\"mhjy:///myticket\"}]}]}");

        NewScoreActivity activity = open("mhjy:///points/task");
        assertTrue(Wait.until(() -> text(activity).contains("日常任务|每日签到|")));
        String shown = text(activity);
        assertTrue(shown, shown.contains("赚积分|") && shown.contains("520|今日已获12积分|"));
        // Each task shows earned points and its cap. complete true shows a done label, and false
        // shows a go label.
        assertTrue(shown, shown.contains("每日签到|已获5分,积分上限5分|已完成|阅读新闻|已获2分,积分上限10分|去完成|"));

        LinearLayout tasks = activity.findViewById(R.id.ll_new_score_tasks);
        // Child 2 of the task container is taken as the incomplete second task, after the group
        // header and the first task.
        tasks.getChildAt(2).findViewById(R.id.bt_item_score_task_go).performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        // The myticket link resolves to QuanActivity, started through the application rather than
        // the activity.
        assertEquals("com.cynerex.zjy.mainapp.view.newhome.card.quan.QuanActivity", next.getComponent().getClassName());
    }
}
