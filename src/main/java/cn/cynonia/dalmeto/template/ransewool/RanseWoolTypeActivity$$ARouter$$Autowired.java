/*
 * Fills a RanseWoolTypeActivity's id and ranseWoolType fields from its launching intent when
 * ARouter injects it.
 */
package cn.cynonia.dalmeto.template.ransewool;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RanseWoolTypeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RanseWoolTypeActivity substitute = (RanseWoolTypeActivity)target;
    // When the "id" extra is missing, getIntExtra returns the field's current value, which is 0
    // for a fresh activity.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    substitute.ranseWoolType = substitute.getIntent().getExtras() == null ? substitute.ranseWoolType : substitute.getIntent().getExtras().getString("ranseWoolType", substitute.ranseWoolType);
  }
}
