package cn.cynonia.dalmeto.home;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import cc.dradebex.foundation.util.SpUtils;
import cn.cynonia.dalmeto.Backend;
import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.Screens;
import cn.cynonia.dalmeto.dispatch.DispatchFragment;
import cn.cynonia.dalmeto.dispatch.product.outlib.OutLibActivity;
import cn.cynonia.dalmeto.mine.MineFragment;
import cn.cynonia.dalmeto.template.TemplateFragment;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 11, 12 and 13: the dispatch, mine and style-library tabs of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsJobsTest {

    private static final String PHONE = "13700005101";
    private static final String SUB = "i5a-gendan";
    private static StubServer server;

    /** A main account signs up, makes a position allowed to send knitted pieces, a sub-account and a style. */
    @BeforeClass
    public static void accounts() throws Exception {
        server = Backend.start();
        Backend.data("/api/auth/phonecaptcha", "{\"phone\":\"" + PHONE + "\",\"type\":\"signup\"}", null);
        Backend.data("/api/auth/signup", "{\"account\":\"" + PHONE + "\",\"password\":\"abc123\",\"code\":\""
                + server.lastCode(PHONE, "signup") + "\"}", null);
        String token = login(PHONE, "abc123").getString("access_token");
        int position = Backend.data("/api/user/positions", "{\"name\":\"跟单\",\"permissions\":[\"zhipianshoufa\"]}", token).getIntValue("id");
        Backend.data("/api/user/sub_accounts", "{\"username\":\"" + SUB + "\",\"password\":\"sub123\",\"name\":\"小李\","
                + "\"is_active\":1,\"position_ids\":[" + position + "]}", token);
        Backend.data("/api/patterns", "{\"styleno\":\"I5A-001\",\"description\":\"圆领衫\"}", token);
    }

    @Test
    public void mainAccountTileOpensItsScreen() throws Exception {
        DispatchFragment dispatch = tab(home(PHONE, "abc123"), DispatchFragment.class);
        dispatch.getView().findViewById(R.id.fly_product_out).performClick();
        assertTrue(Screens.followNext() instanceof OutLibActivity);
    }

    @Test
    public void subAccountIsRefusedATileWithoutItsPermission() throws Exception {
        DispatchFragment dispatch = tab(home(SUB, "sub123"), DispatchFragment.class);
        dispatch.getView().findViewById(R.id.fly_product_out).performClick();
        Screens.waitFor(() -> "对不起，你没有相应权限".equals(Screens.toast()));
        assertNull(Screens.nextStarted());
        dispatch.getView().findViewById(R.id.fly_zhipian_send).performClick();
        assertTrue(Screens.followNext() instanceof cn.cynonia.dalmeto.dispatch.zhipian.send.SendActivity);
    }

    @Test
    public void subAccountIsRefusedTheMainAccountsMineTiles() throws Exception {
        MineFragment mine = tab(home(SUB, "sub123"), MineFragment.class);
        mine.getView().findViewById(R.id.fly_friends).performClick();
        Screens.waitFor(() -> "对不起，你没有相应权限".equals(Screens.toast()));
        assertNull(Screens.nextStarted());
    }

    @Test
    public void mineTabShowsTheMainAccountsPlanWithTheDotNearItsEnd() throws Exception {
        JSONObject plan = new JSONObject();
        plan.put("enterprise_id", login(PHONE, "abc123").getIntValue("id"));
        plan.put("plan_type", 2);
        plan.put("end_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT)
                .format(new java.util.Date(System.currentTimeMillis() + 3 * 86400000L)));
        server.seed("/api/user/current_plan", plan);
        View mine = tab(home(PHONE, "abc123"), MineFragment.class).getView();
        Screens.waitFor(() -> "标准版".equals(text(mine, R.id.tv_account_level)));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.view_pot).getVisibility());
    }

    @Test
    public void mineTabShowsASubAccountsPositions() throws Exception {
        View mine = tab(home(SUB, "sub123"), MineFragment.class).getView();
        Screens.waitFor(() -> SUB.equals(text(mine, R.id.tv_account_name)));
        Screens.waitFor(() -> "跟单".equals(text(mine, R.id.tv_sub_account_position)));
    }

    @Test
    public void styleLibraryListsStylesAndPinsOneFromTheSwipeMenu() throws Exception {
        View library = tab(home(PHONE, "abc123"), TemplateFragment.class).getView();
        RecyclerView list = library.findViewById(R.id.ercv_template);
        Screens.waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        assertEquals("I5A-001", text(list.getChildAt(0), R.id.tv_template_styleno));
        // The swipe menu's item is the label's parent.
        ((View) find(list.getChildAt(0), "作废").getParent()).performClick();
        Screens.waitFor(() -> server.records("/api/patterns").stream()
                .anyMatch(p -> "I5A-001".equals(p.getString("styleno")) && p.getIntValue("is_top") == 1));
    }

    @Test
    public void subAccountIsRefusedAStyleWithoutTheViewPermission() throws Exception {
        RecyclerView list = tab(home(SUB, "sub123"), TemplateFragment.class).getView().findViewById(R.id.ercv_template);
        Screens.waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        Screens.waitFor(() -> "对不起，你没有相应权限".equals(Screens.toast()));
        assertNull(Screens.nextStarted());
    }

    /** Logs in on the stand-in and keeps what the app's login keeps, then starts the app as at its next run. */
    public static HomeActivity home(String account, String password) throws Exception {
        JSONObject user = login(account, password);
        SpUtils.setDefaultSpValue("account_type", user.getIntValue("type"));
        SpUtils.setDefaultSpValue("user_name", user.getString("username"));
        SpUtils.setDefaultSPList("permission_table", user.getJSONArray("permissions").toJavaList(String.class));
        Screens.storedLogin(user.getString("access_token"));
        Screens.launch(Screens.launcher());
        Object home = Screens.followNext();
        assertTrue(home instanceof HomeActivity);
        return (HomeActivity) home;
    }

    public static <T extends Fragment> T tab(HomeActivity home, Class<T> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type + " not shown");
    }

    public static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }



    public static JSONObject login(String account, String password) throws Exception {
        return Backend.data("/api/auth/login", "{\"account\":\"" + account + "\",\"password\":\"" + password + "\"}", null);
    }

}
