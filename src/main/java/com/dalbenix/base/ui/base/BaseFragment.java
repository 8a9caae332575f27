/*
 * Inflates the subclass layout in onCreateView, then in onViewCreated joins EventBus and calls
 * initView, so initView always finds dataBinding set; onDestroyView leaves EventBus again. context
 * is the one given to onAttach.
 */
package com.dalbenix.base.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.dalbenix.base.model.base.EventBusInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A page bound from bindLayout into dataBinding; it is on EventBus while its view lives.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {
    protected B dataBinding;
    protected Context context;

    protected abstract int bindLayout();

    protected abstract void initView();

    protected abstract void eventUpdate(EventBusInfo eventBusInfo);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        dataBinding = DataBindingUtil.inflate(inflater, bindLayout(), container, false);
        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tied to the view's lifetime, not the fragment's: a fragment kept while its view is
        // destroyed gets no events, and registering again when the view is rebuilt never meets a
        // registration still active.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusInfo(EventBusInfo eventBusInfo) {
        eventUpdate(eventBusInfo);
    }

    /**
     * Does nothing before the view exists or after it is destroyed, since getView() is then null.
     */
    protected void hideSoftKeyboard() {
        View view = getView();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
