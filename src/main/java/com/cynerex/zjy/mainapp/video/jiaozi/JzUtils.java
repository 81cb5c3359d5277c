/*
 * Hands a non-null URL to a Jzvd player with JZMediaExo as its media engine; a null URL is
 * ignored.
 */
package com.cynerex.zjy.mainapp.video.jiaozi;

import cn.jzvd.Jzvd;

public class JzUtils {
    public static void playVideoByExo(Jzvd jzvd, String playurl) {
        if (playurl == null) {
            return;
        }
        jzvd.setUp(playurl, "", 0, JZMediaExo.class);
    }
}
