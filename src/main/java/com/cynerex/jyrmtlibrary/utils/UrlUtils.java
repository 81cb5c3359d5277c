package com.cynerex.jyrmtlibrary.utils;

public class UrlUtils {
    public static boolean isHttp(String url) {
        if (StringUtils.isEmpty(url)) {
            return false;
        }
        if (url.indexOf("http://") == 0) {
            return true;
        }
        if (url.indexOf("https://") == 0) {
            return true;
        }
        if (url.indexOf("HTTP://") == 0) {
            return true;
        }
        if (url.indexOf("HTTPS://") == 0) {
            return true;
        }
        if (url.indexOf("rtsp://") == 0) {
            return true;
        }
        return false;
    }

}
