package com.cynerex.bean;

/**
 * The signed-in user as users/findUserInfoById returns it; LoginManager keeps the current one.
 * authenticationName and identityId are set once the user passed real-name verification. gender:
 * 0 男, 1 女, 2 保密. gesturePasswordEnabled and hasGesturePassword are "1" when on / set. audit is
 * true when the nickname may be edited (false while a change is under review). isGovAffair is 1 for
 * government staff accounts. openid and qqOpenid are the bound WeChat and QQ accounts.
 */
public class UserInfo extends BaseBean {

    private int uid;
    private String username;
    private String mobile;
    private String headimg;
    private int gender = 2;
    private String birthday;
    private String authenticationName;
    private String identityId;
    private int isGovAffair;
    private String openid;
    private String qqOpenid;
    private String gesturePasswordEnabled;
    private String hasGesturePassword;
    private boolean audit;
    private String token;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAuthenticationName() {
        return authenticationName;
    }

    public void setAuthenticationName(String authenticationName) {
        this.authenticationName = authenticationName;
    }

    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public int getIsGovAffair() {
        return isGovAffair;
    }

    public void setIsGovAffair(int isGovAffair) {
        this.isGovAffair = isGovAffair;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getQqOpenid() {
        return qqOpenid;
    }

    public void setQqOpenid(String qqOpenid) {
        this.qqOpenid = qqOpenid;
    }

    public String getGesturePasswordEnabled() {
        return gesturePasswordEnabled;
    }

    public void setGesturePasswordEnabled(String gesturePasswordEnabled) {
        this.gesturePasswordEnabled = gesturePasswordEnabled;
    }

    public String getHasGesturePassword() {
        return hasGesturePassword;
    }

    public void setHasGesturePassword(String hasGesturePassword) {
        this.hasGesturePassword = hasGesturePassword;
    }

    public boolean isAudit() {
        return audit;
    }

    public void setAudit(boolean audit) {
        this.audit = audit;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The gender as shown to the user: 0 男, 1 女, anything else 保密 (the values the gender
     * dialog sends).
     */
    public String getGenderStr() {
        switch (gender) {
            case 0:
                return "男";
            case 1:
                return "女";
            default:
                return "保密";
        }
    }

    /**
     * The record last stored with save() (kept under this class's name), or null when none is
     * stored.
     */
    public static UserInfo getUserInfo() {
        return (UserInfo) new UserInfo().load();
    }
}
