/*
 * Data holder for a string waterpic and an int waterpic_pos with plain accessors; waterpic starts
 * as null and waterpic_pos as 0 until set.
 */
package com.cynerex.zjy.mainapp.view.life.city.bean;

import com.cynerex.bean.BaseBean;

public class ShequnWaterBean extends BaseBean {


    private String waterpic;
    private int waterpic_pos;

    public String getWaterpic() {
        return waterpic;
    }

    public void setWaterpic(String waterpic) {
        this.waterpic = waterpic;
    }

    public int getWaterpic_pos() {
        return waterpic_pos;
    }

    public void setWaterpic_pos(int waterpic_pos) {
        this.waterpic_pos = waterpic_pos;
    }

}
