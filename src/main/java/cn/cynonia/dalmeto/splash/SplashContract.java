package cn.cynonia.dalmeto.splash;

import cc.dradebex.foundation.architecture.BaseContract;

/**
 * Description：欢迎页面的交互契约
 */
public interface SplashContract extends BaseContract {

}
