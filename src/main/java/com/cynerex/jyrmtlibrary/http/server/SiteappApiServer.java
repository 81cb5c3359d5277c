/*
 * Builds request descriptions for the main site's HTTP endpoints. Each public method sets a
 * relative path and an HTTP method on this same instance, adds request parameters where needed,
 * and returns the instance as a BaseApi for the caller to run. Many calls share the generic
 * gdmm/list, gdmm/invoke, gdmm/save and gdmm/delete paths and pick the resource with a
 * service_name value, narrowed by module and code. Others put fixed filters straight into the
 * path's query string. Several methods read the signed-in user's mobile, uid or identity data from
 * LoginManager when they are called, so those requests reflect whoever is logged in at that
 * moment.
 */
package com.cynerex.jyrmtlibrary.http.server;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;

public class SiteappApiServer extends BaseApi {

    public SiteappApiServer(){
        // Paths passed to setUrl below are relative, and this assignment of the inherited HOTURL
        // field is the only host setting in this class.
        HOTURL = Constants.Host.ROOT_URL;
    }
    /**
     * 注销
     * @return
     */
    public BaseApi unsubscribe(){
        setUrl("users/unsubscribe");
        setType(TYPE.POST);
        return this;
    }
    public BaseApi checkCancel(){
        setUrl("users/checkCancel");
        setType(TYPE.POST);
        return this;
    }
    /**
     * 发送意见反馈
     * @return
     */
    public BaseApi saveFeedback(JSONObject data){
        setUrl("gdmm/save");

        setType(TYPE.POST);
        // A null argument is replaced by an empty object so the service_name put below has a
        // target; a non-null argument is changed in place, so the caller's object keeps the added
        // service_name key.
        if (data==null){
            data = new JSONObject();
        }
        data.put("service_name", "gdmmSuggestion");
        // The whole object becomes the parameter set, so every key the caller supplied is sent
        // along with service_name.
        setParames(data);
        return this;
    }
    /**
     * 获取启动时广告
     * @return
     */
    public BaseApi querySplashAd(){
        setUrl("gdmm/list");
        setType(TYPE.POST);
        // The gdmmAd service with module QIDONG and code LIST is queried here; position goes out
        // as a number, not as text.
        putParame("service_name", "gdmmAd");
        putParame("module", "QIDONG");
        putParame("code", "LIST");
        putParame("position", 15);
        putParame("parentId", "");
        return this;
    }
    /**
     * 查询网页白名单
     * @return
     */
    public BaseApi queryWhiteList(){
        setUrl("gdmm/list");
        setType(TYPE.POST);
        // queryWhiteList and queryShareWhiteList build the same request except for the code value.
        putParame("service_name", "gdmmParams");
        putParame("module", "REQUEST_CTRL");
        putParame("code", "WHITELISTURL");
        return this;
    }
    /**
     * 查询可分享白名单
     * @return
     */
    public BaseApi queryShareWhiteList(){
        setUrl("gdmm/list");
        setType(TYPE.POST);
        putParame("service_name", "gdmmParams");
        putParame("module", "REQUEST_CTRL");
        putParame("code", "SHARE_WHITE_LIST");
        return this;
    }
    /**
     * 获取用户信息
     * @return
     */
    public BaseApi findUserInfoById(){
        setUrl("users/findUserInfoById");
        setType(TYPE.POST);
        return this;
    }
    /**
     * 扫码登录
     * @return
     */
    public BaseApi qrlogin(String appId, String timestamp, String appSign, String code,String type){
        setUrl("appClient/qrlogin");
        setType(TYPE.POST);
        putParame("appId", appId);
        putParame("timestamp", timestamp);
        putParame("appSign", appSign);
        putParame("code", code);
        putParame("type", type);
        return this;
    }
    public BaseApi opendApp(String openAppCode){
        setUrl("openApp/queryOpenAppInfo");
        setType(TYPE.POST);
        putParame("openAppCode", openAppCode);
        return this;
    }
    /**
     * 获取消息索引
     * @return
     */
    public BaseApi getMsgIndex(){
        // On gdmm/invoke, method_name chooses the operation on the gdmmMsgPushLog service;
        // clearPushMessage uses the same service with clear instead of index.
        setUrl("gdmm/invoke");
        setType(TYPE.POST);
        putParame("service_name", "gdmmMsgPushLog");
        putParame("method_name", "index");
        return this;
    }
    /**
     * 获取历史消息
     * @return
     */
    public BaseApi getMsgSystemList(int nowPage, int pageCont){
        setUrl("gdmm/list");
        setType(TYPE.POST);
        putParame("service_name", "gdmmMsgPushTpl");
        // Both paging values come straight from the arguments with no bounds check, and nst is
        // always sent as the text 1.
        putParame("pageSize", pageCont);
        putParame("currentPage", nowPage);
        putParame("nst", "1");
        return this;
    }
    /**
     * 删除消息
     * @return
     */
    public BaseApi deleteMsg(String msgId){
        setUrl("gdmm/delete");
        setType(TYPE.POST);
        putParame("service_name", "gdmmMsgPushLog");
        putParame("id", msgId);
        return this;
    }
    /**
     * 清空消息索引
     * @return
     */
    public BaseApi clearPushMessage(){
        setUrl("gdmm/invoke");
        setType(TYPE.POST);
        putParame("service_name", "gdmmMsgPushLog");
        putParame("method_name", "clear");
        return this;
    }
    /**
     * 获取天气信息
     * @return
     */
    public BaseApi queryWeather(){
        // The service is chosen in the path's query string rather than as a parameter, even though
        // the request is a POST.
        setUrl("gdmm/list?service_name=weather");
        setType(TYPE.POST);
        return this;
    }
    /**
     * 获取开放平台调用权限
     * @param type
     * @param appId
     * @param url
     * @param timestamp
     * @param appSign
     * @return
     */
    public BaseApi appClientVerfiy(String type, String appId, String url, String timestamp, String appSign){
        setUrl("appClient/verfiy");
        setType(TYPE.POST);
        putParame("appId", appId);
        putParame("timestamp", timestamp);
        putParame("appSign", appSign);
        // The url argument is sent under the key originUrl.
        putParame("originUrl",url);
        putParame("type", type);
        return this;
    }
    public BaseApi payUrlConfig(){
        setUrl("wx/urlConfig");
        setType(TYPE.POST);
        return this;
    }

