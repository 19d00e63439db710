/*
 * Copies the int extras "id" and "type" from the launching Intent into a NumberActivity, keeping
 * each field's current value when its extra is absent.
 */
package cn.cynonia.dalmeto.mine.settlement.wage.number;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NumberActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a NumberActivity, or this cast throws ClassCastException.
    NumberActivity substitute = (NumberActivity)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
