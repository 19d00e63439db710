package cn.cynonia.dalmeto.dispatch;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cc.dradebex.foundation.util.SpUtils;
import cn.cynonia.dalmeto.Backend;
import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.Screens;
import cn.cynonia.dalmeto.global.DalmetoApp;
import cn.cynonia.dalmeto.home.HomeActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 23, 24 and 25: dyeing sent, received and re-dyed, each with its printed slip. */
@RunWith(RobolectricTestRunner.class)
public class RanseJobsTest {

    private static final String PHONE = "13700006030";
    private static StubServer server;

    /**
     * A main account with a dye house and a garment-dyed style in two colours and two sizes, knitted
     * in white: 10 S and 20 M of it linked earlier.
     */
    @BeforeClass
    public static void account() throws Exception {
        server = Backend.start();
        Backend.data("/api/auth/phonecaptcha", "{\"phone\":\"" + PHONE + "\",\"type\":\"signup\"}", null);
        Backend.data("/api/auth/signup", "{\"account\":\"" + PHONE + "\",\"password\":\"abc123\",\"code\":\""
                + server.lastCode(PHONE, "signup") + "\"}", null);
        String token = Backend.token(PHONE, "abc123");
        Backend.data("/api/user/process_units", "{\"name\":\"I6C染厂\",\"type\":5}", token);
        int style = Backend.data("/api/patterns", "{\"styleno\":\"I6C-001\",\"description\":\"圆领衫\",\"is_jianran\":1,"
                + "\"pics\":[\"" + server.baseUrl() + "/files/i6c.png\"],\"colors\":[{\"id\":61,\"name\":\"红\"},"
                + "{\"id\":62,\"name\":\"蓝\"}],\"wool_colors\":[{\"id\":60,\"name\":\"白坯\"}],"
                + "\"sizes\":[{\"size_id\":1,\"size_name\":\"S\"},{\"size_id\":2,\"size_name\":\"M\"}]}", token).getIntValue("id");
        int linker = Backend.data("/api/user/process_units", "{\"name\":\"I6C缝盘\",\"type\":2}", token).getIntValue("id");
        Backend.data("/api/shoufengpans", "{\"process_unit_id\":" + linker + ",\"pattern_infos\":[{\"pattern_id\":" + style
                + ",\"color_infos\":[{\"color_id\":60,\"color_name\":\"白坯\",\"size_infos\":[{\"size_id\":1,\"amount\":10},"
                + "{\"size_id\":2,\"amount\":20}]}]}]}", token);
    }

    @Test
    public void sendToADyeHouseAndPrint() throws Exception {
        Activity send = fromTile(R.id.fly_ranse_send);
        pickUnit(send, R.id.et_send_unit);
        addStyle(send);
        // Each size row shows the white blanks linked over both sizes.
        List<String> linked = new ArrayList<>();
        views(send.getWindow().getDecorView(), R.id.tv_stock_count).forEach(v -> linked.add(((TextView) v).getText().toString()));
        assertEquals(Collections.nCopies(4, "已逢白坯总数:30"), linked);
        type(send, R.id.et_send_zhipian_size_count, "3", "2", "", "5");
        Screens.click(send, R.id.tv_title_right);
        Screens.waitFor(() -> !mine("/api/faranses").isEmpty());
        JSONObject pattern = last("/api/faranses").getJSONArray("pattern_infos").getJSONObject(0);
        assertEquals(10, pattern.getIntValue("total_amount"));
        String slip = print("解决方案");
        assertTrue(slip, slip.contains("款号：I6C-001") && slip.contains("红          S码          3件")
                && slip.contains("蓝          M码          5件") && slip.contains("合计                        10件"));
    }

