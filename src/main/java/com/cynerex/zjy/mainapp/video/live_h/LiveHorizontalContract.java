/*
 * Declares the callbacks a horizontal live-video screen implements so its presenter can return
 * video details, share and subscription URLs, like confirmation, refreshed watch counts and
 * failure messages.
 */
package com.cynerex.zjy.mainapp.video.live_h;

import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;
import com.cynerex.zjy.mainapp.video.bean.SeatBean;

import java.util.List;

public class LiveHorizontalContract {
    public interface View {
        public void getPlayVideo(String video);

        public void showSeat(List<SeatBean> seatBeans);

        public void reFreshWatchTimes(String times);

        public void getDataSuccess(HomeVideoBean data);

        public void showLikeSuccess();

        public void showEncrypt(HomeVideoBean data);

        public void  getDataFail(String msg);

        public void  getShareUrl(String url);

        public void dingyue(String url);
    }
}
