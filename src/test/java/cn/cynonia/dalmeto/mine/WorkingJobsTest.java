package cn.cynonia.dalmeto.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Optional;

import cn.cynonia.dalmeto.Backend;
import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.Screens;
import cn.cynonia.dalmeto.dispatch.DispatchFragment;
import cn.cynonia.dalmeto.dispatch.zhipian.send.SendActivity;
import cn.cynonia.dalmeto.home.HomeActivity;
import cn.cynonia.dalmeto.mine.working.fengpan.fengpan.FengpanActivity;
import cn.cynonia.dalmeto.mine.working.zhiji.zhiji.WorkingZhijiActivity;
import stubserver.StubServer;

import static cn.cynonia.dalmeto.mine.ContactsJobsTest.delete;
import static cn.cynonia.dalmeto.mine.ContactsJobsTest.find;
import static cn.cynonia.dalmeto.mine.ContactsJobsTest.mine;
import static cn.cynonia.dalmeto.mine.ContactsJobsTest.rowOf;
import static cn.cynonia.dalmeto.mine.ContactsJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 94 to 101: processing units of five kinds, sub-accounts, positions and their permissions. */
@RunWith(RobolectricTestRunner.class)
public class WorkingJobsTest {

    static final String PHONE = "13700012010";
    static final String UNITS = "/api/user/process_units";
    static StubServer server;
    static String token;
    static int position;

    /** A main account with a position allowed to send knitted pieces; the permission list the server offers. */
    @BeforeClass
    public static void account() throws Exception {
        server = Backend.start();
        Backend.data("/api/auth/phonecaptcha", "{\"phone\":\"" + PHONE + "\",\"type\":\"signup\"}", null);
        Backend.data("/api/auth/signup", "{\"account\":\"" + PHONE + "\",\"password\":\"abc123\",\"code\":\""
                + server.lastCode(PHONE, "signup") + "\"}", null);
        token = Backend.token(PHONE, "abc123");
        for (String p : new String[]{"zhipianshoufa:织片收发", "fengpanshoufa:缝盘收发", "chengpinchuku:成品出库"}) {
            server.seed("/api/settings/permission", JSON.parseObject("{\"perm_name\":\"" + p.split(":")[0] + "\",\"perm_desc\":\"" + p.split(":")[1] + "\"}"));
        }
        position = Backend.data("/api/user/positions", "{\"name\":\"I12跟单\",\"permissions\":[\"zhipianshoufa\"]}", token).getIntValue("id");
    }

    /** The answers to a test's last calls reach its own screens, not the next test's host while it is set up. */
    @After
    public void settle() {
        Screens.settle();
    }

    @Test
    public void job94KnittingUnits() throws Exception {
        units(R.id.fly_working_unit_zhiji, 1, R.id.et_add_zhiji_name, R.id.et_add_zhiji_phone, R.id.et_add_zhiji_address,
                R.id.tv_add_zhiji_complete, R.id.et_zhiji_name, R.id.tv_zhiji_complete);
    }

