/*
 * Builds request descriptions for user-profile, identity-authentication, face-verification and
 * delivery-address calls. The constructor points the inherited HOTURL at ROOT_URL. Each method
 * then fills this same instance with an endpoint path, the POST method and named parameters
 * through the inherited BaseApi setters, and returns it so the caller can chain or send it. Many
 * calls share the gdmm/invoke endpoint and differ only in service_name and method_name. Some
 * values are read from LoginManager when the request is built rather than taken as arguments. None
 * of these methods clears parameters left by an earlier call on the same instance.
 */
package com.cynerex.jyrmtlibrary.http.server;

import com.alibaba.fastjson.JSONObject;
import com.cynerex.bean.AddressItemBean;
import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.StringUtils;

public class UserApiServer extends BaseApi {
    public UserApiServer() {
        // HOTURL is inherited from BaseApi and is set once per instance, before any builder method
        // runs.
        HOTURL = Constants.Host.ROOT_URL;
    }

    /**
     * 更新用户名
     */
    public BaseApi updateUserName(String userName) {
        setUrl("gdmm/update");
        setType(TYPE.POST);
        putParame("service_name", "gdmmUsers");
        putParame("userName", userName);
        return this;
    }

    /**
     * 更新用户信息
     */
    public BaseApi updateUserInfo(JSONObject jsonObject) {
        setUrl("users/edituserinfo");
        setType(TYPE.POST);
        setParames(jsonObject);
        // Added after setParames so that the logged-in uid goes in after the caller's fields have
        // been set. The uid is read from LoginManager at build time.
        putParame("uid", LoginManager.getUid());
        return this;
    }

    /**
     * 查询认证类型
     */
    public BaseApi queryAuthType() {
        setUrl("gdmm/invoke");
        setType(TYPE.POST);
        putParame("service_name", "gdmmDictionary");
        putParame("method_name", "queryAuthenticationType");
        return this;
    }

    /**
     * 判断是否认证
     */
    public BaseApi hasAuthentication() {
        // Sends no parameters, so nothing in this request names the user. The same holds for
        // authFindByUid.
        setUrl("ecsAuthentication/hasAuthentication");
        setType(TYPE.POST);
        return this;
    }

    /**
     * 获取认证信息
     */
    public BaseApi authFindByUid() {
        setUrl("ecsAuthentication/findByUid");
        setType(TYPE.POST);
        return this;
    }

    /**
     * 认证
     */
    public BaseApi doAuthentication(String realname, String identityId, String phone) {
        setUrl("gdmm/invoke");
        setType(TYPE.POST);
        putParame("service_name", "phoneAuthentication");
        putParame("method_name", "confirmation");
        putParame("name", realname);
        putParame("identityId", identityId);
        putParame("phone", phone);
        return this;
    }

    /**
     * 获取人脸认证的CertifyId
     */
    public BaseApi getAliCertifyId(String realName, String identityId, int sceneId, String phone) {
        // Calls initFaceVerify on aLiReal, as getAliHuotiCertifyId does, with the same fixed
        // metaInfo JSON literal. Here sceneId comes from the caller and the person is sent as
        // name/cardId. The other method fixes sceneId at 1 and uses userName/idNo.
        setUrl("gdmm/invoke");
        setType(TYPE.POST);
        putParame("method_name", "initFaceVerify");
        putParame("service_name", "aLiReal");
        putParame("sceneId", sceneId);
        putParame("metaInfo", "{\"zimVer\":\"3.0.0\",\"appVersion\": \"1\",\"bioMetaInfo\": \"4.1.0:11501568,0\"" +
                ",\"appName\": \"com.aliyun.antcloudauth\",\"deviceType\": \"ios\",\"osVersion\": \"iOS 10.3.2\",\"a" +
                "pdidToken\": \"\",\"deviceModel\": \"iPhone9,1\"}");
        putParame("name", realName);            //用户姓名
        putParame("cardId", identityId);  //用户身份证号
        // The phone argument is sent under the key authType, not under a phone key. authByPersion
        // does the same.
        putParame("authType", phone);           //认证类型

        return this;
    }

    /**
     * 获取人脸认证的CertifyId(医保卡人脸识别)
     */
    public BaseApi getAliHuotiCertifyId(String realName, String identityId, String relationship) {
        setUrl("gdmm/invoke");
        setType(TYPE.POST);
        putParame("method_name", "initFaceVerify");
        putParame("service_name", "aLiReal");
        putParame("sceneId", 1);    //阿里云移动端人脸认证SDK的场景ID
        putParame("metaInfo", "{\"zimVer\":\"3.0.0\",\"appVersion\": \"1\",\"bioMetaInfo\": \"4.1.0:11501568,0\"" +
                ",\"appName\": \"com.aliyun.antcloudauth\",\"deviceType\": \"ios\",\"osVersion\": \"iOS 10.3.2\",\"a" +
                "pdidToken\": \"\",\"deviceModel\": \"iPhone9,1\"}");
        putParame("userName", realName);            //用户姓名
        putParame("idNo", identityId);  //用户身份证号
        // Unlike getAliCertifyId, the phone is not an argument. It is the logged-in user's mobile,
        // read from LoginManager when this method runs.
        putParame("phone", LoginManager.getUserMobile());           //当前登录用户的手机号
        putParame("relationship", relationship);//设关系
        return this;
    }


