package com.cynerex.zjy.mainapp.event;

/**
 * 删除圈子
 */

public class ShequnDeleteEvent {
}
