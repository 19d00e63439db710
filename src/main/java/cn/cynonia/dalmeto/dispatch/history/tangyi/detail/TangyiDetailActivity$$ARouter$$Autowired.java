/*
 * Copies route extras into a TangyiDetailActivity: it casts the target and reads the int extra
 * "id" into its field.
 */
package cn.cynonia.dalmeto.dispatch.history.tangyi.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TangyiDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TangyiDetailActivity substitute = (TangyiDetailActivity)target;
    // The field's current value is the fallback, so an intent without "id" leaves it unchanged, 0
    // by default.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
