package cn.dalmeto.account.info;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import cc.dradebex.foundation.util.SpUtils;
import cn.cynonia.dalmeto.Backend;
import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.Screens;
import cn.dalmeto.account.modifyinfo.ModifyInfoActivity;
import cn.dalmeto.account.switchaccount.SwitchAccountActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 8 and 9: the switch-account screen and the legacy user-info editor with its avatar. */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoJobsTest {

    private static StubServer server;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }


    @Test
    public void switchAccountShowsItsEmptyScreenAndCompleteStaysOpen() {
        ARouter.getInstance().build("/account/switch-account").navigation();
        Activity screen = Screens.followNext();
        assertTrue(screen instanceof SwitchAccountActivity);
        assertEquals("切换账号", text(screen, R.id.tv_title));
        assertEquals("完成", text(screen, R.id.tv_title_right));
        Screens.click(screen, R.id.tv_title_right);
        assertFalse(screen.isFinishing());
        assertNull(Screens.nextStarted());
    }

    @Test
    public void modifyInfoSavesTheFieldsAndThePickedAvatar() throws Exception {
        JSONObject account = signIn("13700004391", "i4c-old");
        Activity screen = openModifyInfo("i4c-old");
        assertEquals("老王", text(screen, R.id.met_profile_nick));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.click(screen, R.id.img_modify_info_avatar);
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        File photo = new File(screen.getCacheDir(), "avatar.png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());

        type(screen, R.id.met_profile_name, "i4c-new");
        type(screen, R.id.met_profile_nick, "小王");
        type(screen, R.id.met_profile_mail, "wang@example.com");
        Screens.click(screen, R.id.tv_title_right);
        Screens.waitFor(screen::isFinishing);

        JSONObject saved = find(server.records("accounts"), account.getIntValue("id"));
        assertEquals("i4c-new", saved.getString("username"));
        assertEquals("小王", saved.getString("name"));
        assertEquals("wang@example.com", saved.getString("email_address"));
        assertTrue(saved.getString("avatar").matches(".*/files/\\d+-avatar\\.png"));
        assertEquals("个人信息修改成功", Screens.toast());
        assertEquals("i4c-new", SpUtils.getDefaultSpValue("USER_NAME", ""));
    }

    /** An emptied field keeps its loaded value; a name taken by another account shows the server's message. */
    @Test
    public void emptyFieldsKeepTheirValuesAndATakenNameIsRefused() {
        server.seed("accounts", account("13700004393", "i4c-taken"));
        JSONObject account = signIn("13700004392", "i4c-keep");
        Activity screen = openModifyInfo("i4c-keep");

        type(screen, R.id.met_profile_nick, "");
        type(screen, R.id.met_profile_mail, "keep@example.com");
        Screens.click(screen, R.id.tv_title_right);
        Screens.waitFor(screen::isFinishing);
        JSONObject saved = find(server.records("accounts"), account.getIntValue("id"));
        assertEquals("老王", saved.getString("name"));
        assertEquals("keep@example.com", saved.getString("email_address"));

        Activity again = openModifyInfo("i4c-keep");
        type(again, R.id.met_profile_name, "i4c-taken");
        Screens.click(again, R.id.tv_title_right);
        Screens.waitFor(() -> "用户名已被使用".equals(Screens.toast()));
        assertFalse(again.isFinishing());
        assertEquals("i4c-keep", find(server.records("accounts"), account.getIntValue("id")).getString("username"));
    }

    private static JSONObject account(String phone, String username) {
        JSONObject a = new JSONObject();
        a.put("phone", phone);
        a.put("username", username);
        a.put("password", "abc123");
        a.put("name", "老王");
        a.put("email_address", "old@example.com");
        return a;
    }

    /** Seeds an account and logs it in on the login screen; the home screen it asks for is skipped. */
    private static JSONObject signIn(String phone, String username) {
        JSONObject account = server.seed("accounts", account(phone, username));
        ARouter.getInstance().build("/account/login").navigation();
        Activity login = Screens.followNext();
        type(login, R.id.met_phone, phone);
        type(login, R.id.met_password, "abc123");
        Screens.click(login, R.id.cb_privacy);
        Screens.click(login, R.id.tv_login);
        Screens.waitFor(login::isFinishing);
        Screens.nextStarted();
        return account;
    }

    /** Opens the editor by ARouter, as the app would, and waits for the loaded user name. */
    private static Activity openModifyInfo(String userName) {
        ARouter.getInstance().build("/account/modify-info").navigation();
        Activity screen = Screens.followNext();
        assertTrue(screen instanceof ModifyInfoActivity);
        Screens.waitFor(() -> userName.equals(text(screen, R.id.met_profile_name)));
        return screen;
    }

    private static JSONObject find(List<JSONObject> records, int id) {
        for (JSONObject r : records) {
            if (r.getIntValue("id") == id) {
                return r;
            }
        }
        throw new AssertionError("no record " + id);
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

}
