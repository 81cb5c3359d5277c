/*
 * Defines the callbacks that LiveTvPresenter uses to hand results to its view. The first load
 * delivers categories, programs and slides, loadMore delivers program pages through getMoreData,
 * and a failed request reports the server message through getDataFail.
 */
package com.cynerex.zjy.mainapp.video.tv;

import com.cynerex.zjy.mainapp.video.bean.ChildCategoryListBean;
import com.cynerex.zjy.mainapp.video.bean.ProgramListBean;
import com.cynerex.zjy.mainapp.video.bean.SlideVideoBean;

import java.util.List;

public class LiveTvContract {
    public interface View {
        void getDataFail(String errorMsg);

        void getCategory(List<ChildCategoryListBean> category);

        void getprogrames(List<ProgramListBean> programList);

        void getMoreData(List<ProgramListBean> programList);

        void getSlides(List<SlideVideoBean> slideList);
    }


}
