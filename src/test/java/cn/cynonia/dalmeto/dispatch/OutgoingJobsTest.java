package cn.cynonia.dalmeto.dispatch;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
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
import java.util.Arrays;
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

/** Jobs 26 to 29: finishing sent, received and size changes, ironing piece-work. */
@RunWith(RobolectricTestRunner.class)
public class OutgoingJobsTest {

    private static final String PHONE = "13700006041";
    private static StubServer server;

    /**
     * A main account signs up and adds a finishing unit, an ironing master and a style in red and
     * blue, of which 10 S and 5 M each were stocked in and 2 S each shipped.
     */
    @BeforeClass
    public static void accounts() throws Exception {
        server = Backend.start();
        Backend.data("/api/auth/phonecaptcha", "{\"phone\":\"" + PHONE + "\",\"type\":\"signup\"}", null);
        Backend.data("/api/auth/signup", "{\"account\":\"" + PHONE + "\",\"password\":\"abc123\",\"code\":\""
                + server.lastCode(PHONE, "signup") + "\"}", null);
        String token = Backend.token(PHONE, "abc123");
        Backend.data("/api/user/process_units", "{\"name\":\"I6D后整\",\"type\":3}", token);
        Backend.data("/api/user/process_units", "{\"name\":\"I6D烫师傅\",\"type\":4}", token);
        // The style as the style screen saves it.
        JSONObject style = JSON.parseObject("{\"styleno\":\"I6D-001\",\"description\":\"开衫\",\"pics\":[\"p.jpg\"],"
                + "\"colors\":[{\"id\":61,\"name\":\"红\"},{\"id\":62,\"name\":\"蓝\"}],\"sizes\":[{\"size_id\":1,\"size_name\":\"S\"},{\"size_id\":2,\"size_name\":\"M\"}]}");
        style.put("enterprise_id", Backend.data("/api/auth/login", "{\"account\":\"" + PHONE + "\",\"password\":\"abc123\"}", null).getIntValue("id"));
        int id = server.seed("/api/patterns", style).getIntValue("id");
        String in = "{\"pattern_id\":" + id + ",\"color_infos\":[" + sizes(61, 10, 5) + "," + sizes(62, 10, 5) + "]}";
        Backend.data("/api/rukus", "{\"object_type\":2,\"pattern_infos\":[" + in + "]}", token);
        String out = "{\"pattern_id\":" + id + ",\"color_infos\":[" + sizes(61, 2, 0) + "," + sizes(62, 2, 0) + "]}";
        Backend.data("/api/chukus", "{\"object_type\":2,\"pattern_infos\":[" + out + "]}", token);
    }

    private static String sizes(int color, int s, int m) {
        return "{\"color_id\":" + color + ",\"size_infos\":[{\"size_id\":1,\"amount\":" + s + "},{\"size_id\":2,\"amount\":" + m + "}]}";
    }

    @Test
    public void job26SendsStylesToAFinishingUnitAndPrintsTheSlip() throws Exception {
        Activity send = tile(R.id.fly_outgoing_sort);
        pick(send, R.id.et_send_outgoing_unit, "I6D后整");
        chooseStyle(send, R.id.fly_add_template);
        type(send, R.id.et_send_zhipian_size_count, 0, "3");
        Screens.click(send, R.id.tv_title_right);
        Screens.waitFor(() -> one("/api/fahouzhengs") != null);
        JSONObject doc = one("/api/fahouzhengs");
        assertEquals("I6D后整", doc.getString("process_unit_name"));
        assertEquals(3, doc.getJSONArray("pattern_infos").getJSONObject(0).getIntValue("total_amount"));
        String printed = print(send);
        assertTrue(printed, printed.contains("发整单") && printed.contains("款号：I6D-001") && printed.contains("S码          3件"));
    }

    @Test
    public void job27ReceivesStylesFromAFinishingUnitWithPriceAndPrintsTheSlip() throws Exception {
        Activity receive = tile(R.id.fly_outgoing_receipt);
        pick(receive, R.id.et_receive_unit, "I6D后整");
        chooseStyle(receive, R.id.fly_add_template);
        type(receive, R.id.et_send_zhipian_size_count, 1, "4");
        type(receive, R.id.et_fengpan_price, 0, "2.5");
        type(receive, R.id.et_outgoing_remark, 0, "I6D收");
        Screens.click(receive, R.id.tv_title_right);
        Screens.waitFor(() -> one("/api/shouhouzhengs") != null);
        JSONObject doc = one("/api/shouhouzhengs");
        assertEquals("I6D收", doc.getString("note"));
        assertEquals(10, doc.getBigDecimal("total_price").intValue());
        String printed = print(receive);
        assertTrue(printed, printed.contains("收整单") && printed.contains("I6D-001") && printed.contains("M码    4件"));
    }

