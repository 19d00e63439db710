package cn.cynonia.dalmeto.dispatch;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.PopupMenu;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;

import cc.dradebex.foundation.util.SpUtils;
import cn.cynonia.dalmeto.Backend;
import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.Screens;
import cn.cynonia.dalmeto.global.DalmetoApp;
import cn.cynonia.dalmeto.home.HomeActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 30, 31 and 32: defective garments recorded and listed, yarn returned. */
@RunWith(RobolectricTestRunner.class)
public class CishanWoolJobsTest {

    static final String PHONE = "13700006050";
    static StubServer server;
    static String token;

    /** A main account with a knitting unit and a style that has a colour, a size and a yarn. */
    @BeforeClass
    public static void account() throws Exception {
        server = Backend.start();
        token = signup(PHONE);
        Backend.data("/api/user/process_units", "{\"name\":\"I6E织机\",\"type\":1}", token);
        Backend.data("/api/patterns", "{\"styleno\":\"I6E-001\",\"description\":\"圆领衫\",\"pics\":[\"p.jpg\"],"
                + "\"colors\":[{\"id\":1,\"name\":\"红\"}],\"sizes\":[{\"size_id\":1,\"size_name\":\"M\"}],"
                + "\"wool_colors\":[{\"id\":1,\"name\":\"红\",\"wool_infos\":[{\"id\":7,\"w_name\":\"羊毛\",\"c_name\":\"红\"}]}]}", token);
    }

    static String signup(String phone) throws Exception {
        Backend.data("/api/auth/phonecaptcha", "{\"phone\":\"" + phone + "\",\"type\":\"signup\"}", null);
        Backend.data("/api/auth/signup", "{\"account\":\"" + phone + "\",\"password\":\"abc123\",\"code\":\""
                + server.lastCode(phone, "signup") + "\"}", null);
        return Backend.token(phone, "abc123");
    }

    @Test
    public void recordsADefectiveGarmentAndPrintsTheSlip() throws Exception {
        printer();
        Activity list = tile(PHONE, R.id.fly_se_shirt_manage);
        Screens.click(list, R.id.img_title_right);
        Activity send = Screens.followNext();
        pick(send, R.id.et_send_cishan_template, "I6E-001", 0);
        type(send, R.id.et_send_zhipian_size_count, "3");
        Screens.click(send, R.id.et_send_cishan_gongxu);
        submitPicker(send);
        Screens.waitFor(() -> { Screens.click(send, R.id.et_send_cishan_waiji); return submitPicker(send); });
        type(send, R.id.et_cishan_reason, "破洞");
        Screens.click(send, R.id.tv_title_right);
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        JSONObject cishan = server.records("/api/cishans").stream().filter(c -> "破洞".equals(c.getString("reason"))).findFirst().get();
        assertEquals("I6E-001", cishan.getString("pattern_styleno"));
        assertEquals("I6E织机", cishan.getString("process_unit_name"));
        assertEquals("织片外机", cishan.getString("procedure_name"));
        assertEquals(3, cishan.getIntValue("total_amount"));
        assertEquals("破洞", cishan.getString("reason"));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Activity print = Screens.followNext();
        String printed = printedAfter(() -> Screens.click(print, R.id.tv_send_zhipian_print));
        assertTrue(printed, printed.contains("次衫单") && printed.contains("工序：织片外机") && printed.contains("I6E-001")
                && printed.contains("M码          3件") && printed.contains("破洞") && printed.contains(cishan.getString("number")));
    }

    @Test
    public void listsOpensAndVoidsADefectiveGarment() throws Exception {
        Backend.data("/api/cishans", "{\"process_unit_name\":\"I6E织机\",\"procedure_name\":\"缝盘\",\"reason\":\"漏针\","
                + "\"pattern_styleno\":\"I6E-002\",\"total_amount\":2,\"color_infos\":[]}", token);
        Activity list = tile(PHONE, R.id.fly_se_shirt_manage);
        Screens.waitFor(() -> find(list.getWindow().getDecorView(), "I6E-002") != null);
        rowOf(find(list.getWindow().getDecorView(), "I6E-002")).performClick();
        Activity detail = Screens.followNext();
        Screens.waitFor(() -> find(detail.getWindow().getDecorView(), "漏针") != null);
        Screens.click(detail, R.id.img_title_right);
        // The menu the title icon pops up (support PopupMenu, no shadow): its delete item tapped.
        PopupMenu menu = new PopupMenu(detail, detail.findViewById(R.id.img_title_right));
        menu.inflate(R.menu.menu_delete);
        ((PopupMenu.OnMenuItemClickListener) detail).onMenuItemClick(menu.getMenu().findItem(R.id.action_menu_delete));
        // Deleted, it leaves the list the user opens again.
        Screens.waitFor(detail::isFinishing);
        Activity again = tile(PHONE, R.id.fly_se_shirt_manage);
        Screens.settle();
        assertNull(find(again.getWindow().getDecorView(), "I6E-002"));
    }

