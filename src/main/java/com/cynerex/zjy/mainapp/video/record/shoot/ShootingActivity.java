/*
 * Starts the system camera for a video of at most 60 seconds, then copies the clip it returns into
 * a new file in the record folder and closes. getRecordDir is static so the waiting list reads the
 * same folder this screen writes to.
 */
package com.cynerex.zjy.mainapp.video.record.shoot;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shoots a new video with the phone's camera app and keeps it in the app's recordings folder,
 * where the 待提交 list finds it.
 */
public class ShootingActivity extends BaseActivity {

    private static final int REQUEST_VIDEO = 1;

    /**
     * Folder of videos shot here and not yet submitted.
     */
    public static File getRecordDir(Context context) {
        // getExternalFilesDir returns null when external storage is unavailable, so the folder
        // then falls back to internal storage under the same name.
        File base = context.getExternalFilesDir("record");
        if (base == null) {
            base = new File(context.getFilesDir(), "record");
        }
        if (!base.exists()) {
            base.mkdirs();
        }
        return base;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setTitle("拍摄视频").setBack();
        findViewById(R.id.bt_shooting_start).setOnClickListener(v -> startCamera());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shooting;
    }

    private void startCamera() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // The limit is given in seconds, so this asks the camera app for clips of at most 60 s.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60);
        try {
            startActivityForResult(intent, REQUEST_VIDEO);
        } catch (ActivityNotFoundException e) {
            T.show(_act, "未找到可用的相机");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures and results for other request codes are ignored without a message.
        if (requestCode != REQUEST_VIDEO || resultCode != Activity.RESULT_OK) {
            return;
        }
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            T.show(_act, "拍摄失败，请重试");
            return;
        }
        // Named from the current time in milliseconds, as VID_<millis>.mp4; the .mp4 suffix
        // matters because the waiting list only shows files ending in .mp4.
        File target = new File(getRecordDir(this), "VID_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of stream, which ends the loop; a null stream from
            // openInputStream fails here and goes to the catch below.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            T.show(_act, "视频已保存到待提交");
            finish();
        } catch (Exception e) {
            // Deleting the partly written file keeps a broken clip out of the waiting list.
            target.delete();
            T.show(_act, "保存视频失败");
        }
    }
}
