package cn.cynonia.dalmeto.dispatch;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cc.dradebex.foundation.util.SpUtils;
import cn.cynonia.dalmeto.Backend;
import cn.cynonia.dalmeto.global.DalmetoApp;
import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.Screens;
import cn.cynonia.dalmeto.home.HomeActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 19 and 20: knitted pieces sent to and received from a knitting unit, each slip printed. */
@RunWith(RobolectricTestRunner.class)
public class ZhipianJobsTest {

    private static final String PHONE = "13700006010";
    private static StubServer server;
    private static int unit;
    private static int ent;

    /**
     * A main account with a 12G knitting unit (made as the unit screens make it) and a 12G style,
     * red in sizes M and L, 5 of each sent to the unit earlier.
     */
    @BeforeClass
    public static void account() throws Exception {
        server = Backend.start();
        Backend.data("/api/auth/phonecaptcha", "{\"phone\":\"" + PHONE + "\",\"type\":\"signup\"}", null);
        Backend.data("/api/auth/signup", "{\"account\":\"" + PHONE + "\",\"password\":\"abc123\",\"code\":\""
                + server.lastCode(PHONE, "signup") + "\"}", null);
        JSONObject user = Backend.data("/api/auth/login", "{\"account\":\"" + PHONE + "\",\"password\":\"abc123\"}", null);
        unit = Backend.data("/api/user/process_units", "{\"name\":\"I6A织机\",\"type\":1,\"needle_t\":[\"12G\"],"
                + "\"yanzhi\":\"Y-6\",\"self_p\":0}", user.getString("access_token")).getIntValue("id");
        int style = server.seed("/api/patterns", JSONObject.parseObject("{\"styleno\":\"I6A-001\",\"description\":\"圆领衫\","
                + "\"needle_t\":\"12G\",\"status\":1,\"pics\":[\"\"],\"s_weight\":300,\"pre_loss\":\"4\","
                + "\"sizes\":[{\"size_id\":1,\"size_name\":\"M\"},{\"size_id\":2,\"size_name\":\"L\"}],\"colors\":[{\"id\":11,\"name\":\"红\"}],"
                + "\"wool_colors\":[{\"id\":11,\"name\":\"红\",\"wool_infos\":[{\"id\":1,\"w_name\":\"羊毛\",\"c_name\":\"红\","
                + "\"c_number\":\"R1\",\"ratio\":\"100\"}]}]}")
                .fluentPut("enterprise_id", ent = user.getIntValue("id"))).getIntValue("id");
        Backend.data("/api/fazhipians", "{\"process_unit_id\":" + unit + ",\"pattern_infos\":[{\"pattern_id\":" + style + ",\"color_infos\":"
                + "[{\"color_id\":11,\"amount\":10,\"size_infos\":[{\"size_id\":1,\"amount\":5},{\"size_id\":2,\"amount\":5}]}]}]}",
                user.getString("access_token"));
    }

    @Test
    public void sendPiecesToAUnitAndPrintTheSlip() throws Exception {
        Activity send = tile(R.id.fly_zhipian_send);
        chooseNeedleAndUnit(send, R.id.tv_send_zhipian_zhenzhong, R.id.et_send_zhipian_zhiji);
        pickStyle(send);
        type(send, R.id.et_send_zhipian_size_count, "20");
        type(send, R.id.et_send_zhipian_wool_weight, "6.5");
        Screens.click(send, R.id.tv_title_right);
        Screens.waitFor(() -> server.records("/api/fazhipians").stream().filter(d -> d.getIntValue("process_unit_id") == unit).count() > 1);
        JSONObject sent = server.records("/api/fazhipians").stream().filter(d -> d.getIntValue("process_unit_id") == unit).skip(1).findFirst().get();
        assertEquals(20, sent.getIntValue("total_amount"));
        assertEquals("6.5", sent.getJSONArray("pattern_infos").getJSONObject(0).getJSONArray("wool_infos").getJSONObject(0).getString("real_weight"));
        assertPrints(send, R.id.tv_send_zhipian_print, "发织单", "I6A-001", "M码          20件", "羊毛R1红             6.5kg", "合计：6.5kg");
        // The form is cleared for the next batch, and the same style can be added again.
        Screens.waitFor(() -> send.findViewById(R.id.et_send_zhipian_size_count) == null);
        pickStyle(send);
    }

