/*
 * Builds requests for the community host: listing, posting, liking, collecting, commenting,
 * following, moderating and reporting. Each method sets a path on this BaseApi instance, picks
 * POST in all but one case, sets a JSON content type, adds fields through putParame and returns
 * the same instance for the caller to send. Most builders add the LoginManager token as a field,
 * read when the builder runs. Every builder that takes a page number also sends a fixed pagenum of
 * 10.
 */
package com.cynerex.jyrmtlibrary.http.server;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;

public class ShequnApiServer extends BaseApi{

    /**
     * Sets the base address once, before any builder runs; the paths below are written relative to
     * it.
     */
    public ShequnApiServer() {
        HOTURL = Constants.Host.shequn_url;
    }

    /**
     * 获取群组列表
     */
    public BaseApi getQunZuList() {
        // No fields are added, so the group list is requested without a token.
        setUrl("api/Commindex/grouplist");
        setType(BaseApi.TYPE.POST);
        setContentType("application/json;charset=utf-8");
        return this;
    }

    /**
     * 关注群组
     *
     * @param type     // type参数：
     *                 // group    关注群组
     *                 // group_tag    关注群组话题
     *                 // user    关注用户
     */
    public BaseApi followQunZu(String type, String follow_id, String isfollow) {
        setUrl("api/commindex/follow");
        setType(BaseApi.TYPE.POST);
        // follow_id and isfollow are passed through as strings; followQunZus posts to the same
        // path to cover several groups at once.
        putParame("follow_id", follow_id);
        putParame("isfollow", isfollow);
        putParame("token", LoginManager.getToken());
        putParame("type", type);
        setContentType("application/json;charset=utf-8");
        return this;
    }

    public BaseApi followQunZus(String follows) {
        setUrl("api/commindex/follow");
        setType(BaseApi.TYPE.POST);
        // follows carries the whole batch in one string field. isfollow is fixed at 1 and type at
        // group, so only the follows value changes between calls.
        putParame("follows", follows);
        putParame("isfollow", 1);
        putParame("type", "group");
        putParame("token", LoginManager.getToken());
        setContentType("application/json;charset=utf-8");
        return this;
    }

    /**
     * 分组关注
     */
    public BaseApi doNewFollow() {
        setUrl("api/commindex/do_newfollow");
        setType(BaseApi.TYPE.POST);
        putParame("token", LoginManager.getToken());
        setContentType("application/json;charset=utf-8");
        return this;
    }

    /**
     * 群组首页列表
     *
     * @param pageNum  页码
     * @param search   关键字搜索
     * @param group_id 群组id，0表示不根据群组id筛选发表文章列表
     * @param jinghua  筛选精华话题，传1表示进入页面，其他参数不传
     * @param hutai_id 话题链接跳过来的时候传的话题id，筛选话题
     */
    public BaseApi getShequnNewsList(int pageNum, String search, String group_id, int jinghua, String hutai_id) {
        setUrl("api/Commindex/index");
        setType(BaseApi.TYPE.POST);
        // page comes from the caller while pagenum stays at 10.
        putParame("page", pageNum);
        putParame("pagenum", 10);
        putParame("group_id", group_id);
        putParame("search", search);
        putParame("jinghua", jinghua);
        // The hutai_id argument is sent under the key huati_id.
        putParame("huati_id", hutai_id);
        putParame("token", LoginManager.getToken());
        setContentType("application/json;charset=utf-8");
        return this;
    }

    public BaseApi getMyFollowShequnNewsList(int pageNum) {
        // Uses the same paging pair as getShequnNewsList but sends no filter fields.
        setUrl("api/Commindex/myfollowlist_geren");
        setType(BaseApi.TYPE.POST);
        putParame("page", pageNum);
        putParame("token", LoginManager.getToken());
        putParame("pagenum", 10);
        setContentType("application/json;charset=utf-8");
        return this;
    }

    /**
     * 获取群组的banner
     */
    public BaseApi getShequnBanner() {
        setUrl("api/Commindex/slide");
        setType(BaseApi.TYPE.POST);
        setContentType("application/json;charset=utf-8");
        return this;
    }

    /**
     * 获取群组的文章详情
     */
    public BaseApi getShequnNewsDetail(String id) {
        setUrl("api/Commindex/info");
        setType(BaseApi.TYPE.POST);
        // The article id and the token are both body fields.
        putParame("id", id);
        putParame("token", LoginManager.getToken());
        setContentType("application/json;charset=utf-8");
        return this;
    }

