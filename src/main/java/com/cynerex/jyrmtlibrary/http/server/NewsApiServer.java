/*
 * Builds requests for the news host. Each method writes a relative path, an HTTP type and a JSON
 * content type onto this BaseApi instance, then returns that same instance so the caller can chain
 * straight into sending it. GET builders carry their arguments in the query string, while many
 * POST builders add body fields through putParame. Login state is read from LoginManager when the
 * request is built. The like and comment builders also attach a timestamp and an Md5Helper
 * signature, and report the action to JstateService before they return.
 */
package com.cynerex.jyrmtlibrary.http.server;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.jstateservice.JstateService;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.Md5Helper;

public class NewsApiServer extends BaseApi{
    public NewsApiServer(){
        // HOTURL is assigned here before any builder runs, and the paths given to setUrl below
        // carry no host of their own.
        HOTURL = Constants.Host.newsAddress;
    }

    public BaseApi getNewsType(){
        setUrl("nav2/index_top");
        this.setType(TYPE.GET);
        this.setContentType("application/json;charset=utf-8");
        return this;
    }

    public BaseApi getNewsList(String nav_id, String keyword, int page){
        // Query values are joined into the path; the keyword is URL-encoded first.
        // The int page is appended in decimal, so page 2 gives "&page=2".
        setUrl("news?nav_id="+nav_id+"&keyword="+encodeQuery(keyword)+"&page="+page);
        this.setType(TYPE.GET);
        this.setContentType("application/json;charset=utf-8");
        return this;
    }

    public BaseApi getNewsHotList(String nav_id, String refleshtime, String last_date){
        // nav_id, refleshtime and last_date are appended as given, with no encoding, so callers
        // must pass values that are already valid in a query string.
        setUrl("news/top_list?nav_id="+nav_id+"&refleshtime="+refleshtime+"&last_date="+last_date);
        this.setType(TYPE.GET);
        this.setContentType("application/json;charset=utf-8");
        return this;
    }

    public BaseApi getNewsDetail(String id, String type){
        // Reports the view, with the user id and article id, to JstateService while the request is
        // still being built, so the report comes before any response. The uid is turned into text
        // by concatenating it with an empty string.
        JstateService.getInstance().postArticle(LoginManager.getUid()+"", id);
        setUrl("news/"+id+"?token="+LoginManager.getToken()+"&isandroid=1");
        this.setType(TYPE.GET);
        this.setContentType("application/json;charset=utf-8");
        return this;
    }

    public BaseApi getNewsComment(String objectid){
        // Only the first page of comments is asked for, because type=1 and page=1 are fixed in the
        // path and no page argument is taken.
        setUrl("comment/index?objectid="+objectid+"&type=1&page=1&token="+ LoginManager.getToken());
        this.setType(TYPE.GET);
        this.setContentType("application/json;charset=utf-8");
        return this;
    }

    public BaseApi sendNewsZan(String objectid){
        // The like is reported to JstateService first, at build time, ahead of the request itself.
        JstateService.getInstance().postZan(LoginManager.getUid()+"",objectid);
        // One timestamp is taken and used twice: the sign is computed from the token and this
        // value, and the same value is sent as timestamp. Taking a second timestamp for the query
        // would pair the sign with a different time.
        String timeStamp = Md5Helper.getTimeStamp();
        String sign = Md5Helper.getSignedString(LoginManager.getToken(), timeStamp);
        String url = Constants.Host.newsAddress + "comment/do_like?objectid="+objectid+"&type=1"+"&token="+ LoginManager.getToken()
                +"&sign="+sign+"&timestamp="+timeStamp;
        // type=1 sets this article like apart from doNewsCommentZan, which calls the same do_like
        // path with type=6.
        setUrl("comment/do_like?objectid="+objectid+"&type=1"+"&token="+ LoginManager.getToken()
                +"&sign="+sign+"&timestamp="+timeStamp);
        this.setType(TYPE.GET);
        this.setContentType("application/json;charset=utf-8");
        return this;
    }

