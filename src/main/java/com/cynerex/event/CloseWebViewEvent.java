package com.cynerex.event;

/**
 * 关闭 WebView
 */
public class CloseWebViewEvent {
}
