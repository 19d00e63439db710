package cn.cynonia.dalmeto.dispatch;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.cynonia.dalmeto.Backend;
import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.Screens;

import java.time.Duration;

import static cn.cynonia.dalmeto.dispatch.CishanWoolJobsTest.pick;
import static cn.cynonia.dalmeto.dispatch.CishanWoolJobsTest.printedAfter;
import static cn.cynonia.dalmeto.dispatch.CishanWoolJobsTest.submitPicker;
import static cn.cynonia.dalmeto.dispatch.CishanWoolJobsTest.tile;
import static cn.cynonia.dalmeto.dispatch.CishanWoolJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 36 to 42: returns to customers, suppliers and process units, and pieces sent back for rework. */
@RunWith(RobolectricTestRunner.class)
public class BackJobsTest {

    static final String PHONE = "13700007010";

    /** A main account with one process unit of each kind and a style in two colours and two sizes. */
    @BeforeClass
    public static void account() throws Exception {
        CishanWoolJobsTest.server = Backend.start();
        String token = CishanWoolJobsTest.signup(PHONE);
        for (int type : new int[]{1, 2, 3, 5}) {
            Backend.data("/api/user/process_units", "{\"name\":\"I7单位" + type + "\",\"phone\":\"1370000701" + type
                    + "\",\"type\":" + type + ",\"self_p\":0,\"yanzhi\":\"Y7\",\"needle_t\":[]}", token);
        }
        Backend.data("/api/patterns", "{\"styleno\":\"I7-001\",\"description\":\"退货衫\",\"pics\":[\"p.jpg\"],\"is_jianran\":1,"
                + "\"wool_colors\":[{\"id\":1,\"name\":\"红\",\"wool_infos\":[{\"id\":7,\"w_name\":\"羊毛\",\"c_name\":\"红\"}]},"
                + "{\"id\":2,\"name\":\"蓝\",\"wool_infos\":[]}],"
                + "\"colors\":[{\"id\":1,\"name\":\"红\"},{\"id\":2,\"name\":\"蓝\"}],\"sizes\":[{\"size_id\":1,"
                + "\"size_name\":\"M\"},{\"size_id\":2,\"size_name\":\"L\"}],\"status\":1}", token);
        Backend.data("/api/user/clients", "{\"name\":\"I7客户\",\"phone\":\"13700007017\",\"extra_phones\":[]}", token);
        Backend.data("/api/user/partners", "{\"name\":\"I7工厂\",\"phone\":\"13700007018\",\"extra_phones\":[]}", token);
    }

    @Test
    public void recordsACustomerReturn() throws Exception {
        assertEquals(2, objectReturn(R.id.fly_client_back, "I7客户", 1).getIntValue("object_type"));
    }

    @Test
    public void recordsAProductionReturn() throws Exception {
        assertEquals(1, objectReturn(R.id.fly_produce_back, "I7工厂", 2).getIntValue("object_type"));
    }

    /** Job 37: a style saved without a description, added beside one with, shows an empty one, not the other's. */
    @Test
    public void aStyleWithoutADescriptionShowsNone() throws Exception {
        Backend.data("/api/patterns", "{\"styleno\":\"I34A-P2\",\"pics\":[\"\"],\"colors\":[{\"id\":1,\"name\":\"红\"}],"
                + "\"sizes\":[{\"size_id\":1,\"size_name\":\"M\"}],\"status\":1}", Backend.token(PHONE, "abc123"));
        Activity menu = tile(PHONE, R.id.fly_manage_back);
        Screens.click(menu, R.id.fly_produce_back);
        Activity back = Screens.followNext();
        pick(back, R.id.et_back_client_client, "I7工厂", 0);
        pick(back, R.id.fly_add_template, "I7-001", R.id.cb_choice_template);
        Screens.waitFor(() -> back.findViewById(R.id.tv_fengpan_template_description) != null);
        // A second tap on the same view within 500 ms is dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pick(back, R.id.fly_add_template, "I34A-P2", R.id.cb_choice_template);
        assertEquals("I34A-P2: I7-001:退货衫 ", shownRows(back.findViewById(R.id.rcv_back_client_template),
                R.id.tv_fengpan_template_styleno, R.id.tv_fengpan_template_description));
    }

