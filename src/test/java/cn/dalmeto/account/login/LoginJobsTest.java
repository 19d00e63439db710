package cn.dalmeto.account.login;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.igexin.sdk.PushManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import cc.dradebex.foundation.util.SpUtils;
import cn.cynonia.dalmeto.Backend;
import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.Screens;
import cn.cynonia.dalmeto.global.Constants;
import cn.cynonia.dalmeto.home.HomeActivity;
import cn.dalmeto.account.login.subaccount.SubLoginActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 3, 4 and 10: main and sub-account login, the way home, and an expired token. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private static final String PHONE = "13700004301";
    private static final String SUB = "i4a-gendan";
    private static StubServer server;

    /** The main account signs up and, logged in, makes a position and a sub-account. */
    @BeforeClass
    public static void accounts() throws Exception {
        server = Backend.start();
        Backend.data("/api/auth/phonecaptcha", "{\"phone\":\"" + PHONE + "\",\"type\":\"signup\"}", null);
        Backend.data("/api/auth/signup", "{\"account\":\"" + PHONE + "\",\"password\":\"abc123\",\"code\":\""
                + server.lastCode(PHONE, "signup") + "\"}", null);
        String token = Backend.token(PHONE, "abc123");
        int position = Backend.data("/api/user/positions", "{\"name\":\"跟单\",\"permissions\":[\"zhipianshoufa\"]}", token).getIntValue("id");
        Backend.data("/api/user/sub_accounts", "{\"username\":\"" + SUB + "\",\"password\":\"sub123\",\"name\":\"小李\","
                + "\"is_active\":1,\"position_ids\":[" + position + "]}", token);
    }


    @Test
    public void mainAccountLogsInAndReachesHomeWithItsTabs() {
        Screens.runStartedServices();
        Activity login = openLogin();
        type(login, PHONE, "abc123");
        Screens.click(login, R.id.cb_privacy);
        Screens.click(login, R.id.tv_login);
        assertHomeWithTabs(Screens.followNext());
        assertEquals(1, (int) SpUtils.getDefaultSpValue("account_type", 0));
        // The home screen fetched the OSS settings with the new token; the login kept the contact phone.
        Screens.waitFor(() -> server.baseUrl().replace("127.0.0.1", "localhost").equals(SpUtils.getDefaultSpValue(Constants.OSS_CONFIG_ENDPOINT, "")));
        Screens.waitFor(() -> PHONE.equals(SpUtils.getDefaultSpValue("contact_phone", "")));
        // The push service's client id, handed over at the app's start, went out with the login.
        String clientId = PushManager.getInstance().getClientid(RuntimeEnvironment.getApplication());
        assertEquals(clientId, server.records("accounts").stream().filter(a -> PHONE.equals(a.getString("phone")))
                .findFirst().get().getString("client_id"));
    }

    @Test
    public void subAccountLogsInFromTheLoginScreenWithItsPermissions() {
        Activity login = openLogin();
        Screens.click(login, R.id.tv_login_sub_account);
        Activity sub = Screens.followNext();
        assertTrue(sub instanceof SubLoginActivity);
        type(sub, SUB, "sub123");
        Screens.click(sub, R.id.tv_login);
        assertHomeWithTabs(Screens.followNext());
        assertEquals(2, (int) SpUtils.getDefaultSpValue("account_type", 0));
        assertEquals(Arrays.asList("zhipianshoufa"), SpUtils.getDefaultSPList("permission_table", String.class));
    }

    @Test
    public void storedTokenGoesHomeAtNextStartAndAnExpiredOneBackToLogin() throws Exception {
        Screens.storedLogin(Backend.token(PHONE, "abc123"));
        Screens.launch(Screens.launcher());
        assertHomeWithTabs(Screens.followNext());
        Screens.waitFor(() -> !SpUtils.getDefaultSpValue(Constants.OSS_CONFIG_KEY_ID, "").isEmpty());
        Screens.settle();

        server.expireTokens();
        Screens.launch(Screens.launcher());
        Activity home = Screens.followNext();
        assertTrue(home instanceof HomeActivity);
        assertTrue(Screens.followNext() instanceof LoginActivity);
        assertTrue(home.isFinishing());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        Activity login = openLogin();
        type(login, PHONE, "wrong1");
        Screens.click(login, R.id.cb_privacy);
        Screens.click(login, R.id.tv_login);
        Screens.waitFor(() -> "账号或密码错误".equals(Screens.toast()));
        assertNull(Screens.nextStarted());
        assertEquals("", SpUtils.getDefaultSpValue("token", ""));
    }

    @Test
    public void emptyFieldsAndTheUncheckedPrivacyBoxStopBeforeAnyCall() {
        Activity login = openLogin();
        Screens.click(login, R.id.tv_login);
        assertEquals("用户名不能为空", Screens.toast());
        type(login, PHONE, "");
        Screens.click(login, R.id.tv_login);
        assertEquals("密码不能为空", Screens.toast());
        // Right credentials, but the box is unchecked: no login is made.
        type(login, PHONE, "abc123");
        Screens.click(login, R.id.tv_login);
        assertEquals("请写阅读勾选隐私协议", Screens.toast());
        assertNull(Screens.nextStarted());
        assertEquals("", SpUtils.getDefaultSpValue("token", ""));
    }

    private static Activity openLogin() {
        ARouter.getInstance().build("/account/login").navigation();
        Activity login = Screens.followNext();
        assertTrue(login instanceof LoginActivity);
        return login;
    }

    private static void type(Activity screen, String account, String password) {
        ((EditText) screen.findViewById(R.id.met_phone)).setText(account);
        ((EditText) screen.findViewById(R.id.met_password)).setText(password);
    }

    private static void assertHomeWithTabs(Activity home) {
        assertTrue(home instanceof HomeActivity);
        assertEquals(4, ((TabLayout) home.findViewById(R.id.tl_home)).getTabCount());
    }




}
