package com.cynerex.event;

/**
 * 网络请求成功后通过 EventBus 发送 CommEvent 的标识, None 不发送
 */
public enum EventManager {
    None
}