    /**
     * 文章点赞或取消赞操作
     *
     * @param type   // post    主贴ID，
     *               // feed    评论id
     * @param islike 点赞状态，0取消点赞，1为点赞
     * @param id     根据点赞的类型不同，传不同的值
     */
    public BaseApi sendZan(String type, int islike, String id) {
        setUrl("api/commindex/userlike");
        setType(BaseApi.TYPE.POST);
        // type and id travel together, so one path serves likes on both posts and feed items;
        // islike is sent as an int.
        putParame("id", id);
        putParame("token", LoginManager.getToken());
        putParame("type", type);
        putParame("islike", islike);
        setContentType("application/json;charset=utf-8");
        return this;
    }

    /**
     * 文章收藏操作
     *
     * @param iscollect 收藏状态，0取消收藏，1为收藏
     * @param id        文章id，收藏文章，传的是文章的ID
     */
    public BaseApi sendCollect(int iscollect, String id) {
        setUrl("api/Commindex/collect");
        setType(BaseApi.TYPE.POST);
        putParame("id", id);
        // type is fixed at post, so this builder only collects or uncollects posts.
        putParame("type", "post");
        putParame("token", LoginManager.getToken());
        putParame("iscollect", iscollect);
        setContentType("application/json;charset=utf-8");
        return this;
    }

    /**
     * 评论主贴
     *
     * @param post_id 主贴id
     * @param comment 主贴评论内容
     * @param replay_comment_id 回复评论，0表示回复主贴，其他值表示评论ID
     */
    public BaseApi sendComment(String post_id, String comment, String replay_comment_id) {
        setUrl("api/commindex/addcomment");
        setType(BaseApi.TYPE.POST);
        putParame("post_id", post_id);
        putParame("token", LoginManager.getToken());
        // comment is added as given; unlike the news host's comment builder, no encoding is
        // applied because the value goes in as a body field.
        putParame("comment", comment);
        putParame("replay_comment_id", replay_comment_id);
        setContentType("application/json;charset=utf-8");
        return this;
    }

    /**
     * 获取用户信息
     */
    public BaseApi getShequUserInfo() {
        setUrl("api/commindex/myinfo");
        setType(BaseApi.TYPE.POST);
        putParame("token", LoginManager.getToken());
        setContentType("application/json;charset=utf-8");
        return this;
    }

    /**
     * 群主管理员，获取子帖列表
     *
     * @param auth_status 0-》待处理，1-》已处理
     * @param isdel 0-》待删除，1->待恢复
     * @param search 搜索
     */
    public BaseApi getAuditNewsList(int pageNum, int auth_status, int isdel, String search) {
        setUrl("api/Commindex/waitlist");
        putParame("page", pageNum);
        putParame("auth_status", auth_status);
        putParame("isdel", isdel);
        putParame("pagenum", 10);
        // auth_status and isdel act as the two filters, and search is added as given.
        putParame("search", search);
        setType(BaseApi.TYPE.POST);
        setContentType("application/json;charset=utf-8");
        return this;
    }

    /**
     *
     * @param auth_status 0-》待处理，1-》已处理
     * @param isdel 0-》待删除，1->待恢复
     * @param search 搜索
     */
    public BaseApi getAuditCommentList(int pageNum, int auth_status, int isdel, String search) {
        // Sends the same fields and paging pair as getAuditNewsList, to the comment wait list.
        setUrl("api/Commindex/waitcomment");
        putParame("page", pageNum);
        putParame("auth_status", auth_status);
        putParame("isdel", isdel);
        putParame("pagenum", 10);
        putParame("search", search);
        setType(BaseApi.TYPE.POST);
        setContentType("application/json;charset=utf-8");
        return this;
    }

    /**
     * 主贴评论的审核
     * @param id 主贴id或者评论
     * @param type post-》主贴，comment->子贴
     * @param auth_status 审核状态，1->通过 2->拒绝
     * @param isdel 0不处理，1处理
     */
    public BaseApi auditNewsAndComment(String id,String type,int auth_status,int isdel) {
        // One path audits both kinds of item, and type chooses which; isdel and auth_status are
        // sent as ints.
        setUrl("api/commindex/data_auth");
        putParame("id",id);
        putParame("type",type);
        putParame("isdel",isdel);
        putParame("auth_status",auth_status);
        setType(BaseApi.TYPE.POST);
        setContentType("application/json;charset=utf-8");
        return this;
    }

