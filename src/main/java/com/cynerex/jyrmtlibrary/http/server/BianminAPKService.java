/*
 * Builds a POST to the apk version path under the bianmin apk host, with the current version fixed
 * in the query string.
 */
package com.cynerex.jyrmtlibrary.http.server;

import com.cynerex.jyrmtlibrary.http.Constants;

public class BianminAPKService extends BaseApi {
    public BianminAPKService(){
        HOTURL = Constants.Host.bianmin_apk_url;
    }
    public BaseApi getDownloadUrl(){
        setUrl("api/version/apk?currentVersion=v2.0.0");
        setType(TYPE.POST);
        return this;
    }
}
