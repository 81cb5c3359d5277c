package hc.mhis.paic.com.essclibrary.listener;

/**
 * 类用途：拉起收银台回调
 * Receives the full cashier-desk address instead of the SDK opening it in a new screen.
 */
public interface PayCallBack {

    void onpulldesk(String url);
}
