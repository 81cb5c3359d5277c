package com.cynerex.zjy.mainapp.view.newhome.card.quan;

import com.cynerex.bean.BaseBean;

import java.util.List;

/**
 * Response body for one page of redemption records, holding the record list that
 * HexiaoRecordFragment reads.
 */
public class HexiaorecordListBean extends BaseBean {

    List<HexiaoRecordBean> records;

    public List<HexiaoRecordBean> getRecords() {
        return records;
    }

    public void setRecords(List<HexiaoRecordBean> records) {
        this.records = records;
    }
}
