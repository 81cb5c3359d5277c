/*
 * Takes a JSON request from a web page, decodes its Base64 payload into a file in the public
 * Downloads directory, reports the saved path or a failure message back to the page's JavaScript,
 * and can then offer the file to other apps through a share chooser. downLoadAndShareFile runs
 * jsonToBean, downLoadFile and callBackToH5 in that order. These steps pass data to each other
 * only through the static fields, so one call's request values and open streams are held
 * class-wide until the next call overwrites them. Streams are closed in a finally block whatever
 * the outcome.
 */
package hc.mhis.paic.com.essclibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import essclib.esscpermission.AndPermission;
import essclib.pingan.ai.request.biap.net.LogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class DownLoadAndShareUtil {

    /**
     * Request values copied from the JSON by jsonToBean and read by the later steps; being static,
     * they keep their values after a call ends.
     */
    private static String sBase64Content;
    private static String sFileName;
    private static String sFileType;
    private static String sIsShare;
    private static String sCallBack;
    /**
     * Set by downLoadFile only after the path passes isInsideDir; the success callback returns
     * sDownLoadPath and sharing uses sDownLoadFile.
     */
    private static String sDownLoadPath;
    private static File sDownLoadFile;
    /**
     * Streams opened by downLoadFile and closed by iOClose from the finally block of
     * downLoadAndShareFile.
     */
    private static BufferedInputStream bis;
    private static FileOutputStream fos;
    private static BufferedOutputStream bos;
    /**
     * Maps a lower-case extension, without the dot, to a MIME type; lookups are exact, so "PDF" or
     * ".pdf" find nothing.
     */
    private static HashMap<String, String> mFileTypes = new HashMap<String, String>();

    static {
        mFileTypes.put("3gp", "video/3gpp");
        mFileTypes.put("apk", "application/vnd.android.package-archive");
        mFileTypes.put("asf", "video/x-ms-asf");
        mFileTypes.put("avi", "video/x-msvideo");
        mFileTypes.put("bin", "application/octet-stream");
        mFileTypes.put("bmp", "image/bmp");
        mFileTypes.put("c", "text/plain");
        mFileTypes.put("class", "application/octet-stream");
        mFileTypes.put("conf", "text/plain");
        mFileTypes.put("cpp", "text/plain");
        mFileTypes.put("doc", "application/msword");
        mFileTypes.put("exe", "application/octet-stream");
        mFileTypes.put("gif", "image/gif");
        mFileTypes.put("gtar", "application/x-gtar");
        mFileTypes.put("gz", "application/x-gzip");
        mFileTypes.put("h", "text/plain");
        mFileTypes.put("htm", "text/html");
        mFileTypes.put("html", "text/html");
        mFileTypes.put("jar", "application/java-archive");
        mFileTypes.put("java", "text/plain");
        mFileTypes.put("jpeg", "image/jpeg");
        mFileTypes.put("jpg", "image/jpeg");
        mFileTypes.put("js", "application/x-javascript");
        mFileTypes.put("log", "text/plain");
        mFileTypes.put("m3u", "audio/x-mpegurl");
        mFileTypes.put("m4a", "audio/mp4a-latm");
        mFileTypes.put("m4b", "audio/mp4a-latm");
        mFileTypes.put("m4p", "audio/mp4a-latm");
        mFileTypes.put("m4u", "video/vnd.mpegurl");
        mFileTypes.put("m4v", "video/x-m4v");
        mFileTypes.put("mov", "video/quicktime");
        mFileTypes.put("mp2", "audio/x-mpeg");
        mFileTypes.put("mp3", "audio/x-mpeg");
        mFileTypes.put("mp4", "video/mp4");
        mFileTypes.put("mpc", "application/vnd.mpohun.certificate");
        mFileTypes.put("mpe", "video/mpeg");
        mFileTypes.put("mpeg", "video/mpeg");
        mFileTypes.put("mpg", "video/mpeg");
        mFileTypes.put("mpg4", "video/mp4");
        mFileTypes.put("mpga", "audio/mpeg");
        mFileTypes.put("msg", "application/vnd.ms-outlook");
        mFileTypes.put("ogg", "audio/ogg");
        mFileTypes.put("pdf", "application/pdf");
        mFileTypes.put("png", "image/png");
        mFileTypes.put("pps", "application/vnd.ms-powerpoint");
        mFileTypes.put("ppt", "application/vnd.ms-powerpoint");
        mFileTypes.put("prop", "text/plain");
        mFileTypes.put("rar", "application/x-rar-compressed");
        mFileTypes.put("rc", "text/plain");
        mFileTypes.put("rmvb", "audio/x-pn-realaudio");
        mFileTypes.put("rtf", "application/rtf");
        mFileTypes.put("sh", "text/plain");
        mFileTypes.put("tar", "application/x-tar");
        mFileTypes.put("tgz", "application/x-compressed");
        mFileTypes.put("txt", "text/plain");
        mFileTypes.put("wav", "audio/x-wav");
        mFileTypes.put("wma", "audio/x-ms-wma");
        mFileTypes.put("wmv", "audio/x-ms-wmv");
        mFileTypes.put("wps", "application/vnd.ms-works");
        mFileTypes.put("xml", "text/plain");
        mFileTypes.put("z", "application/x-compress");
        mFileTypes.put("zip", "application/zip");
    }

    public static void downLoadAndShareFile(String jsonParams, final WebView webView,
                                            Handler handler, Context context) {
        try {
            //逻辑处理
            jsonToBean(jsonParams);
            downLoadFile(sBase64Content,sFileName,sFileType);
            //下载成功
            callBackToH5(webView,handler,false);
            // Sharing happens only after the success callback and only when isShare is exactly
            // "1"; its errors are caught right here, so a failed share is logged but never turns
            // into a failure callback.
            if (!TextUtils.isEmpty(sIsShare) && "1".equals(sIsShare) && sDownLoadFile != null) {
                try {
                    ShareFile(context,sDownLoadFile,sFileType);
                } catch (Exception e) {
                    LogUtils.e("shareerror",e.toString());
                }
            }
        } catch (Exception e) {
            // Any failure in parsing, decoding, checking the path or writing lands here, and the
            // page gets the failure message instead of a path.
            LogUtils.e("fileerror",e.toString());
            //下载失败
            callBackToH5(webView,handler,true);
        }finally {
            // Runs on success and failure alike, so streams left by a partly written file are
            // still released.
            iOClose();
        }

    }

    private static void ShareFile(Context context,File file,String type) {
        // A missing file does nothing, so the chooser is never shown for a file that was not
        // written.
        if (file != null && file.exists()) {
            Intent i = new Intent();
            i.setAction(Intent.ACTION_SEND);
            // NEW_TASK lets startActivity work when the context is not an Activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addCategory(Intent.CATEGORY_DEFAULT);
            Uri contentUri = AndPermission.getFileUri(context, file);
            i.putExtra(Intent.EXTRA_STREAM, contentUri);
            // The grant flags let the chosen app open the content URI, which it could not
            // otherwise read.
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            String fileType = getFileType(type);
            LogUtils.e("fileType",fileType + "BB");
            i.setDataAndType(contentUri, fileType);
            context.startActivity(Intent.createChooser(i, "分享到"));
        }
    }

    private static void downLoadFile(String base64Content, String fileName, String fileType) throws Exception {
        //解码Base64字符串为二进制流
        byte[] decode = Base64.decode(base64Content, Base64.DEFAULT);
        // The whole payload is decoded into memory first; malformed Base64 makes Base64.decode
        // throw IllegalArgumentException before any file is created.
        ByteArrayInputStream bais = new ByteArrayInputStream(decode);
        bis = new BufferedInputStream(bais);
        File downLoadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The name is joined as dir/fileName.fileType, e.g. fileName "report" and fileType "pdf"
        // give .../Download/report.pdf; a null fileType yields the literal suffix ".null".
        String downLoadPath = downLoadDir.getAbsolutePath() + "/" +fileName + "." + fileType;
        LogUtils.e("downloadpath", downLoadPath);
        File downLoadFile = new File(downLoadPath);
        // Rejects names that escape the Downloads directory, e.g. fileName "../x" resolves beside
        // Download rather than inside it, so nothing is written and the request fails.
        if (!isInsideDir(downLoadDir, downLoadFile)) {
            throw new Exception("invalid file path");
        }
        sDownLoadPath = downLoadPath;
        sDownLoadFile = downLoadFile;
        File parentFile = sDownLoadFile.getParentFile();
        // A name with subfolders such as "a/b" needs its parent directories created before the
        // output stream can open.
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        fos = new FileOutputStream(sDownLoadFile);
        bos = new BufferedOutputStream(fos);
        // Copies in 1024-byte chunks until read returns -1; the flush pushes the buffered tail to
        // the file before the success callback reports the path.
        byte[] buffer = new byte[1024];
        int len = bis.read(buffer);
        while (len != -1) {
            bos.write(buffer, 0, len);
            len = bis.read(buffer);
        }
        bos.flush();
    }

    private static boolean isInsideDir(File dir, File file) throws IOException {
        // Both paths are made canonical, so ".." segments and symbolic links are resolved before
        // the comparison.
        String base = dir.getCanonicalPath();
        String target = file.getCanonicalPath();
        // Appending the separator keeps a sibling such as /sdcard/Download2/x from matching the
        // base /sdcard/Download; only entries below the directory pass, not the directory itself.
        return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }

    private static void callBackToH5(final WebView webView, Handler handler, boolean isFail) {
        // Without a WebView, a Handler or a callback name there is nowhere to report to, so the
        // call is skipped.
        if (webView == null || handler == null || TextUtils.isEmpty(sCallBack)) {
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        if (isFail) {
            hashMap.put("result", "操作失败");
            LogUtils.e("-----------------DownLoadFail------------------");
        }else {
            hashMap.put("result", sDownLoadPath);
            LogUtils.e("--------------------DownLoadSuccess------------------------");
        }
        // The result map is serialised and wrapped in single quotes, e.g.
        // {"result":"/…/report.pdf"} is passed as one quoted JavaScript string argument.
        final String json = "'" + JSONObject.toJSONString(hashMap, SerializerFeature.WriteMapNullValue) + "'";
        // loadUrl is posted so the WebView is driven from the handler's thread rather than from
        // the caller's thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Calls Hybrid.<callBack>(json) in the page; the callback name from the request is
                // inserted as it stands.
                webView.loadUrl("javascript:Hybrid." + sCallBack + "(" + json + ")");
                LogUtils.e("--------------------DownLoadAndBack------------------------");
            }
        });
    }

    private static void jsonToBean(String jsonParams) throws Exception{
        //将json转map
        HashMap<String,String> map = JSONObject.parseObject(jsonParams,HashMap.class);
        sBase64Content = map.get("data");
        sFileType = map.get("fileType");
        sFileName = map.get("fileName");
        sIsShare = map.get("isShare");
        sCallBack = map.get("callBack");
        LogUtils.e("down",sBase64Content);
        LogUtils.e("down",sFileType);
        LogUtils.e("down",sFileName);
        LogUtils.e("down",sIsShare);
        LogUtils.e("down",sCallBack);
        if (TextUtils.isEmpty(sBase64Content)) {
            throw new Exception("content is null");
        }
    }
    /**
     * 释放流
     */
    private static void iOClose() {
        try {
            if (bis != null) {
                bis.close();
            }
            if (fos != null) {
                fos.close();
            }
            if (bos != null) {
                bos.close();
            }
        } catch (IOException e) {
            LogUtils.e("colseerror",e.toString());
        }
    }


    /**
     * 每种文件类型的别名
     */
    public static String getFileType(String type) {
        if (!TextUtils.isEmpty(type)) {
            return mFileTypes.get(type);
        }
        return "*/*";
    }


}