    @Test
    public void returnsYarnAndPrintsTheSlip() throws Exception {
        printer();
        Activity back = tile(PHONE, R.id.fly_wool_back);
        returnYarn(back).getActionButton(DialogAction.POSITIVE).performClick();
        Activity print = Screens.followNext();
        String printed = printedAfter(() -> Screens.click(print, R.id.tv_send_zhipian_print));
        assertTrue(printed, printed.contains("I6E-001") && printed.contains("合计：1.5kg") && !printed.contains("null"));
        assertTrue(server.records("/api/huimaos").stream().anyMatch(h -> "I6E织机".equals(h.getString("process_unit_name"))));
    }

    /** After 完成 the remark box is empty, as the next return sends. */
    @Test
    public void clearsTheRemarkAfterAReturn() throws Exception {
        Activity back = tile(PHONE, R.id.fly_wool_back);
        type(back, R.id.et_back_wool_remark, "余纱退回");
        returnYarn(back).getActionButton(DialogAction.NEGATIVE).performClick();
        String shown = ((TextView) back.findViewById(R.id.et_back_wool_remark)).getText().toString();
        assertEquals("", shown);
        returnYarn(back);
        java.util.List<JSONObject> huimaos = server.records("/api/huimaos");
        assertEquals(shown, huimaos.get(huimaos.size() - 1).getString("note"));
    }

