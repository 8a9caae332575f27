package com.dalbenix.base.model.base;

/**
 * Outcome fields that the view models set on a result: success, the error code and the message.
 */
public class ApiMsg {
    private int resultCode;
    private String message;
    private boolean success;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
