/*
 * Each get(name) wraps the named private preference file, opened through BaseApplication, so it
 * works only after the application's onCreate.
 */
package com.dalbenix.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalbenix.base.ui.base.BaseApplication;

/**
 * Strings kept in the app's preference file of the given name.
 */
public class SpUtil {
    private final SharedPreferences sharedPreferences;

    private SpUtil(String name) {
        sharedPreferences = BaseApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SpUtil get(String name) {
        return new SpUtil(name);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background; a getString right after already sees the new
        // value.
        sharedPreferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // Returns null when the key is absent.
        return sharedPreferences.getString(key, null);
    }

    public void remove(String key) {
        sharedPreferences.edit().remove(key).apply();
    }
}
