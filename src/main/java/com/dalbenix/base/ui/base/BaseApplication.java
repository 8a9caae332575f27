/*
 * Serves as the process-wide holder that ApiRequest and SpUtil reach through getInstance(), which
 * returns null until onCreate has run.
 */
package com.dalbenix.base.ui.base;

import android.app.Application;
import android.text.TextUtils;

import com.dalbenix.base.Constants;
import com.dalbenix.base.model.user.UserInfo;
import com.dalbenix.base.utils.GsonUtil;
import com.dalbenix.base.utils.SpUtil;

/**
 * Keeps the logged-in driver (saved under Constants.SP_USER_INFO, null when logged out) and the
 * push registration id.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;
    private UserInfo userInfo;
    private String registrationID;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Loaded lazily from preferences and cached; while nothing is stored it stays null and the
     * preference is read again on the next call. Changes made to the returned object are not saved
     * until setUserInfo is called.
     */
    public UserInfo getUserInfo() {
        if (userInfo == null) {
            String json = SpUtil.get(Constants.SP_USER_INFO).getString(Constants.SP_USER_INFO);
            if (!TextUtils.isEmpty(json)) {
                userInfo = GsonUtil.jsonToObject(json, UserInfo.class);
            }
        }
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        // Null means logged out: the stored copy is removed, so params sends no token from then
        // on.
        if (userInfo == null) {
            SpUtil.get(Constants.SP_USER_INFO).remove(Constants.SP_USER_INFO);
        } else {
            SpUtil.get(Constants.SP_USER_INFO).putString(Constants.SP_USER_INFO, GsonUtil.objectToJson(userInfo));
        }
    }

    public String getRegistrationID() {
        if (registrationID == null) {
            registrationID = SpUtil.get(Constants.SP_REGISTRATION_ID).getString(Constants.SP_REGISTRATION_ID);
        }
        return registrationID;
    }

    /**
     * Only the in-memory value changes; the stored preference is read only while this field is
     * null.
     */
    public void setRegistrationID(String registrationID) {
        this.registrationID = registrationID;
    }
}
