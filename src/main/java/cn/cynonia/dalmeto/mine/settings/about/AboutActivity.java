/*
 * Shows the About screen, with the app name and version, five tappable rows and a backend address
 * dialog. initView binds the layout and makes this activity the click listener for all rows. Each
 * onClick builds a join point and a closure and hands them to SingleClickAspect, and
 * onClick_aroundBody0 runs only when the aspect proceeds. It then calls the base click handling
 * and routes by view id to another screen, a web page or the dialog. A separate logo listener
 * swaps in the stored client id on a quick second tap.
 */
package cn.cynonia.dalmeto.mine.settings.about;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;
import cc.dradebex.foundation.util.CommonUtils;
import cc.dradebex.foundation.util.SpUtils;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.databinding.ActAboutBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 关于
 */

@Route(path = "/shell/about")
public class AboutActivity extends BaseActivity implements AboutContract.View {
    /**
     * Static description of onClick, set once by the static initializer; onClick combines it with
     * the live arguments through Factory.makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private ActAboutBinding aboutBinding;
    /**
     * Time in ms of the previous logo tap; starting at 0 means the first tap's difference is far
     * above 1500, so it never counts as a double tap.
     */
    private long lastTapTime = 0;
    /**
     * Address shown in the backend dialog and copied by its copy button.
     */
    private String url = "http://useradmin.company.example/";

    static {
        // Must run at class load, because onClick builds join points from ajc$tjp_0, which starts
        // as null.
        ajc$preClinit();
    }

    // Static join point describing onClick, used by SingleClickAspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("AboutActivity.java", AboutActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.mine.settings.about.AboutActivity",
                        "android.view.View", "v", "", "void"), 68);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);

        addMiddleView(R.layout.act_about);

        // Every listener below reads this binding, so it must be set before they are attached.
        aboutBinding = DataBindingUtil.bind(middleView);
        showTitle("关于云织讯");
        aboutBinding.imgLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two taps on the logo within 1.5s show the client id
                if (System.currentTimeMillis() - lastTapTime < 1500) {
                    // Taps at 10000 ms and 11200 ms differ by 1200, which is below 1500, so the
                    // app name text is replaced; a missing client_id shows as an empty string
                    // after the prefix.
                    aboutBinding.tvAboutAppName.setText("clientId: " + SpUtils.getDefaultSpValue("client_id", ""));
                }

                // Updated on every tap, including the one that showed the id, so a third quick tap
                // shows it again.
                lastTapTime = System.currentTimeMillis();
            }
        });
        // Nothing in this class puts this text back once a double tap has replaced it.
        aboutBinding.tvAboutAppName.setText(getString(R.string.app_name) + CommonUtils.getAppVersionName());

        // All five rows share onClick, which tells them apart by view id.
        aboutBinding.flyCompanyIntroduce.setOnClickListener(this);
        aboutBinding.flyPrivacy.setOnClickListener(this);
        aboutBinding.flyContractUs.setOnClickListener(this);
        aboutBinding.flyBackendAddress.setOnClickListener(this);
        aboutBinding.flyProtocol.setOnClickListener(this);

    }

    /**
     * Body the closure calls when the aspect proceeds. Base class click handling runs first, then
     * the id picks the action, and ids not listed do nothing.
     */
    static final void onClick_aroundBody0(AboutActivity activity, View v, JoinPoint joinPoint) {
        activity.super$onClick(v);
        switch (v.getId()) {
            case R.id.fly_company_introduce:
                ARouter.getInstance().build("/shell/introduce").navigation();
                break;
            case R.id.fly_privacy:
                // Privacy policy and protocol both open the /shell/web route and differ only in
                // the url extra.
                ARouter.getInstance().build("/shell/web").withString("url", "http://company.example/privacy.html").navigation();
                break;
            case R.id.fly_contract_us:
                ARouter.getInstance().build("/shell/contract-us").navigation();
                break;
            case R.id.fly_backend_address:
                // Only this case stays on this screen, opening the address dialog.
                activity.showBackendAddress();
                break;
            case R.id.fly_protocol:
                ARouter.getInstance().build("/shell/web").withString("url", "http://company.example/agreement.html").navigation();
                break;
            default:
                break;
        }
    }

    // Routes the click through SingleClickAspect, which calls onClick_aroundBody0
    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        try {
            // The join point records this activity as both this and target, with v as the single
            // argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Order must match AboutActivity$AjcClosure1.run, which casts index 0, 1 and 2 to
            // activity, view and join point.
            Object[] state = {this, v, joinPoint};
            // Whether onClick_aroundBody0 runs at all is left to the aspect.
            aspect.aroundJoinPoint(new AboutActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect leaves unchanged through rethrow$, without being
            // wrapped.
            throw rethrow$(throwable);
        }
    }


    /**
     * Builds a dialog whose body is url and whose positive button copies url to the clipboard as
     * plain text and then shows a success toast.
     */
    private void showBackendAddress() {
        new MaterialDialog.Builder(this)
                .positiveText(R.string.copy)
                .content(url)
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        cm.setPrimaryClip(ClipData.newPlainText("simple text", url));

                        CustomToast.showTopSuccess("后台网址已复制到粘贴板");
                    }
                })
                .show();
    }

    /**
     * Through type erasure any Throwable, checked or not, can be thrown as T. The method never
     * returns, and its return type only lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static click body a way to reach the base class onClick, which super cannot do
     * from a static method.
     */
    private void super$onClick(View v) {
        super.onClick(v);
    }
}