    /** Rule: a knitting unit's page lists the styles at it: the pieces sent there less those received, and their yarn weight. */
    @Test
    public void knittingUnitShowsTheStylesAtIt() throws Exception {
        int unit = Backend.data(UNITS, "{\"name\":\"I17织机\",\"type\":1,\"needle_t\":[\"12针\"]}", token).getIntValue("id");
        int style = Backend.data("/api/patterns", "{\"styleno\":\"I17-Z1\",\"s_weight\":300,\"pre_loss\":\"5\","
                + "\"colors\":[{\"id\":1,\"name\":\"红\"}],\"sizes\":[{\"size_id\":1,\"size_name\":\"M\"}]}", token).getIntValue("id");
        String pieces = "\"pattern_infos\":[{\"pattern_id\":" + style + ",\"color_infos\":[{\"color_id\":1,\"color_name\":\"红\","
                + "\"size_infos\":[{\"size_id\":1,\"size_name\":\"M\",\"amount\":%d}]}]}]}";
        Backend.data("/api/fazhipians", String.format("{\"process_unit_id\":" + unit + "," + pieces, 10), token);
        Backend.data("/api/shouzhipians", String.format("{\"process_unit_id\":" + unit + "," + pieces, 4), token);
        // A loss rate with a decimal, as the style form takes it.
        int decimalLoss = Backend.data("/api/patterns", "{\"styleno\":\"I43-Z2\",\"s_weight\":400,\"pre_loss\":\"2.5\","
                + "\"colors\":[{\"id\":1,\"name\":\"红\"}],\"sizes\":[{\"size_id\":1,\"size_name\":\"M\"}]}", token).getIntValue("id");
        Backend.data("/api/fazhipians", String.format("{\"process_unit_id\":" + unit + "," + pieces.replace("id\":" + style + ",", "id\":" + decimalLoss + ","), 6), token);
        Activity detail = unitDetail(R.id.fly_working_unit_zhiji, "I17织机");
        Screens.waitFor(() -> find(detail, "I17-Z1") != null);
        assertTrue(find(detail, "6件") != null && find(detail, "1.89kg") != null);
        assertTrue(find(detail, "I43-Z2") != null && find(detail, "2.46kg") != null);
    }

    /** A knitting unit stored without needle kinds shows in the list and opens its detail. */
    @Test
    public void knittingUnitWithoutNeedleKindsOpens() throws Exception {
        Backend.data(UNITS, "{\"name\":\"I39织机\",\"phone\":\"13700039010\",\"address\":\"桐乡\",\"type\":1}", token);
        Activity detail = unitDetail(R.id.fly_working_unit_zhiji, "I39织机");
        assertEquals("I39织机", ((TextView) detail.findViewById(R.id.et_zhiji_name)).getText().toString());
    }

    @Test
    public void job95LinkingUnits() throws Exception {
        units(R.id.fly_working_unit_fengpan, 2, R.id.et_add_fengpan_name, R.id.et_add_fengpan_phone, R.id.et_add_fengpan_address,
                R.id.tv_add_fengpan_complete, R.id.et_fengpan_name, R.id.tv_fengpan_complete);
    }

    @Test
    public void job96FinishingUnits() throws Exception {
        units(R.id.fly_working_unit_waiji, 3, R.id.et_add_houzheng_name, R.id.et_add_houzheng_phone, R.id.et_add_houzheng_address,
                R.id.tv_add_houzheng_complete, R.id.et_zhiji_name, R.id.tv_zhiji_complete);
    }

    @Test
    public void job97IroningMasters() throws Exception {
        units(R.id.fly_working_unit_ironing, 4, R.id.et_add_tangyi_name, R.id.et_add_tangyi_phone, 0,
                R.id.tv_add_tangyi_complete, R.id.et_tangyi_name, R.id.tv_tangyi_complete);
    }

    @Test
    public void job98DyeHouses() throws Exception {
        units(R.id.fly_working_unit_coloring, 5, R.id.et_add_ranchang_name, R.id.et_add_ranchang_phone, R.id.et_add_ranchang_address,
                R.id.tv_add_ranchang_complete, R.id.et_ranchang_name, R.id.tv_ranchang_complete);
    }

    @Test
    public void job99ListsAndAddsASubAccount() throws Exception {
        addSub("i12-a", true);
        JSONObject sub = record("/api/user/sub_accounts", "username", "i12-a").get();
        assertEquals(0, sub.getIntValue("is_active"));
        assertEquals("[" + position + "]", sub.getJSONArray("position_ids").toJSONString());
        Activity list = mine(PHONE, R.id.fly_sub_account);
        Screens.waitFor(() -> find(list, "i12-a") != null);
    }

