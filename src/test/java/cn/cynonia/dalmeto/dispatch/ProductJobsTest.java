package cn.cynonia.dalmeto.dispatch;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.cynonia.dalmeto.Backend;
import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.Screens;
import cn.cynonia.dalmeto.dispatch.product.inlib.scan.ScanInLibActivity;

import static cn.cynonia.dalmeto.dispatch.CishanWoolJobsTest.find;
import static cn.cynonia.dalmeto.dispatch.CishanWoolJobsTest.pick;
import static cn.cynonia.dalmeto.dispatch.CishanWoolJobsTest.printedAfter;
import static cn.cynonia.dalmeto.dispatch.CishanWoolJobsTest.rowOf;
import static cn.cynonia.dalmeto.dispatch.CishanWoolJobsTest.tile;
import static cn.cynonia.dalmeto.dispatch.CishanWoolJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 33, 34 and 35: finished goods out with a QR slip, in, and a slip scanned in. */
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest {

    /** The sender (A) ships to its friend, the receiver (B). */
    private static final String A = "13700006051";
    private static final String B = "13700006052";
    private static String tokenA;
    private static String tokenB;

    @BeforeClass
    public static void friends() throws Exception {
        CishanWoolJobsTest.server = Backend.start();
        tokenA = CishanWoolJobsTest.signup(A);
        tokenB = CishanWoolJobsTest.signup(B);
        int entB = Backend.data("/api/auth/login", "{\"account\":\"" + B + "\",\"password\":\"abc123\"}", null).getIntValue("id");
        Backend.data("/api/user/friend_accounts/" + entB + "/request", "{}", tokenA);
        int request = CishanWoolJobsTest.server.records("/api/message/friends").stream()
                .filter(m -> m.getIntValue("enterprise_id") == entB).findFirst().get().getIntValue("id");
        Backend.data("/api/user/friend_requests/" + request + "/accept", "{}", tokenB);
        String style = "{\"styleno\":\"I6E-101\",\"description\":\"开衫\",\"pics\":[\"p.jpg\"],"
                + "\"colors\":[{\"id\":1,\"name\":\"蓝\"}],\"sizes\":[{\"size_id\":1,\"size_name\":\"L\"}]}";
        Backend.data("/api/patterns", style, tokenA);
        Backend.data("/api/patterns", style, tokenB);
    }

    @Test
    public void shipsToAFriendAndPrintsTheSlipWithItsQrCode() throws Exception {
        CishanWoolJobsTest.printer();
        Activity out = tile(A, R.id.fly_product_out);
        pick(out, R.id.et_product_out_client, B, 0);
        pick(out, R.id.fly_add_template, "I6E-101", R.id.cb_choice_template);
        type(out, R.id.et_send_zhipian_size_count, "4");
        Screens.click(out, R.id.tv_title_right);
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Activity[] print = {Screens.followNext()};
        while (print[0].findViewById(R.id.tv_send_zhipian_print) == null) {
            print[0] = Screens.followNext();
        }
        String printed = printedAfter(() -> Screens.click(print[0], R.id.tv_send_zhipian_print));
        assertTrue(printed, printed.contains("I6E-101") && printed.contains("L码    4件") && printed.contains("scan_auto_ruku")
                && !printed.contains("null"));
        // The number ends its line: 是否现结 prints on the next.
        assertTrue(printed, printed.matches("(?s).*单号：\\d+\r\n[^\r\n]*是否现结：.*"));
        assertTrue(CishanWoolJobsTest.server.records("/api/chukus").stream().anyMatch(c -> c.getIntValue("object_type") == 3
                && B.equals(c.getString("object_name")) && c.getIntValue("total_amount") == 4));
    }

    @Test
    public void receivesFinishedGoodsFromAFriend() throws Exception {
        save(stockIn(B, A, "I6E-101"));
        assertTrue(CishanWoolJobsTest.server.records("/api/rukus").stream().anyMatch(r -> r.getIntValue("object_type") == 3
                && A.equals(r.getString("object_name")) && r.getIntValue("total_amount") == 6));
    }

    /** A style's price starts at its price on the last stock-in, and a stock-in saved with it shows that price. */
    @Test
    public void stockInStartsAtTheStylesLastPrice() throws Exception {
        String phone = "13700031061";
        String token = CishanWoolJobsTest.signup(phone);
        Backend.data("/api/user/partners", "{\"name\":\"I31F供货\"}", token);
        Backend.data("/api/patterns", "{\"styleno\":\"I31F-101\",\"pics\":[\"p.jpg\"],\"colors\":[{\"id\":1,\"name\":\"蓝\"}],"
                + "\"sizes\":[{\"size_id\":1,\"size_name\":\"L\"}]}", token);
        Activity first = stockIn(phone, "I31F供货", "I31F-101");
        type(first, R.id.et_fengpan_price, "25");
        save(first);
        Activity second = stockIn(phone, "I31F供货", "I31F-101");
        assertEquals("25", ((TextView) second.findViewById(R.id.et_fengpan_price)).getText().toString());
        save(second);
        String number = CishanWoolJobsTest.server.records("/api/rukus").stream().filter(r -> "I31F供货".equals(r.getString("object_name")))
                .reduce((older, newer) -> newer).get().getString("number");
        Activity history = tile(phone, R.id.fly_history);
        Screens.click(history, R.id.fly_product_in);
        Activity list = Screens.followNext();
        Screens.waitFor(() -> find(list.getWindow().getDecorView(), number) != null);
        rowOf(find(list.getWindow().getDecorView(), number)).performClick();
        Activity detail = Screens.followNext();
        Screens.waitFor(() -> find(detail.getWindow().getDecorView(), "单价 ¥25/件") != null);
    }

    @Test
    public void scansAShippingSlipIn() throws Exception {
        // A's shipment to B of 5 of A's style I6E-102, which B has in its own library too, and the QR content its slip printed.
        String style = "{\"styleno\":\"I6E-102\",\"description\":\"开衫\",\"pics\":[\"p.jpg\"],"
                + "\"colors\":[{\"id\":1,\"name\":\"蓝\"}],\"sizes\":[{\"size_id\":1,\"size_name\":\"L\"}]}";
        int styleA = Backend.data("/api/patterns", style, tokenA).getIntValue("id");
        Backend.data("/api/patterns", style, tokenB);
        int chukuId = Backend.data("/api/chukus", "{\"object_type\":3,\"object_name\":\"" + B + "\",\"is_paynow\":0,"
                + "\"pattern_infos\":[{\"pattern_id\":" + styleA + ",\"color_infos\":[{\"color_id\":1,\"color_name\":\"蓝\","
                + "\"amount\":5,\"size_infos\":[{\"size_id\":1,\"size_name\":\"L\",\"amount\":5}]}]}]}", tokenA).getIntValue("id");
        String qr = Backend.data("/api/qrcode/content", "{\"qrtype\":2,\"extra_params\":{\"chuku_id\":" + chukuId + "}}", tokenA)
                .getJSONObject("qrcontent").toJSONString();
        scan(qr);
        Screens.waitFor(() -> "扫码入库成功".equals(Screens.toast()));
        assertTrue(CishanWoolJobsTest.server.records("/api/rukus").stream().anyMatch(r -> r.getIntValue("chuku_id") == chukuId));
        // The pieces are in B's stock of its own I6E-102: its shipping screen shows them.
        Activity out = tile(B, R.id.fly_product_out);
        pick(out, R.id.fly_add_template, "I6E-102", R.id.cb_choice_template);
        Screens.waitFor(() -> find(out.getWindow().getDecorView(), "库存:5") != null);
    }

    /** Rules: a picture without a slip's code is refused; a slip already taken in shows the server's message. */
    @Test
    public void scanRefusesAPictureWithoutASlipAndASlipTakenInTwice() throws Exception {
        int chukuId = Backend.data("/api/chukus", "{\"object_type\":3,\"pattern_infos\":[]}", tokenA).getIntValue("id");
        String number = CishanWoolJobsTest.server.records("/api/chukus").stream()
                .filter(c -> c.getIntValue("id") == chukuId).findFirst().get().getString("number");
        scan("{\"action\":\"get_friend_account_detail\"}");
        Screens.waitFor(() -> "非法二维码".equals(Screens.toast()));
        Backend.post("/api/rukus/scan", "{\"chuku_id\":" + chukuId + "}", tokenB);
        scan(Backend.data("/api/qrcode/content", "{\"qrtype\":2,\"extra_params\":{\"chuku_id\":" + chukuId + "}}", tokenA)
                .getJSONObject("qrcontent").toJSONString());
        Screens.waitFor(() -> ("出库单" + number + "已入库").equals(Screens.toast()));
    }

    /** A QR code of a plain web address is refused as no slip, and the app goes on. */
    @Test
    public void scanRefusesAPlainWebAddress() throws Exception {
        scan("http://example.com/I37-label");
        Screens.waitFor(() -> "非法二维码".equals(Screens.toast()));
    }

    /** Confirming a saved stock-in empties the form, and the style just taken in can be added again. */
    @Test
    public void stockInFormEmptiesOnceItsSuccessIsConfirmed() throws Exception {
        String phone = "13700037061";
        String token = CishanWoolJobsTest.signup(phone);
        Backend.data("/api/user/partners", "{\"name\":\"I37G供货\"}", token);
        Backend.data("/api/patterns", "{\"styleno\":\"I37G-101\",\"pics\":[\"p.jpg\"],\"colors\":[{\"id\":1,\"name\":\"蓝\"}],"
                + "\"sizes\":[{\"size_id\":1,\"size_name\":\"L\"}]}", token);
        Activity in = stockIn(phone, "I37G供货", "I37G-101");
        save(in);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ((TextView) in.findViewById(R.id.et_product_out_client)).getText().toString());
        Screens.waitFor(() -> in.findViewById(R.id.et_send_zhipian_size_count) == null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pick(in, R.id.et_product_out_client, "I37G供货", 0);
        pick(in, R.id.fly_add_template, "I37G-101", R.id.cb_choice_template);
        Screens.waitFor(() -> in.findViewById(R.id.et_send_zhipian_size_count) != null);
    }

    /** Opens the account's stock-in form, picks the supplier and the style, and takes 6 pieces in, not paid now. */
    private static Activity stockIn(String phone, String supplier, String styleno) throws Exception {
        Activity in = tile(phone, R.id.fly_product_in);
        pick(in, R.id.et_product_out_client, supplier, 0);
        pick(in, R.id.fly_add_template, styleno, R.id.cb_choice_template);
        type(in, R.id.et_send_zhipian_size_count, "6");
        ((RadioButton) in.findViewById(R.id.rb_product_out_xianjie_no)).setChecked(true);
        return in;
    }

    /** Completes the stock-in and waits for its success dialog. */
    private static void save(Activity in) {
        Object before = ShadowDialog.getLatestDialog();
        Screens.click(in, R.id.tv_title_right);
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "数据录入成功") != null);
    }

    /** B opens the scanner from the stock-in screen and picks the picture of a QR code with the content from the album. */
    private static void scan(String content) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity in = tile(B, R.id.fly_product_in);
        Screens.click(in, R.id.tv_scan_in);
        Activity scan = Screens.followNext();
        assertTrue(scan instanceof ScanInLibActivity);
        Screens.click(scan, R.id.tv_title_right);
        ShadowActivity.IntentForResult album = shadowOf(scan).getNextStartedActivityForResult();
        File picture = File.createTempFile("slip", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream file = new FileOutputStream(picture)) {
            QRCodeEncoder.syncEncodeQRCode(content, 400, Color.BLACK).compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        shadowOf(scan).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }
}
