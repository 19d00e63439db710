/*
 * Shows three guide images in a looping banner and sends the user to the entrance screen. This
 * happens either when the banner wraps from the last page back to the first, or when the last
 * image is tapped. Reaching the last page clears the first_login flag that SplashActivity checks.
 * Clicks pass through SingleClickAspect: onClick packs its arguments into a closure, and the
 * aspect decides whether onClick_aroundBody0 runs.
 */
package cn.cynonia.dalmeto.splash.guide;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;
import cc.dradebex.foundation.util.LogUtils;
import cc.dradebex.foundation.util.SpUtils;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.databinding.ActGuideBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.GlideImageLoader;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.youth.banner.listener.OnBannerListener;

import java.util.Arrays;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/guide")
public class GuideActivity extends BaseActivity implements GuideContract.View {
  /**
   * Static description of the onClick execution, filled once by the static initializer before any
   * click can occur.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  /**
   * Index of the previously selected page; it starts at 0 so the first selection of page 0 cannot
   * count as a wrap.
   */
  private int preIndex = 0;
  private ActGuideBinding guideBinding;
  /**
   * Three pages, so the last index used in the checks below is 2.
   */
  List<Integer> images = Arrays.asList(R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3);

  static {
    ajc$preClinit();
  }

  // join point for the SingleClick aspect woven around onClick
  private static void ajc$preClinit() {
    Factory factory = new Factory("GuideActivity.java", GuideActivity.class);
    ajc$tjp_0 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.splash.guide.GuideActivity",
            "android.view.View", "v", "", "void"), 102);
  }

  @Override
  public void initView(@Nullable Bundle savedInstanceState) {
    ARouter.getInstance().inject(this);
    CompatActivityContainer.getInstance().add(this);
    addMiddleView(R.layout.act_guide);
    guideBinding = DataBindingUtil.bind(middleView);
    bind.divTitle.setVisibility(View.GONE);
    hideToolbar();
    guideBinding.bannerGuide.setImageLoader(new GlideImageLoader());
    guideBinding.bannerGuide.setImages(images);
    guideBinding.bannerGuide.setBannerStyle(1);
    guideBinding.bannerGuide.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {
        // Logs every scroll callback at error level.
        LogUtils.INSTANCE
            .e("====================i:" + i + "===========v===" + v + "====i1===" + i1);
      }

      @Override
      public void onPageSelected(int i) {

        LogUtils.INSTANCE.d("====i===" + i);
        // For example, with three images, swiping from page 2 onto page 0 gives i=0 and
        // preIndex=2, which leaves the guide.
        if (i == 0 && preIndex == images.size() - 1) {
          ARouter.getInstance().build("/shell/entrance")
              .navigation(GuideActivity.this, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                  finish();
                }
              });
        }
        if (i == images.size() - 1) {
          // Once the last page has been seen, the next launch skips the privacy dialog and goes
          // straight to token routing.
          SpUtils.setDefaultSpValue("first_login", false);
        }
        preIndex = i;
      }

      @Override
      public void onPageScrollStateChanged(int i) {
      }
    });
    guideBinding.bannerGuide.start();
    guideBinding.bannerGuide.setOnBannerListener(new OnBannerListener() {
      @Override
      public void OnBannerClick(int i) {

        // Lets the user leave from the last image without waiting for the banner to wrap.
        if (i == images.size() - 1) {
          ARouter.getInstance().build("/shell/entrance")
              .navigation(GuideActivity.this, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                  finish();
                }
              });
        }
      }
    });
  }

  /**
   * Runs the click body for the aspect: it calls BaseActivity's onClick through super$onClick.
   */
  static final void onClick_aroundBody0(GuideActivity activity, View v, JoinPoint point) {
    activity.super$onClick(v);
    v.getId();
  }

  @Override
  @SingleClick
  public void onClick(@NotNull View v) {
    // Builds the join point with this as target and v as argument, then hands the aspect a closure
    // over the same values so it can run the body or skip it.
    try {
      JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      Object[] state = {this, v, point};
      aspect.aroundJoinPoint(new GuideActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable undeclared$) {
      // Passes any throwable from the aspect out unchanged, checked ones included, even though
      // onClick declares none.
      throw rethrow$(undeclared$);
    }
  }

  /**
   * The unchecked cast to T lets a checked exception escape without a throws clause. The
   * RuntimeException return type exists only so callers can write "throw".
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * The static onClick_aroundBody0 cannot use super itself, so this instance method exposes
   * BaseActivity's onClick to it.
   */
  private void super$onClick(View v) {
    super.onClick(v);
  }
}
