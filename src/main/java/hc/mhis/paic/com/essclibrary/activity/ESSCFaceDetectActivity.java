/*
 * Runs a timed face-liveness check and reports the server's verdict to a caller-supplied listener.
 * toNextActivity stores the listener in a static field and passes the request as a JSON string,
 * which baseInit parses into a static map that configures the camera, detector, title and voice
 * prompts. Preview frames go to the detector, whose callbacks update the tip text, background and
 * sounds; on completion the camera is released and a MsgThread sends the captured image through
 * Biap.checkPhoto. The parsed reply returns to the main thread through MsgHandler, which tags it,
 * calls the listener and finishes the activity. A 20-second CountDownTimer bounds each attempt,
 * and a timeout or interruption opens a dialog offering a retry.
 */
package hc.mhis.paic.com.essclibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pingan.ai.face.control.LiveFaceConfig;
import com.pingan.ai.face.entity.PaFaceDetectFrame;
import com.pingan.ai.face.manager.PaFaceDetectorManager;
import com.pingan.ai.face.manager.impl.OnPaFaceDetectorListener;

import essclib.pingan.ai.cameraview.impl.PreviewCallback;
import essclib.pingan.ai.cameraview.surfaceview.CameraSurfaceView;
import essclib.pingan.ai.request.biap.Biap;
import essclib.pingan.ai.request.biap.bean.CheckPhotoReultBean;
import essclib.pingan.ai.request.biap.net.LogUtils;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.R;
import hc.mhis.paic.com.essclibrary.common.Tips;
import hc.mhis.paic.com.essclibrary.dialog.FaceExitDialog;
import hc.mhis.paic.com.essclibrary.dialog.TimeOutDialog;
import hc.mhis.paic.com.essclibrary.dialog.TipDialog;
import hc.mhis.paic.com.essclibrary.listener.PingAnFaceLitener;
import hc.mhis.paic.com.essclibrary.utils.SoundPlayUtils;
import hc.mhis.paic.com.essclibrary.utils.SpUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements PreviewCallback so camera frames arrive in onPreviewFrame, and OnClickListener for
 * the back and sound buttons.
 */
public class ESSCFaceDetectActivity extends ESSCBaseActivity implements View.OnClickListener, PreviewCallback {



    private ImageView mIvBack;
    private TextView tvTime;
    private TextView tvBlinkTime;
    // 人脸检测控件
    private CameraSurfaceView cameraSurfaceView;
    // 人脸检测类
    private PaFaceDetectorManager detector;
    private ProgressBar progressBar;
    /**
     * Counts every preview frame since creation and is never reset, so only the first 15 frames of
     * the activity's life are skipped, not 15 per retry; it is also passed to the detector as the
     * frame index.
     */
    private int previewCount = 0;
    private ImageView ivFaceBg;
    private FaceExitDialog mFaceExitDialog;
    private TimeOutDialog mTimeOutDialog;

    //faceType 为 "5" 时为 true
    private boolean modleFlag = false;

    //是否开启语音提示
    private boolean readNumFlag = false;


    private RelativeLayout rlTitle;
    private TextView mTvTitle;
    private ImageView mIvSound;
    private TextView tvSoundMsg;
    private LinearLayout mSoundBg;
    /**
     * Starts true, and SoundPlay only plays while it is false, so voice prompts stay silent until
     * the sound button is tapped once.
     */
    private boolean bsound = true;

    /**
     * Static so the static MsgHandler can copy request fields into the result; each launch's
     * getFaceParam replaces it.
     */
    private static HashMap mFaceReqMap;
    /**
     * Set by toNextActivity before the activity starts, read by MsgHandler and errortoSend, and
     * cleared in doFaceonPause when the activity finishes.
     */
    private static PingAnFaceLitener pingAnFaceLitenerS;
    private HashMap mOwnFaceReqMap;

    // 初始化成功
    private boolean isInitSuccess;
    /**
     * First frame delivered by onDetectComplete; compressBitmap reads its base64 image and digest.
     */
    private PaFaceDetectFrame detectAllDoneFaceInfo;
    /**
     * Set only when a successfully initialized detector is stopped on pause, so doFaceonResume
     * knows to restart detection.
     */
    private boolean isPause = false;
    /**
     * Dialog type for a timeout; onInterruptError shows the same dialog with type 1.
     */
    private static final int FACE_DETECT_TIME_OUT = 0;
    private TipDialog tipDialog;
    /**
     * Created while the activity is constructed, so it is bound to the main thread's looper and
     * its handleMessage runs on the UI thread.
     */
    private MsgHandler mMsgHandler = new MsgHandler(this);

