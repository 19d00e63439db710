/*
 * Fills BackDetailActivity's id from the launching Intent's "id" extra, the key the history list
 * sets with withInt. Without the extra the field keeps its current value. BackDetailActivity
 * triggers it through ARouter.inject in initView.
 */
package cn.cynonia.dalmeto.dispatch.history.back.fengpan.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BackDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BackDetailActivity substitute = (BackDetailActivity)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
