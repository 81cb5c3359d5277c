/*
 * Receives connection outcomes and parsed incoming messages from SocketManger.
 */
package com.cynerex.zjy.mainapp.video.socket;

public interface SocketCallback {
    void connectSuccess();
    void connectFail();
    void getSocketDataSuccess(SocketResBean socketResBean);
    void getSocketDataFail(String msg);
}