    /**
     * Returns the existing handler, or builds a new one bound to this activity when the field is
     * null; MsgThread posts results through this method.
     */
    private MsgHandler getMsgHandler() {

        if (mMsgHandler == null) {
            LogUtils.e("bbug", "新建msghandler");
            mMsgHandler = new MsgHandler(this);

            return mMsgHandler;
        } else {
            LogUtils.e("bbug", "返回默认");
            return mMsgHandler;
        }

    }



    static {
        /**
         * 加载lib库
         */
        LogUtils.e("111111111111load library start.");
        // The static block runs once when the class loads, so both native libraries are in place
        // before the detector is initialized.
        System.loadLibrary("face_detect");
        System.loadLibrary("nllvm1640331269");
        LogUtils.e("11111111111load library end.");

    }




    /**
     * Static with a weak reference so a queued result message does not keep a finished activity
     * alive.
     */
    private static class MsgHandler extends Handler {

        WeakReference<ESSCFaceDetectActivity> actReference;
        public MsgHandler(ESSCFaceDetectActivity activity) {
            actReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 0 carries a CheckPhotoReultBean parsed by MsgThread.
            if (msg.what == 0) {
                try {
                    CheckPhotoReultBean obj = (CheckPhotoReultBean) msg.obj;
                    // With no listener the result is dropped, but the activity is still finished
                    // below.
                    if (pingAnFaceLitenerS != null) {
                        actReference.get().progressBar.setVisibility(View.VISIBLE);
                        // A msgCode of "000000" marks success: the code becomes "001" and aac201
                        // and aae586 from the request map are added to the result map; any other
                        // msgCode, including an empty one, becomes "002".
                        if(!TextUtils.isEmpty(obj.getMsgCode()) && "000000".equalsIgnoreCase(obj.getMsgCode())){
                            obj.setCode("001");
                            Map result = obj.getResult();
                            result.put("aac201",mFaceReqMap.get("aac201"));
                            result.put("aae586",mFaceReqMap.get("aae586"));
                            obj.setResult(result);
                        }else{
                            obj.setCode("002");
                        }
                        pingAnFaceLitenerS.onResult(obj);
                    }
                    actReference.get().progressBar.setVisibility(View.GONE);
                    actReference.get().finish();
                } catch (Exception e) {
                    // Any exception above, such as a null result map or a cleared weak reference,
                    // reports an empty bean through errortoSend instead.
                    errortoSend(actReference);
                }
            }

        }
    }






    /**
     * Detector callbacks drive the on-screen tip, background, sounds and countdown.
     */
    OnPaFaceDetectorListener onPaFaceDetectorListener = new OnPaFaceDetectorListener() {


        @Override
        public void onDetectTips(int tips, PaFaceDetectFrame paFaceDetectFrame) {
            super.onDetectTips(tips, paFaceDetectFrame);
            // The tip text comes from Tips.getDescription, and the same code then selects the
            // background and sound.
            tvBlinkTime.setText(Tips.getDescription(tips));
            onDetectMotion(tips);
        }

        @Override
        public void onDetectMotionTips(int motion) {

            tvBlinkTime.setText(Tips.getDescription(motion));
            onDetectMotion(motion);
        }

        @Override
        public void onDetectFaceInfo(int previewCount, PaFaceDetectFrame paFaceDetectFrame) {

        }

        @Override
        public void onDetectComplete(int previewCount, PaFaceDetectFrame[] paFaceDetectFrames) {
            // Cancelling the countdown first keeps onFinish from opening the timeout dialog after
            // a success.
            timer.cancel();
            try {
                LogUtils.e("onDetectComplete", "" + previewCount);
                // Only the first frame is uploaded; an empty array throws, and the catch finishes
                // the activity without calling the listener.
                detectAllDoneFaceInfo = paFaceDetectFrames[0];
                compressBitmap(mFaceReqMap);
            } catch (Exception e) {
                LogUtils.e("error", e.toString());
                finish();
            }
        }

        @Override
        public void onInterruptError(int i, List<PaFaceDetectFrame> list) {
            super.onInterruptError(i, list);

            // Interruption reuses the timeout dialog with type 1, which also stops detection and
            // the timer.
            showErrorDialog(1);
        }

        @Override
        public void onDetectMotionDone(int motionType) {
            super.onDetectMotionDone(motionType);
            // Each finished motion restarts the countdown from 20 seconds, so the limit applies to
            // each action rather than to the whole run.
            timer.start();
        }
    };