    @Test
    public void receivePiecesFromAUnitAndPrintTheSlip() throws Exception {
        Activity receive = tile(R.id.fly_zhipian_receive);
        chooseNeedleAndUnit(receive, R.id.tv_receive_zhipian_zhenzhong, R.id.et_receive_zhipian_zhiji);
        // The inspector number comes from the unit.
        assertEquals("Y-6", ((EditText) receive.findViewById(R.id.et_receive_zhipian_yanzhi)).getText().toString());
        pickStyle(receive);
        type(receive, R.id.et_send_zhipian_size_count, "4");
        // The price is per dozen: 4 pieces at 36 make 12.
        type(receive, R.id.et_zhipian_price, "36");
        Screens.click(receive, R.id.tv_title_right);
        Screens.waitFor(() -> server.records("/api/shouzhipians").stream().anyMatch(d -> d.getIntValue("process_unit_id") == unit));
        JSONObject got = server.records("/api/shouzhipians").stream().filter(d -> d.getIntValue("process_unit_id") == unit).findFirst().get();
        assertEquals("Y-6", got.getString("yanzhi"));
        assertEquals(4, got.getIntValue("total_amount"));
        assertEquals(0, new java.math.BigDecimal("12").compareTo(got.getBigDecimal("total_price")));
        assertPrints(receive, R.id.tv_send_zhipian_print, "烟治号：Y-6", "I6A-001", "M码    4件", "36元/打  12");
    }

    @Test
    public void sendIsRefusedWithoutNeedleTypeUnitOrStyle() throws Exception {
        long before = server.records("/api/fazhipians").stream().filter(d -> d.getIntValue("enterprise_id") == ent).count();
        Activity send = tile(R.id.fly_zhipian_send);
        Screens.click(send, R.id.tv_title_right);
        assertEquals("请选择针种", Screens.toast());
        needle(send, R.id.tv_send_zhipian_zhenzhong);
        Screens.click(send, R.id.tv_title_right);
        assertEquals("请选择织片外机", Screens.toast());
        unit(send, R.id.et_send_zhipian_zhiji);
        // The style picker lists the style but nothing is ticked.
        Screens.click(send, R.id.fly_add_template);
        Activity picker = Screens.followNext();
        Screens.waitFor(() -> picker.findViewById(R.id.cb_choice_template) != null);
        Screens.click(picker, R.id.tv_title_right);
        assertEquals("请选择款式", Screens.toast());
        assertFalse(picker.isFinishing());
        Screens.click(send, R.id.tv_title_right);
        assertEquals("请添加款式信息", Screens.toast());
        assertEquals(before, server.records("/api/fazhipians").stream().filter(d -> d.getIntValue("enterprise_id") == ent).count());
    }

    @Test
    public void receiveAsksForTheUnitFirstAndWarnsOfMorePiecesThanTheUnitHolds() throws Exception {
        long before = server.records("/api/shouzhipians").stream().filter(d -> d.getIntValue("enterprise_id") == ent).count();
        Activity receive = tile(R.id.fly_zhipian_receive);
        Screens.click(receive, R.id.fly_add_template);
        assertEquals("请选择织片外机", Screens.toast());
        assertNull(Screens.nextStarted());
        chooseNeedleAndUnit(receive, R.id.tv_receive_zhipian_zhenzhong, R.id.et_receive_zhipian_zhiji);
        pickStyle(receive);
        // Size L, which only the earlier send of 5 touched.
        type(receive, R.id.et_send_zhipian_size_count, 1, "9");
        Screens.click(receive, R.id.tv_title_right);
        MaterialDialog warning = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("款号I6A-001红【L码】收织数量比织机中数量多4件\n", warning.getContentView().getText().toString());
        warning.getActionButton(DialogAction.NEGATIVE).performClick();
        Screens.settle();
        assertEquals(before, server.records("/api/shouzhipians").stream().filter(d -> d.getIntValue("enterprise_id") == ent).count());
    }

