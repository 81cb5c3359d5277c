package com.cynerex.zjy.mainapp.siteapp.guangchang;

/**
 * Posted by the audit adapters when a moderator picks an action in a user's avatar menu;
 * ShequnAuditActivity runs it. type: 1 blacklist, 2 set 热心会员, 3 cancel 热心会员.
 */
public class ShequnUserEvent {

    public int type;
    public String userId;
    /**
     * The dialog choice that led to the event.
     */
    public int index;
    public String groupId;

    public ShequnUserEvent(int type, String userId, int index, String groupId) {
        this.type = type;
        this.userId = userId;
        this.index = index;
        this.groupId = groupId;
    }
}
