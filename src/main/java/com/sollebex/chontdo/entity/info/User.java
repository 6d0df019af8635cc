/*
 * Mutable bean for the signed-in user: login mobile and password, display name, avatar, level, and
 * two separate code strings. toString prints only mobile, name and level, so the password and both
 * codes never appear in its output.
 */
package com.sollebex.chontdo.entity.info;

/**
 * 登录的用户, passwd为明文
 */
public class User {

    /**
     * mobile and passwd are the pair MyApp restores from preferences at startup.
     */
    private String mobile;
    private String passwd;
    private String name;
    private String headpic;
    private String userLevel;
    private String androidCode;
    private String iosCode;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getAndroidCode() {
        return androidCode;
    }

    public void setAndroidCode(String androidCode) {
        this.androidCode = androidCode;
    }

    public String getIosCode() {
        return iosCode;
    }

    public void setIosCode(String iosCode) {
        this.iosCode = iosCode;
    }

    @Override
    public String toString() {
        return "User{mobile=" + mobile + ", name=" + name + ", userLevel=" + userLevel + "}";
    }
}
