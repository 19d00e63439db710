/*
 * Fills a DetailActivity's type and id fields from the extras of its launching Intent when ARouter
 * injects the activity.
 */
package cn.cynonia.dalmeto.mine.settlement.client.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DetailActivity substitute = (DetailActivity)target;
    // The field's current value is the default, so an absent extra leaves it unchanged, which is 0
    // on a fresh activity.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
