/*
 * Runs the login, main user screen and password reset flows through their activities against the
 * replacement server, starting logged out. Robolectric does not launch started activities, so next
 * reads each intent from the shadow, checks its target class, and the test opens it with
 * session.open. toast clicks a view and waits for a new toast, whether the screen shows it at once
 * or after a request. send asks for a code through the screen and checks that the app's copy of
 * the answer holds no code. It then takes the code from the server's record for that mobile and
 * type.
 */
package com.belbelio.user;

import static com.belbelio.xiangdaxia.cranedriver.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.belbelio.order.OrderListActivity;
import com.belbelio.user.viewmodel.LoginViewModel;
import com.belbelio.user.viewmodel.ValidateCodeViewModel;
import com.belbelio.xiangdaxia.cranedriver.AppTestSupport;
import com.dalbenix.base.Constants;
import com.dalbenix.base.model.user.UserInfo;
import com.dalbenix.base.model.user.ValidateCodeInfo;
import com.dalbenix.base.ui.base.BaseApplication;
import com.dalbenix.base.utils.SpUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserJobsTest {
    @Rule
    public final AppTestSupport.Session session = new AppTestSupport.Session(false);

    private static Intent next(Activity a, Class<?> type) {
        // Takes the oldest intent not yet read from this activity, so the calls must follow the
        // order in which the screens started them.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }

    private static TextView view(Activity a, int id) {
        return a.findViewById(id);
    }

    private static void type(Activity a, int id, String text) {
        view(a, id).setText(text);
    }

    // The toast a click brings, now or after a request.
    private static String toast(Activity a, int id) {
        // The toast count before the click is the baseline; comparing counts rather than texts
        // also catches a repeat of the same message.
        int n = ShadowToast.shownToastCount();
        a.findViewById(id).performClick();
        idleUntil(() -> ShadowToast.shownToastCount() > n);
        return ShadowToast.getTextOfLatestToast();
    }

    // Sends a code from the screen; its answer carries none, the phone gets it from the server.
    private String send(FragmentActivity a, String mobile, int type) throws Exception {
        assertEquals("验证码发送成功，请注意查收验证码！", toast(a, R.id.atv_verification_code));
        // Reads the private LiveData by reflection. The view model comes from the activity's own
        // ViewModelProviders store, so it is the instance that received the answer.
        Field f = ValidateCodeViewModel.class.getDeclaredField("validateCodeInfoMutableLiveData");
        f.setAccessible(true);
        Object vm = ViewModelProviders.of(a).get(ValidateCodeViewModel.class);
        assertNull(((ValidateCodeInfo) ((LiveData<?>) f.get(vm)).getValue()).getCode());
        // The server keys each sent code by mobile and type; this document uses type 1 for code
        // login, 3 for reset and 2 for a mobile change.
        return session.server().codeSentTo(mobile, type);
    }

    /**
     * Only reports whether the server accepts the pair; unlike AppTestSupport.login it does not
     * keep the user in BaseApplication.
     */
    private static boolean logsIn(String mobile, String pwd) {
        UserInfo form = new UserInfo();
        form.setUser_mobile(mobile);
        form.setLogin_pwd(pwd);
        return await(new LoginViewModel(RuntimeEnvironment.getApplication()).login(form)).isSuccess();
    }

    @Test
    public void passwordLoginOpensMainScreenAndItsEntries() {
        LoginActivity a = session.open(LoginActivity.class, null);
        // An empty phone field is refused on the screen first, and the wrong password afterwards
        // gets the server's refusal.
        assertEquals("请输入手机号", toast(a, R.id.atv_login));
        type(a, R.id.aet_phone_number, DRIVER_MOBILE);
        type(a, R.id.aet_pass_word, "bad");
        assertEquals("手机号或密码错误", toast(a, R.id.atv_login));
        type(a, R.id.aet_pass_word, DRIVER_PASSWORD);
        a.findViewById(R.id.atv_login).performClick();
        // The login screen finishes after storing the user: the token checks BaseApplication and
        // the name checks shared preferences.
        idleUntil(a::isFinishing);
        assertNotNull(BaseApplication.getInstance().getUserInfo().getToken());
        assertTrue(SpUtil.get(Constants.SP_USER_INFO).getString(Constants.SP_USER_INFO).contains("张师傅"));
        // The main screen's entries each start one activity, and their intents are read in click
        // order from u's queue.
        UserActivity u = session.open(UserActivity.class, next(a, UserActivity.class));
        assertEquals("张师傅 13800000001", view(u, R.id.atv_user_name).getText() + " " + view(u, R.id.atv_user_mobile).getText());
        u.findViewById(R.id.atv_order_list).performClick();
        next(u, OrderListActivity.class);
        u.findViewById(R.id.atv_reimbursement_list).performClick();
        next(u, ReimbursementListActivity.class);
        u.findViewById(R.id.atv_reset_pass_word).performClick();
        assertEquals(1, next(u, ResetPassWordActivity.class).getIntExtra("resetType", 0));
    }

    @Test
    public void codeLoginUsesTheSentCode() throws Exception {
        LoginActivity a = session.open(LoginActivity.class, null);
        // Switches the login screen to code login before the code field is used.
        a.findViewById(R.id.atv_login_type).performClick();
        type(a, R.id.aet_phone_number, "13800000002");
        String code = send(a, "13800000002", 1);
        type(a, R.id.aet_verification_code, "0");
        // The wrong code is refused by the server with a toast while the screen stays open.
        assertEquals("验证码错误", toast(a, R.id.atv_login));
        type(a, R.id.aet_verification_code, code);
        a.findViewById(R.id.atv_login).performClick();
        idleUntil(a::isFinishing);
        // 13800000002 is a second seeded account, so the user name shows that code login picked
        // it.
        assertEquals("李师傅", BaseApplication.getInstance().getUserInfo().getUser_name());
    }

    @Test
    public void forgotPasswordSetsANewOne() throws Exception {
        LoginActivity a = session.open(LoginActivity.class, null);
        a.findViewById(R.id.atv_forget_pass_word).performClick();
        Intent i = next(a, ResetPassWordActivity.class);
        // Without resetType the reset screen works as forgot password, and the phone has to be
        // typed in.
        assertFalse(i.hasExtra("resetType"));
        ResetPassWordActivity r = session.open(ResetPassWordActivity.class, i);
        type(r, R.id.aet_phone_number, DRIVER_MOBILE);
        TextView button = view(r, R.id.atv_verification_code);
        List<String> seen = new ArrayList<>();
        // Records each button text together with the enabled state, so the countdown's first ticks
        // can still be checked after the countdown has ended.
        button.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int i, int j, int k) {}
            public void onTextChanged(CharSequence s, int i, int j, int k) {}
            public void afterTextChanged(Editable s) { seen.add(s + "" + button.isEnabled()); }
        });
        String code = send(r, DRIVER_MOBILE, 3);
        idleUntil(button::isEnabled);
        // The countdown begins at 60 seconds with the button disabled and goes down by one each
        // tick.
        assertEquals("60秒false", seen.get(0));
        assertTrue(seen.contains("59秒false"));
        // Once the button is enabled again, its label is back to the default text.
        assertEquals("获取验证码", button.getText().toString());
        int shown = ShadowToast.shownToastCount(); // a second send: one answer, one toast
        code = send(r, DRIVER_MOBILE, 3);
        // Sleeping before idling gives any extra answer time to arrive; the count must still rise
        // by exactly one.
        Thread.sleep(300);
        idleUntil(button::isEnabled);
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        // The code from the second send is the one used.
        type(r, R.id.aet_verification_code, code);
        type(r, R.id.aet_pass_word1, "111111");
        type(r, R.id.aet_pass_word2, "222222");
        // The mismatch between the two passwords is caught on the screen before any request is
        // made.
        assertEquals("密码两次输入不一致", toast(r, R.id.atv_reset_pass_word));
        type(r, R.id.aet_pass_word2, "111111");
        type(r, R.id.aet_verification_code, "0"); // the server checks the code
        assertEquals("验证码错误", toast(r, R.id.atv_reset_pass_word));
        type(r, R.id.aet_verification_code, code);
        // Success finishes the reset screen, and logsIn then proves that the new password works.
        assertEquals("找回密码成功！", toast(r, R.id.atv_reset_pass_word));
        assertTrue(r.isFinishing());
        assertTrue(logsIn(DRIVER_MOBILE, "111111"));
    }

    @Test
    public void changePasswordFromMainScreen() throws Exception {
        // Logs in first, then opens a login screen so that its finishing can be checked later.
        login();
        LoginActivity a = session.open(LoginActivity.class, null);
        UserActivity u = session.open(UserActivity.class, null);
        u.findViewById(R.id.atv_reset_pass_word).performClick();
        ResetPassWordActivity r = session.open(ResetPassWordActivity.class, next(u, ResetPassWordActivity.class));
        TextView phone = view(r, R.id.aet_phone_number);
        // From the main screen the phone field is filled from the logged-in user and disabled;
        // DRIVER_MOBILE + false builds "13800000001false".
        assertEquals(DRIVER_MOBILE + false, phone.getText() + "" + phone.isEnabled());
        type(r, R.id.aet_verification_code, send(r, DRIVER_MOBILE, 3));
        type(r, R.id.aet_pass_word1, "222222");
        type(r, R.id.aet_pass_word2, "222222");
        assertEquals("修改密码成功！", toast(r, R.id.atv_reset_pass_word));
        // A successful change finishes both the reset screen and the login screen opened earlier.
        assertTrue(a.isFinishing() && r.isFinishing());
        assertTrue(logsIn(DRIVER_MOBILE, "222222"));
    }
}