    @Test
    public void returnsToALinkingUnit() throws Exception {
        unitReturn(R.id.fly_fengpan_back, R.id.et_send_fengpan_unit, "/api/fengpan_tuihuos", 2);
    }

    @Test
    public void returnsToADyeHouse() throws Exception {
        unitReturn(R.id.fly_ranse_back, R.id.et_send_unit, "/api/ranse_tuihuos", 5);
    }

    /** Job 39: a style without a description, added beside one with 5 pieces typed, shows neither its description nor its count. */
    @Test
    public void aDyeHouseReturnRowShowsOnlyItsOwnStyle() throws Exception {
        // An account of its own keeps these styles out of the lists the other cases pick from.
        String phone = "13700074303";
        String token = CishanWoolJobsTest.signup(phone);
        Backend.data("/api/user/process_units", "{\"name\":\"I43C染厂\",\"type\":5}", token);
        for (String style : new String[]{"\"styleno\":\"I43C-R1\",\"description\":\"染色衫\"", "\"styleno\":\"I43C-R2\""}) {
            Backend.data("/api/patterns", "{" + style + ",\"pics\":[\"\"],\"is_jianran\":1,\"colors\":[{\"id\":1,\"name\":\"红\"}],"
                    + "\"sizes\":[{\"size_id\":1,\"size_name\":\"M\"}],\"status\":1}", token);
        }
        Activity menu = tile(phone, R.id.fly_manage_back);
        Screens.click(menu, R.id.fly_ranse_back);
        Activity back = Screens.followNext();
        Screens.waitFor(() -> { Screens.click(back, R.id.et_send_unit); return submitPicker(back); });
        pick(back, R.id.fly_add_template, "I43C-R1", R.id.cb_choice_template);
        type(back, R.id.et_send_zhipian_size_count, "5");
        // A second tap on the same view within 500 ms is dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pick(back, R.id.fly_add_template, "I43C-R2", R.id.cb_choice_template);
        assertEquals("I43C-R2:: I43C-R1:染色衫:5件 ", shownRows(back.findViewById(R.id.rcv_ranse_template),
                R.id.tv_ranse_template_styleno, R.id.tv_ranse_template_description, R.id.tv_ranse_template_count));
    }

    @Test
    public void returnsToAFinishingUnit() throws Exception {
        unitReturn(R.id.fly_houzheng_back, R.id.et_send_outgoing_unit, "/api/houzheng_tuihuos", 3);
    }

    @Test
    public void returnsToAKnittingUnit() throws Exception {
        unitReturn(R.id.fly_zhipian_back, R.id.et_send_zhipian_zhiji, "/api/zhipian_tuihuos", 1);
    }

    @Test
    public void sendsKnittedPiecesBackForReworkAndPrintsTheSlip() throws Exception {
        CishanWoolJobsTest.printer();
        unitReturn(R.id.fly_zhipian_rework, R.id.et_receive_zhipian_zhiji, "/api/zhipian_reworks", 1);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Activity print = Screens.followNext();
        String printed = printedAfter(() -> Screens.click(print, R.id.tv_send_zhipian_print));
        assertTrue(printed, printed.contains("外机：I7单位1") && printed.contains("款号：I7-001") && printed.contains("红    M码    5件"));
    }

    /** Job 42: a style sent back for rework can be added again to the next rework once the form is cleared. */
    @Test
    public void aReworkedStyleCanBeAddedToTheNextRework() throws Exception {
        Activity menu = tile(PHONE, R.id.fly_manage_back);
        Screens.click(menu, R.id.fly_zhipian_rework);
        Activity rework = Screens.followNext();
        Screens.waitFor(() -> { Screens.click(rework, R.id.et_receive_zhipian_zhiji); return submitPicker(rework); });
        pick(rework, R.id.fly_add_template, "I7-001", R.id.cb_choice_template);
        type(rework, R.id.et_send_zhipian_size_count, "5");
        Screens.click(rework, R.id.tv_title_right);
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Screens.followNext();
        Screens.waitFor(() -> rework.findViewById(R.id.et_send_zhipian_size_count) == null);
        // A second tap on the same view within 500 ms is dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.click(rework, R.id.et_receive_zhipian_zhiji);
        submitPicker(rework);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pick(rework, R.id.fly_add_template, "I7-001", R.id.cb_choice_template);
        Screens.waitFor(() -> rework.findViewById(R.id.et_send_zhipian_size_count) != null);
    }

