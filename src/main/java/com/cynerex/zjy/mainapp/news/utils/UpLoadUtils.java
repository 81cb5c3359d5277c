/*
 * Uploads one image file as a multipart POST through xUtils and reports the outcome to an
 * UpLoadListener. The JSON reply is parsed with fastjson into FileUploadResult. Only a code of 0
 * with a non-null file value counts as success, and that value goes to uploadSuccess. Parse
 * errors, other replies and network errors all call uploadFail, while cancellation calls neither.
 */
package com.cynerex.zjy.mainapp.news.utils;

import com.alibaba.fastjson.JSON;
import com.cynerex.zjy.mainapp.news.bean.FileUploadResult;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class UpLoadUtils {
    public void uploadImage(File file, final UpLoadListener listener) {
        RequestParams params = new RequestParams("http://api.news.example:5577/index.php/api/set/pvupload");
        params.setMultipart(true);
        // The part name is "file" followed by the file's name. A null file throws here, before any
        // request is sent.
        params.addBodyParameter("file" + file.getName(), file, "multipart/form-data");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    FileUploadResult fileUploadResult = JSON.parseObject(result, FileUploadResult.class);
                    if (fileUploadResult != null && fileUploadResult.getCode() == 0 && fileUploadResult.getData() != null
                            && fileUploadResult.getData().getFile() != null) {
                        listener.uploadSuccess(fileUploadResult.getData().getFile());
                        return;
                    }
                    listener.uploadFail();
                } catch (Exception e) {
                    listener.uploadFail();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                listener.uploadFail();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public interface UpLoadListener {
        void uploadSuccess(String url);

        void uploadFail();
    }
}
