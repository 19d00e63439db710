/*
 * Shows an enterprise's QR code: the name and avatar come from the UserProfileBean delivered by
 * ARouter, and the code content comes from QrCodePresenter.myQrcode, which calls refreshQrcode
 * back. refreshQrcode encodes that content as JSON into a bitmap on an IO thread, keeps it in the
 * bitmap field and displays it with Glide. The title's right icon opens a popup menu whose save
 * item writes the bitmap as a PNG to external storage after a permission check. Clicks pass
 * through SingleClickAspect, which receives the click body wrapped in QrCodeActivity$AjcClosure1.
 */
package cn.cynonia.dalmeto.mine.profile.main.qrcode;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.PopupMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;
import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.view.CustomToast;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.QrcodeBean;
import cn.cynonia.dalmeto.data.bean.UserProfileBean;
import cn.cynonia.dalmeto.databinding.ActQrCodeBinding;
import cn.cynonia.dalmeto.util.CocoPermissions;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.ImageUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/profile-qr-code")
public class QrCodeActivity extends BaseActivity implements QrCodeContract.View, PopupMenu.OnMenuItemClickListener {
    /**
     * Static description of onClick's execution, built once in the static initializer and reused
     * by every JoinPoint that onClick creates.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private QrCodePresenter qrCodePresenter;
    private ActQrCodeBinding qrCodeBinding;
    /**
     * Written on an IO thread in refreshQrcode and read by the save menu; it stays null until an
     * encode returns an image.
     */
    Bitmap bitmap;
    /**
     * Filled by ARouter injection from the "bean" extra; it stays null when no
     * SerializationService is registered.
     */
    @Autowired
    UserProfileBean bean;

    static {
        ajc$preClinit();
    }

    // static join point describing onClick for the SingleClick advice
    private static void ajc$preClinit() {
        Factory factory = new Factory("QrCodeActivity.java", QrCodeActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.mine.profile.main.qrcode.QrCodeActivity",
                        "android.view.View", "v", "", "void"), 133);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Injection runs first so bean is already set when it is read below.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        // The layout must be added before binding, because DataBindingUtil.bind takes middleView.
        addMiddleView(R.layout.act_qr_code);
        qrCodeBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.mine_qr_code));
        qrCodePresenter = new QrCodePresenter(NetTaskRepository.getInstance(), this);
        if (bean != null) {
            if (StringUtil.isNotEmpty(bean.enterprise_name))
                qrCodeBinding.tvQrCodeName.setText(bean.enterprise_name);
            if (StringUtil.isNotEmpty(bean.avatar)) {
                // Both the placeholder and the error image are the blank user icon, so a missing
                // or failed avatar shows the same picture.
                RequestOptions builder = new RequestOptions()
                        .placeholder(R.drawable.ic_blank_user)
                        .error(R.drawable.ic_blank_user)
                        .centerCrop()
                        .fitCenter();
                Glide.with(this).load(bean.avatar).apply(builder).into(qrCodeBinding.civCompanyLogo);
            }
        }
        showTitleRightDrawable(getDrawable(R.drawable.ic_more));
        // The presenter calls refreshQrcode only when the server returns QR content.
        qrCodePresenter.myQrcode();
    }

    @SuppressLint("CheckResult")
    @Override
    public void refreshQrcode(QrcodeBean.QrContentBean contentBean) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .fitCenter();
        // The current logo drawable fills imgQrCode first and is replaced once the QR bitmap is
        // ready.
        Glide.with(this).load(qrCodeBinding.civCompanyLogo.getDrawable()).apply(options).into(qrCodeBinding.imgQrCode);

        Observable.create((ObservableOnSubscribe<Bitmap>) e -> {
            // The payload is the whole contentBean serialized by fastjson, drawn at 200 dp in the
            // bg_tab colour; a null result emits nothing, so the logo stays in place.
            bitmap = QRCodeEncoder.syncEncodeQRCode(JSON.toJSONString(contentBean),
                    BGAQRCodeUtil.dp2px(this, 200),
                    getResources().getColor(R.color.bg_tab));
            if (bitmap != null) {
                e.onNext(bitmap);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        // Runs on the main thread, which Glide needs for into().
                        Glide.with(QrCodeActivity.this).load(bitmap).apply(options).into(qrCodeBinding.imgQrCode);
                    }
                });
    }

    /**
     * The click body that SingleClickAspect runs: the base activity handles the click first, then
     * a tap on the title's right icon opens the save menu.
     */
    static final void onClick_aroundBody0(QrCodeActivity activity, View v, JoinPoint joinPoint) {
        activity.super$onClick(v);
        if (v.getId() == R.id.img_title_right) {
            activity.showPopup(activity.bind.imgTitleRight);
        }
    }

    // the click body runs through SingleClickAspect
    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        try {
            // Each click builds a new JoinPoint and state array; the closure carries them to the
            // aspect, which decides whether onClick_aroundBody0 runs.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundJoinPoint(new QrCodeActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow$ lets any Throwable, checked or not, leave onClick unchanged despite the
            // method's signature.
            throw rethrow$(throwable);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_menu_save: {
                // Saving needs a QR bitmap; without one a warning toast says there is no picture
                // to save.
                if (bitmap != null) {
                    new CocoPermissions().getSaveBitmapPermission(this, new CocoPermissions.PermissionCallBack() {
                        @Override
                        public void callback(boolean isGranted) {
                            // A denied permission ends the save without any message.
                            if (!isGranted)
                                return;
                            Observable.create((ObservableOnSubscribe<Bitmap>) e -> {
                                e.onNext(bitmap);
                                e.onComplete();
                            }).subscribeOn(Schedulers.io())
                                    .observeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnComplete(new Action() {
                                        @Override
                                        public void run() throws Exception {
                                            CustomToast.showTopSuccess("图片已保存到图库");
                                        }
                                    })
                                    .subscribe(new Consumer<Bitmap>() {
                                        @Override
                                        public void accept(Bitmap bitmap) throws Exception {
                                            // Files go into a "dalmeto" folder at the root of
                                            // external storage, which is created on the first
                                            // save.
                                            File dir = Environment.getExternalStorageDirectory();
                                            File file = new File(dir, "dalmeto");
                                            if (!file.exists())
                                                file.mkdirs();
                                            // A millisecond timestamp names the file, so each save
                                            // gets a new name unless two land in the same
                                            // millisecond.
                                            String fileName = System.currentTimeMillis() + ".png";
                                            file = new File(file, fileName);
                                            ImageUtil.saveBitmap2File(QrCodeActivity.this, bitmap, file);
                                            // The media scanner broadcast makes the new file
                                            // visible to gallery apps.
                                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                                    Uri.fromFile(new File(file.getPath()))));
                                        }
                                    });
                        }
                    });
                } else {
                    CustomToast.showTopWarning("没有可供保存的图片");
                }
                break;
            }
        }

        // Returning false reports every item, save included, as not consumed.
        return false;
    }

    private void showPopup(View v) {
        PopupMenu popupMenu = new PopupMenu(this, v);
        MenuInflater inflater = popupMenu.getMenuInflater();
        // The listener is this activity, so a tap on the inflated save item lands in
        // onMenuItemClick.
        popupMenu.setOnMenuItemClickListener(this);
        inflater.inflate(R.menu.menu_save, popupMenu.getMenu());
        popupMenu.show();
    }

    /**
     * The cast to T is unchecked and erased at runtime, so the original throwable is thrown
     * unchanged; the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static click body a way to reach BaseActivity.onClick, which it cannot call
     * through super.
     */
    private void super$onClick(View v) {
        super.onClick(v);
    }
}
