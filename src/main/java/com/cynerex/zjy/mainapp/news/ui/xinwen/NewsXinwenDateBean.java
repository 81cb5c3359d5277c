/*
 * Holds one day string that the date popup shows and the news list request uses.
 */
package com.cynerex.zjy.mainapp.news.ui.xinwen;

import com.cynerex.bean.BaseBean;

public class NewsXinwenDateBean extends BaseBean {

    public String getDaystr() {
        return daystr;
    }

    public void setDaystr(String daystr) {
        this.daystr = daystr;
    }

    String daystr;
}
