/*
 * Static helpers around the JPush API: SDK initialisation, environment tags, and alias and
 * mobile-number binding. registerJPushServer sets debug mode and then initialises the SDK. The
 * alias, delete-alias and mobile-number calls share one sequence counter, so each request gets its
 * own id.
 */
package com.cynerex.jyrmtjpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.jyrmtlibrary.utils.StringUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class JPushUtils {
    /**
     * Shared by the whole process; incrementAndGet yields 1, 2, 3 and so on, and it stays distinct
     * across threads.
     */
    private static AtomicInteger atomicSequenceInteger = new AtomicInteger(0);

    public static void registerJPushServer(boolean isDebug, Context context) {
        L.d("[registerJPushServer]");
        JPushInterface.setDebugMode(isDebug);
        JPushInterface.init(context);
    }

    public static void initTags(Context context){
        Set<String> set=new HashSet<String>();
        // Sends one environment tag ("test" when Constants.Host.isDubg is set, otherwise
        // "production") together with the fixed tag "C".
        set.add(Constants.Host.isDubg ? "test" : "production");
        set.add("C");
        setTags(context,set);
    }

    public static void setAlias(Context context, String alias) {
        L.d("[setAlias]");
        // An empty alias is skipped, not sent; removing an alias goes through clearAlias.
        if (StringUtils.isEmpty(alias)) {
            return;
        }
        JPushInterface.setAlias(context, atomicSequenceInteger.incrementAndGet(), alias);
    }

    public static void clearAlias(Context context) {
        L.d("[clearAlias]");
        JPushInterface.deleteAlias(context, atomicSequenceInteger.incrementAndGet());
    }

    public static void setTags(Context context, Set<String> tags) {
        L.d("[setTags]");
        JPushInterface.setTags(context, tags, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                // The result code is only logged (the log text treats 0 as success), and nothing
                // is retried.
                L.d("setTags 0成功:i===" + i);
            }
        });
    }

    public static void setMobileNumber(Context context, String mobileNum) {
        L.d("[setMobileNumber]");
        // An empty number is ignored, the same as an empty alias.
        if (StringUtils.isEmpty(mobileNum)) {
            return;
        }
        JPushInterface.setMobileNumber(context, atomicSequenceInteger.incrementAndGet(), mobileNum);
    }

}
