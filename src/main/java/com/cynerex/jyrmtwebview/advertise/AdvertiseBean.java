package com.cynerex.jyrmtwebview.advertise;

import com.cynerex.bean.BaseBean;

/**
 * The lottery advert of api/hufu/lottery: gid 0 means there is an advert to show, pic is its
 * image.
 */
public class AdvertiseBean extends BaseBean {
    int gid;
    String pic;

    public AdvertiseBean() {
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

}
