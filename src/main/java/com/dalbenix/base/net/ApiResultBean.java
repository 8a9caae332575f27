package com.dalbenix.base.net;

/**
 * Envelope of every answer: code 1 is success and carries data; any other code carries msg.
 */
public class ApiResultBean<T> {
    public static final int CODE_SUCCESS = 1;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
