/*
 * Carries the new title in a public field; there is no getter.
 */
package com.cynerex.event;

/**
 * 更新 WebView 标题
 */
public class WebViewUpdateTitleEvent {
    public String title;

    public WebViewUpdateTitleEvent(String title) {
        this.title = title;
    }
}
