package cn.cynonia.dalmeto.dispatch;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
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
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.util.ArrayList;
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

/** Jobs 21 and 22: sending pieces to a linking unit and receiving them back, each with its slip. */
@RunWith(RobolectricTestRunner.class)
public class FengpanJobsTest {

    private static final String PHONE = "13700006021";
    private static StubServer server;
    private static int unitId;
    private static int ent;

    /** A main account with a linking unit and a style in two colours and two sizes. */
    @BeforeClass
    public static void accounts() throws Exception {
        server = Backend.start();
        Backend.data("/api/auth/phonecaptcha", "{\"phone\":\"" + PHONE + "\",\"type\":\"signup\"}", null);
        Backend.data("/api/auth/signup", "{\"account\":\"" + PHONE + "\",\"password\":\"abc123\",\"code\":\""
                + server.lastCode(PHONE, "signup") + "\"}", null);
        String token = Backend.token(PHONE, "abc123");
        ent = Backend.data("/api/auth/login", "{\"account\":\"" + PHONE + "\",\"password\":\"abc123\"}", null).getIntValue("id");
        unitId = Backend.data("/api/user/process_units", "{\"name\":\"I6B缝盘甲\",\"phone\":\"13700006029\",\"type\":2,"
                + "\"self_p\":0,\"yanzhi\":\"Y-06\",\"needle_t\":[]}", token).getIntValue("id");
        Backend.data("/api/patterns", "{\"styleno\":\"I6B-F01\",\"description\":\"缝盘衫\",\"pics\":[\""
                + System.getProperty("api.host") + "/files/i6b.png\"],\"colors\":[{\"id\":61,\"name\":\"红\"},"
                + "{\"id\":62,\"name\":\"蓝\"}],\"sizes\":[{\"size_id\":71,\"size_name\":\"M\"},{\"size_id\":72,"
                + "\"size_name\":\"L\"}],\"stock_infos\":[],\"status\":1}", token);
        DalmetoApp.getPrintBt().Open("00:11:22:33:44:55", RuntimeEnvironment.getApplication());
        DalmetoApp.setConnect(true);
    }

    @Test
    public void sendToALinkingUnitAndPrintTheSlip() throws Exception {
        Activity send = openTile(R.id.fly_fengpan_send);
        pickUnit(send, R.id.et_send_fengpan_unit);
        addStyle(send, R.id.rcv_fengpan_template);
        RecyclerView styles = send.findViewById(R.id.rcv_fengpan_template);
        type(styles, R.id.et_send_zhipian_size_count, "5", "0", "3");
        long printed = printedLength();
        Screens.click(send, R.id.tv_title_right);
        JSONObject sent = confirmAndPrint("/api/fafengpans");
        assertEquals(unitId, sent.getIntValue("process_unit_id"));
        assertEquals(8, sent.getJSONArray("pattern_infos").getJSONObject(0).getIntValue("total_amount"));
        String slip = slip(printed, "发缝单");
        assertTrue(slip, slip.contains("I6B-F01") && slip.contains("I6B缝盘甲")
                && slip.contains("红          M码          5件") && slip.contains("蓝          M码          3件"));
    }

    @Test
    public void receiveFromALinkingUnitAndPrintTheSlip() throws Exception {
        Activity receive = openTile(R.id.fly_fengpan_receive);
        pickUnit(receive, R.id.et_receive_unit);
        assertEquals("Y-06", ((TextView) receive.findViewById(R.id.et_receive_fengpan_yanzhi)).getText().toString());
        addStyle(receive, R.id.rcv_fengpan_template);
        RecyclerView styles = receive.findViewById(R.id.rcv_fengpan_template);
        type(styles, R.id.et_fengpan_price, "24");
        type(styles, R.id.et_send_zhipian_size_count, "6", "6");
        long printed = printedLength();
        Screens.click(receive, R.id.tv_title_right);
        JSONObject received = confirmAndPrint("/api/shoufengpans");
        assertEquals("Y-06", received.getString("yanzhi"));
        assertEquals(0, new java.math.BigDecimal("24").compareTo(received.getBigDecimal("total_price")));
        String slip = slip(printed, "收缝单");
        assertTrue(slip, slip.contains("I6B-F01") && slip.contains("红    M码    6件") && slip.contains("L码    6件")
                && slip.contains("合计          12件  24元/打  24"));
    }

