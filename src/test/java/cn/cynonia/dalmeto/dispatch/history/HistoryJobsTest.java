package cn.cynonia.dalmeto.dispatch.history;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import cc.dradebex.foundation.util.SpUtils;

import cn.cynonia.dalmeto.Backend;
import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.Screens;
import cn.cynonia.dalmeto.dispatch.DispatchFragment;
import cn.cynonia.dalmeto.dispatch.history.back.fengpan.HistoryBackFengpanActivity;
import cn.cynonia.dalmeto.dispatch.history.product.inlib.HistoryInlibActivity;
import cn.cynonia.dalmeto.dispatch.history.product.outlib.HistoryOutlibActivity;
import cn.cynonia.dalmeto.global.DalmetoApp;
import cn.cynonia.dalmeto.home.HomeActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


/** Jobs 45 to 65: each kind of record listed in the history menu, opened, reprinted and voided. */
@RunWith(RobolectricTestRunner.class)
public class HistoryJobsTest {

    static final String PHONE = "13700008010";
    static StubServer server;
    static String token;
    static String unit;
    static String style;

    /** A main account with a unit and a style; the printer a user connected earlier. */
    @BeforeClass
    public static void account() throws Exception {
        server = Backend.start();
        Backend.data("/api/auth/phonecaptcha", "{\"phone\":\"" + PHONE + "\",\"type\":\"signup\"}", null);
        Backend.data("/api/auth/signup", "{\"account\":\"" + PHONE + "\",\"password\":\"abc123\",\"code\":\""
                + server.lastCode(PHONE, "signup") + "\"}", null);
        token = Backend.token(PHONE, "abc123");
        int position = Backend.data("/api/user/positions", "{\"name\":\"I8出库\",\"permissions\":[\"chengpinchuku\"]}", token).getIntValue("id");
        Backend.data("/api/user/sub_accounts", "{\"username\":\"i8sub\",\"password\":\"sub123\",\"name\":\"I8\",\"is_active\":1,"
                + "\"position_ids\":[" + position + "]}", token);
        unit = Backend.data("/api/user/process_units", "{\"name\":\"I8单位\",\"type\":1}", token).getString("id");
        style = Backend.data("/api/patterns", "{\"styleno\":\"I8-001\",\"description\":\"记录衫\",\"pics\":[\"p.jpg\"],"
                + "\"colors\":[{\"id\":1,\"name\":\"红\"}],\"sizes\":[{\"size_id\":1,\"size_name\":\"M\"}],\"status\":1}", token).getString("id");
        DalmetoApp.getPrintBt().Open("00:11:22:33:44:55", RuntimeEnvironment.getApplication());
        DalmetoApp.setConnect(true);
    }

    @Test
    public void job45KnittedPieceSends() throws Exception {
        history("fazhipians", "", R.id.fly_zhipian_send, true, true);
    }

    @Test
    public void job46KnittedPieceReceipts() throws Exception {
        history("shouzhipians", "\"price\":\"12\",", R.id.fly_zhipian_receive, true, true);
    }

    @Test
    public void job47LinkingSends() throws Exception {
        history("fafengpans", "", R.id.fly_fengpan_send, true, true);
    }

    @Test
    public void job48LinkingReceipts() throws Exception {
        history("shoufengpans", "\"yanzhi\":\"Y8\",", R.id.fly_fengpan_receive, true, true);
    }

    @Test
    public void job49DyeSends() throws Exception {
        history("faranses", "", R.id.fly_ranse_send, true, true);
    }

    @Test
    public void job50DyeReceipts() throws Exception {
        history("shouranses", "", R.id.fly_ranse_receive, true, true);
    }

    @Test
    public void job51ReDyes() throws Exception {
        Activity detail = history("fanrans", "\"finished_product\":0,", R.id.fly_ranse_reverse, false, false);
        // Its lines carry no price.
        assertEquals("合计 ¥ 0", ((TextView) detail.findViewById(R.id.tv_receive_fengpan_total_price)).getText().toString());
    }

    @Test
    public void job52FinishingSends() throws Exception {
        history("fahouzhengs", "", R.id.fly_outgoing_send, true, true);
    }

