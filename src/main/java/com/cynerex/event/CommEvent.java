/*
 * Pairs a successful response with its request's EventManager tag, so a subscriber can check the
 * tag before reading the response.
 */
package com.cynerex.event;

import com.cynerex.jyrmtlibrary.http.bean.HttpBean;

/**
 * 网络请求成功后的通用事件
 */
public class CommEvent {
    private HttpBean httpBean;
    private EventManager eventManager;

    public CommEvent(HttpBean httpBean, EventManager eventManager) {
        this.httpBean = httpBean;
        this.eventManager = eventManager;
    }

    public HttpBean getHttpBean() {
        return httpBean;
    }

    public EventManager getEventManager() {
        return eventManager;
    }
}
