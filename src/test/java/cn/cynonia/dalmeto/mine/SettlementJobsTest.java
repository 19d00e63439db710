package cn.cynonia.dalmeto.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import cc.dradebex.foundation.util.SpUtils;
import cn.cynonia.dalmeto.Backend;
import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.Screens;
import cn.cynonia.dalmeto.home.HomeActivity;
import cn.cynonia.dalmeto.mine.settlement.wage.history.WageHistoryActivity;
import stubserver.StubServer;

import static cn.cynonia.dalmeto.dispatch.CishanWoolJobsTest.find;
import static cn.cynonia.dalmeto.dispatch.CishanWoolJobsTest.pick;
import static cn.cynonia.dalmeto.dispatch.CishanWoolJobsTest.printer;
import static cn.cynonia.dalmeto.dispatch.CishanWoolJobsTest.rowOf;
import static cn.cynonia.dalmeto.dispatch.CishanWoolJobsTest.submitPicker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 102 to 110: the composite query and the four settlements with their histories, each printed. */
@RunWith(RobolectricTestRunner.class)
public class SettlementJobsTest {

    static final String PHONE = "13700013010";
    static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    static StubServer server;
    static String token;
    static int knitter;
    static int style;
    /** The style whose yarn the yarn settlement balances (no other test's documents carry it). */
    static int yarnStyle;
    static int client;
    /** The counterparts whose settlements the history tests reprint (their own documents). */
    static int knitter2;
    static int client2;

    /** A main account with knitting units, clients and styles. */
    @BeforeClass
    public static void account() throws Exception {
        server = Backend.start();
        Backend.data("/api/auth/phonecaptcha", "{\"phone\":\"" + PHONE + "\",\"type\":\"signup\"}", null);
        Backend.data("/api/auth/signup", "{\"account\":\"" + PHONE + "\",\"password\":\"abc123\",\"code\":\""
                + server.lastCode(PHONE, "signup") + "\"}", null);
        token = Backend.token(PHONE, "abc123");
        knitter2 = Backend.data("/api/user/process_units", "{\"name\":\"I13织机二\",\"type\":1}", token).getIntValue("id");
        // Newest first in the unit picker, so the first unit is this one.
        knitter = Backend.data("/api/user/process_units", "{\"name\":\"I13织机\",\"type\":1}", token).getIntValue("id");
        client2 = Backend.data("/api/user/clients", "{\"name\":\"I13二号客户\",\"realname\":\"李\",\"phone\":\"13700013012\"}", token).getIntValue("id");
        client = Backend.data("/api/user/clients", "{\"name\":\"I13客户\",\"realname\":\"王\",\"phone\":\"13700013011\"}", token).getIntValue("id");
        style = Backend.data("/api/patterns", "{\"styleno\":\"I13-001\",\"description\":\"开衫\",\"pics\":[\"p.jpg\"],"
                + "\"colors\":[{\"id\":1,\"name\":\"红\"}],\"sizes\":[{\"size_id\":1,\"size_name\":\"M\"}]}", token).getIntValue("id");
        yarnStyle = Backend.data("/api/patterns", "{\"styleno\":\"I13-002\",\"description\":\"套衫\",\"pics\":[\"p.jpg\"]}", token).getIntValue("id");
    }

    @Test
    public void queriesSendRecordsAndPrintsThem() throws Exception {
        printer();
        // A style of its own sent twice to the knitter today, and a receipt from it that a send query leaves out.
        int queried = Backend.data("/api/patterns", "{\"styleno\":\"I13-102\",\"description\":\"套衫\",\"pics\":[\"p.jpg\"],"
                + "\"colors\":[{\"id\":1,\"name\":\"红\"}],\"sizes\":[{\"size_id\":1,\"size_name\":\"M\"}]}", token).getIntValue("id");
        String pieces = "{\"process_unit_id\":" + knitter + ",\"datet\":\"" + TODAY + "\",\"pattern_infos\":[{\"pattern_id\":" + queried
                + ",\"color_infos\":[{\"color_id\":1,\"color_name\":\"红\",\"size_infos\":[{\"size_id\":1,\"size_name\":\"M\",\"amount\":";
        Backend.data("/api/fazhipians", pieces + "30}]}]}]}", token);
        Backend.data("/api/fazhipians", pieces + "6}]}]}]}", token);
        Backend.data("/api/shouzhipians", pieces + "4}]}]}]}", token);
        Activity query = mine(R.id.fly_query);
        Screens.click(query, R.id.et_input_wage_type);
        submitPicker(query);
        Screens.waitFor(() -> { Screens.click(query, R.id.et_input_wage_unit); return submitPicker(query); });
        date(query, R.id.et_start_date);
        date(query, R.id.et_end_date);
        pick(query, R.id.et_query_style, "I13-102", 0);
        Screens.click(query, R.id.tv_query);
        Screens.waitFor(() -> "合计:36件".equals(((android.widget.TextView) query.findViewById(R.id.tv_query_count)).getText().toString()));
        Screens.click(query, R.id.tv_title_right);
        Activity print = Screens.followNext();
        String printed = printed(() -> Screens.click(print, R.id.tv_send_zhipian_print));
        assertTrue(printed, printed.contains("I13织机") && printed.contains("I13-102") && printed.contains("36件"));
    }

