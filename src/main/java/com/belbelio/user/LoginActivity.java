/*
 * Logs a user in by phone, with either a password or an SMS code. Clicks go through onClick to
 * sendValidateCode or login. These check the typed fields, ask a view model for a LiveData result
 * and observe it at most once. onValidateCodeSent counts down on the code button, and onLogin
 * stores the user application-wide and replaces this screen with UserActivity. The codeLogin flag,
 * flipped by the type button, decides which fields login requires and which view model call it
 * makes.
 */
package com.belbelio.user;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.belbelio.user.databinding.ActivityLoginBinding;
import com.belbelio.user.viewmodel.LoginViewModel;
import com.belbelio.user.viewmodel.ValidateCodeViewModel;
import com.dalbenix.base.model.base.EventBusInfo;
import com.dalbenix.base.model.user.UserInfo;
import com.dalbenix.base.model.user.ValidateCodeInfo;
import com.dalbenix.base.ui.base.BaseActivity;
import com.dalbenix.base.ui.base.BaseApplication;
import com.dalbenix.base.utils.AnimatorUtil;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> implements View.OnClickListener {

    private ValueAnimator valueAnimator;
    private LoginViewModel loginViewModel;
    private ValidateCodeViewModel validateCodeViewModel;
    /**
     * False at start, meaning password mode; each tap on the type button flips it.
     */
    private boolean codeLogin;

    @Override
    protected int bindLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Both view models are scoped to this activity, so they survive configuration changes and
        // return the same instances.
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        validateCodeViewModel = ViewModelProviders.of(this).get(ValidateCodeViewModel.class);

        getTitleBar().setTitle(R.string.login);

        dataBinding.atvVerificationCode.setOnClickListener(this);
        dataBinding.atvLogin.setOnClickListener(this);
        dataBinding.atvLoginType.setOnClickListener(this);
        dataBinding.atvForgetPassWord.setOnClickListener(this);
    }

    private void sendValidateCode(String phone) {
        // An empty phone stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // The view model hands back the same LiveData on every call: observe it once only.
        LiveData<ValidateCodeInfo> liveData = validateCodeViewModel.sendValidateCode(1, phone);
        if (!liveData.hasObservers()) {
            liveData.observe(this, this::onValidateCodeSent);
        }
    }

    private void onValidateCodeSent(ValidateCodeInfo validateCodeInfo) {
        // On failure the server's message is shown, and the button stays enabled for another try.
        if (!validateCodeInfo.isSuccess()) {
            Toast.makeText(context, validateCodeInfo.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(context, "验证码发送成功，请注意查收验证码！", Toast.LENGTH_SHORT).show();
        // The button stays disabled for the whole countdown, so no second code can be requested
        // meanwhile.
        dataBinding.atvVerificationCode.setEnabled(false);
        valueAnimator = AnimatorUtil.getCountDownAnimator(60, 0, 60 * 1000);
        valueAnimator.addUpdateListener(animation -> {
            // The animated value is read as whole seconds left and shown with the 秒 suffix.
            Integer currentValue = (Integer) animation.getAnimatedValue();
            dataBinding.atvVerificationCode.setText(currentValue + "秒");
            // At 0 the original label returns and the button is enabled again; cancelling stops
            // any further updates.
            if (currentValue == 0) {
                dataBinding.atvVerificationCode.setText(R.string.get_verification_code);
                dataBinding.atvVerificationCode.setEnabled(true);
                valueAnimator.cancel();
            }
        });
        valueAnimator.start();
    }

    private void login(String phone, String passWord, String vCode) {
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the phone goes in here; the password is added only in password mode, and the code
        // is passed as a separate argument.
        UserInfo userInfo = new UserInfo();
        userInfo.setUser_mobile(phone);
        LiveData<UserInfo> liveData;
        // The mode decides which second field must be non-empty; the other field's text is ignored
        // entirely.
        if (codeLogin) {
            if (TextUtils.isEmpty(vCode)) {
                Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
                return;
            }
            liveData = loginViewModel.login_code(userInfo, vCode);
        } else {
            if (TextUtils.isEmpty(passWord)) {
                Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show();
                return;
            }
            userInfo.setLogin_pwd(passWord);
            liveData = loginViewModel.login(userInfo);
        }
        // Whichever of the two LiveData objects was chosen gets a single observer, as in
        // sendValidateCode.
        if (!liveData.hasObservers()) {
            liveData.observe(this, this::onLogin);
        }
    }

    private void onLogin(UserInfo userInfo) {
        if (!userInfo.isSuccess()) {
            Toast.makeText(context, userInfo.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // The user is stored application-wide before leaving, which is where UserActivity reads it
        // in its initView.
        BaseApplication.getInstance().setUserInfo(userInfo);
        openUser();
    }

    private void openUser() {
        startActivity(new Intent(this, UserActivity.class));
        // Finishing drops the login screen, so Back from UserActivity does not return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        // a running countdown would keep updating this screen's views
        if (valueAnimator != null)
            valueAnimator.cancel();
        super.onDestroy();
    }

    @Override
    protected void eventUpdate(EventBusInfo eventBusInfo) {

    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; only the four views registered in initView reach
        // this method.
        int id = view.getId();
        if (id == R.id.atv_verification_code) {
            sendValidateCode(dataBinding.aetPhoneNumber.getText().toString());
        } else if (id == R.id.atv_login) {
            login(dataBinding.aetPhoneNumber.getText().toString(),
                    dataBinding.aetPassWord.getText().toString(),
                    dataBinding.aetVerificationCode.getText().toString());
        } else if (id == R.id.atv_login_type) {
            // Each flip hides the password field and shows the code row, or the reverse, and
            // relabels the button with the other mode.
            codeLogin = !codeLogin;
            dataBinding.aetPassWord.setVisibility(codeLogin ? View.GONE : View.VISIBLE);
            dataBinding.llVerificationCode.setVisibility(codeLogin ? View.VISIBLE : View.GONE);
            dataBinding.atvLoginType.setText(codeLogin ? R.string.login_by_pass_word : R.string.login_by_code);
        } else if (id == R.id.atv_forget_pass_word) {
            // Unlike the link in UserActivity, no resetType extra is passed.
            startActivity(new Intent(context, ResetPassWordActivity.class));
        }
    }
}
