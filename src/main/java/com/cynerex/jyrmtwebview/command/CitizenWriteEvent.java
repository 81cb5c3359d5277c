/*
 * Carries the raw JSON text of a card write to CitizenWite_10026's EventBus subscriber.
 */
package com.cynerex.jyrmtwebview.command;

/*********************
 * 描述 市民卡写卡
 *********************/
public class CitizenWriteEvent {
    public String msg;

    public CitizenWriteEvent(String msg) {
        this.msg = msg;
    }
}
