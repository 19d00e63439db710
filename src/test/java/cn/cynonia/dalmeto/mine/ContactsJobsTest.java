package cn.cynonia.dalmeto.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import cc.dradebex.foundation.util.SpUtils;
import cn.cynonia.dalmeto.Backend;
import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.Screens;
import cn.cynonia.dalmeto.home.HomeActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 86 to 93: partner factories, friends and clients, from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class ContactsJobsTest {

    static final String PHONE = "13700011011";
    static final String OTHER = "13700011012";
    static final String THIRD = "13700011014";
    static final String SCANNER = "13702306786";
    public static StubServer server;
    static String token;

    @BeforeClass
    public static void accounts() throws Exception {
        server = Backend.start();
        token = signup(PHONE);
        String other = signup(OTHER);
        Backend.post("/api/user/profile", "{\"enterprise_name\":\"I11友厂\"}", other);
        Backend.post("/api/user/profile", "{\"enterprise_name\":\"I11扫码厂\"}", signup(THIRD));
    }

    public static String signup(String phone) throws Exception {
        Backend.data("/api/auth/phonecaptcha", "{\"phone\":\"" + phone + "\",\"type\":\"signup\"}", null);
        Backend.data("/api/auth/signup", "{\"account\":\"" + phone + "\",\"password\":\"abc123\",\"code\":\""
                + server.lastCode(phone, "signup") + "\"}", null);
        return Backend.token(phone, "abc123");
    }

    @Test
    public void job86ListsPartnerFactoriesAndOpensOne() throws Exception {
        Backend.data("/api/user/partners", "{\"name\":\"I11厂甲\",\"phone\":\"1\",\"address\":\"桐乡\",\"credit_line\":100,\"extra_phones\":[]}", token);
        Activity list = mine(PHONE, R.id.fly_teamwork_factory);
        Screens.waitFor(() -> find(list, "I11厂甲") != null);
        rowOf(find(list, "I11厂甲")).performClick();
        Activity detail = Screens.followNext();
        Screens.waitFor(() -> "桐乡".equals(text(detail, R.id.et_factory_address)));
    }

    @Test
    public void job87AddsAPartnerFactory() throws Exception {
        Activity list = mine(PHONE, R.id.fly_teamwork_factory);
        Screens.click(list, R.id.fly_add_factory);
        Activity add = Screens.followNext();
        type(add, R.id.et_add_factory_name, "I11厂乙");
        type(add, R.id.et_add_factory_phone, "13700011099");
        type(add, R.id.et_add_factory_address, "濮院");
        type(add, R.id.et_add_factory_limit, "500");
        Screens.click(add, R.id.tv_add_factory_complete);
        Screens.waitFor(() -> add.isFinishing());
        JSONObject partner = record("/api/user/partners", "I11厂乙");
        assertEquals("濮院", partner.getString("address"));
        assertEquals(500, partner.getIntValue("credit_line"));
    }

    @Test
    public void job88ModifiesAndDeletesAPartnerFactory() throws Exception {
        int id = Backend.data("/api/user/partners", "{\"name\":\"I11厂丙\",\"phone\":\"2\",\"address\":\"嘉兴\",\"credit_line\":100,\"extra_phones\":[]}", token).getIntValue("id");
        Activity detail = open(R.id.fly_teamwork_factory, "I11厂丙", R.id.et_factory_address, "嘉兴");
        type(detail, R.id.et_factory_address, "海宁");
        Screens.click(detail, R.id.tv_factory_complete);
        Screens.waitFor(() -> "海宁".equals(record("/api/user/partners", "I11厂丙").getString("address")));
        delete(open(R.id.fly_teamwork_factory, "I11厂丙", R.id.et_factory_address, "海宁"));
        Screens.waitFor(() -> server.records("/api/user/partners").stream().noneMatch(p -> p.getIntValue("id") == id));
    }

    @Test
    public void job89ListsViewsAndDeletesAFriend() throws Exception {
        befriend(PHONE, OTHER);
        Activity list = mine(PHONE, R.id.fly_friends);
        Screens.waitFor(() -> find(list, "I11友厂") != null);
        rowOf(find(list, "I11友厂")).performClick();
        Activity detail = Screens.followNext();
        Screens.waitFor(() -> OTHER.equals(text(detail, R.id.tv_friend_phone)));
        Screens.click(detail, R.id.tv_delete_friend);
        Screens.waitFor(() -> server.records("/api/user/friends").stream().noneMatch(f -> "I11友厂".equals(f.getString("name"))));
    }

    /** Rule: a pull on the friend list stops its spinner when the answer comes, so a later pull shows a friend accepted meanwhile. */
    @Test
    public void job89PullsTheFriendListAgainAfterAPull() throws Exception {
        String phone = "13700031501";
        signup(phone);
        Backend.post("/api/user/profile", "{\"enterprise_name\":\"I31友厂\"}", signup("13700031502"));
        SwipeRefreshLayout friends = mine(phone, R.id.fly_friends).findViewById(R.id.srl_friend);
        pull(friends);
        Screens.waitFor(() -> !friends.isRefreshing());
        befriend(phone, "13700031502");
        pull(friends);
        Screens.waitFor(() -> find(friends, "I31友厂") != null);
    }

    @Test
    public void job90SearchesAnAccountAndAsksToBeFriends() throws Exception {
        Activity list = mine(PHONE, R.id.fly_friends);
        Screens.click(list, R.id.img_title_right);
        Activity add = Screens.followNext();
        type(add, R.id.et_search_friend, OTHER);
        View results = add.findViewById(R.id.rcv_friend);
        Screens.waitFor(() -> find(results, "I11友厂") != null);
        rowOf(find(results, "I11友厂")).performClick();
        Activity query = Screens.followNext();
        Screens.waitFor(() -> "I11友厂".equals(text(query, R.id.tv_friend_name)));
        Screens.click(query, R.id.tv_add_friend);
        Screens.waitFor(() -> server.records("/api/message/friends").stream()
                .anyMatch(m -> PHONE.equals(m.getString("phone")) && m.getIntValue("status") == 0));
    }

    @Test
    public void job90ScansAnAccountsQrCardFromTheAlbumAndAsksToBeFriends() throws Exception {
        String content = Backend.data("/api/qrcode/content", "{\"qrtype\":1}", Backend.token(THIRD, "abc123"))
                .getJSONObject("qrcontent").toJSONString();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.click(mine(PHONE, R.id.fly_friends), R.id.img_title_right);
        Activity add = Screens.followNext();
        Screens.click(add, R.id.img_title_right);
        Activity scan = Screens.followNext();
        Screens.click(scan, R.id.tv_title_right);
        ShadowActivity.IntentForResult album = shadowOf(scan).getNextStartedActivityForResult();
        File picture = File.createTempFile("card", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream file = new FileOutputStream(picture)) {
            QRCodeEncoder.syncEncodeQRCode(content, 400, Color.BLACK).compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        shadowOf(scan).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Activity query = Screens.followNext();
        Screens.waitFor(() -> "I11扫码厂".equals(text(query, R.id.tv_friend_name)));
        Screens.click(query, R.id.tv_add_friend);
        int third = Backend.data("/api/auth/login", "{\"account\":\"" + THIRD + "\",\"password\":\"abc123\"}", null).getIntValue("id");
        Screens.waitFor(() -> server.records("/api/message/friends").stream()
                .anyMatch(m -> PHONE.equals(m.getString("phone")) && m.getIntValue("enterprise_id") == third));
    }

    @Test
    public void job90ScanningAWebAddressQrWarnsThatItIsNoFriendCard() throws Exception {
        signup(SCANNER);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.click(mine(SCANNER, R.id.fly_friends), R.id.img_title_right);
        Screens.click(Screens.followNext(), R.id.img_title_right);
        Activity scan = Screens.followNext();
        Screens.click(scan, R.id.tv_title_right);
        ShadowActivity.IntentForResult album = shadowOf(scan).getNextStartedActivityForResult();
        File picture = File.createTempFile("site", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream file = new FileOutputStream(picture)) {
            QRCodeEncoder.syncEncodeQRCode("https://www.example.com/app/download", 400, Color.BLACK).compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        shadowOf(scan).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals("非法二维码", Screens.toast());
        // The album's chooser is all the scan started: no friend's page opens.
        assertEquals(Intent.ACTION_CHOOSER, Screens.nextStarted().getAction());
        assertNull(Screens.nextStarted());
    }

    @Test
    public void job91ListsClientsAndOpensOne() throws Exception {
        Backend.data("/api/user/clients", "{\"name\":\"I11客甲\",\"phone\":\"3\",\"address\":\"杭州\",\"credit_line\":100,\"extra_phones\":[]}", token);
        open(R.id.fly_client, "I11客甲", R.id.et_client_detail_address, "杭州");
    }

    @Test
    public void job92AddsAClient() throws Exception {
        Activity list = mine(PHONE, R.id.fly_client);
        Screens.click(list, R.id.fly_add_working_unit);
        Activity add = Screens.followNext();
        type(add, R.id.et_add_client_name, "I11客乙");
        type(add, R.id.et_add_client_phone, "13700011098");
        type(add, R.id.et_add_client_address, "上海");
        type(add, R.id.et_add_client_limit, "800");
        Screens.click(add, R.id.tv_add_client_complete);
        Screens.waitFor(() -> add.isFinishing());
        JSONObject client = record("/api/user/clients", "I11客乙");
        assertEquals("上海", client.getString("address"));
        assertEquals(800, client.getIntValue("credit_line"));
    }

    @Test
    public void job93ModifiesAndDeletesAClient() throws Exception {
        int id = Backend.data("/api/user/clients", "{\"name\":\"I11客丙\",\"phone\":\"4\",\"address\":\"苏州\",\"credit_line\":100,\"extra_phones\":[]}", token).getIntValue("id");
        Activity detail = open(R.id.fly_client, "I11客丙", R.id.et_client_detail_address, "苏州");
        type(detail, R.id.et_client_detail_address, "无锡");
        Screens.click(detail, R.id.tv_client_detail_complete);
        Screens.waitFor(() -> "无锡".equals(record("/api/user/clients", "I11客丙").getString("address")));
        delete(open(R.id.fly_client, "I11客丙", R.id.et_client_detail_address, "无锡"));
        Screens.waitFor(() -> server.records("/api/user/clients").stream().noneMatch(c -> c.getIntValue("id") == id));
    }

    /** Rule: a credit line typed and then cleared is sent as 0, not as the number typed before. */
    @Test
    public void job92AClearedCreditLineIsSentAsZero() throws Exception {
        Activity list = mine(PHONE, R.id.fly_client);
        Screens.click(list, R.id.fly_add_working_unit);
        Activity add = Screens.followNext();
        type(add, R.id.et_add_client_name, "I37客戊");
        type(add, R.id.et_add_client_phone, "13700037092");
        type(add, R.id.et_add_client_address, "宁波");
        type(add, R.id.et_add_client_limit, "5");
        type(add, R.id.et_add_client_limit, "");
        Screens.click(add, R.id.tv_add_client_complete);
        Screens.waitFor(() -> add.isFinishing());
        assertEquals(0, record("/api/user/clients", "I37客戊").getIntValue("credit_line"));
    }

    /** Rules: the new-client form asks for the name first. */
    @Test
    public void addFormsRefuseMissingInput() throws Exception {
        Screens.click(mine(PHONE, R.id.fly_client), R.id.fly_add_working_unit);
        Activity add = Screens.followNext();
        Screens.click(add, R.id.tv_add_client_complete);
        assertEquals("请输入客户名称", Screens.toast());
        assertFalse(add.isFinishing());
    }

    /** Rule: with 33 records of an account of its own (more than two pages of 15), each contact list pages down to its last record and shows each once. */
    @Test
    public void contactListsPageDownToTheirLastRecord() throws Exception {
        String phone = "13700027201";
        String own = signup(phone);
        int me = Backend.data("/api/auth/login", "{\"account\":\"" + phone + "\",\"password\":\"abc123\"}", null).getIntValue("id");
        List<String> names = new ArrayList<>();
        for (int i = 1; i <= 33; i++) {
            String name = String.format("I27B%02d", i);
            names.add(name);
            Backend.data("/api/user/partners", "{\"name\":\"" + name + "\",\"phone\":\"1\",\"address\":\"桐乡\",\"credit_line\":100,\"extra_phones\":[]}", own);
            Backend.data("/api/user/clients", "{\"name\":\"" + name + "\",\"phone\":\"1\",\"address\":\"杭州\",\"credit_line\":100,\"extra_phones\":[]}", own);
            Backend.data("/api/user/sub_accounts", "{\"username\":\"" + name + "\",\"password\":\"sub123\",\"name\":\"" + name + "\",\"is_active\":1,\"position_ids\":[]}", own);
            server.seed("/api/user/friends", JSONObject.parseObject("{\"friend_id\":0,\"name\":\"" + name + "\",\"is_friend\":1,\"enterprise_id\":" + me + "}"));
        }
        assertEquals(names, pagedDown(phone, R.id.fly_teamwork_factory, R.id.rcv_teamwork_factory, R.id.tv_teamwork_factory_company));
        assertEquals(names, pagedDown(phone, R.id.fly_friends, R.id.ercv_friend, R.id.tv_friend_name));
        assertEquals(names, pagedDown(phone, R.id.fly_client, R.id.rcv_client, R.id.tv_client_name));
        assertEquals(names, pagedDown(phone, R.id.fly_sub_account, R.id.ercv_sub_account, R.id.tv_sub_account_name));
    }

    // ------------------------------------------------------------------ shared steps

    /** Opens the tile's list, pages down until a page-down adds no rows, then reads its names from the top, sorted. */
    private static List<String> pagedDown(String phone, int tile, int list, int name) throws Exception {
        RecyclerView rows = mine(phone, tile).findViewById(list);
        Screens.waitFor(() -> rows.getAdapter().getItemCount() >= 15);
        for (int count = 0; count < rows.getAdapter().getItemCount(); ) {
            count = rows.getAdapter().getItemCount();
            rows.scrollBy(0, 100000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Screens.settle();
        }
        Map<Integer, String> held = new TreeMap<>();
        rows.scrollBy(0, -100000);
        for (boolean more = true; more; rows.scrollBy(0, 300)) {
            more = rows.canScrollVertically(1);
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView text = rows.getChildAt(i).findViewById(name);
                if (text != null) {
                    held.put(rows.getChildAdapterPosition(rows.getChildAt(i)), text.getText().toString());
                }
            }
        }
        List<String> shown = new ArrayList<>(held.values());
        Collections.sort(shown);
        return shown;
    }

    /** The other account asks to be friends and this one accepts, as both did earlier in the app. */
    private static void befriend(String phone, String friend) throws Exception {
        String other = Backend.token(friend, "abc123");
        int me = Backend.data("/api/auth/login", "{\"account\":\"" + phone + "\",\"password\":\"abc123\"}", null).getIntValue("id");
        int message = Backend.data("/api/user/friend_accounts/" + me + "/request", "{}", other).getIntValue("id");
        Backend.data("/api/user/friend_requests/" + message + "/accept", "{}", Backend.token(phone, "abc123"));
    }

    /** Pulls the list down: the layout shows its spinner and tells its listener, as it does when a finger's pull passes the refresh distance. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Opens the row with the name from the tile's list and waits for the detail's field to show the value. */
    private static Activity open(int tile, String name, int field, String value) throws Exception {
        Activity list = mine(PHONE, tile);
        Screens.waitFor(() -> find(list, name) != null);
        rowOf(find(list, name)).performClick();
        Activity detail = Screens.followNext();
        Screens.waitFor(() -> value.equals(text(detail, field)));
        return detail;
    }

    /** Taps delete in the menu the title icon pops up (support PopupMenu, no shadow). */
    static void delete(Activity detail) {
        Screens.click(detail, R.id.img_title_right);
        PopupMenu menu = new PopupMenu(detail, detail.findViewById(R.id.img_title_right));
        menu.inflate(R.menu.menu_delete);
        ((PopupMenu.OnMenuItemClickListener) detail).onMenuItemClick(menu.getMenu().findItem(R.id.action_menu_delete));
    }

    /** Logs in as an earlier run left it, starts the app and taps the tile of the mine tab. */
    static Activity mine(String phone, int tile) throws Exception {
        tap(phone, tile);
        return Screens.followNext();
    }

    static void tap(String phone, int tile) throws Exception {
        JSONObject user = Backend.data("/api/auth/login", "{\"account\":\"" + phone + "\",\"password\":\"abc123\"}", null);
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
    }

    static JSONObject record(String collection, String name) {
        return server.records(collection).stream().filter(r -> name.equals(r.getString("name"))).findFirst().get();
    }

    static void type(Activity activity, int id, String text) {
        activity.findViewById(id).requestFocus();
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    static View find(View root, String text) {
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
    static View rowOf(View view) {
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
