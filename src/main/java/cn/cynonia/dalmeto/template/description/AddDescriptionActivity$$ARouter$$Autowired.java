/*
 * Fills an AddDescriptionActivity's description and pageType fields from the extras of the Intent
 * that launched it. Each field keeps its current value when its extra is absent.
 */
package cn.cynonia.dalmeto.template.description;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddDescriptionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddDescriptionActivity substitute = (AddDescriptionActivity)target;
    // getExtras() is null when nothing was sent, so the check keeps the field's default instead of
    // failing. The second argument to getString is the fallback when the key is missing.
    substitute.description = substitute.getIntent().getExtras() == null ? substitute.description : substitute.getIntent().getExtras().getString("description", substitute.description);
    // No null check is needed here, since getIntExtra returns the supplied default when the extras
    // or the key are absent.
    substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
  }
}
