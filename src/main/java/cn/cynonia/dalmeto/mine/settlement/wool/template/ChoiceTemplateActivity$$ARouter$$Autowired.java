/*
 * Copies the integer extra "processUnitId" from the launching Intent into the target
 * ChoiceTemplateActivity when ARouter injects it. If that extra is missing, the field keeps its
 * current value, which is zero unless it was set earlier.
 */
package cn.cynonia.dalmeto.mine.settlement.wool.template;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChoiceTemplateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChoiceTemplateActivity substitute = (ChoiceTemplateActivity)target;
    substitute.processUnitId = substitute.getIntent().getIntExtra("processUnitId", substitute.processUnitId);
  }
}
