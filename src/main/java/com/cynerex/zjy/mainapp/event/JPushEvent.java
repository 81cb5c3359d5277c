/*
 * Pairs a jump bean with display text; JPushMangaerActivity posts it on EventBus, substituting
 * default text when the notification content is empty.
 */
package com.cynerex.zjy.mainapp.event;

import com.cynerex.zjy.mainapp.jpush.JPushMessageSystemJumpBean;

public class JPushEvent {

    public JPushMessageSystemJumpBean jump;

    public String content;

    public JPushEvent(JPushMessageSystemJumpBean jump, String content) {
        this.jump = jump;
        this.content = content;
    }
}
