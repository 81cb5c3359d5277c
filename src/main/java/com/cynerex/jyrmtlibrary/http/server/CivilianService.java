/*
 * Builds requests against the api-2c path of the civilian host for the customer side: ads, service
 * categories, stores, orders, evaluations, complaints, search and payment config. Each builder
 * sets the url through setUrl so the api-2c prefix is prepended, sets the method and parameters,
 * and returns this for the caller to run with http or httpSync. Several builders read the
 * logged-in user from LoginManager when they are called, not when the request is sent.
 */
package com.cynerex.jyrmtlibrary.http.server;

import com.alibaba.fastjson.JSON;
import com.cynerex.bean.CivilianEvaluationDetailBean;
import com.cynerex.bean.CivilianPlaceOrderBean;
import com.cynerex.bean.UserInfo;
import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;

public class CivilianService extends BaseApi {
    public CivilianService(){
        HOTURL = Constants.Host.civilianAddress+"/api-2c/v1.0/";
    }

    public BaseApi advertiseList(boolean isCache) {
        setUrl("adsense/list");
        setType(TYPE.GET);
        // The caller decides whether the list may be served from cache; setCache stores that flag
        // for HCallUtils.
        setCache(isCache);
        return this;
    }

    public BaseApi advertiseClick(String id) {
        setUrl("adsense/click");
        setType(TYPE.GET);
        putParame("id",id);
        return this;
    }

    public BaseApi hotservice(boolean isCache) {
        setUrl("product/hot-services");
        setType(TYPE.GET);
        setCache(isCache);
        return this;
    }

    public BaseApi allservice(boolean isCache) {
        setUrl("product/categories");
        setType(TYPE.GET);
        setCache(isCache);
        return this;
    }

    public BaseApi secondservice(String id,boolean isCache) {
        // The id becomes a path segment, so id "12" gives product/category/12/services under the
        // prefix.
        setUrl("product/category/"+id+"/services");
        setType(TYPE.GET);
        setCache(isCache);
        return this;
    }

    public BaseApi servicedetail(String serviceId,boolean isCache) {
        setUrl("product/service/"+serviceId);
        setType(TYPE.GET);
        setCache(isCache);
        return this;
    }

    public BaseApi storeList(String serviceId, String lng, String lat, int sort, int pageCode, int pageSize,
                             boolean isCache) {
        setUrl("store/filterAndSort");
        setType(TYPE.POST);
        putParame("productServiceId",serviceId);
        putParame("lng",lng);
        putParame("lat",lat);
        putParame("sortItemSymbol",sort);
        // The direction is fixed to descending; only the sort key comes from the caller.
        putParame("sortItemDirection","desc");
        putParame("pageNo",pageCode);
        putParame("pageSize",pageSize);
        setCache(isCache);
        return this;
    }

    public BaseApi getstoreDetail(String storeId, String serviceId,boolean isCache) {
        setUrl("store/"+storeId+"/service/"+serviceId);
        setType(TYPE.GET);
        setCache(isCache);
        return this;
    }

    public BaseApi placeorder(CivilianPlaceOrderBean civilianPlaceOrderBean) {
        setUrl("order/reservation");
        setType(TYPE.POST);
        // The bean is serialized to a JSON string and parsed back into a JSONObject, which then
        // replaces the whole parameter map instead of adding to it.
        setParames(JSON.parseObject(JSON.toJSONString(civilianPlaceOrderBean)));
        return this;
    }

    public BaseApi orderList(int pageCode, int pageSize, int state) {
        setUrl("order/list");
        setType(TYPE.GET);
        putParame("pageNum",pageCode);
        putParame("pageSize",pageSize);
        // The customer id is read from LoginManager at build time.
        putParame("customerId",LoginManager.getUid());
        putParame("orderState",state);
        return this;
    }

    public BaseApi cancelreason() {
        setUrl("order/cancel-reason");
        setType(TYPE.GET);
        return this;
    }

    public BaseApi cancelorder(String orderId, String cancelReasonId, String cancelReason) {
        setUrl("order/cancel");
        setType(TYPE.POST);
        putParame("orderId",orderId);
        putParame("customerId",LoginManager.getUid());
        putParame("cancelReasonId",cancelReasonId);
        putParame("cancelReason",cancelReason);
        return this;
    }

    public BaseApi orderdetail(String orderId) {
        setUrl("order/detail");
        setType(TYPE.GET);
        putParame("orderId",orderId);
        putParame("customerId",LoginManager.getUid());
        return this;
    }

    public BaseApi confirmCompletion(String orderId) {
        setUrl("order/confirm-completion");
        setType(TYPE.POST);
        putParame("orderId",orderId);
        putParame("customerId",LoginManager.getUid());
        return this;
    }

    public BaseApi orderScores(CivilianEvaluationDetailBean civilianEvaluationDetailBean) {
        setUrl("order/evaluation");
        setType(TYPE.POST);
        setParames(JSON.parseObject(JSON.toJSONString(civilianEvaluationDetailBean)));
        return this;
    }

    public BaseApi complaint(String orderId, String reason) {
        setUrl("order/complaint");
        setType(TYPE.POST);
        // uid, mobile and username all come from the one UserInfo returned by LoginManager when
        // this builder runs.
        UserInfo userInfo = LoginManager.getUserInfo();
        putParame("orderId",orderId);
        putParame("customerId",userInfo.getUid());
        putParame("customerPhone",userInfo.getMobile());
        putParame("customerName",userInfo.getUsername());
        putParame("complaintContent",reason);
        return this;
    }