    @Test
    public void settlesWagesWithAKnitterAndPrints() throws Exception {
        printer();
        JSONObject receipt = post("shouzhipians", "\"process_unit_id\":" + knitter, line(style, 24, ""));
        Activity wage = mine(R.id.fly_wage);
        Screens.click(wage, R.id.et_input_wage_type);
        submitPicker(wage);
        Screens.waitFor(() -> { Screens.click(wage, R.id.et_input_wage_unit); return submitPicker(wage); });
        date(wage, R.id.et_input_wage_start_date);
        date(wage, R.id.et_input_wage_end_date);
        Screens.waitFor(() -> wage.findViewById(R.id.lly_list_invoices).isShown()
                && find(wage.getWindow().getDecorView(), receipt.getString("number")) != null);
        Screens.click(wage, R.id.tv_invoices_select_all);
        Screens.click(wage, R.id.tv_input_wage_complete);
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        String printed = printed(() -> ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick());
        assertTrue(printed, printed.contains("织片结算单") && printed.contains("I13-001    24件"));
        JSONObject settled = mine("/api/settlement/salaries", receipt.getIntValue("id"));
        assertEquals(knitter, settled.getIntValue("process_unit_id"));
        // Its history shows the pieces it settled (all the knitter's open receipts of today, this one's 24 among them).
        int pieces = settled.getJSONArray("invoices").stream().mapToInt(i -> ((JSONObject) i).getIntValue("total_amount")).sum();
        Screens.click(wage, R.id.tv_title_right);
        Activity history = Screens.followNext();
        Screens.waitFor(() -> find(history.getWindow().getDecorView(), settled.getString("number")) != null);
        rowOf(find(history.getWindow().getDecorView(), settled.getString("number"))).performClick();
        Activity detail = Screens.followNext();
        Screens.waitFor(() -> find(detail.getWindow().getDecorView(), receipt.getString("number")) != null);
        String total = ((android.widget.TextView) detail.findViewById(R.id.tv_invoices_total_price)).getText().toString();
        assertTrue(total, total.startsWith("合计： " + pieces + "件"));
    }

    @Test
    public void reprintsAWageSettlementFromItsHistory() throws Exception {
        printer();
        JSONObject receipt = post("shouzhipians", "\"process_unit_id\":" + knitter2, line(style, 12, ""));
        String number = Backend.data("/api/settlement/salaries", "{\"process_unit_id\":" + knitter2 + ",\"process_unit_type\":1,"
                + "\"start_date\":\"" + TODAY + "\",\"end_date\":\"" + TODAY + "\",\"invoice_ids\":[" + receipt.get("id") + "],\"zhipianrework_ids\":[]}", token)
                .getString("number");
        String printed = reprint(R.id.fly_wage, number, receipt.getString("number"));
        assertTrue(printed, printed.contains(number) && printed.contains("I13-001    12件"));
    }

    /** Rules: a wage slip totals the pieces settled, the rework taken off (24 received, 2 reworked: 22). */
    @Test
    public void wageSlipTotalsThePiecesSettled() throws Exception {
        printer();
        JSONObject receipt = post("shouzhipians", "\"process_unit_id\":" + knitter2, line(style, 24, ""));
        JSONObject rework = post("zhipian_reworks", "\"process_unit_id\":" + knitter2, line(style, 2, ""));
        String number = Backend.data("/api/settlement/salaries", "{\"process_unit_id\":" + knitter2 + ",\"process_unit_type\":1,"
                + "\"start_date\":\"" + TODAY + "\",\"end_date\":\"" + TODAY + "\",\"invoice_ids\":[" + receipt.get("id") + "],"
                + "\"zhipianrework_ids\":[" + rework.get("id") + "]}", token).getString("number");
        String printed = reprint(R.id.fly_wage, number, receipt.getString("number"));
        assertTrue(printed, printed.contains(number) && printed.contains("合计：    22件"));
    }