    // 根据检测提示码切换背景并播放对应语音
    private void onDetectMotion(int motionType) {


        // Codes 2002 and 2003 switch to the no-face background and codes 1002 to 1005 to the face
        // background; the rest only pick a sound index, and unlisted codes do nothing. For
        // example, 2006 plays sound 1, the same as 2002.
        if (motionType == 2003) {
            ivFaceBg.setBackgroundResource(R.mipmap.essc_bg_noface);
            SoundPlay(3);
        } else if (motionType == 2002) {
            ivFaceBg.setBackgroundResource(R.mipmap.essc_bg_noface);
            SoundPlay(1);
        } else if (motionType == 2012) {
            SoundPlay(5);

        } else if (motionType == 2011) {
            SoundPlay(6);



        } else if (motionType == 2015) {
            SoundPlay(7);
        } else if (motionType == 2014) {
            SoundPlay(8);

        } else if (motionType == 2013) {
            SoundPlay(4);


        } else if (motionType == 2008 || motionType == 2006 ||
                motionType == 2007 || motionType == 2005) {

            SoundPlay(1);
        } else if (motionType == 2009) {

            SoundPlay(12);
        } else if (motionType == 2010) {

            SoundPlay(13);
        } else if (motionType == 1003) {


            ivFaceBg.setBackgroundResource(R.mipmap.essc_bg_face);
            SoundPlay(2);
        } else if (motionType == 1002) {
            ivFaceBg.setBackgroundResource(R.mipmap.essc_bg_face);
            SoundPlay(14);
        } else if (motionType == 1004) {
            ivFaceBg.setBackgroundResource(R.mipmap.essc_bg_face);
            SoundPlay(15);
        } else if (motionType == 1005) {
            ivFaceBg.setBackgroundResource(R.mipmap.essc_bg_face);
            SoundPlay(19);
        } else if (motionType == 1006) {
            SoundPlay(16);

        }
    }


    private void compressBitmap(HashMap mFaceParam) {
        // The logged size is the byte length of the base64 text, not of the decoded image.
        String mPaImageLocalID = detectAllDoneFaceInfo.imageBase64;

        LogUtils.e("图片的大小是", "" + mPaImageLocalID.getBytes().length);
        LogUtils.e("图片的摘要", "" + detectAllDoneFaceInfo.imageDigest);
        // The camera is stopped and released before the upload, so no further frames reach the
        // detector during the network call.
        cameraSurfaceView.stopPreview();
        cameraSurfaceView.relaseCamera();

        toResultActivity(mFaceParam, mPaImageLocalID, detectAllDoneFaceInfo.imageDigest);

    }

    private void toResultActivity(HashMap reqMapParams, String imageBase64, String imageDigest) {
        // Stays visible while MsgThread runs; MsgHandler hides it once the result is handled.
        progressBar.setVisibility(View.VISIBLE);
        new MsgThread(ESSCFaceDetectActivity.this, imageBase64, reqMapParams, imageDigest).start();
    }

    /**
     * Does the network call off the main thread and holds the activity only weakly, so a slow
     * request does not keep it alive.
     */
    private static class MsgThread extends Thread {


        WeakReference<ESSCFaceDetectActivity> mThreadActivityRef;
        String mImageBase64;
        HashMap<String, String> mFaceReq;
        String mImageDigest;

        public MsgThread(ESSCFaceDetectActivity context, String imageBase64, HashMap faceReq, String imageDigest) {
            mThreadActivityRef = new WeakReference<ESSCFaceDetectActivity>(context);
            mImageBase64 = imageBase64;
            mFaceReq = faceReq;
            mImageDigest = imageDigest;
        }