    /** A sub-account with an avatar shows in the list; a change of its name alone keeps its positions. */
    @Test
    public void job100ModifiesAndDeletesASubAccount() throws Exception {
        Backend.data("/api/user/sub_accounts", "{\"username\":\"i12-c\",\"password\":\"sub123\",\"name\":\"小王\",\"is_active\":1,"
                + "\"avatar\":\"" + System.getProperty("api.host") + "/files/i12-c.png\",\"position_ids\":[" + position + "]}", token);
        Activity detail = subDetail("i12-c");
        type(detail, R.id.et_account_name, "小张");
        Screens.click(detail, R.id.tv_sub_account_complete);
        Screens.waitFor(() -> record("/api/user/sub_accounts", "name", "小张").isPresent());
        assertEquals("[" + position + "]", record("/api/user/sub_accounts", "name", "小张").get().getJSONArray("position_ids").toJSONString());
        delete(subDetail("i12-c"));
        Screens.waitFor(() -> !record("/api/user/sub_accounts", "username", "i12-c").isPresent());
    }

    @Test
    public void job101ManagesPositionsAndTheirPermissions() throws Exception {
        Activity manage = mine(PHONE, R.id.fly_position_manage);
        Screens.waitFor(() -> find(manage, "I12跟单") != null);
        Screens.click(manage, R.id.fly_add_position);
        Activity add = Screens.followNext();
        type(add, R.id.et_add_position_name, "I12缝盘");
        choose(add, R.id.tv_add_position_permission, "缝盘收发");
        Screens.click(add, R.id.tv_add_position_complete);
        Screens.waitFor(() -> record("/api/user/positions", "name", "I12缝盘").isPresent());
        assertEquals("[\"fengpanshoufa\"]", record("/api/user/positions", "name", "I12缝盘").get().getJSONArray("permissions").toJSONString());

        Activity detail = positionDetail("I12缝盘");
        choose(detail, R.id.tv_position_detail_permission, "成品出库");
        Screens.click(detail, R.id.tv_position_detail_complete);
        Screens.waitFor(() -> record("/api/user/positions", "name", "I12缝盘").get().getJSONArray("permissions").contains("chengpinchuku"));
        delete(positionDetail("I12缝盘"));
        Screens.waitFor(() -> !record("/api/user/positions", "name", "I12缝盘").isPresent());
    }

    /** A position renamed alone keeps its permissions (an account of its own). */
    @Test
    public void positionRenamedAloneKeepsItsPermissions() throws Exception {
        String phone = "13700023521";
        Backend.data("/api/auth/phonecaptcha", "{\"phone\":\"" + phone + "\",\"type\":\"signup\"}", null);
        Backend.data("/api/auth/signup", "{\"account\":\"" + phone + "\",\"password\":\"abc123\",\"code\":\""
                + server.lastCode(phone, "signup") + "\"}", null);
        Backend.data("/api/user/positions", "{\"name\":\"I23B质检\",\"permissions\":[\"zhipianshoufa\",\"chengpinchuku\"]}",
                Backend.token(phone, "abc123"));
        Activity manage = mine(phone, R.id.fly_position_manage);
        Screens.waitFor(() -> find(manage, "I23B质检") != null);
        rowOf(find(manage, "I23B质检")).performClick();
        Activity detail = Screens.followNext();
        type(detail, R.id.et_position_detail_name, "I23B检验");
        Screens.click(detail, R.id.tv_position_detail_complete);
        Screens.waitFor(detail::isFinishing);
        assertEquals("[\"zhipianshoufa\",\"chengpinchuku\"]",
                record("/api/user/positions", "name", "I23B检验").get().getJSONArray("permissions").toJSONString());
    }

