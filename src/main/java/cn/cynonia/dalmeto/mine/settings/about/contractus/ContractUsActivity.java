/*
 * Shows the Contact Us screen with a copyable account name, a phone row and a QR code that can be
 * saved to the gallery. initView binds the layout, attaches click listeners and asks the presenter
 * for QR content. The presenter later calls refreshQrcode, which encodes the content on an io
 * thread and stores the image in bitmap. Clicks pass through SingleClickAspect before
 * onClick_aroundBody0 dispatches them, and the menu's save item writes bitmap to external storage
 * once permission is granted. Until an image has arrived, saving only shows a warning.
 */
package cn.cynonia.dalmeto.mine.settings.about.contractus;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import cc.dradebex.foundation.view.CustomToast;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.QrcodeBean;
import cn.cynonia.dalmeto.databinding.ActContractUsBinding;
import cn.cynonia.dalmeto.util.CocoPermissions;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.DialogUtil;
import cn.cynonia.dalmeto.util.ImageUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;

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

/**
 * 联系我们
 */

@Route(path = "/shell/contract-us")
public class ContractUsActivity extends BaseActivity implements ContractUsContract.View, PopupMenu.OnMenuItemClickListener {
    /**
     * Static description of onClick, set at class load and combined with live arguments in
     * onClick.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private ActContractUsBinding contractUsBinding;
    private ContractUsPresenter contractUsPresenter;
    /**
     * Latest QR image stored by refreshQrcode and read by the save action; it stays null until an
     * encode succeeds.
     */
    Bitmap bitmap;
    /**
     * Assigned from the intent's url extra by the ARouter inject call in initView.
     */
    @Autowired
    String url;

    static {
        // Runs at class load so that ajc$tjp_0 is set before any click builds a join point.
        ajc$preClinit();
    }

    // Static join point describing onClick, used by SingleClickAspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("ContractUsActivity.java", ContractUsActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "cn.cynonia.dalmeto.mine.settings.about.contractus.ContractUsActivity", "android.view.View", "v", "",
                        "void"), 119);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Has to come before any read of url, since this call assigns that field from the intent.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);

        addMiddleView(R.layout.act_contract_us);

        contractUsBinding = DataBindingUtil.bind(middleView);
        showTitle("联系我们");
        // The popup save menu opens from the img_title_right case of onClick_aroundBody0, anchored
        // on this title-bar image.
        showTitleRightDrawable(getDrawable(R.drawable.ic_more));

        // The presenter has to exist before myQrcode is called at the end of this method.
        contractUsPresenter = new ContractUsPresenter(NetTaskRepository.getInstance(), this);

        contractUsBinding.flyWechatName.setOnClickListener(this);
        contractUsBinding.tvPhone.setOnClickListener(this);
        // Starts the fetch only after the listeners are set; its result arrives later through
        // refreshQrcode.
        contractUsPresenter.myQrcode();
    }

    /**
     * Body the closure calls when the aspect proceeds. Base handling runs first, then the view id
     * chooses between copying the account name, opening the save menu and a call dialog for the
     * phone string.
     */
    static final void onClick_aroundBody0(ContractUsActivity activity, View view, JoinPoint joinPoint) {
        activity.super$onClick(view);
        switch (view.getId()) {
            case R.id.fly_wechat_name:
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("simple text", activity.getString(R.string.wechat_name)));
                CustomToast.showTopSuccess("公众号名称已复制到粘贴板");

                break;
            case R.id.img_title_right:
                activity.showPopup(activity.bind.imgTitleRight);
                break;
            case R.id.tv_phone:
                DialogUtil.callPhoneDialog(activity, activity.getString(R.string.phone));
                break;
            default:
                break;
        }
    }

    // Routes the click through SingleClickAspect, which calls onClick_aroundBody0
    @SingleClick
    @Override
    public void onClick(@NotNull View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            // Whether onClick_aroundBody0 runs is left to the aspect; the state array order must
            // match ContractUsActivity$AjcClosure1.run.
            aspect.aroundJoinPoint(new ContractUsActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the aspect leave unchanged through rethrow$.
            throw rethrow$(throwable);
        }
    }


    /**
     * Builds a popup menu from menu_save anchored at v, with this activity handling its item
     * clicks.
     */
    private void showPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        popup.setOnMenuItemClickListener(this);
        inflater.inflate(R.menu.menu_save, popup.getMenu());
        popup.show();
    }

    @SuppressLint("CheckResult")
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_menu_save:
                // Null until refreshQrcode has stored an image; until then only the warning below
                // is shown.
                if (bitmap != null) {

                    // Saving waits for the permission callback; when permission is denied nothing
                    // is saved and no message appears.
                    new CocoPermissions().getSaveBitmapPermission(this, new CocoPermissions.PermissionCallBack() {
                        @Override
                        public void callback(boolean granted) {
                            if (granted) {
                                // Emits the current bitmap once and completes, so the consumer
                                // runs once per save and the toast follows it.
                                Observable.create(new ObservableOnSubscribe<Bitmap>() {
                                    @Override
                                    public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                                        e.onNext(bitmap);
                                        e.onComplete();
                                    }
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
                                                File dir = Environment.getExternalStorageDirectory();
                                                File path = new File(dir, "dalmeto");//知迅文件夹
                                                if (!path.exists()) {
                                                    path.mkdirs();
                                                }
                                                // The file name is the current time in ms plus .png,
                                                // for example 12345.png, so each save creates a new
                                                // file.
                                                String imgName = System.currentTimeMillis() + ".png";
                                                File imgFile = new File(path, imgName);
                                                ImageUtil.saveBitmap2File(ContractUsActivity.this, bitmap, imgFile);
                                                // Asks the media scanner to index the new file so
                                                // that it appears in the gallery.
                                                ContractUsActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                                        Uri.fromFile(new File(imgFile.getPath()))));
                                            }
                                        });
                            }
                        }
                    });


                } else {
                    CustomToast.showTopWarning("没有可供保存的图片");
                }
                return false;

        }
        return false;
    }

    @SuppressLint("CheckResult")
    @Override
    public void refreshQrcode(QrcodeBean.QrContentBean qrcontent) {
        // Encoding runs on an io thread: the content bean as JSON, 200dp square in the bg_tab
        // colour. A null bitmap emits nothing, so saving keeps warning.
        Observable.create((ObservableOnSubscribe<Bitmap>) e -> {
            Bitmap qrcode = QRCodeEncoder.syncEncodeQRCode(JSON.toJSONString(qrcontent),
                    BGAQRCodeUtil.dp2px(this, 200),
                    getResources().getColor(R.color.bg_tab));
            if (qrcode != null) {
                e.onNext(qrcode);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(qrcode -> bitmap = qrcode);
    }

    /**
     * Any Throwable can be thrown as T through type erasure; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static click body reach the base class onClick.
     */
    private void super$onClick(View view) {
        super.onClick(view);
    }
}
