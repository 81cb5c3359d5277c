/*
 * Plays the splash video ad for SplashActivity from a local cache. The constructor derives a file
 * name from the MD5 of the ad's media URL. If that file exists, it plays it in the splash layout's
 * player. Otherwise it starts a download into that path and sends the activity to the main screen
 * at once. Playback completion also goes to the main screen, and the activity forwards its resume,
 * pause and destroy calls here.
 */
package com.cynerex.zjy.mainapp.view;

import android.view.View;

import cn.jzvd.Jzvd;

import com.cynerex.bean.AdInfoBean;
import com.cynerex.jyrmtlibrary.http.HDownloadFileCallUtils;
import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.video.jiaozi.JzUtils;
import com.cynerex.zjy.mainapp.video.splash.MyJzSplashPlayer;

import java.io.File;

import org.xutils.common.util.FileUtil;
import org.xutils.common.util.MD5;

public class SplashVideoUtils {

  private SplashActivity _act;
  private AdInfoBean adInfoBean;
  private String pathName;
  private View plv_box;
  private View plv_img;
  private MyJzSplashPlayer mPlayer;

  public SplashVideoUtils(SplashActivity c, AdInfoBean adInfoBean) {
    this._act = c;
    this.adInfoBean = adInfoBean;
    // The same URL always maps to the same file name, which is how a later launch finds a finished
    // download.
    this.pathName = getFilePath(MD5.md5(adInfoBean.imgUrl) + ".mp4");
    // getFilePath returns null when looking up the cache directory throws.
    if (pathName == null) {
      //跳到首页
      c.toMain(false);
      return;
    }
    File file = new File(pathName);
    L.i("当前缓存文件是否存在:  " + file.getPath() + "  是否存在:" + file.isFile());

    // When the file is not cached, the player is never set up on this launch.
    if (!file.isFile()) {
      downloadFile();//下载文件
      //跳到首页
      c.toMain(false);
    } else {
      showPlv();
    }
  }

  /**
   * 下载文件
   */
  private void downloadFile() {
    HDownloadFileCallUtils downloadUtils = new HDownloadFileCallUtils();
    downloadUtils.setUrl(adInfoBean.imgUrl);
    downloadUtils.setDownloadFileName(pathName);
    downloadUtils.httpFile();
  }

  private String getFilePath(String pathname) {
    try {
      File file = FileUtil.getCacheDir("mp4").getAbsoluteFile();
      return file + "/" + pathname;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  private void showPlv() {
    // These ids are looked up in the activity's layout, so they must exist in the splash layout.
    mPlayer = (MyJzSplashPlayer) _act.findViewById(R.id.jzplayer_splash);
    plv_box = _act.findViewById(R.id.plv_splash_video_box);
    plv_img = _act.findViewById(R.id.plv_splash_video_img);
    plv_box.setVisibility(View.VISIBLE);
    initPlv();
  }

  /**
   * 设置播放地址
   **/
  private void initPlv() {
    L.i("启动播放视频:" + adInfoBean.imgUrl);

    JzUtils.playVideoByExo(mPlayer, pathName);
    mPlayer.setLisnter(new MyJzSplashPlayer.PlayListener() {

      @Override
      public void prepared() {
        // The cover image is hidden once the video is prepared and shown again on completion,
        // before leaving.
        plv_img.setVisibility(View.INVISIBLE);
      }

      @Override
      public void complete() {
        plv_img.setVisibility(View.VISIBLE);
        _act.toMain(false);
      }
    });

    Jzvd.setVideoImageDisplayType(2);
    mPlayer.startVideo();
  }

  public void onResume() {
    L.i("重新播放视频");
    Jzvd.goOnPlayOnResume();
  }

  public void onPause() {
    L.i("暂停播放视频");
    Jzvd.goOnPlayOnPause();
  }

  public void onDestroy() {
    L.i("退出播放视频");
    // Releases every player through the static Jzvd state, not only this one.
    Jzvd.releaseAllVideos();
  }
}
