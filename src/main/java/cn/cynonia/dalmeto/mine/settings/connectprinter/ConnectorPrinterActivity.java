/*
 * Lets the user find a Bluetooth printer and connect to it. On each resume, if DalmetoApp reports
 * no printer connection, it turns on Wi-Fi if that is off and makes sure Bluetooth is on. If print
 * permission is granted, it then starts discovery, and a receiver turns each found device into a
 * button. Tapping a button disables all the buttons and sends TaskOpen to DalmetoApp's executor.
 * The shared BTPrinting object reports the result through this activity's IOCallBack methods,
 * which update the buttons and the app-wide connection flag on the UI thread. The right-hand title
 * action closes the page only once a printer is connected.
 */
package cn.cynonia.dalmeto.mine.settings.connectprinter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.LogUtils;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.databinding.ActConnectPrinterBinding;
import cn.cynonia.dalmeto.global.DalmetoApp;
import cn.cynonia.dalmeto.util.CocoPermissions;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lvrenyang.io.BTPrinting;
import com.lvrenyang.io.IOCallBack;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @desc page of connecting blue tooth printer.
 */
@Route(path = "/shell/connect-printer")
public class ConnectorPrinterActivity extends BaseActivity implements ConnectorPrinterContract.View, IOCallBack {
    private ActConnectPrinterBinding printerBinding;
    private ConnectorPrinterPresenter printPresenter;

    /**
     * This field is non-null only while the receiver is registered. unregisterBroadcast relies on
     * that to avoid unregistering it twice.
     */
    private BroadcastReceiver broadcastReceiver = null;

    private IntentFilter intentFilter = null;

