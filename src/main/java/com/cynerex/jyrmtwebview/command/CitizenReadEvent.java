/*
 * Carries the raw JSON text of a card read to CitizenRead_10025's EventBus subscriber.
 */
package com.cynerex.jyrmtwebview.command;

/*********************
 * 描述 市民卡读卡
 *********************/
public class CitizenReadEvent {
    public String msg;

    public CitizenReadEvent(String msg) {
        this.msg = msg;
    }
}
