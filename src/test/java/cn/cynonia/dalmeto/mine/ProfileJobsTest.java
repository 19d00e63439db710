package cn.cynonia.dalmeto.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import cn.cynonia.dalmeto.Backend;
import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.Screens;
import stubserver.StubServer;

import static cn.cynonia.dalmeto.mine.ContactsJobsTest.find;
import static cn.cynonia.dalmeto.mine.ContactsJobsTest.mine;
import static cn.cynonia.dalmeto.mine.ContactsJobsTest.text;
import static cn.cynonia.dalmeto.mine.ContactsJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 81 to 85: the main account's profile, company, QR card and plan; the sub-account's profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    static final String PHONE = "13700011013";
    static final String SUB = "i11-sub";
    static StubServer server;
    static int id;
    static final String END = "2027-01-31 00:00:00";

    @BeforeClass
    public static void accounts() throws Exception {
        server = Backend.start();
        ContactsJobsTest.server = server;
        String token = ContactsJobsTest.signup(PHONE);
        id = Backend.data("/api/auth/login", "{\"account\":\"" + PHONE + "\",\"password\":\"abc123\"}", null).getIntValue("id");
        Backend.data("/api/user/profile", "{\"enterprise_name\":\"I11毛衫厂\",\"contact_phone\":\"0573-1\"}", token);
        int position = Backend.data("/api/user/positions", "{\"name\":\"I11跟单\",\"permissions\":[\"zhipianshoufa\"]}", token).getIntValue("id");
        Backend.data("/api/user/sub_accounts", "{\"username\":\"" + SUB + "\",\"password\":\"abc123\",\"name\":\"小周\","
                + "\"is_active\":1,\"position_ids\":[" + position + "]}", token);
        JSONObject plan = new JSONObject();
        plan.put("plan_name", "I11版");
        plan.put("plan_type", 2);
        plan.put("price", "1999.00");
        plan.put("enterprise_id", id);
        server.seed("/api/settings/payment_plan", plan);
        // The plan the account runs on, as the server keeps it.
        JSONObject current = new JSONObject();
        current.put("enterprise_id", id);
        current.put("plan_type", 1);
        current.put("plan_price", "999.00");
        current.put("end_time", END);
        server.seed("/api/user/current_plan", current);
    }

    /** The answers to a test's last calls reach its own screens, not the next test's host while it is set up. */
    @After
    public void settle() {
        Screens.settle();
    }

    @Test
    public void job81ChangesTheAvatar() throws Exception {
        Activity profile = mine(PHONE, R.id.fly_me_account);
        Screens.waitFor(() -> "I11毛衫厂".equals(text(profile, R.id.tv_company_name)));
        pickPhoto(profile, "i11-logo.png");
        Screens.waitFor(() -> String.valueOf(account(PHONE).getString("avatar")).endsWith("i11-logo.png"));
    }

    @Test
    public void job82ChangesCompanyNameAndContact() throws Exception {
        Activity profile = mine(PHONE, R.id.fly_me_account);
        Screens.waitFor(() -> "I11毛衫厂".equals(text(profile, R.id.tv_company_name)));
        Screens.click(profile, R.id.fly_company_name);
        Activity name = Screens.followNext();
        type(name, R.id.et_company_name, "I11新厂");
        Screens.click(name, R.id.tv_title_right);
        Screens.waitFor(() -> "I11新厂".equals(account(PHONE).getString("enterprise_name")));
        Screens.click(profile, R.id.fly_account_contact);
        Activity contact = Screens.followNext();
        type(contact, R.id.et_contact, "13700011088");
        Screens.click(contact, R.id.tv_title_right);
        Screens.waitFor(() -> "13700011088".equals(account(PHONE).getString("contact_phone")));
        Backend.data("/api/user/profile", "{\"enterprise_name\":\"I11毛衫厂\"}", Backend.token(PHONE, "abc123"));
    }

    @Test
    public void job83ShowsAndSavesTheCompanyQrCard() throws Exception {
        Activity profile = mine(PHONE, R.id.fly_me_account);
        Screens.waitFor(() -> "I11毛衫厂".equals(text(profile, R.id.tv_company_name)));
        Screens.click(profile, R.id.fly_account_qr_code);
        Activity card = Screens.followNext();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = new File(Environment.getExternalStorageDirectory(), "dalmeto");
        PopupMenu menu = new PopupMenu(card, card.findViewById(R.id.img_title_right));
        menu.inflate(R.menu.menu_save);
        // Tapped until the code is drawn (before, the tap only warns that there is nothing to save): one save runs.
        Screens.waitFor(() -> {
            int shown = ShadowToast.shownToastCount();
            ((PopupMenu.OnMenuItemClickListener) card).onMenuItemClick(menu.getMenu().findItem(R.id.action_menu_save));
            return ShadowToast.shownToastCount() == shown;
        });
        Screens.waitFor(() -> "图片已保存到图库".equals(Screens.toast()));
        Screens.waitFor(() -> dir.listFiles() != null && dir.listFiles().length > 0);
    }

    @Test
    public void job84BuysAPlanWhichStaysUnpaidWithoutThePaymentApp() throws Exception {
        Activity profile = mine(PHONE, R.id.fly_me_account);
        Screens.waitFor(() -> "2027-01-31".equals(text(profile, R.id.tv_account_end_date)));
        Screens.click(profile, R.id.fly_fee_state);
        Activity pay = Screens.followNext();
        RecyclerView plans = pay.findViewById(R.id.rcv_pay);
        Screens.waitFor(() -> find(plans, "I11版") != null);
        ContactsJobsTest.rowOf(find(plans, "I11版")).performClick();
        Screens.click(pay, R.id.tv_pay);
        Screens.waitFor(() -> "支付失败".equals(Screens.toast()));
        JSONObject order = server.records("/api/payment/plan").stream().filter(o -> o.getIntValue("enterprise_id") == id).findFirst().get();
        assertEquals("alipay_app", order.getString("gateway_type"));
        assertEquals(2, order.getIntValue("plan_type"));
        JSONObject plan = server.records("/api/user/current_plan").stream().filter(p -> p.getIntValue("enterprise_id") == id).findFirst().get();
        assertEquals(1, plan.getIntValue("plan_type"));
        assertEquals(END, plan.getString("end_time"));
    }

    /** Rule: back on the current plan after another, the order carries no discount (an account of its own). */
    @Test
    public void planOrderDropsTheDiscountBackOnTheCurrentPlan() throws Exception {
        String phone = "13700023522";
        ContactsJobsTest.signup(phone);
        int own = Backend.data("/api/auth/login", "{\"account\":\"" + phone + "\",\"password\":\"abc123\"}", null).getIntValue("id");
        for (String p : new String[]{"1:基础版:999.00", "3:旗舰版:3999.00"}) {
            JSONObject plan = new JSONObject();
            plan.put("plan_type", Integer.parseInt(p.split(":")[0]));
            plan.put("plan_name", p.split(":")[1]);
            plan.put("price", p.split(":")[2]);
            plan.put("enterprise_id", own);
            server.seed("/api/settings/payment_plan", plan);
        }
        JSONObject current = new JSONObject();
        current.put("enterprise_id", own);
        current.put("plan_type", 1);
        current.put("plan_price", "999.00");
        current.put("end_time", "2099-01-01 00:00:00");
        server.seed("/api/user/current_plan", current);
        Activity profile = mine(phone, R.id.fly_me_account);
        Screens.waitFor(() -> "2099-01-01".equals(text(profile, R.id.tv_account_end_date)));
        Screens.click(profile, R.id.fly_fee_state);
        Activity pay = Screens.followNext();
        RecyclerView plans = pay.findViewById(R.id.rcv_pay);
        // The user scrolls the list to each plan and taps it.
        for (String name : new String[]{"旗舰版", "基础版"}) {
            Screens.waitFor(() -> { plans.scrollToPosition(name.equals("旗舰版") ? 1 : 0); return find(plans, name) != null; });
            ContactsJobsTest.rowOf(find(plans, name)).performClick();
        }
        Screens.click(pay, R.id.tv_pay);
        Screens.waitFor(() -> "支付失败".equals(Screens.toast()));
        JSONObject order = server.records("/api/payment/plan").stream().filter(o -> o.getIntValue("enterprise_id") == own).findFirst().get();
        assertEquals(1, order.getIntValue("plan_type"));
        assertEquals("999.00 0.00", order.getString("pay_amount") + " " + order.getString("discount_amount"));
    }

    @Test
    public void job85SubAccountChangesItsAvatarAndSeesItsPositions() throws Exception {
        Activity profile = mine(SUB, R.id.fly_me_account);
        Screens.waitFor(() -> "小周".equals(text(profile, R.id.tv_name)));
        Screens.waitFor(() -> text(profile, R.id.tv_position).contains("I11跟单"));
        pickPhoto(profile, "i11-sub.png");
        Screens.waitFor(() -> String.valueOf(account(SUB).getString("avatar")).contains("i11-sub.png"));
    }

    /** Rule: the company name and contact shown as they are saved with no edit: no warning, the screens close. */
    @Test
    public void job82SavesTheCompanyNameAndContactAsShown() throws Exception {
        Activity profile = mine(PHONE, R.id.fly_me_account);
        Screens.waitFor(() -> "I11毛衫厂".equals(text(profile, R.id.tv_company_name)));
        Screens.click(profile, R.id.fly_company_name);
        Activity name = Screens.followNext();
        Screens.click(name, R.id.tv_title_right);
        Screens.waitFor(() -> name.isFinishing());
        String phone = account(PHONE).getString("contact_phone");
        Screens.waitFor(() -> phone.equals(text(profile, R.id.tv_account_tract)));
        Screens.click(profile, R.id.fly_account_contact);
        Activity contact = Screens.followNext();
        Screens.click(contact, R.id.tv_title_right);
        Screens.waitFor(() -> contact.isFinishing());
        assertEquals(phone, account(PHONE).getString("contact_phone"));
        assertEquals("I11毛衫厂", account(PHONE).getString("enterprise_name"));
    }

    /** Rule: an empty company name is refused. */
    @Test
    public void emptyCompanyNameIsRefused() throws Exception {
        Activity profile = mine(PHONE, R.id.fly_me_account);
        Screens.waitFor(() -> "I11毛衫厂".equals(text(profile, R.id.tv_company_name)));
        Screens.click(profile, R.id.fly_company_name);
        Activity name = Screens.followNext();
        type(name, R.id.et_company_name, " ");
        Screens.click(name, R.id.tv_title_right);
        assertEquals("请输入单位名称", Screens.toast());
        assertFalse(name.isFinishing());
    }

    /** Taps the avatar row and hands back a photo from the picker. */
    private static void pickPhoto(Activity profile, String name) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.click(profile, R.id.fly_account_avatar);
        Intent picker = shadowOf(profile).getNextStartedActivityForResult().intent;
        File photo = new File(profile.getCacheDir(), name);
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    private static JSONObject account(String name) {
        java.util.List<JSONObject> all = server.records("accounts");
        all.addAll(server.records("/api/user/sub_accounts"));
        return all.stream().filter(a -> name.equals(a.getString("username")) || name.equals(a.getString("phone")))
                .findFirst().get();
    }
}