    public BaseApi search(String keyword) {
        setUrl("search/run");
        setType(TYPE.POST);
        UserInfo userInfo = LoginManager.getUserInfo();
        putParame("customerName",userInfo.getUsername());
        putParame("customerId",userInfo.getUid());
        putParame("keyword",keyword);
        putParame("pageNo",1);
        putParame("pageSize",100);
        return this;
    }

    public BaseApi nearByStores(String name, String lng, String lat, int pageCode, int pageSize) {
        setUrl("store/nearby");
        setType(TYPE.POST);
        LoginManager.getUserInfo();
        putParame("name",name);
        putParame("lng",lng);
        putParame("lat",lat);
        putParame("pageNo",pageCode);
        putParame("pageSize",pageSize);
        return this;
    }

    /**
     * 店铺详情
     */
    public BaseApi storeDetail(String storeId) {
        // storeId is the only path segment after store/, unlike getstoreDetail, which also adds
        // the service.
        setUrl("store/"+storeId);
        setType(TYPE.GET);
        return this;
    }

    public BaseApi getBianMinHomeAds() {
        // Same path as advertiseList, but the cache flag is left as it already is on this object.
        setUrl("adsense/list");
        setType(TYPE.GET);
        return this;
    }

    public BaseApi getAllService() {
        setUrl("product/categoriesOrService");
        setType(TYPE.GET);
        return this;
    }

    public BaseApi getAddressList() {
        setUrl("streetAddress/list");
        setType(TYPE.GET);
        return this;
    }

    public BaseApi newBianminBanner() {
        // The position filter is part of the path string, so it travels in the url whatever the
        // parameter map holds.
        setUrl("adsense/list?position=2");
        setType(TYPE.GET);
        return this;
    }

    public BaseApi newBianminBannerInCategory() {
        setUrl("adsense/list?position=3");
        setType(TYPE.GET);
        return this;
    }

    public BaseApi getCategoryOrderList(String productCategoryId, String productServiceId,
                                        int pageIndex, int orderType, String lng, String lat, String direction) {
        setUrl("storeService/filterAndSort");
        putParame("productCategoryId",productCategoryId);
        putParame("productServiceId",productServiceId);
        putParame("pageNo",pageIndex);
        // Page size is fixed at 10; the sort key, direction and coordinates come from the caller,
        // and userId comes from LoginManager.
        putParame("pageSize",10);
        putParame("sortItemSymbol",orderType);
        putParame("lng",lng);
        putParame("userId",LoginManager.getUid());
        putParame("lat",lat);
        putParame("sortItemDirection",direction);
        // setType comes after the parameters here; the order does not matter because nothing is
        // sent until http or httpSync.
        setType(TYPE.POST);
        return this;
    }

    public BaseApi getCategoryOrderListBykeyword(String keyword) {
        setUrl("storeService/filterAndSort");
        putParame("pageNo",1);
        putParame("pageSize",50);
        putParame("sortItemSymbol",0);
        // Keyword search uses fixed paging (page 1, 50 items) and sort key 0 ascending. It sends
        // integer zeros for lng and lat, where other builders pass coordinates as strings.
        putParame("lng",0);
        putParame("lat",0);
        putParame("keyword",keyword);
        putParame("sortItemDirection","asc");
        setType(TYPE.POST);
        return this;
    }

    public BaseApi getBianminSaleList(String storeId) {
        setUrl("storeService/filterAndSort");
        setType(TYPE.POST);
        putParame("lng",0);
        putParame("lat",0);
        putParame("pageNo",1);
        putParame("pageSize",100);
        putParame("storeId",storeId);
        // Same path as getShopOrderList: this one sends serviceType 2, page 1 and 100 items, while
        // that one sends serviceType 1, the caller's page and 50 items.
        putParame("serviceType",2);
        return this;
    }

    public BaseApi getShopOrderList(String storeId, int pageIndex) {
        setUrl("storeService/filterAndSort");
        putParame("pageNo",pageIndex);
        putParame("lng",0);
        putParame("lat",0);
        putParame("pageSize",50);
        putParame("storeId",storeId);
        putParame("serviceType",1);
        setType(TYPE.POST);
        return this;
    }

    public BaseApi getBianminShopComment(int level, String storeId, int hasImage) {
        setUrl("orderEvaluation/page");
        setType(TYPE.POST);
        // Level 0 sends no evaluationType at all; any other level is sent as evaluationType, so
        // level 2 adds evaluationType 2. Paging, storeId and hasImage are the same in both
        // branches.
        if(level == 0){
            putParame("pageNo",1);
            putParame("pageSize",100);
            putParame("storeId",storeId);
            putParame("hasImage",hasImage);
        }else {
            putParame("pageNo",1);
            putParame("pageSize",100);
            putParame("storeId",storeId);
            putParame("hasImage",hasImage);
            putParame("evaluationType",level);
        }

        return this;
    }

    public BaseApi getMineBianminComment() {
        setUrl("orderEvaluation/page");
        setType(TYPE.POST);
        putParame("pageNo",1);
        putParame("pageSize",100);
        // Filters evaluations by the logged-in customer instead of by store.
        putParame("customerId",LoginManager.getUid());
        return this;
    }

    public BaseApi getShopServiceDetail(String id, int serviceType) {
        // All three values are concatenated into the query string, so id "5", uid "u1" and
        // serviceType 1 give storeService?id=5&userId=u1&number=1. A null uid would appear as the
        // text null.
        setUrl("storeService?id="+id+"&userId="+LoginManager.getUid()+"&number="+serviceType);
        setType(TYPE.GET);
        return this;
    }

    public BaseApi getBianminPayList() {
        setUrl("paymentConfig/list");
        setType(TYPE.GET);
        return this;
    }
}
