/*
 * Stand-in for the default media engine of the cn.jzvd video player (the served player is not
 * used). This build has no video decoder: the engine is a renderer stand-in that reports the
 * stream prepared and then "plays" it without drawing frames, with no known duration, until it
 * is paused or released.
 */
package cn.jzvd;

public class JZMediaSystem extends JZMediaInterface {

    private boolean playing;
    private boolean released;

    public JZMediaSystem(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void prepare() {
        released = false;
        handler.post(() -> {
            if (!released) {
                jzvd.onPrepared();
            }
        });
    }

    @Override
    public void start() {
        playing = !released;
    }

    @Override
    public void pause() {
        playing = false;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void release() {
        released = true;
        playing = false;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }

    @Override
    public long getDuration() {
        return 0;
    }
}
