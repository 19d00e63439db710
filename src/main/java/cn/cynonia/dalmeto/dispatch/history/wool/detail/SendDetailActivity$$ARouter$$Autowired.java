/*
 * Sets SendDetailActivity's id field from the launching intent's int extra "id", and keeps the
 * field's current value when the extra is absent; ARouter runs it when the activity calls
 * ARouter.getInstance().inject(this).
 */
package cn.cynonia.dalmeto.dispatch.history.wool.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SendDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SendDetailActivity substitute = (SendDetailActivity)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
