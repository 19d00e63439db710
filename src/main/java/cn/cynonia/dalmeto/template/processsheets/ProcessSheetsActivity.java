/*
 * Shows a list of process-sheet image URLs in an auto-playing banner and tracks the selected page
 * in index. A title-bar popup offers to save the current image to external storage or send it to a
 * WeChat chat. initView injects the URL list through ARouter, registers with the WeChat API and
 * wires up the banner. Clicks pass through SingleClickAspect before the popup is shown, and both
 * menu actions read processSheets.get(index), download on a background thread and finish on the
 * main thread. onDestroy unregisters the WeChat refresh receiver.
 */
package cn.cynonia.dalmeto.template.processsheets;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.PopupMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;
import cc.dradebex.foundation.util.LogUtils;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.databinding.ActTemplateProcessSheetsBinding;
import cn.cynonia.dalmeto.util.CocoPermissions;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.GlideImageLoader;
import cn.cynonia.dalmeto.util.ImageUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/template-process-sheets")
public class ProcessSheetsActivity extends BaseActivity
    implements ProcessSheetsContract.View, PopupMenu.OnMenuItemClickListener {

  /**
   * Static description of the onClick execution join point; it is built once in the static
   * initializer and handed to Factory.makeJP on every click.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;

  /**
   * Image URLs from the intent extra; the banner, the zoom screen, save and share all index into
   * this list.
   */
  @Autowired ArrayList<String> processSheets;

  /**
   * Page last reported by onPageSelected; it stays 0, the first URL, until such an event arrives.
   */
  int index;
  private ActTemplateProcessSheetsBinding processSheetsBinding;

  private BroadcastReceiver broadcastReceiver;
  /**
   * Created in regToWx during initView; the share observer sends through it, so it must exist
   * before any share.
   */
  IWXAPI api;

  static {
    ajc$preClinit();
  }

  private static void ajc$preClinit() {
    Factory factory;
    // Describes the public (modifier "1") method onClick(View v) of this class, returning void, as
    // a method-execution join point.
    ajc$tjp_0 = (factory = new Factory("ProcessSheetsActivity.java", ProcessSheetsActivity.class))
        .makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.template.processsheets.ProcessSheetsActivity",
                "android.view.View", "v", "", "void"), 145);
  }

  private void regToWx() {
    // The final true asks the WeChat SDK to check the app signature.
    api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
    api.registerApp("YOUR_WX_APP_ID");

    // 收到微信刷新广播时重新注册应用
    broadcastReceiver = new BroadcastReceiver() {
      public void onReceive(Context context, Intent intent) {
        api.registerApp("YOUR_WX_APP_ID");
      }
    };
    // The receiver stays registered for the activity's lifetime and is removed only in onDestroy.
    registerReceiver(broadcastReceiver,
        new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
  }

  @Override public void initView(@Nullable Bundle savedInstanceState) {
    // Must come first, because it fills processSheets, which setImages reads a few lines below.
    ARouter.getInstance().inject(this);
    CompatActivityContainer.getInstance().add(this);
    addMiddleView(R.layout.act_template_process_sheets);
    processSheetsBinding = DataBindingUtil.bind(middleView);
    bind.divTitle.setVisibility(View.GONE);
    showTitleRightDrawable(getResources().getDrawable(R.drawable.ic_more));
    regToWx();
    processSheetsBinding.bannerProcessSheets.setImageLoader(new GlideImageLoader());
    processSheetsBinding.bannerProcessSheets.setImages(processSheets);
    processSheetsBinding.bannerProcessSheets.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      // Keeps index in step with the visible page, so save and share act on the image being shown.
      @Override public void onPageSelected(int position) {
        index = position;
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
    processSheetsBinding.bannerProcessSheets.start();
    processSheetsBinding.bannerProcessSheets.setOnBannerListener(new OnBannerListener() {
      // Opens the zoom screen with the URL of the tapped page.
      @Override public void OnBannerClick(int position) {
        ARouter.getInstance().build("/shell/pic-zoom")
            .withString("url", processSheets.get(position))
            .navigation();
      }
    });
  }

  /**
   * Actual click body reached through the closure: base-class handling always runs, then the popup
   * opens only for the title-bar right icon.
   */
  static final void onClick_aroundBody0(ProcessSheetsActivity activity, View v, JoinPoint point) {
    activity.super$onClick(v);
    if (v.getId() == R.id.img_title_right) {
      activity.showPopup(activity.bind.imgTitleRight);
    }
  }

  // The click body runs through SingleClickAspect
  @SingleClick @Override public void onClick(@NotNull View v) {
    try {
      JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      // Element order here is the order ProcessSheetsActivity$AjcClosure1.run unpacks by index.
      Object[] state = {this, v, point};
      aspect.aroundJoinPoint(new ProcessSheetsActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      // Any throwable from the advice, checked or not, leaves onClick unchanged through rethrow$.
      throw rethrow$(thrown);
    }
  }

  private void showPopup(View v) {
    PopupMenu popup = new PopupMenu(this, v);
    MenuInflater inflater = popup.getMenuInflater();
    // Item clicks come back to this activity's onMenuItemClick.
    popup.setOnMenuItemClickListener(this);
    inflater.inflate(R.menu.menu_process_sheets, popup.getMenu());
    popup.show();
  }

  /**
   * Returns false for every item, handled or not.
   */
  @SuppressLint("CheckResult") @Override public boolean onMenuItemClick(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_menu_save:
        // Saving starts only when the permission callback reports success; a refusal does nothing.
        new CocoPermissions().getSaveBitmapPermission(this,
            new CocoPermissions.PermissionCallBack() {
              @Override public void callback(boolean isPassed) {
                if (isPassed) {
                  Observable<File> observable = Observable.create(new ObservableOnSubscribe<File>() {
                    @Override public void subscribe(ObservableEmitter<File> emitter)
                        throws Exception {
                      // Blocks on Glide downloading the current URL into its cache and emits that
                      // cached file; Integer.MIN_VALUE for both sizes asks for the original size.
                      emitter.onNext(Glide.with(ProcessSheetsActivity.this)
                          .load(processSheets.get(index))
                          .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                          .get());
                      emitter.onComplete();
                    }
                  });

                  // The download runs on the io scheduler. The last observeOn puts the consumer,
                  // and so the decode, write and toasts, on the main thread.
                  observable.subscribeOn(Schedulers.io())
                      .observeOn(Schedulers.newThread())
                      .observeOn(AndroidSchedulers.mainThread())
                      .doOnComplete(new Action() {
                        @Override public void run() throws Exception {
                          CustomToast.showTopSuccess("图片已保存到图库");
                        }
                      })
                      .subscribe(new Consumer<File>() {
                        @Override public void accept(File file) throws Exception {
                          File externalStorageDirectory = Environment.getExternalStorageDirectory();
                          File saveDir = new File(externalStorageDirectory, "dalmeto");
                          if (!saveDir.exists()) {
                            saveDir.mkdirs();
                          }
                          // Millisecond timestamp name, so saves made in different milliseconds do
                          // not overwrite each other.
                          String fileName = System.currentTimeMillis() + ".png";
                          File savedFile = new File(saveDir, fileName);
                          Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                          ImageUtil.saveBitmap2File(ProcessSheetsActivity.this, bitmap, savedFile);
                          // Asks the media scanner to index the new file so it shows up in the
                          // gallery.
                          sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                              Uri.fromFile(new File(savedFile.getPath()))));
                        }
                      }, new Consumer<Throwable>() {
                        @Override public void accept(Throwable throwable) throws Exception {
                          // Reached for download failures and also for exceptions thrown inside
                          // the save consumer, since RxJava routes those to the error consumer.
                          CustomToast.showTopError("图片保存失败，请稍后再试");
                        }
                      });
                }
              }
            });
        break;
      case R.id.action_menu_share:
        share2Wx();
        break;
      default:
        break;
    }
    return false;
  }

  /**
   * Fetches the current image over a plain URLConnection on the io scheduler, then on the main
   * thread builds a WeChat image message with an 80x80 thumbnail and sends it to a chat session.
   */
  private void share2Wx() {
    Observable.create(new ObservableOnSubscribe<Bitmap>() {
      @Override public void subscribe(ObservableEmitter<Bitmap> e) {
        try {
          URL pictureUrl = new URL(processSheets.get(index));
          URLConnection connection = pictureUrl.openConnection();
          connection.connect();
          InputStream in = connection.getInputStream();
          Bitmap bitmap;
          try {
            bitmap = BitmapFactory.decodeStream(in);
          } finally {
            // Closes the stream even when decoding throws.
            in.close();
          }
          e.onNext(bitmap);
        } catch (IOException e1) {
          e1.printStackTrace();
          // Any IOException, including a malformed URL, is reported to onError; the success path
          // emits once and never calls onComplete.
          e.onError(e1);
        }
      }
    }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Bitmap>() {
          @Override public void onSubscribe(Disposable d) {

          }

          @Override public void onNext(Bitmap bitmap) {
            WXImageObject imgObj = new WXImageObject(bitmap);

            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;

            // The thumbnail has to be scaled before recycle frees the full bitmap.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 80, 80, true);
            bitmap.recycle();
            msg.thumbData = ImageUtil.bmpToByteArray(thumbBmp);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = ImageUtil.buildTransaction("img");
            req.message = msg;

            // WXSceneSession targets a chat conversation.
            req.scene = SendMessageToWX.Req.WXSceneSession;

            req.userOpenId = "YOUR_WX_APP_ID";
            api.sendReq(req);
            LogUtils.INSTANCE.d("========send req====api: " + api);
          }

          @Override public void onError(Throwable e) {
            // OSS client exceptions get the network message and service exceptions the service
            // message. Anything else, such as an IOException from the download, gets the generic
            // share-failure text.
            if (e instanceof ClientException) {
              CustomToast.showTopError("网络异常，请检查网络");
            } else if (e instanceof ServiceException) {
              CustomToast.showTopError("服务异常，请稍后再试");
            } else {
              CustomToast.showTopError("分享失败，请稍后再试");
            }
          }

          @Override public void onComplete() {

          }
        });
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // The null check and reset make a repeat call harmless; unregistering a receiver that is not
    // registered throws IllegalArgumentException.
    if (broadcastReceiver != null) {
      unregisterReceiver(broadcastReceiver);
      broadcastReceiver = null;
    }
  }

  /**
   * Casting to an inferred type parameter lets checked throwables escape without a throws clause.
   * The RuntimeException return type only lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Gives the static click body a way to reach BaseActivity.onClick, which a static method cannot
   * call through super.
   */
  private void super$onClick(View v) {
    super.onClick(v);
  }
}
