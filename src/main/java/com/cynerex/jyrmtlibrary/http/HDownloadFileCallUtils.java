/*
 * Downloads a file over HTTP with the xUtils library, updates a progress dialog, and reports the
 * saved path or a failure through an OnHttpListener. Callers configure it with chained setters and
 * then call httpFile. setContext builds the dialog and reads isForcedUpdate at that moment, so
 * setForcedUpdate must come before it to take effect. httpFile chooses the save path, starts a GET
 * request and keeps its Cancelable in post. cancelHttp then stops that request and dismisses the
 * dialog when a dialog button, the back key, an error or completion calls it.
 */
package com.cynerex.jyrmtlibrary.http;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtlibrary.utils.L;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.common.util.FileUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 下载文件
 */
public class HDownloadFileCallUtils {
    private Context context;
    private String msg;
    private DigUtils.DialogProgressUtils downloadDialog;
    private DigUtils.OnDialogListener dialogImp;
    private String url;
    private Callback.Cancelable post;
    private OnHttpListener imp;
    private String pathFileName;
    private String downloadFileName;
    /**
     * Read only inside setContext, so changing it later does not alter a dialog that is already
     * built.
     */
    private boolean isForcedUpdate = false;//是否强制更新

    public void setForcedUpdate(boolean forcedUpdate) {
        isForcedUpdate = forcedUpdate;
    }

    /**
     * The context is set first so the dialog exists; setMsg can then write the text straight into
     * it.
     */
    public HDownloadFileCallUtils setMsg(Context context, String msg) {
        setContext(context);
        setMsg(msg);
        return this;
    }

    public HDownloadFileCallUtils setPathFileName(String pathFileName) {
        this.pathFileName = pathFileName;
        return this;
    }

    public HDownloadFileCallUtils setDownloadFileName(String downloadFileName) {
        this.downloadFileName = downloadFileName;
        return this;
    }

    public HDownloadFileCallUtils setUrl(String url) {
        this.url = url;
        return this;
    }

    public HDownloadFileCallUtils setImp(OnHttpListener imp) {
        this.imp = imp;
        return this;
    }

    /**
     * Falls back to the default text and stores it, so msg is never empty once this has run.
     */
    private String getMsg() {
        if (TextUtils.isEmpty(msg)) {
            msg = "正在下载文件...";
        }
        return msg;
    }

    /**
     * A null or empty message becomes the default text. If no dialog exists yet, setContext
     * applies the stored text later through getMsg.
     */
    public HDownloadFileCallUtils setMsg(String msg) {
        if (TextUtils.isEmpty(msg)) {
            msg = "正在下载文件...";
        }
        this.msg = msg;
        if (null != downloadDialog)
            downloadDialog.setText(msg);
        return this;
    }

    /**
     * Created at most once, and only in non-forced mode; every later dialog built by setContext
     * reuses it.
     */
    private DialogInterface.OnKeyListener onKeyListener;

