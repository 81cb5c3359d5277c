/*
 * Declares the callbacks a view implements to receive monitor data: a first list, further pages,
 * slide items, and failures with a code and message.
 */
package com.cynerex.zjy.mainapp.video.motitor;

import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;
import com.cynerex.zjy.mainapp.video.bean.SlideVideoBean;

import java.util.List;

public class LiveMonitorContract {

    public  interface View{
        public void getData(List<HomeVideoBean> bean);
        public void getMoreData(List<HomeVideoBean> bean);
        public void getSlideData(List<SlideVideoBean> bean);
        public void getDataFail(int code,String mes);
    }
}
