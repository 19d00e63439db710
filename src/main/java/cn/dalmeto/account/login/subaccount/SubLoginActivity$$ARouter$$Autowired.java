/*
 * Copies the "phone" intent extra into SubLoginActivity.phone when ARouter's inject is called; a
 * missing extra leaves the field null.
 */
package cn.dalmeto.account.login.subaccount;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SubLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target that is not a SubLoginActivity fails this cast.
    SubLoginActivity substitute = (SubLoginActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
