/*
 * Checks three base-module behaviours under Robolectric: how ApiRequest turns a server answer, a
 * missing token and a stopped server into listener callbacks, how BaseApplication keeps the
 * logged-in user saved through SpUtil until it is set to null, and how PagingRecycleView handles
 * paging, refreshing and a repeated result. The request test talks to the server the session rule
 * controls, and it uses Outcome to wait for each callback before asserting.
 */
package com.dalbenix.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.belbelio.xiangdaxia.cranedriver.AppTestSupport;
import com.dalbenix.base.model.user.UserInfo;
import com.dalbenix.base.net.ApiRequest;
import com.dalbenix.base.net.ApiRequestListener;
import com.dalbenix.base.ui.base.BaseApplication;
import com.dalbenix.base.utils.GsonUtil;
import com.dalbenix.base.utils.SpUtil;
import com.dalbenix.base.widget.PagingRecycleView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {
    @Rule
    public final AppTestSupport.Session session = new AppTestSupport.Session(false);

    /** Records what a request hands its listener: data, or the error code and message. */
    private static class Outcome<T> implements ApiRequestListener<T> {
        /**
         * Volatile so that await, which only reads this flag, sees it set even when the callback
         * runs on another thread.
         */
        volatile boolean done;
        T data;
        int errorCode;
        String errorMsg;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            this.errorCode = errorCode;
            this.errorMsg = errorMsg;
            done = true;
        }

        /**
         * Hands AppTestSupport.idleUntil a check on done and returns this, so a call and its
         * assertion fit in one expression.
         */
        Outcome<T> await() {
            AppTestSupport.idleUntil(() -> done);
            return this;
        }
    }

    private static UserInfo form(String mobile, String password) {
        UserInfo userInfo = new UserInfo();
        userInfo.setUser_mobile(mobile);
        userInfo.setLogin_pwd(password);
        return userInfo;
    }

    @Test
    public void requestMapsCodesToListenerAndSendsToken() throws Exception {
        ApiRequest api = new ApiRequest();

        // A wrong password must arrive as onError with code 0 and the server's message, leaving
        // data null.
        Outcome<UserInfo> wrong = new Outcome<>();
        api.login(wrong, form(AppTestSupport.DRIVER_MOBILE, "bad"));
        assertEquals(0, wrong.await().errorCode);
        assertEquals("手机号或密码错误", wrong.errorMsg);
        assertNull(wrong.data);

        Outcome<UserInfo> noToken = new Outcome<>();
        // No user has been set in this test yet, so no token can be sent and the call must fail
        // with 401.
        api.get_siji_userinfo(noToken);
        assertEquals(401, noToken.await().errorCode);

        Outcome<UserInfo> login = new Outcome<>();
        api.login(login, form(AppTestSupport.DRIVER_MOBILE, AppTestSupport.DRIVER_PASSWORD));
        assertNotNull(login.await().data.getToken());
        // Storing the logged-in user is what lets the next request carry its token. Swapping these
        // two steps would make the call fail like noToken.
        BaseApplication.getInstance().setUserInfo(login.data);
        Outcome<UserInfo> withToken = new Outcome<>();
        api.get_siji_userinfo(withToken);
        assertEquals("张师傅", withToken.await().data.getUser_name());

        // Must stay last: once the server is stopped, the listener gets ApiRequest's own
        // network-error code instead of a server code.
        session.stopServer();
        Outcome<UserInfo> down = new Outcome<>();
        api.get_siji_userinfo(down);
        assertEquals(ApiRequest.CODE_NETWORK_ERROR, down.await().errorCode);
    }

    @Test
    public void userIsKeptUntilLogout() {
        BaseApplication app = BaseApplication.getInstance();
        assertNull(app.getUserInfo());
        // Setting a user must also write it as JSON under SP_USER_INFO. Setting null must clear
        // both the in-memory user and that saved string.
        app.setUserInfo(form("13800000009", null));
        SpUtil saved = SpUtil.get(Constants.SP_USER_INFO);
        assertEquals("13800000009", GsonUtil.jsonToObject(saved.getString(Constants.SP_USER_INFO), UserInfo.class).getUser_mobile());
        app.setUserInfo(null);
        assertNull(app.getUserInfo());
        assertNull(saved.getString(Constants.SP_USER_INFO));
    }

    @Test
    public void pagingReplacesOnRefreshAndTakesAListOnce() {
        PagingRecycleView paging = new PagingRecycleView(RuntimeEnvironment.getApplication(), null);
        List<Integer> pages = new ArrayList<>();
        List<Integer> shown = new ArrayList<>();
        paging.setOnLoadDataListener(pages::add).setOnRefreshDataListener(list -> shown.add(list.size()));

        // The refresh asks for page 1. The first success shows two items. The identical second
        // success must neither request another page nor refresh again, so pages stays [1] and
        // shown stays [2].
        paging.getPagingRefresh().autoRefresh();
        List<String> first = Arrays.asList("a", "b");
        paging.setHasNextPage(true).onLoadDataSuccess(first);
        paging.onLoadDataSuccess(first);
        assertEquals(Arrays.asList(1), pages);
        assertEquals(Arrays.asList(2), shown);

        // A failed load leaves the two items already shown in place.
        paging.onLoadDataError();
        assertEquals(2, paging.getDataList().size());

        // A second refresh asks for page 1 again, and its result replaces the list instead of
        // being appended, leaving only c.
        paging.getPagingRefresh().autoRefresh();
        paging.onLoadDataSuccess(Arrays.asList("c"));
        assertEquals(Arrays.asList(1, 1), pages);
        assertEquals(Arrays.asList("c"), paging.getDataList());
    }
}
