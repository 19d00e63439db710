/*
 * Copies the "phone" intent extra into LoginActivity.phone when ARouter's inject is called; a
 * missing extra leaves the field null.
 */
package cn.dalmeto.account.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target that is not a LoginActivity fails this cast.
    LoginActivity substitute = (LoginActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
