/*
 * Extends ApiMsg, so a login response carries the outcome fields and the user data in one object.
 */
package com.dalbenix.base.model.user;

import com.dalbenix.base.model.base.ApiMsg;

/**
 * The driver: login fields going out, the session token and work state coming back. work_state is 1
 * at work and 0 resting.
 */
public class UserInfo extends ApiMsg {
    private String user_id;
    private String user_name;
    private String user_mobile;
    /**
     * Only mobile and password have setters, so these are the fields a caller fills in; the rest
     * are filled from the parsed response.
     */
    private String login_pwd;
    private String token;
    private int user_type;
    /**
     * work_state is an int, so a response that omits it reads as 0, the resting state.
     */
    private int work_state;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public String getLogin_pwd() {
        return login_pwd;
    }

    public void setLogin_pwd(String login_pwd) {
        this.login_pwd = login_pwd;
    }

    public String getToken() {
        return token;
    }

    public int getUser_type() {
        return user_type;
    }

    public int getWork_state() {
        return work_state;
    }
}
