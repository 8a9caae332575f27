/*
 * A license record whose six fields are all strings; callers read the id, title, number and
 * content.
 */
package com.dalbenix.base.model.user;

public class LicenseInfo {
    private String zid;
    private String title;
    private String number;
    private String valid_time;
    private String image_url;
    private String content;

    public String getZid() {
        return zid;
    }

    public String getTitle() {
        return title;
    }

    public String getNumber() {
        return number;
    }

    public String getContent() {
        return content;
    }
}
