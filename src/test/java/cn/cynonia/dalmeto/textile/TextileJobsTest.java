package cn.cynonia.dalmeto.textile;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.PopupMenu;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.cynonia.dalmeto.Backend;
import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.Screens;
import cn.cynonia.dalmeto.dispatch.history.product.outlib.detail.OutlibDetailActivity;
import cn.cynonia.dalmeto.textile.produce.ProduceActivity;
import cn.cynonia.dalmeto.textile.produce.detail.DetailActivity;
import cn.cynonia.dalmeto.textile.produce.factory.FactoryActivity;
import cn.cynonia.dalmeto.textile.produce.unit.WorkingUnitActivity;
import cn.cynonia.dalmeto.textile.proxy.ProxyActivity;
import cn.cynonia.dalmeto.textile.search.SearchActivity;
import cn.cynonia.dalmeto.textile.sell.SellActivity;
import cn.cynonia.dalmeto.textile.stock.StockActivity;
import stubserver.StubServer;

import static cn.cynonia.dalmeto.dispatch.CishanWoolJobsTest.submitPicker;
import static cn.cynonia.dalmeto.home.HomeTabsJobsTest.find;
import static cn.cynonia.dalmeto.home.HomeTabsJobsTest.home;
import static cn.cynonia.dalmeto.home.HomeTabsJobsTest.login;
import static cn.cynonia.dalmeto.home.HomeTabsJobsTest.tab;
import static cn.cynonia.dalmeto.home.HomeTabsJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 76 to 80: production tracking, reached from the home screen's production-tracking tab. */
@RunWith(RobolectricTestRunner.class)
public class TextileJobsTest {

    static final String PHONE = "13700010010";
    static final String SUB = "i10-gendan";
    static StubServer server;
    static String token;
    static int pattern;
    static int shipped;

    /**
     * A main account with a style in production: 50 red S and 40 blue M sent to its knitting unit,
     * the 40 blue received back; stocked in, shipped and returned as the sales lines below say.
     */
    @BeforeClass
    public static void accounts() throws Exception {
        server = Backend.start();
        Backend.data("/api/auth/phonecaptcha", "{\"phone\":\"" + PHONE + "\",\"type\":\"signup\"}", null);
        Backend.data("/api/auth/signup", "{\"account\":\"" + PHONE + "\",\"password\":\"abc123\",\"code\":\""
                + server.lastCode(PHONE, "signup") + "\"}", null);
        token = Backend.token(PHONE, "abc123");
        login(PHONE, "abc123");
        pattern = Backend.data("/api/patterns", "{\"styleno\":\"I10-A\",\"description\":\"开衫\",\"self_p\":1,"
                + "\"colors\":[{\"id\":1,\"name\":\"红\"},{\"id\":2,\"name\":\"蓝\"}],"
                + "\"sizes\":[{\"size_id\":1,\"size_name\":\"S\"},{\"size_id\":2,\"size_name\":\"M\"}]}", token).getIntValue("id");
        int unit = Backend.data("/api/user/process_units", "{\"name\":\"I10织厂\",\"type\":1,\"phone\":\"13700010019\"}", token).getIntValue("id");
        Backend.data("/api/fazhipians", "{\"process_unit_id\":" + unit + ",\"pattern_infos\":[" + pieces("红", 1, 50) + "," + pieces("蓝", 2, 40) + "]}", token);
        Backend.data("/api/shouzhipians", "{\"process_unit_id\":" + unit + ",\"pattern_infos\":[" + pieces("蓝", 2, 40) + "]}", token);
        Backend.data("/api/patterns", "{\"styleno\":\"I10-B\",\"description\":\"套头\",\"self_p\":0}", token);
        Backend.data("/api/patterns", "{\"styleno\":\"I10-C\",\"self_p\":1,\"status\":1}", token);
        int position = Backend.data("/api/user/positions", "{\"name\":\"跟单\",\"permissions\":[\"kuanshikuchakan\"]}", token).getIntValue("id");
        Backend.data("/api/user/sub_accounts", "{\"username\":\"" + SUB + "\",\"password\":\"sub123\",\"name\":\"小李\","
                + "\"is_active\":1,\"position_ids\":[" + position + "]}", token);
        // Sales: 40 red S and 5 blue M stocked in; 30 red shipped to I10客户 long ago and 4 of them
        // returned; the 5 blue shipped to I10近客 today.
        int client = Backend.data("/api/user/clients", "{\"name\":\"I10客户\"}", token).getIntValue("id");
        int recent = Backend.data("/api/user/clients", "{\"name\":\"I10近客\"}", token).getIntValue("id");
        Backend.data("/api/rukus", "{\"object_type\":2,\"object_id\":" + client + ",\"pattern_infos\":["
                + pieces("红", 1, 40) + "," + pieces("蓝", 2, 5) + "]}", token);
        Backend.data("/api/chukus", "{\"object_type\":2,\"object_id\":" + client + ",\"datet\":\"2020-03-02 10:00\","
                + "\"pattern_infos\":[" + pieces("红", 1, 30) + "]}", token);
        Backend.data("/api/tuihuos", "{\"type\":1,\"object_type\":2,\"object_id\":" + client + ",\"datet\":\"2020-03-09 10:00\","
                + "\"pattern_infos\":[" + pieces("红", 1, 4) + "]}", token);
        shipped = Backend.data("/api/chukus", "{\"object_type\":2,\"object_id\":" + recent + ",\"pattern_infos\":["
                + pieces("蓝", 2, 5) + "]}", token).getIntValue("id");
    }