    /** Sending with no linking unit chosen is refused and nothing reaches the server. */
    @Test
    public void sendingWithoutALinkingUnitIsRefused() throws Exception {
        long before = server.records("/api/fafengpans").stream().filter(r -> r.getIntValue("enterprise_id") == ent).count();
        Activity send = openTile(R.id.fly_fengpan_send);
        Screens.click(send, R.id.tv_title_right);
        assertEquals("请选择缝盘单位", Screens.toast());
        assertEquals(before, server.records("/api/fafengpans").stream().filter(r -> r.getIntValue("enterprise_id") == ent).count());
    }

    /** A note typed on the second style added stays with that style and reaches the server on it alone. */
    @Test
    public void aNoteTypedOnOneOfTwoStylesIsSentWithThatStyleOnly() throws Exception {
        String phone = "13700023012";
        Backend.data("/api/auth/phonecaptcha", "{\"phone\":\"" + phone + "\",\"type\":\"signup\"}", null);
        Backend.data("/api/auth/signup", "{\"account\":\"" + phone + "\",\"password\":\"abc123\",\"code\":\""
                + server.lastCode(phone, "signup") + "\"}", null);
        String token = Backend.token(phone, "abc123");
        int mine = Backend.data("/api/user/process_units", "{\"name\":\"I6B缝盘甲\",\"type\":2,\"self_p\":0,\"needle_t\":[]}", token).getIntValue("id");
        for (String styleno : new String[]{"I23-F1", "I23-F2"}) {
            Backend.data("/api/patterns", "{\"styleno\":\"" + styleno + "\",\"pics\":[\"\"],\"colors\":[{\"id\":61,\"name\":\"红\"}],"
                    + "\"sizes\":[{\"size_id\":71,\"size_name\":\"M\"}],\"stock_infos\":[],\"status\":1}", token);
        }
        Activity send = openTile(phone, R.id.fly_fengpan_send);
        pickUnit(send, R.id.et_send_fengpan_unit);
        addStyle(send, R.id.rcv_fengpan_template, "I23-F1");
        addStyle(send, R.id.rcv_fengpan_template, "I23-F2");
        // The style added last is listed first; its note opens under its title.
        RecyclerView styles = send.findViewById(R.id.rcv_fengpan_template);
        styles.getChildAt(0).findViewById(R.id.fly_template_remark_title).performClick();
        type(styles, R.id.tv_item_template_remark, "第二款加厚");
        Screens.click(send, R.id.tv_title_right);
        Screens.waitFor(() -> server.records("/api/fafengpans").stream().anyMatch(d -> d.getIntValue("process_unit_id") == mine));
        List<String> notes = new ArrayList<>();
        for (Object line : server.records("/api/fafengpans").stream().filter(d -> d.getIntValue("process_unit_id") == mine)
                .findFirst().get().getJSONArray("pattern_infos")) {
            notes.add(((JSONObject) line).getString("pattern_styleno") + ":" + java.util.Objects.toString(((JSONObject) line).getString("note"), ""));
        }
        assertEquals(java.util.Arrays.asList("I23-F2:第二款加厚", "I23-F1:"), notes);
    }

    /** A style saved without a description, added on top of one with a description, shows an empty one. */
    @Test
    public void aStyleWithoutADescriptionShowsNone() throws Exception {
        Backend.data("/api/patterns", "{\"styleno\":\"I31C-F2\",\"pics\":[\"\"],\"colors\":[{\"id\":61,\"name\":\"红\"}],"
                + "\"sizes\":[{\"size_id\":71,\"size_name\":\"M\"}],\"stock_infos\":[],\"status\":1}", Backend.token(PHONE, "abc123"));
        Activity send = openTile(R.id.fly_fengpan_send);
        addStyle(send, R.id.rcv_fengpan_template);
        addStyle(send, R.id.rcv_fengpan_template, "I31C-F2");
        RecyclerView styles = send.findViewById(R.id.rcv_fengpan_template);
        List<String> shown = new ArrayList<>();
        for (TextView text : find(styles, TextView.class)) {
            if (text.getId() == R.id.tv_fengpan_template_styleno || text.getId() == R.id.tv_fengpan_template_description) {
                shown.add(text.getText().toString());
            }
        }
        assertEquals(java.util.Arrays.asList("I31C-F2", "", "I6B-F01", "缝盘衫"), shown);
    }

    /** A style closed on the receive screen can be picked again. */
    @Test
    public void aStyleClosedOnTheReceiveScreenCanBeAddedAgain() throws Exception {
        Activity receive = openTile(R.id.fly_fengpan_receive);
        pickUnit(receive, R.id.et_receive_unit);
        addStyle(receive, R.id.rcv_fengpan_template);
        RecyclerView styles = receive.findViewById(R.id.rcv_fengpan_template);
        styles.getChildAt(0).findViewById(R.id.img_template_clear).performClick();
        Screens.waitFor(() -> find(styles, EditText.class).isEmpty());
        addStyle(receive, R.id.rcv_fengpan_template);
        assertEquals("I6B-F01", ((TextView) styles.getChildAt(0).findViewById(R.id.tv_fengpan_template_styleno)).getText().toString());
    }