    /**
     * Refreshed from DalmetoApp on each resume. It only decides whether discovery starts.
     */
    private boolean isConnected = false;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_connect_printer);
        printerBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.connect_printer));
        showTitleRight(getString(R.string.complete));
        printPresenter = new ConnectorPrinterPresenter(NetTaskRepository.getInstance(), this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status is read again on every resume, so coming back to the page after a successful
        // connection does not start a new scan.
        isConnected = DalmetoApp.printerConnectStatus();
        if (!isConnected) {
            connect2Printer();
        }
    }

    private void connect2Printer() {
        // The manager is taken from the application context, not from the activity.
        WifiManager wifiManager = (WifiManager) getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        //  when wifi is closed, open it.
        if (wifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED) {
            // Wi-Fi is enabled only from the fully disabled state. If it is already enabling or
            // disabling, it is left alone.
            wifiManager.setWifiEnabled(true);
        }

        //  enabling the bluetooth if device not enabled.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        LogUtils.INSTANCE.d("===bluetooth adapter: " + adapter + "===enable: " + (adapter != null && adapter.isEnabled()));
        // A null adapter means the device has no Bluetooth. A disabled adapter gets one enable()
        // attempt, and a false result ends the page with a warning. A true result only means
        // enabling has begun, and the flow continues.
        if (adapter == null || (!adapter.isEnabled() && !adapter.enable())) {
            CustomToast.showTopWarning("打印功能需要启动手机蓝牙");
            finish();
            return;
        }

        //  requesting print permission.
        if (new CocoPermissions().getPrintPermission(this)) {
            // The receiver is registered before discovery starts, so the discovery-started
            // broadcast is not missed.
            initBroadcast();
            // Any scan already running is cancelled first, so startDiscovery always begins a new
            // scan.
            adapter.cancelDiscovery();
            // Buttons from a previous scan are removed, so the list holds only devices found in
            // this scan.
            printerBinding.llyDevices.removeAllViews();
            adapter.startDiscovery();
            // The callback is set before any button can be tapped, so the open result reaches
            // OnOpen or OnOpenFailed on this activity.
            DalmetoApp.getPrintBt().SetCallBack(this);
        }
    }

    private void initBroadcast() {
        // Any earlier receiver is removed first, so repeated resumes never leave two receivers
        // adding duplicate buttons.
        unregisterBroadcast();
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                LogUtils.INSTANCE.d("===bluetooth action: " + action);
                if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                    // The search indicator is dismissed as soon as the first device arrives.
                    dismissLoading();
                    LogUtils.INSTANCE.d("========bluetooth device found===========");

                    // found bluetooth device.
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                    // A broadcast without a device is ignored.
                    if (device == null) {
                        return;
                    }

                    final String address = device.getAddress();
                    final String deviceName = device.getName();
                    LogUtils.INSTANCE.d("device name: " + device.getName() + "; type: " + device.getType() +
                            "; device bond: " + device.getBondState() + "; device string: " + device.toString()
                            + "; isOpened: " + DalmetoApp.getPrintBt().IsOpened());

                    Button printerButton = new Button(context);
                    printerButton.setText(deviceName + ":   点击连接");
                    // Duplicates are detected by button label, not by address, so two devices with
                    // the same name show up as a single button: the first one found.
                    for (int i = 0; i < printerBinding.llyDevices.getChildCount(); i++) {
                        if (((Button) printerBinding.llyDevices.getChildAt(i)).getText().equals(printerButton.getText()))
                            return;
                    }
                    printerButton.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    printerButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CustomToast.showTopWarning("打印机连接中...");
                            // Every button is disabled, so only one open can be in flight at a
                            // time.
                            printerBinding.llyDevices.setEnabled(false);
                            for (int i = 0; i < printerBinding.llyDevices.getChildCount(); i++) {
                                ((Button) printerBinding.llyDevices.getChildAt(i)).setEnabled(false);
                            }
                            // The open runs on DalmetoApp's executor, off the UI thread. Its result
                            // comes back through OnOpen or OnOpenFailed.
                            DalmetoApp.getPrintEs().submit(new TaskOpen(DalmetoApp.getPrintBt(),
                                    address, DalmetoApp.getInstance()));
                        }
                    });
                    // An alpha of 100 out of 255 makes the button background partly transparent.
                    printerButton.getBackground().setAlpha(100);
                    printerBinding.llyDevices.addView(printerButton);
                } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                    // Bluetooth printer begins to search.
                    showLoading("打印机搜寻中...");
                    CustomToast.showTopWarning("正在搜索蓝牙设备，大约需要1分钟");
                } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                    CustomToast.showTopWarning("搜索蓝牙设备完成");
                    // The indicator is also dismissed here, which covers a scan that finds
                    // nothing.
                    dismissLoading();
                }
            }
        };

        intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // The receiver hears only the three actions added above.
        registerReceiver(broadcastReceiver, intentFilter);
    }


    private void unregisterBroadcast() {
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is cleared after unregistering, so a second call does nothing.
        unregisterBroadcast();
    }
    @Override
    public void OnOpen() {
        // The result may arrive on the executor's thread, so the view changes are posted to the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // After a successful open the buttons stay disabled, which prevents a second open.
                printerBinding.llyDevices.setEnabled(false);
                for (int i = 0; i < printerBinding.llyDevices.getChildCount(); i++) {
                    ((Button)printerBinding.llyDevices.getChildAt(i)).setEnabled(false);
                }
                LogUtils.INSTANCE.d("device name isOpened: " + DalmetoApp.getPrintBt().IsOpened());
                CustomToast.showTopSuccess("打印机连接成功");
                // The connection is recorded app-wide through DalmetoApp.
                DalmetoApp.setConnect(true);
            }
        });
    }

    @Override
    public void OnOpenFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The buttons are re-enabled so the user can pick a device again.
                printerBinding.llyDevices.setEnabled(true);
                for (int i = 0; i < printerBinding.llyDevices.getChildCount(); i++) {
                    ((Button)printerBinding.llyDevices.getChildAt(i)).setEnabled(true);
                }
                CustomToast.showTopWarning("打印机连接失败");
            }
        });
    }

    @Override
    public void OnClose() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When the connection closes, the buttons are enabled again and the app-wide flag
                // is cleared.
                printerBinding.llyDevices.setEnabled(true);
                for (int i = 0; i < printerBinding.llyDevices.getChildCount(); i++) {
                    ((Button)printerBinding.llyDevices.getChildAt(i)).setEnabled(true);
                }
                DalmetoApp.setConnect(false);
            }
        });
    }

    /**
     * Carries the printer object, target address and context to the executor thread. The open
     * result is reported through the callback set after discovery, not returned from here.
     */
    public class TaskOpen implements Runnable {
        BTPrinting bt = null;
        String address = null;
        Context context = null;

        public TaskOpen(BTPrinting bt, String address, Context context)
        {
            this.bt = bt;
            this.address = address;
            this.context = context;
        }

        @Override
        public void run() {
            // The application context passed in from the click handler is used here.
            bt.Open(address, context);
        }
    }

    @Override
    @SingleClick
    public void onClick(@NotNull View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_title_right) {
            // Leaving the page is allowed only once DalmetoApp reports a printer connection.
            // Otherwise the user is warned and stays on the page.
            if (DalmetoApp.printerConnectStatus()) {
                finish();
            } else {
                CustomToast.showTopWarning("打印机未连接");
            }
        }
    }
}
