/*
 * Builds a GET request for the server time under the civilian host's /api-2c/ base, then returns
 * itself for chaining.
 */
package com.cynerex.jyrmtlibrary.http.server;

import com.cynerex.jyrmtlibrary.http.Constants;

public class NewBianminGetTimeServer extends BaseApi {
    public NewBianminGetTimeServer(){
        HOTURL=Constants.Host.civilianAddress+"/api-2c/";
    }

    /**
     * 获取服务器时间
     * @return
     */
    public BaseApi getServerTime(){
        setUrl("serverTime");
        setType(TYPE.GET);
        return this;

    }
}
