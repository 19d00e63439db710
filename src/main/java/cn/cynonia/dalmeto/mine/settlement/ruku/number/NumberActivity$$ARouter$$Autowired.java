/*
 * Runs when ARouter.inject is called on a NumberActivity. It sets the activity's id from the
 * Intent's "id" int extra and keeps the field's current value when the extra is absent. It also
 * looks up ARouter's SerializationService.
 */
package cn.cynonia.dalmeto.mine.settlement.ruku.number;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NumberActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NumberActivity substitute = (NumberActivity)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