        @Override
        public void run() {
            super.run();
            // Taken from the message pool, but sent only on the success path.
            Message mMsg = Message.obtain();

            // A missing activity, request map or handler skips the network call and goes straight
            // to the failure report.
            if (mThreadActivityRef == null || mThreadActivityRef.get() == null || mFaceReq == null || mThreadActivityRef.get().mMsgHandler == null) {
                LogUtils.e("-------------facenull-----------------");

                errortoSend(mThreadActivityRef);
            } else {


                // The returned string is the raw response; an empty one is treated as failure.
                String s = Biap.getInstance().checkPhoto(mFaceReq, mImageBase64, mImageDigest);
                LogUtils.e("face", s);
                try {
                    if (TextUtils.isEmpty(s)) {
                        errortoSend(mThreadActivityRef);

                    } else {

                        // Parsed with fastjson; malformed JSON throws and is reported through
                        // errortoSend.
                        CheckPhotoReultBean scanResIdenVerifyBean = JSONObject.parseObject(s, CheckPhotoReultBean.class);
                        mMsg.obj = scanResIdenVerifyBean;
                        mMsg.what = 0;
                        // Posting through the handler moves listener calls and view changes back
                        // to the main thread.
                        mThreadActivityRef.get().getMsgHandler().sendMessage(mMsg);

                    }
                } catch (Exception e) {
                    LogUtils.e("-------------facecatch-----------------");
                    errortoSend(mThreadActivityRef);

                }

            }
        }
    }

    /**
     * Gives the listener a newly constructed bean with none of its setters called, then finishes
     * the activity. If the activity is gone, it asks EsscSDK to destroy the activity registered
     * under "face" in baseInit.
     */
    private static void errortoSend(WeakReference<ESSCFaceDetectActivity> mThreadActivityRef) {
        LogUtils.e("-------------sendError-----------------");
        PingAnFaceLitener listener = pingAnFaceLitenerS;
        if (listener != null) {
            CheckPhotoReultBean checkPhotoReultBean = new CheckPhotoReultBean();

            listener.onResult(checkPhotoReultBean);
        }
        if (mThreadActivityRef == null || mThreadActivityRef.get() == null) {
            EsscSDK.getInstance().destoryFlagActivity("face");
        } else {
            mThreadActivityRef.get().finish();
        }

    }

    //人脸
    public static void toNextActivity(Activity activity, String mFaceReq, PingAnFaceLitener pingAnFaceLitener) {
        // Stored before startActivity so it is in place when results arrive; a later launch
        // overwrites it.
        pingAnFaceLitenerS = pingAnFaceLitener;
        Intent intent = new Intent(activity, ESSCFaceDetectActivity.class);
        // The JSON request travels under "info" and is parsed by getFaceParam.
        intent.putExtra("info", mFaceReq);
        activity.startActivity(intent);

    }

    /**
     * Stops detection, clears the tip, shows zero time and cancels the countdown before the dialog
     * appears. Exit finishes the activity, and re-detect calls startFaceDetect, which restarts the
     * timer and reshuffles the motions.
     */
    private void showErrorDialog(int type) {


        detector.stopFaceDetect();
        tvBlinkTime.setText("");
        tvTime.setText("0");

        timer.cancel();

        mTimeOutDialog = new TimeOutDialog(type);
        mTimeOutDialog.show(getFragmentManager(), null);
        mTimeOutDialog.setOnExitClickListener(new TimeOutDialog.onExitClickListener() {
            @Override
            public void onExitClick() {

                finish();

            }
        });
        mTimeOutDialog.setOnReDetectClickListener(new TimeOutDialog.onReDetectClickListener() {
            @Override
            public void onReDetectClick() {
                startFaceDetect();
            }
        });


    }

    /**
     * Opened from the back button; it pauses detection the same way showErrorDialog does, and
     * restart resumes it through startFaceDetect.
     */
    private void showExitDialog() {
        detector.stopFaceDetect();
        tvBlinkTime.setText("");
        tvTime.setText("0");

        timer.cancel();
        mFaceExitDialog = new FaceExitDialog();
        mFaceExitDialog.show(getFragmentManager(), null);
        mFaceExitDialog.setOnExitClickListener(new FaceExitDialog.onFaceExitListener() {
            @Override
            public void exit() {
                finish();

            }

            @Override
            public void restart() {
                startFaceDetect();
            }
        });
    }




    @Override
    protected int getLayoutId() {
        return R.layout.essc_activity_face_detect;
    }

