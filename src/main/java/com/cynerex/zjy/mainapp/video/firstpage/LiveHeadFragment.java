/*
 * Shows the header card for one slide video: a cover image, a title, a location line, and a muted,
 * looping clip played through a MediaPlayer that the caller supplies. createView reads the
 * SlideVideoBean and fills the text. play then attaches the player to the PLVideoView's surface
 * and prepares the URL. Each time the surface is recreated, the player is reset and prepared
 * again, and when the surface is destroyed it is stopped. The cover stays over the video until 200
 * ms after playback starts.
 */
package com.cynerex.zjy.mainapp.video.firstpage;

import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.utils.JumpUtils;
import com.cynerex.zjy.mainapp.video.bean.SlideVideoBean;
import com.pili.pldroid.player.widget.PLVideoView;

import org.xutils.x;

public class LiveHeadFragment extends BaseFragment {
    @BindView(R.id.plv_head)
    PLVideoView plv;
    @BindView(R.id.sdv_live_default_head)
    SimpleDraweeView sdv;
    @BindView(R.id.tv_live_head_location)
    TextView tv_location;
    @BindView(R.id.tv_videl_head_title)
    TextView tv_title;
    @BindView(R.id.rl_video_head)
    RelativeLayout rl;
    @BindView(R.id.ll_live_head)
    LinearLayout ll_head;
    SurfaceHolder holder;
    SlideVideoBean slideVideoListBean;
    boolean isReady = false;
    int position;
    /**
     * Returns at once when the views are unbound, because unbind sets plv to null. Otherwise it
     * prepares the player right away on the current holder, and again from scratch each time the
     * surface is created.
     */
    public void play(final MediaPlayer mMediaPlayer ,final String url){
        if (plv==null)return;
        holder = plv.getSurfaceView().getHolder();
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The cover is shown again on every new surface, so it hides the surface until the
                // restarted playback is running.
                sdv.setVisibility(View.VISIBLE);
                isReady = true;
                try {
                    mMediaPlayer.setDisplay(LiveHeadFragment.this.holder);
                        // reset puts the player back in the Idle state, where setDataSource is
                        // allowed, even if it had been playing or was stopped by surfaceDestroyed.
                        mMediaPlayer.reset();
                        mMediaPlayer.setDataSource(url);
                        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer player) {
                                try {
                                    // Volume (0, 0) mutes both channels, and looping keeps the
                                    // clip repeating once it has started.
                                    mMediaPlayer.setVolume(0, 0);
                                    mMediaPlayer.start();
                                    mMediaPlayer.setLooping(true);
                                    ll_head.setVisibility(View.VISIBLE);
                                    // The null check is needed because unbind may clear sdv before
                                    // this delayed task runs.
                                    x.task().postDelayed(()->{
                                        if (sdv!=null)
                                        sdv.setVisibility(View.INVISIBLE);
                                    },200);
                                }catch (Exception e){

                                }
                            }
                        });
                        // prepareAsync returns at once; playback starts later in onPrepared.
                        mMediaPlayer.prepareAsync();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                isReady = false;
                try {
                    if (mMediaPlayer.isPlaying()) {
                        // The position is captured before stop. After stop the player is in the
                        // Stopped state, so the next surfaceCreated must reset it before reuse.
                        position = mMediaPlayer.getCurrentPosition();
                        mMediaPlayer.stop();
                    }
                }catch (Exception e){

                }
            }
        });
        // Initial attachment: the holder's surface may not exist yet. If surfaceCreated runs
        // later, it installs its own prepared listener in place of this one.
        mMediaPlayer.setDisplay(holder);
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                try {
                    mMediaPlayer.setVolume(0, 0);
                    mMediaPlayer.start();
                    mMediaPlayer.setLooping(true);
                    ll_head.setVisibility(View.VISIBLE);
                    x.task().postDelayed(()->{
                        if (sdv!=null)
                            sdv.setVisibility(View.INVISIBLE);
                    },200);
                }catch (Exception e){

                }
            }
        });
        mMediaPlayer.prepareAsync();
        // slideVideoListBean is read at click time, so the jump uses the bean that createView
        // loaded.
        rl.setOnClickListener(view->JumpUtils.jump(slideVideoListBean,_act));
    }

    /**
     * Location cases: no nickname and no address hides the view; only an address shows it with a
     * prefix; only a nickname shows it with a prefix; both are joined by a middle dot. Because of
     * equals(""), getNickname and getAddress must not return null.
     */
    private void initView() {
        sdv.setImageURI(slideVideoListBean.getCover());
        if (slideVideoListBean.getNickname().equals("")){
            if (slideVideoListBean.getAddress().equals("")){
                tv_location.setVisibility(View.INVISIBLE);
            }else {
                tv_location.setText(" 来自" + slideVideoListBean.getAddress());
            }
        }else {
            if (slideVideoListBean.getAddress().equals("")){
                tv_location.setText(" 拍客" + slideVideoListBean.getNickname());
            }else {
                tv_location.setText(" 拍客" + slideVideoListBean.getNickname() + "·拍自" + slideVideoListBean.getAddress());
            }
        }
        tv_title.setText(slideVideoListBean.getTitle());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vp_live_default_head;
    }

    @Override
    public void createView() {
        // This changes the pixel format of the whole hosting activity's window, not just this
        // fragment's views.
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // getArguments() must be non-null and hold a SlideVideoBean under "data", or this cast or
        // initView fails.
        slideVideoListBean = (SlideVideoBean) getArguments().get("data");
        initView();
    }
}
