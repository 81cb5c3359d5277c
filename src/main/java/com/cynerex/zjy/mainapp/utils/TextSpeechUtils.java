/*
 * Wraps one speech synthesizer from the iFlytek cloud SDK in an eagerly created singleton.
 * initSpeech must run first, because it creates the synthesizer that every other method drives.
 * Each speak call deletes the previous PCM output file, rebuilds all parameters in setParam, then
 * starts synthesis. pause, contineSpeak and isSpeak act on that same synthesizer, and closeTTS
 * stops and destroys it. Both listeners have empty bodies, so init codes, progress and completion
 * errors never reach callers.
 */
package com.cynerex.zjy.mainapp.utils;

import android.content.Context;
import android.os.Bundle;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.cynerex.jyrmtlibrary.base.LibraryConfig;

import java.io.File;

public class TextSpeechUtils {

    /**
     * Built when the class loads, so getInstance hands every caller this one object and its single
     * synthesizer.
     */
    private static TextSpeechUtils textSpeech    = new TextSpeechUtils();
    // 设置发音人
    private        String           voicer        = "xiaoyan";
    // 引擎类型
    private        String           mEngineType   = "cloud";
    // 合成对象.
    private        SpeechSynthesizer mTts;
    Context                          mContext;
    // 本地语音路径
    private String VIDEO_FILE_PATH = LibraryConfig.rootPath + "/DCIM/";

    private TextSpeechUtils() {

    }

    public static TextSpeechUtils getInstance() {
        return textSpeech;
    }

    /**
     * Creating the synthesizer again on each call replaces mTts. Its init result goes to
     * mTtsInitListener, which ignores the code.
     */
    public void initSpeech(Context context) {
        mContext = context;
        // 设置你申请的应用appid
        SpeechUtility.createUtility(context, "appid=YOUR_IFLYTEK_APPID");
        // 初始化合成对象
        mTts = SpeechSynthesizer.createSynthesizer(context, mTtsInitListener);
    }

    /**
     * initSpeech must have run first, because unlike the other methods this one uses mTts without
     * a null check. Deleting first removes the audio an earlier call saved to the tts.pcm path
     * that setParam sets. File.delete just returns false when no file exists yet.
     */
    public void speak(String text) {
        File file = new File(VIDEO_FILE_PATH, "tts.pcm");
        file.delete();
        setParam();
        mTts.startSpeaking(text, mTtsListener);
    }


    public void contineSpeak() {
        if (mTts != null)
            mTts.resumeSpeaking();
    }

    public void pause() {
        if (mTts != null)
            mTts.pauseSpeaking();
    }

    /**
     * Returns false until initSpeech has created the synthesizer.
     */
    public boolean isSpeak() {
        if (mTts != null)
            return mTts.isSpeaking();
        else
            return false;
    }

    /*
     * 参数设置
     */
    private void setParam() {
        // 清空参数
        mTts.setParameter("params", null);
        // 根据合成引擎设置相应参数
        if(mEngineType.equals("cloud")){
            mTts.setParameter("engine_type", "cloud");
            // 设置在线合成发音人
            mTts.setParameter("voice_name",voicer);
            //设置合成语速
            mTts.setParameter("speed", "50");
            //设置合成音调
            mTts.setParameter("pitch", "50");
            //设置合成音量
            mTts.setParameter("volume", "50");
            mTts.setParameter("tts_data_notify","1");
        }else {
            mTts.setParameter("engine_type", "local");
            mTts.setParameter("voice_name", "");
        }

        //设置播放器音频流类型
        mTts.setParameter("stream_type", "3");
        // 播放合成音频时不请求音频焦点
        mTts.setParameter("request_audio_focus", "false");

        // 设置音频保存格式和路径
        mTts.setParameter("audio_format", "pcm");
        // This is the same tts.pcm file under VIDEO_FILE_PATH that speak deletes before each
        // utterance.
        mTts.setParameter("tts_audio_path", VIDEO_FILE_PATH + "/tts.pcm");
    }

    /**
     * 初始化监听。
     */
    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
        }
    };

    /**
     * 合成回调监听。
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        // Every synthesis callback below is empty, so begin, pause, progress, completion and event
        // notices are dropped.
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
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        @Override
        public void onCompleted(SpeechError error) {
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    /**
     * Stops any current utterance before destroying the synthesizer. mTts still holds the
     * destroyed object afterwards.
     */
    public void closeTTS() {
        if (mTts != null) {
            mTts.stopSpeaking();
            mTts.destroy();
        }
    }
}
