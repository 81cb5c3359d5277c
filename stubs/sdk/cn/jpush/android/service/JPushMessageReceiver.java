/*
 * Plain stand-in for the push client's message receiver: the app subclasses it and registers the
 * subclass in its manifest, and the push service calls it back for arrived and opened notifications.
 * No push service runs on this phone, so no broadcast reaches it and the callbacks do nothing here.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
