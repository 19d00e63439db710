/*
 * Entry screen that waits two seconds and then routes the user by two stored preferences. A
 * first_login flag still at its default shows the privacy dialog. Otherwise a saved token is
 * installed as a common network header and routing goes to home, and with no token it goes to the
 * entrance. Routing finishes this activity only once the target has arrived. The back button is
 * disabled so the user cannot leave before routing, and a second dialog builds the service
 * agreement from an HTML asset tinted with the theme accent colour.
 */
package cn.cynonia.dalmeto.splash;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.architecture.BaseContract;
import cc.dradebex.foundation.net.HttpHeaders;
import cc.dradebex.foundation.net.NetTask;
import cc.dradebex.foundation.util.SpUtils;
import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.view.PrivacyDialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.ThemeSingleton;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

/**
 * 欢迎页View
 */
public class SplashActivity extends BaseActivity implements BaseContract.View {
  /**
   * Created on the first showProtocolDialog call, so the asset is read and the WebView filled only
   * once, and later calls only show it again.
   */
  private MaterialDialog.Builder builder;
  /**
   * Set in initView and used only to colour the links in the agreement HTML.
   */
  private int accentColor;
  /**
   * The timer subscription, kept so that onComplete can dispose it.
   */
  private Disposable mDisposable;

  @Override
  public void initView(Bundle savedInstanceState) {
    addMiddleView(R.layout.act_splash);
    presenter = new SplashPresenter(this);

    hideToolbar();
    accentColor = ThemeSingleton.get().widgetColor;
    // A widget colour of zero is treated as unset and replaced by the protocol_link colour
    // resource.
    if (accentColor == 0) {
      accentColor = ContextCompat.getColor(SplashActivity.this, R.color.protocol_link);
    }
    // Waits on an io thread and then delivers the single value on the main thread, where the
    // dialogs and navigation must run.
    Observable.timer(2000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Long>() {

          @Override
          public void onSubscribe(Disposable d) {
            mDisposable = d;
          }

          @Override
          public void onNext(Long aLong) {
            //未曾登录
            if (SpUtils.getDefaultSpValue("first_login", true)) {
              new PrivacyDialog(SplashActivity.this).show();

            } else {//判断是否保存有token
              String acc = SpUtils.getDefaultSpValue("token", "");
              if (StringUtil.isNotEmpty(acc)) {
                // The token header is added only when no common headers exist yet, so headers
                // already set are left in place.
                if (NetTask.getInstance().getCommonHeaders() == null) {
                  HttpHeaders headers = new HttpHeaders();
                  headers.put("token", acc);
                  NetTask.getInstance().addCommonHeaders(headers);
                }
                ARouter.getInstance().build("/shell/home")
                    .navigation(SplashActivity.this, new NavCallback() {
                      @Override
                      public void onArrival(Postcard postcard) {
                        // Finishing inside onArrival keeps the splash visible until the home
                        // screen is actually shown.
                        finish();
                      }
                    });
              } else {
                ARouter.getInstance().build("/shell/entrance")
                    .navigation(SplashActivity.this, new NavCallback() {
                      @Override
                      public void onArrival(Postcard postcard) {
                        finish();
                      }
                    });
              }

            }
          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onComplete() {
            // The timer emits once and then completes, so this runs right after onNext.
            if (null != mDisposable) {
              mDisposable.dispose();
            }
          }
        });

  }

  /**
   * Agreeing routes to the guide screen and finishes the splash; declining just finishes it.
   */
  private void showProtocolDialog() {
    if (null == builder) {
      View viewDialog = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_webview, null);
      builder = new MaterialDialog.Builder(this);
      builder.title("服务协议和隐私政策")
          .positiveText("同意")
          .negativeText("暂不同意")
          .customView(viewDialog, false)
          .positiveColor(getResources().getColor(R.color.colorPrimary))
          .negativeColor(getResources().getColor(R.color.grey_40))
          .onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
              ARouter.getInstance().build("/shell/guide")
                  .navigation(SplashActivity.this, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                      finish();
                    }
                  });
            }
          })
          .onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
              finish();
            }
          });

      //WebView
      WebView webview = viewDialog.findViewById(R.id.webview);
      try {

        StringBuilder buf = new StringBuilder();
        InputStream html = getActivity().getAssets().open("protocol.html");
        BufferedReader in = new BufferedReader(new InputStreamReader(html, "UTF-8"));
        String str;
        // readLine drops the line breaks, so the whole asset is joined into a single line.
        while ((str = in.readLine()) != null) {
          buf.append(str);
        }
        in.close();
        String data = buf.toString();
        // Link colour is the accent made 10% brighter, and the active link colour is the accent
        // itself.
        data = data.replace("{style-placeholder}", "body { background-color: #fff; color: #000; }");
        data = data.replace("{link-color}", colorToHex(shiftColor(accentColor, true)));
        data = data.replace("{link-color-active}", colorToHex(accentColor));
        webview.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
      } catch ( final Throwable e ) {
        // Any failure, from opening the asset to decoding it, shows a short error page containing
        // the exception message instead.
        webview.loadData("<h1>Unable to load</h1><p>" + e.getLocalizedMessage() + "</p>", "text/html; charset=UTF-8", null);
      }
    }
    builder.show();
  }

  private String colorToHex(@ColorInt final int color) {
    // toHexString gives alpha first, so an opaque 0xFF3366CC becomes "ff3366cc" and cutting two
    // characters leaves "3366cc" for CSS.
    return Integer.toHexString(color).substring(2);
  }


  private int shiftColor(@ColorInt int color, boolean lighter) {
    // Only the HSV value channel is scaled, e.g. 0.5 becomes 0.55 when lighter; Color.HSVToColor
    // pins values above 1.
    final float factor = lighter ? 1.1f : 0.9f;
    final float[] hsv = new float[3];
    Color.colorToHSV(color, hsv);
    hsv[2] *= factor;
    return Color.HSVToColor(hsv);
  }

  /**
   * The body is empty and super is not called, so the back button does nothing on this screen.
   */
  @Override
  public void onBackPressed() {

  }
}