    @Test
    public void settlesYarnWithAKnitterAndPrints() throws Exception {
        printer();
        // 10kg of yarn sent, 20 pieces of 8.5kg received, 1kg of yarn returned: 0.5kg still owed.
        post("fazhipians", "\"process_unit_id\":" + knitter, line(yarnStyle, 20, ",\"wool_infos\":[{\"wool_id\":1,\"wool_name\":\"羊毛\","
                + "\"real_weight\":\"6\"},{\"wool_id\":2,\"wool_name\":\"棉\",\"real_weight\":\"4\"}]"));
        post("shouzhipians", "\"process_unit_id\":" + knitter, line(yarnStyle, 20, ",\"weight\":\"8.5\""));
        Backend.data("/api/huimaos", "{\"process_unit_id\":" + knitter + ",\"datet\":\"" + TODAY + " 10:00:00\",\"pattern_id\":" + yarnStyle
                + ",\"wool_infos\":[{\"wool_id\":1,\"wool_name\":\"羊毛\",\"weight\":\"1\"}]}", token);
        // Yarn sent before the picked range: left out of the balance.
        Backend.data("/api/fazhipians", "{\"process_unit_id\":" + knitter + ",\"datet\":\"2020-01-02 09:00:00\",\"pattern_infos\":["
                + line(yarnStyle, 5, ",\"wool_infos\":[{\"wool_id\":1,\"wool_name\":\"羊毛\",\"real_weight\":\"3\"}]") + "]}", token);
        Activity wools = mine(R.id.fly_wool);
        Screens.waitFor(() -> { Screens.click(wools, R.id.et_input_wools_unit); return submitPicker(wools); });
        date(wools, R.id.et_input_wools_start_date);
        date(wools, R.id.et_input_wools_end_date);
        pick(wools, R.id.et_input_wools_template, "I13-002", 0);
        // The return lowers the owed yarn (1.5kg without it).
        Screens.waitFor(() -> find(wools.getWindow().getDecorView(), "欠毛重量 0.5kg") != null);
        Screens.click(wools, R.id.tv_input_wools_complete);
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        String printed = printed(() -> ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick());
        assertTrue(printed, printed.contains("织片毛料结算单") && printed.contains("I13织机") && printed.contains("羊毛：6kg")
                && printed.contains("生产日期范围：" + TODAY + "-" + TODAY) && printed.contains("交货数量：20件"));
        JSONObject settled = server.records("/api/settlement/wools").stream().filter(w -> w.getIntValue("pattern_id") == yarnStyle).findFirst().get();
        assertEquals("10", settled.getString("send_weight"));
    }

    /** Rules: with no date picked, the range shown is the range settled; a date changed brings the figures for the new range. */
    @Test
    public void yarnSettlementSettlesTheRangeItShows() throws Exception {
        int own = Backend.data("/api/patterns", "{\"styleno\":\"I23B-Y1\",\"description\":\"背心\",\"pics\":[\"p.jpg\"]}", token).getIntValue("id");
        // 6kg of yarn sent today, 3kg on an earlier day.
        post("fazhipians", "\"process_unit_id\":" + knitter, line(own, 10, ",\"wool_infos\":[{\"wool_id\":1,\"wool_name\":\"羊毛\",\"real_weight\":\"6\"}]"));
        Backend.data("/api/fazhipians", "{\"process_unit_id\":" + knitter + ",\"datet\":\"2020-03-04 09:00:00\",\"pattern_infos\":["
                + line(own, 5, ",\"wool_infos\":[{\"wool_id\":1,\"wool_name\":\"羊毛\",\"real_weight\":\"3\"}]") + "]}", token);
        Activity wools = mine(R.id.fly_wool);
        Screens.waitFor(() -> { Screens.click(wools, R.id.et_input_wools_unit); return submitPicker(wools); });
        pick(wools, R.id.et_input_wools_template, "I23B-Y1", 0);
        View screen = wools.getWindow().getDecorView();
        Screens.waitFor(() -> find(screen, "发出重量 9kg") != null);
        // Only the start is moved, to today.
        date(wools, R.id.et_input_wools_start_date);
        Screens.waitFor(() -> find(screen, "发出重量 6kg") != null && find(screen, "发出重量 6kg").isShown());
        Screens.click(wools, R.id.tv_input_wools_complete);
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        JSONObject settled = server.records("/api/settlement/wools").stream().filter(w -> w.getIntValue("pattern_id") == own).findFirst().get();
        assertEquals(TODAY + " " + TODAY + " 6", settled.getString("start_date") + " " + settled.getString("end_date") + " " + settled.getString("send_weight"));
    }