    /** A note typed on the second style added stays with that style and reaches the server on it alone. */
    @Test
    public void aNoteTypedOnOneOfTwoStylesIsSentWithThatStyleOnly() throws Exception {
        String phone = "13700023011";
        int mine = unitAndStyles(phone, "I23-Z1", "I23-Z2");
        Activity send = tile(phone, R.id.fly_zhipian_send);
        chooseNeedleAndUnit(send, R.id.tv_send_zhipian_zhenzhong, R.id.et_send_zhipian_zhiji);
        addStyle(send, "I23-Z1");
        addStyle(send, "I23-Z2");
        // The style added last is listed first.
        type(send, R.id.tv_item_template_remark, 0, "第二款加厚");
        Screens.click(send, R.id.tv_title_right);
        Screens.waitFor(() -> server.records("/api/fazhipians").stream().anyMatch(d -> d.getIntValue("process_unit_id") == mine));
        List<String> notes = new ArrayList<>();
        for (Object line : server.records("/api/fazhipians").stream().filter(d -> d.getIntValue("process_unit_id") == mine)
                .findFirst().get().getJSONArray("pattern_infos")) {
            notes.add(((JSONObject) line).getString("pattern_styleno") + ":" + java.util.Objects.toString(((JSONObject) line).getString("note"), ""));
        }
        assertEquals(java.util.Arrays.asList("I23-Z2:第二款加厚", "I23-Z1:"), notes);
    }

    /** A style added after a note was typed on another shows an empty note field of its own. */
    @Test
    public void aStyleAddedAfterANoteShowsNoNote() throws Exception {
        unitAndStyles("13700028011", "I28-K01", "I28-K02");
        Activity send = tile("13700028011", R.id.fly_zhipian_send);
        chooseNeedleAndUnit(send, R.id.tv_send_zhipian_zhenzhong, R.id.et_send_zhipian_zhiji);
        addStyle(send, "I28-K01");
        type(send, R.id.tv_item_template_remark, 0, "K01先织");
        addStyle(send, "I28-K02");
        // The style added last is listed first.
        List<View> notes = fields(send.getWindow().getDecorView(), R.id.tv_item_template_remark);
        List<View> counts = fields(send.getWindow().getDecorView(), R.id.tv_remark_count);
        assertEquals("", ((TextView) notes.get(0)).getText().toString());
        assertEquals("100", ((TextView) counts.get(0)).getText().toString());
        assertEquals("K01先织", ((TextView) notes.get(1)).getText().toString());
    }

    /**
     * Closing the style listed first frees that style alone, and takes its yarn with it: both styles
     * ticked again add that style back, once, and each style is sent with its own yarn.
     */
    @Test
    public void closingAStyleFreesThatStyleAndTakesItsYarn() throws Exception {
        int mine = unitAndStyles("13700031011", "I31-K01", "I31-K02");
        Activity send = tile("13700031011", R.id.fly_zhipian_send);
        chooseNeedleAndUnit(send, R.id.tv_send_zhipian_zhenzhong, R.id.et_send_zhipian_zhiji);
        addStyle(send, "I31-K01");
        addStyle(send, "I31-K02");
        // The style added last is listed first.
        Screens.click(send, R.id.img_template_clear);
        addStyle(send, "I31-K01", "I31-K02");
        Screens.click(send, R.id.tv_title_right);
        Screens.waitFor(() -> server.records("/api/fazhipians").stream().anyMatch(d -> d.getIntValue("process_unit_id") == mine));
        List<String> lines = new ArrayList<>();
        for (Object line : server.records("/api/fazhipians").stream().filter(d -> d.getIntValue("process_unit_id") == mine)
                .findFirst().get().getJSONArray("pattern_infos")) {
            lines.add(((JSONObject) line).getString("pattern_styleno") + ":" + ((JSONObject) line).getJSONArray("wool_infos")
                    .getJSONObject(0).getString("wool_name"));
        }
        assertEquals(java.util.Arrays.asList("I31-K02:毛I31-K02R1红", "I31-K01:毛I31-K01R1红"), lines);
    }

