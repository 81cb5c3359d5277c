/*
 * Keeps one shared websocket connection and turns its text frames into SocketResBean objects for a
 * single registered SocketCallback. connect opens the socket. On failure it retries after 5
 * seconds; on success it installs this class as the string callback and starts a liveness check.
 * Parsed frames are posted to a Handler, so getSocketDataSuccess runs on that handler's looper.
 * login and the send overloads write JSON only while a socket is open, and release stops
 * everything.
 */
package com.cynerex.zjy.mainapp.video.socket;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.WebSocket;

/**
 * Socket通信管理类
 */

public class SocketManger implements WebSocket.StringCallback {


    /**
     * Created lazily by getInstance; every caller shares the same socket, callback and handler.
     */
    private static SocketManger single;

    private SocketManger() {
    }

    public static SocketManger getInstance() {
        if (single == null) {
            single = new SocketManger();
        }
        return single;
    }

    public static final String SOCKET_ADDRESS = "ws://chat.example:8000";
    public static final String SOCKET_FORT = "8000";
    SocketLoginBean currentLoginBean;
    WebSocket webSocket;
    SocketCallback callBack;
    Context context;
    /**
     * Time of the last received frame, pings included. It is 0 until the first frame arrives, so a
     * check made before any frame has arrived always reconnects.
     */
    long getMsgTime;

    /**
     * Replaces any earlier callback; only one listener is kept at a time.
     */
    public void setLisnter(SocketCallback callBack, Context context) {
        this.callBack = callBack;
        this.context = context;
    }

    public void connect() {
        AsyncHttpClient.getDefaultInstance().websocket(SOCKET_ADDRESS, SOCKET_FORT, new AsyncHttpClient.WebSocketConnectCallback() {
            @Override
            public void onCompleted(Exception ex, WebSocket webSocket) {
                if (ex != null) {
                    // Message 999 makes the handler call connect again in 5000 ms, repeating until
                    // a connection succeeds or release removes the message.
                    handler.sendEmptyMessageDelayed(999, 5000);
                    if (callBack != null) {
                        callBack.connectFail();
                    }
                    return;
                }
                SocketManger.this.webSocket = webSocket;
                if (callBack != null) {
                    callBack.connectSuccess();
                }
                SocketManger.this.webSocket.setStringCallback(SocketManger.this);
                // The first liveness check runs 25 s after connecting; later checks are 15 s
                // apart.
                handler.sendEmptyMessageDelayed(1001, 25000);
            }
        });
    }

    public void login(SocketLoginBean bean) {
        this.currentLoginBean = bean;
        // Without an open socket the bean is only stored and nothing is sent.
        if (webSocket != null) {
            String loginStr = JSON.toJSONString(currentLoginBean);
            webSocket.send(loginStr);
        }
    }

    @Override
    public void onStringAvailable(String socketStr) {
        getMsgTime = System.currentTimeMillis();
        // Ping frames only refresh getMsgTime and never reach the callback; the match is an exact
        // string comparison.
        if (socketStr.equals("{\"type\":\"ping\"}"))
            return;
        try {
            SocketResBean socketRes = JSON.parseObject(socketStr, SocketResBean.class);
            if (socketRes != null) {
                Message message = Message.obtain();
                message.what = 1002;
                message.obj = socketRes;
                // Posting through the handler moves delivery to its looper thread; a frame that
                // fails to parse is dropped without any callback.
                handler.sendMessage(message);
            }
        } catch (Exception e) {
        }
    }

    // 999: reconnect, 1001: check that messages still arrive, 1002: deliver a parsed message
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 999:
                    connect();
                    break;
                case 1001:
                    // Example: last frame at 100000 and check at 120000 gives a gap of 20000,
                    // which is over 15000, so the socket is dropped and connect schedules a new
                    // check 25 s later; at 110000 the gap is 10000 and the next check is set 15 s
                    // ahead.
                    if (System.currentTimeMillis() - getMsgTime > 15000) {
                        if (webSocket != null) {
                            // The string callback is cleared before closing so no late frame from
                            // the old socket reaches onStringAvailable.
                            webSocket.setStringCallback(null);
                            webSocket.close();
                            webSocket = null;
                        }
                        connect();
                        return;
                    }
                    handler.sendEmptyMessageDelayed(1001, 15000);
                    break;
                case 1002:
                    if (callBack != null) {
                        callBack.getSocketDataSuccess((SocketResBean) msg.obj);
                    }
                    break;
            }
        }
    };


    public void release() {
        callBack = null;
        if (webSocket != null) {
            webSocket.close();
            webSocket = null;
        }
        // Removing all messages stops pending reconnects, liveness checks and undelivered data.
        handler.removeCallbacksAndMessages(null);
        context = null;
    }

    /**
     * Each send overload serializes its bean with fastjson and does nothing while no socket is
     * open.
     */
    public void send(SocketCommitBean bean) {
        if (webSocket != null) {
            String commitStr = JSON.toJSONString(bean);
            webSocket.send(commitStr);
        }
    }
    public void send(SocketZanBean bean){
        if(webSocket!=null){
            String zanStr = JSON.toJSONString(bean);
            webSocket.send(zanStr);
        }
    }

    public void send(SocketGiftBean bean) {
        if (webSocket != null) {
            String giftStr = JSON.toJSONString(bean);
            webSocket.send(giftStr);
        }
    }
}
