/*
 * Callback interface the rank presenter uses to hand results to its screen: one method per ranking
 * list, plus a success hook.
 */
package com.cynerex.zjy.mainapp.video.live_h.rank;

import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;
import com.cynerex.zjy.mainapp.video.bean.InvateBean;

import java.util.List;

public class  LiveRankContract {
    public interface View {
        void getDataSuccess();
        void getLookRankList(List<HomeVideoBean> list);
        void getInviteRank(List<InvateBean> list);
    }
}