    /** A style's price starts at its price on the last receipt from the unit picked, not from another unit. */
    @Test
    public void receiveStartsAtTheStylesLastPriceFromThatUnit() throws Exception {
        String phone = "13700031021";
        int first = unitAndStyles(phone, "I31F-Z1");
        String token = Backend.token(phone, "abc123");
        // A newer unit, first on the picker's wheel, and an earlier receipt of the style from the first unit at 30.
        Backend.data("/api/user/process_units", "{\"name\":\"I31F织机\",\"type\":1,\"needle_t\":[\"12G\"],\"self_p\":0}", token);
        int style = server.records("/api/patterns").stream().filter(p -> "I31F-Z1".equals(p.getString("styleno"))).findFirst().get().getIntValue("id");
        Backend.data("/api/shouzhipians", "{\"process_unit_id\":" + first + ",\"pattern_infos\":[{\"pattern_id\":" + style + ",\"price\":\"30\"}]}", token);
        Activity receive = tile(phone, R.id.fly_zhipian_receive);
        needle(receive, R.id.tv_receive_zhipian_zhenzhong);
        Screens.click(receive, R.id.et_receive_zhipian_zhiji);
        receive.findViewById(android.R.id.button1).performClick();
        pickStyle(receive);
        type(receive, R.id.et_send_zhipian_size_count, "4");
        type(receive, R.id.et_zhipian_price, "36");
        Screens.click(receive, R.id.tv_title_right);
        // The unit holds none of the style: its warning is confirmed.
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && "数据录入成功，是否打印".equals(String.valueOf(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText())));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        // The cleared form, now for the first unit.
        Screens.click(receive, R.id.et_receive_zhipian_zhiji);
        Screens.wheel(receive.getWindow().getDecorView()).setValue(1);
        receive.findViewById(android.R.id.button1).performClick();
        pickStyle(receive);
        assertEquals("30", ((EditText) receive.findViewById(R.id.et_zhipian_price)).getText().toString());
    }

    /** A style saved without pictures is sent like any other. */
    @Test
    public void aStyleWithoutPicturesIsSent() throws Exception {
        String phone = "13700037011";
        int mine = unitAndStyles(phone);
        Backend.data("/api/patterns", "{\"styleno\":\"I37-N1\",\"needle_t\":\"12G\",\"status\":1,\"pics\":[],"
                + "\"sizes\":[{\"size_id\":1,\"size_name\":\"M\"}],\"colors\":[{\"id\":11,\"name\":\"红\"}]}", Backend.token(phone, "abc123"));
        Activity send = tile(phone, R.id.fly_zhipian_send);
        chooseNeedleAndUnit(send, R.id.tv_send_zhipian_zhenzhong, R.id.et_send_zhipian_zhiji);
        addStyle(send, "I37-N1");
        type(send, R.id.et_send_zhipian_size_count, "6");
        Screens.click(send, R.id.tv_title_right);
        Screens.waitFor(() -> server.records("/api/fazhipians").stream().anyMatch(d -> d.getIntValue("process_unit_id") == mine));
        assertEquals(6, server.records("/api/fazhipians").stream().filter(d -> d.getIntValue("process_unit_id") == mine)
                .findFirst().get().getIntValue("total_amount"));
    }

    /** Choosing the needle type again empties the unit, and a send then asks for a unit instead of going to the old one. */
    @Test
    public void aNewNeedleTypeAsksForTheUnitAgain() throws Exception {
        String phone = "13700037021";
        int mine = unitAndStyles(phone, "I37-K1");
        Activity send = tile(phone, R.id.fly_zhipian_send);
        chooseNeedleAndUnit(send, R.id.tv_send_zhipian_zhenzhong, R.id.et_send_zhipian_zhiji);
        addStyle(send, "I37-K1");
        type(send, R.id.et_send_zhipian_size_count, "6");
        // A second tap on the same view within 500 ms is dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        needle(send, R.id.tv_send_zhipian_zhenzhong);
        assertEquals("", ((EditText) send.findViewById(R.id.et_send_zhipian_zhiji)).getText().toString());
        Screens.click(send, R.id.tv_title_right);
        assertEquals("请选择织片外机", Screens.toast());
        Screens.settle();
        assertFalse(server.records("/api/fazhipians").stream().anyMatch(d -> d.getIntValue("process_unit_id") == mine));
    }

    /** A new main account with the 12G knitting unit and 12G styles of these numbers, each with a yarn named after it; answers the unit's id. */
    private static int unitAndStyles(String phone, String... stylenos) throws Exception {
        Backend.data("/api/auth/phonecaptcha", "{\"phone\":\"" + phone + "\",\"type\":\"signup\"}", null);
        Backend.data("/api/auth/signup", "{\"account\":\"" + phone + "\",\"password\":\"abc123\",\"code\":\""
                + server.lastCode(phone, "signup") + "\"}", null);
        String token = Backend.token(phone, "abc123");
        int mine = Backend.data("/api/user/process_units", "{\"name\":\"I6A织机\",\"type\":1,\"needle_t\":[\"12G\"],\"self_p\":0}", token).getIntValue("id");
        for (String styleno : stylenos) {
            Backend.data("/api/patterns", "{\"styleno\":\"" + styleno + "\",\"needle_t\":\"12G\",\"status\":1,\"pics\":[\"\"],"
                    + "\"s_weight\":300,\"pre_loss\":\"4\",\"sizes\":[{\"size_id\":1,\"size_name\":\"M\"}],\"colors\":[{\"id\":11,\"name\":\"红\"}],"
                    + "\"wool_colors\":[{\"id\":11,\"name\":\"红\",\"wool_infos\":[{\"id\":1,\"w_name\":\"毛" + styleno
                    + "\",\"c_name\":\"红\",\"c_number\":\"R1\",\"ratio\":\"100\"}]}]}", token);
        }
        return mine;
    }

    /** The tile of the dispatch tab, tapped by the main account. */
    private static Activity tile(int id) throws Exception {
        return tile(PHONE, id);
    }

    private static Activity tile(String phone, int id) throws Exception {
        JSONObject user = Backend.data("/api/auth/login", "{\"account\":\"" + phone + "\",\"password\":\"abc123\"}", null);
        SpUtils.setDefaultSpValue("account_type", user.getIntValue("type"));
        SpUtils.setDefaultSPList("permission_table", user.getJSONArray("permissions").toJavaList(String.class));
        Screens.storedLogin(user.getString("access_token"));
        Screens.launch(Screens.launcher());
        HomeActivity home = (HomeActivity) Screens.followNext();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DispatchFragment) {
                f.getView().findViewById(id).performClick();
            }
        }
        return Screens.followNext();
    }

    /** Picks the needle type 12G in its dialog, then the unit on the picker's wheel. */
    private static void chooseNeedleAndUnit(Activity screen, int needleField, int unitField) {
        needle(screen, needleField);
        unit(screen, unitField);
    }

    private static void needle(Activity screen, int needleField) {
        // The needle types come with the units; until they arrive the dialog lists none.
        Screens.waitFor(() -> {
            Screens.click(screen, needleField);
            MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
            if (dialog.getItems() == null || dialog.getItems().isEmpty()) {
                dialog.dismiss();
                return false;
            }
            return true;
        });
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    private static void unit(Activity screen, int unitField) {
        Screens.click(screen, unitField);
        // The unit picker lies over the screen; its submit is android.R.id.button1.
        screen.findViewById(android.R.id.button1).performClick();
        Screens.waitFor(() -> "I6A织机".equals(((EditText) screen.findViewById(unitField)).getText().toString()));
    }

    /** Opens the style picker, ticks the style and hands the choice back to the screen. */
    private static void pickStyle(Activity screen) {
        Screens.click(screen, R.id.fly_add_template);
        Intent asked = waitStarted();
        Activity picker = Screens.launch(asked);
        Screens.waitFor(() -> picker.findViewById(R.id.cb_choice_template) != null);
        picker.findViewById(R.id.cb_choice_template).performClick();
        Screens.click(picker, R.id.tv_title_right);
        shadowOf(screen).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.waitFor(() -> screen.findViewById(R.id.et_send_zhipian_size_count) != null);
    }

    /** Ticks the styles of these numbers in the picker of the send screen, which then lists a style more. */
    private static void addStyle(Activity send, String... stylenos) {
        int before = fields(send.getWindow().getDecorView(), R.id.tv_zhipian_template_styleno).size();
        Screens.click(send, R.id.fly_add_template);
        Intent asked = waitStarted();
        Activity picker = Screens.launch(asked);
        Screens.waitFor(() -> picker.findViewById(R.id.cb_choice_template) != null);
        for (View row : fields(picker.getWindow().getDecorView(), R.id.tv_template_styleno)) {
            if (java.util.Arrays.asList(stylenos).contains(((TextView) row).getText().toString())) {
                ((View) row.getParent()).findViewById(R.id.cb_choice_template).performClick();
            }
        }
        Screens.click(picker, R.id.tv_title_right);
        shadowOf(send).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.waitFor(() -> fields(send.getWindow().getDecorView(), R.id.tv_zhipian_template_styleno).size() > before);
    }

    private static void type(Activity screen, int id, String text) {
        type(screen, id, 0, text);
    }

    /** Types into the n-th field with this id (each size row of a style has one). */
    private static void type(Activity screen, int id, int n, String text) {
        EditText field = (EditText) fields(screen.getWindow().getDecorView(), id).get(n);
        field.requestFocus();
        field.setText(text);
        field.clearFocus();
    }

    /** Confirms the print question, opens the connected printer and prints; the slip holds the words. */
    private static void assertPrints(Activity screen, int printButton, String... words) throws Exception {
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && "数据录入成功，是否打印".equals(String.valueOf(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText())));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Activity print = Screens.followNext();
        DalmetoApp.getPrintBt().Open("00:11:22:33:44:55", RuntimeEnvironment.getApplication());
        DalmetoApp.setConnect(true);
        File out = new File(System.getProperty("printer.output"));
        long before = out.length();
        Screens.click(print, printButton);
        Screens.waitFor(() -> out.length() > before && slip(out, before).contains("毛织厂解决方案"));
        String slip = slip(out, before);
        for (String word : words) {
            assertTrue(word + " in " + slip, slip.contains(word));
        }
    }

    private static List<View> fields(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(fields(((ViewGroup) root).getChildAt(i), id));
        }
        return found;
    }

    private static String slip(File out, long from) throws Exception {
        byte[] all = Files.readAllBytes(out.toPath());
        return new String(all, (int) from, all.length - (int) from, Charset.forName("GBK"));
    }

    private static Intent waitStarted() {
        Intent[] next = new Intent[1];
        Screens.waitFor(() -> (next[0] = Screens.nextStarted()) != null);
        return next[0];
    }
}
