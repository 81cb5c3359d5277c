/*
 * Builds request descriptions for video, live, monitor, broadcast, comment, follow, collect,
 * upload and article endpoints on the host from Constants.Host.newsAddress. Each method sets a
 * path, an HTTP type, a JSON content type and parameters on this same instance, then returns it so
 * the caller can pass it on. Methods tied to the user add the login token. Several of them also
 * add a timestamp and a sign that Md5Helper computes from that token and timestamp. A few methods
 * post a stat event to JstateService as soon as they are called.
 */
package com.cynerex.jyrmtlibrary.http.server;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.jstateservice.JstateService;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.Md5Helper;

public class VideoApiServer extends BaseApi {

    public VideoApiServer() {
        // HOTURL is an inherited field set once here, before any builder method runs, and no
        // method below changes it, so every request from this instance shares the newsAddress
        // value.
        HOTURL = Constants.Host.newsAddress;
    }

    /**
     * 获取首页
     *
     * @return
     */
    public BaseApi getVideo() {
        setUrl("home");
        setType(TYPE.GET);
        setContentType("application/json;charset=utf-8");
        return this;
    }

    /**
     * 直播首页列表
     *
     * @param category
     * @return
     */
    public BaseApi getCurrentList(String category) {
        setUrl("home/liveIndex");
        setType(TYPE.POST);
        setContentType("application/json;charset=utf-8");
        // Here category travels as a parameter, while the GET builders below concatenate their
        // values into the path string instead.
        putParame("category", category);
        return this;
    }

    /**
     * 统计广告点击
     *
     * @return
     */

    public BaseApi sendClick(int bannerId) {
        // The int is concatenated straight into the path, so for example bannerId 7 gives
        // "video/stat_banner?bannerid=7".
        setUrl("video/stat_banner" + "?bannerid=" + bannerId);
        setType(TYPE.GET);
        setContentType("application/json;charset=utf-8");
        return this;
    }

    /**
     * 视频详情商品
     *
     * @return
     */
    public BaseApi getGoods(String videoId) {
        // videoId is concatenated as given; by Java string concatenation a null videoId becomes
        // the text "null" in the path.
        setUrl("video/liveshop" + "?videoid=" + videoId);
        setType(TYPE.GET);
        setContentType("application/json;charset=utf-8");
        return this;
    }

    /**
     * 刷新观看人数
     *
     * @return
     */
    public BaseApi reFreshWatching(String videoId) {
        setUrl("video/getViews");
        putParame("videoid", videoId);
        setType(TYPE.POST);
        setContentType("application/json;charset=utf-8");
        return this;
    }


    public BaseApi getHuiKanList(int page) {
        setUrl("home/lives");
        setType(TYPE.POST);
        setContentType("application/json;charset=utf-8");
        // Only page varies between calls; category and livestatus are always sent as the fixed
        // string "2".
        putParame("category", "2");
        putParame("livestatus", "2");
        putParame("page", page);
        return this;
    }

    /**
     * 视频列表
     *
     * @return
     */
    public BaseApi getVideoList(String category, String status, String page) {
        setUrl("home/videos");
        setType(TYPE.POST);
        setContentType("application/json;charset=utf-8");
        putParame("category", category);
        // The status argument is sent under the key "keyword", not "status".
        putParame("keyword", status);
        putParame("page", page);
        // The token is read when this method runs, so a token that changes after building is not
        // picked up by this request.
        putParame("token", LoginManager.getToken());
        return this;
    }

    /**
     * 监控首页列表
     *
     * @return
     */

    public BaseApi getMonitorList(String category) {
        // This one-argument overload targets the index endpoint; the three-argument overload below
        // targets home/monitors with page and order.
        setUrl("home/monitorIndex");
        setType(TYPE.POST);
        setContentType("application/json;charset=utf-8");
        putParame("category", category);
        return this;
    }

    /**
     * 监控列表 更多
     *
     * @param category
     * @param page
     * @param order
     * @return
     */
    public BaseApi getMonitorList(String category, int page, String order) {
        setUrl("home/monitors");
        setType(TYPE.POST);
        setContentType("application/json;charset=utf-8");
        putParame("category", category);
        putParame("page", page);
        putParame("order", order);
        return this;
    }

