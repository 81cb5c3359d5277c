/*
 * Builds order and shop requests against the civilian host's /api-2c/v3.0/ base. Each method sets
 * a path, an HTTP type and parameters on this instance, then returns it. Most methods read the
 * current user id from LoginManager at build time, either into the query string or as a customerId
 * parameter. Favourite and view records share one save path and are told apart only by the type
 * value.
 */
package com.cynerex.jyrmtlibrary.http.server;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;

/***
 * 便民 新版 用户定单接口
 */
public class NewBianminServer extends BaseApi {
    public NewBianminServer(){
        HOTURL= Constants.Host.civilianAddress+"/api-2c/v3.0/";
    }
    /**
     * 商户详情
     */
    public BaseApi getShopDetail(String id) {
        // The userId from LoginManager.getUid() is appended right after id. For id "7" the path
        // begins "store/?id=7&userId=".
        setUrl("store/?id="+id+"&userId="+ LoginManager.getUid());
        setType(TYPE.GET);
        return this;
    }

    /**
     *收藏商铺
     */
    public BaseApi collectShop(String storeId) {
        setUrl("/saveStoreCustomerRecord?customerId="+LoginManager.getUid()+"&storeId="+storeId+"&type=2");
        setType(TYPE.GET);
        return this;
    }
    /**
     *收藏商铺服务
     */
    public BaseApi collectShopService(String storeServiceId,String storeId) {
        // Uses the same save path as collectShop, with storeServiceId added so the record points
        // at one service of the store.
        setUrl("/saveStoreCustomerRecord?customerId="+LoginManager.getUid()+"&storeServiceId="+storeServiceId+"&type=2"+"&storeId="+storeId);
        setType(TYPE.GET);
        return this;
    }
    /**
     *取消收藏商铺服务
     */
    public BaseApi cancelCollectShopService(String storeServiceId,String storeId) {
        setUrl("delStoreCustomerRecord?customerId="+LoginManager.getUid()+"&storeServiceId="+storeServiceId+"&type=2"+"&storeId="+storeId);
        setType(TYPE.GET);
        return this;
    }
    /**
     *浏览商铺服务记录
     */
    public BaseApi seeService(String storeServiceId,String storeId) {
        // Differs from collectShopService only in sending type=1 instead of type=2.
        setUrl("/saveStoreCustomerRecord?customerId="+LoginManager.getUid()+"&storeServiceId="+storeServiceId+"&type=1"+"&storeId="+storeId);
        setType(TYPE.GET);
        return this;
    }
    /**
     * 取消定单
     * orderId     订单id
     * customerId     用户id
     * cancelReasonId  取消原因id
     * cancelReason     其他取消原因
     */
    public BaseApi cancelorder(String orderId,String cancelReasonId,String cancelReason) {
        setUrl("order/cancel");
        setType(TYPE.POST);
        putParame("orderId",orderId);
        // customerId is taken from LoginManager when the request is built rather than passed in by
        // the caller.
        putParame("customerId",LoginManager.getUid());
        putParame("cancelReasonId",cancelReasonId);
        putParame("cancelReason",cancelReason);
        return this;
    }
    /**
     * 订单差价支付
     * @param orderId       订单ID
     * @param paymentId     支付方式
     * @param memberCouponId  使用优惠券
     * @return
     */
    public BaseApi getDiffPayUrl(String orderId,String paymentId,String memberCouponId) {
        setUrl("order/orderDiffPay");
        // This builder reads the id through LoginManager.getUserInfo().getUid() instead of
        // getUid(). platformType is fixed at 2 in both diff-payment builders.
        putParame("customerId", LoginManager.getUserInfo().getUid());
        putParame("orderId",orderId);
        putParame("platformType",2);
        putParame("paymentId",paymentId);
        putParame("memberCouponId",memberCouponId);
        setType(TYPE.POST);
        return this;
    }
    /**
     * 订单差价支付
     * @param orderId       订单ID
     * @param paymentId     支付方式
     * @param memberCouponId  使用优惠券
     * @param subWalletToken 子钱包token
     * @return
     */
    public BaseApi getShubiDiffPayUrl(String orderId,String paymentId,String memberCouponId,String subWalletToken) {
        setUrl("order/orderDiffPay");
        putParame("customerId", LoginManager.getUserInfo().getUid());
        putParame("orderId",orderId);
        putParame("platformType",2);
        putParame("paymentId",paymentId);
        putParame("memberCouponId",memberCouponId);
        // This is the only parameter added over getDiffPayUrl; both builders post to
        // order/orderDiffPay.
        putParame("subWalletToken",subWalletToken);
        setType(TYPE.POST);
        return this;
    }
    /**
     * 获取分享图片地址
     * @param storeId       商户ID
     * @param storeServiceId     商户服务ID
     * @param type 类型
     * @return
     */
    public BaseApi getSharePic(String storeId,String storeServiceId,int type) {
        setUrl("share");
        putParame("storeId",storeId);
        putParame("storeServiceId", storeServiceId);
        putParame("type", type);
        setType(TYPE.POST);
        return this;
    }



}