    /**
     *
     * @param objectid 文章id，
     * @param content 评论的内容
     * @param photos 评论的图片
     * @param parentid 父评论的id
     * @param macaddress 设备信息
     */
    public BaseApi sendNewsComment(String objectid, String content, String photos, String parentid, String macaddress){
        // Reports the comment to JstateService before the URL is built, as sendNewsZan does for
        // likes.
        JstateService.getInstance().postComment(LoginManager.getUid()+"",objectid);
        // The timestamp and sign follow the same pairing rule as in sendNewsZan.
        String timeStamp = Md5Helper.getTimeStamp();
        String sign = Md5Helper.getSignedString(LoginManager.getToken(), timeStamp);
        String url = Constants.Host.newsAddress + "comment/comment?objectid="+objectid
                +"&token="+ LoginManager.getToken()
                +"&sign="+sign+"&timestamp="+timeStamp
                +"&content="+content+"&photos="+photos+"&parentid="+parentid+"&macaddress="+macaddress;
        // Only content goes through encodeQuery; photos, parentid and macaddress are appended as
        // given. Because the request is a GET, the comment text travels in the URL.
        setUrl("comment/comment?objectid="+objectid
                +"&token="+ LoginManager.getToken()
                +"&sign="+sign+"&timestamp="+timeStamp
                +"&content="+encodeQuery(content)+"&photos="+photos+"&parentid="+parentid+"&macaddress="+macaddress);
        this.setType(TYPE.GET);
        this.setContentType("application/json;charset=utf-8");
        return this;
    }

    public BaseApi doNewsCommentZan(String objectid){
        // Uses the same signed do_like call as sendNewsZan, but with type=6 and no JstateService
        // report.
        String timeStamp = Md5Helper.getTimeStamp();
        String sign = Md5Helper.getSignedString(LoginManager.getToken(), timeStamp);
        setUrl("comment/do_like?objectid="+objectid+"&token="+ LoginManager.getToken()
                +"&sign="+sign+"&timestamp="+timeStamp+"&type=6");
        this.setType(TYPE.GET);
        this.setContentType("application/json;charset=utf-8");
        return this;
    }

    public BaseApi homeHotNews() {
        setUrl("news/hotnews");
        this.setType(TYPE.GET);
        this.setContentType("application/json;charset=utf-8");
        return this;
    }

    /**
     * @param id  相应的数据ID
     * @param type 回调的数据的方式，可传参见《上报类型》
    //     // type参数：
    //     // 1    看一看
    //     // 2    日日鲜
    //     // 3    新闻类文章详情
    //     // 4    新闻下评论
    //     // 5    党群号
    //     // 6    新闻评论点赞+1
    //     // 7    发表点赞
    //     // 8    回复评论点赞
    //     // 9    发表评论
    //     // 10    抽奖
    //     // 11    新闻回复
    //     // 12    收藏
    //     // 13    阅读视频
     * @return BaseApi
     */
    public BaseApi postBehavr(String id , String type, int time){
        // Unlike the GET builders, this one sends its values as body fields through putParame
        // rather than in the path.
        setUrl("stat/report");
        this.setType(TYPE.POST);
        this.setContentType("application/json;charset=utf-8");
        putParame("type",type);
        putParame("id",id);
        // time is sent as text, so 30 becomes "30".
        putParame("time",time+"");
        putParame("token",LoginManager.getToken());
        return this;
    }

    /**
     * 新闻首页的
     */
    public BaseApi gethotNewsBanner(){
        setUrl("news/index_top");
        this.setType(TYPE.GET);
        this.setContentType("application/json;charset=utf-8");
        return this;
    }

    public BaseApi getCollectList(){
        setUrl("user/collectlist");
        putParame("token",LoginManager.getToken());
        // page is fixed at 1, so this builder only asks for the first page of the collect list.
        putParame("page",1);
        this.setType(TYPE.POST);
        this.setContentType("application/json;charset=utf-8");
        return this;
    }

    public BaseApi newsCollect(String id){
        setUrl("user/collect");
        putParame("token",LoginManager.getToken());
        putParame("objectid",id);
        this.setType(TYPE.POST);
        this.setContentType("application/json;charset=utf-8");
        return this;
    }

    public BaseApi cancekNewsCollect(String id){
        // Sends the same token and objectid fields as newsCollect; only the path differs.
        setUrl("user/delcollect");
        putParame("token",LoginManager.getToken());
        putParame("objectid",id);
        this.setType(TYPE.POST);
        this.setContentType("application/json;charset=utf-8");
        return this;
    }

