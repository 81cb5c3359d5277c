/*
 * Keeps a single on/off flag in SPUtils, off by default.
 */
package com.cynerex.jyrmtlibrary.utils;

/**
 * 禁止截屏开关 (存 SP; 由 TaskUtils 在页面创建时生效)
 */
public class FlagSecureUtils {

    private static final String KEY_FLAG_SECURE = "key_flag_secure";

    /**
     * 切换开关
     *
     * @return 切换后是否禁止截屏
     */
    public static boolean setFlagSecure() {
        // Reads the stored flag and writes its inverse, so each call flips it: off becomes on.
        boolean secure = !isFlagSecure();
        SPUtils.setBoolean(KEY_FLAG_SECURE, secure);
        return secure;
    }

    public static boolean isFlagSecure() {
        return SPUtils.getBoolean(KEY_FLAG_SECURE, false);
    }
}
