/*
 * Event object that carries one UserCardIdBean, returned unchanged by getUsercardInfo.
 */
package com.cynerex.jyrmtwebview.command.readcardinfo;

public class ReadCardInfoEvent {

    UserCardIdBean bean;

    public ReadCardInfoEvent(UserCardIdBean bean) {
        this.bean = bean;
    }

    public UserCardIdBean getUsercardInfo() {
        return bean;
    }
}
