/*
 * Fills the activity's id and type from its launch intent's int extras "id" and "type", keeping
 * each field's current value when an extra is absent; it runs when the activity calls ARouter
 * inject.
 */
package cn.cynonia.dalmeto.textile.produce.unit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WorkingUnitActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WorkingUnitActivity substitute = (WorkingUnitActivity)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
