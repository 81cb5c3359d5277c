/*
 * Builds POST requests against Constants.Host.quan_url, one to list coupons and one to receive a
 * coupon; each method sets the path and type on this instance and returns it.
 */
package com.cynerex.jyrmtlibrary.http.server;

import com.cynerex.jyrmtlibrary.http.Constants;

public class QuanApiService extends BaseApi{
    public QuanApiService(){
        HOTURL = Constants.Host.quan_url;
    }


    public BaseApi getAddQuanList(){
        setUrl("coupon/list");
        this.setType(TYPE.POST);
        return this;
    }

    public BaseApi getTicket(String user_id,String id){
        setUrl("coupon/receive?type="+user_id+"&couponId="+id);
        this.setType(TYPE.POST);
        return this;
    }
}
