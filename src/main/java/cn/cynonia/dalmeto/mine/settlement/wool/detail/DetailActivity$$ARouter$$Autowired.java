/*
 * Injector that copies the intent extra "id" into DetailActivity's id field when inject is called,
 * which initView does before anything else.
 */
package cn.cynonia.dalmeto.mine.settlement.wool.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DetailActivity substitute = (DetailActivity)target;
    // If the extra is missing, id keeps its current value.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
