/*
 * Runs one screen for two password flows, chosen by the resetType extra. Forget mode, the default,
 * takes a phone number, a verification code and the new password twice, then calls the view
 * model's retrieve_pwd. Reset mode prefills and locks the signed-in user's mobile and calls
 * update_pwd with only the password and code. Both flows share the send-code button, which starts
 * a countdown on success and stays disabled until it reaches zero. Each request validates its
 * inputs first, stops at the first failing check with a toast, and attaches an observer to the
 * returned LiveData only if none is present.
 */
package com.belbelio.user;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.belbelio.user.databinding.ActivityResetPassWordBinding;
import com.belbelio.user.viewmodel.PassWordViewModel;
import com.belbelio.user.viewmodel.ValidateCodeViewModel;
import com.dalbenix.base.model.base.EventBusInfo;
import com.dalbenix.base.model.user.UserInfo;
import com.dalbenix.base.model.user.ValidateCodeInfo;
import com.dalbenix.base.ui.base.ActivityManager;
import com.dalbenix.base.ui.base.BaseActivity;
import com.dalbenix.base.ui.base.BaseApplication;
import com.dalbenix.base.utils.AnimatorUtil;

public class ResetPassWordActivity extends BaseActivity<ActivityResetPassWordBinding> implements View.OnClickListener {

    /**
     * Holds the running countdown so that the update listener and onDestroy can cancel it. It is
     * replaced each time a code is sent successfully.
     */
    private ValueAnimator valueAnimator;
    private ValidateCodeViewModel validateCodeViewModel;
    private PassWordViewModel passWordViewModel;

    /**
     * Stays 0 (TYPE_FORGET) when there are no extras or no resetType key. onClick treats every
     * value other than TYPE_RESET as the forget flow.
     */
    private int resetType;
    public static final int TYPE_RESET = 1;
    private static final int TYPE_FORGET = 0;

    @Override
    protected int bindLayout() {
        return R.layout.activity_reset_pass_word;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        validateCodeViewModel = ViewModelProviders.of(this).get(ValidateCodeViewModel.class);
        passWordViewModel = ViewModelProviders.of(this).get(PassWordViewModel.class);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            resetType = bundle.getInt("resetType", TYPE_FORGET);
        }

        getTitleBar().setTitle(resetType == TYPE_RESET ? R.string.reset_pass_word : R.string.forget_pass_word);

        UserInfo userInfo = BaseApplication.getInstance().getUserInfo();
        // Example: in reset mode, with a signed-in user whose mobile is non-empty, the field shows
        // that mobile. In forget mode, or with no user or an empty mobile, it starts empty.
        dataBinding.aetPhoneNumber.setText(resetType == TYPE_RESET && userInfo != null && !TextUtils.isEmpty(userInfo.getUser_mobile()) ? userInfo.getUser_mobile() : "");
        // Editable only in forget mode, so in reset mode the code always goes to the prefilled
        // number.
        dataBinding.aetPhoneNumber.setEnabled(resetType == TYPE_FORGET);

