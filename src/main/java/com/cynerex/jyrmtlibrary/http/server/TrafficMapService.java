/*
 * Builds GET requests on the root host for the traffic map: a fixed first page of live program
 * entries, and a notice list filtered by type.
 */
package com.cynerex.jyrmtlibrary.http.server;

import com.cynerex.jyrmtlibrary.http.Constants;

/** 交通地图 */
public class TrafficMapService extends BaseApi {

    public TrafficMapService(){
        HOTURL = Constants.Host.ROOT_URL;
    }

    /**
     * 获取交通地图视频资讯列表
     */
    public BaseApi getMapVideoLiveListInfo() {
        setType(TYPE.GET);
        // Paging and filters are fixed in the path: page 1 of 10 items, flag 0 and typeId 2.
        setUrl("bcProgramLive/list?pageSize=10&currentPage=1&flag=0&typeId=2");
        return this;
    }

    /**
     * 获取交通地图通知列表
     * @return
     */
    public BaseApi getTrafficNotice(int type) {
        setType(TYPE.GET);
        setUrl("gdmmNotice/list");
        // type is sent as a parameter rather than in the path, unlike the live list above.
        putParame("type",type);

        return this;
    }
}
