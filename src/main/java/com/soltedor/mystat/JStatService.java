package com.soltedor.mystat;

import android.content.Context;
import android.util.Log;

import java.util.Map;

import org.json.JSONObject;

/**
 * Behaviour statistics of the stat module. init keeps the app id and the device base info;
 * saveBehaviors builds one record per behaviour (base info, user id, the behaviour fields and the
 * time). The collector's address is not part of this build, so records are written to the log
 * only.
 */
public class JStatService {
    private static final String TAG = "JStatService";

    private static Context appContext;
    private static String statAppId;
    private static JSONObject baseInfo;

    public static synchronized void init(Context context, String appId, String secret) {
        appContext = context.getApplicationContext();
        statAppId = appId;
        baseInfo = StatUtils.getBaseInfo(appContext, appId);
    }

    /**
     * Does nothing before init. A null user id is recorded as an empty one.
     */
    public static synchronized void saveBehaviors(Context context, String userId, Map<String, Object> extra) {
        if (appContext == null) {
            return;
        }
        try {
            JSONObject record = baseInfo != null ? new JSONObject(baseInfo.toString()) : new JSONObject();
            record.put("appId", statAppId);
            record.put("userId", userId == null ? "" : userId);
            if (extra != null) {
                for (Map.Entry<String, Object> e : extra.entrySet()) {
                    record.put(e.getKey(), e.getValue());
                }
            }
            record.put("time", System.currentTimeMillis());
            Log.d(TAG, record.toString());
        } catch (Exception e) {
            Log.w(TAG, "behaviour not recorded", e);
        }
    }
}
