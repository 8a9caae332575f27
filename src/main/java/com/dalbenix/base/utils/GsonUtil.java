/*
 * Converts between JSON text and objects with one shared Gson instance; BaseApplication uses it to
 * save and load the stored user.
 */
package com.dalbenix.base.utils;

import com.google.gson.Gson;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T jsonToObject(String json, Class<T> classOfT) {
        return GSON.fromJson(json, classOfT);
    }

    public static String objectToJson(Object object) {
        return GSON.toJson(object);
    }
}
