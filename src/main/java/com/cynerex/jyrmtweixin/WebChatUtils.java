package com.cynerex.jyrmtweixin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtweixin.content.ShareContent;
import com.cynerex.jyrmtweixin.pay.PayAsyncTask;
import com.cynerex.jyrmtweixin.pay.PayContent;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * WeChat sharing and pay through the WeChat SDK. One instance per process, built on the
 * application context. Every action first checks that WeChat is installed and otherwise shows a
 * notice and does nothing.
 */
public class WebChatUtils {
    /** Share target: 0 is a chat, 1 is the moments timeline. */
    public static final int SHARE_SESSION = 0;
    public static final int SHARE_TIMELINE = 1;

    private static final int THUMB_SIZE = 150;
    private static WebChatUtils instance;

    private final Context context;
    private final IWXAPI api;

    private WebChatUtils(Context context) {
        this.context = context.getApplicationContext();
        api = WXAPIFactory.createWXAPI(this.context, Constants.wx_appId, true);
        api.registerApp(Constants.wx_appId);
    }

    public static synchronized WebChatUtils getInstance(Context context) {
        if (instance == null) {
            instance = new WebChatUtils(context);
        }
        return instance;
    }

    /**
     * Shares the content to a chat (type 0) or the timeline (any other type). A web page share
     * first fetches its network image as the thumbnail, off the main thread; the share goes out
     * without a thumbnail if that fails.
     */
    public void shareByWebchat(final ShareContent content, final int type) {
        if (!checkInstalled()) {
            return;
        }
        switch (content.getShareWay()) {
            case 2: {
                Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), content.getPictureResource());
                sharePicture(bmp, type);
                break;
            }
            case 4: {
                WXVideoObject video = new WXVideoObject();
                video.videoUrl = content.getURL();
                WXMediaMessage msg = new WXMediaMessage(video);
                msg.title = content.getTitle();
                msg.description = content.getContent();
                send("video", msg, type);
                break;
            }
            default: {
                if (content.getImgBytes() != null || content.getImgUrl() == null) {
                    sendWebpage(content, type);
                    break;
                }
                final Handler main = new Handler(Looper.getMainLooper());
                new Thread(() -> {
                    content.setImgBytes(fetchThumb(content.getImgUrl()));
                    main.post(() -> sendWebpage(content, type));
                }).start();
                break;
            }
        }
    }

    /**
     * Shares a picture to a chat (type 0) or the timeline (any other type).
     */
    public void sharePicture(Bitmap bitmap, int type) {
        if (bitmap == null || !checkInstalled()) {
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        msg.thumbData = toThumb(bitmap);
        send("img", msg, type);
    }

    /**
     * Sends the test pay request (see PayContent) to WeChat.
     */
    public void pay() {
        if (!checkInstalled()) {
            return;
        }
        new PayAsyncTask(api, context).execute(new PayContent());
    }

    private void sendWebpage(ShareContent content, int type) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = content.getURL();
        WXMediaMessage msg = new WXMediaMessage(page);
        msg.title = content.getTitle();
        msg.description = content.getContent();
        msg.thumbData = content.getImgBytes();
        send("webpage", msg, type);
    }

    private void send(String kind, WXMediaMessage msg, int type) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = kind + System.currentTimeMillis();
        req.message = msg;
        req.scene = type == SHARE_SESSION ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    private boolean checkInstalled() {
        if (api.isWXAppInstalled()) {
            return true;
        }
        Toast.makeText(context, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
        return false;
    }

    /** Downloads the image and turns it into thumbnail bytes; null on any failure. */
    private static byte[] fetchThumb(String imgUrl) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(imgUrl).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            InputStream in = conn.getInputStream();
            Bitmap bmp = BitmapFactory.decodeStream(in);
            in.close();
            return bmp == null ? null : toThumb(bmp);
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static byte[] toThumb(Bitmap bitmap) {
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
        if (thumb != bitmap) {
            thumb.recycle();
        }
        return out.toByteArray();
    }
}
