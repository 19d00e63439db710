package cn.cynonia.dalmeto.dispatch;

import android.app.Activity;
import android.support.v7.widget.PopupMenu;

import com.alibaba.fastjson.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.cynonia.dalmeto.Backend;
import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.Screens;

import static cn.cynonia.dalmeto.dispatch.CishanWoolJobsTest.find;
import static cn.cynonia.dalmeto.dispatch.CishanWoolJobsTest.rowOf;
import static cn.cynonia.dalmeto.dispatch.CishanWoolJobsTest.tile;
import static cn.cynonia.dalmeto.dispatch.CishanWoolJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 43 and 44: browsing tail-goods styles and their stock, disposing of them or making them again. */
@RunWith(RobolectricTestRunner.class)
public class WeihuoJobsTest {

    static final String PHONE = "13700007016";
    /** The second style, the one disposed of and made again. */
    static int styleId;

    /** Two styles with 7 red M pieces stocked in, closed out as earlier work. */
    @BeforeClass
    public static void account() throws Exception {
        CishanWoolJobsTest.server = Backend.start();
        String token = CishanWoolJobsTest.signup(PHONE);
        for (String styleno : new String[]{"I7-T01", "I7-T02"}) {
            int id = Backend.data("/api/patterns", "{\"styleno\":\"" + styleno + "\",\"description\":\"尾货衫\",\"pics\":[\"p.jpg\"],"
                    + "\"colors\":[{\"id\":1,\"name\":\"红\"}],\"sizes\":[{\"size_id\":1,\"size_name\":\"M\"}]}", token).getIntValue("id");
            Backend.data("/api/rukus", "{\"object_type\":2,\"object_name\":\"I7客户\",\"pattern_infos\":[{\"pattern_id\":" + id + ","
                    + "\"color_infos\":[{\"color_id\":1,\"color_name\":\"红\",\"amount\":7,\"size_infos\":[{\"size_id\":1,"
                    + "\"size_name\":\"M\",\"amount\":7}]}]}]}", token);
            Backend.data("/api/patterns/" + id + "/jiecun", "{}", token);
            styleId = id;
        }
        int position = Backend.data("/api/user/positions", "{\"name\":\"I7跟单\",\"permissions\":[\"zhipianshoufa\"]}", token)
                .getIntValue("id");
        Backend.data("/api/user/sub_accounts", "{\"username\":\"i7-sub\",\"password\":\"abc123\",\"name\":\"I7小王\","
                + "\"is_active\":1,\"position_ids\":[" + position + "]}", token);
    }

    @Test
    public void browsesTailGoodsAndTheirStock() throws Exception {
        Activity detail = openStyle("I7-T01", "7件");
        assertEquals("7件", ((android.widget.TextView) detail.findViewById(R.id.tv_weihuo_count)).getText().toString());
        assertTrue(find(detail.findViewById(R.id.rcv_weihuo_color), "红") != null);
    }

    @Test
    public void disposesOfAndReproducesTailGoods() throws Exception {
        int[] actions = {R.id.action_menu_handle, R.id.action_menu_reproduce};
        String[] paths = {"chuliweihuo", "reproduce"};
        String[] toasts = {"处理尾货成功", "重新生产尾货成功"};
        // The disposal takes its 3 pieces out of the stock that the second form starts from.
        String[] counts = {"7件", "4件"};
        for (int i = 0; i < 2; i++) {
            Activity detail = openStyle("I7-T02", counts[i]);
            PopupMenu menu = new PopupMenu(detail, detail.findViewById(R.id.img_title_right));
            menu.inflate(R.menu.menu_weihuo);
            ((PopupMenu.OnMenuItemClickListener) detail).onMenuItemClick(menu.getMenu().findItem(actions[i]));
            Activity form = Screens.followNext();
            type(form, R.id.et_send_zhipian_size_count, "3");
            Screens.click(form, R.id.tv_title_right);
            Screens.waitFor(form::isFinishing);
            JSONObject sent = CishanWoolJobsTest.server.records("/api/patterns/" + styleId + "/" + paths[i]).get(0);
            assertEquals(3, sent.getJSONArray("color_infos").getJSONObject(0).getJSONArray("size_infos").getJSONObject(0)
                    .getIntValue("amount"));
            assertEquals(toasts[i], Screens.toast());
        }
        // Made again: back in production, no more in tail goods.
        Activity list = tile(PHONE, R.id.fly_weihuo);
        Screens.waitFor(() -> find(list.getWindow().getDecorView(), "I7-T01") != null);
        assertNull(find(list.getWindow().getDecorView(), "I7-T02"));
    }