    //查询账户信息
    public BaseApi findUserInfoByToken(String token){
        setUrl("siteapp/usercenter/user/login");
        // The token travels as the accessToken parameter of a GET, and logintype and deviceType
        // are fixed numbers.
        setType(TYPE.GET);
        putParame("accessToken", token);
        putParame("logintype", 3);
        putParame("deviceType", 1);
        return this;
    }
    //查询用户积分
    public BaseApi findUserScore(int nowPage, String type){
        setUrl("2.0/integral2/queryUserIntegralList");
        // type is added only when non-null, so a null type leaves the key out entirely; page size
        // is fixed at 10 and sign at 1.
        if (type!=null){
            putParame("type", type);
        }
        setType(TYPE.GET);
        putParame("page", nowPage);
        putParame("pageSize", 10);
        putParame("sign", 1);
        return this;
    }
    public BaseApi getScoreDesUrl(){
        // Service, module and code are all fixed in the query string, as in the other gdmmParams
        // lookups below, so this GET adds no parameters of its own.
        setUrl("gdmm/list?service_name=gdmmParams&module=my&code=integral_rule");
        setType(TYPE.GET);
        return this;
    }
    public BaseApi getZjyCode(){
        setUrl("users/getMyCode");
        setType(TYPE.GET);
        return this;
    }
    //用户卡列表
    public BaseApi getCard(){
        setUrl("users/getMyCards");
        setType(TYPE.GET);
        return this;
    }
    public BaseApi getYiBaoUrl(String id){
        setUrl("card/getMedicalInsuranceCardUrl");
        putParame("id", id);
        setType(TYPE.POST);
        return this;
    }
    public BaseApi getYiBaoXieyi(){
        setUrl("gdmm/list?service_name=gdmmParams&module=card&code=medicalInsuranceProtocol");
        setType(TYPE.GET);
        return this;
    }
    public BaseApi getYiBaoYinsi(){
        setUrl("gdmm/list?service_name=gdmmParams&module=card&code=mPrivateProtocol");
        setType(TYPE.GET);
        return this;
    }
    public BaseApi getYiBaoList(){
        setUrl("card/getAllMedicalCard");
        setType(TYPE.POST);
        return this;
    }
    public BaseApi addYiBaoCard(String ticketId,String userName,String idNo,String phone,String relationship){
        setUrl("card/addMedicalInsurance");
        putParame("ticketId", ticketId);
        putParame("userName", userName);
        putParame("idNo", idNo);
        putParame("phone", phone);
        putParame("relationship", relationship);
        setType(TYPE.POST);
        return this;
    }
    public BaseApi deleteYibaoCard(String id){
        setUrl("card/deleteMedicalCard");
        putParame("id", id);
        setType(TYPE.POST);
        return this;
    }
    public BaseApi getCertificate(){
        setUrl("users/getMyCredentials");
        setType(TYPE.GET);
        return this;
    }
    public BaseApi getQuan(int status){
        // status is joined into the query string as text, for example status 1 gives
        // users/getMyCoupon?status=1.
        setUrl("users/getMyCoupon?status="+status);
        setType(TYPE.GET);
        return this;
    }
    /**
     * 边民优惠券列表
     * @return
     */
    public BaseApi getBianminMyQuan(){
        // Fixed form of getQuan with status 0 plus a type=5 filter, the same type value used by
        // getBianminCanUseTicket.
        setUrl("users/getMyCoupon?status=0&type=5");
        setType(TYPE.GET);
        return this;
    }
    public BaseApi getMyOrderList(){
        setUrl("gdmm/list?service_name=gdmmParams&module=my_service");
        setType(TYPE.GET);
        return this;
    }
    //添加积分
    public BaseApi addScore(String action, String nwsId){
        setUrl("2.0/integral2/addUserIntegral");
        // The action argument is sent as typeCode and nwsId as key.
        putParame("typeCode", action);
        putParame("key", nwsId);
        setType(TYPE.POST);
        return this;
    }
    //证件类型列表
    public BaseApi getCertificateTypeList(){
        setUrl("users/getCredentialTypeList");
        setType(TYPE.GET);
        return this;
    }
    public BaseApi addCertificate(String id, int idNo){
        // Both values are concatenated into the query string, for example id "A1" and idNo 2 give
        // users/addCredentials?vcode=A1&licenseType=2.
        setUrl("users/addCredentials?vcode="+id+"&licenseType="+idNo);
        setType(TYPE.GET);
        return this;
    }
    public BaseApi deleteCertificate(String id){
        setUrl("users/deleteCredentials?licenseId="+id);
        setType(TYPE.GET);
        return this;
    }
    public BaseApi getMyCollect(){
        setUrl("gdmm/list?service_name=gdmmParams&module=my_collection");
        setType(TYPE.GET);
        return this;
    }
    //边民优惠券
    public BaseApi getBianminCanUseTicket(String orderPrice, String orderId) {
        // uid is read from LoginManager when this method runs, and all four values are joined into
        // the query string, for example price "9.9" and orderId "B7" end the path with
        // &price=9.9&orderSn=B7.
        setUrl("coupon/validListByUser?type=5&uid="+ LoginManager.getUid()+ "&price="+orderPrice+ "&orderSn="+orderId);
        setType(TYPE.POST);
        return this;
    }
    public BaseApi getQuestionURL(){
        setUrl("gdmm/list?service_name=gdmmParams&module=question&code=questionList");
        setType(TYPE.GET);
        return this;
    }
    public BaseApi getScoreTaskList(){
        setUrl("2.0/integral2/queryUserIntegralSummary");
        setType(TYPE.POST);
        return this;
    }
    /**
     * 绑定钱包
     * @return
     */
    public BaseApi bandEwallet(String identityId){
        // identityId is sent twice: once in the path's query string and once as a parameter.
        setUrl("wallet/bindCCBWallet?identityId="+identityId);
        putParame("identityId",identityId);
        setType(TYPE.POST);
        return this;
    }
    /**
     * 解绑钱包
     * @return
     */
    public BaseApi unbandEwallet(){
        setUrl("wallet/unbindCCBWallet");
        setType(TYPE.POST);
        return this;
    }
    /**
     * 查询钱包信息
     * @return
     */
    public BaseApi findEwalletInfo(){
        setUrl("wallet/getCCBWallet");
        setType(TYPE.POST);
        return this;
    }
    public BaseApi ewalletPay(String orderNo , String orderPrice, String comments,String appId, String appSign, String timestamp){
        setUrl("wallet/pay");
        // phone is taken from LoginManager rather than from the arguments, and the app id goes out
        // under the lower-case key appid, unlike appId in qrlogin and appClientVerfiy.
        putParame("phone", LoginManager.getUserMobile());
        putParame("appid",appId);
        putParame("appSign",appSign);
        putParame("timestamp",timestamp);
        putParame("orderNo", orderNo);
        putParame("orderPrice", orderPrice);
        putParame("comments", comments);
        setType(TYPE.POST);
        return this;
    }
    public BaseApi findEwalletOrder(String oldorderNo,String appId, String appSign, String timestamp){
        setUrl("wallet/queryOrder");
        // Uses the same signing fields as ewalletPay, with the earlier order number sent as
        // orderNo.
        putParame("phone", LoginManager.getUserMobile());
        putParame("appid",appId);
        putParame("appSign",appSign);
        putParame("timestamp",timestamp);
        putParame("orderNo", oldorderNo);
        setType(TYPE.POST);
        return this;
    }
    public BaseApi isShowWallet(){
        setUrl("wallet/isEnabled");
        setType(TYPE.GET);
        return this;
    }
    public BaseApi findGJJInfo(){
        setUrl("gjj/accountInfo");
        setType(TYPE.POST);
        return this;
    }
    public BaseApi findGJJListData(String startTime,String end){
        setUrl("gjj/tradeDetails");
        putParame("startDate",startTime);
        putParame("endDate",end);
        setType(TYPE.POST);
        return this;
    }
    public BaseApi findVipCard(){
        // Builds exactly the same request as getVipInfo.
        setUrl("users/getCardByCategory?cardCategoryId=7&status=1");
        setType(TYPE.GET);
        return this;
    }
    public BaseApi getShebaoUrl(){
        String phone=null;
        String userName=null;
        String idNo=null;
        // The three lookups run in order inside one try block. If any of them throws, the ones
        // after it stay null and the request is still built. For example, if getUserInfo throws,
        // phone keeps its value while userName and idNo stay null.
        try {
            phone=LoginManager.getUserMobile();
            userName=LoginManager.getUserInfo().getAuthenticationName();
            idNo=LoginManager.getUserInfo().getIdentityId();
        }catch (Exception e){

        }
        setUrl("card/getEsscSdkSignToken");
        putParame("phone", phone);
        putParame("userName", userName);
        // The identity number is sent under the key siNo.
        putParame("siNo", idNo);
        setType(TYPE.POST);
        return this;
    }
    public BaseApi postShebaoResult(String chanelId,String callbackJson){
        String phone=null;
        String userName=null;
        String idNo=null;
        // Uses the same guarded lookups as getShebaoUrl; chanelId is sent as channelNo, and
        // callbackJson is passed through as given.
        try {
            phone=LoginManager.getUserMobile();
            userName=LoginManager.getUserInfo().getAuthenticationName();
            idNo=LoginManager.getUserInfo().getIdentityId();
        }catch (Exception e){

        }
        setUrl("card/saveEsscSignInfo");
        putParame("phone", phone);
        putParame("userName", userName);
        putParame("channelNo", chanelId);
        putParame("siNo", idNo);
        putParame("callbackJson", callbackJson);
        setType(TYPE.POST);
        return this;
    }
    public BaseApi getVipInfo() {
        setUrl("users/getCardByCategory?cardCategoryId=7&status=1");
        setType(TYPE.GET);
        return this;
    }
    //首页弹窗广告
    public BaseApi getMainAds() {
        setUrl("gdmm/list");
        putParame("service_name","gdmmAd");
        putParame("module","INDEX");
        putParame("code","INDEX_POPUP");
        setType(TYPE.POST);
        return this;
    }
    /**
     * 上报广告事件
     *
     * @param id 广告id
     * @param type 状态
     * @return
     */
    public BaseApi postMainAdsEvent(String id, int type) {
        setUrl("gdmm/invoke");
        setType(TYPE.POST);
        putParame("service_name","gdmmAdLog");
        putParame("method_name","log");
        putParame("method_name","log");
        // The type argument is sent under the key status, next to the advert id.
        putParame("id",id);
        putParame("status",type);
        return this;
    }

