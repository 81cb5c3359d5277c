package hc.mhis.paic.com.essclibrary.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * 类用途：人脸识别语音提示
 * Prompt numbers (1 to 19) name the spoken hints of the face screen. The same prompt is not
 * repeated back to back: lastSoundId holds the last one, and the face screen sets it to 0 when a
 * new detection round starts. The spoken clips are resources of the SDK that this copy does not
 * hold, so no prompt has a clip loaded and play() stays silent.
 */
public class SoundPlayUtils {

    public static int lastSoundId = 0;

    private static SoundPool sSoundPool;
    /** prompt number -> SoundPool sample id, for the clips that were loaded */
    private static final SparseIntArray sSamples = new SparseIntArray();

    public static void init(Context context) {
        if (sSoundPool != null) {
            return;
        }
        sSoundPool = new SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build())
                .build();
        lastSoundId = 0;
    }

    public static void play(int soundId) {
        if (sSoundPool == null || soundId == lastSoundId) {
            return;
        }
        lastSoundId = soundId;
        int sample = sSamples.get(soundId, 0);
        if (sample != 0) {
            sSoundPool.play(sample, 1f, 1f, 0, 0, 1f);
        }
    }

    public static void releaseSoundPool() {
        if (sSoundPool != null) {
            sSoundPool.release();
            sSoundPool = null;
        }
        sSamples.clear();
        lastSoundId = 0;
    }
}
