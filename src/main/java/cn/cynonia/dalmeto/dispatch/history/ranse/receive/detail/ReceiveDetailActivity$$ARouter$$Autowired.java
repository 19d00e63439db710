/*
 * Copies the launching intent's int extra "id" into the target ReceiveDetailActivity's id field
 * when ARouter injects it; it also looks up ARouter's SerializationService before the copy.
 */
package cn.cynonia.dalmeto.dispatch.history.ranse.receive.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReceiveDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReceiveDetailActivity substitute = (ReceiveDetailActivity)target;
    // The field's current value is the fallback, so a missing extra leaves id unchanged, which is
    // 0 unless something set it before injection.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