    /** Rules: a unit changed brings that unit's figures, and they are what is settled. */
    @Test
    public void yarnSettlementOfAChangedUnitSettlesItsFigures() throws Exception {
        int own = Backend.data("/api/patterns", "{\"styleno\":\"I28C-Y1\",\"description\":\"背心\",\"pics\":[\"p.jpg\"]}", token).getIntValue("id");
        // 2kg of yarn sent to the first knitter, none to the second.
        post("fazhipians", "\"process_unit_id\":" + knitter, line(own, 4, ",\"wool_infos\":[{\"wool_id\":1,\"wool_name\":\"羊毛\",\"real_weight\":\"2\"}]"));
        Activity wools = mine(R.id.fly_wool);
        View screen = wools.getWindow().getDecorView();
        Screens.waitFor(() -> { Screens.click(wools, R.id.et_input_wools_unit); return submitPicker(wools); });
        pick(wools, R.id.et_input_wools_template, "I28C-Y1", 0);
        Screens.waitFor(() -> find(screen, "发出重量 2kg") != null);
        Screens.click(wools, R.id.et_input_wools_unit);
        Screens.wheel(screen).setValue(1);
        submitPicker(wools);
        Screens.waitFor(() -> find(screen, "发出重量 0kg") != null);
        Screens.click(wools, R.id.tv_input_wools_complete);
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        JSONObject settled = server.records("/api/settlement/wools").stream().filter(w -> w.getIntValue("pattern_id") == own).findFirst().get();
        assertEquals(knitter2 + " 0", settled.getIntValue("process_unit_id") + " " + settled.getString("send_weight"));
    }

    /** Rules: the detail shows the settlement's start date, not the day it was saved. */
    @Test
    public void yarnSettlementDetailShowsItsStartDate() throws Exception {
        String number = Backend.data("/api/settlement/wools", "{\"process_unit_id\":" + knitter2 + ",\"pattern_id\":" + style
                + ",\"start_date\":\"2025-11-03\",\"end_date\":\"2025-11-20\"}", token).getString("number");
        Activity detail = opened(R.id.fly_wool, number, "I13-001");
        assertEquals("2025-11-03", ((TextView) detail.findViewById(R.id.et_input_wools_start_date)).getText().toString());
    }

    @Test
    public void reprintsAYarnSettlementFromItsHistory() throws Exception {
        printer();
        String number = Backend.data("/api/settlement/wools", "{\"process_unit_id\":" + knitter2 + ",\"pattern_id\":" + style
                + ",\"start_date\":\"" + TODAY + "\",\"end_date\":\"" + TODAY + "\",\"send_weight\":\"4\",\"receive_weight\":\"3.8\","
                + "\"recycle_weight\":\"0\",\"owe_weight\":\"0.2\",\"loss_rate\":5,\"wool_rates\":[{\"name\":\"棉\",\"rate\":50}]}", token)
                .getString("number");
        String printed = reprint(R.id.fly_wool, number, "I13-001");
        assertTrue(printed, printed.contains("I13织机二") && printed.contains("棉：2kg"));
    }

    @Test
    public void settlesAClientsShipmentsAndPrints() throws Exception {
        printer();
        JSONObject shipment = post("chukus", "\"object_id\":" + client + ",\"object_type\":2", line(style, 30, ""));
        String printed = settle(R.id.fly_client_bill, shipment.getString("number"));
        assertTrue(printed, printed.contains("出货结算单") && printed.contains("I13-001    30件"));
        assertEquals(client, mine("/api/settlement/chukus", shipment.getIntValue("id")).getIntValue("object_id"));
    }

