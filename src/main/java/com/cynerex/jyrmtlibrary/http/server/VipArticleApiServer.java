/*
 * Builds two requests on the host from Constants.Host.vip_article_url: a POST of uid and mobile to
 * vip/info, and a GET of home/videos with the category and the current login token concatenated
 * into the query string.
 */
package com.cynerex.jyrmtlibrary.http.server;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;

public class VipArticleApiServer extends BaseApi {

    public VipArticleApiServer() {
        HOTURL = Constants.Host.vip_article_url;
    }


    /** 获取用户信息 **/
    public BaseApi getUserInfo(int uid, String mobile){
        setUrl("vip/info");
        putParame("mobile",mobile);
        putParame("uid",uid);
        setType(BaseApi.TYPE.POST);
        setContentType("application/json;charset=utf-8");
        return this;
    }


    /** 获取栏目信息列表 **/
    public BaseApi getCategoryListVideo(String module){
        setUrl("home/videos"+"?category="+module+"&"+"token="+LoginManager.getToken());
        setType(TYPE.GET);
        setContentType("application/json;charset=utf-8");
        return this;
    }

}