    @Test
    public void job53FinishingReceipts() throws Exception {
        history("shouhouzhengs", "\"fantang\":0,", R.id.fly_outgoing_receive, true, true);
    }

    @Test
    public void job54SizeChanges() throws Exception {
        history("gaimas", "{\"pattern_id\":" + style + ",\"total_amount\":7,\"color_id\":1,\"color_name\":\"红\",\"src_size_id\":1,"
                + "\"src_size_name\":\"M\",\"dest_size_id\":2,\"dest_size_name\":\"L\"}", R.id.fly_outgoing_modify, false, false);
    }

    @Test
    public void job55Ironing() throws Exception {
        history("tangyis", "", R.id.fly_tangyi_send, false, true);
    }

    @Test
    public void job56YarnReturns() throws Exception {
        history("huimaos", "{\"process_unit_id\":" + unit + ",\"pattern_id\":" + style + ",\"wool_infos\":[{\"id\":7,"
                + "\"w_name\":\"羊毛\",\"c_name\":\"红\",\"real_weight\":\"2.5\"}]}", R.id.fly_wool_back, true, true);
    }

    @Test
    public void job57StockIn() throws Exception {
        history("rukus", "\"object_type\":2,\"object_name\":\"I8客户\",\"is_paynow\":0,", R.id.fly_product_in, false, true);
    }

    @Test
    public void job58StockOut() throws Exception {
        history("chukus", "\"object_type\":2,\"object_name\":\"I8客户\",\"is_paynow\":0,", R.id.fly_product_out, true, true);
    }

    @Test
    public void job59CustomerReturns() throws Exception {
        history("tuihuos", "\"type\":1,\"object_type\":2,\"object_name\":\"I8客户\",", R.id.fly_client_back, false, true);
    }

    @Test
    public void job60ProductionReturns() throws Exception {
        history("tuihuos", "\"type\":2,\"object_type\":2,\"object_name\":\"I8客户\",", R.id.fly_produce_back, false, true);
    }

    @Test
    public void job61KnittedPieceReturns() throws Exception {
        Path out = Paths.get(System.getProperty("printer.output"));
        long before = Files.exists(out) ? Files.size(out) : 0;
        // As the return screen posts it: each style with its piece total and its yarn lines.
        history("zhipian_tuihuos", "{\"process_unit_id\":" + unit + ",\"datet\":\"2024-05-06\",\"pattern_infos\":[{\"pattern_id\":" + style
                + ",\"total_amount\":7,\"wool_infos\":[{\"wool_id\":7,\"wool_name\":\"羊毛\",\"real_weight\":\"1.5\"}],\"color_infos\":[{\"color_id\":1,"
                + "\"color_name\":\"红\",\"size_infos\":[{\"size_id\":1,\"size_name\":\"M\",\"amount\":7}]}]}]}", R.id.fly_zhipian_back, true, false);
        String slip = new String(java.util.Arrays.copyOfRange(Files.readAllBytes(out), (int) before, (int) Files.size(out)), Charset.forName("GBK"));
        assertTrue(slip, slip.contains("单号：" + server.records("/api/zhipian_tuihuos").stream().filter(r -> unit.equals(r.getString("process_unit_id")))
                .findFirst().get().getString("number")) && slip.contains("红          M码          7件") && slip.contains("合计                        7件"));
    }

    @Test
    public void job62LinkingReturns() throws Exception {
        history("fengpan_tuihuos", "", R.id.fly_fengpan_back, false, true);
    }

    @Test
    public void job63DyeReturns() throws Exception {
        history("ranse_tuihuos", "", R.id.fly_ranse_back, false, true);
    }

    @Test
    public void job64FinishingReturns() throws Exception {
        history("houzheng_tuihuos", "", R.id.fly_outgoing_back, false, true);
    }

    @Test
    public void job65Reworks() throws Exception {
        history("zhipian_reworks", "\"total_price\":\"84\",", R.id.fly_zhipian_rework, false, false);
    }

    /** A list paged down keeps each record once when the user comes back to it from a record. */
    @Test
    public void job62LinkingReturnsListEachRecordOnceAfterPagingDown() throws Exception {
        pagedDown("fengpan_tuihuos", "", R.id.fly_fengpan_back, HistoryBackFengpanActivity.class);
    }