    @Test
    public void reprintsAClientSettlementFromItsHistory() throws Exception {
        printer();
        JSONObject shipment = post("chukus", "\"object_id\":" + client2 + ",\"object_type\":2", line(style, 6, ""));
        String number = Backend.data("/api/settlement/chukus", "{\"object_id\":" + client2 + ",\"object_type\":2,\"start_date\":\""
                + TODAY + "\",\"end_date\":\"" + TODAY + "\",\"invoice_ids\":[" + shipment.get("id") + "],\"tuihuo_ids\":[]}", token).getString("number");
        String printed = reprint(R.id.fly_client_bill, number, shipment.getString("number"));
        assertTrue(printed, printed.contains(number) && printed.contains("I13-001    6件"));
    }

    @Test
    public void settlesStockInWithASupplierAndPrints() throws Exception {
        printer();
        JSONObject stockIn = post("rukus", "\"object_id\":" + client + ",\"object_type\":2", line(style, 48, ""));
        String printed = settle(R.id.fly_storage_settlement, stockIn.getString("number"));
        assertTrue(printed, printed.contains("入货结算单") && printed.contains("I13-001    48件"));
        assertEquals(client, mine("/api/settlement/rukus", stockIn.getIntValue("id")).getIntValue("object_id"));
    }

    @Test
    public void reprintsAStockInSettlementFromItsHistory() throws Exception {
        printer();
        JSONObject stockIn = post("rukus", "\"object_id\":" + client2 + ",\"object_type\":2", line(style, 18, ""));
        String number = Backend.data("/api/settlement/rukus", "{\"object_id\":" + client2 + ",\"object_type\":2,\"start_date\":\""
                + TODAY + "\",\"end_date\":\"" + TODAY + "\",\"invoice_ids\":[" + stockIn.get("id") + "],\"tuihuo_ids\":[]}", token).getString("number");
        String printed = reprint(R.id.fly_storage_settlement, number, stockIn.getString("number"));
        assertTrue(printed, printed.contains(number) && printed.contains("I13-001    18件"));
    }

    /** Rules: in each settlement history a search with no match shows no rows. */
    @Test
    public void historySearchWithNoMatchShowsNoRows() throws Exception {
        String unit = "\"process_unit_id\":" + knitter2, object = "\"object_id\":" + client2 + ",\"object_type\":2";
        String[] kinds = {"salaries", "wools", "chukus", "rukus"};
        String[] fields = {unit + ",\"process_unit_type\":1", unit + ",\"pattern_id\":" + style, object, object};
        int[] tiles = {R.id.fly_wage, R.id.fly_wool, R.id.fly_client_bill, R.id.fly_storage_settlement};
        for (int k = 0; k < kinds.length; k++) {
            String number = Backend.data("/api/settlement/" + kinds[k], "{" + fields[k] + ",\"start_date\":\"" + TODAY
                    + "\",\"end_date\":\"" + TODAY + "\"}", token).getString("number");
            Screens.click(mine(tiles[k]), R.id.tv_title_right);
            Activity history = Screens.followNext();
            Screens.waitFor(() -> find(history.getWindow().getDecorView(), number) != null);
            Screens.click(history, R.id.img_title_right);
            ((EditText) history.findViewById(R.id.et_search)).setText("I13-无此单");
            Screens.waitFor(() -> history.findViewById(R.id.empty_view).isShown());
        }
    }

