/*
 * Wraps one fetched page of subscription entries; NewsDingyueFragment reads it through
 * getListobj().getList() and treats a null list as empty.
 */
package com.cynerex.zjy.mainapp.news.ui.channel.dingyue;

import com.cynerex.bean.BaseBean;

import java.util.List;

class Listobj extends BaseBean {
        List<NewsDingyueBean> list;

        public List<NewsDingyueBean> getList() {
            return list;
        }

        public void setList(List<NewsDingyueBean> list) {
            this.list = list;
        }
    }
