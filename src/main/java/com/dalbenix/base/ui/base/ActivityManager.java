/*
 * Keeps a process-wide list of live screens that BaseActivity adds to in onCreate and removes from
 * in onDestroy, so popActivity can finish every screen of one class from anywhere.
 */
package com.dalbenix.base.ui.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens, oldest first.
 */
public class ActivityManager {
    private static final ActivityManager INSTANCE = new ActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open screen of that class.
     */
    public void popActivity(Class<? extends Activity> activityClass) {
        // Iterating a copy lets the loop remove from activities without a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            // Exact class match: a subclass of activityClass is left open.
            if (activity.getClass() == activityClass) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }
}
