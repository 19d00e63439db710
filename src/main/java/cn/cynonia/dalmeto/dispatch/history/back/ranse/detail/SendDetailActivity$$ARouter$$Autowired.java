/*
 * Fills SendDetailActivity's id field from the intent that launched it: inject casts the target to
 * SendDetailActivity and reads the "id" int extra, keeping the field's current value when the
 * extra is absent.
 */
package cn.cynonia.dalmeto.dispatch.history.back.ranse.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SendDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    cn.cynonia.dalmeto.dispatch.history.back.ranse.detail.SendDetailActivity substitute = (cn.cynonia.dalmeto.dispatch.history.back.ranse.detail.SendDetailActivity)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
