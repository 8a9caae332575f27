/*
 * Gives each view model its own ApiRequest and a CompositeDisposable that collects the Disposables
 * of its requests.
 */
package com.dalbenix.base.ui.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.dalbenix.base.net.ApiRequest;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Requests go through api; their subscriptions end when the view model is cleared.
 */
public class BaseViewModel extends AndroidViewModel {
    protected ApiRequest api = new ApiRequest();
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A Disposable not passed through here is not stopped by onCleared.
     */
    protected void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onCleared() {
        // clear disposes every collected request but, unlike dispose, leaves the container usable.
        compositeDisposable.clear();
        super.onCleared();
    }
}