    /** The same on the stock-in list, which asked again for the page it had reached. */
    @Test
    public void job57StockInListsEachRecordOnceAfterPagingDown() throws Exception {
        pagedDown("rukus", "\"object_type\":2,\"object_name\":\"I8客户\",\"is_paynow\":0,", R.id.fly_product_in, HistoryInlibActivity.class);
    }

    /** Forty sends, more than two pages of 15: paged down to the end, the list shows each once (the second load-more ended the app). */
    @Test
    public void job45KnittedPieceSendsPageDownToTheEnd() throws Exception {
        List<String> newestFirst = fortySends("13700022101");
        RecyclerView rows = sendsList("13700022101");
        // Down to the end until a page-down adds no rows: the delayed load runs, its answer lands.
        for (int count = 0; count < rows.getAdapter().getItemCount(); ) {
            count = rows.getAdapter().getItemCount();
            rows.scrollBy(0, 100000);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            Screens.settle();
        }
        assertEquals(newestFirst, numbers(rows));
    }

    /** A sub-account opens only the kinds of history its position allows. */
    @Test
    public void subAccountIsRefusedAHistoryWithoutItsPermission() throws Exception {
        Activity menu = menu("i8sub", "sub123");
        Screens.click(menu, R.id.fly_zhipian_send);
        Screens.waitFor(() -> "对不起，你没有相应权限".equals(Screens.toast()));
        assertNull(Screens.nextStarted());
        Screens.click(menu, R.id.fly_product_out);
        assertTrue(Screens.followNext() instanceof HistoryOutlibActivity);
    }

    /**
     * With two pages of knitted-piece sends loaded (40 records of an account of its own), voiding the first row leaves page 1
     * alone on the list: each of its records once, the voided one among them.
     */
    @Test
    public void job45VoidWithTwoPagesLoadedListsPage1Once() throws Exception {
        List<String> newestFirst = fortySends("13700022202");
        RecyclerView rows = sendsList("13700022202");
        rows.scrollBy(0, 100000);
        // Page 2 joins the 15 rows and the loading footer.
        Screens.waitFor(() -> rows.getAdapter().getItemCount() > 16);
        rows.scrollBy(0, -100000);
        int shown = rows.getAdapter().getItemCount();
        ((View) find(rows.getChildAt(0), "作废").getParent()).performClick();
        // The list the void reloads reaches the screen.
        Screens.waitFor(() -> rows.getAdapter().getItemCount() != shown);
        assertEquals(newestFirst.subList(0, 15), numbers(rows));
    }

