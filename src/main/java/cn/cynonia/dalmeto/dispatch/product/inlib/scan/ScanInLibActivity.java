/*
 * Runs a camera QR scanner whose decoded text is parsed as JSON. Only a payload whose action is
 * scan_auto_ruku is passed on, with its path and chuku_id, to ScanInLibPresenter.scanRuku;
 * anything else raises a warning toast. The scanner view follows the activity lifecycle: the
 * camera starts in onStart, stops in onStop and is released in onDestroy. A title-bar button asks
 * for camera permission with request code RC_CHOOSE_PHOTO. A matching successful result has its
 * first picked image path decoded by the same scanner, which reports back through
 * onScanQRCodeSuccess.
 */
package cn.cynonia.dalmeto.dispatch.product.inlib.scan;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.LogUtils;
import cc.dradebex.foundation.view.CustomToast;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.QrcodeBean;
import cn.cynonia.dalmeto.databinding.ActScanFriendBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.CocoPermissions;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.zhihu.matisse.Matisse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 扫描入库二维码，入库
 */
@Route(path = "/shell/scan-inlib")
public class ScanInLibActivity extends BaseActivity implements ScanInLibContract.View, QRCodeView.Delegate {

    /**
     * Null until initView binds middleView; every lifecycle method below reaches the scanner view
     * through it.
     */
    private ActScanFriendBinding scanFriendBinding;

    private ScanInLibPresenter scanInLibPresenter;

    /**
     * Shared by the permission request in onClick and the check in onActivityResult, so the two
     * must stay equal.
     */
    private static final int RC_CHOOSE_PHOTO = 1;

    /**
     * chuku_id from the last accepted scan; it is set just before the request is sent.
     */
    private int chukuId;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_scan_friend);
        // Binding must come before any zxingScan access, here and in onStart.
        scanFriendBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.scan_it));
        showTitleRight(getString(R.string.album));
        // Registers this activity so scan results, camera errors and brightness changes come back
        // to the callbacks below.
        scanFriendBinding.zxingScan.setDelegate(this);
        scanInLibPresenter = new ScanInLibPresenter(NetTaskRepository.getInstance(), this);
    }

    /**
     * 震动
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtils.INSTANCE.d("===========scan result：" + result);
        vibrate();
        // Spotting stops so one code sends a single request; it restarts only in onStart or
        // onActivityResult.
        scanFriendBinding.zxingScan.stopSpot();
        QrcodeBean.QrContentBean qrcode;
        // Text that is not JSON makes parseObject throw JSONException, which is mapped to null so
        // it falls into the warning branch.
        try {
            qrcode = JSON.parseObject(result, QrcodeBean.QrContentBean.class);
        } catch (JSONException e) {
            qrcode = null;
        }
        scanFriendBinding.zxingScan.stopSpot();
        // The constant comes first so a null action counts as a mismatch instead of throwing.
        if (qrcode != null && "scan_auto_ruku".equals(qrcode.action)) {
            chukuId = qrcode.data.chuku_id;
            scanInLibPresenter.scanRuku(qrcode.path, chukuId);
        } else {
            CustomToast.showTopWarning("非法二维码");
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // Appends the darkness hint once while dark and cuts it off when light returns. For
        // example, tip "Align code" becomes "Align code" plus the hint, and then goes back. Any
        // text after the hint is dropped by the substring as well.
        String tipText = scanFriendBinding.zxingScan.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                scanFriendBinding.zxingScan.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                scanFriendBinding.zxingScan.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        LogUtils.INSTANCE.e("打开相机出错");
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The right title button only requests camera permission here; the chosen image comes
            // back through onActivityResult.
            case R.id.tv_title_right:
                //请求相机权限
                new CocoPermissions().getCameraPermission(ScanInLibActivity.this,
                        RC_CHOOSE_PHOTO, 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        // Runs on every onStart to pair with stopCamera in onStop, so scanning resumes when the
        // screen becomes visible again.
        scanFriendBinding.zxingScan.startCamera();
        scanFriendBinding.zxingScan.startSpotAndShowRect();
        super.onStart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Spotting restarts for any returned result, even a cancelled one or one with another
        // request code.
        scanFriendBinding.zxingScan.startSpotAndShowRect();
        if (requestCode == RC_CHOOSE_PHOTO && resultCode == RESULT_OK) {
            // Only the first selected path is decoded; the text arrives later through
            // onScanQRCodeSuccess like a camera scan.
            String picturePath = Matisse.obtainPathResult(data).get(0);
            scanFriendBinding.zxingScan.decodeQRCode(picturePath);
        }
    }

    @Override
    protected void onStop() {
        scanFriendBinding.zxingScan.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        scanFriendBinding.zxingScan.onDestroy();
    }

    @Override
    public void refreshRuku() {

    }
}
