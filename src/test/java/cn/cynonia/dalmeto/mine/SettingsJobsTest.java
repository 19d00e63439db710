package cn.cynonia.dalmeto.mine;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;
import android.support.v7.widget.PopupMenu;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elvanex.blc.utils.AESUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import cc.dradebex.foundation.util.SpUtils;
import cn.cynonia.dalmeto.Backend;
import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.Screens;
import cn.cynonia.dalmeto.data.bean.QrcodeBean;
import cn.cynonia.dalmeto.global.DalmetoApp;
import cn.dalmeto.account.login.LoginActivity;
import cn.cynonia.dalmeto.mine.settings.about.introduce.IntroduceActivity;
import cn.cynonia.dalmeto.mine.settings.buyprinter.BuyPrinterActivity;
import cn.cynonia.dalmeto.mine.settings.setting.SettingActivity;
import cn.cynonia.dalmeto.splash.UploadUtils;
import cn.cynonia.dalmeto.util.CrashHandler;
import stubserver.StubServer;

import static cn.cynonia.dalmeto.home.HomeTabsJobsTest.home;
import static cn.cynonia.dalmeto.home.HomeTabsJobsTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 111 to 120: settings, account, unit, print settings, printer, deposit, about, crash reports, discovery notices. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    private static final String PHONE = "13700014010";
    private static final String PWD_PHONE = "13700014011";
    private static final String SUB = "i14-gendan";
    private static StubServer server;

    @BeforeClass
    public static void accounts() throws Exception {
        server = Backend.start();
        for (String phone : new String[]{PHONE, PWD_PHONE}) {
            Backend.data("/api/auth/phonecaptcha", "{\"phone\":\"" + phone + "\",\"type\":\"signup\"}", null);
            Backend.data("/api/auth/signup", "{\"account\":\"" + phone + "\",\"password\":\"abc123\",\"code\":\""
                    + server.lastCode(phone, "signup") + "\"}", null);
        }
        String token = Backend.token(PHONE, "abc123");
        int position = Backend.data("/api/user/positions", "{\"name\":\"i14跟单\",\"permissions\":[\"zhipianshoufa\"]}", token).getIntValue("id");
        Backend.data("/api/user/sub_accounts", "{\"username\":\"" + SUB + "\",\"password\":\"abc123\",\"name\":\"i14李\","
                + "\"is_active\":1,\"position_ids\":[" + position + "]}", token);
    }

    /** The settings screen, reached from the mine tab's settings tile. */
    private static Activity settings(String phone) throws Exception {
        tab(home(phone, "abc123"), MineFragment.class).getView().findViewById(R.id.fly_settings).performClick();
        Activity settings = Screens.followNext();
        assertTrue(settings instanceof SettingActivity);
        return settings;
    }

    private static Activity open(Activity from, int row) {
        Screens.click(from, row);
        return Screens.followNext();
    }

    private static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** The answers to a test's last calls reach its own screens, not the next test's host while it is set up. */
    @After
    public void settle() {
        Screens.settle();
    }

    @Test
    public void job111LogoutEndsTheSessionOnTheServer() throws Exception {
        Activity settings = settings(PHONE);
        String token = SpUtils.getDefaultSpValue("token", "");
        Screens.click(settings, R.id.tv_logout);
        confirm();
        assertTrue(Screens.followNext() instanceof LoginActivity);
        assertEquals("", SpUtils.getDefaultSpValue("token", "x"));
        Screens.waitFor(() -> Backend.post("/api/user/profile", "{}", token).getIntValue("code") == 100200);
    }

    @Test
    public void job112DeregisterClearsTheLocalAccount() throws Exception {
        Screens.click(settings(PHONE), R.id.fly_del_account);
        confirm();
        assertTrue(Screens.followNext() instanceof LoginActivity);
        assertEquals("", SpUtils.getDefaultSpValue("token", "x"));
    }

    @Test
    public void job113ChangedPasswordLogsIn() throws Exception {
        Activity change = open(settings(PWD_PHONE), R.id.fly_change_pwd);
        type(change, R.id.met_change_pwd_old, "abc123");
        type(change, R.id.met_change_pwd_new, "new456");
        type(change, R.id.met_change_pwd_ensure, "new457");
        Screens.click(change, R.id.tv_title_right);
        assertEquals("两次新密码输入不一致", Screens.toast());
        type(change, R.id.met_change_pwd_ensure, "new456");
        Screens.waitFor(() -> change.isFinishing() || !change.findViewById(R.id.tv_title_right).performClick());
        assertEquals("", SpUtils.getDefaultSpValue("token", "x"));
        Backend.token(PWD_PHONE, "new456");
    }

    @Test
    public void job114UnitInformationIsSaved() throws Exception {
        Activity unit = open(settings(PHONE), R.id.fly_unit_info);
        Screens.waitFor(() -> PHONE.equals(text(unit, R.id.et_unit_info_contract_phone)));
        type(unit, R.id.et_unit_info_name, "i14毛衫厂");
        type(unit, R.id.et_unit_info_address, "桐乡濮院");
        Screens.waitFor(() -> unit.findViewById(R.id.tv_title_right).performClick() && server.records("accounts").stream().anyMatch(a -> PHONE.equals(a.getString("phone"))
                && "i14毛衫厂".equals(a.getString("enterprise_name")) && "桐乡濮院".equals(a.getString("address"))));
    }

    @Test
    public void job115PrintSettingsAreSaved() throws Exception {
        int ent = Backend.data("/api/auth/login", "{\"account\":\"" + PHONE + "\",\"password\":\"abc123\"}", null).getIntValue("id");
        server.seed("/api/settings/print", JSON.parseObject("{\"enterprise_id\":" + ent + ",\"print_qrcode\":1,\"shipment_print_price\":1}"));
        Activity print = open(settings(PHONE), R.id.fly_print_setting);
        Screens.waitFor(() -> ((Switch) print.findViewById(R.id.sw_print_qr)).isChecked());
        ((Switch) print.findViewById(R.id.sw_print_qr)).setChecked(false);
        // A tap within 500 ms of another test's tap on the title button is dropped: tap until it saves.
        Screens.waitFor(() -> print.findViewById(R.id.tv_title_right).performClick() && server.records("/api/settings/print").stream()
                .anyMatch(p -> p.getIntValue("enterprise_id") == ent && p.getIntValue("print_qrcode") == 0
                        && p.getIntValue("shipment_print_price") == 1));
        Screens.waitFor(print::isFinishing);
    }

    @Test
    public void job116PrinterConnectsFromTheDiscoveredList() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        DalmetoApp.setConnect(false);
        Activity connect = open(settings(PHONE), R.id.fly_connect_printer);
        BluetoothDevice printer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setName("i14-Printer");
        connect.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        LinearLayout devices = connect.findViewById(R.id.lly_devices);
        Screens.waitFor(() -> devices.getChildCount() == 1);
        assertEquals("i14-Printer:   点击连接", ((TextView) devices.getChildAt(0)).getText().toString());
        devices.getChildAt(0).performClick();
        Screens.waitFor(DalmetoApp::printerConnectStatus);
        Screens.waitFor(() -> connect.findViewById(R.id.tv_title_right).performClick() && connect.isFinishing());
    }

    @Test
    public void job117DepositOrderReachesTheServerAndStaysUnpaid() throws Exception {
        JSONObject deposit = new JSONObject();
        deposit.put("enterprise_id", Backend.data("/api/auth/login", "{\"account\":\"" + PHONE + "\",\"password\":\"abc123\"}", null).getIntValue("id"));
        deposit.put("amount", "300.00");
        server.seed("/api/user/printer-deposit", deposit);
        Activity buy = open(settings(PHONE), R.id.fly_buy_printer);
        assertTrue(buy instanceof BuyPrinterActivity);
        Screens.waitFor(() -> text(buy, R.id.tv_pay_deposit).contains("300.00"));
        Screens.click(buy, R.id.tv_pay_deposit);
        assertEquals("请输入收货人姓名", Screens.toast());
        type(buy, R.id.et_input_receive_name, "i14王");
        type(buy, R.id.et_input_phone, "13700014019");
        type(buy, R.id.et_address, "桐乡濮院");
        // Tapped until the app takes the order (a quick second tap is dropped): it shows its loading dialog, once.
        Screens.waitFor(() -> buy.findViewById(R.id.tv_pay_deposit).performClick() && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        // Without the payment app the order stays unpaid; the payment thread ends in this toast (not in the next test).
        Screens.waitFor(() -> "支付失败".equals(Screens.toast()));
        assertTrue(server.records("/api/user/printer-deposit").stream().anyMatch(o -> "i14王".equals(o.getString("receiver_name"))
                && "300.00".equals(o.getString("total_amount")) && "alipay_app".equals(o.getString("gateway_type"))
                && o.getIntValue("status") == 0));
    }

    @Test
    public void job118AboutOpensTheIntroductionAndContactUs() throws Exception {
        Activity about = open(settings(PHONE), R.id.fly_about);
        Activity introduce = open(about, R.id.fly_company_introduce);
        assertTrue(introduce instanceof IntroduceActivity);
        assertTrue(text(introduce, R.id.tv_introduce).length() > 0);
        Activity contact = open(about, R.id.fly_contract_us);
        assertTrue(contact instanceof cn.cynonia.dalmeto.mine.settings.about.contractus.ContractUsActivity);
        // 保存 in the title icon's menu (support PopupMenu, no shadow), tapped until the code is made
        // (before, the tap only warns that there is nothing to save): one save runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PopupMenu menu = new PopupMenu(contact, contact.findViewById(R.id.img_title_right));
        menu.inflate(R.menu.menu_save);
        Screens.waitFor(() -> {
            int shown = ShadowToast.shownToastCount();
            ((PopupMenu.OnMenuItemClickListener) contact).onMenuItemClick(menu.getMenu().findItem(R.id.action_menu_save));
            return ShadowToast.shownToastCount() == shown;
        });
        Screens.waitFor(() -> "图片已保存到图库".equals(Screens.toast()));
        Bitmap saved = BitmapFactory.decodeFile(new File(Environment.getExternalStorageDirectory(), "dalmeto").listFiles()[0].getPath());
        int[] pixels = new int[saved.getWidth() * saved.getHeight()];
        saved.getPixels(pixels, 0, saved.getWidth(), 0, 0, saved.getWidth(), saved.getHeight());
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(saved.getWidth(), saved.getHeight(), pixels)))).getText();
        JSONObject served = Backend.data("/api/qrcode/content", "{\"qrtype\":1}", Backend.token(PHONE, "abc123")).getJSONObject("qrcontent");
        // Read back as the app reads QR content (QrContentBean).
        assertEquals(JSON.toJSONString(served.toJavaObject(QrcodeBean.QrContentBean.class)),
                JSON.toJSONString(JSON.parseObject(decoded, QrcodeBean.QrContentBean.class)));
    }

    @Test
    public void job119CrashReportCarriesDeviceInformation() throws Exception {
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        android.net.NetworkInfo info = org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED);
        shadowOf(cm).addNetwork(org.robolectric.shadows.ShadowNetwork.newInstance(ConnectivityManager.TYPE_WIFI), info);
        shadowOf(cm).setActiveNetworkInfo(info);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        SpUtils.setDefaultSpValue("contact_phone", PHONE);
        // What CrashHandler hands over for an uncaught exception (its handler then ends the process).
        new UploadUtils().uploadDevice(app, "i14 boom", "java.lang.IllegalStateException: i14 boom");
        Screens.waitFor(() -> server.records("/api/uploadDevice").stream()
                .map(r -> JSON.parseObject(AESUtil.decrypt(r.getString("body"))))
                .anyMatch(b -> "i14 boom".equals(b.getString("deviceLogInfo")) && PHONE.equals(b.getString("userId"))
                        && b.getString("deviceBrand") != null && b.getString("versionNo") != null));
    }

    @Test
    public void subAccountCanNeitherBuyAPrinterNorSaveTheUnit() throws Exception {
        Activity settings = settings(SUB);
        assertEquals(View.GONE, settings.findViewById(R.id.fly_buy_printer).getVisibility());
        Activity unit = open(settings, R.id.fly_unit_info);
        Screens.waitFor(() -> PHONE.equals(text(unit, R.id.et_unit_info_contract_phone)));
        Screens.waitFor(() -> unit.findViewById(R.id.tv_title_right).performClick() && "对不起，你没有相应权限".equals(Screens.toast()));
    }

    @Test
    public void job120DiscoveryBroadcastsShowNotices() {
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED));
        Screens.waitFor(() -> "正在搜索蓝牙设备，大约需要1分钟".equals(Screens.toast()));
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66");
        shadowOf(device).setName("i14-Phone");
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        Screens.waitFor(() -> "tagi14-Phone:00:11:22:33:44:66".equals(Screens.toast()));
    }
}
