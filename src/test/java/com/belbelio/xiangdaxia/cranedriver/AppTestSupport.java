package com.belbelio.xiangdaxia.cranedriver;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.belbelio.stub.server.DriverApiServer;
import com.belbelio.user.viewmodel.LoginViewModel;
import com.dalbenix.base.model.user.UserInfo;
import com.dalbenix.base.ui.base.BaseApplication;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: a fresh replacement server per test, login as the app does it, and waiting
 * on the paused main looper while requests run on background threads.
 */
public final class AppTestSupport {
    public static final String DRIVER_MOBILE = "13800000001";
    public static final String DRIVER_PASSWORD = "123456";

    private AppTestSupport() {
    }

    /** One test's replacement server, logged in or not, and the screens it opened; all closed after it. */
    public static class Session extends ExternalResource {
        private final boolean loggedIn;
        private final List<ActivityController<?>> opened = new ArrayList<>();
        private DriverApiServer server;

        public Session(boolean loggedIn) {
            this.loggedIn = loggedIn;
        }

        @Override
        protected void before() throws IOException {
            server = startServer();
            if (loggedIn) {
                login();
            }
        }

        @Override
        protected void after() {
            opened.forEach(ActivityController::destroy);
            stopServer();
        }

        public DriverApiServer server() {
            return server;
        }

        public void stopServer() {
            if (server != null) {
                server.stop();
                server = null;
            }
        }

        public <T extends Activity> T open(Class<T> type, Intent intent) {
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            opened.add(controller);
            return controller.get();
        }
    }

    /** Starts the replacement server on a free loopback port and points the app's client at it. */
    public static DriverApiServer startServer() throws IOException {
        DriverApiServer server = DriverApiServer.start(0);
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getPort() + "/");
        return server;
    }

    /** Logs the seeded driver in through LoginViewModel and keeps the user as LoginActivity does. */
    public static UserInfo login() {
        UserInfo form = new UserInfo();
        form.setUser_mobile(DRIVER_MOBILE);
        form.setLogin_pwd(DRIVER_PASSWORD);
        UserInfo userInfo = await(new LoginViewModel(RuntimeEnvironment.getApplication()).login(form));
        if (!userInfo.isSuccess()) {
            fail("login failed: " + userInfo.getMessage());
        }
        BaseApplication.getInstance().setUserInfo(userInfo);
        return userInfo;
    }

    /** The first value the LiveData gets. */
    public static <T> T await(LiveData<T> liveData) {
        AtomicReference<T> value = new AtomicReference<>();
        boolean[] set = {false};
        liveData.observeForever(v -> {
            value.set(v);
            set[0] = true;
        });
        idleUntil(() -> set[0]);
        return value.get();
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
