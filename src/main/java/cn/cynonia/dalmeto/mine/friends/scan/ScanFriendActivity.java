/*
 * Scans QR codes, either live from the camera or from an image picked in the album, and opens the
 * friend detail route when the text is a JSON object whose action is get_friend_account_detail.
 * The camera is started in onStart, stopped in onStop and released in onDestroy. Recognition stops
 * after each result and is restarted when the screen starts again or a picker result returns. The
 * title's right button asks for permission on the way to the picker, and the chosen image goes to
 * decodeQRCode, whose result comes back through onScanQRCodeSuccess.
 */
package cn.cynonia.dalmeto.mine.friends.scan;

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
import cn.cynonia.dalmeto.data.bean.QrcodeBean;
import cn.cynonia.dalmeto.databinding.ActScanFriendBinding;
import cn.cynonia.dalmeto.util.CocoPermissions;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.zhihu.matisse.Matisse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/scan-friend")
public class ScanFriendActivity extends BaseActivity implements ScanFriendContract.View, QRCodeView.Delegate {


    /**
     * Must stay equal to the forResult(1) code in PhotoPickObserver, or picked images are never
     * decoded.
     */
    private static final int RC_CHOOSE_PHOTO = 1;

    public ScanFriendActivity() {
    }

    private ActScanFriendBinding scanFriendBinding;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_scan_friend);
        scanFriendBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.scan_it));
        showTitleRight(getString(R.string.album));
        // Without the delegate, no scan, camera-error or brightness callback reaches this
        // activity.
        scanFriendBinding.zxingScan.setDelegate(this);
    }


    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }



    /**
     * 识别成功后进行振动和跳转
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtils.INSTANCE.d("===========scan result："+result);
        vibrate();
        // Text that is not a JSON object is never parsed and yields null. For example, a plain
        // "hello" fails isValidObject and ends in the warning toast.
        QrcodeBean.QrContentBean qrContentBean = JSON.isValidObject(result) ? JSON.parseObject(result, QrcodeBean.QrContentBean.class) : null;
        // Stops recognition so one code is not reported again and again while the camera keeps
        // seeing it.
        scanFriendBinding.zxingScan.stopSpot();
        // Calling equals on the literal keeps a missing action from throwing; it just counts as
        // invalid.
        if (qrContentBean != null && "get_friend_account_detail".equals(qrContentBean.action)) {
            ARouter.getInstance().build("/shell/friend-query-detail").withString("path", qrContentBean.path).navigation();
        } else {
            CustomToast.showTopWarning("非法二维码");
        }
    }


    /**
     * 打开相机出错时的回调
     */
    @Override
    public void onScanQRCodeOpenCameraError() {
        LogUtils.INSTANCE.e("打开相机出错");
    }


    /**
     * 处理光线变化
     * @param isDark 是否变暗
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // The dark hint is added to the current tip text at most once, and is cut off again when
        // light returns.
        String tipText = scanFriendBinding.zxingScan.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                scanFriendBinding.zxingScan.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // Cuts at the hint's first position, so the hint and anything after it are dropped
                // and the original tip is restored.
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                scanFriendBinding.zxingScan.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_title_right) {
            // The request code passed here is the one the picker result must carry to be decoded
            // below.
            new CocoPermissions().getCameraPermission(this, RC_CHOOSE_PHOTO, 1);
        }
    }

    @Override
    protected void onStart() {
        // Starts the preview and recognition on every start, which also resumes scanning after a
        // result had stopped it.
        scanFriendBinding.zxingScan.startCamera();
        scanFriendBinding.zxingScan.startSpotAndShowRect();
        super.onStart();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result, including a cancelled pick, so scanning always resumes.
        scanFriendBinding.zxingScan.startSpotAndShowRect();
        if (requestCode == RC_CHOOSE_PHOTO && resultCode == RESULT_OK) {
            // Index 0 relies on the picker allowing only one image.
            final String picturePath = Matisse.obtainPathResult(data).get(0);
            scanFriendBinding.zxingScan.decodeQRCode(picturePath);
        }
    }

    @Override
    protected void onStop() {
        // Releases the camera whenever the screen is hidden; onStart opens it again.
        scanFriendBinding.zxingScan.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the scan view after the base class has torn down the activity.
        scanFriendBinding.zxingScan.onDestroy();
    }

}
