/*
 * Holds a single string id with a plain getter and setter; it does not extend BaseBean.
 */
package com.cynerex.zjy.mainapp.newbianmin.bean;

public class BianminShopLoginInfoBean {

    /**
     * id	用户Id		String

     */
    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
