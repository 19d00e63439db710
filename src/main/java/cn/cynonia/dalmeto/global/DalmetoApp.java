/*
 * Sets up app-wide services at startup and routes push messages to the screen on top. onCreate
 * configures routing, the HTTP client with base address and common headers, push, the photo picker
 * loader and crash handling, and creates the static handler. sendMessage passes a Message to that
 * handler; for what 0 it parses a JSON push, shows a dialog on the last tracked AppCompat activity
 * and sends a local broadcast chosen by message type and that activity, while type 5 logs the user
 * out. Static fields share one Bluetooth printer, its connection flag and a print thread pool.
 */
package cn.cynonia.dalmeto.global;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;

import cc.dradebex.foundation.app.BaseApplication;
import cc.dradebex.foundation.architecture.ActivityContainer;
import cc.dradebex.foundation.net.HttpHeaders;
import cc.dradebex.foundation.net.NetTask;
import cc.dradebex.foundation.net.cookie.CookieManger;
import cc.dradebex.foundation.util.CommonUtils;
import cc.dradebex.foundation.util.SpUtils;
import cc.dradebex.foundation.util.StringUtil;

import cn.bingoogolapple.photopicker.imageloader.BGAImage;
import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.PushBean;
import cn.cynonia.dalmeto.home.HomeActivity;
import cn.cynonia.dalmeto.message.all.AllMessageActivity;
import cn.cynonia.dalmeto.message.friend.FriendMessageActivity;
import cn.cynonia.dalmeto.message.prompt.PromptMessageActivity;
import cn.cynonia.dalmeto.message.supply.SupplyMessageActivity;
import cn.cynonia.dalmeto.message.system.SystemMessageActivity;
import cn.cynonia.dalmeto.util.ActivityUtil;
import cn.cynonia.dalmeto.util.BGAGlideImageLoader490;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.CrashHandler;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.igexin.sdk.PushManager;
import com.lvrenyang.io.BTPrinting;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DalmetoApp extends BaseApplication {
    /**
     * Printer connection flag, written through setConnect and read through printerConnectStatus;
     * it starts false and this class never changes it on its own.
     */
    private static boolean isConnect = false;
    private BroadcastReceiver broadcastReceiver = null;
    private IntentFilter intentFilter = null;
    /**
     * One pool shared by every caller of getPrintEs; newScheduledThreadPool(30) keeps 30 core
     * threads, and the ExecutorService type hides the scheduling methods from callers.
     */
    private static ExecutorService printEs = Executors.newScheduledThreadPool(30);
    /**
     * The single BTPrinting instance returned by getPrintBt, so all printing code works on one
     * shared object.
     */
    private static BTPrinting printBt = new BTPrinting();

    public static ExecutorService getPrintEs() {
        return printEs;
    }

    public static BTPrinting getPrintBt() {
        return printBt;
    }

    public static void setConnect(boolean blConnect) {
        DalmetoApp.isConnect = blConnect;
    }

    public static boolean printerConnectStatus() {
        return isConnect;
    }

    /**
     * Null until onCreate creates it, so sendMessage called earlier throws NullPointerException;
     * it is built on the main thread and therefore handles messages there.
     */
    private static DemoHandler handler;

    public static void sendMessage(Message msg) {
        handler.sendMessage(msg);
    }


    /**
     * Returns without showing anything when ActivityUtil.isForeground reports false for the
     * activity; button texts and colors come from app resources through getInstance.
     */
    private static void showMessageDialog(Activity context,String title,String msg) {
        if (!ActivityUtil.isForeground(context)) {
            return;
        }
        new MaterialDialog.Builder(context).title(title).content(msg).positiveText(DalmetoApp.getInstance().getResources().
                getString(R.string.ensure)).negativeText(getInstance().getString(R.string.cancel)).positiveColor(getInstance().getResources().getColor(R.color.black_text))
                .negativeColor(getInstance().getResources().getColor(R.color.color_hint))
                .widgetColor(getInstance().getResources().getColor(R.color.progressbar_color)).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

            }
        }).show();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // ARouter is initialized first so later navigation calls, including the logout route in
        // DemoHandler, can resolve paths.
        ARouter.init(this);
        // Reading ApiConfig.HOST here loads ApiConfig and runs its static block that picks the
        // address; read, write and connect timeouts are each set to 30000.
        NetTask.getInstance()
                .debug("NetTask", false)
                .setBaseUrl(ApiConfig.HOST)
                .setCookieStore(new CookieManger(this))
                .debug("NetTask", true)
                .setReadTimeOut(30000)
                .setWriteTimeOut(30000)
                .setConnectTimeout(30000);

        HttpHeaders headers = new HttpHeaders();
        // The saved token is read only once, here; an empty value, which is also the default when
        // none is saved, leaves out the Authorization header.
        if (StringUtil.isNotEmpty(SpUtils.getDefaultSpValue("token", ""))) {
            headers.put("Authorization", SpUtils.getDefaultSpValue("token", ""));
        }
        // Every request carries "Android/" followed by the version name from
        // CommonUtils.getAppVersionName.
        headers.put("X-DalmeTo-Client", "Android/" + CommonUtils.getAppVersionName());
        NetTask.getInstance().addCommonHeaders(headers);
        if (handler == null) {
            handler = new DemoHandler();
        }
        // 启动推送服务：client id 和透传消息由 service.PushIntentService 接收
        PushManager.getInstance().initialize(this);
        // Photo picker images load through BGAGlideImageLoader490 from here on.
        BGAImage.setImageLoader(new BGAGlideImageLoader490());

        // 自定义全局异常捕获
        new CrashHandler(this);
    }


    /**
     * Handles messages on the thread whose Looper was current at construction, the main thread
     * when built in onCreate, so it may show dialogs and start screens.
     */
    public static class DemoHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // A push is handled only when at least one AppCompat activity is tracked; the
                    // last list entry becomes the target of both the dialog and the broadcast.
                    if (null != CompatActivityContainer.getInstance().getContainers() && CompatActivityContainer.getInstance().getContainers().size() != 0) {
                        // msg.obj must be a JSON String; any other object type makes this cast
                        // throw ClassCastException.
                        PushBean pushBean = JSON.parseObject((String) msg.obj, PushBean.class);
                        JSONObject.parseObject((String) msg.obj, PushBean.class);
                        int index = CompatActivityContainer.getInstance().getContainers().size() - 1;
                        AppCompatActivity activity = CompatActivityContainer.getInstance().getContainers().get(index);
                        if (pushBean != null) {
                            DalmetoApp.showMessageDialog(activity,pushBean.title,pushBean.text);
                        }


                        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(activity);
                        Intent intent = new Intent();
                        if (pushBean != null) {
                            // Types 0 to 4 pick an action from the target screen: its own message
                            // screen gets a specific action and AllMessageActivity gets the All
                            // action, e.g. type 2 on SystemMessageActivity gives
                            // "cn.cynonia.dalmeto.global.msg.Sys"; any other screen leaves the
                            // action unset.
                            switch (pushBean.message_type) {
                                case 0:
                                    if (activity instanceof SupplyMessageActivity) {
                                        intent.setAction("cn.cynonia.dalmeto.global.msg.Supply");
                                    } else if (activity instanceof AllMessageActivity) {
                                        intent.setAction("cn.cynonia.dalmeto.global.msg.All");
                                    }
                                    break;
                                case 1:
                                    if (activity instanceof PromptMessageActivity) {
                                        intent.setAction("cn.cynonia.dalmeto.global.msg.Prompt");
                                    } else if (activity instanceof AllMessageActivity) {
                                        intent.setAction("cn.cynonia.dalmeto.global.msg.All");
                                    }
                                    break;
                                case 2:
                                    if (activity instanceof SystemMessageActivity) {
                                        intent.setAction("cn.cynonia.dalmeto.global.msg.Sys");
                                    } else if (activity instanceof AllMessageActivity) {
                                        intent.setAction("cn.cynonia.dalmeto.global.msg.All");
                                    }
                                    break;
                                case 3:
                                    if (activity instanceof FriendMessageActivity) {
                                        intent.setAction("cn.cynonia.dalmeto.global.msg.Friend");
                                    } else if (activity instanceof AllMessageActivity) {
                                        intent.setAction("cn.cynonia.dalmeto.global.msg.All");
                                    }
                                    break;
                                case 4:
                                    if (activity instanceof HomeActivity) {
                                        intent.setAction("cn.cynonia.dalmeto.global.msg.Zhi");
                                    } else if (activity instanceof AllMessageActivity) {
                                        intent.setAction("cn.cynonia.dalmeto.global.msg.All");
                                    }
                                    break;
                                case 5:
                                    // 被踢下线：清除登录状态并回到登录页
                                    SpUtils.setDefaultSpValue("token", "");
                                    // Both activity trackers are emptied so no screen from either
                                    // list remains behind the login screen.
                                    ActivityContainer.Companion.getInstance().removeAllActivity();
                                    CompatActivityContainer.getInstance().removeAll();
                                    ARouter.getInstance().build("/account/login").navigation();
                                    break;
                            }
                        }
                        // Sent for every target, also when pushBean is null, the type is 5 or
                        // outside 0 to 5, or no case set an action, in which cases the intent
                        // carries no action.
                        localBroadcastManager.sendBroadcast(intent);
                    }
                    break;
                case 1:
                    if (null != CompatActivityContainer.getInstance().getContainers()) {
                        CompatActivityContainer.getInstance().getContainers().size();
                    }
                    break;
                // Any other what value is ignored.
                default:
                    break;
            }
        }
    }
}
