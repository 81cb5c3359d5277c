/*
 * Carries one certifyId string on top of BaseBean, with Lombok-generated accessors.
 */
package com.cynerex.zjy.mainapp.view.auth;

import com.cynerex.bean.BaseBean;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class AliCertifyBean extends BaseBean {
    String certifyId;//实名认证ID
}
