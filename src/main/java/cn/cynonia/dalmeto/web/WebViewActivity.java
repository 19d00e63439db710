/*
 * A screen registered at the /shell/web route that loads a page into a WebView and shows a title.
 * initView injects url and title from the intent and registers the activity in
 * CompatActivityContainer. It then inflates act_web into the middle view and starts loading. When
 * a page finishes, its own title replaces the injected one. Clicks pass through SingleClickAspect,
 * which receives a closure that calls the base class's onClick.
 */
package cn.cynonia.dalmeto.web;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;
import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.databinding.ActWebBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/web")
public class WebViewActivity extends BaseActivity implements WebViewContract.View {

    // join point of onClick, used by SingleClickAspect
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @Autowired
    String url;

    @Autowired
    String title;

    static {
        // The static part must exist before any onClick call, because makeJP builds each join
        // point from it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("WebViewActivity.java", WebViewActivity.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.web.WebViewActivity", "android.view.View",
                "v", "", "void"), 66);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must run first so that url and title hold the intent extras before they are checked
        // below.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_web);
        webBinding = DataBindingUtil.bind(middleView);
        if (StringUtil.isNotEmpty(url))
            webBinding.webview.loadUrl(url);
        if (StringUtil.isNotEmpty(title))
            showTitle(title);
        webBinding.webview.getSettings().setJavaScriptEnabled(true);
        // onPageFinished fires for each loaded page, so navigating inside the WebView updates the
        // title. An empty page title overwrites the field but leaves the displayed title as it
        // was.
        webBinding.webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                title = view.getTitle();
                if (StringUtil.isNotEmpty(title))
                    showTitle(title);
            }
        });

    }

    private ActWebBinding webBinding;

    // original body of onClick, run through the aspect closure
    static final void onClick_aroundBody0(WebViewActivity activity, View v, JoinPoint point) {
        // Runs the base activity's click handling for the view.
        activity.super$onClick(v);
        v.getId();
    }

    @Override
    @SingleClick()
    public void onClick(@NotNull View v) {
        try {
            // Builds a join point from the static part, this activity and the clicked view, so the
            // aspect can inspect the call.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, point};
            // The aspect decides whether to proceed. If it does, the closure runs
            // onClick_aroundBody0 with the packed state.
            aspect.aroundJoinPoint(new WebViewActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Throwables from the aspect are rethrown unchanged. The generic cast in rethrow$ lets
            // checked ones leave onClick without a throws clause.
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static body reach the base class's onClick, which a static method cannot call
     * through super.
     */
    private void super$onClick(View v) {
        super.onClick(v);
    }
}
