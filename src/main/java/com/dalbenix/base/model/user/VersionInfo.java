package com.dalbenix.base.model.user;

import com.dalbenix.base.model.base.ApiMsg;

/**
 * The latest version; is_update is 1 when the version sent is older than it.
 */
public class VersionInfo extends ApiMsg {
    private String version;
    private String download_url;
    private String content;
    private int is_update;

    public String getVersion() {
        return version;
    }

    public String getDownload_url() {
        return download_url;
    }

    public int getIs_update() {
        return is_update;
    }
}
