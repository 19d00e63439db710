/*
 * Copies the "id" Intent extra into the activity's id field when ARouter injects that activity.
 */
package cn.cynonia.dalmeto.dispatch.history.back.client.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BackClientDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BackClientDetailActivity substitute = (BackClientDetailActivity)target;
    // A missing extra falls back to the field's current value, so id stays 0 on a fresh activity.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