    @Override
    protected void baseInit(Bundle savedInstanceState) {
        LogUtils.e("--------------create--------");

        getFaceParam();
        if (mFaceReqMap.get("faceType") != null && mFaceReqMap.get("faceType").equals("5")) {
            modleFlag = true;
        } else {
            modleFlag = false;
        }


        if (mFaceReqMap.get("voiceSwitch") != null && mFaceReqMap.get("voiceSwitch").equals("1")) {
            readNumFlag = true;
            SoundPlayUtils.init(this);
        } else {
            readNumFlag = false;
        }

        initView();
        // Registered under "face" so errortoSend can close this activity through EsscSDK when its
        // weak reference is cleared.
        EsscSDK.addDestoryActivity(this, "face");
    }


    /**
     * Binds the views, applies the optional faceTitle, then builds the preview and finally the
     * detector, whose initialization starts detection.
     */
    private void initView() {
        mIvBack = findViewById(R.id.iv_faceback);
        tvTime = findViewById(R.id.tv_time);
        tvBlinkTime = findViewById(R.id.tv_blink_time);
        progressBar = findViewById(R.id.pb_face_detect);
        ivFaceBg = findViewById(R.id.iv_bg_face);
        rlTitle = findViewById(R.id.rl_toolbar);

        FrameLayout mFlPreview = findViewById(R.id.fl_preview);
        mTvTitle = findViewById(R.id.tv_facetitle);
        mIvSound = findViewById(R.id.iv_sound);
        mSoundBg = findViewById(R.id.sound_bg);

        tvSoundMsg = findViewById(R.id.tv_soundmsg);

        if (readNumFlag) {
            mSoundBg.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the sound button's space in the layout.
            mSoundBg.setVisibility(View.INVISIBLE);

        }


        if (mFaceReqMap.get("faceTitle") != null && !TextUtils.isEmpty(mFaceReqMap.get("faceTitle").toString())) {
            mTvTitle.setText(mFaceReqMap.get("faceTitle").toString());
        }
        mIvBack.setOnClickListener(this);
        mSoundBg.setOnClickListener(this);
        initPreviewView(mFlPreview);

        initTitleTextColor();
        initDetector();
    }

    /**
     * Each colour field is applied only when it is non-empty, so the layout defaults remain
     * otherwise.
     */
    private void initTitleTextColor() {
        if(!TextUtils.isEmpty(mTitleColor)){

            setTitleandStateColor(rlTitle);
        }

        if(!TextUtils.isEmpty(mTextColor)){

            setTextsColor(mTvTitle);
        }
        if(!TextUtils.isEmpty(mBackIconColor)){
            setBackIconColor(mIvBack, R.mipmap.essc_iv_back);
        }
    }

    private void initPreviewView(FrameLayout frameLayout) {
        cameraSurfaceView = new CameraSurfaceView(this);
        // Camera id 0 is used when faceType is "5", and id 1 otherwise.
        if (modleFlag) {
            cameraSurfaceView.initPreview(frameLayout, 0);
        } else {
            cameraSurfaceView.initPreview(frameLayout, 1);

        }


        // 设置预览回调
        cameraSurfaceView.setPreviewCallback(this);
    }

