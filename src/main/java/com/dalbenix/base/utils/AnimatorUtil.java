package com.dalbenix.base.utils;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

public class AnimatorUtil {

    /**
     * Counts evenly from one whole number to another over the given time.
     */
    public static ValueAnimator getCountDownAnimator(int from, int to, long duration) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(from, to);
        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(new LinearInterpolator());
        return valueAnimator;
    }
}