    @Test
    public void job28MovesAQuantityFromOneSizeToAnother() throws Exception {
        Activity modify = tile(R.id.fly_houzheng_gaima);
        // The picker and the sizes show the stock that the stock-in (30) and the shipment (4) left.
        View row = chooseStyle(modify, R.id.et_send_outgoing_template);
        assertEquals("26件", ((TextView) row.findViewById(R.id.tv_template_count)).getText().toString());
        pick(modify, R.id.et_send_outgoing_color, "蓝");
        pick(modify, R.id.et_send_outgoing_size, "S码(8)");
        pick(modify, R.id.et_send_outgoing_modify_size, "M码(5)");
        ((EditText) modify.findViewById(R.id.et_send_outgoing_count)).setText("2");
        Screens.click(modify, R.id.tv_title_right);
        Screens.waitFor(() -> server.records("/api/gaimas").stream().anyMatch(r -> "I6D-001".equals(r.getString("pattern_styleno"))));
        JSONObject doc = server.records("/api/gaimas").stream().filter(r -> "I6D-001".equals(r.getString("pattern_styleno"))).findFirst().get();
        assertEquals("S", doc.getString("src_size_name"));
        assertEquals("M", doc.getString("dest_size_name"));
        assertEquals(2, doc.getIntValue("total_amount"));
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
    }

    @Test
    public void job29RecordsIroningPieceWork() throws Exception {
        Activity iron = tile(R.id.fly_ironing_piece);
        pick(iron, R.id.et_send_unit, "I6D烫师傅");
        Screens.click(iron, R.id.rb_fantang_yes);
        chooseStyle(iron, R.id.fly_add_template);
        type(iron, R.id.et_send_zhipian_size_count, 0, "6");
        type(iron, R.id.et_tangyi_price, 0, "1.5");
        // The price is per piece, as the total (6 x 1.5) and the slip take it.
        assertEquals("单价（元/件）", ((EditText) iron.findViewById(R.id.et_tangyi_price)).getHint().toString());
        Screens.click(iron, R.id.tv_title_right);
        Screens.waitFor(() -> one("/api/tangyis") != null);
        JSONObject doc = one("/api/tangyis");
        assertEquals(1, doc.getIntValue("fantang"));
        assertEquals(9, doc.getBigDecimal("total_price").intValue());
        assertEquals(6, doc.getJSONArray("pattern_infos").getJSONObject(0).getIntValue("total_amount"));
        String printed = print(iron);
        assertTrue(printed, printed.contains("烫衣单") && printed.contains("烫衣师傅：I6D烫师傅") && printed.contains("S码    6件")
                && printed.contains("1.5元/件") && printed.contains("单号：" + doc.getString("number")));
    }

    /** The forms refuse a missing unit, a missing target size and a size changed into itself; nothing reaches the server. */
    @Test
    public void finishingFormsRefuseMissingAndEqualChoices() throws Exception {
        Activity send = tile(R.id.fly_outgoing_sort);
        Screens.click(send, R.id.tv_title_right);
        assertEquals("请选择后整单位", Screens.toast());
        long changes = server.records("/api/gaimas").stream().filter(r -> "I6D-001".equals(r.getString("pattern_styleno"))).count();
        Activity modify = tile(R.id.fly_houzheng_gaima);
        chooseStyle(modify, R.id.et_send_outgoing_template);
        pick(modify, R.id.et_send_outgoing_color, "红");
        pick(modify, R.id.et_send_outgoing_size, "S码(8)");
        ((EditText) modify.findViewById(R.id.et_send_outgoing_count)).setText("2");
        Screens.click(modify, R.id.tv_title_right);
        assertEquals("请选择变更后尺码", Screens.toast());
        pick(modify, R.id.et_send_outgoing_modify_size, "S码(8)");
        Screens.click(modify, R.id.tv_title_right);
        assertEquals("变更尺码和变更后尺码不能一样", Screens.toast());
        assertEquals(changes, server.records("/api/gaimas").stream().filter(r -> "I6D-001".equals(r.getString("pattern_styleno"))).count());
    }

