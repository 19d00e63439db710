/*
 * Presenter for the splash screen, holding the view through its base class; start only passes the
 * call on to the base implementation.
 */
package cn.cynonia.dalmeto.splash;

import cc.dradebex.foundation.architecture.BaseContract;
import cc.dradebex.foundation.architecture.Presenter;

/**
 * Description： 欢迎页面的业务逻辑实现
 */
public class SplashPresenter extends Presenter implements BaseContract.Presenter {

    public SplashPresenter(BaseContract.View view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
    }
}
