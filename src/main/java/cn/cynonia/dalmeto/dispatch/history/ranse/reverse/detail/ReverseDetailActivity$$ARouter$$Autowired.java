/*
 * Fills the id field of a ReverseDetailActivity from the "id" int extra of its launching Intent,
 * and keeps the field's current value when that extra is missing.
 */
package cn.cynonia.dalmeto.dispatch.history.ranse.reverse.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReverseDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a ReverseDetailActivity, or this cast throws.
    ReverseDetailActivity substitute = (ReverseDetailActivity)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    
  }
}
