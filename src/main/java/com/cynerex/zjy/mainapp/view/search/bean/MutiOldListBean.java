package com.cynerex.zjy.mainapp.view.search.bean;

import com.cynerex.bean.BaseBean;
import java.util.List;

/**
 * The user's search history (api/aiSearch/listHistory): the keywords, latest first.
 */
public class MutiOldListBean extends BaseBean {
    List<String> list;

    public MutiOldListBean() {
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

}
