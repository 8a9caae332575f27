/*
 * Loads and changes a user's data: it fetches the profile, switches between rest and work, changes
 * the mobile number, and loads help, about, license and version data, each through its own
 * LiveData field. Every method builds an ApiRequestListener, passes it with any arguments to the
 * shared api, registers the handle with addDisposable, and returns its field at once; results
 * arrive later through postValue. Failure handling differs by method. The UserInfo and AboutInfo
 * requests post an object with only the message set. The list and license-detail requests post
 * null. The version check also keeps the error code.
 */
package com.belbelio.user.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalbenix.base.model.base.ListResult;
import com.dalbenix.base.model.user.AboutInfo;
import com.dalbenix.base.model.user.HelpInfo;
import com.dalbenix.base.model.user.LicenseInfo;
import com.dalbenix.base.model.user.UserInfo;
import com.dalbenix.base.model.user.VersionInfo;
import com.dalbenix.base.net.ApiRequestListener;
import com.dalbenix.base.ui.base.BaseViewModel;

/**
 * There is one LiveData per request, so the results of different calls never mix, but repeated
 * calls to one method share a stream.
 */
public class UserInfoViewModel extends BaseViewModel {

    // 用户基本信息
    private MutableLiveData<UserInfo> getUserInfoMutableLiveData = new MutableLiveData<>();
    // 申请休息
    private MutableLiveData<UserInfo> noWorkMutableLiveData = new MutableLiveData<>();
    // 申请上班
    private MutableLiveData<UserInfo> workMutableLiveData = new MutableLiveData<>();
    // 修改用户手机号
    private MutableLiveData<UserInfo> resetPhoneMutableLiveData = new MutableLiveData<>();
    // 帮助列表
    private MutableLiveData<ListResult<HelpInfo>> helpListMutableLiveData = new MutableLiveData<>();
    // 关于信息
    private MutableLiveData<AboutInfo> aboutInfoMutableLiveData = new MutableLiveData<>();
    // 证照列表
    private MutableLiveData<ListResult<LicenseInfo>> licenseListMutableLiveData = new MutableLiveData<>();
    // 证照详情
    private MutableLiveData<LicenseInfo> licenseInfoMutableLiveData = new MutableLiveData<>();
    // 版本更新
    private MutableLiveData<VersionInfo> versionInfoMutableLiveData = new MutableLiveData<>();

