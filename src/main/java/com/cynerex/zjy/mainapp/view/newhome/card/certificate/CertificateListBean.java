/*
 * Response data for the certificate type list; list holds the types AddCardActivity shows, and is
 * null until set.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.certificate;

import com.cynerex.bean.BaseBean;

import java.util.List;

public class CertificateListBean extends BaseBean {
    private List<CertificateTypeBean> list;

    public List<CertificateTypeBean> getList() {
        return list;
    }

    public void setList(List<CertificateTypeBean> list) {
        this.list = list;
    }
}