    /**
     * 广播列表
     *
     * @param category
     * @return
     */
    public BaseApi getTVList(String category) {
        setUrl("home/broadcastIndex");
        setType(TYPE.POST);
        setContentType("application/json;charset=utf-8");
        putParame("category", category);
        return this;
    }

    public BaseApi getTVListMore(String category, int page) {
        // category and page go into the query string and are also added again as parameters.
        setUrl("home/broadcasts" + "?category=" + category + "&page=" + page);
        setType(TYPE.POST);
        setContentType("application/json;charset=utf-8");
        putParame("category", category);
        putParame("page", page);
        return this;
    }

    public BaseApi doZan(String videoId) {
        // The timestamp is read once and the same value feeds both the sign and the "timestamp"
        // parameter, so the two always match within one request.
        String timestamp = Md5Helper.getTimeStamp();
        String sign = Md5Helper.getSignedString(LoginManager.getToken(), timestamp);
        setUrl("video/do_like");
        setType(TYPE.POST);
        setContentType("application/json;charset=utf-8");
        putParame("videoid", videoId);
        putParame("token", LoginManager.getToken());
        putParame("sign", sign);
        putParame("timestamp", timestamp);
        return this;
    }

    public BaseApi doFollow(String followId) {
        // Same signing steps as doZan: the timestamp, then a sign from the current token and that
        // timestamp.
        String timestamp = Md5Helper.getTimeStamp();
        String sign = Md5Helper.getSignedString(LoginManager.getToken(), timestamp);
        setUrl("follow/follow");
        setType(TYPE.POST);
        setContentType("application/json;charset=utf-8");
        putParame("followid", followId);
        putParame("token", LoginManager.getToken());
        putParame("sign", sign);
        putParame("timestamp", timestamp);
        return this;
    }

    public BaseApi cancelFollow(String followId) {
        String timestamp = Md5Helper.getTimeStamp();
        String sign = Md5Helper.getSignedString(LoginManager.getToken(), timestamp);
        // Same parameters as doFollow; only the path differs.
        setUrl("follow/cancelFollow");
        setType(TYPE.POST);
        setContentType("application/json;charset=utf-8");
        putParame("followid", followId);
        putParame("token", LoginManager.getToken());
        putParame("sign", sign);
        putParame("timestamp", timestamp);
        return this;
    }

    public BaseApi getVideoDetail(String videoId) {
        // The stat event is posted when this builder runs, whether or not the request is later
        // sent; getUid() + "" turns the uid into a string.
        JstateService.getInstance().postVideo(LoginManager.getUid() + "", videoId);

        setUrl("video/info");
        setType(TYPE.POST);
        setContentType("application/json;charset=utf-8");
        putParame("videoid", videoId);
        putParame("token", LoginManager.getToken());
        return this;
    }

    public BaseApi getShareUrl(String videoId) {
        // Only the uid is posted to JstateService here; the video id is not passed to it.
        JstateService.getInstance().postShare(LoginManager.getUid() + "");
        setUrl("video/share");
        setType(TYPE.POST);
        setContentType("application/json;charset=utf-8");
        putParame("videoid", videoId);
        putParame("token", LoginManager.getToken());
        return this;
    }

    public BaseApi getVideoComment(String videoId, int page) {
        setUrl("VComment/get_video_comment_list");
        setType(TYPE.POST);
        setContentType("application/json;charset=utf-8");
        putParame("videoid", videoId);
        putParame("page", page);
        return this;
    }


    public BaseApi sendVideoComment(String videoId, String text, String parentId, String mac) {
        // The stat event for the comment goes out before the comment request is even built.
        JstateService.getInstance().postVideoComment(LoginManager.getUid() + "", videoId);
        setUrl("VComment/add_comment");
        String timestamp = Md5Helper.getTimeStamp();
        String sign = Md5Helper.getSignedString(LoginManager.getToken(), timestamp);
        setType(TYPE.POST);
        setContentType("application/json;charset=utf-8");
        putParame("videoid", videoId);
        putParame("content", text);
        putParame("parentid", parentId);
        putParame("token", LoginManager.getToken());
        putParame("sign", sign);
        putParame("timestamp", timestamp);
        // The caller supplies the MAC address string; it is passed through unchanged as
        // "macaddress".
        putParame("macaddress", mac);
        return this;
    }

