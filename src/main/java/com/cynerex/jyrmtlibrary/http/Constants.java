/*
 * Holds app-wide constants and the server addresses that the HTTP layer builds on. Host picks test
 * or production addresses in setUrl, which also overwrites WX_ENV. setUrl runs once when Host is
 * first loaded, while isDubg is still false, so production addresses are used; it runs again from
 * setIsDubg. Url joins paths onto the Host roots, and ApiErrorCode gives the codes that
 * HCallFormattingResult checks. Several Host addresses also act as prefixes that decide which
 * responses HCallFormattingResult rewrites.
 */
package com.cynerex.jyrmtlibrary.http;

import com.cynerex.jyrmtlibrary.utils.L;

/**
 * @describe 常量类
 */
public class Constants {

    // 是否使用缓存
    public static final boolean IS_CACHE_HTTP = false;

    // 微信AppId
    public static final String wx_appId = "YOUR_WX_APP_ID";
    // 微信环境 0-生产  2-测试
    public static int WX_ENV = 2;

    //    客户服务
    public static String kefu_url = "http://main.example/siteapp/customerservice/index.html#/";

    //    登陆requestCode
    public static final int LOGIN_REQUESTCODE = 100;
    //    跳转相册requestCode
    public static final int REQUEST_OPEN_GALLERY = 7;
    //    拍照requestCode
    public static final int REQUEST_TAKE_PHOTO = 6;
    //    视频requestCode
    public static final int REQUEST_OPEN_VIDEO = 8;
    //    录音requestCode
    public static final int REQUEST_OPEN_RECORD_SOUND = 9;
    //    文件requestCode
    public static final int REQUEST_OPEN_FILE_PICKER = 101;

    //    版本信息
    public static final String Version_info = "version_4.1.2";

    /**
     * Reading Host.isDubg first loads Host, whose static block already fills in the production
     * addresses. The flag is then set and setUrl runs again, so the addresses match it.
     */
    public static void setIsDubg(boolean isDubg) {
        Host.isDubg = isDubg;
        if (isDubg) {
            L.i("当前调用地址为测试地址");
        } else {
            L.i("当前调用地址为正式地址");
        }
        // Only Host fields are reassigned here. Url's static final strings are computed once, when
        // Url is first loaded, so they keep whatever ROOT_URL and PROFILE_URL held at that moment.
        Host.setUrl();
    }

    public static class IntentKey {
        /**
         * intent传递数据string
         */
        public static final String KEY_STRING = "key_string";
        /**
         * intent传递数据type
         */
        public static final String KEY_TYPE = "intent_key_type";
        /**
         * intent传递数据Phone
         */
        public static final String KEY_PHONE = "intent_key_phone";
        /**
         * intent传递数据扫描二维码结果
         */
        public static final String KEY_ZXING_RESULT = "key_zxing_result";
    }

    /**
     * 接口返回类型错误控制
     */
    public static class ApiErrorCode {

        /**
         * HCallFormattingResult treats only this value in the error field as success. Its
         * converters map other servers' success codes onto it.
         */
        public static final int SUCCESS = 200;

        //        数据异常
        public static final int SESSION_TIMEOUT = 9001;

        public static final int SESSION_TIMEOUT_2 = 99001;

        //服务异常，需要重新登录
        public static final int NEED_RE_LOGIN = 9101;

        /**
         * SESSION_TIMEOUT, SESSION_TIMEOUT_2, NEED_RE_LOGIN and SESSION_ERROR all trigger the
         * relogin event. Adding a code to this class does not add it to that check.
         */
        public static final int SESSION_ERROR = 100404;
    }


    /**
     * api接口集合
     */
    public static class Url {

        /**
         * 检查更新
         */
        public static final String UPGRADE = Host.ROOT_URL + "version/client";

        /**
         * 登录
         */
        public static final String LOGIN = Host.PROFILE_URL + "usercenter/user/login";
        /**
         * 获取验证码
         */
        public static final String OBTAIN_VERIFY_CODE = Host.PROFILE_URL + "usercenter/user/sendmobile";
        /**
         * 验证验证码
         */
        public static final String CHECK_VERIFY_CODE = Host.PROFILE_URL + "usercenter/user/checkVerify";
        /**
         * 退出登录
         */
        public static final String LOGOUT = Host.PROFILE_URL + "usercenter/user/logout";

        /**
         * 找回密码
         */
        public static final String RETRIEVE_PWD = Host.PROFILE_URL + "usercenter/user/searchbackpass";

        /**
         * 重置密码
         */
        public static final String RESET_PWD = Host.PROFILE_URL + "usercenter/user/resetpass";
        /**
         * 检查登录密码是否存在
         */
        public static final String CHECK_LOGIN_PWD_IS_EXIST = Host.PROFILE_URL + "usercenter/wap/checkpass";

        //        绑定手机号
        public static final String BIND_PHONE_URL = Host.PROFILE_URL + "usercenter/user/bindphone";

