package com.cynerex.zjy.mainapp.jpush;

import android.content.Context;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.cynerex.zjy.mainapp.view.MainActivity;

/**
 * Hands push notifications to JPushMangaerActivity. While the main screen is up, an arrived one
 * shows the in-app popup ("1") and an opened one goes to its page ("2"); once the main screen has
 * been closed (MainActivity.isMainState), an opened one starts the app first ("3").
 */
public class JPushReceiver extends JPushMessageReceiver {

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        if (!MainActivity.isMainState) {
            JPushMangaerActivity.start(context, message, "1");
        }
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        JPushMangaerActivity.start(context, message, MainActivity.isMainState ? "3" : "2");
    }
}