    /** Rule: on either form an untouched size field sends the stock it shows (an account of its own, a style stocked in and closed out for each form). */
    @Test
    public void untouchedFieldsSendTheStockTheyShow() throws Exception {
        String phone = "13700018044";
        String token = CishanWoolJobsTest.signup(phone);
        int[] actions = {R.id.action_menu_handle, R.id.action_menu_reproduce};
        String[] paths = {"chuliweihuo", "reproduce"};
        for (int i = 0; i < 2; i++) {
            String styleno = "I18-T" + i;
            int id = Backend.data("/api/patterns", "{\"styleno\":\"" + styleno + "\",\"pics\":[\"p.jpg\"],\"colors\":[{\"id\":1,"
                    + "\"name\":\"蓝\"}],\"sizes\":[{\"size_id\":1,\"size_name\":\"M\"},{\"size_id\":2,\"size_name\":\"L\"}]}", token)
                    .getIntValue("id");
            Backend.data("/api/rukus", "{\"object_type\":2,\"object_name\":\"I18客户\",\"pattern_infos\":[{\"pattern_id\":" + id + ","
                    + "\"color_infos\":[{\"color_id\":1,\"color_name\":\"蓝\",\"amount\":6,\"size_infos\":[{\"size_id\":1,"
                    + "\"size_name\":\"M\",\"amount\":4},{\"size_id\":2,\"size_name\":\"L\",\"amount\":2}]}]}]}", token);
            Backend.data("/api/patterns/" + id + "/jiecun", "{}", token);
            Activity list = tile(phone, R.id.fly_weihuo);
            Screens.waitFor(() -> find(list.getWindow().getDecorView(), styleno) != null);
            rowOf(find(list.getWindow().getDecorView(), styleno)).performClick();
            Activity detail = Screens.followNext();
            Screens.waitFor(() -> find(detail.getWindow().getDecorView(), "6件") != null);
            PopupMenu menu = new PopupMenu(detail, detail.findViewById(R.id.img_title_right));
            menu.inflate(R.menu.menu_weihuo);
            ((PopupMenu.OnMenuItemClickListener) detail).onMenuItemClick(menu.getMenu().findItem(actions[i]));
            Activity form = Screens.followNext();
            Screens.click(form, R.id.tv_title_right);
            Screens.waitFor(form::isFinishing);
            com.alibaba.fastjson.JSONArray sizes = CishanWoolJobsTest.server.records("/api/patterns/" + id + "/" + paths[i]).get(0)
                    .getJSONArray("color_infos").getJSONObject(0).getJSONArray("size_infos");
            assertEquals(4, sizes.getJSONObject(0).getIntValue("amount"));
            assertEquals(2, sizes.getJSONObject(1).getIntValue("amount"));
        }
    }

    /** Rule: a sub-account whose position lacks the tail-goods right is refused at the tile and no screen opens. */
    @Test
    public void aSubAccountWithoutTheRightIsRefused() throws Exception {
        CishanWoolJobsTest.tap("i7-sub", R.id.fly_weihuo);
        Screens.waitFor(() -> "对不起，你没有相应权限".equals(Screens.toast()));
        assertNull(Screens.nextStarted());
    }

    /** The tail-goods tile, then the style's row (showing its stock) once the list has loaded; its page once that shows the stock. */
    static Activity openStyle(String styleno, String stock) throws Exception {
        Activity list = tile(PHONE, R.id.fly_weihuo);
        Screens.waitFor(() -> find(list.getWindow().getDecorView(), styleno) != null);
        android.view.View row = rowOf(find(list.getWindow().getDecorView(), styleno));
        assertTrue(find(row, stock) != null);
        row.performClick();
        Activity detail = Screens.followNext();
        Screens.waitFor(() -> find(detail.getWindow().getDecorView(), stock) != null);
        return detail;
    }
}
