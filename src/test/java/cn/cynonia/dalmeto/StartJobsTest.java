package cn.cynonia.dalmeto;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cc.dradebex.foundation.util.SpUtils;
import cn.cynonia.dalmeto.entrance.EntranceActivity;
import cn.cynonia.dalmeto.home.HomeActivity;
import cn.cynonia.dalmeto.splash.guide.GuideActivity;
import cn.cynonia.dalmeto.view.PrivacyDialog;
import cn.cynonia.dalmeto.web.WebViewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1, 2 and 7: the start, the privacy terms with the guide, and the web view. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {


    @Test
    public void firstRunShowsPrivacyThenGuideThenEntranceRoutes() {
        Screens.launch(Screens.launcher());
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PrivacyDialog);
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.accept).performClick();

        Activity guide = Screens.followNext();
        assertTrue(guide instanceof GuideActivity);
        ViewPager pager = find(guide.findViewById(R.id.banner_guide), ViewPager.class);
        // Swipes forward through the pages; the one after the last page is the first again.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        assertFalse(SpUtils.getDefaultSpValue("first_login", true));
        pager.setCurrentItem(pager.getCurrentItem() + 1);

        Activity entrance = Screens.followNext();
        assertTrue(entrance instanceof EntranceActivity);
        Screens.click(entrance, R.id.tv_login);
        assertEquals("cn.dalmeto.account.login.LoginActivity", Screens.nextStarted().getComponent().getClassName());
        Screens.click(entrance, R.id.tv_register);
        assertEquals("cn.dalmeto.account.register.RegisterActivity", Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void storedTokenGoesStraightHome() {
        Screens.storedLogin("stored-token");
        Screens.launch(Screens.launcher());
        assertTrue(Screens.followNext() instanceof HomeActivity);
    }

    @Test
    public void webViewOpensThePageWithItsTitle() {
        String url = "file:///android_asset/protocol.html";
        ARouter.getInstance().build("/shell/web").withString("url", url).withString("title", "使用说明").navigation();
        Activity web = Screens.followNext();
        assertTrue(web instanceof WebViewActivity);
        assertEquals("使用说明", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
