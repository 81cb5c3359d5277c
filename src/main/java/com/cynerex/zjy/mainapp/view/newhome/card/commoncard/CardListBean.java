/*
 * Wraps the card list in one field. getList returns the stored reference, which is null until
 * setList runs.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.commoncard;

import com.cynerex.bean.BaseBean;
import java.util.List;

/**
 * The user's cards.
 */
public class CardListBean extends BaseBean {
    private List<CardBean> list;

    public List<CardBean> getList() {
        return list;
    }

    public void setList(List<CardBean> list) {
        this.list = list;
    }
}
