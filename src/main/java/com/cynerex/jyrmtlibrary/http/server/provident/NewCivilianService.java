/*
 * Builds requests for the api-2c v2.0 service API: categories, store details, search, favourites,
 * store lists, orders and payment. Each method sets a relative path and a GET or POST type, often
 * adds the logged-in user's id, and returns the instance as BaseApi for the caller to send. Some
 * endpoints carry their arguments in the URL query, others through putParame. Changing which one a
 * method uses changes what the server receives.
 */
package com.cynerex.jyrmtlibrary.http.server.provident;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.http.server.BaseApi;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;

public class NewCivilianService extends BaseApi {
    public NewCivilianService() {
        super();
        // The base ends in a slash and every path below starts without one.
        HOTURL = Constants.Host.civilianAddress + "/api-2c/v2.0/";
    }

    /**
     * 查询所有分类和服务
     */
    public BaseApi getAllService() {
        // showFlag=1 is fixed in the query and there are no other parameters.
        setUrl("product/categoriesOrService?showFlag=1");
        setType(TYPE.GET);
        return this;
    }

    public BaseApi findUserDanStatus() {
        setUrl("order/queryOrderState");
        // A logged-in user is required, because getUserInfo's result is used without a null check.
        putParame("customerId", LoginManager.getUserInfo().getUid());
        setType(TYPE.POST);
        return this;
    }

    /**
     * 店铺服务详情
     *
     * @param appId
     * @param tpMode
     */
    public BaseApi findShopData(String appId, String tpMode) {
        // appId is sent as storeId and tpMode as serviceId in the query; customerId goes through
        // putParame even though the request is a GET.
        setUrl("storeInfoServiceDetail?storeId=" + appId + "&serviceId=" + tpMode);
        putParame("customerId", LoginManager.getUserInfo().getUid());
        setType(TYPE.GET);
        return this;
    }

    public BaseApi findComment() {
        setUrl("queryEvaluationWordmouth");
        putParame("customerId", LoginManager.getUserInfo().getUid());
        setType(TYPE.GET);
        return this;
    }

    public BaseApi search(String key) {
        setUrl("search/run");
        putParame("customerId", LoginManager.getUserInfo().getUid());
        putParame("customerName", LoginManager.getUserInfo().getUsername());
        putParame("keyword", key);
        setType(TYPE.POST);
        return this;
    }

    /**
     * 收藏
     *
     * @param storeId
     * @param serviceId
     */
    public BaseApi collectShop(String storeId, String serviceId) {
        // customerId comes from LoginManager.getUid and is put in the query rather than sent as a
        // parameter.
        setUrl("saveStoreCustomerRecord?storeId=" + storeId + "&serviceId=" + serviceId
                + "&customerId=" + LoginManager.getUid());
        setType(TYPE.GET);
        return this;
    }

    /**
     * 取消收藏
     */
    public BaseApi cancelCollectShop(String storeId, String serviceId) {
        setUrl("delStoreCustomerRecord?storeId=" + storeId + "&serviceId=" + serviceId
                + "&customerId=" + LoginManager.getUid());
        setType(TYPE.GET);
        return this;
    }

    public BaseApi cancelCollectShop2(String storeId) {
        // Sends type=2 with no serviceId, unlike cancelCollectShop, which sends serviceId and no
        // type.
        setUrl("delStoreCustomerRecord?storeId=" + storeId
                + "&customerId=" + LoginManager.getUid() + "&type=2");
        setType(TYPE.GET);
        return this;
    }

    public BaseApi cancelCollectShopService(String serviceId, String storeId) {
        // Sends type=2 together with both storeId and serviceId.
        setUrl("delStoreCustomerRecord?customerId=" + LoginManager.getUid() + "&storeId=" + storeId +
                "&type=2&serviceId=" + serviceId);
        setType(TYPE.GET);
        return this;
    }

    /**
     * 获取收藏数据
     *
     * @param tpMode
     * @param pageNo
     */
    public BaseApi getCollectData(String tpMode, int pageNo) {
        // Example: getCollectData("1", 2) gives
        // "…?type=1&pageNum=2&pageSize=100&customerId=<uid>"; the page size is fixed at 100.
        setUrl("qeruyStoreCustomerRecord?type=" + tpMode + "&pageNum=" + pageNo + "&pageSize=100" +
                "&customerId=" + LoginManager.getUid());
        setType(TYPE.GET);
        return this;
    }