    @Test
    public void receiveFromADyeHouseAndPrint() throws Exception {
        Activity receive = fromTile(R.id.fly_ranse_receive);
        pickUnit(receive, R.id.et_receive_unit);
        addStyle(receive);
        type(receive, R.id.et_send_zhipian_size_count, "4", "", "", "1");
        type(receive, R.id.et_ranse_price, "2.5");
        type(receive, R.id.et_ranse_weight, "8");
        Screens.click(receive, R.id.tv_title_right);
        Screens.waitFor(() -> !mine("/api/shouranses").isEmpty());
        assertEquals(20.0, last("/api/shouranses").getDoubleValue("total_price"), 0.001);
        String slip = print("收染色备注：");
        assertTrue(slip, slip.contains("款号：I6C-001") && slip.contains("红: S码x4件") && slip.contains("蓝: M码x1件")
                && slip.contains("重量：8"));
    }

    @Test
    public void sendBackForReDyeingAndPrint() throws Exception {
        Activity reverse = fromTile(R.id.fly_ranse_fan);
        pickUnit(reverse, R.id.et_send_unit);
        Screens.click(reverse, R.id.rb_produce_self_receive);
        addStyle(reverse);
        redyeFirstColourTo(reverse, 1);
        type(reverse, R.id.et_send_zhipian_size_count, "6");
        Screens.click(reverse, R.id.fly_remark_title);
        type(reverse, R.id.et_back_remark, "色差返染");
        Screens.click(reverse, R.id.tv_title_right);
        Screens.waitFor(() -> !mine("/api/fanrans").isEmpty());
        JSONObject fanran = last("/api/fanrans");
        JSONObject colour = fanran.getJSONArray("pattern_infos").getJSONObject(0).getJSONArray("color_infos").getJSONObject(0);
        assertEquals(Arrays.asList(1, "色差返染", "红", "蓝", 6), Arrays.asList(fanran.getIntValue("finished_product"),
                fanran.getString("note"), colour.getString("src_color_name"), colour.getString("dest_color_name"), colour.getIntValue("amount")));
        String slip = print("解决方案");
        assertTrue(slip, slip.contains("款号：I6C-001") && slip.contains("S码          6件") && slip.contains("合计                        6件"));
    }

    /** Re-dyeing needs a dye house first, then at least one colour with a new colour; nothing is sent before. */
    @Test
    public void reDyeingRefusesAMissingUnitAndAStyleWithoutANewColour() throws Exception {
        Activity reverse = fromTile(R.id.fly_ranse_fan);
        int before = mine("/api/fanrans").size();
        Screens.click(reverse, R.id.tv_title_right);
        assertEquals("请选择染厂单位", Screens.toast());
        pickUnit(reverse, R.id.et_send_unit);
        addStyle(reverse);
        type(reverse, R.id.et_send_zhipian_size_count, "6");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.click(reverse, R.id.tv_title_right);
        assertEquals("请至少提供一个返染颜色", Screens.toast());
        assertEquals(before, mine("/api/fanrans").size());
    }

    /** A note typed on the second style added stays with that style and reaches the server on it alone. */
    @Test
    public void aNoteTypedOnOneOfTwoStylesIsSentWithThatStyleOnly() throws Exception {
        String phone = "13700023013";
        Backend.data("/api/auth/phonecaptcha", "{\"phone\":\"" + phone + "\",\"type\":\"signup\"}", null);
        Backend.data("/api/auth/signup", "{\"account\":\"" + phone + "\",\"password\":\"abc123\",\"code\":\""
                + server.lastCode(phone, "signup") + "\"}", null);
        String token = Backend.token(phone, "abc123");
        Backend.data("/api/user/process_units", "{\"name\":\"I23染厂\",\"type\":5}", token);
        for (String styleno : new String[]{"I23-R1", "I23-R2"}) {
            Backend.data("/api/patterns", "{\"styleno\":\"" + styleno + "\",\"is_jianran\":1,\"pics\":[\"\"],\"colors\":[{\"id\":61,\"name\":\"红\"},"
                    + "{\"id\":62,\"name\":\"蓝\"}],\"wool_colors\":[{\"id\":60,\"name\":\"白坯\"}],"
                    + "\"sizes\":[{\"size_id\":1,\"size_name\":\"S\"},{\"size_id\":2,\"size_name\":\"M\"}]}", token);
        }
        Activity send = fromTile(phone, R.id.fly_ranse_send);
        pickUnit(send, R.id.et_send_unit, "I23染厂");
        addStyle(send, "I23-R1");
        addStyle(send, "I23-R2");
        // The style added last is listed first; its note opens under its title.
        views(send.getWindow().getDecorView(), R.id.fly_template_remark_title).get(0).performClick();
        type(send, R.id.tv_item_template_remark, "第二款加厚");
        Screens.click(send, R.id.tv_title_right);
        Screens.waitFor(() -> server.records("/api/faranses").stream().anyMatch(d -> "I23染厂".equals(d.getString("process_unit_name"))));
        List<String> notes = new ArrayList<>();
        for (Object line : server.records("/api/faranses").stream().filter(d -> "I23染厂".equals(d.getString("process_unit_name")))
                .findFirst().get().getJSONArray("pattern_infos")) {
            notes.add(((JSONObject) line).getString("pattern_styleno") + ":" + java.util.Objects.toString(((JSONObject) line).getString("note"), ""));
        }
        assertEquals(Arrays.asList("I23-R2:第二款加厚", "I23-R1:"), notes);
    }