    /** A pick in the detail replaces the sub-account's positions: each picked position is sent once. */
    @Test
    public void subAccountDetailPickReplacesItsPositions() throws Exception {
        int other = Backend.data("/api/user/positions", "{\"name\":\"I12质检\",\"permissions\":[]}", token).getIntValue("id");
        Backend.data("/api/user/sub_accounts", "{\"username\":\"i12-e\",\"password\":\"sub123\",\"name\":\"小赵\",\"is_active\":1,"
                + "\"position_ids\":[" + position + "]}", token);
        Activity detail = subDetail("i12-e");
        choose(detail, R.id.et_account_position, "I12质检");
        Screens.click(detail, R.id.tv_sub_account_complete);
        Screens.waitFor(detail::isFinishing);
        java.util.List<Integer> ids = record("/api/user/sub_accounts", "username", "i12-e").get().getJSONArray("position_ids").toJavaList(Integer.class);
        assertEquals(2, ids.size());
        assertTrue(ids.contains(position) && ids.contains(other));
    }

    /** A 本厂 linking unit edited on its name alone stays 本厂. */
    @Test
    public void linkingUnitKeepsItsOwnFlagOnEdit() throws Exception {
        Backend.data(UNITS, "{\"name\":\"I12本厂\",\"phone\":\"13700012017\",\"address\":\"桐乡\",\"type\":2,\"self_p\":1}", token);
        Activity detail = unitDetail(R.id.fly_working_unit_fengpan, "I12本厂");
        type(detail, R.id.et_fengpan_name, "I12本厂改");
        Screens.click(detail, R.id.tv_fengpan_complete);
        Screens.waitFor(detail::isFinishing);
        assertEquals(1, record(UNITS, "name", "I12本厂改").get().getIntValue("self_p"));
    }

    /** An add screen names the first missing field and sends nothing. */
    @Test
    public void addScreenRefusesMissingFields() throws Exception {
        Activity add = addScreen(R.id.fly_working_unit_coloring);
        Screens.click(add, R.id.tv_add_ranchang_complete);
        assertEquals("请输入名称", Screens.toast());
        type(add, R.id.et_add_ranchang_name, "I12空");
        Screens.waitFor(() -> { Screens.click(add, R.id.tv_add_ranchang_complete); return "请输入电话号码".equals(Screens.toast()); });
        type(add, R.id.et_add_ranchang_phone, "13700012018");
        Screens.waitFor(() -> { Screens.click(add, R.id.tv_add_ranchang_complete); return "请输入地址".equals(Screens.toast()); });
        assertFalse(record(UNITS, "name", "I12空").isPresent());
    }

