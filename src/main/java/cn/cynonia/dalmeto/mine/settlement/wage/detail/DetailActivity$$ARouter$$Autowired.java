/*
 * Copies the "type" and "id" int extras of the launching Intent into a DetailActivity's fields. An
 * extra that is absent leaves the field's current value, because that value is passed as the
 * default.
 */
package cn.cynonia.dalmeto.mine.settlement.wage.detail;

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