    /**
     * 获取支付  URL
     *
     * @param orderId
     * @param payMode
     */
    public BaseApi getPayUrl(String orderId, String payMode, String memberCouponId) {
        setUrl("order/orderPay");
        // platformType is the fixed integer 2, and memberCouponId is passed as given, null
        // included.
        putParame("customerId", LoginManager.getUserInfo().getUid());
        putParame("orderId", orderId);
        putParame("platformType", 2);
        putParame("paymentId", payMode);
        putParame("memberCouponId", memberCouponId);
        setType(TYPE.POST);
        return this;
    }

    /**
     * 获取支付 URL（附带 subWalletToken）
     *
     * @param orderId
     * @param payMode
     * @param memberCouponId
     * @param shubiToken
     */
    public BaseApi shubiPay(String orderId, String payMode, String memberCouponId, String shubiToken) {
        // Same path and fields as getPayUrl, plus subWalletToken.
        setUrl("order/orderPay");
        putParame("customerId", LoginManager.getUserInfo().getUid());
        putParame("orderId", orderId);
        putParame("platformType", 2);
        putParame("paymentId", payMode);
        putParame("memberCouponId", memberCouponId);
        putParame("subWalletToken", shubiToken);
        setType(TYPE.POST);
        return this;
    }

    /**
     * 获取店铺列表
     *
     * @param detailId
     * @param modeId
     * @param pageNo
     * @param sortItemSymbol
     * @param longitude
     * @param latitude
     * @param recommended
     * @param sortItemDirection
     * @param streetAddress
     * @param recommended2
     */
    public BaseApi getShopList(String detailId, String modeId, int pageNo, int sortItemSymbol, String longitude,
                               String latitude, int recommended, String sortItemDirection, String streetAddress, int recommended2) {
        setUrl("store/filterAndSort");
        putParame("productCategoryId", detailId);
        putParame("productServiceId", modeId);
        putParame("pageNo", pageNo);
        // The page size is fixed at 10; only the page number comes from the caller.
        putParame("pageSize", 10);
        putParame("sortItemSymbol", sortItemSymbol);
        putParame("lng", longitude);
        putParame("lat", latitude);
        putParame("streetAddress", streetAddress);
        putParame("recommended", recommended);
        putParame("sortItemDirection", sortItemDirection);
        putParame("recommended", recommended2);
        setType(TYPE.POST);
        return this;
    }

    /**
     * 提交预约下单
     *
     * @param storeId
     * @param serviceId
     * @param storeServiceId
     * @param name
     * @param mobile
     * @param addressRegion
     * @param addressDetail
     * @param randomCode
     * @param insuranceDateTime
     * @param couponId
     * @param memberCardId
     * @param productNumber
     */
    public BaseApi postBianminOrder(String storeId, String serviceId,
                                    String storeServiceId, String name, String mobile, String addressRegion,
                                    String addressDetail, String randomCode, String insuranceDateTime, String couponId,
                                    String memberCardId, int productNumber) {
        // The literal string "null" becomes a real null; any other value passes through. Example:
        // "null" gives memberCouponId null, and "17" gives "17".
        String couponId2=null;
        if ("null".equals(couponId)){

        }else {
            couponId2=couponId;
        }
        setUrl("order/reservation");
        putParame("customerId", LoginManager.getUid());
        putParame("storeId", storeId);
        putParame("serviceId", serviceId);
        putParame("storeServiceId", storeServiceId);
        putParame("memberCouponId", couponId2);
        putParame("serviceContactName", name);
        putParame("serviceContactPhone", mobile);
        putParame("regionAddress", addressRegion);
        putParame("detailAddress", addressDetail);
        putParame("remark", randomCode);
        // customerPhone is the logged-in user's mobile, separate from the contact phone passed in.
        putParame("customerPhone", LoginManager.getUserMobile());
        putParame("toDoorTime", insuranceDateTime);
        putParame("memberCardId", memberCardId);
        putParame("productNumber", productNumber);
        setType(TYPE.POST);
        return this;
    }

    public BaseApi findMineOrderList(int tpMode) {
        // pageNum=1 and pageSize=100 are fixed, so at most 100 orders come back; tpMode is sent as
        // orderState.
        setUrl("order/list?customerId=" + LoginManager.getUid() + "&pageNum=1&pageSize=100&" +
                "orderState=" + tpMode);
        setType(TYPE.GET);
        return this;
    }
}