    /**
     * 提交医保卡人脸认证的CertifyId
     */
    public BaseApi bindAliHuotiCertifyId(String certifyId) {
        // Carries the same single certifyId payload as bindAliCertifyId. Only the endpoint
        // differs: card/verifyMedicalInsurance here, ecsAuthentication/verifyReal there.
        setUrl("card/verifyMedicalInsurance");
        setType(TYPE.POST);
        putParame("certifyId", certifyId);
        return this;
    }


    /**
     * 提交人脸认证的CertifyId
     */
    public BaseApi bindAliCertifyId(String certifyId) {
        setUrl("ecsAuthentication/verifyReal");
        setType(TYPE.POST);
        putParame("certifyId", certifyId);
        return this;
    }

    /**
     * 第三方自助认证(个人认证)
     */
    public BaseApi authByPersion(String faceImage, String idCardFaceImg, String idCardBackImg, String realname, String idCardNumber, String phone) {
        setUrl("users/editAuthentication");
        setType(TYPE.POST);
        putParame("faceImg", faceImage);
        putParame("idFrontImg", idCardFaceImg);
        putParame("idBackImg", idCardBackImg);
        putParame("realName", realname);
        putParame("identityId", idCardNumber);
        putParame("authType", phone);
        return this;
    }


    /**
     * 调起阿里云认证STS
     */
    public BaseApi doAuthAliCloudRPToken(String realName, String idCardNumber) {
        // Three aLiReal builders send identical name/cardId pairs and differ only in method_name:
        // real here, describeVerifyToken in doAuthAliCloudRenlianToken and getVerifyToken in
        // jsAuthAliCloudRPToken.
        setUrl("gdmm/invoke");
        setType(TYPE.POST);
        putParame("service_name", "aLiReal");
        putParame("method_name", "real");
        putParame("name", realName);
        putParame("cardId", idCardNumber);
        return this;
    }

    /**
     * 调起阿里云人脸认证STS
     */
    public BaseApi doAuthAliCloudRenlianToken(String realName, String idCardNumber) {
        setUrl("gdmm/invoke");
        setType(TYPE.POST);
        putParame("service_name", "aLiReal");
        putParame("method_name", "describeVerifyToken");
        putParame("name", realName);
        putParame("cardId", idCardNumber);
        return this;
    }


    /**
     * 阿里实名认证结果回调
     */
    public BaseApi authenticationAfterReal(String ticketId) {
        setUrl("ecsAuthentication/authenticationAfterReal");
        setType(TYPE.POST);
        putParame("ticketId", ticketId);
        return this;
    }

    /**
     * 获取版权声明
     */
    public BaseApi queryVersionStateme() {
        setUrl("gdmm/findById");
        setType(TYPE.POST);
        putParame("service_name","gdmmParams");
        putParame("module","COPY_RIGHT");
        putParame("code","INDEX");
        return this;
    }

    public BaseApi jsAuthAliCloudRPToken(String name, String cardId) {
        setUrl("gdmm/invoke");
        setType(TYPE.POST);
        putParame("service_name", "aLiReal");
        putParame("method_name", "getVerifyToken");
        putParame("name", name);            //用户姓名
        putParame("cardId", cardId);  //用户身份证号
        return this;
    }

    public BaseApi jsAuthenticationAfterRealForThird(String ticketId) {
        // Sends the same ticketId payload as authenticationAfterReal, but to the
        // authenticationAfterRealForThird endpoint.
        setUrl("ecsAuthentication/authenticationAfterRealForThird");
        setType(TYPE.POST);
        putParame("ticketId", ticketId);
        return this;
    }


    public BaseApi getRegionList() {
        setUrl("gdmm/list");
        setType(TYPE.POST);
        // The region list is the only request in this class that turns on setCache.
        setCache(true);
        putParame("service_name", "gdmmRegion");
        return this;
    }

    /**
     * 地址列表
     */
    public BaseApi getAddressList() {
        setUrl("gdmm/list");
        setType(TYPE.POST);
        putParame("service_name", "gdmmUserAddress");
        return this;
    }


    /**
     * 新增／修改地址
     */
    public BaseApi addOrUpdateAddress(AddressItemBean bean) {
        // The bean id decides between create and update. With an empty id, for example "", the
        // request goes to gdmm/save and sends no id. With an id such as "12" it goes to
        // gdmm/update and sends id=12. Both branches send the same service_name.
        if (StringUtils.isEmpty(bean.getId())) {
            setUrl("gdmm/save");
            putParame("service_name", "gdmmUserAddress");
        } else {
            setUrl("gdmm/update");
            putParame("service_name", "gdmmUserAddress");
            putParame("id", bean.getId());
        }
        // Set after the branch because both cases use POST. The address fields below are sent the
        // same way for save and update.
        setType(TYPE.POST);

        putParame("consignee", bean.getConsignee());        //用户
        putParame("phone", bean.getPhone());                //手机号
        putParame("regionName", bean.getRegionName());      //完整省市区
        putParame("regionId", bean.getRegionId());          //最后一级region id
        putParame("addressName", bean.getAddressName());    //详细地址
        // Always sent as an empty string, whatever the bean holds.
        putParame("bestTime", "");                          //最佳取货时间
        putParame("isDefault", bean.getIsDefault());        //是否默认 0：否 1：是
        return this;
    }


    /**
     * 删除地址
     */
    public BaseApi deteleAddress(String id) {
        setUrl("gdmm/delete");
        setType(TYPE.POST);
        putParame("service_name", "gdmmUserAddress");
        putParame("id", id);
        return this;
    }
}
