/*
 * Copies the "type" and "id" int extras of DetailActivity's launch intent into its fields when
 * ARouter injects it. Each field's current value is the fallback, so a missing extra leaves the
 * field unchanged, e.g. 0 on a new activity.
 */
package cn.cynonia.dalmeto.mine.settlement.ruku.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DetailActivity substitute = (DetailActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