    public BaseApi getLookRank(String videoId) {
        setUrl("video/liveWatchRank");
        setType(TYPE.POST);
        setContentType("application/json;charset=utf-8");
        putParame("videoid", videoId);
        return this;
    }

    public BaseApi getInvateRank(String videoId) {
        setUrl("video/inviteRank");
        setType(TYPE.POST);
        setContentType("application/json;charset=utf-8");
        putParame("videoid", videoId);
        return this;
    }

    public BaseApi collectVideo(String videoId) {
        setUrl("video/collect");
        String timestamp = Md5Helper.getTimeStamp();
        String sign = Md5Helper.getSignedString(LoginManager.getToken(), timestamp);
        setType(TYPE.POST);
        setContentType("application/json;charset=utf-8");
        // collectVideo and cancelCollectVideo share the path video/collect and differ only in
        // action, "add" here and "del" in cancelCollectVideo.
        putParame("action", "add");
        putParame("videoid", videoId);
        putParame("token", LoginManager.getToken());
        putParame("sign", sign);
        putParame("timestamp", timestamp);
        return this;
    }

    public BaseApi cancelCollectVideo(String videoId) {
        setUrl("video/collect");
        String timestamp = Md5Helper.getTimeStamp();
        String sign = Md5Helper.getSignedString(LoginManager.getToken(), timestamp);
        setType(TYPE.POST);
        setContentType("application/json;charset=utf-8");
        putParame("action", "del");
        putParame("videoid", videoId);
        putParame("token", LoginManager.getToken());
        putParame("sign", sign);
        putParame("timestamp", timestamp);
        return this;
    }

    public BaseApi doVideoCommentZan(String commentId) {
        // The commentId, not a video id, is what gets passed to JstateService here.
        JstateService.getInstance().postZan(LoginManager.getUid() + "", commentId);
        setUrl("VComment/do_like");
        String timestamp = Md5Helper.getTimeStamp();
        String sign = Md5Helper.getSignedString(LoginManager.getToken(), timestamp);
        setType(TYPE.POST);
        setContentType("application/json;charset=utf-8");
        putParame("commentid", commentId);
        putParame("token", LoginManager.getToken());
        putParame("sign", sign);
        putParame("timestamp", timestamp);
        return this;
    }

    /**
     * 获取七牛TOKEN
     *
     * @return
     */
    public BaseApi getQNToken() {
        // GET with no parameters; the response depends only on the host and path.
        setUrl("video/qiniuToken");
        setType(TYPE.GET);
        setContentType("application/json;charset=utf-8");
        return this;
    }

    /**
     * 获取打赏列表
     *
     * @return
     */
    public BaseApi getGiftList() {
        setUrl("gift/index");
        setType(TYPE.GET);
        setContentType("application/json;charset=utf-8");
        return this;
    }

    /**
     * 获取我的视频
     *
     * @param page
     * @return
     */
    public BaseApi getMyVideo(String page, String status) {
        setUrl("video/get_my_videos");
        String timestamp = Md5Helper.getTimeStamp();
        String sign = Md5Helper.getSignedString(LoginManager.getToken(), timestamp);
        setType(TYPE.POST);
        setContentType("application/json;charset=utf-8");
        // page and status arrive as strings and are sent as given, with no parsing.
        putParame("page", page);
        putParame("status", status);
        putParame("token", LoginManager.getToken());
        putParame("sign", sign);
        putParame("timestamp", timestamp);
        return this;
    }

