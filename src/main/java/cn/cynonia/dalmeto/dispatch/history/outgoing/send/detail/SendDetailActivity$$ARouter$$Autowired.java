/*
 * When ARouter injects SendDetailActivity, this sets its id field from the launching intent's "id"
 * int extra. If the extra is absent, the field keeps its current value, which is 0 for an int
 * field.
 */
package cn.cynonia.dalmeto.dispatch.history.outgoing.send.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SendDetailActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SendDetailActivity substitute = (SendDetailActivity)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
