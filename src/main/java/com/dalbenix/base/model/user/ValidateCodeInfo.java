/*
 * An ApiMsg result that also carries a code string.
 */
package com.dalbenix.base.model.user;

import com.dalbenix.base.model.base.ApiMsg;

public class ValidateCodeInfo extends ApiMsg {
    private String code;

    public String getCode() {
        return code;
    }
}
