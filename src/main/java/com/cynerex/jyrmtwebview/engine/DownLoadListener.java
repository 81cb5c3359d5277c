package com.cynerex.jyrmtwebview.engine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tencent.smtt.sdk.DownloadListener;

/**
 * A file link in the web view is not saved by the web view: it is handed to another app (the
 * browser or a download manager) through ACTION_VIEW.
 */
public class DownLoadListener implements DownloadListener {
    private final Context context;

    public DownLoadListener(Context context) {
        this.context = context;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        if (url == null || context == null) return;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // no app on the phone takes the link
            e.printStackTrace();
        }
    }
}
