/*
 * Fills ChoiceFriendActivity's @Autowired fields from its launching Intent when ARouter inject
 * runs. It reads the int extras id and sendMode, and each field keeps its current value when its
 * extra is absent.
 */
package cn.cynonia.dalmeto.template.choicefriend;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChoiceFriendActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChoiceFriendActivity substitute = (ChoiceFriendActivity)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    substitute.sendMode = substitute.getIntent().getIntExtra("sendMode", substitute.sendMode);
  }
}
