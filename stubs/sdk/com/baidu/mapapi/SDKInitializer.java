/*
 * Plain stand-in for the map SDK's initializer. No map engine is loaded; the call is accepted.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