    /** Sizes picked for one colour do not stay when the colour changes: the form asks for them again and sends nothing. */
    @Test
    public void changingTheColourDropsTheSizesOfTheOldOne() throws Exception {
        long changes = server.records("/api/gaimas").stream().filter(r -> "I6D-001".equals(r.getString("pattern_styleno"))).count();
        Activity modify = tile(R.id.fly_houzheng_gaima);
        chooseStyle(modify, R.id.et_send_outgoing_template);
        pick(modify, R.id.et_send_outgoing_color, "红");
        pick(modify, R.id.et_send_outgoing_size, "S码(8)");
        pick(modify, R.id.et_send_outgoing_modify_size, "M码(5)");
        ((EditText) modify.findViewById(R.id.et_send_outgoing_count)).setText("1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pick(modify, R.id.et_send_outgoing_color, "蓝");
        Screens.click(modify, R.id.tv_title_right);
        assertEquals("请选择变更尺码", Screens.toast());
        assertEquals("", ((EditText) modify.findViewById(R.id.et_send_outgoing_size)).getText().toString());
        Screens.settle();
        assertEquals(changes, server.records("/api/gaimas").stream().filter(r -> "I6D-001".equals(r.getString("pattern_styleno"))).count());
    }

    /** Opens the dispatch tab as the main account and taps a tile. */
    private static Activity tile(int id) throws Exception {
        JSONObject user = Backend.data("/api/auth/login", "{\"account\":\"" + PHONE + "\",\"password\":\"abc123\"}", null);
        SpUtils.setDefaultSpValue("account_type", user.getIntValue("type"));
        Screens.storedLogin(user.getString("access_token"));
        Screens.launch(Screens.launcher());
        HomeActivity home = (HomeActivity) Screens.followNext();
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DispatchFragment) {
                fragment.getView().findViewById(id).performClick();
            }
        }
        return Screens.followNext();
    }

    /** Taps a field until its picker shows over the screen (its list comes from the server), turns the wheel to the item and submits. */
    private static void pick(Activity screen, int field, String item) {
        View root = screen.getWindow().getDecorView();
        Screens.waitFor(() -> {
            Screens.click(screen, field);
            return root.findViewById(android.R.id.button1) != null;
        });
        NumberPicker wheel = all(root, NumberPicker.class).get(0);
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(item));
        root.findViewById(android.R.id.button1).performClick();
        Screens.waitFor(() -> root.findViewById(android.R.id.button1) == null);
    }

    /** Adds the style through the style picker screen; its row there. */
    private static View chooseStyle(Activity screen, int add) {
        Screens.click(screen, add);
        Intent[] next = new Intent[1];
        Screens.waitFor(() -> (next[0] = Screens.nextStarted()) != null);
        Intent request = next[0];
        Activity chooser = Screens.launch(request);
        RecyclerView list = chooser.findViewById(R.id.ercv_choice_template);
        Screens.waitFor(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        // A single-choice row answers a tap on itself; a multi-choice row is ticked and then confirmed.
        row.performClick();
        if (!chooser.isFinishing()) {
            row.findViewById(R.id.cb_choice_template).performClick();
            Screens.click(chooser, R.id.tv_title_right);
        }
        shadowOf(screen).receiveResult(request, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        return row;
    }

    /** Types into the n-th field with this id once it shows, focused first as a user's tap would. */
    private static void type(Activity screen, int id, int n, String text) {
        View root = screen.getWindow().getDecorView();
        List<EditText> fields = new ArrayList<>();
        Screens.waitFor(() -> {
            fields.clear();
            all(root, EditText.class).stream().filter(e -> e.getId() == id).forEach(fields::add);
            return fields.size() > n;
        });
        fields.get(n).requestFocus();
        fields.get(n).setText(text);
    }

    /** Answers "print" in the saved dialog, prints one copy on the connected printer and reads it back. */
    private static String print(Activity screen) throws Exception {
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Activity printScreen = Screens.followNext();
        DalmetoApp.getPrintBt().Open("00:11:22:33:44:55", RuntimeEnvironment.getApplication());
        DalmetoApp.setConnect(true);
        File out = new File(System.getProperty("printer.output"));
        long before = out.length();
        Screens.click(printScreen, R.id.tv_send_zhipian_print);
        Screens.waitFor(() -> text(out, before).contains("操作员"));
        return text(out, before);
    }

    private static String text(File out, long from) throws Exception {
        if (!out.exists()) {
            return "";
        }
        byte[] all = Files.readAllBytes(out.toPath());
        return new String(Arrays.copyOfRange(all, (int) from, all.length), Charset.forName("GBK"));
    }

    /** The latest document of this account in a collection, or null. */
    private static JSONObject one(String collection) {
        return server.records(collection).stream().filter(r -> r.getString("process_unit_name") != null
                && r.getString("process_unit_name").startsWith("I6D")).findFirst().orElse(null);
    }

    private static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }
}
