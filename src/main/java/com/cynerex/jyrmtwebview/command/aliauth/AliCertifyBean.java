/*
 * Response data of the certify id request; certifyId is what the auth step uses.
 */
package com.cynerex.jyrmtwebview.command.aliauth;

import com.cynerex.bean.BaseBean;

public class AliCertifyBean extends BaseBean{

    String certifyId;

    public String getCertifyId() {
        return certifyId;
    }

    public void setCertifyId(String certifyId) {
        this.certifyId = certifyId;
    }
}