    /** Rules: a return names its customer, unit or knitting unit first; nothing reaches the server without it. */
    @Test
    public void returnsRefuseMissingInput() throws Exception {
        int before = CishanWoolJobsTest.server.records("/api/tuihuos").size();
        Activity menu = tile(PHONE, R.id.fly_manage_back);
        int[][] cases = {{R.id.fly_client_back, R.id.tv_title_right}, {R.id.fly_fengpan_back, R.id.tv_title_right},
                {R.id.fly_zhipian_rework, R.id.fly_add_template}};
        String[] warnings = {"请选择对象", "请选择缝盘单位", "请选择织片外机"};
        for (int i = 0; i < 3; i++) {
            Screens.click(menu, cases[i][0]);
            Screens.click(Screens.followNext(), cases[i][1]);
            assertEquals(warnings[i], Screens.toast());
        }
        assertEquals(before, CishanWoolJobsTest.server.records("/api/tuihuos").size());
    }

    /** The texts of the two style rows' given views, joined by ':', each row ending in ' '. */
    static String shownRows(RecyclerView rows, int... views) {
        Screens.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        StringBuilder shown = new StringBuilder();
        for (int position = 0; position < 2; position++) {
            // A row is about a screen tall: each is scrolled to before it is read.
            rows.scrollToPosition(position);
            Screens.settle();
            View row = rows.getLayoutManager().findViewByPosition(position);
            for (int i = 0; i < views.length; i++) {
                shown.append(i == 0 ? "" : ":").append(((TextView) row.findViewById(views[i])).getText());
            }
            shown.append(' ');
        }
        return shown.toString();
    }

    /** Opens the returns menu and its tile, picks the customer or supplier and our style, types 5 and submits. */
    static JSONObject objectReturn(int menuTile, String object, int type) throws Exception {
        Activity menu = tile(PHONE, R.id.fly_manage_back);
        Screens.click(menu, menuTile);
        Activity back = Screens.followNext();
        pick(back, R.id.et_back_client_client, object, 0);
        pick(back, R.id.fly_add_template, "I7-001", R.id.cb_choice_template);
        type(back, R.id.et_send_zhipian_size_count, "5");
        Screens.click(back, R.id.tv_title_right);
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        JSONObject sent = CishanWoolJobsTest.server.records("/api/tuihuos").stream().filter(r -> r.getIntValue("type") == type
                && object.equals(r.getString("object_name"))).findFirst().get();
        assertEquals(5, sent.getIntValue("total_amount"));
        return sent;
    }

    /** Opens the returns menu, its tile, picks the first unit and our style, types 5 and submits. */
    static void unitReturn(int menuTile, int unitField, String collection, int unitType) throws Exception {
        Activity menu = tile(PHONE, R.id.fly_manage_back);
        Screens.click(menu, menuTile);
        Activity back = Screens.followNext();
        Screens.waitFor(() -> { Screens.click(back, unitField); return submitPicker(back); });
        pick(back, R.id.fly_add_template, "I7-001", R.id.cb_choice_template);
        type(back, R.id.et_send_zhipian_size_count, "5");
        Screens.click(back, R.id.tv_title_right);
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        JSONObject sent = CishanWoolJobsTest.server.records(collection).stream().filter(r -> "I7-001".equals(r.getString("pattern_styleno")))
                .findFirst().get();
        assertEquals("I7单位" + unitType, sent.getString("process_unit_name"));
        assertEquals(5, sent.getIntValue("total_amount"));
    }
}
