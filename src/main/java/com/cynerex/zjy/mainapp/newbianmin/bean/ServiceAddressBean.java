/*
 * Pairs a service name with a boolean status as public fields.
 */
package com.cynerex.zjy.mainapp.newbianmin.bean;

import com.cynerex.bean.BaseBean;

public class ServiceAddressBean extends BaseBean {
    public String servicename;
    public boolean status;
}
