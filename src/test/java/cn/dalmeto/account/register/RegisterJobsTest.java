package cn.dalmeto.account.register;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import cn.cynonia.dalmeto.Backend;
import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.Screens;
import cn.dalmeto.account.forgetpassword.reset.ResetPwdActivity;
import cn.dalmeto.account.forgetpassword.verification.ForgetPwdActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 5 and 6: signing up with an SMS code, and a forgotten password reset by SMS code. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobsTest {

    private static StubServer server;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }


    @Test
    public void registersWithTheSmsCodeAndCanLogIn() throws Exception {
        Activity register = openRegister("13700004501");
        type(register, R.id.met_register_verification, server.lastCode("13700004501", "signup"));
        type(register, R.id.met_register_password, "abc123");
        Screens.click(register, R.id.cb_privacy);
        Screens.click(register, R.id.tv_register);
        Screens.waitFor(() -> "恭喜您成为示例应用用户！开始登录体验吧".equals(Screens.toast()));
        assertEquals("cn.dalmeto.account.login.LoginActivity", Screens.nextStarted().getComponent().getClassName());
        assertEquals(0, login("13700004501", "abc123"));
    }

    @Test
    public void resetsAForgottenPasswordWithTheSmsCode() throws Exception {
        server.seed("accounts", new JSONObject().fluentPut("username", "13700004502")
                .fluentPut("phone", "13700004502").fluentPut("password", "old123"));
        ARouter.getInstance().build("/account/forget-passwd").navigation();
        Activity forget = Screens.followNext();
        assertTrue(forget instanceof ForgetPwdActivity);
        type(forget, R.id.met_forget_phone, "13700004502");
        Screens.click(forget, R.id.tv_get_verify_code);
        Screens.waitFor(() -> "验证码已下发到您的手机".equals(Screens.toast()));
        type(forget, R.id.met_forget_verification, server.lastCode("13700004502", "reset_password"));
        Screens.click(forget, R.id.tv_forget_ensure);
        Activity reset = Screens.followNext();
        assertTrue(reset instanceof ResetPwdActivity);
        type(reset, R.id.et_forget_password, "new456");
        Screens.click(reset, R.id.tv_forget_ensure);
        Screens.waitFor(() -> "重置密码成功".equals(Screens.toast()));
        assertEquals("cn.dalmeto.account.login.LoginActivity", Screens.nextStarted().getComponent().getClassName());
        assertEquals(0, login("13700004502", "new456"));
        assertEquals(100101, login("13700004502", "old123"));
    }

    @Test
    public void aWrongSmsCodeIsRefusedWithTheServersMessage() throws Exception {
        Activity register = openRegister("13700004503");
        String code = server.lastCode("13700004503", "signup");
        type(register, R.id.met_register_verification, "000000".equals(code) ? "111111" : "000000");
        type(register, R.id.met_register_password, "abc123");
        Screens.click(register, R.id.cb_privacy);
        Screens.click(register, R.id.tv_register);
        Screens.waitFor(() -> "验证码错误".equals(Screens.toast()));
        assertNull(Screens.nextStarted());
        assertEquals(100101, login("13700004503", "abc123"));
    }

    /** Opens the register screen, types the phone and asks for a code. */
    private static Activity openRegister(String phone) {
        ARouter.getInstance().build("/account/register").navigation();
        Activity register = Screens.followNext();
        assertTrue(register instanceof RegisterActivity);
        type(register, R.id.met_register_phone, phone);
        Screens.click(register, R.id.tv_get_verify_code);
        Screens.waitFor(() -> "验证码已下发到您的手机".equals(Screens.toast()));
        return register;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }


    /** The code the server answers to a login with these credentials (0: logged in). */
    private static int login(String account, String password) throws Exception {
        return Backend.post("/api/auth/login", "{\"account\":\"" + account + "\",\"password\":\"" + password + "\"}", null)
                .getIntValue("code");
    }
}
