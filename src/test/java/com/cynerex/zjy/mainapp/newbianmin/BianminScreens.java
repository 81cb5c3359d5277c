package com.cynerex.zjy.mainapp.newbianmin;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynerex.jyrmtlibrary.http.Constants;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Hosts and screen reading shared by the convenience-service tests. */
public final class BianminScreens {
    /** The civilian hosts as the server classes build them (civilianAddress + "/api-2c/vN/"). */
    public static final String V1 = Constants.Host.civilianAddress + "/api-2c/v1.0/";
    public static final String V2 = Constants.Host.civilianAddress + "/api-2c/v2.0/";
    public static final String V3 = Constants.Host.civilianAddress + "/api-2c/v3.0/";
    public static final String B1 = Constants.Host.civilianAddress + "/api-2b/v1.0/";
    public static final String B2 = Constants.Host.civilianAddress + "/api-2b/v2.0/";

    private BianminScreens() {
    }

    /** A reply in the civilian hosts' own shape (code 0 = success, content = data). */
    public static String civ(String content) {
        return "{\"code\":0,\"message\":\"\",\"content\":" + content + "}";
    }

    /** A civilian failure reply with its message. */
    public static String civError(int code, String message) {
        return "{\"code\":" + code + ",\"message\":\"" + message + "\",\"content\":null}";
    }

    /** Lets pending layout passes and short delays run. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Every text shown under root (visible views only). */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(String.valueOf(((TextView) v).getText()));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** The first visible TextView under root showing exactly this text, or null. */
    public static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = withText(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }
}
