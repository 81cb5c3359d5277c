/*
 * Tells the page whether an app with the given package name is installed. The scan of installed
 * packages runs in a PackageCallback on a new thread. execute waits for it with future.get(), so
 * it still blocks until the scan ends, then answers with isInstall and msg.
 */
package com.cynerex.jyrmtwebview.command;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSONObject;
import com.cynerex.jyrmtwebview.X5WebView;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * @describe 检测本地app是否存在
 */
public class QueryAPKIsINstall_10011 implements AbsCommand {

    @Override
    public Long commandID() {
        return 10011L;
    }



    @Override
    public Boolean execute(X5WebView view, Activity activity, CallBackMethod callBackMethod) throws ExecutionException, InterruptedException {

        String packpageName = (String) callBackMethod.getInputParams("packageName");
        final PackageCallback packageCallback = new PackageCallback(packpageName, activity);
        FutureTask<Boolean> future = new FutureTask<Boolean>(packageCallback);
        new Thread(future).start();
        // get() blocks until call() returns. An exception thrown during the scan surfaces here as
        // ExecutionException, which execute declares.
        Boolean result = future.get();
        JSONObject data = new JSONObject();
        data.put("isInstall",result);
        data.put("msg","检测包名:"+packpageName);
        callBackMethod.success(data);

        return result;
    }

    /**
     * This is a raw Callable whose call() returns a boxed Boolean as Object, which the
     * FutureTask<Boolean> hands back through get().
     */
    class PackageCallback implements Callable {
        String packageName;
        Activity activity;

        public PackageCallback(String packpageName, Activity activity) {
            this.packageName = packpageName;
            this.activity = activity;
        }

        @Override
        public Object call() throws Exception {
            PackageManager packageManager = activity.getPackageManager();
            // The scan is linear and stops at the first exact, case-sensitive match. A null
            // packageName never matches, so the result is false.
            List<PackageInfo> info = packageManager.getInstalledPackages(PackageManager.GET_ACTIVITIES);
            boolean result = false;
            for (int i = 0; i < info.size(); i++) {
                PackageInfo packageInfo = info.get(i);
                if (packageInfo.packageName.equals(packageName)) {
                    result = true;
                    break;
                }
            }

            return result;
        }

    }
}
