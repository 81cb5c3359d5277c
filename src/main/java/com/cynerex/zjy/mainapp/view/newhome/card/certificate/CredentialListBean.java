/*
 * Response payload for the certificate list. Its list may be null, which CertifivateActivity
 * checks before building an adapter.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.certificate;

import com.cynerex.bean.BaseBean;

import java.util.List;

public class CredentialListBean extends BaseBean{

    List<CredentialBean> list;

    public List<CredentialBean> getList() {
        return list;
    }

    public void setList(List<CredentialBean> list) {
        this.list = list;
    }
}
