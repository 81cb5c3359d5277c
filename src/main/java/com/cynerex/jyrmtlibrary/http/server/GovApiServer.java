/*
 * Configures requests to the CMS host. The constructor sets HOTURL from Constants.Host.cmsAddress.
 * Each builder method then sets a relative path, an HTTP type, often a cache flag and sometimes
 * parameters on this same instance, and returns it so the caller can chain or pass it on. Most
 * endpoints differ only in the template and code values written into the query string. getUrl
 * supplies the final path: once a siteId parameter is present, it returns GovApiUrlUtils.url(path,
 * siteId) instead of the bare path.
 */
package com.cynerex.jyrmtlibrary.http.server;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.http.GovApiUrlUtils;

public class GovApiServer extends BaseApi {
    public GovApiServer()
    {
        // Assigned once per instance before any builder runs; no builder method below changes it,
        // they only change the path, type, cache flag and parameters.
        HOTURL = Constants.Host.cmsAddress;
    }

    @Override
    public String getUrl() {
        // Both checks are needed: a builder that put no parameters at all returns the bare path
        // without a lookup, and one with parameters but no siteId does the same.
        if(getParames()!=null&&getParames().containsKey("siteId")) {
            String siteId = getParames().getString("siteId");
            // Example: after queryDepartmentNodes("12", true) the siteId is "12" and the result is
            // GovApiUrlUtils.url("app?template=node", "12"). After queryDepartments, which puts no
            // siteId, the plain "app?template=org" comes back.
            return GovApiUrlUtils.url(url, siteId);
        }else
            return url;
    }

    /**
     * The same allCategoryWithInfoItem path recurs below with codes such as newindex, lifeservice,
     * yjs, simplemode and around. Only the code value picks which category set is fetched.
     */
    public BaseApi allCategoryWithInfoItem(boolean isCache) {
        setUrl("customPageInfo/allCategoryWithInfoItem?code=custom");
        setType(TYPE.GET);
        setCache(isCache);
        return this;
    }
    // （通用模版）热门服务--带参零散服务
    public BaseApi queryHotService(boolean isCache) {
        // Sent as POST with template and code fixed in the path and no body parameters; the caller
        // decides only whether the response is cached.
        setUrl("app?template=nav&code=newservice_2021");
       setType(TYPE.POST);
        setCache(isCache);
        return this;
    }
    //（通用模版）部门列表
    public BaseApi queryDepartments(boolean isCache) {
        setUrl("app?template=org");
        setCache(isCache);
        setType(TYPE.GET);
        return this;
    }
    //（通用模板）部门图标
    public BaseApi queryDepartmentIcons(String siteId,boolean isCache){
        setUrl("app?template=nav&code=icon_001");
        setType(TYPE.GET);
        setCache(isCache);
        // Putting siteId is what makes getUrl route this path through GovApiUrlUtils.
        // queryDepartmentNodes relies on the same mechanism.
        putParame("siteId",siteId);
        return this;
    }
    //（通用模板）部门节点
    public BaseApi queryDepartmentNodes(String siteId,boolean isCache){
        setUrl("app?template=node");
        setType(TYPE.GET);
        setCache(isCache);
        putParame("siteId",siteId);
        return this;
    }
    //(通用模板)新闻列表
    public BaseApi querCommonNews(String siteId, String template, String code, int page, int pageSize,boolean isCache){
        // Unlike the fixed-code builders, template and code travel as parameters on the bare "app"
        // path. Example: ("s1", "infoList", "c1", 2, 10, true) puts five parameters, and because
        // siteId is among them getUrl yields GovApiUrlUtils.url("app", "s1").
        setUrl("app");
        setType(TYPE.GET);
        putParame("siteId",siteId);
        putParame("template",template);
        putParame("code",code);
        putParame("page",page);
        putParame("pageSize",pageSize);
        setCache(isCache);
        return this;
    }

    /**
     * （通用模板）活动数据接口
     *
     * @param siteId   站点
     * @param template 模板名称 "infoList"
     * @param code     栏目ID 服务类：服务可以输入nav节点编号，返回当前栏目下的轮播图，热门服务，常用服务三类信息，每类返回5条数据。
     *                 infoList会返回新闻动态、通知公章、政策法规。
     *                 activityList会返回活动报名列表。
     * @param page     当前页
     * @param pageSize 每页数据量
     */
    //(通用模板)活动列表
    public BaseApi querCommonActivities(String siteId, String template, String code, int page, int pageSize,boolean isCache){
        // Has the same body as querCommonNews, so which list comes back depends only on the
        // template and code arguments passed in.
        setUrl("app");
        setType(TYPE.GET);
        putParame("siteId",siteId);
        putParame("template",template);
        putParame("code",code);
        putParame("page",page);
        putParame("pageSize",pageSize);
        setCache(isCache);
        return this;
    }

