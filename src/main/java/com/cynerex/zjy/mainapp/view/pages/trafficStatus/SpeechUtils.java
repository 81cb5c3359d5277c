/*
 * Keeps one iFlytek speech synthesizer behind a synchronized lazy singleton built on the
 * application context, so it outlives any activity. speakText stops any current speech, reapplies
 * the voice parameters and starts the new text. The init and completion callbacks only write log
 * lines.
 */
package com.cynerex.zjy.mainapp.view.pages.trafficStatus;

import android.content.Context;
import android.os.Bundle;

import com.cynerex.jyrmtlibrary.utils.L;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;

/**
 * Reads traffic notices aloud. One synthesizer per process, created on first use with the
 * application context; a new text stops the one being spoken.
 */
public class SpeechUtils {

    private static SpeechUtils instance;

    /**
     * speakText returns early while this is null.
     */
    private SpeechSynthesizer mTts;

    private SpeechUtils(Context context) {
        // 设置你申请的应用appid
        SpeechUtility.createUtility(context, "appid=YOUR_IFLYTEK_APPID");
        // mInitListener is declared below but is already set here, because Java runs field
        // initializers before the constructor body.
        mTts = SpeechSynthesizer.createSynthesizer(context, mInitListener);
    }

    /**
     * Synchronized so two threads asking at once cannot build two synthesizers; later calls ignore
     * their context argument.
     */
    public static synchronized SpeechUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SpeechUtils(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Stops any text still being read, then reads this one with the cloud voice.
     */
    public void speakText(String text) {
        // Null or empty text returns without touching speech already playing.
        if (mTts == null || text == null || text.isEmpty()) return;
        if (mTts.isSpeaking()) {
            mTts.stopSpeaking();
        }
        // Parameters are set again before each start, and setParam's first call clears any earlier
        // ones, so only this set applies.
        setParam();
        mTts.startSpeaking(text, mListener);
    }

    private void setParam() {
        mTts.setParameter("params", null);
        mTts.setParameter("engine_type", "cloud");
        mTts.setParameter("voice_name", "xiaoyan");
        mTts.setParameter("speed", "50");
        mTts.setParameter("pitch", "50");
        mTts.setParameter("volume", "50");
        mTts.setParameter("stream_type", "3");
        mTts.setParameter("request_audio_focus", "true");
    }

    private final InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            L.i("路况播报 初始化:" + code);
        }
    };

    private final SynthesizerListener mListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakResumed() {
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        @Override
        public void onCompleted(SpeechError error) {
            // error is null on a normal finish, so only failures are logged with their code and
            // description.
            if (error != null) {
                L.i("路况播报 结束:" + error.getErrorCode() + " " + error.getErrorDescription());
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };
}
