package com.cynerex.event;

/**
 * 积分兑换成功
 */
public class ScoreDuihuanSuccessEvent {
}
