/*
 * Fills the reset screen's phone and captcha fields from the launching intent's string extras
 * whenever ARouter inject is called on that activity.
 */
package cn.dalmeto.account.forgetpassword.reset;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ResetPwdActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ResetPwdActivity substitute = (ResetPwdActivity)target;
    // getStringExtra returns null for a missing extra, so either field can stay null.
    substitute.captcha = substitute.getIntent().getStringExtra("captcha");
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
