package com.cynerex.zjy.mainapp.event;

/**
 * 关闭便民订单
 */

public class CloseBianminOrderListEvent  {
}
