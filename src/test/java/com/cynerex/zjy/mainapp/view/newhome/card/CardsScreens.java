package com.cynerex.zjy.mainapp.view.newhome.card;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.jyrmtlibrary.utils.SPUtils;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.utils.Router;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** What the tests of the cards, coupons, identity-code, vip and points screens share: routes, screen text, rows. */
public final class CardsScreens {
    private CardsScreens() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Opens a page code the way a tile, banner, scan or push does from a screen, and returns the activity it starts. */
    public static Intent route(String pageCode) {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.route(host, pageCode, null, "");
        return shadowOf(host).getNextStartedActivity();
    }

    private static Activity host;

    /** route() then build the started activity. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(String pageCode) {
        Intent first = route(pageCode);
        Wait.until(() -> first != null || shadowOf(host).peekNextStartedActivity() != null);
        Intent intent = first != null ? first : shadowOf(host).getNextStartedActivity();
        if (intent == null) throw new AssertionError("nothing started for " + pageCode);
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Builds the activity that a screen started last (null when none). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) return null;
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets a web address open inside the app, as the stored white list from the server does. */
    public static void allowWeb(String host) {
        SPUtils.setString("key_white_list", "[\"" + host + "\"]");
    }

    /** Taps from earlier tests must not count as a double tap for the router. */
    public static void forgetLastTap() {
        try {
            java.lang.reflect.Field f = Router.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Measures and lays out the whole window at a phone's size, so lists create their rows. */
    public static View layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return root;
    }

    /** The texts of every shown TextView (buttons included), in order, joined by "|". */
    public static String text(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    public static String text(View root) {
        StringBuilder out = new StringBuilder();
        collect(layout(root), out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.append(t).append('|');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** The row view at a position of a list, laid out. */
    public static View row(RecyclerView rv, int position) {
        layout(rv.getRootView());
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position + " of " + rv.getAdapter().getItemCount());
        return holder.itemView;
    }

    /** Taps a view and lets the main looper run (ButterKnife's click handlers take one tap per looper turn). */
    public static void press(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the view with the given id inside a row. */
    public static void tap(RecyclerView rv, int position, int id) {
        row(rv, position).findViewById(id).performClick();
    }
}
