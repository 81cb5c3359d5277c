package com.cynerex.zjy.mainapp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Environment;

import com.cynerex.jyrmtlibrary.base.BaseApplication;
import com.cynerex.jyrmtlibrary.base.LibraryConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;

/**
 * The application. BaseApplication sets up xUtils and the task helper; this sets the storage root
 * where images are saved, adds the Fresco image pipeline for the SimpleDraweeViews and keeps
 * isForeground, which SchemeLoadActivity reads to decide whether a browser link can be routed at
 * once or must go through SplashActivity.
 */
public class CynerexApplication extends BaseApplication {

    /** True while at least one activity of the app is started (visible). */
    public static boolean isForeground = false;

    private int startedActivities = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        LibraryConfig.rootPath = Environment.getExternalStorageDirectory().getPath();
        initFresco();
        registerActivityLifecycleCallbacks(new ForegroundCallbacks());
    }

    /**
     * Fresco runs on its Java parts only: heap buffers instead of native memory chunks, the Java
     * transcoder and no native decoders, so no native library needs to be loaded.
     */
    private void initFresco() {
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setDownsampleEnabled(true)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .experiment().setNativeCodeDisabled(true)
                .build();
        Fresco.initialize(this, config, null, false);
    }

    private class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
            isForeground = true;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (startedActivities > 0) startedActivities--;
            isForeground = startedActivities > 0;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