        //        验证绑定手机号
        public static final String CHECK_BIND_PHONE_URL = Host.PROFILE_URL + "usercenter/user/checkbindphone";


    }

    public static class VCodeType {
        /**
         * 验证绑定手机号
         */
        public static final String VALIDATE_PHONE_CODE = "validatephonecode";

        /**
         * 发送绑定手机号验证码
         */
        public static final String SEND_BINDING_CODE = "sendbindingcode";

        /**
         * 修改密码
         */
        public static final String MODIFY_PWD = "modifyPwd";

        /**
         * 设置登录密码
         */
        public static final String SET_PWD = "setPwd";
    }

    public static class AuthType {

        //+86号码验证
        public static final int AUTH_TYPE_TEL = 3;
        //+86号码人脸识别
        public static final int AUTH_TYPE_ALICLOUD_RP = 4;

    }

    public static class Host {

        public static String appId;
        public static String appSecurity;

        /**
         * 是否使用测试环境地址
         */
        public static boolean isDubg;

        /**
         * 接口根地址
         */
        public static String ROOT_URL;

        /**
         * 接口根地址
         */
        public static String PROFILE_URL;

        //        便民服务客户端上面的apk接口
        public static String bianmin_apk_url;
        ///////////////////////////////////////////////////////////
        public static String citizenCardAddress;
        /**
         * Used as a URL prefix by HCallFormattingResult.civilianParames; responses to requests
         * starting with it get code/message/content renamed to error/msg/data.
         */
        public static String civilianAddress;
        public static String cmsAddress;
        public static String provident_url;
        public static String newsAddress;
        public static String shequn_url;

        //       商城接口
        public static String shop_url = "https://mall.example/";


        public static String quan_url;
        public static String ticket_url;

        public static String vip_article_url;//私人订阅接口


        public static String wallet_url;


        static {
            // Runs while isDubg still has its default value of false, so the production branch
            // fills the fields on first load.
            setUrl();
        }

        /**
         * Reassigns every address field except shop_url, plus the outer WX_ENV; appId and
         * appSecurity are left alone. ROOT_URL must be set before quan_url because the test branch
         * copies it.
         */
        public static void setUrl() {
            if (isDubg) {
                // WX_ENV follows the branch: 2 for test and 0 for production, matching the codes
                // in its declaration comment.
                WX_ENV = 2;

                ROOT_URL = "http://main-test.example/siteapp/";

                PROFILE_URL = "http://main-test.example/";
                civilianAddress = "http://services-test.example:1801/";//市民卡服务
                cmsAddress = "http://gov-test.example:1800/";//cms服务
                // Prefix matched by creditParames, which reads the status field instead of code.
                citizenCardAddress = "http://h5-test.example:1804/";//市民卡服务
                // provident_url and vip_article_url have the same value in both branches.
                provident_url = "http://203.0.113.18:10010/zhfw_wlcx_wx/service/";//公积金
                newsAddress = "http://news-test.example:5577/api/";//新闻热榜

                // Prefix matched by bianminParames, which applies the same code conversion as for
                // civilianAddress.
                bianmin_apk_url = "http://services-test.example:1803/";//便民服务的更新接口

                /**
                 *     相册功能
                 */
                quan_url = ROOT_URL;

                wallet_url = "https://sandbox.open.ccb.com/api/android/";//钱包

                /**
                 *     社群接口
                 */
                shequn_url = "http://news-test.example:5577/index.php/";

                /**
                 *     私人订制接口
                 */
                vip_article_url = "http://article.example/index.php/api/";

                // Prefix matched by ticketParames, which copies code into error unchanged.
                ticket_url = "http://ticket-test.example:8006/";//旅游门票

            } else {
                WX_ENV = 0;

                // Also the root for trafficMapParames, which matches ROOT_URL plus
                // bcProgramLive/list and moves map into data.
                ROOT_URL = "http://main.example/siteapp/";

                PROFILE_URL = "http://main.example:1805/";
                civilianAddress = "http://services.example:1807/";//市民卡服务
                cmsAddress = "http://gov.example:1806/";//cms服务
                citizenCardAddress = "http://main.example:1813/";//市民卡服务
                provident_url = "http://203.0.113.18:10010/zhfw_wlcx_wx/service/";//公积金
                newsAddress = "http://news.example:5566/api/";//新闻热榜

                bianmin_apk_url = "http://services-update.example:1804/";//便民服务的更新接口

                /**
                 *     相册功能
                 */
                quan_url = "http://main.example:1831/";

                wallet_url = "https://open.ccb.com/api/android/";//钱包

                /**
                 *     社群接口
                 */
                shequn_url = "http://news.example:5566/";

                /**
                 *     私人订制接口
                 */
                vip_article_url = "http://article.example/index.php/api/";

                ticket_url = "http://ticket.example/";//旅游门票

            }

        }

    }

}