    /**
     *  社会保障 nav节点 主页
     * @return
     */
    public BaseApi socailProtectList() {
        // There is no setCache call here, so the cache flag keeps whatever value the instance
        // already held. The same applies to every builder below that omits setCache.
        setUrl("app?template=navnodenew&code=zw_013");
        setType(TYPE.GET);
        return this;
    }

    /**
     * 查询励志哈拉故事列表信息
     * @return
     */
    public BaseApi chixianghela(){
        setUrl("app?template=org_cxhl");
        setType(TYPE.GET);
        // Caching is forced on with no caller choice, unlike the builders that take isCache.
        setCache(true);
        return this;
    }

    /*
     * 便民 - 首页轮播图
     */
    public BaseApi homeAds(boolean isCache) {
        setUrl("app?template=ads&code=ad1");
        setType(TYPE.GET);
        setCache(isCache);
        return this;
    }

    /**
     * 首页自定义
     *
     * @return
     */
    public BaseApi homeCustom() {
        setUrl("app?template=custom");
        setType(TYPE.POST);
        return this;
    }

    /**
     * 便民   首页自定义更新
     *
     * @return
     */
    public BaseApi homeUpdateCustom(String params) {
        setUrl("customPageInfo/customUpdate");
        setType(TYPE.POST);
        // The whole custom layout goes as one string under params. UpdateLifeServiceCustom posts
        // to the same path but also puts code=lifeservice, while this builder sends no code.
        putParame("params", params);
        return this;
    }

    /**
     * 便民  首页申报事项
     *
     * @return
     */
    public BaseApi homeDeclare(boolean isCache) {
       setUrl("app? ");
        setType(TYPE.POST);
        setCache(isCache);
        return this;
    }

    //政务首页 申报服务广告
    public BaseApi homeDeclareNew(boolean isCache) {
        // Same ads template as homeDeclareNew2 and getScoreAds; only the code differs, and all
        // three are POSTs.
        setUrl("app?template=ads&code=ad202102");
        setType(TYPE.POST);
        setCache(isCache);
        return this;
    }

    //政务首页  我要办广告
    public BaseApi homeDeclareNew2(boolean isCache) {
        setUrl("app?template=ads&code=ad202105");
        setType(TYPE.POST);
        setCache(isCache);
        return this;
    }

 //政务首页  积分广告

    public BaseApi getScoreAds() {
        setUrl("app?template=ads&code=INTEGRAL");
        setType(TYPE.POST);
        return this;
    }

    /**
     * 便民  首页类别
     *
     * @return
     */
    public BaseApi homeAllCategoryWithInfoItem(boolean isCache) {
        setUrl("customPageInfo/allCategoryWithInfoItem?code=newindex");
        setType(TYPE.GET);
        setCache(isCache);
        return this;
    }

    /**
     * 公益   活动
     *
     * @return
     */
    public BaseApi pbActivitiesMain(int pageIndex, int pageSize) {
        // allSite=true and the code are fixed in the path while page and pageSize go as
        // parameters, so changing the page never changes the path string. pubBenefitNews follows
        // the same pattern.
        setUrl("app?template=activityList&code=activity_gongyi&allSite=true");
        setType(TYPE.GET);
        putParame("page", pageIndex);
        putParame("pageSize", pageSize);
        return this;
    }

    /**
     * 公益资讯
     *
     * @return
     */
    public BaseApi pubBenefitNews(int pageIndex, int pageSize) {
        setUrl("app?template=infoList&code=zixun_gongyi&allSite=true");
        setType(TYPE.GET);
        putParame("page", pageIndex);
        putParame("pageSize", pageSize);
        return this;
    }

