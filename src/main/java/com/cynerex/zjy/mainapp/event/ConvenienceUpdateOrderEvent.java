/*
 * Holds an int type; the constructor always replaces the default 1.
 */
package com.cynerex.zjy.mainapp.event;

/**
 * 便民订单更新状态
 */

public class ConvenienceUpdateOrderEvent {

    public int type = 1;

    public ConvenienceUpdateOrderEvent(int type) {
        this.type = type;
    }
}