    /** Logs in, starts the app as at its next run and taps a tile of the dispatch tab. */
    private static Activity openTile(int tile) throws Exception {
        return openTile(PHONE, tile);
    }

    private static Activity openTile(String phone, int tile) throws Exception {
        JSONObject user = Backend.data("/api/auth/login", "{\"account\":\"" + phone + "\",\"password\":\"abc123\"}", null);
        SpUtils.setDefaultSpValue("account_type", user.getIntValue("type"));
        SpUtils.setDefaultSpValue("user_name", user.getString("username"));
        Screens.storedLogin(user.getString("access_token"));
        Screens.launch(Screens.launcher());
        HomeActivity home = (HomeActivity) Screens.followNext();
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DispatchFragment) {
                fragment.getView().findViewById(tile).performClick();
                return Screens.followNext();
            }
        }
        throw new AssertionError("no dispatch tab");
    }

    /** Opens the unit field's picker (laid over the screen) once the units have loaded, turns it to ours, submits. */
    private static void pickUnit(Activity screen, int field) {
        View content = screen.findViewById(android.R.id.content);
        Screens.waitFor(() -> {
            screen.findViewById(field).performClick();
            return !find(content, NumberPicker.class).isEmpty();
        });
        NumberPicker wheel = find(content, NumberPicker.class).get(0);
        wheel.setValue(java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf("I6B缝盘甲"));
        ((View) wheel.getParent().getParent()).findViewById(android.R.id.button1).performClick();
    }

    /** Ticks our style in the style picker and hands its result back, as the host would. */
    private static void addStyle(Activity screen, int list) {
        addStyle(screen, list, "I6B-F01");
    }

    private static void addStyle(Activity screen, int list, String styleno) {
        int before = find(screen.findViewById(list), EditText.class).size();
        screen.findViewById(R.id.fly_add_template).performClick();
        Intent asked = Screens.nextStarted();
        Activity chooser = Screens.launch(asked);
        RecyclerView rows = chooser.findViewById(R.id.ercv_choice_template);
        Screens.waitFor(() -> rows.getChildCount() > 0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (styleno.equals(((TextView) row.findViewById(R.id.tv_template_styleno)).getText().toString())) {
                row.findViewById(R.id.cb_choice_template).performClick();
            }
        }
        Screens.click(chooser, R.id.tv_title_right);
        shadowOf(screen).receiveResult(asked, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        RecyclerView styles = screen.findViewById(list);
        Screens.waitFor(() -> find(styles, EditText.class).size() > before + 1);
    }

    /** Types the values into the fields with this id, in screen order, each focused as a user would. */
    private static void type(View root, int id, String... values) {
        List<EditText> fields = new ArrayList<>();
        for (EditText field : find(root, EditText.class)) {
            if (field.getId() == id) {
                fields.add(field);
            }
        }
        for (int i = 0; i < values.length; i++) {
            fields.get(i).requestFocus();
            fields.get(i).setText(values[i]);
        }
        root.requestFocus();
    }

    /** Confirms the success dialog, prints one copy on the print screen and returns the document sent. */
    private static JSONObject confirmAndPrint(String collection) {
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Activity print = Screens.followNext();
        Screens.click(print, R.id.tv_send_zhipian_print);
        return server.records(collection).stream().filter(r -> r.getIntValue("enterprise_id") == ent).max(java.util.Comparator.comparingInt(r -> r.getIntValue("id"))).get();
    }

    private static long printedLength() {
        return new File(System.getProperty("printer.output")).length();
    }

    /** What was printed since the given length, once it holds the slip's title. */
    private static String slip(long from, String title) throws Exception {
        String[] text = new String[1];
        Screens.waitFor(() -> (text[0] = printedSince(from)).contains(title) && text[0].contains("签名"));
        return text[0];
    }

    private static String printedSince(long from) throws Exception {
        File file = new File(System.getProperty("printer.output"));
        if (!file.exists() || file.length() <= from) {
            return "";
        }
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            byte[] bytes = new byte[(int) (file.length() - from)];
            in.seek(from);
            in.readFully(bytes);
            return new String(bytes, Charset.forName("GBK"));
        }
    }

    private static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }
}
