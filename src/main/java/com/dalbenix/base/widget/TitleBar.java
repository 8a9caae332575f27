/*
 * Inflates its own layout in the constructor and keeps the title and right-hand text views; every
 * setter returns the bar so calls can be chained, as in
 * getTitleBar().setTitle(...).setRightText(...).
 */
package com.dalbenix.base.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbenix.base.R;

/**
 * The bar above each screen: a back arrow that closes the screen, the title, and an optional
 * action text on the right.
 */
public class TitleBar extends RelativeLayout {
    private final TextView titleText;
    private final TextView rightText;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's views become children of this bar and the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this, true);
        titleText = findViewById(R.id.atv_title);
        rightText = findViewById(R.id.atv_right);
        findViewById(R.id.aiv_back).setOnClickListener(view -> {
            // Only an Activity context can be finished; with any other context the arrow does
            // nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    public TitleBar setTitle(int resId) {
        titleText.setText(resId);
        return this;
    }

    public TitleBar setTitle(String title) {
        titleText.setText(title);
        return this;
    }

    public TitleBar setRightText(String text) {
        rightText.setText(text);
        // Setting text is also what makes the right-hand view visible.
        rightText.setVisibility(VISIBLE);
        return this;
    }

    public TitleBar setRightOnClickListener(View.OnClickListener onClickListener) {
        rightText.setOnClickListener(onClickListener);
        return this;
    }
}
