/*
 * Requests permissions through a short-lived activity, so a caller without its own result handling
 * still gets a callback. doWithPermissionCheck stores the listener in a static map under a fresh
 * id. It passes only that id and the permission array in the Intent. The activity asks the system,
 * and callBack then takes the listener out by id, closes the page and reports.
 */
package com.cynerex.jyrmtlibrary.permission;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.cynerex.jyrmtlibrary.R;

/**
 * 透明页面代为申请权限, 申请完回调并关闭. 可从任意 Context 调用.
 */
public class PermissionApi extends AppCompatActivity {

    private static final String EXTRA_PERMISSIONS = "extra_permissions";
    private static final String EXTRA_ID = "extra_id";
    private static final int REQUEST_CODE = 1002;

    /**
     * Shared by all instances; each entry is removed when its request ends.
     */
    private static final SparseArray<PermissionUtils.PermissionListener> listeners = new SparseArray<>();
    private static int nextId = 0;

    private int id;

    /**
     * 已全部授予时直接回调 onSuccess, 否则打开本页面申请
     */
    public static void doWithPermissionCheck(Context context, String[] permissions, PermissionUtils.PermissionListener listener) {
        if (PermissionUtils.validationPermission(context, permissions)) {
            if (listener != null) {
                listener.onSuccess();
            }
            return;
        }
        // Pre-increment starts ids at 1, so the 0 that getIntExtra returns when the extra is
        // missing never matches a stored listener.
        int id = ++nextId;
        listeners.put(id, listener);
        Intent intent = new Intent(context, PermissionApi.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        intent.putExtra(EXTRA_ID, id);
        // Starting an activity from a non-Activity context needs a new task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_api);
        findViewById(R.id.progressBar).setVisibility(View.GONE);
        id = getIntent().getIntExtra(EXTRA_ID, 0);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // Only on first creation: after a recreation the pending result still arrives, and asking
        // again would start a second request.
        if (savedInstanceState == null) {
            if (permissions == null || permissions.length == 0) {
                callBack(true);
                return;
            }
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) {
            callBack(PermissionUtils.isAllGranted(grantResults));
        }
    }

    private void callBack(boolean granted) {
        PermissionUtils.PermissionListener listener = listeners.get(id);
        // Removed before finishing, so the entry cannot fire twice; the listener runs after
        // finish, with no closing animation.
        listeners.remove(id);
        finish();
        overridePendingTransition(0, 0);
        if (listener != null) {
            if (granted) {
                listener.onSuccess();
            } else {
                listener.onFailure();
            }
        }
    }
}