    /** A unit picked for one process does not stay when another process is picked: the form asks for a unit again. */
    @Test
    public void changingTheProcessDropsTheUnitOfTheOldOne() throws Exception {
        Activity list = tile(PHONE, R.id.fly_se_shirt_manage);
        Screens.click(list, R.id.img_title_right);
        Activity send = Screens.followNext();
        pick(send, R.id.et_send_cishan_template, "I6E-001", 0);
        type(send, R.id.et_send_zhipian_size_count, "2");
        Screens.click(send, R.id.et_send_cishan_gongxu);
        submitPicker(send);
        Screens.waitFor(() -> { Screens.click(send, R.id.et_send_cishan_waiji); return submitPicker(send); });
        assertEquals("I6E织机", ((TextView) send.findViewById(R.id.et_send_cishan_waiji)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.click(send, R.id.et_send_cishan_gongxu);
        NumberPicker wheel = wheel(send.getWindow().getDecorView());
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf("缝盘"));
        submitPicker(send);
        type(send, R.id.et_cishan_reason, "换工序");
        Screens.click(send, R.id.tv_title_right);
        assertEquals("请选择外机", Screens.toast());
        Screens.settle();
        assertTrue(server.records("/api/cishans").stream().noneMatch(c -> "换工序".equals(c.getString("reason"))));
    }

    private static NumberPicker wheel(View root) {
        if (root instanceof NumberPicker) {
            return (NumberPicker) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                NumberPicker found = wheel(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Rules: the defect screen asks for the style first, stock-in for the supplier before a style. */
    @Test
    public void formsRefuseMissingInput() throws Exception {
        Screens.click(tile(PHONE, R.id.fly_se_shirt_manage), R.id.img_title_right);
        Activity send = Screens.followNext();
        Screens.click(send, R.id.tv_title_right);
        assertEquals("请添加款式信息", Screens.toast());
        Activity in = tile(PHONE, R.id.fly_product_in);
        Screens.click(in, R.id.fly_add_template);
        assertEquals("请选择对象", Screens.toast());
    }

    /** Two styles picked, a count typed on the lower one, the upper one closed: the one left shows its own count. */
    @Test
    public void closingAStyleLeavesTheOtherItsOwnCount() throws Exception {
        Backend.data("/api/patterns", "{\"styleno\":\"I6E-005\",\"description\":\"V领衫\",\"pics\":[\"p.jpg\"],"
                + "\"colors\":[{\"id\":1,\"name\":\"红\"}],\"sizes\":[{\"size_id\":1,\"size_name\":\"M\"}]}", token);
        Screens.click(tile(PHONE, R.id.fly_se_shirt_manage), R.id.img_title_right);
        Activity send = Screens.followNext();
        View list = send.findViewById(R.id.rcv_cishan_template);
        pick(send, R.id.et_send_cishan_template, "I6E-001", 0);
        Screens.waitFor(() -> find(list, "I6E-001") != null);
        pick(send, R.id.et_send_cishan_template, "I6E-005", 0);
        Screens.waitFor(() -> find(list, "I6E-005") != null);
        // The style picked last comes first, so I6E-001 is the second row.
        TextView count = rowOf(find(list, "I6E-001")).findViewById(R.id.et_send_zhipian_size_count);
        count.requestFocus();
        count.setText("4");
        rowOf(find(list, "I6E-005")).findViewById(R.id.img_template_clear).performClick();
        Screens.waitFor(() -> find(list, "I6E-005") == null);
        assertEquals("4件", ((TextView) rowOf(find(list, "I6E-001")).findViewById(R.id.tv_fengpan_template_count)).getText().toString());
    }

    // ------------------------------------------------------------------ shared steps

    /** Logs in as an earlier run left it, starts the app, taps the tile of the dispatch tab and follows to its screen. */
    static Activity tile(String phone, int tile) throws Exception {
        tap(phone, tile);
        return Screens.followNext();
    }

    /** Logs in as an earlier run left it, starts the app and taps the tile of the dispatch tab. */
    static void tap(String phone, int tile) throws Exception {
        JSONObject user = Backend.data("/api/auth/login", "{\"account\":\"" + phone + "\",\"password\":\"abc123\"}", null);
        SpUtils.setDefaultSpValue("account_type", user.getIntValue("type"));
        SpUtils.setDefaultSPList("permission_table", user.getJSONArray("permissions").toJavaList(String.class));
        Screens.storedLogin(user.getString("access_token"));
        Screens.launch(Screens.launcher());
        HomeActivity home = (HomeActivity) Screens.followNext();
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DispatchFragment) {
                fragment.getView().findViewById(tile).performClick();
            }
        }
    }

    /** Picks the unit and the style, types 1.5 kg of yarn, saves and hands back the dialog that follows. */
    static MaterialDialog returnYarn(Activity back) {
        Object before = ShadowDialog.getLatestDialog();
        Screens.waitFor(() -> { Screens.click(back, R.id.et_unit); return submitPicker(back); });
        pick(back, R.id.et_add_template, "I6E-001", 0);
        // The style's yarn rows come with its detail; until then the rows of a saved return may linger.
        Screens.settle();
        type(back, R.id.et_send_zhipian_wool_weight, "1.5");
        Screens.click(back, R.id.tv_title_right);
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Opens a picker from the field, taps the row with the text (or its view tap and then done), hands the answer back. */
    public static void pick(Activity from, int field, String text, int tap) {
        Screens.click(from, field);
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        // The picker is followed here: it leaves the list of started screens that followNext reads.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity picker = Screens.launch(asked.intent);
        Screens.waitFor(() -> find(picker.getWindow().getDecorView(), text) != null);
        if (tap == 0) {
            rowOf(find(picker.getWindow().getDecorView(), text)).performClick();
        } else {
            rowOf(find(picker.getWindow().getDecorView(), text)).findViewById(tap).performClick();
            Screens.click(picker, R.id.tv_title_right);
        }
        shadowOf(from).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Types into the first view with the id once it is there (lists fill from the server). */
    static void type(Activity activity, int id, String text) {
        Screens.waitFor(() -> activity.findViewById(id) != null);
        activity.findViewById(id).requestFocus();
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps submit of the picker laid over the activity; false while none is shown. */
    public static boolean submitPicker(Activity activity) {
        View submit = activity.getWindow().getDecorView().findViewById(android.R.id.button1);
        if (submit == null) {
            return false;
        }
        submit.performClick();
        return true;
    }

    /** The printer a user connected earlier. */
    public static void printer() {
        DalmetoApp.getPrintBt().Open("00:11:22:33:44:55", RuntimeEnvironment.getApplication());
        DalmetoApp.setConnect(true);
    }

    /** What the printer received while the action ran, up to the slip's last line, as GBK text. */
    static String printedAfter(Runnable action) throws Exception {
        java.nio.file.Path out = Paths.get(System.getProperty("printer.output"));
        int before = Files.exists(out) ? (int) Files.size(out) : 0;
        action.run();
        String[] printed = new String[1];
        Screens.waitFor(() -> Files.exists(out) && (printed[0] = new String(Files.readAllBytes(out), Charset.forName("GBK"))
                .substring(new String(java.util.Arrays.copyOf(Files.readAllBytes(out), before), Charset.forName("GBK")).length()))
                .contains("解决方案"));
        return printed[0];
    }

    public static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row that holds the view. */
    public static View rowOf(View view) {
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
