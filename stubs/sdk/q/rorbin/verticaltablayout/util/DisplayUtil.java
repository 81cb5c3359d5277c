/*
 * Stand-in for the display helper of the q.rorbin vertical tab library (UI library, not served).
 */
package q.rorbin.verticaltablayout.util;

import android.content.Context;

public class DisplayUtil {
    /** dp to pixels, rounded. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