    /**
     * 公益 广告
     */
    public BaseApi pbAds(boolean isCache) {
        setUrl("app?template=ads&code=ad3");
        setType(TYPE.GET);
        setCache(isCache);
        return this;
    }
    /**
     * 根据infoId获取服务详情
     * @return
     */
    public BaseApi getServiceByInfoId(String infoId, boolean isCache) {
        setUrl("app?template=infoDetail");
        setType(TYPE.GET);
        // infoId is a parameter, but no siteId is put, so getUrl returns "app?template=infoDetail"
        // unchanged.
        putParame("infoId",infoId);
        setCache(isCache);
        return this;
    }
    public BaseApi clickModule(String moduleId,String moduleName) {
        // Posts a click record built from moduleId and moduleName. No cache flag is set.
        setUrl("statistics/clickModule");
        setType(TYPE.POST);
        putParame("moduleId",moduleId);
        putParame("moduleName",moduleName);
        return this;
    }

    public BaseApi getNewHomeCategorys(boolean isCache){
        // Uses getCategorywithIconInfoTwo rather than allCategoryWithInfoItem, the same path
        // getCategoryDetail uses with a caller-supplied code.
        setUrl("customPageInfo/getCategorywithIconInfoTwo?code=index2021");
        setType(TYPE.GET);
        setCache(isCache);
        return this;
    }

    /**
     * 获取便民 办事分类
     * @return
     */
    public BaseApi getBanshiData() {
        setUrl("/customPageInfo/allCategoryWithInfoItem?code=zwbs_2021");
        setType(TYPE.GET);
        return this;
    }
    /**
     * 办事 首页广告
     *
     * @return
     */
    public BaseApi getHomeAds(){
        setUrl("/app?template=ads&code=ad202101");
        setType(TYPE.GET);
        return this;
    }
    public BaseApi getOnlinepay(){
        setUrl("/app?template=navnodenew&code=recommended2021_online_payment");
        setType(TYPE.GET);
        return this;
    }
    public BaseApi getOnlinepayBanner(){
        setUrl("/app?template=ads&code=ad202103");
        setType(TYPE.GET);
        return this;
    }
    public BaseApi getWTTL(){
        setUrl("/app?template=navnodenew&code=recommended2021_wentitulu");
        setType(TYPE.GET);
        return this;
    }
    public BaseApi getWTTLBanner(){
        setUrl("/app?template=ads&code=ad202104");
        setType(TYPE.GET);
        return this;
    }
    public BaseApi geMainCategoryList(){
        setUrl("/app?template=nav&code=common_service_new");
        setType(TYPE.GET);
        return this;
    }

    /**
     * 获取分类详情
     * @param code
     * @return
     */
    public BaseApi getCategoryDetail(String code){
        // code is appended as given, so the caller must pass it ready for a query string.
        // zhengwuSearchList, by contrast, runs its keyword through encodeQuery first.
        setUrl("customPageInfo/getCategorywithIconInfoTwo?code="+code);
        setType(TYPE.GET);
        return this;
    }
    /**
     * 便民
     *生活服务广告
     * **/
    public BaseApi lifeServiceBanner(){
        setUrl("app?template=ads&code=ad_life_01");
        setType(TYPE.POST);
        setCache(false);
        return this;
    }
    /**
     * 便民
     *生活服务自定义
     * **/
    public BaseApi lifeServiceCustom(){
        setUrl("app?template=custom&code=lifeservice");
        setType(TYPE.POST);
        return this;
    }
    /***
     * 生活服务所有节点
     * **/
    public BaseApi lifeAllService(){
        setUrl("customPageInfo/allCategoryWithInfoItem?code=lifeservice");
        setType(TYPE.GET);
        setCache(false);
        return this;
    }

    /**
     * 生活服务 更新 custom
     * @param params
     * @return
     */
    public BaseApi UpdateLifeServiceCustom(String params) {
        setUrl("customPageInfo/customUpdate");
        setType(TYPE.POST);
        putParame("params", params);
        putParame("code", "lifeservice");
        return this;
    }

    /**
     *  便民
     *  一件事
     **/
    public BaseApi lifeServiceOneThing(){
        setUrl("customPageInfo/allCategoryWithInfoItem?code=yjs");
        setType(TYPE.GET);
        return this;
    }
    /**
     * 便民
     * 简易模式分类列表
     * **/
    public BaseApi guanaicategoryList(){
        setUrl("customPageInfo/allCategoryWithInfoItem?code=simplemode");
        setType(TYPE.GET);
        return this;
    }
    /*
    政务 广告
     */
    public BaseApi zhengwuBanner() {
        setUrl("app?template=ads&code=ad_zhengwu_01");
        setType(TYPE.POST);
        setCache(false);
        return this;
    }