    /**
     * 发表帖子
     * @param files  图片地址，多张图片时拼接在一起
     * @param maintag 星标用户：“TUWUYHE”通用：“COMMONTAG”志愿者:"VOLUNTEER"或者"COMMONTAG"
     * @param usertag 多个值传参数用@隔开
     */
    public BaseApi postNews(String group_id, String title, String content, String files, String maintag, String usertag) {
        setUrl("api/Commindex/addpost");
        setType(BaseApi.TYPE.POST);
        // All six arguments go in as body fields alongside the token. files and usertag are single
        // strings that the caller joins beforehand.
        putParame("group_id", group_id);
        putParame("title", title);
        putParame("content", content);
        putParame("files", files);
        putParame("maintag", maintag);
        putParame("token", LoginManager.getToken());
        putParame("usertag", usertag);
        setContentType("application/json;charset=utf-8");
        return this;
    }

    public BaseApi laheiUser(String group_id,String uid) {
        setUrl("api/commindex/pull_back");
        setType(BaseApi.TYPE.POST);
        // group_id and uid are both sent, together with the token.
        putParame("group_id", group_id);
        putParame("token", LoginManager.getToken());
        putParame("uid", uid);
        setContentType("application/json;charset=utf-8");
        return this;
    }

    /**
     * 设置或取消特定人为会员用户
     */
    public BaseApi setHuiYuanUser(String group_id,String uid,String action) {
        setUrl("api/Commindex/set_medal");
        setType(BaseApi.TYPE.POST);
        putParame("group_id", group_id);
        // medal_id is fixed at 1, so only group_id, uid and action vary between calls.
        putParame("medal_id", 1);
        putParame("uid", uid);
        putParame("token", LoginManager.getToken());
        putParame("action", action);
        setContentType("application/json;charset=utf-8");
        return this;
    }

    /**
     * 举报评论
     * @param comment 评论内容
     * @param videoid 评论id
     */
    public BaseApi reportComment(String comment,String videoid) {
        // This path sits under api/VComment rather than api/commindex, and the comment id is sent
        // under the key videoid.
        setUrl("api/VComment/report");
        putParame("comment",comment);
        putParame("videoid",videoid);
        putParame("token", LoginManager.getToken());
        setType(BaseApi.TYPE.POST);
        setContentType("application/json;charset=utf-8");
        return this;
    }

    public BaseApi showAdtervise(String m_type,String m_id) {
        // This path sits under api/hufu; m_type and m_id are passed through as given.
        setUrl("api/hufu/lottery");
        putParame("m_type",m_type);
        putParame("m_id",m_id);
        putParame("token", LoginManager.getToken());
        setType(BaseApi.TYPE.POST);
        setContentType("application/json;charset=utf-8");
        return this;
    }

    /**
     * 发表的文章、评论列表
     * @param listtype post-》帖子   feed-》评论
     */
    public BaseApi getMineData(int page,String listtype) {
        setUrl("api/Commindex/selfpage");
        // listtype chooses between posts and feed items, and paging uses the same pagenum of 10 as
        // the other list builders.
        putParame("page",page);
        putParame("pagenum",10);
        putParame("listtype",listtype);
        putParame("token", LoginManager.getToken());
        setType(BaseApi.TYPE.POST);
        setContentType("application/json;charset=utf-8");
        return this;
    }

    /**
     * 其他人的发表文章，评论列表
     */
    public BaseApi getShequnOtherData(int page,String uid) {
        setUrl("api/commindex/userpage");
        // Uses the same paging pair as getMineData, but a uid field names the user in place of
        // listtype.
        putParame("page",page);
        putParame("pagenum",10);
        putParame("uid",uid);
        putParame("token", LoginManager.getToken());
        setType(BaseApi.TYPE.POST);
        setContentType("application/json;charset=utf-8");
        return this;
    }

    public BaseApi deleteData(String id) {
        // The id rides in the query while the token goes in as a body field, so this POST splits
        // its arguments between the two.
        setUrl("api/commindex/delpost?id="+id);
        putParame("token", LoginManager.getToken());
        setType(BaseApi.TYPE.POST);
        setContentType("application/json;charset=utf-8");
        return this;
    }

    public BaseApi shequnBanner() {
        setUrl("api/commindex/slide");
        setType(BaseApi.TYPE.POST);
        setContentType("application/json;charset=utf-8");
        return this;
    }

    /**
     * 话题列表
     * @param key 话题关键字
     */
    public BaseApi shequnHuati(String key) {
        setUrl("api/commindex/taglist?key="+encodeQuery(key));
        // This is the only GET in this class. key is encoded before it is appended to the query.
        setType(BaseApi.TYPE.GET);
        setContentType("application/json;charset=utf-8");
        return this;
    }

    /**
     * 进入社群首页
     */
    public BaseApi shequnHome() {
        setUrl("api/commindex/indexpage");
        setType(BaseApi.TYPE.POST);
        // Only the token is sent, as a body field.
        putParame("token", LoginManager.getToken());
        setContentType("application/json;charset=utf-8");
        return this;
    }
}
