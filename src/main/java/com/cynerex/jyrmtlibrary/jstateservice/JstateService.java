/*
 * Sends user behaviour records to JStatService through a lazily created singleton. The caller must
 * call setContext first and then init, which registers appid and secret with the library. Every
 * post method passes the same stored context to saveBehaviors, so without setContext they all pass
 * null. Each post method builds a map keyed by userBehavior and adds globalId and articleType when
 * an article or video is involved, with articleType 10 for articles and 40 for videos.
 */
package com.cynerex.jyrmtlibrary.jstateservice;

import android.content.Context;

import com.soltedor.mystat.JStatService;

import java.util.HashMap;
import java.util.Map;

public class JstateService {
    private static JstateService jstateService;
    Context context;
    public static final String appid="YOUR_APP_ID";
    public static final String secret="YOUR_APP_SECRET";
    public static JstateService getInstance() {
        if (jstateService == null) {
            // Double-checked creation; the lock is taken on the library's JStatService class
            // object rather than on this class.
            synchronized (JStatService.class) {
                if (jstateService == null) {
                   jstateService = new JstateService();
                }
            }
        }
        return jstateService;
    }
    public void setContext(Context context){
        this.context=context;
    }
    /**
     * 初始化：
     * 调用JstateService.getInstance().init();
     */
    public void init(){
        // Uses the context stored by setContext, so it must run after setContext.
        JStatService.init(context, appid, secret);
    }

    /**
     * 发布文章
     * 调用方式：
     * 1.调用 JstateService.getInstance().postArticle(“userInfo.getUserId()“, “userInfo.getArticleId()”);
     *
     * @param usrId     用户id:userInfo.getUserId()
     * @param articleId 文章id:userInfo.getArticleId()
     */
    public void postArticle(String usrId,String articleId){
        // A new map per call, so records never share entries.
        Map<String, Object> extra = new HashMap<>();
        extra.put("userBehavior", 2);
        extra.put("globalId", articleId);//文章id
        extra.put("articleType",10);     //文章类型
        JStatService.saveBehaviors(context, usrId, extra);
    }
    /**
     * 登陆日志
     * 调用JstateService.getInstance().postLogin(“userID”);
     * @param userId 用户id
     */
    public void postLogin(String userId){
        Map<String, Object> extra = new HashMap<>();
        // A login involves no article, so the map holds the behaviour code alone.
        extra.put("userBehavior", 1);
        JStatService.saveBehaviors(context, userId, extra);
    }
    /**
     * <p>
     * 评论动作
     * 调用JstateService.getInstance().postComment(“userID”, “文章id”)
     * @param userId    用户id
     * @param articleId 文章id
     */
    public void postComment(String userId,String articleId){
        Map<String, Object> extra = new HashMap<>();
        // Same userBehavior 9 as postVideoComment; only articleType, 10 here and 40 there, tells
        // the two apart.
        extra.put("userBehavior", 9);
        extra.put("globalId", articleId);//文章id
        extra.put("articleType", 10); //文章类型
        JStatService.saveBehaviors(context,userId, extra);
    }

    /**
     * <p>
     * 点赞日志
     * 调用JstateService.getInstance().postZan(“userID”, “文章id”)
     * @param userId    用户id
     * @param articleId 文章id
     */
    public void postZan(String userId,String articleId){
        Map<String, Object> extra = new HashMap<>();
        // Shares userBehavior 12 with postVideoZan; articleType 10 versus 40 separates article
        // likes from video likes.
        extra.put("userBehavior", 12);
        extra.put("globalId", articleId);//文章id
        extra.put("articleType", 10); //文章类型
        JStatService.saveBehaviors(context,userId, extra);
    }
    /**
     * 首页视频点击日志
     * 调用JstateService.getInstance().postVideo(“userId”, “videoId”)
     * @param userId  用户id
     * @param videoId 视频id
     */
    public void postVideo(String userId,String videoId){
        Map<String, Object> extra = new HashMap<>();
        // Video clicks use userBehavior 3 and articleType 40, with the video id sent in the same
        // globalId key that articles use.
        extra.put("userBehavior", 3);
        extra.put("globalId", videoId);//视频id
        extra.put("articleType", 40);  //文章类型
        JStatService.saveBehaviors(context, userId, extra);
    }

    /**
     * 视频评论日志
     * 调用JstateService.getInstance().postVideoComment(“userId”,“videoId”)
     * @param userId  用户id
     * @param videoId 视频id
     */
    public void postVideoComment(String userId,String videoId){
        Map<String, Object> extra = new HashMap<>();
        extra.put("userBehavior", 9);
        extra.put("globalId", videoId);//视频id
        extra.put("articleType", 40);  //文章类型
        JStatService.saveBehaviors(context, userId, extra);
    }

    /**
     * 视频点赞日志
     * 调用JstateService.getInstance().postVideoZan(“userId”, “videoID”);
     * @param userId  用户id
     * @param videoId 视频id
     */
    public void postVideoZan(String userId,String videoId){
        Map<String, Object> extra = new HashMap<>();
        extra.put("userBehavior", 12);
        extra.put("globalId", videoId);//视频id
        extra.put("articleType", 40); //文章类型
        JStatService.saveBehaviors(context, userId, extra);
    }

    public void postShare(String userId){
        Map<String, Object> extra = new HashMap<>();
        // Like postLogin, a share carries no globalId, so the record names only the user and
        // behaviour 11.
        extra.put("userBehavior", 11);
        JStatService.saveBehaviors(context, userId, extra);
    }
}