        dataBinding.atvVerificationCode.setOnClickListener(this);
        dataBinding.atvResetPassWord.setOnClickListener(this);
    }

    private void sendValidateCode(String phone) {
        // An empty number stops here with a toast before any request is made; the number's format
        // is not checked.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        // The view model hands back the same LiveData each time, and a new observer would get its
        // last result again at once: observe it once.
        LiveData<ValidateCodeInfo> sent = validateCodeViewModel.sendValidateCode(3, phone);
        if (!sent.hasObservers()) sent.observe(this, validateCodeInfo -> {
            // A null result, or one flagged unsuccessful, shows the generic "send failed, try
            // later" toast and leaves the button enabled.
            if (validateCodeInfo == null || !validateCodeInfo.isSuccess()) {
                Toast.makeText(context, "验证码发送失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            } else {
                // On success, a non-empty message is shown instead of the success toast and the
                // method returns. No countdown starts and the button stays enabled.
                if (!TextUtils.isEmpty(validateCodeInfo.getMessage())) {
                    Toast.makeText(context, validateCodeInfo.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }

                Toast.makeText(context, "验证码发送成功，请注意查收验证码！", Toast.LENGTH_SHORT).show();

                // Disabled first, so that taps during the countdown cannot request another code.
                dataBinding.atvVerificationCode.setEnabled(false);

                // The arguments are 60, 0 and 60 * 1000 = 60000 ms. The listener casts each
                // animated value to Integer and shows it with the seconds suffix, so 42 shows as
                // 42秒.
                valueAnimator = AnimatorUtil.getCountDownAnimator(60, 0, 60 * 1000);
                valueAnimator.addUpdateListener(animation -> {
                    Integer currentValue = (Integer) animation.getAnimatedValue();
                    dataBinding.atvVerificationCode.setText(currentValue + "秒");
                    // At zero the label returns to get_verification_code and the button is enabled
                    // again. Cancelling here stops any further updates.
                    if (currentValue == 0) {
                        dataBinding.atvVerificationCode.setText(R.string.get_verification_code);
                        dataBinding.atvVerificationCode.setEnabled(true);
                        if (valueAnimator != null)
                            valueAnimator.cancel();
                    }
                });
                valueAnimator.start();
            }
        });
    }

    /**
     * Checks run in this order: phone, code, first password, second password, then equality. Each
     * one toasts and returns on failure. Example: with every field filled but passwords "abc" and
     * "abd", only the mismatch toast shows.
     */
    private void retrieve_pwd(String phone, String passWord1, String passWord2, String vCode) {
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(vCode)) {
            Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(passWord1)) {
            Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(passWord2)) {
            Toast.makeText(context, "请再次输入密码", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!passWord1.equals(passWord2)) {
            Toast.makeText(context, "密码两次输入不一致", Toast.LENGTH_SHORT).show();
            return;
        }

        // The mobile and the new password travel in a fresh UserInfo, with the code passed
        // alongside it.
        UserInfo retrieveInfo = new UserInfo();
        retrieveInfo.setUser_mobile(phone);
        retrieveInfo.setLogin_pwd(passWord1);

        LiveData<UserInfo> retrieved = passWordViewModel.retrieve_pwd(retrieveInfo, vCode);
        if (!retrieved.hasObservers()) retrieved.observe(this, userInfo -> {
            // A null result counts as failure and shows a fixed toast. A non-success result shows
            // its own message, and only success closes the screen.
            if (userInfo == null) {
                Toast.makeText(context, "找回密码失败！", Toast.LENGTH_SHORT).show();
            } else {
                if (userInfo.isSuccess()) {
                    Toast.makeText(context, "找回密码成功！", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(context, userInfo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Unlike retrieve_pwd, the phone is neither checked nor sent, and the code is checked last,
     * after the passwords match.
     */
    private void update_pwd(String passWord1, String passWord2, String vCode) {
        if (TextUtils.isEmpty(passWord1)) {
            Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(passWord2)) {
            Toast.makeText(context, "请再次输入密码", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!passWord1.equals(passWord2)) {
            Toast.makeText(context, "密码两次输入不一致", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(vCode)) {
            Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }

        LiveData<UserInfo> updated = passWordViewModel.update_pwd(passWord1, vCode);
        if (!updated.hasObservers()) updated.observe(this, userInfo -> {
            if (userInfo == null) {
                Toast.makeText(context, "修改密码失败！", Toast.LENGTH_SHORT).show();
            } else {
                if (userInfo.isSuccess()) {
                    Toast.makeText(context, "修改密码成功！", Toast.LENGTH_SHORT).show();
                    // Only after a successful change does this call ActivityManager.popActivity
                    // with LoginActivity, just before this screen finishes.
                    ActivityManager.getInstance().popActivity(LoginActivity.class);
                    finish();
                } else {
                    Toast.makeText(context, userInfo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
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
        int id = view.getId();
        if (id == R.id.atv_verification_code) {
            // The phone field is read in both modes; in reset mode it holds the prefilled mobile.
            sendValidateCode(dataBinding.aetPhoneNumber.getText().toString());
        } else if (id == R.id.atv_reset_pass_word) {
            // TYPE_RESET goes to update_pwd. Any other value goes to retrieve_pwd, which also
            // takes the phone field.
            if (resetType == TYPE_RESET) {
                update_pwd(dataBinding.aetPassWord1.getText().toString(),
                        dataBinding.aetPassWord2.getText().toString(),
                        dataBinding.aetVerificationCode.getText().toString());
            } else {
                retrieve_pwd(dataBinding.aetPhoneNumber.getText().toString(),
                        dataBinding.aetPassWord1.getText().toString(),
                        dataBinding.aetPassWord2.getText().toString(),
                        dataBinding.aetVerificationCode.getText().toString());
            }
        }
    }
}