    /*
    搜索栏 广告
     */
    public BaseApi mutiSearchBanner() {
        setUrl("app?template=ads&code=search_recommendation_ad");
        setType(TYPE.POST);
        setCache(false);
        return this;
    }

    /***
     * 资讯详情广告
     * @return
     */

    public BaseApi newsDetailBanner(String id) {
        // id is appended directly after the fixed template and code. For id "5" the path is
        // "app?template=adsNews&code=ad4&id=5".
        setUrl("app?template=adsNews&code=ad4&id="+id);
        setType(TYPE.POST);
        setCache(false);
        return this;
    }
    /**
     * 政务 主题 租列表
     * @return
     */
    public BaseApi zhengwuThemeList() {
        // categoryId is fixed in the path, so this builder fetches the same category group on
        // every call.
        setUrl("special/getAllGovernmentCategory?categoryId=1");
        setType(TYPE.GET);
        setCache(false);
        return this;
    }
    /**
     * 获取政务部分列表
     * @return
     */
    public BaseApi zhengwuBuList() {
        // code and level are both fixed, so this builder returns the same node set each time.
        setUrl("node/getNodesByCode?code=zhengwu&level=3");
        setType(TYPE.GET);
        setCache(false);
        return this;
    }

    /**
     * 政务主题列表详情
     * @return
     */
    public BaseApi zhengwuListDetail(String id) {
        // The caller's id is concatenated onto the special lookup path; zhengwuBuListDetail does
        // the same against getChildNodeAndInfoById.
        setUrl("info/getNodeAndInfoBySpecial?id="+id);
        setType(TYPE.GET);
        setCache(false);
        return this;
    }

    /**
     * 政务部分二级列表详情
     * @param id
     * @return
     */
    public BaseApi zhengwuBuListDetail(String id) {
        setUrl("info/getChildNodeAndInfoById?id="+id);
        setType(TYPE.GET);
        setCache(false);
        return this;
    }

    /**
     * 政务搜索
     * @param keyword
     * @return
     */
    public BaseApi zhengwuSearchList( String keyword) {
        // The keyword passes through encodeQuery before being joined into the path, because it
        // comes straight from user input.
        setUrl("info/getNodeAndInfoByKeyword?keyword="+encodeQuery(keyword));
        setType(TYPE.GET);
        setCache(false);
        return this;
    }



    /**
     * 周边 首页
     * @return
     */
    public BaseApi zhoubianList() {
        setUrl("customPageInfo/allCategoryWithInfoItem?code=around");
        setType(TYPE.GET);
        setCache(false);
        return this;
    }

    /**
     * 发现页 底部banner
     * @return
     */
    public BaseApi findUserBanner() {
        setUrl("app?template=ads&code=city_life_card_banner3");
        setType(TYPE.GET);
        return this;
    }

    /**
     * 查询VIP权益顶部banner
     * @return
     */
    public BaseApi getVipTopBanner() {
        setUrl("app?template=ads&code=city_life_card_banner1");
        setType(TYPE.GET);
        return this;
    }

    /**
     * 权益
     * @return
     */
    public BaseApi getVipQy1() {
        // The getVipQy builders differ only in path and code: the first three use
        // allCategoryWithInfoItem and the last two use getCategorywithIconInfoTwo.
        setUrl("customPageInfo/allCategoryWithInfoItem?code=city_life_card_equity1");
        setType(TYPE.GET);
        return this;
    }

    /**
     * 权益
     * @return
     */
    public BaseApi getVipQy2() {
        setUrl("customPageInfo/allCategoryWithInfoItem?code=city_life_card_equity2");
        setType(TYPE.GET);
        return this;
    }

    /**
     * 权益
     * @return
     */
    public BaseApi getVipQy3() {
        setUrl("customPageInfo/allCategoryWithInfoItem?code=city_life_card_vip");
        setType(TYPE.GET);
        return this;
    }

    /**
     * 权益
     * @return
     */
    public BaseApi getVipQy4() {
        setUrl("customPageInfo/getCategorywithIconInfoTwo?code=city_life_card_equity4");
        setType(TYPE.GET);
        return this;
    }

    /**
     * 权益
     * @return
     */
    public BaseApi getVipQy5() {
        setUrl("customPageInfo/getCategorywithIconInfoTwo?code=city_life_union");
        setType(TYPE.GET);
        return this;
    }