    /** A sub-account made here logs in from the login screen and passes only the gates of its positions. */
    @Test
    public void subAccountMadeHereHoldsItsPositionsPermissions() throws Exception {
        addSub("i12-b", false);
        ARouter.getInstance().build("/account/login").navigation();
        Screens.click(Screens.followNext(), R.id.tv_login_sub_account);
        Activity login = Screens.followNext();
        ((EditText) login.findViewById(R.id.met_phone)).setText("i12-b");
        ((EditText) login.findViewById(R.id.met_password)).setText("sub123");
        Screens.click(login, R.id.tv_login);
        HomeActivity home = (HomeActivity) Screens.followNext();
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DispatchFragment) {
                fragment.getView().findViewById(R.id.fly_product_out).performClick();
                Screens.waitFor(() -> "对不起，你没有相应权限".equals(Screens.toast()));
                assertNull(Screens.nextStarted());
                fragment.getView().findViewById(R.id.fly_zhipian_send).performClick();
                assertTrue(Screens.followNext() instanceof SendActivity);
            }
        }
    }

    /** Rule: back from a unit of the second page, renamed, the knitting-unit list pages through each unit once, with its new name. */
    @Test
    public void unitListBackFromARenamedUnitShowsEachOnce() throws Exception {
        String phone = "13700022310";
        Backend.data("/api/auth/phonecaptcha", "{\"phone\":\"" + phone + "\",\"type\":\"signup\"}", null);
        Backend.data("/api/auth/signup", "{\"account\":\"" + phone + "\",\"password\":\"abc123\",\"code\":\""
                + server.lastCode(phone, "signup") + "\"}", null);
        String own = Backend.token(phone, "abc123");
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 1; i <= 33; i++) {
            names.add(String.format("I22织机%02d", i));
            Backend.data(UNITS, "{\"name\":\"" + names.get(i - 1) + "\",\"type\":1,\"needle_t\":[\"12针\"]}", own);
        }
        Screens.click(mine(phone, R.id.fly_working_unit), R.id.fly_working_unit_zhiji);
        Intent[] intent = new Intent[1];
        Screens.waitFor(() -> (intent[0] = Screens.nextStarted()) != null);
        ActivityController<WorkingZhijiActivity> list = Robolectric.buildActivity(WorkingZhijiActivity.class, intent[0]).setup();
        RecyclerView rows = list.get().findViewById(R.id.rcv_working_zhiji);
        // The add row and the first page (newest first: 33 to 19); one page down brings 18 to 04.
        Screens.waitFor(() -> rows.getAdapter().getItemCount() == 16);
        rows.scrollBy(0, 100000);
        Screens.waitFor(() -> rows.getAdapter().getItemCount() == 31);
        Screens.waitFor(() -> { rows.scrollBy(0, 50); return find(list.get(), "I22织机18") != null; });
        rowOf(find(list.get(), "I22织机18")).performClick();
        list.pause().stop();
        Activity detail = Screens.followNext();
        type(detail, R.id.et_zhiji_name, "I22织机18改");
        Screens.click(detail, R.id.tv_zhiji_complete);
        Screens.waitFor(detail::isFinishing);
        names.set(17, "I22织机18改");
        list.restart().resume();
        Screens.settle();
        // From the top down to the last unit, each page down loading the next page.
        java.util.Map<Integer, String> shown = new java.util.HashMap<>();
        rows.scrollBy(0, -100000);
        Screens.waitFor(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView name = rows.getChildAt(i).findViewById(R.id.tv_working_unit_name);
                if (name != null) {
                    shown.put(rows.getChildAdapterPosition(rows.getChildAt(i)), name.getText().toString());
                }
            }
            rows.scrollBy(0, 200);
            return shown.size() >= names.size() && !rows.canScrollVertically(1);
        });
        java.util.List<String> seen = new java.util.ArrayList<>(shown.values());
        java.util.Collections.sort(seen);
        java.util.Collections.sort(names);
        assertEquals(names, seen);
    }

    /** Rule: back from deleting its only unit, the linking-unit list shows it no more. */
    @Test
    public void linkingUnitListBackFromDeletingItsOnlyUnitShowsNone() throws Exception {
        String phone = "13700037010";
        Backend.data("/api/auth/phonecaptcha", "{\"phone\":\"" + phone + "\",\"type\":\"signup\"}", null);
        Backend.data("/api/auth/signup", "{\"account\":\"" + phone + "\",\"password\":\"abc123\",\"code\":\""
                + server.lastCode(phone, "signup") + "\"}", null);
        Backend.data(UNITS, "{\"name\":\"I37缝盘\",\"phone\":\"13700037011\",\"address\":\"桐乡\",\"type\":2}", Backend.token(phone, "abc123"));
        Screens.click(mine(phone, R.id.fly_working_unit), R.id.fly_working_unit_fengpan);
        Intent[] intent = new Intent[1];
        Screens.waitFor(() -> (intent[0] = Screens.nextStarted()) != null);
        ActivityController<FengpanActivity> list = Robolectric.buildActivity(FengpanActivity.class, intent[0]).setup();
        Screens.waitFor(() -> find(list.get(), "I37缝盘") != null);
        rowOf(find(list.get(), "I37缝盘")).performClick();
        list.pause().stop();
        Activity detail = Screens.followNext();
        delete(detail);
        Screens.waitFor(detail::isFinishing);
        list.restart().resume();
        Screens.settle();
        assertNull(find(list.get(), "I37缝盘"));
    }

    /** Adds a unit of the tile's kind, then edits and deletes it from the list. */
    private static void units(int tile, int kind, int name, int phone, int address, int done, int editName, int editDone) throws Exception {
        String unit = "I12单位" + kind;
        Activity add = addScreen(tile);
        type(add, name, unit);
        type(add, phone, "13700012019");
        if (address != 0) {
            type(add, address, "桐乡");
        }
        if (kind == 1) {
            choose(add, R.id.fly_add_zhiji_zhenzhong, null);
        }
        Screens.click(add, done);
        Screens.waitFor(() -> record(UNITS, "name", unit).isPresent());
        JSONObject added = record(UNITS, "name", unit).get();
        assertEquals(kind, added.getIntValue("type"));
        assertEquals("13700012019", added.getString("phone"));
        assertEquals(kind == 1, added.getJSONArray("needle_t") != null && !added.getJSONArray("needle_t").isEmpty());

        Activity detail = unitDetail(tile, unit);
        type(detail, editName, unit + "改");
        Screens.click(detail, editDone);
        Screens.waitFor(() -> record(UNITS, "name", unit + "改").isPresent());
        delete(unitDetail(tile, unit + "改"));
        Screens.waitFor(() -> !record(UNITS, "name", unit + "改").isPresent());
        assertFalse(record(UNITS, "name", unit).isPresent());
    }

    private static Activity unitList(int tile) throws Exception {
        Screens.click(mine(PHONE, R.id.fly_working_unit), tile);
        return Screens.followNext();
    }

    /** The add screen that the list's add row opens. */
    private static Activity addScreen(int tile) throws Exception {
        Activity list = unitList(tile);
        Screens.waitFor(() -> list.findViewById(R.id.fly_add_working_unit) != null);
        list.findViewById(R.id.fly_add_working_unit).performClick();
        return Screens.followNext();
    }

    private static Activity unitDetail(int tile, String unit) throws Exception {
        Activity list = unitList(tile);
        Screens.waitFor(() -> find(list, unit) != null);
        rowOf(find(list, unit)).performClick();
        return Screens.followNext();
    }

    private static Activity subDetail(String username) throws Exception {
        Activity list = mine(PHONE, R.id.fly_sub_account);
        Screens.waitFor(() -> find(list, username) != null);
        rowOf(find(list, username)).performClick();
        return Screens.followNext();
    }

    private static Activity positionDetail(String name) throws Exception {
        Activity manage = mine(PHONE, R.id.fly_position_manage);
        Screens.waitFor(() -> find(manage, name) != null);
        rowOf(find(manage, name)).performClick();
        return Screens.followNext();
    }

    /** Adds a sub-account holding the position I12跟单 through the add screen, active or not. */
    private static void addSub(String username, boolean inactive) throws Exception {
        Screens.click(mine(PHONE, R.id.fly_sub_account), R.id.img_title_right);
        Activity add = Screens.followNext();
        type(add, R.id.et_add_sub_account_user, username);
        type(add, R.id.et_add_sub_account_name, "小李");
        type(add, R.id.et_add_sub_account_pwd, "sub123");
        choose(add, R.id.et_add_sub_account_position, "I12跟单");
        if (inactive) {
            Screens.click(add, R.id.rb_active_no);
        }
        Screens.click(add, R.id.tv_add_account_complete);
        Screens.waitFor(() -> record("/api/user/sub_accounts", "username", username).isPresent());
    }

    /** Taps the field until its multi-choice dialog shows, ticks the item with the label (null: the first) beside those ticked, confirms. */
    private static void choose(Activity screen, int field, String label) {
        Screens.waitFor(() -> {
            Screens.click(screen, field);
            return ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        java.util.List<Integer> ticked = new java.util.ArrayList<>(java.util.Arrays.asList(dialog.getSelectedIndices()));
        for (int i = 0; i < dialog.getItems().size(); i++) {
            if (label == null || label.equals(dialog.getItems().get(i).toString())) {
                ticked.add(i);
                break;
            }
        }
        dialog.setSelectedIndices(ticked.toArray(new Integer[0]));
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    private static Optional<JSONObject> record(String collection, String field, String value) {
        return server.records(collection).stream().filter(r -> value.equals(r.getString(field))).findFirst();
    }
}