    public UserInfoViewModel(@NonNull Application application) {
        super(application);
    }
    /** 获取用户当前信息*/
    public LiveData<UserInfo> get_siji_userinfo() {
        addDisposable(api.get_siji_userinfo(new ApiRequestListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // The server's UserInfo is flagged successful before posting, and that flag is how
                // an observer tells it apart from the failure object.
                userInfo.setSuccess(true);
                getUserInfoMutableLiveData.postValue(userInfo);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Unlike in the login and password view models, neither the success flag nor
                // errorCode is set here, only the message. The flag keeps whatever a new UserInfo
                // starts with, and observers cannot tell error codes apart.
                UserInfo userInfo = new UserInfo();
                userInfo.setMessage(errorMsg);
                getUserInfoMutableLiveData.postValue(userInfo);
            }
        }));
        return getUserInfoMutableLiveData;
    }
    /** 申请休息*/
    public LiveData<UserInfo> shenqing_xiuxi() {
        addDisposable(api.shenqing_xiuxi(new ApiRequestListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                userInfo.setSuccess(true);
                noWorkMutableLiveData.postValue(userInfo);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                UserInfo userInfo = new UserInfo();
                userInfo.setMessage(errorMsg);
                noWorkMutableLiveData.postValue(userInfo);
            }
        }));
        return noWorkMutableLiveData;
    }
    /** 申请上班*/
    public LiveData<UserInfo> shenqing_shangban() {
        addDisposable(api.shenqing_shangban(new ApiRequestListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                userInfo.setSuccess(true);
                workMutableLiveData.postValue(userInfo);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                UserInfo userInfo = new UserInfo();
                userInfo.setMessage(errorMsg);
                workMutableLiveData.postValue(userInfo);
            }
        }));
        return workMutableLiveData;
    }
    /** 修改用户手机号*/
    public LiveData<UserInfo> update_mobile(String mobile, String code) {
        // The new number is not stored here; observers get whatever UserInfo the server returns.
        addDisposable(api.update_mobile(new ApiRequestListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                userInfo.setSuccess(true);
                resetPhoneMutableLiveData.postValue(userInfo);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                UserInfo userInfo = new UserInfo();
                userInfo.setMessage(errorMsg);
                resetPhoneMutableLiveData.postValue(userInfo);
            }
        }, mobile, code));
        return resetPhoneMutableLiveData;
    }
    /** 帮助列表*/
    public LiveData<ListResult<HelpInfo>> bangzhu_list(int page) {
        // The page is passed straight through. Calling with page 1 and then page 2 posts both
        // results on the same stream. If both are posted before the main thread runs, only the
        // second is delivered.
        addDisposable(api.bangzhu_list(new ApiRequestListener<ListResult<HelpInfo>>() {
            @Override
            public void onSuccess(ListResult<HelpInfo> helpInfoListResult) {
                // The list is posted unchanged and without a success flag, so a non-null value is
                // itself the sign of success.
                helpListMutableLiveData.postValue(helpInfoListResult);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Failure posts null and drops errorCode and errorMsg, so observers must check for
                // null before reading the list.
                helpListMutableLiveData.postValue(null);
            }
        }, page));
        return helpListMutableLiveData;
    }
    /** 关于信息*/
    public LiveData<AboutInfo> about() {
        addDisposable(api.about(new ApiRequestListener<AboutInfo>() {
            @Override
            public void onSuccess(AboutInfo aboutInfo) {
                // AboutInfo carries a success flag and a message, so it follows the UserInfo
                // pattern rather than the null pattern of the lists.
                aboutInfo.setSuccess(true);
                aboutInfoMutableLiveData.postValue(aboutInfo);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                AboutInfo aboutInfo = new AboutInfo();
                aboutInfo.setMessage(errorMsg);
                aboutInfoMutableLiveData.postValue(aboutInfo);
            }
        }));
        return aboutInfoMutableLiveData;
    }
    /** 证照列表*/
    public LiveData<ListResult<LicenseInfo>> zhengzhao_list(int page) {
        addDisposable(api.zhengzhao_list(new ApiRequestListener<ListResult<LicenseInfo>>() {
            @Override
            public void onSuccess(ListResult<LicenseInfo> licenseInfoListResult) {
                licenseListMutableLiveData.postValue(licenseInfoListResult);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // As with the help list, null signals failure.
                licenseListMutableLiveData.postValue(null);
            }
        }, page));
        return licenseListMutableLiveData;
    }
    /** 证照详情*/
    public LiveData<LicenseInfo> zhengzhao_details(String zid) {
        // Details for every zid share this one LiveData, so a new observer first receives the last
        // posted license until this request's result arrives.
        addDisposable(api.zhengzhao_details(new ApiRequestListener<LicenseInfo>() {
            @Override
            public void onSuccess(LicenseInfo licenseInfo) {
                licenseInfoMutableLiveData.postValue(licenseInfo);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                licenseInfoMutableLiveData.postValue(null);
            }
        }, zid));
        return licenseInfoMutableLiveData;
    }
    /** 版本更新*/
    public LiveData<VersionInfo> update_version(String version) {
        addDisposable(api.update_version(new ApiRequestListener<VersionInfo>() {
            @Override
            public void onSuccess(VersionInfo versionInfo) {
                // The server's VersionInfo is posted without its success flag being set, unlike
                // the other flagged results.
                versionInfoMutableLiveData.postValue(versionInfo);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Here errorCode is kept as resultCode alongside the message, while the success
                // flag is left unset.
                VersionInfo versionInfo = new VersionInfo();
                versionInfo.setResultCode(errorCode);
                versionInfo.setMessage(errorMsg);
                versionInfoMutableLiveData.postValue(versionInfo);
            }
        }, version));
        return versionInfoMutableLiveData;
    }
}
