package hc.mhis.paic.com.essclibrary.listener;

/**
 * 类用途：SDK结果回调给调用方
 * The result is a JSON string that carries an "actionType" (for example "111" when the SDK closes,
 * "112" for a custom scheme, or the page's own action types).
 */
public interface ESSCCallBack {

    void onESSCResult(String result);
}