    /**
     * 发布视频接口
     *
     * @return
     */
    public BaseApi sendVideo(String videoid, String title, String cover, String video,
                             String duration, String address, String lng, String lat, String excerpt) {
        setUrl("video/post_video");
        String timestamp = Md5Helper.getTimeStamp();
        // Signed like the other user actions; the nine caller fields below are put as given,
        // alongside token, sign and timestamp.
        String sign = Md5Helper.getSignedString(LoginManager.getToken(), timestamp);
        setType(TYPE.POST);
        setContentType("application/json;charset=utf-8");
        putParame("videoid", videoid);
        putParame("title", title);
        putParame("cover", cover);
        putParame("video", video);
        putParame("duration", duration);
        putParame("address", address);
        putParame("lng", lng);
        putParame("lat", lat);
        putParame("excerpt", excerpt);
        putParame("token", LoginManager.getToken());
        putParame("sign", sign);
        putParame("timestamp", timestamp);
        return this;
    }

    /**
     * 删除视频接口
     */
    public BaseApi deleteVideo(String videoid) {
        setUrl("video/remove");
        String timestamp = Md5Helper.getTimeStamp();
        String sign = Md5Helper.getSignedString(LoginManager.getToken(), timestamp);
        setType(TYPE.POST);
        setContentType("application/json;charset=utf-8");
        putParame("videoid", videoid);
        putParame("token", LoginManager.getToken());
        putParame("sign", sign);
        putParame("timestamp", timestamp);
        return this;
    }

    /**
     * 获取收藏列表
     */
    public BaseApi getcollectVideo() {
        // Same path as collectVideo, but GET with no action or videoid, and only token, sign and
        // timestamp as parameters.
        setUrl("video/collect");
        String timestamp = Md5Helper.getTimeStamp();
        String sign = Md5Helper.getSignedString(LoginManager.getToken(), timestamp);
        setType(TYPE.GET);
        setContentType("application/json;charset=utf-8");
        putParame("token", LoginManager.getToken());
        putParame("sign", sign);
        putParame("timestamp", timestamp);
        return this;
    }


    public BaseApi getTVDetialList(String id) {
        // The id is concatenated into the query string; no parameters are added.
        setUrl("news/videolist" + "?id=" + id);
        setType(TYPE.GET);
        setContentType("application/json;charset=utf-8");
        return this;
    }

    public BaseApi getCheckSms(String mobile, String videoId) {
        setUrl("video/checkAndSendCode");
        // checkAndSendCode takes the mobile and videoid; sendRoomSms then sends the code back with
        // the same pair.
        putParame("mobile", mobile);
        putParame("videoid", videoId);
        setType(TYPE.POST);
        setContentType("application/json;charset=utf-8");
        return this;
    }

    public BaseApi getArticle(String moudle, int page, String id, String verion) {
        setUrl("news/richlist");
        // Argument names and keys differ: moudle goes as "id", id as "new_id" and verion as
        // "old_id".
        putParame("id", moudle);
        putParame("page", page);
        putParame("new_id", id);
        putParame("old_id", verion);
        setType(TYPE.POST);
        setContentType("application/json;charset=utf-8");
        return this;
    }

    public BaseApi sendRoomSms(String videoId, String token, String mobile) {
        setUrl("video/checkMobileCode");
        putParame("videoid", videoId);
        // The token argument is sent as "code"; it is not the login token from LoginManager.
        putParame("code", token);
        putParame("mobile", mobile);
        setType(TYPE.POST);
        setContentType("application/json;charset=utf-8");
        return this;
    }

    /**
     * 订阅直播
     */
    public BaseApi sendDingYue(String videoId) {
        // The login token goes into the query string here rather than being added as a parameter.
        setUrl("video/dingyue_live" + "?videoid=" + videoId + "&token=" + LoginManager.getToken());
        setType(TYPE.GET);
        setContentType("application/json;charset=utf-8");
        return this;
    }

    /**
     * 获取视频列表
     */
    public BaseApi getVideoPagerList(String id) {
        // videoId-style id and the login token are both concatenated into the query string;
        // nothing is added with putParame.
        setUrl("/home/verti_videos" + "?id=" + id + "&token=" + LoginManager.getToken());
        setType(TYPE.GET);
        setContentType("application/json;charset=utf-8");
        return this;
    }
}
