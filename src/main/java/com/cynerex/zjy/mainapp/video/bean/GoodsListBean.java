package com.cynerex.zjy.mainapp.video.bean;

import com.cynerex.bean.BaseBean;
import java.util.List;

/**
 * The shop of a live room (video/liveshop): its goods and the address of the viewer's order page.
 */
public class GoodsListBean extends BaseBean {
    private List<GoodsBean> list;
    private String myorder;

    public List<GoodsBean> getList() {
        return list;
    }

    public void setList(List<GoodsBean> list) {
        this.list = list;
    }

    public String getMyorder() {
        return myorder;
    }

    public void setMyorder(String myorder) {
        this.myorder = myorder;
    }

}
