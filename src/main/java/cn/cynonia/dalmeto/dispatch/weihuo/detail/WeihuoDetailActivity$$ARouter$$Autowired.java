/*
 * Copies the int extra "id" from the launching intent into WeihuoDetailActivity.id and keeps the
 * field's current value when that extra is absent; ARouter.inject(this) in the activity runs it.
 */
package cn.cynonia.dalmeto.dispatch.weihuo.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WeihuoDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WeihuoDetailActivity substitute = (WeihuoDetailActivity)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
