package com.cynerex.zjy.mainapp.event;

/**
 * 发现列表收藏
 */

public class FaxianCollectEvent {

}