    /**
     * 判断是否开通金融钱包
     * @return
     */
    public BaseApi isOpenWallet() {
        setUrl("wallet/isBind");
        setType(TYPE.POST);
        return this;
    }
    /**
     * 获取电子钱包id
     * @return
     */
    public BaseApi getWalletCustoken() {
        setUrl("wallet/getCustToken");
        setType(TYPE.POST);
        return this;
    }

    /**
     * 获取二维码
     * @return
     */
    public BaseApi getZjyPersonCode(){
        setUrl("qrcode/generate");
        setType(TYPE.GET);        return this;
    }

    /**
     * 获取场景二维码
     * @return
     */
    public BaseApi getZjyPersonCodeByChangjing(){
        setUrl("qrcode/getUserScene");
        setType(TYPE.GET);
        return this;
    }

    /**
     * 获取场景二维码
     * @return
     */
    public BaseApi getZjyPersonCodeByChangjingByPage(){
        // Same path as getZjyPersonCodeByChangjing, with paging fixed in the query string to page
        // 1 of size 3.
        setUrl("qrcode/getUserScene?pageSize=3&page=1");
        setType(TYPE.GET);
        return this;
    }
    /**
     * 打开场景二维码码
     * @return
     */
    public BaseApi openZjyCodeServer(String id){
        setUrl("qrcode/openUserScene");
        putParame("sceneId",id);
        setType(TYPE.POST);
        return this;
    }
    public BaseApi getShubiSubWalletList(){
        setUrl("uniwallet/getSubWallets");
        // Sends a fixed insNo value and sets a JSON content type, as payShubiSubWallet does.
        putParame("insNo","C1010511003703");
        setContentType("application/json;charset=utf-8");
        setType(TYPE.POST);
        return this;
    }
    public BaseApi payShubiSubWallet(String orderId,String amount,String walletToken){
        // TextUtils.isEmpty is true for null as well as for length zero, so any null argument is
        // sent as an empty string instead of null.
        if(TextUtils.isEmpty(walletToken)){walletToken="";}
        if(TextUtils.isEmpty(amount)){amount="";}
        if(TextUtils.isEmpty(orderId)){orderId="";}
        setUrl("uniwallet/unipayZQB");
        putParame("orderNo",orderId);
        putParame("orderPrice",amount);
        putParame("subWalletToken",walletToken);
        setContentType("application/json;charset=utf-8");
        setType(TYPE.POST);
        return this;
    }
    //积分商城广告
    public BaseApi getScoreMainBanner(){
        setUrl("gdmm/list");
        putParame("service_name", "gdmmAd");
        putParame("module", "POINTS_MALL");
        putParame("code", "INDEX");
        setType(TYPE.POST);
        return this;
    }
    public BaseApi getScoreCategorys(){
        setUrl("gdmmArea/list?parentAreaCode=INTEGRAL");
        setType(TYPE.GET);
        return this;
    }
    public BaseApi getScoreGoods(String typeId,  int nowpage,int sort){
        // A null typeId drops the areaId filter. Otherwise, for example, typeId "12", nowpage 2
        // and sort 1 give goods/listProduct?areaId=12&sortBy=1&page=2&pageSize=20. Page size is
        // fixed at 20 either way.
        if (typeId==null){
            setUrl("goods/listProduct?&sortBy="+sort+"&page=" + nowpage +"&pageSize=20");
        }else {
            setUrl("goods/listProduct?areaId="+typeId+"&sortBy="+sort+"&page=" + nowpage +"&pageSize=20");
        }
        setType(TYPE.GET);
        return this;
    }
    public BaseApi getScoreGoodsDetail(String goodId) {
        setUrl("goods/getProductDetail?id="+goodId);
        setType(TYPE.GET);
        return this;
    }
    public BaseApi duihuanScoreGoods(String goodId) {
        setUrl("order/exchange");
        putParame("productId", goodId);
        setType(TYPE.POST);
        return this;
    }
    public BaseApi duihuanScoreGoodsWithMoney(String goodId) {
        setUrl("order/createForApp");
        putParame("productId", goodId);
        // Unlike duihuanScoreGoods, this goes to order/createForApp and adds orderType "20".
        putParame("orderType", "20");
        setType(TYPE.POST);
        return this;
    }
    public BaseApi getUserScoreAndMsg() {
        setUrl("2.0/integral2/queryUserIntegralBriefInfo");
        setType(TYPE.GET);
        return this;
    }
    public BaseApi getYibaoGjjData() {
        setUrl("users/getMySocialInsurance");
        setType(TYPE.GET);
        return this;
    }
    public BaseApi getScoreGoodsRecord() {
        setUrl("order/exchangeList");
        setType(TYPE.POST);
        return this;
    }
    public BaseApi getUserInfoBasicEnc(String appId) {
        // appId travels in the query string of a POST; getUserInfoAllEnc follows the same pattern
        // on another path.
        setUrl("users/queryUserInfoBasic?appId="+appId);
        setType(TYPE.POST);
        return this;
    }
    public BaseApi getUserInfoAllEnc(String appId) {
        setUrl("users/queryUserInfoAll?appId="+appId);
        setType(TYPE.POST);
        return this;
    }
    public BaseApi getDaoliuToken() {
        setUrl("wallet/getDaoliuToken");
        setType(TYPE.POST);
        return this;
    }
    public BaseApi getScoreOrderList(int nowPage,String Status) {
        setUrl("users/getMyOrderList");
        putParame("page", nowPage);
        putParame("status", Status);
        // Page size is fixed at 15, and Status is sent as given, including null.
        putParame("pageSize", 15);
        setType(TYPE.POST);
        return this;
    }
    public BaseApi getScoreOrderPayUrl(String orderId) {
        setUrl("order/getPayUrlForApp");
        putParame("orderId", orderId);
        setType(TYPE.POST);
        return this;
    }

}