    /** After 完成 clears the form, the style just sent can be added again, on the dye send and on the re-dye screen. */
    @Test
    public void aStyleSentOnceCanBeAddedAgainOnceTheFormIsCleared() throws Exception {
        String phone = "13700028211";
        newAccount(phone, "I28B", 1);
        for (int tile : new int[]{R.id.fly_ranse_send, R.id.fly_ranse_fan}) {
            Activity screen = fromTile(phone, tile);
            pickUnit(screen, R.id.et_send_unit, "I28B染厂");
            addStyle(screen, "I28B-001");
            if (tile == R.id.fly_ranse_fan) {
                redyeFirstColourTo(screen, 1);
            }
            type(screen, R.id.et_send_zhipian_size_count, "3");
            Screens.click(screen, R.id.tv_title_right);
            Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
            Screens.waitFor(() -> views(screen.getWindow().getDecorView(), R.id.et_send_zhipian_size_count).isEmpty());
            // A second tap on the add button within the single-click interval would be dropped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            addStyle(screen, "I28B-001");
        }
    }

    /** On the re-dye screen each colour row shows its own total after the new colours are chosen. */
    @Test
    public void reDyeColourRowsKeepTheirOwnTotalsAfterTheNewColoursAreChosen() throws Exception {
        String phone = "13700028231";
        newAccount(phone, "I28C", 1);
        Activity reverse = fromTile(phone, R.id.fly_ranse_fan);
        pickUnit(reverse, R.id.et_send_unit, "I28C染厂");
        addStyle(reverse, "I28C-001");
        type(reverse, R.id.et_send_zhipian_size_count, "3", "2", "4");
        redyeFirstColourTo(reverse, 1);
        List<String> totals = new ArrayList<>();
        views(reverse.getWindow().getDecorView(), R.id.tv_send_zhipian_color_count).forEach(v -> totals.add(((TextView) v).getText().toString()));
        assertEquals(Arrays.asList("5", "4"), totals);
    }

    /** With 1 S typed on the first style, a second style added on top leaves each style and colour row its own count, on the dye send and on the re-dye screen. */
    @Test
    public void eachStyleAndColourRowShowsItsOwnCountAfterAnotherStyleIsAdded() throws Exception {
        String phone = "13700031231";
        newAccount(phone, "I31B", 2);
        for (int tile : new int[]{R.id.fly_ranse_send, R.id.fly_ranse_fan}) {
            Activity screen = fromTile(phone, tile);
            pickUnit(screen, R.id.et_send_unit, "I31B染厂");
            addStyle(screen, "I31B-001");
            type(screen, R.id.et_send_zhipian_size_count, "1");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            addStyle(screen, "I31B-002");
            List<String> counts = new ArrayList<>();
            views(screen.getWindow().getDecorView(), R.id.tv_ranse_template_count).forEach(v -> counts.add(((TextView) v).getText().toString()));
            views(screen.getWindow().getDecorView(), R.id.tv_send_zhipian_color_count).forEach(v -> counts.add(((TextView) v).getText().toString()));
            assertEquals(Arrays.asList("0件", "1件", "0", "0", "1", "0"), counts);
        }
    }