    /**
     * Missing or empty qualityThr and resizeWidth fall back to "70" and "320", passed as strings
     * in the extension map. Any exception is only logged, and if initialization fails,
     * isInitSuccess stays false and onPreviewFrame ignores every frame.
     */
    private void initDetector() {
        /**
         * 初始化人脸检测,参数true为设置log输出，false为屏蔽log
         */
        try {

            LogUtils.e("初始化人脸");
            detector = PaFaceDetectorManager.getInstance();
            detector.setLoggerEnable(false);
            // The result gates onPreviewFrame and the detector stop in doFaceonPause.
            isInitSuccess = detector.initFaceDetector(this);

            LogUtils.e(isInitSuccess + "init");
            detector.setOnFaceDetectorListener(onPaFaceDetectorListener);

            HashMap<String, String> map = new HashMap<>();
            if (mFaceReqMap.get("qualityThr") != null && !TextUtils.isEmpty(mFaceReqMap.get("qualityThr").toString())) {

                map.put("qualityThr", mFaceReqMap.get("qualityThr").toString());
            } else {
                LogUtils.e("默认质量");
                map.put("qualityThr", "70");
            }
            if (mFaceReqMap.get("resizeWidth") != null && !TextUtils.isEmpty(mFaceReqMap.get("resizeWidth").toString())) {

                map.put("resizeWidth", mFaceReqMap.get("resizeWidth").toString());
            } else {
                LogUtils.e("默认宽度");
                map.put("resizeWidth", "320");
            }
            LiveFaceConfig liveFaceConfig = new LiveFaceConfig.LiveFaceConfigBuilder()
                    .extensionMap(map)
                    .build();
            detector.setLiveFaceConfig(liveFaceConfig);

            LogUtils.e("开启人脸");
            // Starts detection and the countdown during creation; doFaceonResume may cancel the
            // timer again while the guide dialog is shown.
            startFaceDetect();


        } catch (Exception e) {

            LogUtils.e("初始化错误", e.toString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        doFaceonResume();

    }


    @Override
    public void onPreviewFrame(byte[] bytes) {
        if (!isInitSuccess) return;
        previewCount++;
        // 跳过前15帧，之后每帧都检测
        if (previewCount > 15) {
            detector.detectPreviewFrame(previewCount, bytes,
                    cameraSurfaceView.getCameraMode(), cameraSurfaceView.getCameraOri(),
                    cameraSurfaceView.getCameraWidth(), cameraSurfaceView.getCameraHeight());
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_faceback) {
            showExitDialog();
        }
        if (id == R.id.sound_bg) {

            if (bsound) {
                mIvSound.setImageResource(R.mipmap.essc_opensound);
                tvSoundMsg.setText("语音开启");
            } else {
                mIvSound.setImageResource(R.mipmap.essc_nosound);
                tvSoundMsg.setText("语音关闭");
            }

            bsound = !bsound;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        doFaceonPause();


    }

    @Override
    protected void onDestroy() {
        // The sound pool is released only when voiceSwitch enabled it in baseInit.
        super.onDestroy();
        // The static request map is set to null here only while it still holds this instance's
        // request, so a newer launch or a running upload keeps its data.
        if (mFaceReqMap == mOwnFaceReqMap) {
            mFaceReqMap = null;
        }

        if (readNumFlag) {
            bsound = true;
            SoundPlayUtils.releaseSoundPool();

        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.e("--------------newIntent--------");
    }

    /**
     * Counts down 20 seconds in one-second ticks, showing whole seconds left; for example, 19500
     * ms remaining displays "19".
     */
    private CountDownTimer timer = new CountDownTimer(20000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvTime.setText(String.valueOf(millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // Timeout stops detection through the dialog path; the timeout sound still depends on
            // SoundPlay's flags.
            showErrorDialog(FACE_DETECT_TIME_OUT);
            //超时音频
            SoundPlay(17);

        }
    };



    /**
     * Starts the countdown, builds the motion list from aliveActions, shuffles it and restarts the
     * detector. Used at creation, on retry from either dialog and on resume after a pause.
     */
    private void startFaceDetect() {


        LogUtils.e("startFaceDetect", "start");
        timer.start();
        ArrayList<Integer> motions = new ArrayList<>();
        try {
            // Null or empty aliveActions falls back to the single code 1003; a value that is not a
            // list throws and takes the same fallback in the catch.
            List<String> listMotions = (List<String>) mFaceReqMap.get("aliveActions");


            if (listMotions != null && listMotions.size() > 0) {


                // 将传入的动作编号转换为检测器的动作码
                for (String motion : listMotions) {
                    LogUtils.e("startFaceDetect", motion);
                    // Mapping: "1" gives 1003, "2" gives 1004, "3" gives 1002 and "4" gives 1005.
                    // Other values are skipped and duplicates are kept, so a list of only unknown
                    // values leaves the motion list empty. A non-string element throws partway,
                    // and the catch appends 1003 to whatever was collected.
                    switch (motion) {
                        case "1":
                            motions.add(1003);
                            break;
                        case "2":
                            motions.add(1004);
                            break;
                        case "3":
                            motions.add(1002);
                            break;
                        case "4":
                            motions.add(1005);
                            break;

                    }
                }
            } else {
                LogUtils.e("startFaceDetect", "kong");
                motions.add(1003);
            }

        } catch (Exception e) {
            LogUtils.e("startFaceDetect", "error");
            motions.add(1003);
        }


        // Shuffling gives each attempt a random order of actions.
        Collections.shuffle(motions);


        if (detector != null) {
            detector.setMotions(motions);
            // Stopping before starting resets any run already in progress, such as one interrupted
            // by a dialog.
            detector.stopFaceDetect();
            detector.startFaceDetect();
        }
        SoundPlayUtils.lastSoundId = 0;
    }

    /**
     * Parses the "info" JSON into a HashMap with fastjson; invalid JSON or a null result leaves an
     * empty map, so later reads never hit a null map during setup.
     */
    private void getFaceParam() {
        try {
            String faceInfo = getIntent().getStringExtra("info");
            LogUtils.e("facereq", faceInfo);
            mFaceReqMap = JSONObject.parseObject(faceInfo, HashMap.class);
        } catch (Exception e) {
            LogUtils.e(e.toString());
            mFaceReqMap = new HashMap();

        }
        if (mFaceReqMap == null) {
            mFaceReqMap = new HashMap();
        }
        // Records which map this instance owns for the identity check in onDestroy.
        mOwnFaceReqMap = mFaceReqMap;


    }

    /**
     * Runs on every pause: it stops detection, releases the camera, cancels the countdown and
     * dismisses any open dialog. When the activity is finishing it also drops queued result
     * messages, releases the detector and camera view, and clears the static listener, so a reply
     * that arrives after that is never delivered.
     */
    private void doFaceonPause() {
        if (isInitSuccess && detector != null) {
            detector.stopFaceDetect();
            isPause = true;
        }

        if (cameraSurfaceView != null) {
            cameraSurfaceView.stopPreview();
            cameraSurfaceView.relaseCamera();
        }

        if (timer != null) {
            timer.cancel();
        }

        if (tipDialog != null) {
            tipDialog.dismiss();
        }

        if (mTimeOutDialog != null) {
            mTimeOutDialog.dismiss();
        }
        if (mFaceExitDialog != null) {
            mFaceExitDialog.dismiss();
        }
        // isFinishing separates a final exit from a temporary pause that will resume.
        if (isFinishing()) {


            LogUtils.e("facedestory", "人脸退出");
            if (mMsgHandler != null) {
                mMsgHandler.removeCallbacksAndMessages(null);
            }
            if (detector != null) {
                detector.release();
            }
            if (cameraSurfaceView != null) {
                cameraSurfaceView.relase();
            }
            if (pingAnFaceLitenerS != null) {
                pingAnFaceLitenerS = null;
            }
            modleFlag = false;
        } else {
            LogUtils.e("facedestory", "人脸onpause");
        }
    }

    /**
     * Reopens the camera (failures are only logged) and restarts the preview. The guide dialog is
     * built at most once per instance, when the "isGuide" preference is true (its default) or
     * faceType is "5"; otherwise detection restarts if a pause stopped it.
     */
    private void doFaceonResume() {
        LogUtils.e("--------------resume--------");
        try {
            cameraSurfaceView.openCamera();
        } catch (Exception e) {
            LogUtils.e("cameraerror", "-------------" + e.toString() + "--------------");
        }

        cameraSurfaceView.startPreview();


        if (tipDialog == null && ((boolean) SpUtil.get(ESSCFaceDetectActivity.this, "isGuide", true) || modleFlag)) {
            tipDialog = new TipDialog();
            // A newly created dialog is not yet visible, so this branch always shows it and
            // cancels the countdown.
            if (!tipDialog.isVisible()) {
                tipDialog.show(getFragmentManager(), null);
                timer.cancel();

            }
            tipDialog.setOnCloseClickListener(new TipDialog.OnCloseClickListener() {
                @Override
                public void onCloseClick() {

                    // Closing the guide turns off the preference, so later launches skip the guide
                    // unless faceType is "5", and the countdown restarts.
                    SpUtil.put(ESSCFaceDetectActivity.this, "isGuide", false);
                    timer.start();
                }
            });
        } else {
            if (isPause) {
                startFaceDetect();
                isPause = false;
            }
        }
    }

    /**
     * Plays only when voiceSwitch initialized the sound pool and the user has turned voice on,
     * which leaves bsound false.
     */
    private void SoundPlay(int soundid) {

        if (readNumFlag && !bsound) {
            SoundPlayUtils.play(soundid);
        }
    }


}
