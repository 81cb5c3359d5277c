/*
 * Plain stand-in for the push client's notification message. The app copies it to and from JSON
 * (fastjson), so it is a bean with public fields and a no-arg constructor.
 */
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    /** JSON object text with the app's own extras (pageurl, pagecode, uri, permission). */
    public String notificationExtras;

    public NotificationMessage() {
    }
}
