/*
 * Carries unread-message status as two ints, a has-unread flag and a count; both read 0 until set,
 * which means nothing unread.
 */
package com.cynerex.bean;

public class HasMessageBean {
    /**
     * hasNotRead : 1
     * notReadNum : 1
     */

    private int hasNotRead;//有无未读;0:无 1：有
    private int notReadNum;//未读消息数量

    public int getHasNotRead() {
        return hasNotRead;
    }

    public void setHasNotRead(int hasNotRead) {
        this.hasNotRead = hasNotRead;
    }

    public int getNotReadNum() {
        return notReadNum;
    }

    public void setNotReadNum(int notReadNum) {
        this.notReadNum = notReadNum;
    }
}