    /**
     * 专题列表
     */
    public BaseApi getNewsZhuantiList(){
        setUrl("nav2/index_middle");
        this.setType(TYPE.POST);
        this.setContentType("application/json;charset=utf-8");
        return this;
    }

    /**
     * 部门列表
     * @param type 0:全部 1：经州市 2：所属区县
     */
    public BaseApi getNewsbumenList(int type){
        // The int is appended in decimal, so 2 gives nav3/govlist?type=2. The request is a POST
        // but carries its argument in the query.
        setUrl("nav3/govlist?type="+type);
        this.setType(TYPE.POST);
        this.setContentType("application/json;charset=utf-8");
        return this;
    }

    public BaseApi getNewsbumenNewsList(String gov_id){
        // gov_id here and source_id in getNewsDingyueNewsList filter the same news/index path by
        // different keys.
        setUrl("news/index?gov_id="+gov_id);
        this.setType(TYPE.POST);
        this.setContentType("application/json;charset=utf-8");
        return this;
    }

    /**
     * 全部订阅号
     */
    public BaseApi getNewsDingyueList(int page, String type){
        setUrl("nav3/dingyuehao");
        putParame("type",type);
        putParame("page",page);
        // The token is read when the builder runs, so the request carries whatever token
        // LoginManager held at that moment.
        putParame("token", LoginManager.getToken());
        this.setType(TYPE.POST);
        this.setContentType("application/json;charset=utf-8");
        return this;
    }

    public BaseApi collectNewsDingyueList(String isfollow,String source_id){
        setUrl("nav3/dingyue");
        // The isfollow argument is sent under the field name type.
        putParame("type",isfollow);
        putParame("source_id",source_id);
        putParame("token", LoginManager.getToken());
        this.setType(TYPE.POST);
        this.setContentType("application/json;charset=utf-8");
        return this;
    }

    public BaseApi getNewsDingyueNewsList(String source_id){
        setUrl("news/index?source_id="+source_id);
        this.setType(TYPE.POST);
        this.setContentType("application/json;charset=utf-8");
        return this;
    }

    public BaseApi getNewsYaowenTop(String showpage){
        setUrl("nav3/pagecate?showpage="+showpage);
        this.setType(TYPE.POST);
        this.setContentType("application/json;charset=utf-8");
        return this;
    }

    public BaseApi getXinwenDates(){
        setUrl("nav3/jynews_days");
        this.setType(TYPE.POST);
        this.setContentType("application/json;charset=utf-8");
        return this;
    }

    public BaseApi getXinwenList(String day){
        setUrl("/nav3/jynews");
        this.setType(TYPE.POST);
        // day goes in as a body field, not in the query.
        putParame("day",day);
        this.setContentType("application/json;charset=utf-8");
        return this;
    }

    public BaseApi getNewNewsType(){
        setUrl("nav3/yaowentop");
        this.setType(TYPE.POST);
        this.setContentType("application/json;charset=utf-8");
        return this;
    }

    public BaseApi getBroadcastData(){
        setUrl("nav3/dt907");
        this.setType(TYPE.POST);
        this.setContentType("application/json;charset=utf-8");
        return this;
    }

    public BaseApi getBroadcastHistory(String topic_id,String day){
        setUrl("nav3/dtlist");
        this.setType(TYPE.POST);
        // topic_id and day are both body fields and are added as given.
        putParame("topic_id",topic_id);
        putParame("day",day);
        this.setContentType("application/json;charset=utf-8");
        return this;
    }

    public BaseApi getNewszhuantiList(int page){
        setUrl("nav3/zhuanti");
        // Only page is sent here, with no token, unlike getNewsDingyueList.
        putParame("page",page);
        this.setType(TYPE.POST);
        this.setContentType("application/json;charset=utf-8");
        return this;
    }

    public BaseApi getNewscategoryList(String id){
        // id is appended to the query as given.
        setUrl("news/index/?id="+id);
        this.setType(TYPE.POST);
        this.setContentType("application/json;charset=utf-8");
        return this;
    }
}
