package com.cynerex.event;

/**
 * 首页自定义应用已更新
 */
public class CustomUpdateEvent {
}
