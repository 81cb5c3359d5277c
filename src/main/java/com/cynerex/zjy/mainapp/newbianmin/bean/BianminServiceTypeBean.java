/*
 * Describes one service category as public fields with no accessors, and holds its services as a
 * nested list of ServiceSecondBean items, each carrying its own string price and boolean status.
 */
package com.cynerex.zjy.mainapp.newbianmin.bean;

import com.cynerex.bean.BaseBean;

import java.util.List;

public class BianminServiceTypeBean extends BaseBean {
    public String categoryName;
    public String categoryNameEN;
    public String id;

    public String bgimageUrl;

    public List<ServiceSecondBean> servicesList;

    public static class ServiceSecondBean extends BaseBean {
        public String id;
        public String productName;
        public String productIcon;
        public String productImageUrl;
        public String servicePrice;
        public boolean status;
    }
}