    /**
     * 权益 底部banner
     * @return
     */
    public BaseApi getVipBanner() {
        setUrl("customPageInfo/allCategoryWithInfoItem?code=city_life_card_banner2");
        setType(TYPE.GET);
        return this;
    }

    /** 首页主页 tab
     *
     * @return
     */
    public BaseApi getMainTabData() {
        setUrl("customPageInfo/allCategoryWithInfoItem?code=navigate_index_bottom");
        setType(TYPE.GET);
        return this;
    }

    /** 首页轮播广告
     *
     * @return
     */
    public BaseApi getHomeBanner() {
        setUrl("app?template=ads&code=ad_index_top");
        setType(TYPE.GET);
        return this;
    }

    /**
     * 首页 部门资讯广告
     * @return
     */
    public BaseApi getHomeZwInfo() {
        setUrl("app?template=ads&code=zw_index_change");
        setType(TYPE.GET);
        return this;
    }

    /***
     * 多维搜索老记录
     * @return
     */
    public BaseApi getMutiSearchOldData() {
        // Paging is fixed at the first page of 20 entries; this builder takes no paging argument.
        setUrl("api/aiSearch/listHistory?pageNo=1&pageSize=20");
        setType(TYPE.GET);
        return this;
    }

    /***
     * 多维搜索tab
     * @return
     */
    public BaseApi getMutiSearch(String keyword) {
        // The source list and pageSize=4 are fixed; only the encoded keyword varies between calls.
        setUrl("api/aiSearch/multiList?source=10,11,12,13&pageSize=4&k="+encodeQuery(keyword));
        setType(TYPE.GET);
        return this;
    }

    public BaseApi getMutiSingleSearch(int souce,String keyword,int page) {
        // Example: getMutiSingleSearch(11, k, 2) builds "api/aiSearch/list?k=" plus the encoded k,
        // then "&source=11&pageNo=2&pageSize=10".
        setUrl("api/aiSearch/list?k="+encodeQuery(keyword)+"&source="+souce+"&pageNo="+page+"&pageSize=10");
        setType(TYPE.GET);
        return this;
    }

    /***
     * 删除老记录
     * @return
     */
    public BaseApi deleteOldSearch() {
        // Posts with no k in the path, whereas deleteOldSearchByOne adds the encoded keyword to
        // target a single entry.
        setUrl("api/aiSearch/deleteHistory");
        setType(TYPE.POST);
        return this;
    }

    public BaseApi deleteOldSearchByOne(String keyword) {
        // Same POST path as deleteOldSearch; the only difference is the k query value, which is
        // encoded first.
        setUrl("api/aiSearch/deleteHistory?k="+encodeQuery(keyword));
        setType(TYPE.POST);
        return this;
    }

    /** 首页 热搜
     *
     * @return
     */
    public BaseApi getHotSearch() {
        // getHotSearch and getTjSearch share the allCategoryWithInfoItem path and differ only in
        // code.
        setUrl("customPageInfo/allCategoryWithInfoItem?code=search_hot_today");
        setType(TYPE.GET);
        return this;
    }

    /** 首页 推荐搜索
     *
     * @return
     */
    public BaseApi getTjSearch() {
        setUrl("customPageInfo/allCategoryWithInfoItem?code=search_recommendation");
        setType(TYPE.GET);
        return this;
    }

    /**
     * 获取用户的新版服务列表
     */
    public BaseApi getMineCategory() {
        setUrl("app?template=nav&code=MY_SERVICE_LIST");
        setType(TYPE.GET);
        return this;
    }

    /**
     * 获取便民券广告
     */
    public BaseApi getBianminQuan() {
        setUrl("app?template=ads&code=bianming_life_card");
        setType(TYPE.GET);
        return this;
    }

    /**
     * 领取便民券
     *
     * @param ticketId
     * @return
     */
    public BaseApi lingBianminQuan(String ticketId) {
        // ticketId is concatenated without encoding, and the request is sent as GET even though it
        // claims a ticket.
        setUrl("api/ticket/push?ticketId=" + ticketId);
        setType(TYPE.GET);
        return this;
    }

    /**
     * 获取证件码数据
     * @return
     */
    public BaseApi getZjyCodeData() {
        setUrl("app?template=id_card&code=id_card");
        setType(TYPE.GET);
        return this;
    }
}
