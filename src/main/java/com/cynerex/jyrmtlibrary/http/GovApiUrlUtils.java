/*
 * Inserts site-<siteId> before a URL's path. For example, path /a/b with siteId 7 gives the
 * encoded path site-7/a/b; an empty siteId returns url unchanged.
 */
package com.cynerex.jyrmtlibrary.http;

import android.net.Uri;

import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.jyrmtlibrary.utils.StringUtils;

public class GovApiUrlUtils {

    public static String url(String url, String siteId){
        if (StringUtils.isEmpty(siteId)){
            return url;
        }
        Uri uri = Uri.parse(url);
        String s = uri.buildUpon().encodedPath("site-" + siteId + uri.getPath()).build().toString();
        L.http("siteId地址转换:"+s);
        return s;
    }


}
