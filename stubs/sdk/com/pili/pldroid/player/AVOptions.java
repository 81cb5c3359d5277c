/*
 * Plain stand-in for the video player's option set (integer options by key).
 */
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

/**
 * The stored values are never read back, so options change nothing here.
 */
public class AVOptions {
    public static final String KEY_MEDIACODEC = "mediacodec";
    public static final String KEY_PREPARE_TIMEOUT = "timeout";
    public static final String KEY_LIVE_STREAMING = "live-streaming";
    public static final String KEY_FAST_OPEN = "fast-open";
    public static final String KEY_OPEN_RETRY_TIMES = "open-retry-times";
    public static final String KEY_START_POSITION = "start-position";

    private final Map<String, Integer> values = new HashMap<>();

    public void setInteger(String key, int value) {
        values.put(key, value);
    }
}