    /** The dye-receive slip prints when a finger taps the print button, not only on a programmatic click. */
    @Test
    public void theReceiveSlipPrintsOnATouchOfThePrintButton() throws Exception {
        String phone = "13700037231";
        newAccount(phone, "I37R", 1);
        Activity receive = fromTile(phone, R.id.fly_ranse_receive);
        pickUnit(receive, R.id.et_receive_unit, "I37R染厂");
        addStyle(receive, "I37R-001");
        type(receive, R.id.et_send_zhipian_size_count, "2");
        Screens.click(receive, R.id.tv_title_right);
        String slip = print("收染色备注：", view -> {
            long now = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        });
        assertTrue(slip, slip.contains("款号：I37R-001"));
    }

    /** With 1 S typed on the first style of a dye receipt, a second style added on top leaves each colour row its own total. */
    @Test
    public void dyeReceiptColourRowsKeepTheirTotalsAfterAnotherStyleIsAdded() throws Exception {
        String phone = "13700049231";
        newAccount(phone, "I49B", 2);
        Activity screen = fromTile(phone, R.id.fly_ranse_receive);
        pickUnit(screen, R.id.et_receive_unit, "I49B染厂");
        addStyle(screen, "I49B-001");
        type(screen, R.id.et_send_zhipian_size_count, "1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        addStyle(screen, "I49B-002");
        List<String> counts = new ArrayList<>();
        views(screen.getWindow().getDecorView(), R.id.tv_send_zhipian_color_count).forEach(v -> counts.add(((TextView) v).getText().toString()));
        assertEquals(Arrays.asList("0", "0", "1", "0"), counts);
    }

    /** A new main account with a dye house and styles name-001, name-002... in 酒红 and 墨绿, sizes S and M. */
    private static void newAccount(String phone, String name, int styles) throws Exception {
        Backend.data("/api/auth/phonecaptcha", "{\"phone\":\"" + phone + "\",\"type\":\"signup\"}", null);
        Backend.data("/api/auth/signup", "{\"account\":\"" + phone + "\",\"password\":\"abc123\",\"code\":\""
                + server.lastCode(phone, "signup") + "\"}", null);
        String token = Backend.token(phone, "abc123");
        Backend.data("/api/user/process_units", "{\"name\":\"" + name + "染厂\",\"type\":5}", token);
        for (int i = 1; i <= styles; i++) {
            Backend.data("/api/patterns", "{\"styleno\":\"" + name + "-00" + i + "\",\"is_jianran\":1,\"pics\":[\"\"],\"colors\":[{\"id\":71,\"name\":\"酒红\"},"
                    + "{\"id\":72,\"name\":\"墨绿\"}],\"wool_colors\":[{\"id\":60,\"name\":\"白坯\"}],"
                    + "\"sizes\":[{\"size_id\":1,\"size_name\":\"S\"},{\"size_id\":2,\"size_name\":\"M\"}]}", token);
        }
    }

    /** The app at its next start after a login, on the dispatch tab: taps the tile and shows the screen it opens. */
    private static Activity fromTile(int tile) throws Exception {
        return fromTile(PHONE, tile);
    }

    private static Activity fromTile(String phone, int tile) throws Exception {
        JSONObject user = Backend.data("/api/auth/login", "{\"account\":\"" + phone + "\",\"password\":\"abc123\"}", null);
        SpUtils.setDefaultSpValue("account_type", user.getIntValue("type"));
        Screens.storedLogin(user.getString("access_token"));
        Screens.launch(Screens.launcher());
        HomeActivity home = (HomeActivity) Screens.followNext();
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DispatchFragment) {
                fragment.getView().findViewById(tile).performClick();
            }
        }
        return Screens.followNext();
    }

    /** Opens the dye-house picker once the units have arrived and submits its first (only) unit. */
    private static void pickUnit(Activity screen, int field) {
        pickUnit(screen, field, "I6C染厂");
    }

    private static void pickUnit(Activity screen, int field, String unit) {
        Screens.waitFor(() -> {
            screen.findViewById(field).performClick();
            return screen.getWindow().getDecorView().findViewById(android.R.id.button1) != null;
        });
        screen.getWindow().getDecorView().findViewById(android.R.id.button1).performClick();
        assertEquals(unit, ((TextView) screen.findViewById(field)).getText().toString());
    }

    /** Adds the style through the style chooser and waits for its colour rows. */
    private static void addStyle(Activity screen) {
        addStyle(screen, "I6C-001");
    }

    private static void addStyle(Activity screen, String styleno) {
        int before = views(screen.getWindow().getDecorView(), R.id.et_send_zhipian_size_count).size();
        Screens.click(screen, R.id.fly_add_template);
        Intent request = Screens.nextStarted();
        Activity chooser = Screens.launch(request);
        RecyclerView list = chooser.findViewById(R.id.ercv_choice_template);
        Screens.waitFor(() -> list.getChildCount() > 0);
        for (View row : views(list, R.id.tv_template_styleno)) {
            if (styleno.equals(((TextView) row).getText().toString())) {
                ((View) row.getParent()).findViewById(R.id.cb_choice_template).performClick();
            }
        }
        Screens.click(chooser, R.id.tv_title_right);
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        Screens.waitFor(() -> views(screen.getWindow().getDecorView(), R.id.et_send_zhipian_size_count).size() == before + 4);
    }

    /** Taps the first colour's new-colour field and submits the picker at the given colour. */
    private static void redyeFirstColourTo(Activity screen, int colour) {
        views(screen.getWindow().getDecorView(), R.id.tv_dest_color_name).get(0).performClick();
        for (View view : views(screen.getWindow().getDecorView(), View.NO_ID)) {
            if (view instanceof NumberPicker && view.isShown()) {
                ((NumberPicker) view).setValue(colour);
            }
        }
        Screens.click(screen, android.R.id.button1);
    }

    /** Focuses each field with the id in screen order and types the text (an empty text skips it). */
    private static void type(Activity screen, int id, String... texts) {
        List<View> fields = views(screen.getWindow().getDecorView(), id);
        for (int i = 0; i < texts.length; i++) {
            if (!texts[i].isEmpty()) {
                fields.get(i).requestFocus();
                ((EditText) fields.get(i)).setText(texts[i]);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the success dialog, prints on the connected printer and returns the new slip up to its closing line. */
    private static String print(String closing) throws Exception {
        return print(closing, View::performClick);
    }

    /** As print(closing), with the print button tapped by the given action. */
    private static String print(String closing, java.util.function.Consumer<View> tap) throws Exception {
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Activity print = Screens.followNext();
        DalmetoApp.getPrintBt().Open("00:11:22:33:44:55", RuntimeEnvironment.getApplication());
        DalmetoApp.setConnect(true);
        File out = new File(System.getProperty("printer.output"));
        int start = (int) out.length();
        tap.accept(print.findViewById(R.id.tv_send_zhipian_print));
        shadowOf(Looper.getMainLooper()).idle();
        String[] slip = new String[1];
        Screens.waitFor(() -> {
            if (!out.exists()) {
                return false;
            }
            byte[] all = Files.readAllBytes(out.toPath());
            return (slip[0] = new String(all, start, all.length - start, "GBK")).contains(closing);
        });
        return slip[0];
    }

    /** This class's documents in a collection, oldest first. */
    private static List<JSONObject> mine(String collection) {
        List<JSONObject> records = new ArrayList<>(server.records(collection));
        records.removeIf(r -> !"I6C染厂".equals(r.getString("process_unit_name")));
        return records;
    }

    private static JSONObject last(String collection) {
        List<JSONObject> records = mine(collection);
        return records.get(records.size() - 1);
    }

    /** The views with the id (every view for NO_ID) under root, in screen order. */
    private static List<View> views(View root, int id) {
        List<View> found = new ArrayList<>();
        if (id == View.NO_ID || root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }
}