    /** Rules: a wage history search after a page down shows the first page of its matches, and keeps it on a return from a record. */
    @Test
    public void historySearchAfterPagingShowsItsFirstPage() throws Exception {
        String phone = "13700022320";
        Backend.data("/api/auth/phonecaptcha", "{\"phone\":\"" + phone + "\",\"type\":\"signup\"}", null);
        Backend.data("/api/auth/signup", "{\"account\":\"" + phone + "\",\"password\":\"abc123\",\"code\":\""
                + server.lastCode(phone, "signup") + "\"}", null);
        String own = Backend.token(phone, "abc123");
        int unit = Backend.data("/api/user/process_units", "{\"name\":\"I22织机\",\"type\":1}", own).getIntValue("id");
        // 17 settlements of March 2021, then 18 of today: newest first, the March ones start on page 2.
        List<String> march = new ArrayList<>();
        for (int i = 0; i < 35; i++) {
            String range = i < 17 ? "2021-03-01\",\"end_date\":\"2021-03-31" : TODAY + "\",\"end_date\":\"" + TODAY;
            String number = Backend.data("/api/settlement/salaries", "{\"process_unit_id\":" + unit + ",\"process_unit_type\":1,"
                    + "\"start_date\":\"" + range + "\"}", own).getString("number");
            if (i < 17) {
                march.add(0, number);
            }
        }
        Screens.click(ContactsJobsTest.mine(phone, R.id.fly_wage), R.id.tv_title_right);
        Intent[] intent = new Intent[1];
        Screens.waitFor(() -> (intent[0] = Screens.nextStarted()) != null);
        ActivityController<WageHistoryActivity> history = Robolectric.buildActivity(WageHistoryActivity.class, intent[0]).setup();
        RecyclerView rows = history.get().findViewById(R.id.ercv_wage);
        Screens.waitFor(() -> rows.getAdapter().getItemCount() == 15);
        rows.scrollBy(0, 100000);
        // Page 2 joins the 15 rows and the loading footer.
        Screens.waitFor(() -> rows.getAdapter().getItemCount() == 31);
        Screens.click(history.get(), R.id.img_title_right);
        ((EditText) history.get().findViewById(R.id.et_search)).setText("2021-03");
        Screens.settle();
        assertEquals(march.subList(0, 15), numbers(rows));
        rowOf(find(rows, march.get(0))).performClick();
        history.pause().stop();
        Screens.followNext().finish();
        history.restart().resume();
        Screens.settle();
        assertEquals(march.subList(0, 15), numbers(rows));
        // A page-down after the search asks for the matches' next page.
        rows.scrollBy(0, 100000);
        Screens.waitFor(() -> rows.getAdapter().getItemCount() >= 18);
        Screens.settle();
        assertEquals(march, numbers(rows));
    }

