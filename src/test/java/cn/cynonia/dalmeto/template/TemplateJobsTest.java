package cn.cynonia.dalmeto.template;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;

import cn.cynonia.dalmeto.Backend;
import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.Screens;
import cn.cynonia.dalmeto.template.detail.TemplateDetailActivity;
import stubserver.StubServer;

import static cn.cynonia.dalmeto.home.HomeTabsJobsTest.home;
import static cn.cynonia.dalmeto.home.HomeTabsJobsTest.login;
import static cn.cynonia.dalmeto.home.HomeTabsJobsTest.tab;
import static cn.cynonia.dalmeto.home.HomeTabsJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 66 to 75: the style library. */
@RunWith(RobolectricTestRunner.class)
public class TemplateJobsTest {

    static final String PHONE = "13700009010";
    static final String FRIEND = "13700009011";
    static final String SUB = "i9-kanban";
    static final String OWN = "13702306787";
    static StubServer server;
    static String token;

    /** A main account with a friend, a sub-account that may only view styles, and styles in its library. */
    @BeforeClass
    public static void accounts() throws Exception {
        server = Backend.start();
        token = signup(PHONE);
        String other = signup(FRIEND);
        int friendId = login(FRIEND, "abc123").getIntValue("id");
        int request = Backend.data("/api/user/friend_accounts/" + friendId + "/request", "{}", token).getIntValue("id");
        Backend.data("/api/user/friend_requests/" + request + "/accept", "{}", other);
        int position = Backend.data("/api/user/positions", "{\"name\":\"看版\",\"permissions\":[\"kuanshikuchakan\"]}", token).getIntValue("id");
        Backend.data("/api/user/sub_accounts", "{\"username\":\"" + SUB + "\",\"password\":\"sub123\",\"name\":\"小王\","
                + "\"is_active\":1,\"position_ids\":[" + position + "]}", token);
        Files.createDirectories(Paths.get("target", "stub-uploads", "files"));
        Files.write(Paths.get("target", "stub-uploads", "files", "i9-huahua.png"), java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        for (String styleno : new String[]{"I9-DEL", "I9-SHARE", "I9-MOD", "I9-001", "I9-JR"}) {
            style(styleno);
        }
        String own = signup(OWN);
        Backend.data("/api/user/partners", "{\"name\":\"I23外发厂\",\"phone\":\"5\",\"address\":\"海宁\",\"credit_line\":100,\"extra_phones\":[]}", own);
        style("I23-TWO", own);
    }

    static String signup(String phone) throws Exception {
        Backend.data("/api/auth/phonecaptcha", "{\"phone\":\"" + phone + "\",\"type\":\"signup\"}", null);
        Backend.data("/api/auth/signup", "{\"account\":\"" + phone + "\",\"password\":\"abc123\",\"code\":\""
                + server.lastCode(phone, "signup") + "\"}", null);
        return Backend.token(phone, "abc123");
    }

    static void style(String styleno) throws Exception {
        style(styleno, token);
    }

    static void style(String styleno, String token) throws Exception {
        String host = System.getProperty("api.host");
        Backend.data("/api/patterns", "{\"styleno\":\"" + styleno + "\",\"description\":\"圆领衫\",\"self_p\":1,\"is_jianran\":0,"
                + "\"pics\":[\"" + host + "/files/i9-huahua.png\"],\"process_sheets\":[\"" + host + "/files/i9-huahua.png\"],"
                + "\"huahua\":\"" + host + "/files/i9-huahua.png\",\"ass_computer_embroidery\":[\"" + host + "/files/i9-huahua.png\"],"
                + "\"s_weight\":300,\"pre_loss\":\"5\",\"colors\":[],"
                + "\"wool_colors\":[{\"id\":1,\"name\":\"红\",\"amount\":10,\"sizes\":[],\"wool_infos\":[{\"id\":1,\"w_name\":\"羊毛\","
                + "\"c_name\":\"红\",\"c_number\":\"R1\",\"ratio\":100}]}],"
                + "\"sizes\":[{\"size_id\":1,\"size_name\":\"S\",\"size_param\":{\"shenchang\":\"60\"}}],\"size_options\":[]}", token);
    }

    static JSONObject record(String styleno) {
        return server.records("/api/patterns").stream().filter(p -> styleno.equals(p.getString("styleno"))).findFirst().orElse(null);
    }

    /** Opens a style's detail from its row on the style-library tab. */
    static TemplateDetailActivity detail(String account, String styleno) throws Exception {
        View library = tab(home(account, SUB.equals(account) ? "sub123" : "abc123"), TemplateFragment.class).getView();
        RecyclerView list = library.findViewById(R.id.ercv_template);
        View[] row = new View[1];
        Screens.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                if (child.findViewById(R.id.tv_template_styleno) != null && styleno.equals(text(child, R.id.tv_template_styleno))) {
                    row[0] = child;
                }
            }
            if (row[0] == null) {
                list.scrollBy(0, 100);
            }
            return row[0] != null;
        });
        row[0].performClick();
        TemplateDetailActivity detail = (TemplateDetailActivity) Screens.followNext();
        Screens.waitFor(() -> styleno.equals(text(detail.getWindow().getDecorView(), R.id.tv_template_styleno)));
        return detail;
    }

    /** Taps the title's more button, then the item of the menu it shows (the support PopupMenu has no shadow). */
    static void menu(Activity screen, int menu, int item) {
        Screens.click(screen, R.id.img_title_right);
        android.support.v7.widget.PopupMenu popup = new android.support.v7.widget.PopupMenu(screen, screen.findViewById(R.id.img_title_right));
        popup.inflate(menu);
        ((android.support.v7.widget.PopupMenu.OnMenuItemClickListener) screen).onMenuItemClick(popup.getMenu().findItem(item));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    static MaterialDialog dialog() {
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** The answers to a test's last calls reach its own screens, not the next test's host while it is set up. */
    @After
    public void settle() {
        Screens.settle();
    }

    @Test
    public void job66CreateAStyleWithPhotoWoolRatioAndSize() throws Exception {
        server.seed("/api/patterns/system_size_options", JSONObject.parseObject("{\"size_id\":901,\"size_name\":\"L\",\"size_param\":{}}"));
        tab(home(PHONE, "abc123"), TemplateFragment.class).getView().findViewById(R.id.tv_template_add).performClick();
        Activity add = Screens.followNext();
        org.robolectric.Shadows.shadowOf(add.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.click(add, R.id.rb_produce_self_yes);
        Screens.click(add, R.id.rb_jianran_no);
        RecyclerView photos = add.findViewById(R.id.rcv_template);
        Screens.waitFor(() -> photos.getChildCount() > 0);
        photos.getChildAt(0).performClick();
        android.content.Intent pick = org.robolectric.Shadows.shadowOf(add).getNextStartedActivityForResult().intent;
        java.io.File photo = new java.io.File(add.getCacheDir(), "i9-new.png");
        Files.copy(Paths.get("target", "stub-uploads", "files", "i9-huahua.png"), photo.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        org.robolectric.Shadows.shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(photo)));
        // The upload's URL reaches the screen (it is needed to save) just before its loading dialog goes.
        Screens.waitFor(() -> server.records("oss").stream().anyMatch(o -> String.valueOf(o).contains("i9-new.png"))
                && !ShadowDialog.getLatestDialog().isShowing());
        Activity ratio = open(add, R.id.fly_color_wool_ratio);
        RecyclerView groups = ratio.findViewById(R.id.rcv_dyed_wool_ratio);
        Screens.waitFor(() -> groups.getChildCount() > 0 && ((RecyclerView) groups.getChildAt(0).findViewById(R.id.rcv_dyed_item)).getChildCount() > 0);
        View group = groups.getChildAt(0);
        tap(group, R.id.et_dyed_group_name, "红");
        View wool = ((RecyclerView) group.findViewById(R.id.rcv_dyed_item)).getChildAt(0);
        tap(wool, R.id.et_dyed_item_name, "羊毛");
        tap(wool, R.id.et_dyed_item_color, "红");
        tap(wool, R.id.et_dyed_item_number, "R1");
        tap(wool, R.id.et_dyed_item_ratio, "100");
        done(add, ratio);
        firstSize(add);
        ((EditText) add.findViewById(R.id.et_template_number)).setText("I9-NEW");
        ((EditText) add.findViewById(R.id.et_s_weight)).setText("350");
        ((EditText) add.findViewById(R.id.et_pre_loss)).setText("3");
        Screens.click(add, R.id.fly_zhenzhong);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        Screens.click(add, R.id.tv_title_right);
        Screens.waitFor(() -> record("I9-NEW") != null);
        assertTrue(record("I9-NEW").toJSONString().contains("羊毛"));
        // The new style is sent to a knitting unit of its needle type (1.5针) in its colour, and received back.
        Backend.data("/api/user/process_units", "{\"name\":\"I9织机\",\"type\":1,\"needle_t\":[\"1.5针\"]}", token);
        Activity send = knitting(R.id.fly_zhipian_send, R.id.tv_send_zhipian_zhenzhong, R.id.et_send_zhipian_zhiji);
        tap(send.getWindow().getDecorView(), R.id.et_send_zhipian_size_count, "10");
        Screens.click(send, R.id.tv_title_right);
        Screens.waitFor(() -> server.records("/api/fazhipians").stream().anyMatch(d -> "I9-NEW".equals(d.getString("pattern_styleno"))));
        Activity receive = knitting(R.id.fly_zhipian_receive, R.id.tv_receive_zhipian_zhenzhong, R.id.et_receive_zhipian_zhiji);
        assertEquals("织机中:10", text(receive.getWindow().getDecorView(), R.id.tv_stock_count));
        tap(receive.getWindow().getDecorView(), R.id.et_send_zhipian_size_count, "10");
        Screens.click(receive, R.id.tv_title_right);
        Screens.waitFor(() -> server.records("/api/shouzhipians").stream().anyMatch(d -> "I9-NEW".equals(d.getString("pattern_styleno"))));
        int red = record("I9-NEW").getJSONArray("wool_colors").getJSONObject(0).getIntValue("id");
        for (String documents : new String[]{"/api/fazhipians", "/api/shouzhipians"}) {
            JSONObject colour = server.records(documents).stream().filter(d -> "I9-NEW".equals(d.getString("pattern_styleno"))).findFirst().get()
                    .getJSONArray("pattern_infos").getJSONObject(0).getJSONArray("color_infos").getJSONObject(0);
            assertEquals(java.util.Arrays.asList(red, "红", 10), java.util.Arrays.asList(colour.getIntValue("color_id"),
                    colour.getString("color_name"), colour.getIntValue("amount")));
        }
    }

    /** Opens a knitting tile of the dispatch tab, picks the needle type and the unit, and adds the style of that needle type. */
    static Activity knitting(int tile, int needle, int unit) throws Exception {
        tab(home(PHONE, "abc123"), cn.cynonia.dalmeto.dispatch.DispatchFragment.class).getView().findViewById(tile).performClick();
        Activity screen = Screens.followNext();
        // The needle types come with the units; until they arrive the dialog lists none.
        Screens.waitFor(() -> {
            Screens.click(screen, needle);
            if (dialog().getItems() != null && !dialog().getItems().isEmpty()) {
                return true;
            }
            dialog().dismiss();
            return false;
        });
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        Screens.click(screen, unit);
        screen.findViewById(android.R.id.button1).performClick();
        Activity picker = open(screen, R.id.fly_add_template);
        Screens.waitFor(() -> picker.findViewById(R.id.cb_choice_template) != null);
        picker.findViewById(R.id.cb_choice_template).performClick();
        done(screen, picker);
        Screens.waitFor(() -> screen.findViewById(R.id.et_send_zhipian_size_count) != null);
        return screen;
    }

    @Test
    public void job66APartnerMadeStyleIsSavedWithoutAPreLossAndSavedAgainFromModify() throws Exception {
        server.seed("/api/patterns/system_size_options", JSONObject.parseObject("{\"size_id\":902,\"size_name\":\"XL\",\"size_param\":{}}"));
        tab(home(OWN, "abc123"), TemplateFragment.class).getView().findViewById(R.id.tv_template_add).performClick();
        Activity add = Screens.followNext();
        Screens.click(add, R.id.rb_produce_self_no);
        // The partner picker is there once the partners have arrived: the only one is taken.
        View root = add.getWindow().getDecorView();
        Screens.waitFor(() -> {
            Screens.click(add, R.id.et_produce_factory);
            return root.findViewById(android.R.id.button1) != null;
        });
        root.findViewById(android.R.id.button1).performClick();
        pick(add, R.id.rcv_template, "i23-wf.png");
        Activity ratio = open(add, R.id.fly_color_wool_ratio);
        RecyclerView groups = ratio.findViewById(R.id.rcv_dyed_wool_ratio);
        Screens.waitFor(() -> groups.getChildCount() > 0);
        tap(groups.getChildAt(0), R.id.et_dyed_group_name, "红");
        done(add, ratio);
        firstSize(add);
        ((EditText) add.findViewById(R.id.et_template_number)).setText("I23-WF");
        ((EditText) add.findViewById(R.id.et_s_weight)).setText("350");
        Screens.click(add, R.id.tv_title_right);
        Screens.waitFor(() -> record("I23-WF") != null);
        assertEquals("I23外发厂", record("I23-WF").getJSONObject("manufacturer").getString("name"));
        menu(detail(OWN, "I23-WF"), R.menu.menu_template_detail, R.id.action_menu_modify);
        Activity modify = Screens.followNext();
        EditText number = modify.findViewById(R.id.et_template_number);
        Screens.waitFor(() -> "I23-WF".equals(number.getText().toString()));
        number.setText("I23-WF2");
        Screens.click(modify, R.id.tv_title_right);
        Screens.waitFor(() -> record("I23-WF2") != null);
    }

    /** Taps the grid's add cell, picks the photo (camera and storage allowed earlier) and waits for its upload to reach the screen. */
    static void pick(Activity screen, int grid, String name) throws Exception {
        org.robolectric.Shadows.shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView photos = screen.findViewById(grid);
        Screens.waitFor(() -> photos.getChildCount() == photos.getAdapter().getItemCount());
        photos.getChildAt(photos.getChildCount() - 1).performClick();
        android.content.Intent pick = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        java.io.File photo = new java.io.File(screen.getCacheDir(), name);
        Files.copy(Paths.get("target", "stub-uploads", "files", "i9-huahua.png"), photo.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        org.robolectric.Shadows.shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(photo)));
        Screens.waitFor(() -> server.records("oss").stream().anyMatch(o -> o.getString("key").endsWith("_" + name))
                && !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The address the stand-in gave an upload. */
    static String uploaded(String name) {
        return server.records("oss").stream().filter(o -> o.getString("key").endsWith("_" + name)).findFirst().get().getString("url");
    }

    /** Taps a field of a row (its watcher listens while focused) and types. */
    static void tap(View row, int field, String text) {
        row.findViewById(field).requestFocus();
        ((EditText) row.findViewById(field)).setText(text);
    }

    static android.content.Intent opened;

    /** Taps a row that opens an editor for a result and shows the editor. */
    static Activity open(Activity from, int row) {
        Screens.click(from, row);
        Screens.waitFor(() -> (opened = Screens.nextStarted()) != null);
        return Screens.launch(opened);
    }

    /** Taps 完成 on the editor and hands its result back. */
    static void done(Activity from, Activity editor) {
        Screens.click(editor, R.id.tv_title_right);
        org.robolectric.Shadows.shadowOf(from).receiveResult(opened, org.robolectric.Shadows.shadowOf(editor).getResultCode(),
                org.robolectric.Shadows.shadowOf(editor).getResultIntent());
    }

    /** Opens the size screen from the style form, ticks its first size and comes back. */
    static void firstSize(Activity add) {
        Activity size = open(add, R.id.fly_size);
        RecyclerView sizes = size.findViewById(R.id.rcv_template_size);
        Screens.waitFor(() -> sizes.getChildCount() > 0);
        sizes.getChildAt(0).findViewById(R.id.cb_size).performClick();
        done(add, size);
    }

    @Test
    public void job67DetailShowsTheStyleAndDownloadsItsArtwork() throws Exception {
        TemplateDetailActivity detail = detail(PHONE, "I9-001");
        assertEquals("圆领衫", text(detail.getWindow().getDecorView(), R.id.tv_template_description));
        Screens.click(detail, R.id.fly_huahua);
        Screens.waitFor(() -> Screens.toast() != null && Screens.toast().startsWith("画花资料下载完成"));
    }

    @Test
    public void job68ModifyStyleSavesTheNewStyleNumber() throws Exception {
        menu(detail(PHONE, "I9-MOD"), R.menu.menu_template_detail, R.id.action_menu_modify);
        Activity modify = Screens.followNext();
        EditText number = modify.findViewById(R.id.et_template_number);
        Screens.waitFor(() -> "I9-MOD".equals(number.getText().toString()));
        number.setText("I9-MOD2");
        Screens.click(modify, R.id.tv_title_right);
        Screens.waitFor(() -> record("I9-MOD2") != null);
    }

    @Test
    public void job69CopyThenDeleteAStyle() throws Exception {
        menu(detail(PHONE, "I9-DEL"), R.menu.menu_template_detail, R.id.action_menu_copy);
        MaterialDialog copy = dialog();
        copy.getInputEditText().setText("I9-COPY");
        copy.getActionButton(DialogAction.POSITIVE).performClick();
        Screens.waitFor(() -> record("I9-COPY") != null);
        menu(detail(PHONE, "I9-DEL"), R.menu.menu_template_detail, R.id.action_menu_delete);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        Screens.waitFor(() -> record("I9-DEL") == null);
    }

    @Test
    public void job70ShareWithAFriendThenRecallIt() throws Exception {
        menu(detail(PHONE, "I9-SHARE"), R.menu.menu_template_detail, R.id.action_menu_friend);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        Activity choice = Screens.followNext();
        RecyclerView friends = choice.findViewById(R.id.ercv_friend);
        Screens.waitFor(() -> friends.getChildCount() > 0);
        friends.getChildAt(0).performClick();
        Screens.waitFor(() -> server.records("/api/pattern_sends").stream().anyMatch(s -> "I9-SHARE".equals(s.getString("pattern_styleno"))));
        // The app's answer opens its result screen (followed here, so no later step takes it for its own).
        assertTrue(Screens.followNext() instanceof cn.cynonia.dalmeto.textile.result.ResultActivity);
        menu(detail(PHONE, "I9-SHARE"), R.menu.menu_template_detail, R.id.action_menu_shared);
        RecyclerView shares = Screens.followNext().findViewById(R.id.ercv_shared);
        Screens.waitFor(() -> shares.getChildCount() > 0);
        shares.getChildAt(0).findViewById(R.id.tv_cancel).performClick();
        Screens.waitFor(() -> server.records("/api/pattern_sends").stream().anyMatch(s -> "I9-SHARE".equals(s.getString("pattern_styleno"))
                && s.getIntValue("status") == 1));
    }

    @Test
    public void job71SearchFindsAStyleAndOpensIt() throws Exception {
        tab(home(PHONE, "abc123"), TemplateFragment.class).getView().findViewById(R.id.tv_template_search).performClick();
        Activity search = Screens.followNext();
        ((EditText) search.findViewById(R.id.et_search)).setText("I9-001");
        RecyclerView rows = search.findViewById(R.id.ercv_template_search);
        Screens.waitFor(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        assertTrue(Screens.followNext() instanceof TemplateDetailActivity);
    }

    @Test
    public void job72SizeRowPrintsItsMeasurementTicket() throws Exception {
        TemplateDetailActivity detail = detail(PHONE, "I9-001");
        cn.cynonia.dalmeto.dispatch.CishanWoolJobsTest.printer();
        Screens.click(detail, R.id.fly_template_detail_size);
        RecyclerView sizes = Screens.followNext().findViewById(R.id.rcv_template_size);
        Screens.waitFor(() -> sizes.getChildCount() > 0);
        sizes.getChildAt(0).performClick();
        Activity table = Screens.followNext();
        java.nio.file.Path out = Paths.get(System.getProperty("printer.output"));
        Screens.click(table, R.id.tv_size_table_print);
        Screens.waitFor(() -> Files.exists(out) && new String(Files.readAllBytes(out), "GBK").contains("款号：I9-001")
                && new String(Files.readAllBytes(out), "GBK").contains("身长：60"));
    }

    @Test
    public void job73RemarkAndDescriptionReachTheStyle() throws Exception {
        menu(detail(PHONE, "I9-SHARE"), R.menu.menu_template_detail, R.id.action_menu_modify);
        Activity modify = Screens.followNext();
        EditText number = modify.findViewById(R.id.et_template_number);
        Screens.waitFor(() -> "I9-SHARE".equals(number.getText().toString()));
        edit(modify, R.id.fly_remark, R.id.tv_zhipian_remark, "织片加厚");
        edit(modify, R.id.fly_description, R.id.et_add_description, "V领开衫");
        Screens.click(modify, R.id.tv_title_right);
        Screens.waitFor(() -> "织片加厚".equals(record("I9-SHARE").getString("zhipian_note"))
                && "V领开衫".equals(record("I9-SHARE").getString("description")));
    }

    @Test
    public void job73ModifyANonPieceDyedStyleToPieceDyed() throws Exception {
        Backend.data("/api/patterns", "{\"styleno\":\"I9-RS\",\"is_jianran\":1,\"ranse_wool_t\":\"羊绒白坯\"}", token);
        menu(detail(PHONE, "I9-JR"), R.menu.menu_template_detail, R.id.action_menu_modify);
        Activity modify = Screens.followNext();
        Screens.waitFor(() -> "I9-JR".equals(((EditText) modify.findViewById(R.id.et_template_number)).getText().toString()));
        Screens.click(modify, R.id.rb_jianran_yes);
        Activity ratio = open(modify, R.id.fly_color_wool_ratio);
        RecyclerView colors = ratio.findViewById(R.id.rcv_white_wool_color);
        Screens.waitFor(() -> colors.getChildCount() > 0);
        tap(colors.getChildAt(0), R.id.et_wool_color_name, "米白");
        done(modify, ratio);
        Activity type = open(modify, R.id.fly_modify_ranse_wool_type);
        // The options are the dye-wool types the library's styles were given (the list's own load
        // replaces its rows: add only after it has arrived).
        RecyclerView types = type.findViewById(R.id.rcv_template_ranse_wool_type);
        Screens.waitFor(() -> cn.cynonia.dalmeto.dispatch.CishanWoolJobsTest.find(types, "羊绒白坯") != null);
        Screens.settle();
        int known = types.getChildCount();
        Screens.click(type, R.id.fly_add_ranse_wool);
        Screens.waitFor(() -> types.getChildCount() > known);
        View added = types.getChildAt(known);
        tap(added, R.id.et_ranse_wool_type, "羊毛白坯");
        added.performClick();
        done(modify, type);
        Screens.click(modify, R.id.tv_title_right);
        Screens.waitFor(modify::isFinishing);
        assertEquals(1, record("I9-JR").getIntValue("is_jianran"));
        assertEquals("羊毛白坯", record("I9-JR").getString("ranse_wool_t"));
    }

    @Test
    public void job73AWoolRatioRemovedAboveABlankOneIsNotShownOnIt() throws Exception {
        style("I49-WR");
        menu(detail(PHONE, "I49-WR"), R.menu.menu_template_detail, R.id.action_menu_modify);
        Activity modify = Screens.followNext();
        Screens.waitFor(() -> "I49-WR".equals(((EditText) modify.findViewById(R.id.et_template_number)).getText().toString()));
        Screens.click(modify, R.id.rb_jianran_yes);
        Activity screen = open(modify, R.id.fly_color_wool_ratio);
        // A colour row removed above a blank one first (only the colour rows in view are laid out).
        RecyclerView colors = screen.findViewById(R.id.rcv_white_wool_color);
        Screens.waitFor(() -> colors.getChildCount() == 1);
        colors.getChildAt(0).findViewById(R.id.tv_add_color_item).performClick();
        colors.getChildAt(0).findViewById(R.id.tv_add_color_item).performClick();
        Screens.waitFor(() -> colors.getAdapter().getItemCount() == 3 && colors.getChildCount() == 2);
        tap(colors.getChildAt(1), R.id.et_wool_color_number, "A1");
        tap(colors.getChildAt(1), R.id.et_wool_color_name, "米白");
        colors.getChildAt(1).findViewById(R.id.tv_add_color_item).performClick();
        Screens.waitFor(() -> colors.getAdapter().getItemCount() == 2);
        // Neither row left shows the removed row's number (the style's 红 has none), nor the blank one
        // another row's name.
        assertEquals("", text(colors.getChildAt(0), R.id.et_wool_color_number));
        assertEquals("", text(colors.getChildAt(1), R.id.et_wool_color_number));
        assertEquals("", text(colors.getChildAt(1), R.id.et_wool_color_name));
        RecyclerView ratios = screen.findViewById(R.id.rcv_white_wool_ratio);
        Screens.waitFor(() -> ratios.getChildCount() == 1);
        ratios.getChildAt(0).findViewById(R.id.tv_add_ratio_item).performClick();
        ratios.getChildAt(0).findViewById(R.id.tv_add_ratio_item).performClick();
        Screens.waitFor(() -> ratios.getChildCount() == 3);
        tap(ratios.getChildAt(1), R.id.et_wool_ratio_name, "羊绒");
        tap(ratios.getChildAt(1), R.id.et_wool_ratio_ratio, "40");
        ratios.getChildAt(1).findViewById(R.id.tv_add_ratio_item).performClick();
        Screens.waitFor(() -> ratios.getChildCount() == 2);
        // The blank row moved up shows no wool name or ratio, not those another row showed before.
        assertEquals("", text(ratios.getChildAt(1), R.id.et_wool_ratio_name));
        assertEquals("", text(ratios.getChildAt(1), R.id.et_wool_ratio_ratio));
    }

    @Test
    public void job73PhotosPickedInTwoGoesAreEachSavedOnce() throws Exception {
        menu(detail(OWN, "I23-TWO"), R.menu.menu_template_detail, R.id.action_menu_modify);
        Activity modify = Screens.followNext();
        Screens.waitFor(() -> "I23-TWO".equals(((EditText) modify.findViewById(R.id.et_template_number)).getText().toString()));
        pick(modify, R.id.rcv_template, "i23-p1.png");
        pick(modify, R.id.rcv_template, "i23-p2.png");
        pick(modify, R.id.rcv_process_sheets, "i23-s1.png");
        pick(modify, R.id.rcv_process_sheets, "i23-s2.png");
        Screens.click(modify, R.id.tv_title_right);
        Screens.waitFor(modify::isFinishing);
        String earlier = System.getProperty("api.host") + "/files/i9-huahua.png";
        assertEquals(java.util.Arrays.asList(earlier, uploaded("i23-p1.png"), uploaded("i23-p2.png")), record("I23-TWO").getJSONArray("pics"));
        assertEquals(java.util.Arrays.asList(earlier, uploaded("i23-s1.png"), uploaded("i23-s2.png")), record("I23-TWO").getJSONArray("process_sheets"));
    }

    @Test
    public void job74AccessoryPhotoGoesUpToOssAndIntoTheStyle() throws Exception {
        menu(detail(PHONE, "I9-001"), R.menu.menu_template_detail, R.id.action_menu_modify);
        Activity modify = Screens.followNext();
        Screens.waitFor(() -> "I9-001".equals(((EditText) modify.findViewById(R.id.et_template_number)).getText().toString()));
        Screens.click(modify, R.id.fly_fuliao);
        android.content.Intent[] next = new android.content.Intent[1];
        Screens.waitFor(() -> (next[0] = Screens.nextStarted()) != null);
        Activity fuliao = Screens.launch(next[0]);
        // The user allowed the camera and storage when asked earlier, and picks a photo.
        org.robolectric.Shadows.shadowOf(fuliao.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The style's embroidery photo is shown, then the add cell.
        RecyclerView xiuhua = fuliao.findViewById(R.id.rcv_xiuhua);
        Screens.waitFor(() -> xiuhua.getChildCount() > 1);
        xiuhua.getChildAt(1).performClick();
        android.content.Intent pick = org.robolectric.Shadows.shadowOf(fuliao).getNextStartedActivityForResult().intent;
        java.io.File photo = new java.io.File(fuliao.getCacheDir(), "i9-xiuhua.png");
        Files.copy(Paths.get("target", "stub-uploads", "files", "i9-huahua.png"), photo.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        org.robolectric.Shadows.shadowOf(fuliao).receiveResult(pick, Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(photo)));
        // The upload's address reaches the screen just before its loading dialog goes; then the old photo is deleted.
        Screens.waitFor(() -> server.records("oss").stream().anyMatch(o -> String.valueOf(o).contains("i9-xiuhua.png"))
                && !ShadowDialog.getLatestDialog().isShowing());
        xiuhua.getChildAt(0).findViewById(R.id.img_grid_image_delete).performClick();
        Screens.waitFor(() -> xiuhua.getAdapter().getItemCount() == 2);
        Screens.click(fuliao, R.id.tv_title_right);
        org.robolectric.Shadows.shadowOf(modify).receiveResult(next[0], org.robolectric.Shadows.shadowOf(fuliao).getResultCode(),
                org.robolectric.Shadows.shadowOf(fuliao).getResultIntent());
        Screens.click(modify, R.id.tv_title_right);
        Screens.waitFor(modify::isFinishing);
        // The style keeps the uploaded address, not the path on this phone.
        String uploaded = server.records("oss").stream().filter(o -> o.getString("key").endsWith("_i9-xiuhua.png")).findFirst().get().getString("url");
        assertEquals(java.util.Collections.singletonList(uploaded), record("I9-001").getJSONArray("ass_computer_embroidery"));
    }

    /** Opens an editor from a row, types into its field, taps 完成 and hands the result back. */
    static void edit(Activity from, int row, int field, String text) {
        Screens.click(from, row);
        android.content.Intent[] next = new android.content.Intent[1];
        Screens.waitFor(() -> (next[0] = Screens.nextStarted()) != null);
        Activity editor = Screens.launch(next[0]);
        ((EditText) editor.findViewById(field)).setText(text);
        Screens.click(editor, R.id.tv_title_right);
        org.robolectric.Shadows.shadowOf(from).receiveResult(next[0], org.robolectric.Shadows.shadowOf(editor).getResultCode(),
                org.robolectric.Shadows.shadowOf(editor).getResultIntent());
    }

    @Test
    public void job75ProcessSheetSavedToTheGalleryAndWeChatAbsent() throws Exception {
        TemplateDetailActivity detail = detail(PHONE, "I9-001");
        RecyclerView sheets = detail.findViewById(R.id.rcv_template_process_sheets);
        Screens.waitFor(() -> sheets.getChildCount() > 0);
        sheets.getChildAt(0).performClick();
        Activity viewer = Screens.followNext();
        // The user allowed storage when asked earlier.
        org.robolectric.Shadows.shadowOf(viewer.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        menu(viewer, R.menu.menu_process_sheets, R.id.action_menu_save);
        Screens.waitFor(() -> "图片已保存到图库".equals(Screens.toast()));
        menu(viewer, R.menu.menu_process_sheets, R.id.action_menu_share);
        long later = System.currentTimeMillis() + 1500;
        Screens.waitFor(() -> System.currentTimeMillis() > later);
        // No WeChat on this device: the request goes nowhere and the sheets stay in view.
        assertNull(Screens.nextStarted());
        // Tapping the page zooms it.
        ((android.view.ViewGroup) ((android.view.ViewGroup) viewer.findViewById(R.id.banner_process_sheets)).getChildAt(0)).getChildAt(0).performClick();
        assertTrue(Screens.followNext() instanceof cn.cynonia.dalmeto.template.processsheets.zoom.ZoomActivity);
    }

    @Test
    public void subAccountMayViewButNotModifyAStyle() throws Exception {
        TemplateDetailActivity detail = detail(SUB, "I9-001");
        menu(detail, R.menu.menu_template_detail, R.id.action_menu_modify);
        Screens.waitFor(() -> "对不起，你没有相应权限".equals(Screens.toast()));
        assertNull(Screens.nextStarted());
    }

    @Test
    public void job66ADraftLeftWithADecimalWeightComesBackAsAnOutsideFactoryStyle() throws Exception {
        tab(home(OWN, "abc123"), TemplateFragment.class).getView().findViewById(R.id.tv_template_add).performClick();
        android.content.Intent[] form = new android.content.Intent[1];
        Screens.waitFor(() -> (form[0] = Screens.nextStarted()) != null);
        Activity add = Screens.launch(form[0]);
        Screens.click(add, R.id.rb_produce_self_no);
        ((EditText) add.findViewById(R.id.et_s_weight)).setText("1.5");
        add.onBackPressed();
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        Activity again = Screens.launch(form[0]);
        assertTrue(((android.widget.RadioButton) again.findViewById(R.id.rb_produce_self_no)).isChecked());
        // The partner picker opens from the restored factory row.
        View root = again.getWindow().getDecorView();
        Screens.waitFor(() -> {
            Screens.click(again, R.id.et_produce_factory);
            return root.findViewById(android.R.id.button1) != null;
        });
    }

    @Test
    public void job73TwoPhotosOfOneNameAreBothKept() throws Exception {
        style("I39-DUP", Backend.token(OWN, "abc123"));
        menu(detail(OWN, "I39-DUP"), R.menu.menu_template_detail, R.id.action_menu_modify);
        Activity modify = Screens.followNext();
        Screens.waitFor(() -> "I39-DUP".equals(((EditText) modify.findViewById(R.id.et_template_number)).getText().toString()));
        pick(modify, R.id.rcv_template, "i39-dup.png");
        pick(modify, R.id.rcv_template, "i39-dup.png");
        Screens.click(modify, R.id.tv_title_right);
        Screens.waitFor(modify::isFinishing);
        // Each photo keeps its own address: the second does not overwrite the first.
        assertEquals(3, new java.util.HashSet<>(record("I39-DUP").getJSONArray("pics")).size());
    }

    @Test
    public void woolRatioTakesADigitBeforeThePointWhenTwoDecimalsAreThere() throws Exception {
        tab(home(PHONE, "abc123"), TemplateFragment.class).getView().findViewById(R.id.tv_template_add).performClick();
        Activity add = Screens.followNext();
        Screens.click(add, R.id.rb_produce_self_yes);
        Screens.click(add, R.id.rb_jianran_no);
        RecyclerView groups = open(add, R.id.fly_color_wool_ratio).findViewById(R.id.rcv_dyed_wool_ratio);
        Screens.waitFor(() -> groups.getChildCount() > 0 && ((RecyclerView) groups.getChildAt(0).findViewById(R.id.rcv_dyed_item)).getChildCount() > 0);
        View wool = ((RecyclerView) groups.getChildAt(0).findViewById(R.id.rcv_dyed_item)).getChildAt(0);
        tap(wool, R.id.et_dyed_item_ratio, "33.33");
        EditText ratio = wool.findViewById(R.id.et_dyed_item_ratio);
        ratio.getText().insert(0, "1");
        ratio.getText().append("5");
        assertEquals("133.33", ratio.getText().toString());
    }

    @Test
    public void job70SharesPastTheFirstPageShowWhenScrolledTo() throws Exception {
        int friend = login(FRIEND, "abc123").getIntValue("id");
        for (int i = 0; i < 16; i++) {
            Backend.data("/api/patterns/" + record("I9-001").getIntValue("id") + "/send/" + friend, "{\"send_mode\":1}", token);
        }
        menu(detail(PHONE, "I9-001"), R.menu.menu_template_detail, R.id.action_menu_shared);
        RecyclerView shares = Screens.followNext().findViewById(R.id.ercv_shared);
        // A page holds 15 shares: scrolling to the end brings the next page.
        Screens.waitFor(() -> {
            shares.scrollBy(0, 100);
            return shares.getAdapter().getItemCount() > 15;
        });
    }

    @Test
    public void job68ModifySavesTheLowerStockLimit() throws Exception {
        menu(detail(PHONE, "I9-001"), R.menu.menu_template_detail, R.id.action_menu_modify);
        Activity modify = Screens.followNext();
        Screens.waitFor(() -> "I9-001".equals(((EditText) modify.findViewById(R.id.et_template_number)).getText().toString()));
        ((EditText) modify.findViewById(R.id.et_min_safe_stock)).setText("5");
        Screens.click(modify, R.id.tv_title_right);
        Screens.waitFor(modify::isFinishing);
        assertEquals(5, record("I9-001").getIntValue("min_safe_stock"));
    }

    @Test
    public void job72MeasurementsEditedOnAChosenSizeAreSaved() throws Exception {
        server.seed("/api/patterns/system_size_options", JSONObject.parseObject("{\"size_id\":1,\"size_name\":\"S\",\"size_param\":{}}"));
        style("I39-SZ");
        menu(detail(PHONE, "I39-SZ"), R.menu.menu_template_detail, R.id.action_menu_modify);
        Activity modify = Screens.followNext();
        Screens.waitFor(() -> "I39-SZ".equals(((EditText) modify.findViewById(R.id.et_template_number)).getText().toString()));
        Activity size = open(modify, R.id.fly_template_modify_size);
        android.content.Intent sizeScreen = opened;
        // The style's S stays ticked among the sizes the server offers; its row opens its measurements.
        View[] name = new View[1];
        Screens.waitFor(() -> (name[0] = cn.cynonia.dalmeto.home.HomeTabsJobsTest.find(size.findViewById(R.id.rcv_template_size), "S码")) != null);
        View row = (View) name[0].getParent();
        assertTrue(((android.widget.CheckBox) row.findViewById(R.id.cb_size)).isChecked());
        row.performClick();
        Screens.waitFor(() -> (opened = Screens.nextStarted()) != null);
        // As on a phone, the measurement screen gets a copy of the size, not the object itself.
        android.os.Parcel copy = android.os.Parcel.obtain();
        opened.writeToParcel(copy, 0);
        copy.setDataPosition(0);
        Activity table = Screens.launch(android.content.Intent.CREATOR.createFromParcel(copy));
        ((EditText) table.findViewById(R.id.et_shenchang)).setText("62");
        done(size, table);
        opened = sizeScreen;
        done(modify, size);
        Screens.click(modify, R.id.tv_title_right);
        Screens.waitFor(modify::isFinishing);
        assertEquals("62", record("I39-SZ").getJSONArray("sizes").getJSONObject(0).getJSONObject("size_param").getString("shenchang"));
    }

    @Test
    public void job72ANewSizePrintsTheNameTypedBeforeItIsSaved() throws Exception {
        menu(detail(PHONE, "I9-001"), R.menu.menu_template_detail, R.id.action_menu_modify);
        Activity modify = Screens.followNext();
        Screens.waitFor(() -> "I9-001".equals(((EditText) modify.findViewById(R.id.et_template_number)).getText().toString()));
        cn.cynonia.dalmeto.dispatch.CishanWoolJobsTest.printer();
        Screens.click(open(modify, R.id.fly_template_modify_size), R.id.fly_add_size);
        Activity table = Screens.followNext();
        ((EditText) table.findViewById(R.id.et_size_name)).setText("42");
        java.nio.file.Path out = Paths.get(System.getProperty("printer.output"));
        long before = Files.exists(out) ? Files.size(out) : 0;
        Screens.click(table, R.id.tv_size_table_print);
        Screens.waitFor(() -> Files.exists(out) && new String(java.util.Arrays.copyOfRange(Files.readAllBytes(out), (int) before, (int) Files.size(out)), "GBK")
                .contains("尺码：42码"));
    }
}
