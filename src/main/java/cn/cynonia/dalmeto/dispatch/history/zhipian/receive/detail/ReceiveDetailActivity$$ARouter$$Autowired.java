/*
 * Copies the "id" int extra from a ReceiveDetailActivity's launching intent into its id field,
 * keeping the field's current value when the extra is absent.
 */
package cn.cynonia.dalmeto.dispatch.history.zhipian.receive.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReceiveDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException unless target is a ReceiveDetailActivity.
    ReceiveDetailActivity substitute = (ReceiveDetailActivity)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