    /** Rules: a ticked return after an unticked row is settled and totalled with the ticked document. */
    @Test
    public void settlesTickedRowsPastAnUntickedOne() throws Exception {
        int third = Backend.data("/api/user/clients", "{\"name\":\"I13三号客户\",\"realname\":\"赵\",\"phone\":\"13700013013\"}", token).getIntValue("id");
        String object = "\"object_id\":" + third + ",\"object_type\":2";
        // Client settlement (shipments, customer returns), stock-in settlement (stock-ins, production returns).
        String[] kinds = {"chukus", "rukus"};
        int[] tiles = {R.id.fly_client_bill, R.id.fly_storage_settlement};
        for (int k = 0; k < kinds.length; k++) {
            // Newest first: the ticked document, the unticked one, then the return (rows told apart by their prices).
            post(kinds[k], object, line(style, 5, ""));
            JSONObject ticked = post(kinds[k], object, line(style, 30, ""));
            JSONObject back = post("tuihuos", object + ",\"type\":" + (k + 1), line(style, 4, ""));
            Activity screen = mine(tiles[k]);
            pick(screen, R.id.et_input_client, "I13三号客户", 0);
            RecyclerView list = screen.findViewById(R.id.rcv_choice_invoices);
            for (String price : new String[]{"¥ 30.00", "¥ -4.00"}) {
                // The user scrolls the list to the row and ticks it.
                Screens.waitFor(() -> { list.scrollToPosition(price.contains("-") ? 2 : 0); return find(list, price) != null; });
                rowOf(find(list, price)).findViewById(R.id.cb_choice_invoices).performClick();
            }
            Dialog before = ShadowDialog.getLatestDialog();
            Screens.click(screen, R.id.tv_input_client_complete);
            Screens.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof MaterialDialog);
            JSONObject settled = mine("/api/settlement/" + kinds[k], ticked.getIntValue("id"));
            assertEquals(Arrays.asList(back.getIntValue("id")), settled.getJSONArray("tuihuo_ids").toJavaList(Integer.class));
            assertEquals(26, settled.getIntValue("total_amount"));
            assertEquals("26.00", settled.getString("total_price"));
        }
    }

    /** Rules: on the stock-in settlement a first tap on 全选 ticks every row and reads 取消全选, a second unticks them all. */
    @Test
    public void stockInSelectAllTicksThenUnticks() throws Exception {
        int fourth = Backend.data("/api/user/clients", "{\"name\":\"I34四号客户\",\"realname\":\"孙\",\"phone\":\"13700034109\"}", token).getIntValue("id");
        String object = "\"object_id\":" + fourth + ",\"object_type\":2";
        post("rukus", object, line(style, 30, ""));
        post("rukus", object, line(style, 16, ""));
        post("tuihuos", object + ",\"type\":2", line(style, 4, ""));
        Activity screen = mine(R.id.fly_storage_settlement);
        pick(screen, R.id.et_input_client, "I34四号客户", 0);
        RecyclerView list = screen.findViewById(R.id.rcv_choice_invoices);
        Screens.waitFor(() -> find(list, "¥ 16.00") != null);
        for (boolean ticked : new boolean[]{true, false}) {
            // A second tap within the single-click interval would be dropped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Screens.click(screen, R.id.tv_invoices_select_all);
            Screens.settle();
            List<Boolean> rows = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                // The user scrolls the list to each row (two stock-ins, then the return).
                list.scrollToPosition(i);
                Screens.settle();
                rows.add(((CheckBox) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.cb_choice_invoices)).isChecked());
            }
            assertEquals(Arrays.asList(ticked, ticked, ticked), rows);
            assertEquals(ticked ? "取消全选" : "全选", ((TextView) screen.findViewById(R.id.tv_invoices_select_all)).getText().toString());
        }
    }

    /** Rules: each form names the first missing choice instead of sending. */
    @Test
    public void formsRefuseMissingChoices() throws Exception {
        Screens.click(mine(R.id.fly_query), R.id.tv_query);
        assertEquals("请选择对象类型", Screens.toast());
        Screens.click(mine(R.id.fly_wage), R.id.tv_input_wage_complete);
        assertEquals("请选择加工类型", Screens.toast());
        Screens.click(mine(R.id.fly_wool), R.id.et_input_wools_template);
        assertEquals("请选择织片外机", Screens.toast());
        Screens.click(mine(R.id.fly_client_bill), R.id.tv_input_client_complete);
        assertEquals("请选择结算对象", Screens.toast());
    }

    /** Rules: a query of the client type with no client picked asks for the name instead of sending. */
    @Test
    public void queryOfAClientTypeAsksForTheClient() throws Exception {
        Activity query = mine(R.id.fly_query);
        Screens.click(query, R.id.et_input_wage_type);
        // 客户 is the sixth type.
        Screens.wheel(query.getWindow().getDecorView()).setValue(5);
        submitPicker(query);
        Screens.click(query, R.id.tv_query);
        assertEquals("请选择名称/单位", Screens.toast());
    }

    /** Rules: on the client settlement a start date picked after ticking rows reloads the list with nothing totalled. */
    @Test
    public void clientSettlementNewDateClearsTheTotal() throws Exception {
        int own = Backend.data("/api/user/clients", "{\"name\":\"I37G客户\",\"realname\":\"周\",\"phone\":\"13700037301\"}", token).getIntValue("id");
        post("chukus", "\"object_id\":" + own + ",\"object_type\":2", line(style, 7, ""));
        Activity screen = mine(R.id.fly_client_bill);
        pick(screen, R.id.et_input_client, "I37G客户", 0);
        RecyclerView list = screen.findViewById(R.id.rcv_choice_invoices);
        Screens.waitFor(() -> find(list, "¥ 7.00") != null);
        Screens.click(screen, R.id.tv_invoices_select_all);
        TextView total = screen.findViewById(R.id.tv_invoices_total_price);
        assertTrue(total.getText().toString(), total.getText().toString().startsWith("合计： 7件"));
        date(screen, R.id.et_input_client_start_date);
        Screens.waitFor(() -> screen.findViewById(R.id.lly_list_invoices).isShown() && find(list, "¥ 7.00") != null);
        assertEquals("合计： 0件，结算总金额： ¥0.00", total.getText().toString());
    }

    // ------------------------------------------------------------------ steps

    /** On the settlement screen of the tile: the client, today as the range, all its open invoices settled and printed. */
    static String settle(int tile, String invoice) throws Exception {
        Activity screen = mine(tile);
        pick(screen, R.id.et_input_client, "I13客户", 0);
        date(screen, R.id.et_input_client_start_date);
        date(screen, R.id.et_input_client_end_date);
        Screens.waitFor(() -> screen.findViewById(R.id.lly_list_invoices).isShown()
                && find(screen.getWindow().getDecorView(), invoice) != null);
        Screens.click(screen, R.id.tv_invoices_select_all);
        Screens.click(screen, R.id.tv_input_client_complete);
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        return printed(() -> ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick());
    }

    /** From the settlement screen of the tile to its history, the settlement of the number opened and printed again. */
    static String reprint(int tile, String number, String invoice) throws Exception {
        Activity settlement = opened(tile, number, invoice);
        return printed(() -> Screens.click(settlement, R.id.tv_print_jiesuan));
    }

    /** From the settlement screen of the tile to its history, the settlement of the number opened, its invoice shown. */
    static Activity opened(int tile, String number, String invoice) throws Exception {
        Screens.click(mine(tile), R.id.tv_title_right);
        Activity history = Screens.followNext();
        Screens.waitFor(() -> find(history.getWindow().getDecorView(), number) != null);
        rowOf(find(history.getWindow().getDecorView(), number)).performClick();
        Activity settlement = Screens.followNext();
        Screens.waitFor(() -> find(settlement.getWindow().getDecorView(), invoice) != null);
        return settlement;
    }

    /** Logs in as an earlier run left it, starts the app, taps the tile of the mine tab and follows to its screen. */
    static Activity mine(int tile) throws Exception {
        JSONObject user = Backend.data("/api/auth/login", "{\"account\":\"" + PHONE + "\",\"password\":\"abc123\"}", null);
        SpUtils.setDefaultSpValue("account_type", user.getIntValue("type"));
        SpUtils.setDefaultSPList("permission_table", user.getJSONArray("permissions").toJavaList(String.class));
        Screens.storedLogin(user.getString("access_token"));
        Screens.launch(Screens.launcher());
        HomeActivity home = (HomeActivity) Screens.followNext();
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                fragment.getView().findViewById(tile).performClick();
            }
        }
        return Screens.followNext();
    }

    /** The numbers a settlement history shows, read from the last row up to the top (scrolling up loads no page). */
    static List<String> numbers(RecyclerView rows) {
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        Screens.settle();
        Map<Integer, String> shown = new TreeMap<>();
        for (boolean more = true; more; rows.scrollBy(0, -300)) {
            more = rows.canScrollVertically(-1);
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView number = rows.getChildAt(i).findViewById(R.id.tv_wage_styleno);
                if (number != null) {
                    shown.put(rows.getChildAdapterPosition(rows.getChildAt(i)), number.getText().toString());
                }
            }
        }
        return new ArrayList<>(shown.values());
    }

    /** Picks today in the date picker the field opens. */
    static void date(Activity activity, int field) {
        Screens.click(activity, field);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // Each date refetches the list: its answer is in before the next step.
        Screens.settle();
    }

    /** A document of today with one style line, as its screen posts it (earlier work): the counterpart's fields and the line. */
    static JSONObject post(String kind, String counterpart, String line) throws Exception {
        return Backend.data("/api/" + kind, "{" + counterpart + ",\"datet\":\"" + TODAY + " 09:00:00\",\"pattern_infos\":[" + line + "]}", token);
    }

    /** A style line of red pieces at 12 a dozen, with more fields appended. */
    static String line(int pattern, int pieces, String more) {
        return "{\"pattern_id\":" + pattern + ",\"price\":\"12\",\"total_amount\":" + pieces + ",\"total_price\":\"" + pieces + ".00\","
                + "\"color_infos\":[{\"color_id\":1,\"color_name\":\"红\",\"amount\":" + pieces + "}]" + more + "}";
    }

    /** The settlement of this account that took the invoice. */
    static JSONObject mine(String collection, int invoice) {
        return server.records(collection).stream().filter(s -> s.getJSONArray("invoices") != null && s.getJSONArray("invoices")
                .stream().anyMatch(i -> ((JSONObject) i).getIntValue("id") == invoice)).findFirst().get();
    }

    /** What the printer received while the action ran, up to the slip's signature line, as GBK text. */
    static String printed(Runnable action) throws Exception {
        Path out = Paths.get(System.getProperty("printer.output"));
        int before = Files.exists(out) ? (int) Files.size(out) : 0;
        action.run();
        String[] text = new String[1];
        Screens.waitFor(() -> Files.exists(out) && (text[0] = new String(Arrays.copyOfRange(Files.readAllBytes(out), before,
                (int) Files.size(out)), Charset.forName("GBK"))).contains("签名"));
        Thread.sleep(200);
        return new String(Arrays.copyOfRange(Files.readAllBytes(out), before, (int) Files.size(out)), Charset.forName("GBK"));
    }
}
