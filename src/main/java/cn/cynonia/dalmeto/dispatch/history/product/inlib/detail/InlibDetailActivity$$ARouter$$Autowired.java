/*
 * Copies the "id" int extra from the launching intent into the id field of an InlibDetailActivity
 * when ARouter injects that activity.
 */
package cn.cynonia.dalmeto.dispatch.history.product.inlib.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InlibDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InlibDetailActivity substitute = (InlibDetailActivity)target;
    // If the intent has no "id" extra, the field keeps the value it already holds.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
