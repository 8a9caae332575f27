/*
 * Receives the outcome of one request: the data when the answer's code is 1, otherwise an error
 * code and message.
 */
package com.dalbenix.base.net;

public interface ApiRequestListener<T> {
    void onSuccess(T data);

    void onError(int errorCode, String errorMsg);
}
