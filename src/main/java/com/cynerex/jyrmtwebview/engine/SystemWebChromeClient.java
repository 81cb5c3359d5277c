/*
 * Handles JavaScript alert, confirm and prompt dialogs by showing them through DialogsHelper, and
 * answers geolocation prompts after a location permission check. Each dialog method returns true
 * at once and settles its JsResult later in the DialogsHelper callback, where success confirms and
 * anything else cancels.
 */
package com.cynerex.jyrmtwebview.engine;

import android.Manifest;
import android.content.Context;
import android.view.View;

import com.cynerex.jyrmtlibrary.permission.PermissionApi;
import com.cynerex.jyrmtlibrary.permission.PermissionUtils;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class SystemWebChromeClient extends WebChromeClient {

    /**
     * One helper per client, built from the constructor context; destroyLastDialog delegates to
     * it.
     */
    private DialogsHelper dialogsHelper;
    private long MAX_QUOTA = 100 * 1024 * 1024;
    private static final String LOG_TAG = "SystemWebChromeClient";
    private static final int FILECHOOSER_RESULTCODE = 5173;
    /**
     * Context used for the location permission check.
     */
    private Context _context;

    private View mCustomView;
    private IX5WebChromeClient.CustomViewCallback mCustomViewCallback;
    private View mVideoProgressView;

    public SystemWebChromeClient(Context context) {
        dialogsHelper = new DialogsHelper(context);
        _context = context;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        dialogsHelper.showAlert(message, new DialogsHelper.Result() {
            @Override
            public void gotResult(boolean success, String value) {
                if (success) {
                    result.confirm();
                } else {
                    result.cancel();
                }
            }
        });

        // Returning true tells the WebView the dialog is handled here, so its own default dialog
        // is not shown; the same holds for confirm and prompt.
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
        dialogsHelper.showConfirm(message, new DialogsHelper.Result() {
            @Override
            public void gotResult(boolean success, String value) {
                if (success) {
                    result.confirm();
                } else {
                    result.cancel();
                }
            }
        });
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                              final JsPromptResult result) {

        dialogsHelper.showPrompt(message, defaultValue, new DialogsHelper.Result() {
            @Override
            public void gotResult(boolean success, String value) {
                if (success) {
                    // Only the prompt passes the entered value back; alert and confirm results
                    // carry none.
                    result.confirm(value);
                } else {
                    result.cancel();
                }
            }
        });

        return true;
    }

    /**
     * Asks DialogsHelper to destroy its last dialog; nothing else in this class calls it.
     */
    public void destroyLastDialog() {
        dialogsHelper.destroyLastDialog();
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin,
                                                   final GeolocationPermissionsCallback callback) {
        // Fine and coarse location are requested together; a grant invokes the callback with allow
        // and retain true, a refusal with both false.
        PermissionApi.doWithPermissionCheck(_context, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        }, new PermissionUtils.PermissionListener() {
            @Override
            public void onSuccess() {
                //同意授权
                callback.invoke(origin, true, true);
            }

            @Override
            public void onFailure() {
                //拒绝授权
                callback.invoke(origin, false, false);
            }
        });

        // The super call runs as soon as doWithPermissionCheck returns, whether or not its
        // listener has answered yet.
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }
}
