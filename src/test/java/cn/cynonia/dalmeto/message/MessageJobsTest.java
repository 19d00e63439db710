package cn.cynonia.dalmeto.message;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.igexin.sdk.PushManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import cc.dradebex.foundation.util.SpUtils;
import cn.cynonia.dalmeto.Backend;
import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.Screens;
import cn.cynonia.dalmeto.message.all.AllMessageActivity;
import cn.cynonia.dalmeto.message.supply.SupplyMessageActivity;
import cn.cynonia.dalmeto.template.detail.TemplateDetailActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 14 to 18: the message centre with push handling, and the four message lists. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    private static StubServer server;
    private static int me;
    private static int friend;
    /** 门店, to which 纱线厂 (13900000517) sends styles in the summary test. */
    private static int shop;
    private static String token;
    /** 多消息厂 (13700027151), whose message lists run past two pages of 15. */
    private static int many;
    private static String manyToken;

    @BeforeClass
    public static void seed() throws Exception {
        server = Backend.start();
        me = server.seed("accounts", JSON.parseObject("{\"username\":\"13900000514\",\"phone\":\"13900000514\","
                + "\"password\":\"123456\",\"name\":\"消息厂\",\"enterprise_name\":\"消息厂\"}")).getIntValue("id");
        friend = server.seed("accounts", JSON.parseObject("{\"username\":\"13900000515\",\"phone\":\"13900000515\","
                + "\"password\":\"123456\",\"name\":\"供货厂\",\"enterprise_name\":\"供货厂\"}")).getIntValue("id");
        shop = server.seed("accounts", JSON.parseObject("{\"username\":\"13900000516\",\"phone\":\"13900000516\","
                + "\"password\":\"123456\",\"name\":\"门店\",\"enterprise_name\":\"门店\"}")).getIntValue("id");
        server.seed("accounts", JSON.parseObject("{\"username\":\"13900000517\",\"phone\":\"13900000517\","
                + "\"password\":\"123456\",\"name\":\"纱线厂\",\"enterprise_name\":\"纱线厂\"}"));
        token = Backend.token("13900000514", "123456");
        many = server.seed("accounts", JSON.parseObject("{\"username\":\"13700027151\",\"phone\":\"13700027151\","
                + "\"password\":\"123456\",\"name\":\"多消息厂\",\"enterprise_name\":\"多消息厂\"}")).getIntValue("id");
        manyToken = Backend.token("13700027151", "123456");
    }

    @Before
    public void storeLogin() throws Exception {
        Screens.storedLogin(token);
    }

    @Test
    public void friendsStylesAreCountedUntilTheirListIsRead() throws Exception {
        // 门店 accepted 纱线厂 as a friend; 纱线厂 then sent it two styles.
        String mill = Backend.token("13900000517", "123456");
        String shopToken = Backend.token("13900000516", "123456");
        int request = Backend.data("/api/user/friend_accounts/" + shop + "/request", "{}", mill).getIntValue("id");
        Backend.data("/api/message/friends/" + request + "/accept", "{}", shopToken);
        for (String styleno : new String[]{"SX-101", "SX-102"}) {
            int pattern = Backend.data("/api/patterns", "{\"styleno\":\"" + styleno + "\"}", mill).getIntValue("id");
            Backend.data("/api/patterns/" + pattern + "/send/" + shop, "{\"send_mode\":1}", mill);
        }
        Screens.storedLogin(shopToken);
        Activity home = home();
        Screens.waitFor(() -> "2".equals(text(home, R.id.tv_title_right)));
        Screens.click(home, R.id.img_title_right);
        Activity all = Screens.followNext();
        Screens.waitFor(() -> text(all, R.id.tv_supply_message_description).equals("纱线厂发来款式SX-102"));
        assertEquals("2", text(all, R.id.tv_supply_message_count));
        Screens.click(all, R.id.fly_supply_message);
        row(Screens.followNext(), R.id.ercv_supply_message, R.id.tv_supply_save);
        // Once the list has shown them, home counts no unread message.
        Activity again = home();
        Screens.settle();
        assertEquals(View.GONE, again.findViewById(R.id.tv_title_right).getVisibility());
    }

    @Test
    public void supplyMessageSavesTheStyleAsMineAndOpensIt() {
        JSONObject pattern = server.seed("/api/patterns", JSON.parseObject("{\"styleno\":\"GY-515\",\"description\":\"圆领毛衫\",\"colors\":[],\"wool_colors\":[],\"sizes\":[],"
                + "\"size_options\":[],\"enterprise_id\":" + friend + "}"));
        server.seed("/api/message/supplies", mine("{\"pattern_id\":" + pattern.get("id") + ",\"pattern_styleno\":\"GY-515\","
                + "\"pattern_desc\":\"圆领毛衫\",\"company_name\":\"供货厂\",\"status\":0}"));
        Activity supply = list(R.id.fly_supply_message);
        View row = row(supply, R.id.ercv_supply_message, R.id.tv_supply_save);
        assertEquals("供货厂", text(row, R.id.tv_supply_title));
        row.findViewById(R.id.tv_supply_save).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("MY-515");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Screens.waitFor(() -> server.records("/api/patterns").stream()
                .anyMatch(p -> "MY-515".equals(p.getString("styleno")) && p.getIntValue("enterprise_id") == me));
        row.performClick();
        Activity detail = Screens.followNext();
        assertTrue(detail instanceof TemplateDetailActivity);
        Screens.waitFor(() -> "GY-515".equals(text(detail, R.id.tv_template_styleno)));
    }

    /** Once saved, the message's greyed save button opens no second save dialog. */
    @Test
    public void aSavedSupplyMessageIsNotSavedAgain() throws Exception {
        for (String phone : new String[]{"13700023021", "13700023022"}) {
            Backend.data("/api/auth/phonecaptcha", "{\"phone\":\"" + phone + "\",\"type\":\"signup\"}", null);
            Backend.data("/api/auth/signup", "{\"account\":\"" + phone + "\",\"password\":\"abc123\",\"code\":\""
                    + server.lastCode(phone, "signup") + "\"}", null);
        }
        JSONObject user = Backend.data("/api/auth/login", "{\"account\":\"13700023021\",\"password\":\"abc123\"}", null);
        String mill = Backend.token("13700023022", "abc123");
        int request = Backend.data("/api/user/friend_accounts/" + user.getIntValue("id") + "/request", "{}", mill).getIntValue("id");
        Backend.data("/api/message/friends/" + request + "/accept", "{}", user.getString("access_token"));
        int pattern = Backend.data("/api/patterns", "{\"styleno\":\"I23-GY\"}", mill).getIntValue("id");
        Backend.data("/api/patterns/" + pattern + "/send/" + user.getIntValue("id"), "{\"send_mode\":1}", mill);
        Screens.storedLogin(user.getString("access_token"));
        Activity supply = list(R.id.fly_supply_message);
        row(supply, R.id.ercv_supply_message, R.id.tv_supply_save).findViewById(R.id.tv_supply_save).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("I23-MY1");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Screens.waitFor(() -> server.records("/api/patterns").stream().anyMatch(p -> "I23-MY1".equals(p.getString("styleno"))));
        Screens.settle();
        row(supply, R.id.ercv_supply_message, R.id.tv_supply_save).findViewById(R.id.tv_supply_save).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void reminderRaisesTheSafeStock() {
        JSONObject pattern = server.seed("/api/patterns", mine("{\"styleno\":\"AQ-516\",\"safe_stock\":10}"));
        server.seed("/api/message/reminds", mine("{\"remind_type\":2,\"title\":\"库存不足\",\"remind_detail\":\"AQ-516 低于安全库存\","
                + "\"pattern_id\":" + pattern.get("id") + ",\"status\":0}"));
        Activity prompt = list(R.id.fly_prompt_message);
        View row = row(prompt, R.id.ercv_prompt_message, R.id.tv_prompt_pos);
        row.findViewById(R.id.tv_prompt_pos).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("40");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Screens.waitFor(() -> server.records("/api/patterns").stream()
                .anyMatch(p -> p.get("id").equals(pattern.get("id")) && p.getIntValue("safe_stock") == 40));
    }

    @Test
    public void systemMessageIsReadAndSwipedAway() {
        JSONObject message = server.seed("/api/message/systems", mine("{\"title\":\"系统维护通知\",\"content\":\"今晚停机一小时\",\"updated_at\":\"2026-01-03 09:00:00\"}"));
        Activity system = list(R.id.fly_sys_message);
        View row = row(system, R.id.ercv_system_message, R.id.tv_message_title);
        assertEquals("系统维护通知", text(row, R.id.tv_message_title));
        assertEquals("今晚停机一小时", text(row, R.id.tv_message_description));
        swipe(system.findViewById(R.id.ercv_system_message), row);
        Screens.waitFor(() -> server.records("/api/message/systems").stream().noneMatch(m -> m.get("id").equals(message.get("id"))));
    }

    /** 37 system messages paged down to page 2 (30 rows): a push for the 38th reloads page 1, the new one first. */
    @Test
    public void pushAfterPagingReloadsTheListFromPage1() {
        for (int i = 1; i <= 37; i++) {
            server.seed("/api/message/systems", JSON.parseObject("{\"title\":\"系统通知" + i + "\",\"enterprise_id\":" + many + "}"));
        }
        Screens.storedLogin(manyToken);
        Activity system = list(R.id.fly_sys_message);
        RecyclerView rows = system.findViewById(R.id.ercv_system_message);
        row(system, R.id.ercv_system_message, R.id.tv_message_title);
        rows.scrollBy(0, 100000);
        // Page 2 joins the 15 rows and the loading footer.
        Screens.waitFor(() -> rows.getAdapter().getItemCount() == 31);
        server.seed("/api/message/systems", JSON.parseObject("{\"title\":\"系统通知38\",\"enterprise_id\":" + many + "}"));
        push("{\"message_type\":2,\"title\":\"系统通知\",\"text\":\"系统通知38\"}");
        Screens.settle();
        // Page 1 alone, each message once, and the footer.
        assertEquals(16, rows.getAdapter().getItemCount());
        rows.scrollBy(0, -100000);
        assertEquals("系统通知38", text(row(system, R.id.ercv_system_message, R.id.tv_message_title), R.id.tv_message_title));
    }

    /** 33 supply messages; a supply list paged to page 2 and closed, then opened again: a push for JX-634 reaches the open list only. */
    @Test
    public void aClosedMessageListTakesNoPush() {
        for (int i = 601; i <= 633; i++) {
            server.seed("/api/message/supplies", JSON.parseObject("{\"pattern_styleno\":\"JX-" + i + "\",\"company_name\":\"供货厂\","
                    + "\"status\":0,\"enterprise_id\":" + many + "}"));
        }
        Screens.storedLogin(manyToken);
        Activity all = centre();
        Screens.click(all, R.id.fly_supply_message);
        Intent[] intent = new Intent[1];
        Screens.waitFor(() -> (intent[0] = Screens.nextStarted()) != null);
        ActivityController<SupplyMessageActivity> closed = Robolectric.buildActivity(SupplyMessageActivity.class, intent[0]).setup();
        RecyclerView closedRows = closed.get().findViewById(R.id.ercv_supply_message);
        row(closed.get(), R.id.ercv_supply_message, R.id.tv_template_styleno);
        closedRows.scrollBy(0, 100000);
        // Page 2 joins the 15 rows and the loading footer.
        Screens.waitFor(() -> closedRows.getAdapter().getItemCount() == 31);
        // Back closes the list, and the host ends it.
        closed.get().finish();
        closed.pause().stop().destroy();
        Screens.click(all, R.id.fly_supply_message);
        Activity open = Screens.followNext();
        row(open, R.id.ercv_supply_message, R.id.tv_template_styleno);
        server.seed("/api/message/supplies", JSON.parseObject("{\"pattern_styleno\":\"JX-634\",\"company_name\":\"供货厂\","
                + "\"status\":0,\"enterprise_id\":" + many + "}"));
        push("{\"message_type\":0,\"title\":\"供货消息\",\"text\":\"供货厂发来款式JX-634\"}");
        Screens.waitFor(() -> "JX-634".equals(text(row(open, R.id.ercv_supply_message, R.id.tv_template_styleno), R.id.tv_template_styleno)));
        Screens.settle();
        // The closed list reloaded nothing: its two pages are as they were.
        assertEquals(31, closedRows.getAdapter().getItemCount());
    }

    @Test
    public void friendRequestIsAccepted() {
        server.seed("/api/message/friends", mine("{\"from_id\":" + friend + ",\"name\":\"供货厂\",\"status\":0}"));
        Activity friends = list(R.id.fly_friend_message);
        View row = row(friends, R.id.ercv_friend_message, R.id.tv_friend_accept);
        assertEquals("供货厂", text(row, R.id.tv_friend_name));
        row.findViewById(R.id.tv_friend_accept).performClick();
        Screens.waitFor(() -> server.records("/api/user/friends").stream()
                .anyMatch(f -> f.getIntValue("enterprise_id") == me && f.getIntValue("friend_id") == friend));
    }

    @Test
    public void pushShowsItsDialogAndKickedOfflineReturnsToLogin() throws Exception {
        server.seed("/api/message/reminds", mine("{\"remind_type\":3,\"title\":\"客户超出信用额度\",\"status\":0}"));
        Activity all = centre();
        Screens.waitFor(() -> text(all, R.id.tv_prompt_message_description).equals("客户超出信用额度"));
        // 纱线厂 asks to be a friend while the centre is open, and the push tells of it.
        Backend.data("/api/user/friend_accounts/" + me + "/request", "{}", Backend.token("13900000517", "123456"));
        push("{\"message_type\":3,\"title\":\"好友请求\",\"text\":\"纱线厂请求加为好友\"}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MaterialDialog && dialog.isShowing());
        assertEquals("好友请求", ((MaterialDialog) dialog).getTitleView().getText().toString());
        // The broadcast for the message centre reloads its summaries.
        Screens.waitFor(() -> text(all, R.id.tv_friend_message_description).equals("纱线厂请求加为好友"));
        // With the friend list open, 门店's request and its push reload the list (newest first).
        Screens.click(all, R.id.fly_friend_message);
        Activity friends = Screens.followNext();
        assertEquals("纱线厂", text(row(friends, R.id.ercv_friend_message, R.id.tv_friend_name), R.id.tv_friend_name));
        Backend.data("/api/user/friend_accounts/" + me + "/request", "{}", Backend.token("13900000516", "123456"));
        push("{\"message_type\":3,\"title\":\"好友请求\",\"text\":\"门店请求加为好友\"}");
        Screens.waitFor(() -> text(row(friends, R.id.ercv_friend_message, R.id.tv_friend_name), R.id.tv_friend_name).equals("门店"));

        push("{\"message_type\":5,\"title\":\"下线通知\",\"text\":\"账号在别处登录\"}");
        assertEquals("", SpUtils.getDefaultSpValue("token", "x"));
        assertEquals("cn.dalmeto.account.login.LoginActivity", Screens.followNext().getComponentName().getClassName());
    }

    // ---------------------------------------------------------------- helpers

    private static JSONObject mine(String json) {
        JSONObject record = JSON.parseObject(json);
        record.put("enterprise_id", me);
        return record;
    }


    private static Activity home() {
        ARouter.getInstance().build("/shell/home").navigation();
        return Screens.followNext();
    }

    /** Home, then the message icon in its title bar. */
    private static Activity centre() {
        Activity home = home();
        Screens.click(home, R.id.img_title_right);
        Activity all = Screens.followNext();
        assertTrue(all instanceof AllMessageActivity);
        return all;
    }

    private static Activity list(int summaryRow) {
        Activity all = centre();
        Screens.click(all, summaryRow);
        return Screens.followNext();
    }

    /** The first row of a list, once the server's answer is bound. */
    private static View row(Activity screen, int listId, int rowViewId) {
        RecyclerView list = screen.findViewById(listId);
        Screens.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() > 0 && list.getChildAt(0).findViewById(rowViewId) != null;
        });
        return list.getChildAt(0);
    }

    /** A finger drags the row off to the left, as the list's swipe-to-delete expects. */
    private static void swipe(RecyclerView list, View row) {
        long t = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1000, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 1000 - i * 95, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 50, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void push(String json) {
        PushManager.getInstance().transmit(RuntimeEnvironment.getApplication(), json.getBytes(StandardCharsets.UTF_8));
        Screens.runStartedServices();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
