/*
 * Hands out the app's API service objects through one lazily created shared HttpUtils instance.
 * None of the getters cache anything: each one builds a new service object on every call. The
 * singleton therefore holds no state besides itself, two calls to the same getter return different
 * objects, and any state inside a service object lives only as long as the caller keeps that
 * object.
 */
package com.cynerex.jyrmtlibrary.http;

import com.cynerex.jyrmtlibrary.http.server.BianminAPKService;
import com.cynerex.jyrmtlibrary.http.server.CitizenService;
import com.cynerex.jyrmtlibrary.http.server.CivilianBusinessService;
import com.cynerex.jyrmtlibrary.http.server.CivilianService;
import com.cynerex.jyrmtlibrary.http.server.GovApiServer;
import com.cynerex.jyrmtlibrary.http.server.NewBianminBusinessService;
import com.cynerex.jyrmtlibrary.http.server.NewBianminGetTimeServer;
import com.cynerex.jyrmtlibrary.http.server.NewBianminServer;
import com.cynerex.jyrmtlibrary.http.server.NewSiteAppApiServer;
import com.cynerex.jyrmtlibrary.http.server.NewsApiServer;
import com.cynerex.jyrmtlibrary.http.server.QuanApiService;
import com.cynerex.jyrmtlibrary.http.server.ShequnApiServer;
import com.cynerex.jyrmtlibrary.http.server.SiteappApiServer;
import com.cynerex.jyrmtlibrary.http.server.TicketApiServer;
import com.cynerex.jyrmtlibrary.http.server.TrafficMapService;
import com.cynerex.jyrmtlibrary.http.server.UserApiServer;
import com.cynerex.jyrmtlibrary.http.server.UserCenterApiServer;
import com.cynerex.jyrmtlibrary.http.server.VideoApiServer;
import com.cynerex.jyrmtlibrary.http.server.VipArticleApiServer;
import com.cynerex.jyrmtlibrary.http.server.citizencard.CitizenCardService;
import com.cynerex.jyrmtlibrary.http.server.provident.NewCivilianService;
import com.cynerex.jyrmtlibrary.http.server.provident.ProvidentService;

/**
 * Http请求的工具类
 */

public class HttpUtils {
    /**
     * Holds the single instance, created on the first getInstance call and never replaced
     * afterwards.
     */
    private static HttpUtils _httpUtils;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists. The inner
     * check, made while holding the class lock, stops two threads that passed the outer check
     * together from both creating an instance.
     */
    public static HttpUtils getInstance() {
        if (null == _httpUtils) {
            synchronized (HttpUtils.class) {
                if (null == _httpUtils) {
                    _httpUtils = new HttpUtils();
                }
            }
        }
        return _httpUtils;
    }


    /**
     * The method name says ApiCenter, but it returns a new UserCenterApiServer each time.
     */
    public UserCenterApiServer getApiCenterServer() {
        return new UserCenterApiServer();
    }

    public SiteappApiServer getSiteappApiServer() {
        return new SiteappApiServer();
    }


    /**
     * 请求用户的请求工具类
     *
     * @return
     */
    public UserApiServer getUserApiServer() {

        return new UserApiServer();
    }

    /**
     * 请求政务的工具类
     *
     * @return
     */

    public GovApiServer getGovApiServer() {
        return new GovApiServer();
    }

    /**
     * 新闻请求的工具类
     *
     * @return
     */
    public NewsApiServer getNewsApiServer() {
        return new NewsApiServer();
    }

    /**
     * 获取视频资讯的请求类
     */
    public VideoApiServer getVideoApiServer() {
        return new VideoApiServer();
    }

    /**
     * Returns a new ProvidentService from the provident subpackage, created on each call.
     */
    public ProvidentService getProvidentService() {
        return new ProvidentService();
    }

    public CivilianService getCivilianService() {
        return new CivilianService();
    }

    public CivilianBusinessService getCivilianBusinessService() {
        return new CivilianBusinessService();
    }

    public CitizenService getCitizenService() {
        return new CitizenService();
    }

    public CitizenCardService getCitizenCardService() {
        return new CitizenCardService();
    }

    public TrafficMapService getTrafficMapService() {
        return new TrafficMapService();
    }

    /**
     * The lowercase name is kept as it stands; each call returns a new NewSiteAppApiServer.
     */
    public NewSiteAppApiServer getnewSiteAppApiserver() {
        return new NewSiteAppApiServer();
    }

    /**
     * Returns a NewCivilianService from the provident subpackage. This is a different class from
     * the CivilianService that getCivilianService returns.
     */
    public NewCivilianService getNewCilianService() {
        return new NewCivilianService();
    }

    public BianminAPKService getBianminApkService() {
        return new BianminAPKService();
    }

    public QuanApiService getQuanApiService() {
        return new QuanApiService();
    }

    public ShequnApiServer getShequnApiServer() {
        return new ShequnApiServer();
    }

    //=======================【便民缴费】================================
    public NewBianminServer getNewbianminServer() {
        // This getter and the next two cover the payment section; getBianminServerTime returns a
        // NewBianminGetTimeServer.
        return new NewBianminServer();
    }

    public NewBianminBusinessService getNewbianminBusinessServer() {
        return new NewBianminBusinessService();
    }

    public NewBianminGetTimeServer getBianminServerTime() {
        return new NewBianminGetTimeServer();
    }

    //=========================【VIP文章】==================
    public VipArticleApiServer getvipArticleApiServer() {
        // Each call returns a fresh VipArticleApiServer, so callers should keep the object if they
        // need it more than once.
        return new VipArticleApiServer();
    }

    //=========================【票务】==================
    public TicketApiServer getTicketApiServer() {
        // Like every getter here, this builds a new TicketApiServer on each call instead of
        // sharing one.
        return new TicketApiServer();
    }
}
