/*
 * A serializable vehicle record; all five fields are strings, the numeric-looking ones in the
 * sample included, and only the id, name and number have getters.
 */
package com.dalbenix.base.model.user;

import java.io.Serializable;

/**
 * che_id : d1
 * che_name : xx
 * che_no : 12335
 * gong_sp : 12
 * zhuangzai : 2
 */
public class CarInfo implements Serializable {
    private String che_id;
    private String che_name;
    private String che_no;
    private String gong_sp;
    private String zhuangzai;

    public String getChe_id() {
        return che_id;
    }

    public String getChe_name() {
        return che_name;
    }

    public String getChe_no() {
        return che_no;
    }
}