    /** A style line of the colour (id 1 red, 2 blue) in its size of the same id. */
    static String pieces(String color, int id, int amount) {
        return "{\"pattern_id\":" + pattern + ",\"color_infos\":[{\"color_id\":" + id + ",\"color_name\":\"" + color + "\",\"amount\":"
                + amount + ",\"size_infos\":[{\"size_id\":" + id + ",\"amount\":" + amount + "}]}]}";
    }

    /** The row showing the text, once the list has it. */
    static View row(View root, String text) {
        View[] found = new View[1];
        Screens.waitFor(() -> (found[0] = find(root, text)) != null);
        View v = found[0];
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The style's produce page, opened from its row on the production-tracking tab. */
    static ProduceActivity produce(String account, String password, String styleno) throws Exception {
        row(tab(home(account, password), TextileFragment.class).getView(), styleno).performClick();
        return (ProduceActivity) Screens.followNext();
    }

    static ProduceActivity produce() throws Exception {
        return produce(PHONE, "abc123", "I10-A");
    }

    /** A knitting unit's page: produce page, progress, 织机中, the unit's row. */
    static FactoryActivity factory(String account, String password, String unit) throws Exception {
        Screens.click(produce(account, password, "I10-A"), R.id.fly_produce_produce);
        Screens.click(Screens.followNext(), R.id.fly_produce_zhijiing);
        row(root(Screens.followNext()), unit).performClick();
        return (FactoryActivity) Screens.followNext();
    }

    static long finished() {
        return server.records("/api/dalmeto/wanjie_zhiji").stream().filter(r -> r.getIntValue("pattern_id") == pattern).count();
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
    public void job76SearchFindsAStyleAndOpensItsPageByOwnership() throws Exception {
        View list = tab(home(PHONE, "abc123"), TextileFragment.class).getView();
        list.findViewById(R.id.tv_textile_search).performClick();
        SearchActivity search = (SearchActivity) Screens.followNext();
        View results = search.findViewById(R.id.ercv_template_search);
        ((EditText) search.findViewById(R.id.et_search)).setText("I10-A");
        // Sold: 35 shipped less the 4 returned; in stock: the 45 stocked in less those.
        assertEquals("销售 31", text(row(results, "I10-A"), R.id.tv_textile_sell));
        assertEquals("库存 14", text(row(results, "I10-A"), R.id.tv_textile_stock));
        assertEquals(null, find(results, "I10-B"));
        ((EditText) search.findViewById(R.id.et_search)).setText("I10-B");
        Screens.waitFor(() -> find(results, "I10-A") == null);
        row(results, "I10-B").performClick();
        // Not made in-house (self_p 0): the partner's page.
        assertTrue(Screens.followNext() instanceof ProxyActivity);
    }

    @Test
    public void job77OperationLogOpensTheDocumentAndCloseOutReachesTheServer() throws Exception {
        ProduceActivity produce = produce();
        row(root(produce), "I10近客").performClick();
        Intent next = Screens.nextStarted();
        assertEquals(OutlibDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(shipped, next.getIntExtra("id", 0));
        PopupMenu menu = new PopupMenu(produce, produce.findViewById(R.id.img_title_right));
        menu.inflate(R.menu.menu_textile_produce);
        produce.onMenuItemClick(menu.getMenu().findItem(R.id.action_menu_jiecun));
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        Screens.waitFor(() -> server.records("/api/patterns/" + pattern + "/jiecun").size() == 1);
        Screens.waitFor(produce::isFinishing);
    }

    @Test
    public void job78ProgressByStagePerUnitAndStageStock() throws Exception {
        Screens.click(produce(), R.id.fly_produce_produce);
        DetailActivity detail = (DetailActivity) Screens.followNext();
        // The receipt took the 40 blue off the unit's 90.
        Screens.waitFor(() -> "50".equals(text(root(detail), R.id.tv_produce_zhijiing_count)));
        assertEquals("40", text(root(detail), R.id.tv_produce_zhiji_count));
        assertEquals("90", text(root(detail), R.id.tv_producing_total));
        Screens.click(detail, R.id.fly_produce_zhijiing);
        WorkingUnitActivity units = (WorkingUnitActivity) Screens.followNext();
        assertEquals("50", text(row(root(units), "I10织厂"), R.id.tv_unit_count));
        Screens.click(detail, R.id.fly_produce_zhiji);
        StockActivity stock = (StockActivity) Screens.followNext();
        assertEquals("40", text(row(root(stock), "蓝"), R.id.tv_textile_color_count));
    }

    @Test
    public void job79UnitStockAndFinishingItsKnittingByHand() throws Exception {
        int unit = Backend.data("/api/user/process_units", "{\"name\":\"I10二厂\",\"type\":1}", token).getIntValue("id");
        Backend.data("/api/fazhipians", "{\"process_unit_id\":" + unit + ",\"pattern_infos\":[" + pieces("红", 1, 6) + "]}", token);
        long before = finished();
        FactoryActivity factory = factory(PHONE, "abc123", "I10二厂");
        assertEquals("6", text(row(root(factory), "红"), R.id.tv_textile_color_count));
        Screens.click(factory, R.id.tv_wanjie);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        Screens.waitFor(() -> finished() == before + 1);
        Screens.waitFor(() -> "手动完结成功".equals(Screens.toast()));
        // Finished: the unit holds none of the style, and the finish is offered no more.
        FactoryActivity again = factory(PHONE, "abc123", "I10二厂");
        assertEquals("织机中0", text(root(again), R.id.tv_factory_type));
        Screens.waitFor(() -> !again.findViewById(R.id.tv_wanjie).isClickable());
    }

    @Test
    public void job80SalesByClientAndByColour() throws Exception {
        Screens.click(produce(), R.id.fly_produce_sell);
        SellActivity sell = (SellActivity) Screens.followNext();
        // 30 shipped, 4 returned.
        assertEquals("26", text(row(root(sell), "I10客户"), R.id.tv_client_address));
        assertEquals("26", text(row(root(sell), "红"), R.id.tv_textile_color_count));
        // The period picker: 3 days, today's shipment only.
        Screens.click(sell, R.id.tv_search_content);
        Screens.wheel(root(sell)).setValue(1);
        assertTrue(submitPicker(sell));
        Screens.waitFor(() -> find(root(sell), "I10客户") == null);
        assertEquals("5", text(row(root(sell), "I10近客"), R.id.tv_client_address));
    }

    @Test
    public void subAccountWithoutTheFinishPermissionGetsTheWarning() throws Exception {
        long before = finished();
        FactoryActivity factory = factory(SUB, "sub123", "I10织厂");
        Screens.click(factory, R.id.tv_wanjie);
        Screens.waitFor(() -> "对不起，你没有相应权限".equals(Screens.toast()));
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof MaterialDialog) || !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(before, finished());
    }

    @Test
    public void aStyleStillInProductionIsNotClosedOut() throws Exception {
        ProduceActivity produce = produce(PHONE, "abc123", "I10-C");
        // The style's state (in production) has reached the page: nothing shows it, so every answer is let arrive.
        Screens.settle();
        PopupMenu menu = new PopupMenu(produce, produce.findViewById(R.id.img_title_right));
        menu.inflate(R.menu.menu_textile_produce);
        produce.onMenuItemClick(menu.getMenu().findItem(R.id.action_menu_jiecun));
        assertEquals("款式还在生产中，不能结存", dialog().getContentView().getText().toString());
        assertTrue(server.records("/api/patterns").stream().filter(r -> "I10-C".equals(r.getString("styleno")))
                .allMatch(r -> server.records("/api/patterns/" + r.getIntValue("id") + "/jiecun").isEmpty()));
    }
}
