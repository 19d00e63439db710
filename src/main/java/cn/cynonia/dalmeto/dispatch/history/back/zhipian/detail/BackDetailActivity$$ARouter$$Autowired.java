/*
 * Sets BackDetailActivity.id from the launching intent's "id" int extra, the key the history
 * list's row click puts with withInt. Without that extra, the field keeps its current value.
 */
package cn.cynonia.dalmeto.dispatch.history.back.zhipian.detail;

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
