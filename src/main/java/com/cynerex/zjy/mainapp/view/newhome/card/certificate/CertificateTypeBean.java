package com.cynerex.zjy.mainapp.view.newhome.card.certificate;

import com.cynerex.bean.BaseBean;

/**
 * One e-certificate type the user can add: type is sent as licenseType.
 */
public class CertificateTypeBean extends BaseBean {
    private int type;
    private String name;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
