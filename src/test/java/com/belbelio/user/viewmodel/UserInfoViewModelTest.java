/*
 * Calls UserInfoViewModel's requests directly against the replacement server with the driver
 * logged in, reading each answer with await. The rest and back-to-work calls change the driver's
 * work state on the server, so within a test their order matters. A mobile change first sends a
 * code through ValidateCodeViewModel and takes it from the server's record.
 */
package com.belbelio.user.viewmodel;

import static com.belbelio.xiangdaxia.cranedriver.AppTestSupport.*;
import static org.junit.Assert.*;

import com.belbelio.xiangdaxia.cranedriver.AppTestSupport;
import com.dalbenix.base.model.base.ListResult;
import com.dalbenix.base.model.user.AboutInfo;
import com.dalbenix.base.model.user.HelpInfo;
import com.dalbenix.base.model.user.LicenseInfo;
import com.dalbenix.base.model.user.UserInfo;
import com.dalbenix.base.model.user.VersionInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserInfoViewModelTest {
    @Rule
    public final AppTestSupport.Session session = new AppTestSupport.Session(true);

    // A fresh view model per call: each keeps its last value, which await would return.
    private static UserInfoViewModel vm() {
        return new UserInfoViewModel(RuntimeEnvironment.getApplication());
    }

    @Test
    public void driverInfoAndRestWork() {
        UserInfo info = await(vm().get_siji_userinfo());
        // The seeded driver starts with work state 1.
        assertEquals("张师傅 1", info.getUser_name() + " " + info.getWork_state());
        // Rest sets the work state to 0 and back to work sets it to 1; asking for work again while
        // already at work is refused, with isSuccess false and the server's message.
        assertEquals(0, await(vm().shenqing_xiuxi()).getWork_state());
        assertEquals(1, await(vm().shenqing_shangban()).getWork_state());
        UserInfo again = await(vm().shenqing_shangban());
        assertEquals("false 您当前已在上班中", again.isSuccess() + " " + again.getMessage());
    }

    @Test
    public void changeMobileWithCodeSentToIt() {
        String mobile = "13900000009";
        // Changing the mobile needs a type 2 code sent to the new number, which is read from the
        // server's record.
        await(new ValidateCodeViewModel(RuntimeEnvironment.getApplication()).sendValidateCode(2, mobile));
        String code = session.server().codeSentTo(mobile, 2);
        assertEquals(mobile, await(vm().update_mobile(mobile, code)).getUser_mobile());
    }

    @Test
    public void helpListAndAbout() {
        ListResult<HelpInfo> help = await(vm().bangzhu_list(1));
        // Page 1 of help holds three entries.
        assertEquals(3, help.getList().size());
        assertEquals("如何接单？", help.getList().get(0).getTitle());
        AboutInfo about = await(vm().about());
        assertEquals("关于我们 400-800-1234", about.getTitle() + " " + about.getMobile());
    }

    @Test
    public void licenceListAndDetails() {
        ListResult<LicenseInfo> list = await(vm().zhengzhao_list(1));
        StringBuilder ids = new StringBuilder();
        for (LicenseInfo l : list.getList()) ids.append(l.getZid());
        assertEquals("z1z2z3", ids.toString());
        // Details are fetched by zid, here for the second of the three licences.
        assertEquals("TZ-Q2-0381", await(vm().zhengzhao_details("z2")).getNumber());
    }

    @Test
    public void versionCheck() {
        VersionInfo old = await(vm().update_version("1.9.9"));
        // Version 1.9.9 gets is_update 1 with newest version 2.0.0, while 2.0.0 itself gets 0.
        assertEquals("1 2.0.0", old.getIs_update() + " " + old.getVersion());
        assertEquals(0, await(vm().update_version("2.0.0")).getIs_update());
    }
}