    /** After a void only the voided row is grey: a row view that showed it, reused for another record, shows the fresh colour. */
    @Test
    public void job45VoidGreysOnlyTheVoidedRow() throws Exception {
        List<String> newestFirst = fortySends("13700027440");
        RecyclerView rows = sendsList("13700027440");
        TextView first = rows.getChildAt(0).findViewById(R.id.tv_template_number);
        int fresh = first.getCurrentTextColor();
        ((View) find(rows.getChildAt(0), "作废").getParent()).performClick();
        Screens.waitFor(() -> first.getCurrentTextColor() != fresh);
        HashSet<Integer> colours = new HashSet<>();
        for (boolean more = true; more; rows.scrollBy(0, 300)) {
            more = rows.canScrollVertically(1);
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView number = rows.getChildAt(i).findViewById(R.id.tv_template_number);
                if (number != null && !newestFirst.get(0).equals(number.getText().toString())) {
                    colours.add(number.getCurrentTextColor());
                }
            }
        }
        assertEquals(java.util.Collections.singleton(fresh), colours);
    }

    /** The knitted-piece sends list opened from the history menu of the account, its first page shown. */
    private static RecyclerView sendsList(String phone) throws Exception {
        Screens.click(menu(phone, "abc123"), R.id.fly_zhipian_send);
        RecyclerView rows = Screens.followNext().findViewById(R.id.ercv_zhipian);
        Screens.waitFor(() -> rows.getAdapter().getItemCount() >= 15);
        return rows;
    }

    /** Signs up the phone as an account of its own (password abc123); answers its token. */
    private static String signup(String phone) throws Exception {
        Backend.data("/api/auth/phonecaptcha", "{\"phone\":\"" + phone + "\",\"type\":\"signup\"}", null);
        Backend.data("/api/auth/signup", "{\"account\":\"" + phone + "\",\"password\":\"abc123\",\"code\":\""
                + server.lastCode(phone, "signup") + "\"}", null);
        return Backend.token(phone, "abc123");
    }

    /** Pages the list down until a page-down adds no rows, stepping back up a little after each. */
    private static void pageToTheEnd(RecyclerView rows) throws Exception {
        for (int count = 0; count < rows.getAdapter().getItemCount(); ) {
            count = rows.getAdapter().getItemCount();
            rows.scrollBy(0, 100000);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            Screens.settle();
            rows.scrollBy(0, -300);
        }
    }

    /** Forty knitted-piece sends of an account of its own, more than two pages of 15; their numbers, newest first. */
    private static List<String> fortySends(String phone) throws Exception {
        String own = signup(phone);
        String ownUnit = Backend.data("/api/user/process_units", "{\"name\":\"I22单位\",\"type\":1}", own).getString("id");
        List<String> newestFirst = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            newestFirst.add(0, Backend.data("/api/fazhipians", "{\"process_unit_id\":" + ownUnit + ",\"datet\":\"2024-05-06\",\"note\":\"I22\"}",
                    own).getString("number"));
        }
        return newestFirst;
    }

    /**
     * Posts the record as its screen did (body, or the common fields with extra ones), opens the history menu and the
     * kind's list, taps the record's row and checks its detail; then reprints it and voids it from its row's swipe menu.
     * Answers the detail.
     */
    private static Activity history(String kind, String body, int tile, boolean reprint, boolean discard) throws Exception {
        String number = post(kind, body).getString("number");
        Screens.click(menu(PHONE, "abc123"), tile);
        View row = rowOf(shown(Screens.followNext(), number));
        row.performClick();
        Activity detail = Screens.followNext();
        shown(detail, number);
        if (reprint) {
            Path out = Paths.get(System.getProperty("printer.output"));
            long before = Files.exists(out) ? Files.size(out) : 0;
            Screens.click(detail, R.id.tv_print);
            Screens.click(Screens.followNext(), R.id.tv_send_zhipian_print);
            // The slip's style line, and the print job ended: the rest of the slip lands before the next test reads the printer.
            Screens.waitFor(() -> Files.exists(out) && new String(java.util.Arrays.copyOfRange(Files.readAllBytes(out), (int) before,
                    (int) Files.size(out)), Charset.forName("GBK")).contains("I8-001")
                    && ((java.util.concurrent.ThreadPoolExecutor) DalmetoApp.getPrintEs()).getActiveCount() == 0);
        }
        if (discard) {
            ((View) find(row, "作废").getParent()).performClick();
            Screens.waitFor(() -> server.records("/api/" + kind).stream()
                    .anyMatch(r -> number.equals(r.getString("number")) && r.getIntValue("status") == 1));
        }
        return detail;
    }

    /**
     * Posts 17 records (more than a page of 15), opens the kind's list, pages down once, opens a record and comes back as the
     * host resumes the list; then scrolls through the list reading each row's number.
     */
    private static void pagedDown(String kind, String body, int tile, Class<? extends Activity> type) throws Exception {
        for (int i = 0; i < 17; i++) {
            post(kind, body);
        }
        Screens.click(menu(PHONE, "abc123"), tile);
        Intent[] intent = new Intent[1];
        Screens.waitFor(() -> (intent[0] = Screens.nextStarted()) != null);
        ActivityController<? extends Activity> list = Robolectric.buildActivity(type, intent[0]).setup();
        RecyclerView rows = list.get().findViewById(R.id.ercv_zhipian);
        Screens.waitFor(() -> rows.getAdapter().getItemCount() >= 15);
        rows.scrollBy(0, 100000);
        // Page 2 joins the 15 rows and the loading footer.
        Screens.waitFor(() -> rows.getAdapter().getItemCount() > 16);
        rows.getChildAt(0).performClick();
        list.pause().stop();
        Screens.followNext().finish();
        list.restart().resume();
        Screens.settle();
        List<String> shown = numbers(rows);
        assertEquals(shown.toString(), new HashSet<>(shown).size(), shown.size());
    }

    /** The numbers of the list's rows from the top, read by scrolling through it. */
    private static List<String> numbers(RecyclerView rows) {
        Map<Integer, String> held = new TreeMap<>();
        rows.scrollBy(0, -100000);
        for (boolean more = true; more; rows.scrollBy(0, 300)) {
            more = rows.canScrollVertically(1);
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView number = rows.getChildAt(i).findViewById(R.id.tv_template_number);
                if (number != null) {
                    held.put(rows.getChildAdapterPosition(rows.getChildAt(i)), number.getText().toString());
                }
            }
        }
        return new ArrayList<>(held.values());
    }

    /** The record as its screen posted it: the body given, or the common fields with the extra ones. */
    private static JSONObject post(String kind, String body) throws Exception {
        return Backend.data("/api/" + kind, body.startsWith("{") ? body : "{\"process_unit_id\":" + unit + ","
                + body + "\"datet\":\"2024-05-06\",\"note\":\"I8\",\"pattern_infos\":[{\"pattern_id\":" + style + ",\"color_infos\":"
                + "[{\"color_id\":1,\"color_name\":\"红\",\"size_infos\":[{\"size_id\":1,\"size_name\":\"M\",\"amount\":7}]}]}]}", token);
    }

    /** Logs in as an earlier run left it, starts the app and taps the history tile of the dispatch tab. */
    private static Activity menu(String account, String password) throws Exception {
        JSONObject user = Backend.data("/api/auth/login", "{\"account\":\"" + account + "\",\"password\":\"" + password + "\"}", null);
        SpUtils.setDefaultSpValue("account_type", user.getIntValue("type"));
        SpUtils.setDefaultSPList("permission_table", user.getJSONArray("permissions").toJavaList(String.class));
        Screens.storedLogin(user.getString("access_token"));
        Screens.launch(Screens.launcher());
        for (Fragment fragment : ((HomeActivity) Screens.followNext()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DispatchFragment) {
                fragment.getView().findViewById(R.id.fly_history).performClick();
            }
        }
        return Screens.followNext();
    }

    /** The view showing the text once the screen has loaded it. */
    private static View shown(Activity screen, String text) {
        Screens.waitFor(() -> find(screen.getWindow().getDecorView(), text) != null);
        return find(screen.getWindow().getDecorView(), text);
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View rowOf(View view) {
        return view.getParent() instanceof RecyclerView ? view : rowOf((View) view.getParent());
    }

    /** Sixteen dye returns, a page and one more: the void on the loading footer's row voids nothing (it ended the app). */
    @Test
    public void job63VoidOnTheFooterRowVoidsNothing() throws Exception {
        String phone = "13700037163";
        String own = signup(phone);
        String ownUnit = Backend.data("/api/user/process_units", "{\"name\":\"I37单位\",\"type\":1}", own).getString("id");
        for (int i = 0; i < 16; i++) {
            Backend.data("/api/ranse_tuihuos", "{\"process_unit_id\":" + ownUnit + ",\"datet\":\"2024-05-06\",\"note\":\"I37\"}", own);
        }
        Screens.click(menu(phone, "abc123"), R.id.fly_ranse_back);
        RecyclerView rows = Screens.followNext().findViewById(R.id.ercv_zhipian);
        Screens.waitFor(() -> rows.getAdapter().getItemCount() >= 15);
        rows.scrollBy(0, 100000);
        // Page 2 joins the 15 rows and the loading footer.
        Screens.waitFor(() -> rows.getAdapter().getItemCount() == 17);
        rows.scrollBy(0, 100000);
        View footer = rows.getChildAt(rows.getChildCount() - 1);
        assertEquals(16, rows.getChildAdapterPosition(footer));
        ((View) find(footer, "作废").getParent()).performClick();
        Screens.settle();
        assertTrue(server.records("/api/ranse_tuihuos").stream().filter(r -> ownUnit.equals(r.getString("process_unit_id")))
                .noneMatch(r -> r.getIntValue("status") == 1));
    }

    /**
     * Thirty-one yarn returns of an account of its own, three pages of 15: with page 2 shown, the void on the loading
     * footer's swipe menu voids nothing and leaves the app running (it ended it), and paging on after it lists each
     * record once (page 2 came again).
     */
    @Test
    public void job56VoidOnTheFooterRowKeepsTheListAndItsPaging() throws Exception {
        String phone = "13700028801";
        String own = signup(phone);
        String ownUnit = Backend.data("/api/user/process_units", "{\"name\":\"G2单位\",\"type\":1}", own).getString("id");
        List<String> newestFirst = new ArrayList<>();
        for (int i = 0; i < 31; i++) {
            newestFirst.add(0, Backend.data("/api/huimaos", "{\"process_unit_id\":" + ownUnit + ",\"wool_infos\":[]}", own)
                    .getString("number"));
        }
        Screens.click(menu(phone, "abc123"), R.id.fly_wool_back);
        RecyclerView rows = Screens.followNext().findViewById(R.id.ercv_zhipian);
        Screens.waitFor(() -> rows.getAdapter().getItemCount() >= 15);
        rows.scrollBy(0, 100000);
        // Page 2 joins the 15 rows and the loading footer.
        Screens.waitFor(() -> rows.getAdapter().getItemCount() > 16);
        Screens.settle();
        int footer = rows.getAdapter().getItemCount() - 1;
        rows.scrollToPosition(footer);
        Screens.settle();
        ((View) find(rows.findViewHolderForAdapterPosition(footer).itemView, "作废").getParent()).performClick();
        Screens.settle();
        assertTrue(server.records("/api/huimaos").stream().noneMatch(r -> newestFirst.contains(r.getString("number"))
                && r.getIntValue("status") == 1));
        rows.scrollBy(0, -300);
        pageToTheEnd(rows);
        assertEquals(newestFirst, numbers(rows));
    }

    /** Thirty-one dye receipts of an account of its own, paged down to the end: each shows once, and the app keeps running. */
    @Test
    public void job50DyeReceiptsPageDownToTheEnd() throws Exception {
        String phone = "13700028899";
        String own = signup(phone);
        String ownUnit = Backend.data("/api/user/process_units", "{\"name\":\"G2单位\",\"type\":1}", own).getString("id");
        List<String> newestFirst = new ArrayList<>();
        for (int i = 0; i < 31; i++) {
            newestFirst.add(0, Backend.data("/api/shouranses", "{\"process_unit_id\":" + ownUnit + ",\"datet\":\"2024-05-06\"}", own)
                    .getString("number"));
        }
        Screens.click(menu(phone, "abc123"), R.id.fly_ranse_receive);
        RecyclerView rows = Screens.followNext().findViewById(R.id.ercv_zhipian);
        Screens.waitFor(() -> rows.getAdapter().getItemCount() >= 15);
        pageToTheEnd(rows);
        assertEquals(newestFirst, numbers(rows));
    }

    /** Sixteen finishing receipts of an account of its own, paged down to the end: the loading footer gives way to the no-more footer. */
    @Test
    public void job53FinishingReceiptsEndSwapsTheLoadingFooter() throws Exception {
        String phone = "13700028898";
        String own = signup(phone);
        String ownUnit = Backend.data("/api/user/process_units", "{\"name\":\"G3单位\",\"type\":1}", own).getString("id");
        for (int i = 0; i < 16; i++) {
            Backend.data("/api/shouhouzhengs", "{\"process_unit_id\":" + ownUnit + ",\"fantang\":0,\"datet\":\"2024-05-06\"}", own);
        }
        Screens.click(menu(phone, "abc123"), R.id.fly_outgoing_receive);
        RecyclerView rows = Screens.followNext().findViewById(R.id.ercv_zhipian);
        Screens.waitFor(() -> rows.getAdapter().getItemCount() >= 15);
        rows.scrollBy(0, 100000);
        // Page 2 joins the 15 rows and the loading footer.
        Screens.waitFor(() -> rows.getAdapter().getItemCount() > 16);
        rows.scrollBy(0, 100000);
        View loading = rows.getLayoutManager().findViewByPosition(16);
        pageToTheEnd(rows);
        rows.scrollBy(0, 100000);
        assertEquals(17, rows.getAdapter().getItemCount());
        assertTrue(rows.getLayoutManager().findViewByPosition(16) != loading);
    }
}