    /**
     * A null context keeps any earlier dialog. Each non-null call builds a new dialog and replaces
     * the reference, so progress updates go only to the newest one.
     */
    public HDownloadFileCallUtils setContext(Context context) {
        this.context = context;
        if (null != context) {
            DigUtils.DialogProgressUtils.Params params = new DigUtils.DialogProgressUtils.Params(context)
                    .setContent("正在下载文件...")//设置提示内容
                    .setProgress(0);
            // Normal mode gives both buttons the same listener. That listener ignores flag and
            // value, so any onSuccess from the dialog cancels the request and dismisses the
            // dialog.
            if (!isForcedUpdate) {
                if (null == dialogImp) {
                    dialogImp = new DigUtils.OnDialogListener() {
                        @Override
                        public void onSuccess(int flag, String value) {
                            cancelHttp();
                        }
                    };
                }
                if (null == onKeyListener) {
                    onKeyListener = new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                            // The back key cancels the download, but returning false leaves the
                            // key event unconsumed.
                            if (keyCode == KeyEvent.KEYCODE_BACK) {

                                cancelHttp();
                            }
                            return false;
                        }
                    };
                }
                params.setBtn1("暂停").setBtn2("取消").setImp(dialogImp);//设置按钮 默认2个
            } else {//强制更新
                // Forced mode passes empty button labels and no listener, and creates no key
                // listener.
                params.setBtn1("").setBtn2("").setImp(null);//不显示按钮
            }
            params.setCanCancel(false);//设置是否可以取消
            downloadDialog = params.create();
            // In forced mode this is null unless an earlier non-forced setContext call created it.
            if (null != onKeyListener)
                downloadDialog.setOnKeyListener(onKeyListener);
            downloadDialog.setText(getMsg());
        }
        return this;
    }

    /**
     * Can run more than once for one download, for example from onError and then onFinished, so
     * each step is guarded only by its null check.
     */
    private void cancelHttp() {
        if (null != post)
            post.cancel();
        if (null != downloadDialog)
            downloadDialog.dismiss();
    }

    /**
     * 发送http请求
     *
     * @return
     */
    public HDownloadFileCallUtils httpFile() {
        // With no URL, the listener gets code -2 and no request is made, so post keeps its
        // previous value.
        if (TextUtils.isEmpty(url)) {
            if (null != imp) {
                imp.onFailure(new HttpBean<>(-2, "请输入正确地址"));
            }
            return this;
        }
        RequestParams params = new RequestParams(url);

        //断点续传
        params.setAutoResume(true);//设置是否在下载是自动断点续传
        params.setAutoRename(false);//设置是否根据头信息自动命名文件

        // Save-path precedence: an explicit pathFileName first, then the trimmed downloadFileName
        // used as a path. Otherwise the last URL segment goes into the cache folder "httpFile".
        // For example, a URL ending in /a/app.apk saves to <cache>/httpFile/app.apk.
        if (null == pathFileName || "".equals(pathFileName)) {//文件路径

            if (null != downloadFileName && !"".equals(downloadFileName.trim())) {
                params.setSaveFilePath(downloadFileName.trim());
            } else {
                // With no slash, lastIndexOf gives -1, so the whole URL becomes the name; any
                // query string stays in the name.
                String name = url.substring(url.lastIndexOf("/") + 1, url.length());
                String pathFileName = getFilePath(name);
                // If the cache folder lookup failed, no save path is set and the library chooses
                // one.
                if (null != pathFileName)
                    params.setSaveFilePath(pathFileName);
            }
        } else {
            params.setSaveFilePath(pathFileName);
        }

        // Each call gets its own two-thread executor, which onFinished shuts down.
        final PriorityExecutor priorityExecutor = new PriorityExecutor(2, true);
        params.setExecutor(priorityExecutor);
        params.setCancelFast(true);//取消下载,马上停止
        // Only the most recent request is kept, so cancelHttp cancels that one.
        post = x.http().get(params, new Callback.ProgressCallback<File>() {
            /**
             * 当通过cancelable.cancel()调用会回调
             * @param cex
             */
            @Override
            public void onCancelled(CancelledException cex) {
                L.http("取消" + Thread.currentThread().getName());
                if (null != imp) {
                    // A cancellation is reported to the listener as a failure with code -1.
                    imp.onFailure(new HttpBean<>(-1, "取消下载"));
                }
            }

            /**
             * 当请求错误的时候回调
             * @param throwable
             * @param b
             */
            @Override
            public void onError(Throwable throwable, boolean b) {
                // The dialog is closed before the error is turned into readable text and reported
                // with code -3.
                cancelHttp();

                String error = HCallFormattingResult.getErrorString(throwable.getMessage());
                if (null != imp) {
                    imp.onFailure(new HttpBean<>(-3, error));
                }
            }

            /**
             * 请求完成后调用
             */
            @Override
            public void onFinished() {
                L.http("完成,每次取消下载也会执行该方法" + Thread.currentThread().getName());
                // Runs after success, error and cancel alike, so the dialog is closed and the
                // executor stopped in every outcome.
                cancelHttp();//当取消下载时,关闭对话框
                priorityExecutor.getThreadPoolExecutor().shutdown();
            }

            /**
             * 请求成功后回调
             * @param result
             */
            @Override
            public void onSuccess(File result) {
                // Success is reported with code 1 and the saved file's path.
                String path = result.getPath();
                L.http("下载成功后地址:" + path);
                if (null != imp)
                    imp.onSuccess(new HttpBean<>(1, path));
            }

            /**
             * 不断的请求中回调的
             * @param total
             * @param current
             * @param b
             */
            @Override
            public void onLoading(long total, long current, boolean b) {
                L.http("下载中,会不断的进行回调 total:" + total + " current:" + current);
                // Progress is shown only while the flag is true. For example, current 512 with
                // total 2048 gives 512*100/2048 = 25.
                if (b) {
                    int progress = (int) (current * 100 / total);//进行当前显示进度
                    if (null != downloadDialog)
                        downloadDialog.setProgress(progress);//每次显示进度;

                }
            }

            /**
             * 开始下载的时候执行
             */
            @Override
            public void onStarted() {
                L.http("开始下载的时候执行" + Thread.currentThread().getName());
            }

            @Override
            public void onWaiting() {
                //onStarted方法之前执行;
                L.http("等待,在onStarted方法之前执行" + Thread.currentThread().getName());
            }
        });

        return this;
    }


    /**
     * 下载文件存放地址
     *
     * @param name
     * @return
     */
    private String getFilePath(String name) {
        try {
            // If the cache folder lookup throws, the stack trace is printed and null is returned
            // to the caller.
            return FileUtil.getCacheDir("httpFile").getAbsoluteFile() + "/" + name;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
