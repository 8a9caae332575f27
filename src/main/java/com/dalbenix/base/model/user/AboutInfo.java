/*
 * An API result that adds a title, body text and contact mobile number to the outcome fields of
 * ApiMsg, all read-only to callers.
 */
package com.dalbenix.base.model.user;

import com.dalbenix.base.model.base.ApiMsg;

public class AboutInfo extends ApiMsg {
    private String title;
    private String content;
    private String mobile;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getMobile() {
        return mobile;
    }
}
