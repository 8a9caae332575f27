/*
 * Builds every screen the same way: onCreate shows the shared frame, finds its title and progress
 * bars, inflates the subclass layout into its content area, joins ActivityManager and EventBus,
 * and only then calls initView, so initView can use dataBinding, getTitleBar() and the progress
 * bar. onDestroy undoes the EventBus and ActivityManager steps.
 */
package com.dalbenix.base.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalbenix.base.R;
import com.dalbenix.base.model.base.EventBusInfo;
import com.dalbenix.base.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A screen with the title bar above its own layout (bindLayout, bound into dataBinding) and a
 * progress bar over it. It is on EventBus while it lives: each EventBusInfo reaches eventUpdate.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    protected B dataBinding;
    protected Context context;
    private TitleBar titleBar;
    private ProgressBar progressBar;

    protected abstract int bindLayout();

    protected abstract void initView(@Nullable Bundle savedInstanceState);

    protected abstract void eventUpdate(EventBusInfo eventBusInfo);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_base);
        titleBar = findViewById(R.id.title_bar);
        progressBar = findViewById(R.id.pb_loading);
        // attachToRoot is true, so the subclass layout becomes a child of fl_content and
        // dataBinding.getRoot() is already in place.
        dataBinding = DataBindingUtil.inflate(getLayoutInflater(), bindLayout(), findViewById(R.id.fl_content), true);
        // Registered before initView, so an event posted while initView runs already reaches this
        // screen.
        EventBus.getDefault().register(this);
        initView(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Unregistered first, so no event reaches a screen that is being torn down.
        EventBus.getDefault().unregister(this);
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * MAIN mode moves delivery to the main thread, so an event posted from a background thread can
     * still touch views in eventUpdate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusInfo(EventBusInfo eventBusInfo) {
        eventUpdate(eventBusInfo);
    }

    public TitleBar getTitleBar() {
        return titleBar;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Every registered BaseActivity and BaseFragment receives it, this screen included.
     */
    public void postEvent(int eventAction) {
        EventBus.getDefault().post(new EventBusInfo(eventAction));
    }
}
